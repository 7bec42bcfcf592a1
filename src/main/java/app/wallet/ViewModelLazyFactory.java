/*
 * Builds view models on demand for a fragment. Each instance is a zero-argument Kotlin function
 * whose invoke() uses caseIndex to pick one view model class and hands it to
 * ViewModelResolver.resolveViewModel. Each call first runs ownerProducer to get the
 * ViewModelStoreOwner whose store is used. It then takes creation extras from the fragment, or in
 * three cases from the owner when that owner is a ComponentActivity. Next it asks
 * ActivityHolderFactory.scopeOf for an a_2 value from the same fragment. The fragment, producer
 * and index are fixed at construction and read on every call; nothing is cached between calls, so
 * each invoke repeats both the producer call and the resolver call.
 */
package app.wallet;

import helpers.ActivityHolderFactory;
import helpers.ViewModelResolver;

import app.viewmodel.ParkingViewModel;
import app.viewmodel.FormViewModel;
import app.viewmodel.DetailViewModel;

import app.rewards.viewmodel.RedemptionDetailViewModel;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;

import th.a_2;

import db.ProfileViewModel;
import db.SettingsViewModel;

/**
 * Extends Lambda with arity 0 so Kotlin callers can treat it as a no-argument function. Because it
 * implements the raw Function0, invoke() returns Object, and callers must cast the result to the
 * class that caseIndex chose.
 */
public final class ViewModelLazyFactory extends Lambda implements Function0 {
    /**
     * Selects the branch in invoke(). Values 0 to 28 map to specific classes, and any other value,
     * negatives included, goes to the default branch, which resolves SettingsViewModel.
     */
    public final int caseIndex;
    /**
     * Supplies the default creation extras and is the argument to ActivityHolderFactory.scopeOf in
     * every branch. It is also the fallback source of extras when the owner is not a
     * ComponentActivity.
     */
    public final Fragment fragment;
    /**
     * Called once per invoke() to supply the store owner. Its result is cast to
     * ViewModelStoreOwner, so a producer returning another type fails with ClassCastException, and
     * one returning null fails when getViewModelStore is called on it.
     */
    public final Function0 ownerProducer;

    /**
     * Takes the producer typed as Lambda and casts it to Function0 here, so a lambda that does not
     * implement Function0 fails at construction rather than at the first invoke().
     */
    public ViewModelLazyFactory(Fragment fragment, Lambda lambda,int i) {
        // Arity 0 matches Function0, because invoke() takes no arguments.
        super(0);
        this.caseIndex=i;
        this.fragment = fragment;
        this.ownerProducer = (Function0) lambda;
    }

