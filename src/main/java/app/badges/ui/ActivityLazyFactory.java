/*
 * Builds, on demand, one object tied to a single ComponentActivity, and an integer id fixed at
 * construction picks which one inside invoke(). Most ids build a view model of a named class by
 * passing the activity's ViewModelStore, its default CreationExtras and the result of
 * n0.a(activity) to q5_2.a. Ids 15, 16 and 17 return the activity's default factory, store and
 * extras, and case 13 feeds new instances with those ids into an androidx ViewModelLazy. Ids 13
 * and 14 return a th.a_2 value and require the activity to be a ch.a_2. An instance caches nothing
 * itself, so every invoke() works its result out again.
 */
package app.badges.ui;

import H5.K5;
import H5.n0;
import H5.o0_2;
import H5.q5_2;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.badges2.CouponListViewModel;
import app.item.QuizViewModel;
import app.viewmodel.ItemListViewModel;
import app.viewmodel.ParkingViewModel;
import app.viewmodel.PreferencesViewModel;
import app.viewmodel.ProfileViewModel;
import app.viewmodel.ReportViewModel;
import app.viewmodel.RewardsViewModel;
import app.viewmodel.SessionViewModel;
import app.viewmodel.SettingsViewModel;

import checkout.CheckoutSummaryViewModel;
import checkout.CheckoutViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Extends Kotlin's Lambda so instances can go wherever a Function0 is expected, including the
 * producer parameters of ViewModelLazy in case 13.
 */
public final class ActivityLazyFactory extends Lambda implements Function0 {
    /**
     * Selects the branch in invoke(). Values 0 to 18 have named cases, and every other value,
     * negative ones included, falls to the default branch, which yields ReportViewModel.
     */
    public final int id;
    /**
     * The one activity every branch reads from, held by a strong reference for as long as this
     * instance lives.
     */
    public final ComponentActivity activity;

    public ActivityLazyFactory(ComponentActivity componentActivity, int i) {
        // Arity 0 matches Function0.invoke(), which takes no arguments.
        super(0);
        this.id = i;
        this.activity = componentActivity;
    }

