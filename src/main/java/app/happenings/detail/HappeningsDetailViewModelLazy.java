/*
 * Supplies values lazily for the happenings detail activity, with the constructor int choosing the
 * job. Mode 0 reads the happening id from the activity's navigation args and turns it into
 * view-model parameters through HappeningsDetailFragmentFactory. Other modes resolve a
 * HappeningsDetailViewModel from the activity's ViewModelStore, its default creation extras and an
 * activity-bound scope. They hand a mode-0 instance to the resolver, so the args are read only if
 * the resolver invokes it.
 */
package app.happenings.detail;

import androidx.lifecycle.ViewModelStore;

import app.happenings.viewmodel.HappeningsDetailViewModel;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.weldavik.app.view.happenings.HappeningsDetailActivity;

import kotlin.jvm.functions.Function0;

import injection.ActivityHolderFactory;
import injection.ViewModelResolver;

import parameters.HappeningsDetailFragmentFactory;

import kotlin.reflect.KClass;

import scope.Scope;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class HappeningsDetailViewModelLazy extends Lambda implements Function0 {
    // 0 builds the view model parameters, any other value resolves the view model.
    public final int switchingField;
    public final HappeningsDetailActivity activity;

    @Override
    public final Object invoke() {
        switch (this.switchingField) {
            case 0:
                // Casts the activity's lazy args value to HappeningsDetailArgs and passes only its
                // happeningId to the factory.
                return HappeningsDetailFragmentFactory.create(((HappeningsDetailArgs) this.activity.args.getValue()).happeningId);
            default:
                {
                    HappeningsDetailActivity activity = this.activity;
                    HappeningsDetailViewModelLazy parameters = new HappeningsDetailViewModelLazy(activity, 0);
                    ViewModelStore viewModelStore = activity.getViewModelStore();
                    CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
                    Scope scope = ActivityHolderFactory.create(activity);
                    KClass kClass = Reflection.getOrCreateKotlinClass(HappeningsDetailViewModel.class);
                    return (HappeningsDetailViewModel) ViewModelResolver.resolve(kClass, viewModelStore, defaultViewModelCreationExtras, null, scope, parameters);
                }
        }
    }

    public HappeningsDetailViewModelLazy(HappeningsDetailActivity happeningsDetailActivity, int i) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.switchingField = i;
        this.activity = happeningsDetailActivity;
    }
}
