/*
 * Resolves a view model for a fragment on demand, with a selector fixed at construction choosing
 * the class. Each call invokes the owner producer to get a ViewModelStoreOwner and takes its
 * ViewModelStore. It then picks creation extras, gets the fragment's scope from
 * ActivityHolderFactory.scopeOf, and passes these, with the class and the parameters producer, to
 * ViewModelResolver.resolve. Extras come from the fragment, except for selectors 2, 14 and 17,
 * which prefer the owner's extras when that owner is a ComponentActivity. Several selectors map to
 * the same class, and two pairs of classes share a simple name across packages.
 */
package app.referee;

import app.auth.ui.AuthViewModel;
import app.auth.ui.AuthViewModelDefault;
import app.auth.ui2.PasswordSettingsViewModel;
import app.biometric2.PasswordViewModel;
import app.rewards.viewmodel.RedemptionDetailViewModel;
import app.rewards.viewmodel.RewardsViewModel;
import app.rewards2.RewardDetailViewModel;
import app.viewmodel.AccountViewModel;
import app.viewmodel.BioAuthViewModel;
import app.viewmodel.FormViewModel;

import app.support.AuthSupportViewModel;

import db.DatabaseViewModel;

import common.ActivityHolderFactory;
import common.ViewModelResolver;

import androidx.lifecycle.viewmodel.CreationExtras;

import di.Scope;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.functions.Function0;

/**
 * Implements Function0, so an instance can be passed wherever a zero-argument producer is
 * expected; invoke returns Object, and callers cast to the class their selector resolves.
 */
public final class ViewModelLazyProvider extends Lambda implements Function0 {
    // Selects which view model this instance resolves.
    public final int $arity;
    /**
     * The fragment whose scope is used in every branch and whose extras are used in most; it is
     * the store owner only if the producer returns it.
     */
    public final Fragment $fragmentActivity;
    /**
     * Invoked on every call to invoke, not once; its result must implement ViewModelStoreOwner or
     * the cast throws ClassCastException, and it is that owner's store, not the fragment's, that
     * is passed to the resolver.
     */
    public final Function0 $ownerProducer;
    /**
     * Passed through to the resolver without being invoked here; whether and when it runs is left
     * to the resolver.
     */
    public final Function0 $parameters;

    /**
     * Both lambdas are cast to Function0 at construction, so a lambda that is not a Function0
     * throws ClassCastException here rather than on first use; the selector i is not
     * range-checked.
     */
    public ViewModelLazyProvider(Fragment fragment, Lambda lambda, Lambda lambda2, int i) {
        super(0);
        this.$arity = i;
        this.$fragmentActivity = fragment;
        this.$ownerProducer = (Function0) lambda;
        this.$parameters = (Function0) lambda2;
    }

