/*
 * Lazily resolves one view model for a fragment, chosen by id, wherever a Function0 is expected.
 * Each invoke asks storeProvider for a ViewModelStoreOwner and takes that owner's ViewModelStore.
 * It pairs the store with creation extras and the injection scope that ActivityHolderFactory gives
 * for the fragment. It then passes these, with the view model's Kotlin class, to
 * ViewModelResolver.resolve and returns the result. The fragment, provider and id are fixed at
 * construction, so one instance always resolves the same class from the same sources.
 */
package app.badges.ui;

import di.ActivityHolderFactory;
import di.ViewModelResolver;

import inject.InjectionScope;

import app.badges2.RewardSortViewModel;
import app.badges2.CouponListViewModel;
import coupons.RewardsViewModel;
import app.badges2.RedeemSortViewModel;
import app.rewards.viewmodel.RedemptionDetailViewModel;
import app.viewmodel.SearchViewModel;
import app.viewmodel.PreferencesViewModel;
import app.viewmodel.SessionViewModel;
import app.viewmodel.ProfileViewModel;
import app.viewmodel.ImportViewModel;
import profile.MemberViewModel;
import app.rewards2.RewardDetailViewModel;
import app.rewards2.RewardListViewModel;
import app.ui.EventViewModel;
import app.ui3.PrintViewModel;
import checkout.CheckoutViewModel;
import checkout.CheckoutItemViewModel;
import happening.HappeningViewModel;
import app.sync.MultiStateViewModel;
import app.sync.FirstViewModel;
import app.sync.SecondViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

public final class ViewModelLazyFactory extends Lambda implements Function0 {
    /**
     * Selects the view model class in invoke; ids 0 to 28 each have a case, and every other value,
     * negative ones included, resolves SecondViewModel.
     */
    public final int id;
    /**
     * Supplies the creation extras and the injection scope in every case; in case 14 its extras
     * serve only as a fallback.
     */
    public final Fragment fragment;
    /**
     * Returns the owner whose store is used; its result is cast to ViewModelStoreOwner on each
     * invoke, so a provider returning any other type throws ClassCastException there.
     */
    public final Function0 storeProvider;