    // Each case resolves one view model type; cases 1, 17 and 21 prefer the owner activity's creation extras.
    @Override
    public final Object invoke() {
        // Every branch returns directly, so no case falls through to the next. Inside a branch the
        // steps run in the order producer, store, extras, a_2 value, resolve, and an exception in
        // any step stops the branch before the resolver runs.
        switch (caseIndex){
            case 0: {
                Function0 producer = this.ownerProducer;
                // The producer runs first; if it throws, no extras are read and no view model is
                // resolved.
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) producer.invoke()).getViewModelStore();
                Fragment fragment = this.fragment;
                // Extras come from this.fragment even though the store comes from the producer's
                // owner, and the two may be different objects.
                CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                // The fragment's extras must be non-null; a null here throws at once instead of
                // being passed on to the resolver.
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                // scopeOf is given this.fragment in every branch, never the owner returned by the
                // producer.
                a_2 scope = ActivityHolderFactory.scopeOf(fragment);
                // The fourth and sixth arguments are null in every branch. Only the class, store,
                // extras and a_2 value vary, and between the plain branches only the class
                // differs. getOrCreateKotlinClass turns the Java class into the KClass the
                // resolver takes.
                return ViewModelResolver.resolveViewModel(Reflection.getOrCreateKotlinClass(DetailViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, scope, null);
            }
            // Keeps the owner in a local variable because it is used twice: once for its store and
            // once for the ComponentActivity test.
            case 1: {
                Function0 producer = this.ownerProducer;
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) producer.invoke();
                ViewModelStore viewModelStore = viewModelStoreOwner.getViewModelStore();
                // Only a ComponentActivity owner contributes its own extras. For example, if the
                // producer returns a parent Fragment, the test fails, the value is null, and the
                // block below switches to this.fragment's extras.
                CreationExtras defaultViewModelCreationExtras = viewModelStoreOwner instanceof ComponentActivity ? ((ComponentActivity) viewModelStoreOwner).getDefaultViewModelCreationExtras() : null;
                Fragment fragment = this.fragment;
                // The fallback and its null check run only when the owner is not a
                // ComponentActivity; the activity's extras go on to the resolver without a check
                // here.
                if (defaultViewModelCreationExtras == null) {
                    defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                }
                // The a_2 value still comes from this.fragment and not from the owner, even when
                // the extras came from the activity.
                a_2 scope = ActivityHolderFactory.scopeOf(fragment);
                return ViewModelResolver.resolveViewModel(Reflection.getOrCreateKotlinClass(DetailViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, scope, null);
            }
            // Resolves DetailViewModel exactly as case 0 does, using the fragment's own extras.
            case 2: {
                Function0 producer = this.ownerProducer;
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) producer.invoke()).getViewModelStore();
                Fragment fragment = this.fragment;
                CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                a_2 scope = ActivityHolderFactory.scopeOf(fragment);
                return ViewModelResolver.resolveViewModel(Reflection.getOrCreateKotlinClass(DetailViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, scope, null);
            }
            // Cases 3, 4 and 5 build identical requests for FormViewModel from the fragment's
            // extras.
            case 3: {
                Function0 producer = this.ownerProducer;
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) producer.invoke()).getViewModelStore();
                Fragment fragment = this.fragment;
                CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                a_2 scope = ActivityHolderFactory.scopeOf(fragment);
                return ViewModelResolver.resolveViewModel(Reflection.getOrCreateKotlinClass(FormViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, scope, null);
            }
            case 4: {
                Function0 producer = this.ownerProducer;
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) producer.invoke()).getViewModelStore();
                Fragment fragment = this.fragment;
                CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                a_2 scope = ActivityHolderFactory.scopeOf(fragment);
                return ViewModelResolver.resolveViewModel(Reflection.getOrCreateKotlinClass(FormViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, scope, null);
            }
            // This is the last of the three FormViewModel indices; index 6 starts the
            // ParkingViewModel branches.
            case 5: {
                Function0 producer = this.ownerProducer;
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) producer.invoke()).getViewModelStore();
                Fragment fragment = this.fragment;
                CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                a_2 scope = ActivityHolderFactory.scopeOf(fragment);
                return ViewModelResolver.resolveViewModel(Reflection.getOrCreateKotlinClass(FormViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, scope, null);
            }
            // ParkingViewModel is the class with the most indices: 6, 7, 8, 10, 11, 12, 15 through
            // 22, 25, 27 and 28, seventeen in all. All of them except 17 and 21 take their extras
            // from the fragment.
            case 6: {
                Function0 producer = this.ownerProducer;
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) producer.invoke()).getViewModelStore();
                Fragment fragment = this.fragment;
                CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                a_2 scope = ActivityHolderFactory.scopeOf(fragment);
                return ViewModelResolver.resolveViewModel(Reflection.getOrCreateKotlinClass(ParkingViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, scope, null);
            }
            case 7: {
                Function0 producer = this.ownerProducer;
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) producer.invoke()).getViewModelStore();
                Fragment fragment = this.fragment;
                CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                a_2 scope = ActivityHolderFactory.scopeOf(fragment);
                return ViewModelResolver.resolveViewModel(Reflection.getOrCreateKotlinClass(ParkingViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, scope, null);
            }
            case 8: {
                Function0 producer = this.ownerProducer;
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) producer.invoke()).getViewModelStore();
                Fragment fragment = this.fragment;
                CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                a_2 scope = ActivityHolderFactory.scopeOf(fragment);
                return ViewModelResolver.resolveViewModel(Reflection.getOrCreateKotlinClass(ParkingViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, scope, null);
            }
            // Resolves DetailViewModel with fragment extras, matching cases 0 and 2 rather than
            // case 1, which prefers the activity's extras.
            case 9: {
                Function0 producer = this.ownerProducer;
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) producer.invoke()).getViewModelStore();
                Fragment fragment = this.fragment;
                CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                a_2 scope = ActivityHolderFactory.scopeOf(fragment);
                return ViewModelResolver.resolveViewModel(Reflection.getOrCreateKotlinClass(DetailViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, scope, null);
            }
            // Builds the same ParkingViewModel request as cases 6 to 8. Each branch stands alone,
            // so changing the class here affects index 10 only.
            case 10: {
                Function0 producer = this.ownerProducer;
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) producer.invoke()).getViewModelStore();
                Fragment fragment = this.fragment;
                CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                a_2 scope = ActivityHolderFactory.scopeOf(fragment);
                return ViewModelResolver.resolveViewModel(Reflection.getOrCreateKotlinClass(ParkingViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, scope, null);
            }
            case 11: {
                Function0 producer = this.ownerProducer;
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) producer.invoke()).getViewModelStore();
                Fragment fragment = this.fragment;
                CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                a_2 scope = ActivityHolderFactory.scopeOf(fragment);
                return ViewModelResolver.resolveViewModel(Reflection.getOrCreateKotlinClass(ParkingViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, scope, null);
            }
            // Closes the run of ParkingViewModel indices 10 to 12; indices 13 and 14 each resolve
            // a class no other index uses.
            case 12: {
                Function0 producer = this.ownerProducer;
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) producer.invoke()).getViewModelStore();
                Fragment fragment = this.fragment;
                CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                a_2 scope = ActivityHolderFactory.scopeOf(fragment);
                return ViewModelResolver.resolveViewModel(Reflection.getOrCreateKotlinClass(ParkingViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, scope, null);
            }
            // This is the only index that resolves RedemptionDetailViewModel.
            case 13: {
                Function0 producer = this.ownerProducer;
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) producer.invoke()).getViewModelStore();
                Fragment fragment = this.fragment;
                CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                a_2 scope = ActivityHolderFactory.scopeOf(fragment);
                return ViewModelResolver.resolveViewModel(Reflection.getOrCreateKotlinClass(RedemptionDetailViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, scope, null);
            }
            // This is the only index that resolves ProfileViewModel.
            case 14: {
                Function0 producer = this.ownerProducer;
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) producer.invoke()).getViewModelStore();
                Fragment fragment = this.fragment;
                CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                a_2 scope = ActivityHolderFactory.scopeOf(fragment);
                return ViewModelResolver.resolveViewModel(Reflection.getOrCreateKotlinClass(ProfileViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, scope, null);
            }
            // Starts the eight consecutive ParkingViewModel indices 15 to 22, of which only 17 and
            // 21 choose their extras differently.
            case 15: {
                Function0 producer = this.ownerProducer;
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) producer.invoke()).getViewModelStore();
                Fragment fragment = this.fragment;
                CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                a_2 scope = ActivityHolderFactory.scopeOf(fragment);
                return ViewModelResolver.resolveViewModel(Reflection.getOrCreateKotlinClass(ParkingViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, scope, null);
            }
            case 16: {
                Function0 producer = this.ownerProducer;
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) producer.invoke()).getViewModelStore();
                Fragment fragment = this.fragment;
                CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                a_2 scope = ActivityHolderFactory.scopeOf(fragment);
                return ViewModelResolver.resolveViewModel(Reflection.getOrCreateKotlinClass(ParkingViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, scope, null);
            }
            // Applies the same owner-first extras logic as case 1 to ParkingViewModel; an owner
            // that is not a ComponentActivity sends it back to the fragment's extras.
            case 17: {
                Function0 producer = this.ownerProducer;
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) producer.invoke();
                ViewModelStore viewModelStore = viewModelStoreOwner.getViewModelStore();
                // Example: if the producer returns the hosting ComponentActivity, its extras are
                // used and the null-check block below is skipped.
                CreationExtras defaultViewModelCreationExtras = viewModelStoreOwner instanceof ComponentActivity ? ((ComponentActivity) viewModelStoreOwner).getDefaultViewModelCreationExtras() : null;
                Fragment fragment = this.fragment;
                if (defaultViewModelCreationExtras == null) {
                    defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                }
                a_2 scope = ActivityHolderFactory.scopeOf(fragment);
                return ViewModelResolver.resolveViewModel(Reflection.getOrCreateKotlinClass(ParkingViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, scope, null);
            }
            case 18: {
                Function0 producer = this.ownerProducer;
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) producer.invoke()).getViewModelStore();
                Fragment fragment = this.fragment;
                CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                a_2 scope = ActivityHolderFactory.scopeOf(fragment);
                return ViewModelResolver.resolveViewModel(Reflection.getOrCreateKotlinClass(ParkingViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, scope, null);
            }
            case 19: {
                Function0 producer = this.ownerProducer;
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) producer.invoke()).getViewModelStore();
                Fragment fragment = this.fragment;
                CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                a_2 scope = ActivityHolderFactory.scopeOf(fragment);
                return ViewModelResolver.resolveViewModel(Reflection.getOrCreateKotlinClass(ParkingViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, scope, null);
            }
            case 20: {
                Function0 producer = this.ownerProducer;
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) producer.invoke()).getViewModelStore();
                Fragment fragment = this.fragment;
                CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                a_2 scope = ActivityHolderFactory.scopeOf(fragment);
                return ViewModelResolver.resolveViewModel(Reflection.getOrCreateKotlinClass(ParkingViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, scope, null);
            }
            // Repeats case 17 line for line, so any change to the extras rule there must also be
            // made here and in case 1.
            case 21: {
                Function0 producer = this.ownerProducer;
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) producer.invoke();
                ViewModelStore viewModelStore = viewModelStoreOwner.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = viewModelStoreOwner instanceof ComponentActivity ? ((ComponentActivity) viewModelStoreOwner).getDefaultViewModelCreationExtras() : null;
                Fragment fragment = this.fragment;
                if (defaultViewModelCreationExtras == null) {
                    defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                }
                a_2 scope = ActivityHolderFactory.scopeOf(fragment);
                return ViewModelResolver.resolveViewModel(Reflection.getOrCreateKotlinClass(ParkingViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, scope, null);
            }
            case 22: {
                Function0 producer = this.ownerProducer;
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) producer.invoke()).getViewModelStore();
                Fragment fragment = this.fragment;
                CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                a_2 scope = ActivityHolderFactory.scopeOf(fragment);
                return ViewModelResolver.resolveViewModel(Reflection.getOrCreateKotlinClass(ParkingViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, scope, null);
            }
            // SettingsViewModel is resolved by indices 23, 24 and 26 and by the default branch,
            // all using the fragment's extras.
            case 23: {
                Function0 producer = this.ownerProducer;
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) producer.invoke()).getViewModelStore();
                Fragment fragment = this.fragment;
                CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                a_2 scope = ActivityHolderFactory.scopeOf(fragment);
                return ViewModelResolver.resolveViewModel(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, scope, null);
            }
            // Builds the same SettingsViewModel request as case 23; index 25 goes back to
            // ParkingViewModel.
            case 24: {
                Function0 producer = this.ownerProducer;
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) producer.invoke()).getViewModelStore();
                Fragment fragment = this.fragment;
                CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                a_2 scope = ActivityHolderFactory.scopeOf(fragment);
                return ViewModelResolver.resolveViewModel(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, scope, null);
            }
            case 25: {
                Function0 producer = this.ownerProducer;
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) producer.invoke()).getViewModelStore();
                Fragment fragment = this.fragment;
                CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                a_2 scope = ActivityHolderFactory.scopeOf(fragment);
                return ViewModelResolver.resolveViewModel(Reflection.getOrCreateKotlinClass(ParkingViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, scope, null);
            }
            case 26: {
                Function0 producer = this.ownerProducer;
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) producer.invoke()).getViewModelStore();
                Fragment fragment = this.fragment;
                CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                a_2 scope = ActivityHolderFactory.scopeOf(fragment);
                return ViewModelResolver.resolveViewModel(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, scope, null);
            }
            // Indices 27 and 28 both resolve ParkingViewModel with fragment extras.
            case 27: {
                Function0 producer = this.ownerProducer;
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) producer.invoke()).getViewModelStore();
                Fragment fragment = this.fragment;
                CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                a_2 scope = ActivityHolderFactory.scopeOf(fragment);
                return ViewModelResolver.resolveViewModel(Reflection.getOrCreateKotlinClass(ParkingViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, scope, null);
            }
            // 28 is the highest index with its own branch.
            case 28: {
                Function0 producer = this.ownerProducer;
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) producer.invoke()).getViewModelStore();
                Fragment fragment = this.fragment;
                CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                a_2 scope = ActivityHolderFactory.scopeOf(fragment);
                return ViewModelResolver.resolveViewModel(Reflection.getOrCreateKotlinClass(ParkingViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, scope, null);
            }
            // Catches every index outside 0 to 28, for example 29 or -1, and resolves
            // SettingsViewModel. An out-of-range index therefore yields a SettingsViewModel
            // instead of an error.
            default: {
                Function0 producer = this.ownerProducer;
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) producer.invoke()).getViewModelStore();
                Fragment fragment = this.fragment;
                CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                a_2 scope = ActivityHolderFactory.scopeOf(fragment);
                // A caller that casts this Object to a class other than the one chosen here gets a
                // ClassCastException at the cast.
                return ViewModelResolver.resolveViewModel(Reflection.getOrCreateKotlinClass(SettingsViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, scope, null);
            }
        }
    }
}