    @Override
    public final Object invoke() {
        // Each branch resolves exactly one class; the branches differ only in that class and, for
        // selectors 2, 14 and 17, in how the creation extras are chosen.
        switch (this.$arity) {
            // Selector 0 resolves app.auth.ui.AuthViewModel, the same class as selector 21, not
            // the app.auth.ui2 class used by selector 5.
            case 0: {
                // The producer is called first, so any exception it throws ends the call before
                // the extras or the scope are read.
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
                Fragment fragment = this.$fragmentActivity;
                // The extras come from the fragment even when the store belongs to another owner,
                // such as the hosting activity.
                CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                // checkNotNullExpressionValue throws if the fragment returns null extras, so a
                // platform null fails at once here instead of reaching the resolver.
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                // In every branch the scope is looked up from the fragment, never from the owner
                // the producer returns.
                Scope scope = ActivityHolderFactory.scopeOf(fragment);
                // Passing the parameters producer rather than its value leaves the choice of
                // whether to invoke it to the resolver; the fourth argument is null in every
                // branch.
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(AuthViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, scope, this.$parameters);
            }
            // Selector 1 resolves RewardsViewModel with the fragment's extras.
            case 1: {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
                Fragment fragment = this.$fragmentActivity;
                CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                Scope scope = ActivityHolderFactory.scopeOf(fragment);
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(RewardsViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, scope, this.$parameters);
            }
            // Selector 2 resolves PasswordViewModel but, unlike selectors 15, 16, 18 and 19 for
            // the same class, takes extras from the owner when it can.
            case 2: {
                ViewModelStoreOwner invoke = (ViewModelStoreOwner) this.$ownerProducer.invoke();
                ViewModelStore viewModelStore = invoke.getViewModelStore();
                // Only a ComponentActivity owner supplies its own extras; any other owner, such as
                // a fragment, leaves this null.
                ComponentActivity componentActivity = invoke instanceof ComponentActivity ? (ComponentActivity) invoke : null;
                CreationExtras defaultViewModelCreationExtras2 = componentActivity == null ? null : componentActivity.getDefaultViewModelCreationExtras();
                Fragment fragment = this.$fragmentActivity;
                // Trace: if the producer returns the hosting activity, its extras are used and the
                // fragment's are never read; if it returns a parent fragment, the null falls
                // through to the fragment's extras, which are then null-checked.
                if (defaultViewModelCreationExtras2 == null) {
                    defaultViewModelCreationExtras2 = fragment.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras2, "<get-defaultViewModelCreationExtras>(...)");
                }
                Scope scope = ActivityHolderFactory.scopeOf(fragment);
                // The extras passed here are the owner's when the owner is a ComponentActivity,
                // and the fragment's otherwise.
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(PasswordViewModel.class), viewModelStore, defaultViewModelCreationExtras2, null, scope, this.$parameters);
            }
            // Selector 3 resolves app.viewmodel.BioAuthViewModel; selector 6 resolves a different
            // class with the same simple name from app.auth.ui2.
            case 3: {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
                Fragment fragment = this.$fragmentActivity;
                CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                Scope scope = ActivityHolderFactory.scopeOf(fragment);
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(BioAuthViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, scope, this.$parameters);
            }
            // Selector 4 resolves RewardDetailViewModel from app.rewards2.
            case 4: {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
                Fragment fragment = this.$fragmentActivity;
                CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                Scope scope = ActivityHolderFactory.scopeOf(fragment);
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(RewardDetailViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, scope, this.$parameters);
            }
            // Selector 5 names app.auth.ui2.AuthViewModel in full because the simple name
            // AuthViewModel is already imported from app.auth.ui.
            case 5: {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
                Fragment fragment = this.$fragmentActivity;
                CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                Scope scope = ActivityHolderFactory.scopeOf(fragment);
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(app.auth.ui2.AuthViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, scope, this.$parameters);
            }
            // Selector 6 likewise names app.auth.ui2.BioAuthViewModel in full, since
            // BioAuthViewModel is imported from app.viewmodel.
            case 6: {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
                Fragment fragment = this.$fragmentActivity;
                CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                Scope scope = ActivityHolderFactory.scopeOf(fragment);
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(app.auth.ui2.BioAuthViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, scope, this.$parameters);
            }
            // Selector 7 resolves PasswordSettingsViewModel, a different class from the
            // PasswordViewModel used by selectors 2 and 14 to 19.
            case 7: {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
                Fragment fragment = this.$fragmentActivity;
                CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                Scope scope = ActivityHolderFactory.scopeOf(fragment);
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(PasswordSettingsViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, scope, this.$parameters);
            }
            // Selectors 8 and 9 resolve FormViewModel and AuthSupportViewModel, each with the
            // fragment's extras.
            case 8: {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
                Fragment fragment = this.$fragmentActivity;
                CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                Scope scope = ActivityHolderFactory.scopeOf(fragment);
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(FormViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, scope, this.$parameters);
            }
            case 9: {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
                Fragment fragment = this.$fragmentActivity;
                CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                Scope scope = ActivityHolderFactory.scopeOf(fragment);
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(AuthSupportViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, scope, this.$parameters);
            }
            // Selectors 10, 12 and 13 all resolve DatabaseViewModel with identical steps, so for
            // the same owner and fragment they make the same request to the resolver.
            case 10: {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
                Fragment fragment = this.$fragmentActivity;
                CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                Scope scope = ActivityHolderFactory.scopeOf(fragment);
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(DatabaseViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, scope, this.$parameters);
            }
            // Selector 11 resolves RedemptionDetailViewModel from app.rewards.viewmodel.
            case 11: {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
                Fragment fragment = this.$fragmentActivity;
                CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                Scope scope = ActivityHolderFactory.scopeOf(fragment);
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(RedemptionDetailViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, scope, this.$parameters);
            }
            // Identical to selector 10.
            case 12: {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
                Fragment fragment = this.$fragmentActivity;
                CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                Scope scope = ActivityHolderFactory.scopeOf(fragment);
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(DatabaseViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, scope, this.$parameters);
            }
            case 13: {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
                Fragment fragment = this.$fragmentActivity;
                CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                Scope scope = ActivityHolderFactory.scopeOf(fragment);
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(DatabaseViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, scope, this.$parameters);
            }
            // Selector 14 repeats selector 2's owner-first extras lookup for PasswordViewModel,
            // using its own numbered locals.
            case 14: {
                ViewModelStoreOwner invoke2 = (ViewModelStoreOwner) this.$ownerProducer.invoke();
                ViewModelStore viewModelStore2 = invoke2.getViewModelStore();
                // The instanceof test also counts any subclass of ComponentActivity, such as a
                // FragmentActivity host, as an activity owner.
                ComponentActivity componentActivity2 = invoke2 instanceof ComponentActivity ? (ComponentActivity) invoke2 : null;
                CreationExtras defaultViewModelCreationExtras3 = componentActivity2 == null ? null : componentActivity2.getDefaultViewModelCreationExtras();
                Fragment fragment2 = this.$fragmentActivity;
                if (defaultViewModelCreationExtras3 == null) {
                    defaultViewModelCreationExtras3 = fragment2.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras3, "<get-defaultViewModelCreationExtras>(...)");
                }
                Scope scope2 = ActivityHolderFactory.scopeOf(fragment2);
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(PasswordViewModel.class), viewModelStore2, defaultViewModelCreationExtras3, null, scope2, this.$parameters);
            }
            // Selectors 15 and 16 resolve PasswordViewModel with the fragment's extras only, even
            // when the owner is an activity, so their extras can differ from those of selectors 2,
            // 14 and 17 for the same owner.
            case 15: {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
                Fragment fragment = this.$fragmentActivity;
                CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                Scope scope = ActivityHolderFactory.scopeOf(fragment);
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(PasswordViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, scope, this.$parameters);
            }
            case 16: {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
                Fragment fragment = this.$fragmentActivity;
                CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                Scope scope = ActivityHolderFactory.scopeOf(fragment);
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(PasswordViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, scope, this.$parameters);
            }
            // Selector 17 is the third owner-first variant for PasswordViewModel, with the same
            // steps as selectors 2 and 14.
            case 17: {
                ViewModelStoreOwner invoke3 = (ViewModelStoreOwner) this.$ownerProducer.invoke();
                ViewModelStore viewModelStore3 = invoke3.getViewModelStore();
                ComponentActivity componentActivity3 = invoke3 instanceof ComponentActivity ? (ComponentActivity) invoke3 : null;
                CreationExtras defaultViewModelCreationExtras4 = componentActivity3 == null ? null : componentActivity3.getDefaultViewModelCreationExtras();
                Fragment fragment3 = this.$fragmentActivity;
                // The fragment's extras are read only on this fallback path, when the owner is not
                // a ComponentActivity.
                if (defaultViewModelCreationExtras4 == null) {
                    defaultViewModelCreationExtras4 = fragment3.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras4, "<get-defaultViewModelCreationExtras>(...)");
                }
                Scope scope3 = ActivityHolderFactory.scopeOf(fragment3);
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(PasswordViewModel.class), viewModelStore3, defaultViewModelCreationExtras4, null, scope3, this.$parameters);
            }
            // Selectors 18 and 19 match selectors 15 and 16: PasswordViewModel with the fragment's
            // extras.
            case 18: {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
                Fragment fragment = this.$fragmentActivity;
                CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                Scope scope = ActivityHolderFactory.scopeOf(fragment);
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(PasswordViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, scope, this.$parameters);
            }
            case 19: {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
                Fragment fragment = this.$fragmentActivity;
                CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                Scope scope = ActivityHolderFactory.scopeOf(fragment);
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(PasswordViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, scope, this.$parameters);
            }
            // Selector 20 resolves AccountViewModel.
            case 20: {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
                Fragment fragment = this.$fragmentActivity;
                CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                Scope scope = ActivityHolderFactory.scopeOf(fragment);
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(AccountViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, scope, this.$parameters);
            }
            // Selector 21 repeats selector 0 and resolves app.auth.ui.AuthViewModel.
            case 21: {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
                Fragment fragment = this.$fragmentActivity;
                CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                Scope scope = ActivityHolderFactory.scopeOf(fragment);
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(AuthViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, scope, this.$parameters);
            }
            // Any other selector, negative or above 21, resolves AuthViewModelDefault instead of
            // throwing, so an out-of-range selector still returns a view model.
            default: {
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$ownerProducer.invoke()).getViewModelStore();
                Fragment fragment = this.$fragmentActivity;
                CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                Scope scope = ActivityHolderFactory.scopeOf(fragment);
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(AuthViewModelDefault.class), viewModelStore, defaultViewModelCreationExtras, null, scope, this.$parameters);
            }
        }
    }
}
