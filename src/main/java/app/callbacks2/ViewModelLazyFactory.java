/*
 * Resolves a view model lazily for a fragment: the case index fixes which view model class is
 * requested, and invoke gathers what the resolver needs before handing it to
 * ViewModelResolver.resolveViewModel. Each call first asks storeOwnerProvider for a
 * ViewModelStoreOwner and takes its ViewModelStore. It then reads creation extras and computes a
 * Koin Scope from the same fragment through ActivityHolderFactory.qualifierFor. Every branch
 * follows that order, and only case 1 differs, preferring the extras of an activity owner. Several
 * indices request the same class, and any index above 12 or below 0 falls to the FormViewModel
 * branch.
 */
package app.callbacks2;

import app.di.ActivityHolderFactory;
import app.di.ViewModelResolver;

import app.viewmodel.ParkingViewModel;
import app.viewmodel.FormViewModel;
import app.viewmodel.ReportViewModel;
import app.viewmodel.ItemListViewModel;

import app.viewmodel2.StateViewModel;

import app.password.ProfileEditViewModel;

import app.ui3.PrintViewModel;
import app.ui3.EditorViewModel;
import app.ui3.ProgressViewModel;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ViewModelLazyFactory extends Lambda implements Function0
{
	/**
	 * Source of the creation extras and of the scope in every branch except case 1's extras, even
	 * when the store belongs to another owner.
	 */
	public final Fragment fragment;
	/**
	 * Called once per invoke; its result is cast to ViewModelStoreOwner, so a provider returning
	 * anything else throws ClassCastException at that point.
	 */
	public final Function0 storeOwnerProvider;
	/**
	 * Maps to a view model class as follows: 0 ParkingViewModel, 1 ItemListViewModel, 2
	 * StateViewModel, 3 ProfileEditViewModel, 4 and 6 ReportViewModel, 5 PrintViewModel, 7
	 * EditorViewModel, 8 to 11 ProgressViewModel, 12 and any other value FormViewModel.
	 */
	public final int caseIndex;

	public ViewModelLazyFactory(Fragment fragment, Lambda provider, int caseIndex)
	{
		// Arity 0 matches Function0; no result is cached here, so each invoke repeats the provider
		// call and the resolution.
		super(0);
		this.caseIndex = caseIndex;
		this.fragment = fragment;
		// The cast happens at construction, so a provider that is not a Function0 fails here
		// rather than on first use.
		this.storeOwnerProvider = (Function0) provider;
	}

	@Override
	public Object invoke()
	{
		switch (this.caseIndex)
		{
			case 0:
			{
				// The owner is fetched on each call, so if the provider returns a different owner
				// later, the store passed to the resolver changes with it.
				ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) storeOwnerProvider.invoke();
				ViewModelStore store = storeOwner.getViewModelStore();
				Fragment fragment = this.fragment;
				// Extras are read from the fragment even though the store may belong to a
				// different owner; a null result throws NullPointerException naming the getter.
				CreationExtras extras = fragment.getDefaultViewModelCreationExtras();
				Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");

				// The scope is computed from the fragment as well, independent of which owner
				// supplied the store.
				Scope qualifier = ActivityHolderFactory.qualifierFor(fragment);

				// getOrCreateKotlinClass turns the Java class into the KClass the resolver takes;
				// the two null arguments are passed unchanged in every branch.
				return ViewModelResolver.resolveViewModel(Reflection.getOrCreateKotlinClass(ParkingViewModel.class),
						store, extras, null, qualifier, null);
			}
			case 1:
			{
				ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) storeOwnerProvider.invoke();
				ViewModelStore store = storeOwner.getViewModelStore();
				// An activity owner supplies its own creation extras; otherwise the fragment's are used
				CreationExtras defaultExtras = (storeOwner instanceof ComponentActivity)
						? ((ComponentActivity) storeOwner).getDefaultViewModelCreationExtras()
						: null;
				Fragment fragment = this.fragment;
				// Reached when the owner is not a ComponentActivity, or when the activity returned
				// null extras; for example, a parent Fragment owner lands here and gets this
				// fragment's extras, not the parent's.
				if (defaultExtras == null)
				{
					defaultExtras = fragment.getDefaultViewModelCreationExtras();
					Intrinsics.checkNotNullExpressionValue(defaultExtras, "<get-defaultViewModelCreationExtras>(...)");
				}
				CreationExtras extras = defaultExtras;
                Scope qualifier = ActivityHolderFactory.qualifierFor(fragment);

				// Unlike the other branches, the extras here may come from the activity while the
				// scope still comes from the fragment.
				return ViewModelResolver.resolveViewModel(Reflection.getOrCreateKotlinClass(ItemListViewModel.class),
						store, extras, null, qualifier, null);
			}
			// Cases 2 to 12 and the default repeat case 0's sequence unchanged, differing only in
			// the requested class.
			case 2:
			{
				ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) storeOwnerProvider.invoke();
				ViewModelStore store = storeOwner.getViewModelStore();
				Fragment fragment = this.fragment;
				CreationExtras extras = fragment.getDefaultViewModelCreationExtras();
				Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");

				Scope qualifier = ActivityHolderFactory.qualifierFor(fragment);

				return ViewModelResolver.resolveViewModel(Reflection.getOrCreateKotlinClass(StateViewModel.class),
						store, extras, null, qualifier, null);
			}
			case 3:
			{
				ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) storeOwnerProvider.invoke();
				ViewModelStore store = storeOwner.getViewModelStore();
				Fragment fragment = this.fragment;
				CreationExtras extras = fragment.getDefaultViewModelCreationExtras();
				Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");

				Scope qualifier = ActivityHolderFactory.qualifierFor(fragment);

				// ProfileEditViewModel is requested only from this index.
				return ViewModelResolver.resolveViewModel(Reflection.getOrCreateKotlinClass(ProfileEditViewModel.class),
						store, extras, null, qualifier, null);
			}
			case 4:
			{
				ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) storeOwnerProvider.invoke();
				ViewModelStore store = storeOwner.getViewModelStore();
				Fragment fragment = this.fragment;
				CreationExtras extras = fragment.getDefaultViewModelCreationExtras();
				Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");

				Scope qualifier = ActivityHolderFactory.qualifierFor(fragment);

				// Index 6 requests the same ReportViewModel class through an identical sequence,
				// so callers get the same kind of result from either index.
				return ViewModelResolver.resolveViewModel(Reflection.getOrCreateKotlinClass(ReportViewModel.class),
						store, extras, null, qualifier, null);
			}
			case 5:
			{
				ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) storeOwnerProvider.invoke();
				ViewModelStore store = storeOwner.getViewModelStore();
				Fragment fragment = this.fragment;
				CreationExtras extras = fragment.getDefaultViewModelCreationExtras();
				Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");

				Scope qualifier = ActivityHolderFactory.qualifierFor(fragment);

				// PrintViewModel is requested only under index 5.
				return ViewModelResolver.resolveViewModel(Reflection.getOrCreateKotlinClass(PrintViewModel.class),
						store, extras, null, qualifier, null);
			}
			case 6:
			{
				ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) storeOwnerProvider.invoke();
				ViewModelStore store = storeOwner.getViewModelStore();
				Fragment fragment = this.fragment;
				CreationExtras extras = fragment.getDefaultViewModelCreationExtras();
				Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");

				Scope qualifier = ActivityHolderFactory.qualifierFor(fragment);

				return ViewModelResolver.resolveViewModel(Reflection.getOrCreateKotlinClass(ReportViewModel.class),
						store, extras, null, qualifier, null);
			}
			case 7:
			{
				ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) storeOwnerProvider.invoke();
				ViewModelStore store = storeOwner.getViewModelStore();
				Fragment fragment = this.fragment;
				CreationExtras extras = fragment.getDefaultViewModelCreationExtras();
				Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");

				Scope qualifier = ActivityHolderFactory.qualifierFor(fragment);

				// EditorViewModel is requested only under index 7.
				return ViewModelResolver.resolveViewModel(Reflection.getOrCreateKotlinClass(EditorViewModel.class),
						store, extras, null, qualifier, null);
			}
			case 8:
			{
				ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) storeOwnerProvider.invoke();
				ViewModelStore store = storeOwner.getViewModelStore();
				Fragment fragment = this.fragment;
				CreationExtras extras = fragment.getDefaultViewModelCreationExtras();
				Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");
				Scope qualifier = ActivityHolderFactory.qualifierFor(fragment);
				// Indices 8, 9, 10 and 11 all resolve ProgressViewModel with the same arguments;
				// changing the class in one of them does not affect the others.
				return ViewModelResolver.resolveViewModel(
						Reflection.getOrCreateKotlinClass(ProgressViewModel.class),
						store, extras, null, qualifier, null);
			}
			case 9:
			{
				ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) storeOwnerProvider.invoke();
				ViewModelStore store = storeOwner.getViewModelStore();
				Fragment fragment = this.fragment;
				CreationExtras extras = fragment.getDefaultViewModelCreationExtras();
				Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");

				Scope qualifier = ActivityHolderFactory.qualifierFor(fragment);

				return ViewModelResolver.resolveViewModel(Reflection.getOrCreateKotlinClass(ProgressViewModel.class),
						store, extras, null, qualifier, null);
			}
			case 10:
			{
				ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) storeOwnerProvider.invoke();
				ViewModelStore store = storeOwner.getViewModelStore();
				Fragment fragment = this.fragment;
				CreationExtras extras = fragment.getDefaultViewModelCreationExtras();
				Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");
				Scope qualifier = ActivityHolderFactory.qualifierFor(fragment);
				return ViewModelResolver.resolveViewModel(
						Reflection.getOrCreateKotlinClass(ProgressViewModel.class),
						store, extras, null, qualifier, null);
			}
			case 11:
			{
				ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) storeOwnerProvider.invoke();
				ViewModelStore store = storeOwner.getViewModelStore();
				Fragment fragment = this.fragment;
				CreationExtras extras = fragment.getDefaultViewModelCreationExtras();
				Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");

				Scope qualifier = ActivityHolderFactory.qualifierFor(fragment);

				return ViewModelResolver.resolveViewModel(Reflection.getOrCreateKotlinClass(ProgressViewModel.class),
						store, extras, null, qualifier, null);
			}
			case 12:
			{
				ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) storeOwnerProvider.invoke();
				ViewModelStore store = storeOwner.getViewModelStore();
				Fragment fragment = this.fragment;
				CreationExtras extras = fragment.getDefaultViewModelCreationExtras();
				Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");
				Scope qualifier = ActivityHolderFactory.qualifierFor(fragment);
				// Index 12 and the default branch build identical requests for FormViewModel.
				return ViewModelResolver.resolveViewModel(
						Reflection.getOrCreateKotlinClass(FormViewModel.class),
						store, extras, null, qualifier, null);
			}
			// Catches every index not matched above, including negative values and anything from
			// 13 upward, so an unexpected index still returns a FormViewModel rather than
			// throwing.
			default:
			{
				ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) storeOwnerProvider.invoke();
				ViewModelStore store = storeOwner.getViewModelStore();
				Fragment fragment = this.fragment;
				CreationExtras extras = fragment.getDefaultViewModelCreationExtras();
				// As in each branch, the store owner is obtained before the fragment's extras are
				// read, so a failing provider throws before any extras check runs.
				Intrinsics.checkNotNullExpressionValue(extras, "<get-defaultViewModelCreationExtras>(...)");
				Scope qualifier = ActivityHolderFactory.qualifierFor(fragment);
				return ViewModelResolver.resolveViewModel(
						Reflection.getOrCreateKotlinClass(FormViewModel.class),
						store, extras, null, qualifier, null);
			}
		}
	}
}