    public ViewModelLazyFactory(Fragment fragment, Lambda lambda, int i) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.id = i;
        this.fragment = fragment;
        // The cast runs here, so a lambda that is not a Function0 fails at construction rather
        // than at the first invoke.
        this.storeProvider = (Function0) lambda;
    }

    @Override
    public final Object invoke() {
        // Every branch calls storeProvider exactly once per invoke and keeps no result in this
        // object, so each invoke repeats the whole lookup, provider call included.
        switch (this.id) {
            case 0:
                Fragment fragment = this.fragment;
                // The store comes from whatever owner the provider returns, while the extras and
                // the scope come from this fragment, so the two sources need not be the same
                // object.
                ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.storeProvider.invoke()).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = fragment.getDefaultViewModelCreationExtras();
                // Throws NullPointerException naming the getter if the fragment returns null
                // extras; the check runs before the scope lookup, so resolve is never reached in
                // that case.
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "<get-defaultViewModelCreationExtras>(...)");
                // The scope is always looked up from the fragment, never from the store owner, in
                // this and every later case.
                InjectionScope scope = ActivityHolderFactory.getScope(fragment);
                // Reflection.getOrCreateKotlinClass turns the Java class into the KClass that
                // resolve takes; the fourth and sixth arguments are null in every case, so only
                // the class, store, extras and scope vary between branches.
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(RewardSortViewModel.class), viewModelStore, defaultViewModelCreationExtras, null, scope, null);
            case 1:
                Fragment fragment2 = this.fragment;
                ViewModelStore viewModelStore2 = ((ViewModelStoreOwner) this.storeProvider.invoke()).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras2 = fragment2.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras2, "<get-defaultViewModelCreationExtras>(...)");
                InjectionScope scope2 = ActivityHolderFactory.getScope(fragment2);
                // Resolves CouponListViewModel, the same class as case 6; the two ids differ only
                // through the fragment and provider that each instance is built with.
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(CouponListViewModel.class), viewModelStore2, defaultViewModelCreationExtras2, null, scope2, null);
            case 2:
                Fragment fragment3 = this.fragment;
                ViewModelStore viewModelStore3 = ((ViewModelStoreOwner) this.storeProvider.invoke()).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras3 = fragment3.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras3, "<get-defaultViewModelCreationExtras>(...)");
                InjectionScope scope3 = ActivityHolderFactory.getScope(fragment3);
                // Cases 2 and 3 both resolve RewardsViewModel with identical steps, so for the
                // same fragment and provider they pass identical arguments to resolve.
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(RewardsViewModel.class), viewModelStore3, defaultViewModelCreationExtras3, null, scope3, null);
            case 3:
                Fragment fragment4 = this.fragment;
                ViewModelStore viewModelStore4 = ((ViewModelStoreOwner) this.storeProvider.invoke()).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras4 = fragment4.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras4, "<get-defaultViewModelCreationExtras>(...)");
                InjectionScope scope4 = ActivityHolderFactory.getScope(fragment4);
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(RewardsViewModel.class), viewModelStore4, defaultViewModelCreationExtras4, null, scope4, null);
            case 4:
                Fragment fragment5 = this.fragment;
                ViewModelStore viewModelStore5 = ((ViewModelStoreOwner) this.storeProvider.invoke()).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras5 = fragment5.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras5, "<get-defaultViewModelCreationExtras>(...)");
                InjectionScope scope5 = ActivityHolderFactory.getScope(fragment5);
                // PreferencesViewModel is also resolved by case 7, with the same steps.
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(PreferencesViewModel.class), viewModelStore5, defaultViewModelCreationExtras5, null, scope5, null);
            case 5:
                Fragment fragment6 = this.fragment;
                ViewModelStore viewModelStore6 = ((ViewModelStoreOwner) this.storeProvider.invoke()).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras6 = fragment6.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras6, "<get-defaultViewModelCreationExtras>(...)");
                InjectionScope scope6 = ActivityHolderFactory.getScope(fragment6);
                // Case 5 is the only id that resolves RedeemSortViewModel.
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(RedeemSortViewModel.class), viewModelStore6, defaultViewModelCreationExtras6, null, scope6, null);
            case 6:
                Fragment fragment7 = this.fragment;
                ViewModelStore viewModelStore7 = ((ViewModelStoreOwner) this.storeProvider.invoke()).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras7 = fragment7.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras7, "<get-defaultViewModelCreationExtras>(...)");
                InjectionScope scope7 = ActivityHolderFactory.getScope(fragment7);
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(CouponListViewModel.class), viewModelStore7, defaultViewModelCreationExtras7, null, scope7, null);
            case 7:
                Fragment fragment8 = this.fragment;
                ViewModelStore viewModelStore8 = ((ViewModelStoreOwner) this.storeProvider.invoke()).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras8 = fragment8.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras8, "<get-defaultViewModelCreationExtras>(...)");
                InjectionScope scope8 = ActivityHolderFactory.getScope(fragment8);
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(PreferencesViewModel.class), viewModelStore8, defaultViewModelCreationExtras8, null, scope8, null);
            case 8:
                Fragment fragment9 = this.fragment;
                ViewModelStore viewModelStore9 = ((ViewModelStoreOwner) this.storeProvider.invoke()).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras9 = fragment9.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras9, "<get-defaultViewModelCreationExtras>(...)");
                InjectionScope scope9 = ActivityHolderFactory.getScope(fragment9);
                // RedemptionDetailViewModel is resolved by ids 8, 10 and 11, each through the same
                // sequence of provider, fragment extras and fragment scope.
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(RedemptionDetailViewModel.class), viewModelStore9, defaultViewModelCreationExtras9, null, scope9, null);
            case 9:
                Fragment fragment10 = this.fragment;
                ViewModelStore viewModelStore10 = ((ViewModelStoreOwner) this.storeProvider.invoke()).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras10 = fragment10.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras10, "<get-defaultViewModelCreationExtras>(...)");
                InjectionScope scope10 = ActivityHolderFactory.getScope(fragment10);
                // Case 9 is the only id that resolves SearchViewModel.
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(SearchViewModel.class), viewModelStore10, defaultViewModelCreationExtras10, null, scope10, null);
            case 10:
                Fragment fragment11 = this.fragment;
                ViewModelStore viewModelStore11 = ((ViewModelStoreOwner) this.storeProvider.invoke()).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras11 = fragment11.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras11, "<get-defaultViewModelCreationExtras>(...)");
                InjectionScope scope11 = ActivityHolderFactory.getScope(fragment11);
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(RedemptionDetailViewModel.class), viewModelStore11, defaultViewModelCreationExtras11, null, scope11, null);
            case 11:
                Fragment fragment12 = this.fragment;
                ViewModelStore viewModelStore12 = ((ViewModelStoreOwner) this.storeProvider.invoke()).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras12 = fragment12.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras12, "<get-defaultViewModelCreationExtras>(...)");
                InjectionScope scope12 = ActivityHolderFactory.getScope(fragment12);
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(RedemptionDetailViewModel.class), viewModelStore12, defaultViewModelCreationExtras12, null, scope12, null);
            case 12:
                Fragment fragment13 = this.fragment;
                ViewModelStore viewModelStore13 = ((ViewModelStoreOwner) this.storeProvider.invoke()).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras13 = fragment13.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras13, "<get-defaultViewModelCreationExtras>(...)");
                InjectionScope scope13 = ActivityHolderFactory.getScope(fragment13);
                // Case 12 is the only id that resolves SessionViewModel.
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(SessionViewModel.class), viewModelStore13, defaultViewModelCreationExtras13, null, scope13, null);
            case 13:
                Fragment fragment14 = this.fragment;
                ViewModelStore viewModelStore14 = ((ViewModelStoreOwner) this.storeProvider.invoke()).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras14 = fragment14.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras14, "<get-defaultViewModelCreationExtras>(...)");
                InjectionScope scope14 = ActivityHolderFactory.getScope(fragment14);
                // Case 14 resolves the same RewardDetailViewModel class but may take its extras
                // from the owner instead of the fragment, so ids 13 and 14 can pass different
                // extras for the same store.
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(RewardDetailViewModel.class), viewModelStore14, defaultViewModelCreationExtras14, null, scope14, null);
            case 14:
                // Prefers the owner's creation extras when the owner is an activity.
                ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.storeProvider.invoke();
                // The provider is invoked once, and the same owner object supplies the store and,
                // when it can, the extras.
                ViewModelStore viewModelStore15 = viewModelStoreOwner.getViewModelStore();
                // Only a ComponentActivity owner can supply extras here; any other owner, such as
                // a fragment, goes straight to the fallback below.
                ComponentActivity componentActivity = viewModelStoreOwner instanceof ComponentActivity ? (ComponentActivity) viewModelStoreOwner : null;
                CreationExtras defaultViewModelCreationExtras15 = componentActivity != null ? componentActivity.getDefaultViewModelCreationExtras() : null;
                // Covers both a non-activity owner and an activity whose getter returns null; for
                // example, an activity owner with non-null extras skips this block and uses its
                // own.
                if (defaultViewModelCreationExtras15 == null) {
                    defaultViewModelCreationExtras15 = this.fragment.getDefaultViewModelCreationExtras();
                    // The not-null check guards only the fallback; extras taken from the activity
                    // are passed on unchecked.
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras15, "<get-defaultViewModelCreationExtras>(...)");
                }
                // The scope still comes from this fragment even when both the store and the extras
                // come from the activity.
                InjectionScope scope15 = ActivityHolderFactory.getScope(this.fragment);
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(RewardDetailViewModel.class), viewModelStore15, defaultViewModelCreationExtras15, null, scope15, null);
            case 15:
                Fragment fragment15 = this.fragment;
                ViewModelStore viewModelStore16 = ((ViewModelStoreOwner) this.storeProvider.invoke()).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras16 = fragment15.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras16, "<get-defaultViewModelCreationExtras>(...)");
                InjectionScope scope16 = ActivityHolderFactory.getScope(fragment15);
                // Cases 15 and 16 both resolve MemberViewModel through identical steps.
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(MemberViewModel.class), viewModelStore16, defaultViewModelCreationExtras16, null, scope16, null);
            case 16:
                Fragment fragment16 = this.fragment;
                ViewModelStore viewModelStore17 = ((ViewModelStoreOwner) this.storeProvider.invoke()).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras17 = fragment16.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras17, "<get-defaultViewModelCreationExtras>(...)");
                InjectionScope scope17 = ActivityHolderFactory.getScope(fragment16);
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(MemberViewModel.class), viewModelStore17, defaultViewModelCreationExtras17, null, scope17, null);
            case 17:
                Fragment fragment17 = this.fragment;
                ViewModelStore viewModelStore18 = ((ViewModelStoreOwner) this.storeProvider.invoke()).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras18 = fragment17.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras18, "<get-defaultViewModelCreationExtras>(...)");
                InjectionScope scope18 = ActivityHolderFactory.getScope(fragment17);
                // Case 17 is the only id that resolves RewardListViewModel.
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(RewardListViewModel.class), viewModelStore18, defaultViewModelCreationExtras18, null, scope18, null);
            case 18:
                Fragment fragment18 = this.fragment;
                ViewModelStore viewModelStore19 = ((ViewModelStoreOwner) this.storeProvider.invoke()).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras19 = fragment18.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras19, "<get-defaultViewModelCreationExtras>(...)");
                InjectionScope scope19 = ActivityHolderFactory.getScope(fragment18);
                // Case 18 is the only id that resolves EventViewModel.
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(EventViewModel.class), viewModelStore19, defaultViewModelCreationExtras19, null, scope19, null);
            case 19:
                Fragment fragment19 = this.fragment;
                ViewModelStore viewModelStore20 = ((ViewModelStoreOwner) this.storeProvider.invoke()).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras20 = fragment19.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras20, "<get-defaultViewModelCreationExtras>(...)");
                InjectionScope scope20 = ActivityHolderFactory.getScope(fragment19);
                // Case 19 is the only id that resolves ImportViewModel.
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(ImportViewModel.class), viewModelStore20, defaultViewModelCreationExtras20, null, scope20, null);
            case 20:
                Fragment fragment20 = this.fragment;
                ViewModelStore viewModelStore21 = ((ViewModelStoreOwner) this.storeProvider.invoke()).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras21 = fragment20.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras21, "<get-defaultViewModelCreationExtras>(...)");
                InjectionScope scope21 = ActivityHolderFactory.getScope(fragment20);
                // Case 20 is the only id that resolves PrintViewModel.
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(PrintViewModel.class), viewModelStore21, defaultViewModelCreationExtras21, null, scope21, null);
            case 21:
                Fragment fragment21 = this.fragment;
                ViewModelStore viewModelStore22 = ((ViewModelStoreOwner) this.storeProvider.invoke()).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras22 = fragment21.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras22, "<get-defaultViewModelCreationExtras>(...)");
                InjectionScope scope22 = ActivityHolderFactory.getScope(fragment21);
                // Cases 21 and 22 both resolve CheckoutViewModel through identical steps.
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(CheckoutViewModel.class), viewModelStore22, defaultViewModelCreationExtras22, null, scope22, null);
            case 22:
                Fragment fragment22 = this.fragment;
                ViewModelStore viewModelStore23 = ((ViewModelStoreOwner) this.storeProvider.invoke()).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras23 = fragment22.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras23, "<get-defaultViewModelCreationExtras>(...)");
                InjectionScope scope23 = ActivityHolderFactory.getScope(fragment22);
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(CheckoutViewModel.class), viewModelStore23, defaultViewModelCreationExtras23, null, scope23, null);
            case 23:
                Fragment fragment23 = this.fragment;
                ViewModelStore viewModelStore24 = ((ViewModelStoreOwner) this.storeProvider.invoke()).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras24 = fragment23.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras24, "<get-defaultViewModelCreationExtras>(...)");
                InjectionScope scope24 = ActivityHolderFactory.getScope(fragment23);
                // Cases 23 and 24 both resolve CheckoutItemViewModel through identical steps.
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(CheckoutItemViewModel.class), viewModelStore24, defaultViewModelCreationExtras24, null, scope24, null);
            case 24:
                Fragment fragment24 = this.fragment;
                ViewModelStore viewModelStore25 = ((ViewModelStoreOwner) this.storeProvider.invoke()).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras25 = fragment24.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras25, "<get-defaultViewModelCreationExtras>(...)");
                InjectionScope scope25 = ActivityHolderFactory.getScope(fragment24);
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(CheckoutItemViewModel.class), viewModelStore25, defaultViewModelCreationExtras25, null, scope25, null);
            case 25:
                Fragment fragment25 = this.fragment;
                ViewModelStore viewModelStore26 = ((ViewModelStoreOwner) this.storeProvider.invoke()).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras26 = fragment25.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras26, "<get-defaultViewModelCreationExtras>(...)");
                InjectionScope scope26 = ActivityHolderFactory.getScope(fragment25);
                // Case 25 is the only id that resolves HappeningViewModel.
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(HappeningViewModel.class), viewModelStore26, defaultViewModelCreationExtras26, null, scope26, null);
            case 26:
                Fragment fragment26 = this.fragment;
                ViewModelStore viewModelStore27 = ((ViewModelStoreOwner) this.storeProvider.invoke()).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras27 = fragment26.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras27, "<get-defaultViewModelCreationExtras>(...)");
                InjectionScope scope27 = ActivityHolderFactory.getScope(fragment26);
                // Case 26 is the only id that resolves ProfileViewModel.
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(ProfileViewModel.class), viewModelStore27, defaultViewModelCreationExtras27, null, scope27, null);
            case 27:
                Fragment fragment27 = this.fragment;
                ViewModelStore viewModelStore28 = ((ViewModelStoreOwner) this.storeProvider.invoke()).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras28 = fragment27.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras28, "<get-defaultViewModelCreationExtras>(...)");
                InjectionScope scope28 = ActivityHolderFactory.getScope(fragment27);
                // Case 27 is the only id that resolves MultiStateViewModel.
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(MultiStateViewModel.class), viewModelStore28, defaultViewModelCreationExtras28, null, scope28, null);
            case 28:
                Fragment fragment28 = this.fragment;
                ViewModelStore viewModelStore29 = ((ViewModelStoreOwner) this.storeProvider.invoke()).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras29 = fragment28.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras29, "<get-defaultViewModelCreationExtras>(...)");
                InjectionScope scope29 = ActivityHolderFactory.getScope(fragment28);
                // Case 28 is the only id that resolves FirstViewModel.
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(FirstViewModel.class), viewModelStore29, defaultViewModelCreationExtras29, null, scope29, null);
            // Catches id 29 and every value outside 0 to 28, so an out-of-range id resolves
            // SecondViewModel instead of failing.
            default:
                Fragment fragment29 = this.fragment;
                ViewModelStore viewModelStore30 = ((ViewModelStoreOwner) this.storeProvider.invoke()).getViewModelStore();
                CreationExtras defaultViewModelCreationExtras30 = fragment29.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras30, "<get-defaultViewModelCreationExtras>(...)");
                InjectionScope scope30 = ActivityHolderFactory.getScope(fragment29);
                return ViewModelResolver.resolve(Reflection.getOrCreateKotlinClass(SecondViewModel.class), viewModelStore30, defaultViewModelCreationExtras30, null, scope30, null);
        }
    }
}