    @Override
    public final Object invoke() {
        // Each case reads this.activity when invoke() runs, so the store, extras and scope reflect
        // the activity at call time, not at construction.
        switch (this.id) {
            // Steps shared by the view-model cases: fetch the store and default extras, require
            // non-null extras, get n0.a(activity), wrap the target class as a KClass, require a
            // non-null store, then call q5_2.a with null as its fourth and sixth arguments.
            // Between such cases only the class differs.
            case 0: {
                ComponentActivity componentActivity = this.activity;
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = componentActivity.getDefaultViewModelCreationExtras();
                // Throws if the platform getter returned null. The string only names the
                // expression in the error message.
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                th.a_2 koinScope = n0.a(componentActivity);
                KClass viewModelClass = Reflection.getOrCreateKotlinClass(CouponListViewModel.class);
                // A null store throws here rather than being handed to q5_2.a.
                Intrinsics.checkNotNull(viewModelStore);
                // invoke() is typed to return Object, so callers must cast the result to the class
                // named above.
                return q5_2.a(viewModelClass, viewModelStore, defaultViewModelCreationExtras, null, koinScope, null);
            }
            // Same steps as case 0, with PreferencesViewModel.
            case 1: {
                ComponentActivity componentActivity = this.activity;
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = componentActivity.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                th.a_2 koinScope = n0.a(componentActivity);
                KClass viewModelClass = Reflection.getOrCreateKotlinClass(PreferencesViewModel.class);
                Intrinsics.checkNotNull(viewModelStore);
                return q5_2.a(viewModelClass, viewModelStore, defaultViewModelCreationExtras, null, koinScope, null);
            }
            // Same steps as case 0, with SessionViewModel.
            case 2: {
                ComponentActivity componentActivity = this.activity;
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = componentActivity.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                th.a_2 koinScope = n0.a(componentActivity);
                KClass viewModelClass = Reflection.getOrCreateKotlinClass(SessionViewModel.class);
                Intrinsics.checkNotNull(viewModelStore);
                return q5_2.a(viewModelClass, viewModelStore, defaultViewModelCreationExtras, null, koinScope, null);
            }
            // ItemListViewModel; ids 8 and 12 request this same class through identical code.
            case 3: {
                ComponentActivity componentActivity = this.activity;
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = componentActivity.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                th.a_2 koinScope = n0.a(componentActivity);
                KClass viewModelClass = Reflection.getOrCreateKotlinClass(ItemListViewModel.class);
                Intrinsics.checkNotNull(viewModelStore);
                return q5_2.a(viewModelClass, viewModelStore, defaultViewModelCreationExtras, null, koinScope, null);
            }
            // Same steps as case 0, with RewardsViewModel.
            case 4: {
                ComponentActivity componentActivity = this.activity;
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = componentActivity.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                th.a_2 koinScope = n0.a(componentActivity);
                KClass viewModelClass = Reflection.getOrCreateKotlinClass(RewardsViewModel.class);
                Intrinsics.checkNotNull(viewModelStore);
                return q5_2.a(viewModelClass, viewModelStore, defaultViewModelCreationExtras, null, koinScope, null);
            }
            // Same steps as case 0, with CheckoutViewModel.
            case 5: {
                ComponentActivity componentActivity = this.activity;
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = componentActivity.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                th.a_2 koinScope = n0.a(componentActivity);
                KClass viewModelClass = Reflection.getOrCreateKotlinClass(CheckoutViewModel.class);
                Intrinsics.checkNotNull(viewModelStore);
                return q5_2.a(viewModelClass, viewModelStore, defaultViewModelCreationExtras, null, koinScope, null);
            }
            // Same steps as case 0, with CheckoutSummaryViewModel.
            case 6: {
                ComponentActivity componentActivity = this.activity;
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = componentActivity.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                th.a_2 koinScope = n0.a(componentActivity);
                KClass viewModelClass = Reflection.getOrCreateKotlinClass(CheckoutSummaryViewModel.class);
                Intrinsics.checkNotNull(viewModelStore);
                return q5_2.a(viewModelClass, viewModelStore, defaultViewModelCreationExtras, null, koinScope, null);
            }
            // Same steps as case 0, with ProfileViewModel.
            case 7: {
                ComponentActivity componentActivity = this.activity;
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = componentActivity.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                th.a_2 koinScope = n0.a(componentActivity);
                KClass viewModelClass = Reflection.getOrCreateKotlinClass(ProfileViewModel.class);
                Intrinsics.checkNotNull(viewModelStore);
                return q5_2.a(viewModelClass, viewModelStore, defaultViewModelCreationExtras, null, koinScope, null);
            }
            // Identical to case 3.
            case 8: {
                ComponentActivity componentActivity = this.activity;
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = componentActivity.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                th.a_2 koinScope = n0.a(componentActivity);
                KClass viewModelClass = Reflection.getOrCreateKotlinClass(ItemListViewModel.class);
                Intrinsics.checkNotNull(viewModelStore);
                return q5_2.a(viewModelClass, viewModelStore, defaultViewModelCreationExtras, null, koinScope, null);
            }
            // ParkingViewModel; id 11 runs identical code.
            case 9: {
                ComponentActivity componentActivity = this.activity;
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = componentActivity.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                th.a_2 koinScope = n0.a(componentActivity);
                KClass viewModelClass = Reflection.getOrCreateKotlinClass(ParkingViewModel.class);
                Intrinsics.checkNotNull(viewModelStore);
                return q5_2.a(viewModelClass, viewModelStore, defaultViewModelCreationExtras, null, koinScope, null);
            }
            // Same steps as case 0, with SettingsViewModel.
            case 10: {
                ComponentActivity componentActivity = this.activity;
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = componentActivity.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                th.a_2 koinScope = n0.a(componentActivity);
                KClass viewModelClass = Reflection.getOrCreateKotlinClass(SettingsViewModel.class);
                Intrinsics.checkNotNull(viewModelStore);
                return q5_2.a(viewModelClass, viewModelStore, defaultViewModelCreationExtras, null, koinScope, null);
            }
            // Identical to case 9.
            case 11: {
                ComponentActivity componentActivity = this.activity;
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = componentActivity.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                th.a_2 koinScope = n0.a(componentActivity);
                KClass viewModelClass = Reflection.getOrCreateKotlinClass(ParkingViewModel.class);
                Intrinsics.checkNotNull(viewModelStore);
                return q5_2.a(viewModelClass, viewModelStore, defaultViewModelCreationExtras, null, koinScope, null);
            }
            // Identical to case 3.
            case 12: {
                ComponentActivity componentActivity = this.activity;
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = componentActivity.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                th.a_2 koinScope = n0.a(componentActivity);
                KClass viewModelClass = Reflection.getOrCreateKotlinClass(ItemListViewModel.class);
                Intrinsics.checkNotNull(viewModelStore);
                return q5_2.a(viewModelClass, viewModelStore, defaultViewModelCreationExtras, null, koinScope, null);
            }
            // Returns the th.a_2 held in field b of a dh.c_2 view model, filling b only once per
            // dh.c_2. The dh.c_2 lives in the activity's own store, so repeated calls against that
            // store reach the same dh.c_2 and therefore the same b.
            case 13: {
                ComponentActivity componentActivity = this.activity;
                // Throws if the activity field is null, before the type check runs.
                Intrinsics.checkNotNullParameter(componentActivity, "<this>");
                // Any ComponentActivity that is not a ch.a_2 gets an IllegalStateException here
                // instead of a result.
                if (!(componentActivity instanceof ch.a_2)) {
                    throw new IllegalStateException(("Activity should implement AndroidScopeComponent").toString());
                }
                KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(dh.c_2.class);
                // ViewModelLazy takes producers for store, factory and extras, in that order. Ids
                // 16, 15 and 17 supply the activity's store, default factory and default extras.
                ViewModelLazy viewModelLazy = new ViewModelLazy(orCreateKotlinClass, new ActivityLazyFactory(componentActivity, 16), new ActivityLazyFactory(componentActivity, 15), new ActivityLazyFactory(componentActivity, 17));
                // getValue() returns the dh.c_2 already in the store, or creates it with the
                // default factory and keeps it there until the store is cleared.
                dh.c_2 scopeHandler = (dh.c_2) viewModelLazy.getValue();
                // Fills b only while it is empty, so later calls reuse the first value. The third
                // argument to b(...) here is null, whereas case 14 passes the activity.
                if (scopeHandler.b == null) {
                    scopeHandler.b = o0_2.a(componentActivity).b(K5.a(componentActivity), new rh.c_2(Reflection.getOrCreateKotlinClass(componentActivity.getClass())), null);
                }
                // checkNotNull throws if b is still null after the block above, for example if the
                // b(...) call itself returned null.
                th.a_2 scope = scopeHandler.b;
                Intrinsics.checkNotNull(scope);
                return scope;
            }
            // Looks a th.a_2 up by the id K5.a(activity), calling get on field c of the a field of
            // o0_2.a(activity). It creates and registers a new one only when get returns null, so
            // calls with the same id share one result.
            case 14: {
                ComponentActivity componentActivity = this.activity;
                Intrinsics.checkNotNullParameter(componentActivity, "<this>");
                if (!(componentActivity instanceof ch.a_2)) {
                    throw new IllegalStateException(("Activity should implement AndroidScopeComponent").toString());
                }
                hh.a_2 koin = o0_2.a(componentActivity);
                String scopeId = K5.a(componentActivity);
                // Throws if K5.a returned null, before the lookup.
                Intrinsics.checkNotNullParameter(scopeId, "scopeId");
                sh.a_2 scopeRegistry = koin.a;
                th.a_2 scope = (th.a_2) scopeRegistry.c.get(scopeId);
                if (scope == null) {
                    // No scope yet: create one bound to this activity and its lifecycle
                    hh.a_2 koin2 = o0_2.a(componentActivity);
                    // K5.a is called a second time here, and the new scope is created under the id
                    // from this second call.
                    String scopeId2 = K5.a(componentActivity);
                    scope = koin2.b(scopeId2, new rh.c_2(Reflection.getOrCreateKotlinClass(componentActivity.getClass())), componentActivity);
                    // Adds a dh.a_2 wrapping the activity to the new scope's g collection. This
                    // runs only on creation, so a scope found by the lookup gets no second entry.
                    scope.g.add(new dh.a_2(componentActivity));
                    // Hands a dh.b_2 holding the new scope to the activity's lifecycle, again only
                    // when the scope was created in this branch.
                    componentActivity.getLifecycle().a(new dh.b_2(scope));
                }
                return scope;
            }
            // Factory producer for case 13's ViewModelLazy. It returns the activity's default
            // ViewModelProvider.Factory and throws if that is null.
            case 15: {
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.activity.getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            }
            // Store producer for case 13, null-checked before it is returned.
            case 16: {
                ViewModelStore viewModelStore = this.activity.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            }
            // Extras producer for case 13, null-checked before it is returned.
            case 17: {
                CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            }
            // Same steps as case 0, with QuizViewModel.
            case 18: {
                ComponentActivity componentActivity = this.activity;
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = componentActivity.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                th.a_2 koinScope = n0.a(componentActivity);
                KClass viewModelClass = Reflection.getOrCreateKotlinClass(QuizViewModel.class);
                Intrinsics.checkNotNull(viewModelStore);
                return q5_2.a(viewModelClass, viewModelStore, defaultViewModelCreationExtras, null, koinScope, null);
            }
            // Reached by any id outside 0 to 18, and builds ReportViewModel with the same steps as
            // case 0.
            default: {
                ComponentActivity componentActivity = this.activity;
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = componentActivity.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                th.a_2 koinScope = n0.a(componentActivity);
                KClass viewModelClass = Reflection.getOrCreateKotlinClass(ReportViewModel.class);
                Intrinsics.checkNotNull(viewModelStore);
                return q5_2.a(viewModelClass, viewModelStore, defaultViewModelCreationExtras, null, koinScope, null);
            }
        }
    }
}
