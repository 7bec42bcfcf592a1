/*
 * One LiveData Observer class serves many screens and view models: onChanged switches on a kind
 * fixed at construction and runs one of thirty branches (cases 0–28 plus default). Each branch
 * casts the observed value and the stored target to the types it expects. It then forwards the
 * value into the target's LiveData, updates a view binding, or triggers an action such as
 * navigation, a refresh or a coroutine launch. Several branches unwrap a SingleUseValue with
 * take() so the payload is acted on once, while others read its value field directly and act again
 * on every delivery. The object keeps no state between calls beyond its two final fields.
 */
package app.auth.ui;

import coroutines.CoroutineLauncher;
import app.dialog.DialogHelpersKt;
import app.item.QuizViewModel;
import app.lambda.CollectionChecks;
import app.lambda.CollectionSizes;
import app.lambda.EmptyItems;
import app.lifecycle.observer.SingleUseValue;
import app.di2.LocaleManager;
import app.model.status.CouponStatus;
import app.navigation.Navigator;
import app.otp.model.OtpVerifyCodeResult;
import app.password.ProfileEditViewModel;
import app.profile.question.ProfileQuestion;
import app.receipt.points.SwitchLambda;
import app.reflect.ReflectUtils;
import app.resource.ResourceProvider;
import app.ui3.StateViewModel;
import app.support.ActivationManager;
import app.support.ui.AuthSupportViewModel;
import app.text.StringMatching;
import app.toggle.AuthToggleViewModel;
import app.transaction.TransactionRemark;
import app.transaction.TransactionShop;
import app.ui.EventViewModel;
import app.ui.adapters.RedemptionsAdapter;
import app.ui.adapters.SelectionPickerAdapter;
import app.ui.adapters.ShopListAdapter;
import app.ui.fastscroll.StickyHeaderDecoration;
import app.ui2.ViewHelper;
import app.ui.util.RecyclerViewHelper;
import com.tormera.ui_utils.extension.ViewVisibilityKt;
import app.util.MutableValue;
import app.validation.StringValidator;
import app.view.base.BaseFragment;
import app.view.otp.base.OtpCallback;
import app.viewmodel.GiftCouponLoader;
import app.viewmodel.ParkingViewModel;
import app.viewmodel.PreferencesViewModel;
import app.viewmodel.SearchViewModel;
import app.viewmodel.ServiceViewModel;
import app.viewmodel.SessionViewModel;
import app.auth.ui2.BioAuthViewModel;
import app.auth.ui2.PasswordSettingsViewModel;
import app.biometric2.PasswordViewModel;
import appconfig.model.Category;
import appconfig.model.User;
import api.ApiError;
import auth.model.TncResult;
import kotlin.Lazy;
import kotlin.Unit;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import com.tormera.ui_utils.widget.DSMaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.weldavik.app.databinding.FragmentBadgesBinding;
import com.weldavik.app.databinding.FragmentReceiptShopListBinding;
import com.weldavik.app.databinding.FragmentReceiptTutorialTncBinding;
import com.weldavik.app.databinding.FragmentRegisterMobileBinding;
import com.weldavik.app.databinding.FragmentStoreFilterBinding;
import com.weldavik.app.databinding.FragmentTncBinding;
import com.weldavik.app.model.enums.VerificationType;
import com.weldavik.app.model.store.Store;
import com.weldavik.app.model.view.SelectionItem;
import com.weldavik.app.view.badges.BadgesFragment;
import com.weldavik.app.view.base.BaseActivity;
import com.weldavik.app.view.general.DisclaimerFragment;
import com.weldavik.app.view.general.PrivacyPolicyFragment;
import com.weldavik.app.view.happenings.HappeningsListFragment;
import com.weldavik.app.view.otp.OTPRegisterFragment;
import com.weldavik.app.view.parking.ParkingActivity;
import com.weldavik.app.view.parking.coupon.ParkingRewardsFragment;
import com.weldavik.app.view.parking.mycar.MyCarActivity;
import com.weldavik.app.view.profile.ProfileFragment;
import com.weldavik.app.view.receipt.PointsRegistrationActivity;
import com.weldavik.app.view.receipt.form.ReceiptShopListFragment;
import com.weldavik.app.view.receipt.tutorial.ReceiptTutorialActivity;
import com.weldavik.app.view.receipt.tutorial.ReceiptTutorialTNCFragment;
import com.weldavik.app.view.register.RegisterActivity;
import com.weldavik.app.view.register.RegisterMigrateFacebookFragment;
import com.weldavik.app.view.rewards.redemption.RedemptionsListFragment;
import com.weldavik.app.view.rewards.reward.RewardsFragment;
import com.weldavik.app.view.rewards.reward.base.BaseRewardsListFragment;
import com.weldavik.app.view.store.base.BaseStoreFilterFragment;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

/** Shared LiveData observer; {@code kind} selects which screen or view model handles the value. */
public final class SwitchObserver implements Observer {
    /**
     * Chooses the branch in onChanged. Any value outside 0–28 falls to the default branch, which
     * expects a RegisterMigrateFacebookFragment target and a SingleUseValue payload.
     */
    public final int kind;
    /**
     * The object each branch casts and acts on. It must match kind: a mismatched pair throws
     * ClassCastException on the first delivery, not at construction.
     */
    public final Object target;

    /**
     * Note the argument order (kind, target), which is the reverse of KoinResolver's (owner,
     * kind).
     */
    public SwitchObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The observed value must have the type the branch expects. Branches that call length(),
     * take() or requireNonNull on it throw on a null value, while the Boolean-forwarding branches
     * pass null straight through.
     */
    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Mirrors a loading flag into the register view model's own LiveData.
            case 0: {
                Boolean value = (Boolean) obj;
                RegisterViewModel model = (RegisterViewModel) target;
                model.loading.setValue(value);
                return;
            }
            case 1: {
                Boolean value = (Boolean) obj;
                LoginViewModel model = (LoginViewModel) target;
                model.progress.setValue(value);
                return;
            }
            // Sets the preferences view model's error to Unit, then smooth-scrolls the badges
            // pager to page index 1.
            case 2: {
                Unit unit = (Unit) obj;
                BadgesFragment fragment = (BadgesFragment) target;
                ((PreferencesViewModel) fragment.preferencesViewModel.getValue()).error.setValue(Unit.INSTANCE);
                FragmentBadgesBinding binding = (FragmentBadgesBinding) fragment.binding;
                // Throws NullPointerException if the fragment's binding is null when the value
                // arrives.
                Objects.requireNonNull(binding);
                binding.viewPager.setCurrentItem(1, true);
                return;
            }
            // Reloads only for ALL or for the fragment's own status. For example, a fragment
            // showing status X ignores an emission of Y unless Y is ALL.
            case 3: {
                CouponStatus couponStatus = (CouponStatus) obj;
                RedemptionsListFragment fragment = (RedemptionsListFragment) target;
                if (couponStatus == CouponStatus.ALL || couponStatus == fragment.getStatus()) {
                    ((RedemptionsAdapter) fragment.adapter.getValue()).setItems(new ArrayList<>());
                    SearchViewModel searchViewModel = (SearchViewModel) fragment.searchViewModel.getValue();
                    Objects.requireNonNull(couponStatus);
                    // Launched in the search view model's viewModelScope, so the load is cancelled
                    // together with that view model.
                    CoroutineLauncher.launch(ViewModelKt.getViewModelScope(searchViewModel), null, null, new GiftCouponLoader(searchViewModel, couponStatus, null), 3);
                }
                return;
            }
            // Reads event.value instead of take(), so every re-delivery re-renders the body in the
            // fragment's locale; case 5 does the same for the privacy policy screen.
            case 4: {
                SingleUseValue event = (SingleUseValue) obj;
                BaseFragment fragment = (DisclaimerFragment) target;
                TncResult tncResult = (TncResult) event.value;
                FragmentTncBinding binding = (FragmentTncBinding) fragment.binding;
                Objects.requireNonNull(binding);
                MaterialTextView bodyTextView = binding.bodyTextView;
                ViewHelper.setContent(bodyTextView, tncResult.getBodyTranslation(fragment.getLocale()), null, 6);
                return;
            }
            case 5: {
                SingleUseValue event = (SingleUseValue) obj;
                BaseFragment fragment = (PrivacyPolicyFragment) target;
                TncResult tncResult = (TncResult) event.value;
                FragmentTncBinding binding = (FragmentTncBinding) fragment.binding;
                Objects.requireNonNull(binding);
                MaterialTextView bodyTextView = binding.bodyTextView;
                ViewHelper.setContent(bodyTextView, tncResult.getBodyTranslation(fragment.getLocale()), null, 6);
                return;
            }
            // Asks the parent activity's session to refresh; case 16 does the same for the parking
            // rewards screen.
            case 6: {
                Unit unit = (Unit) obj;
                BaseFragment fragment = (RewardsFragment) target;
                SessionViewModel.refresh(fragment.getParentActivity().getSession());
                return;
            }
            case 7: {
                SingleUseValue event = (SingleUseValue) obj;
                BaseFragment fragment = (BaseRewardsListFragment) target;
                fragment.setVisible((Boolean) event.value);
                return;
            }
            // True exactly when the text has six characters: "12345" gives false, "123456" gives
            // true and "1234567" gives false.
            case 8: {
                String str = (String) obj;
                EventViewModel eventViewModel = (EventViewModel) target;
                eventViewModel.state.setValue(Boolean.valueOf(str.length() == 6));
                return;
            }
            case 9: {
                SingleUseValue event = (SingleUseValue) obj;
                BaseFragment fragment = (HappeningsListFragment) target;
                // take() consumes the payload, and a null result is skipped, so visibility is
                // applied only when a value is present.
                Boolean visible = (Boolean) event.take();
                if (visible != null) {
                    fragment.setVisible(visible);
                }
                return;
            }
            // Rebuilds the category picker from the categories held in storeViewModel.status,
            // marking each one selected when its id appears in the observed list. It then counts
            // the stores that fall in a selected category.
            case 10: {
                List items = (List) obj;
                BaseStoreFilterFragment fragment = (BaseStoreFilterFragment) target;
                SelectionPickerAdapter selectionAdapter = fragment.getSelectionAdapter();
                Lazy lazy = fragment.storeViewModel;
                List categories = (List) ((ServiceViewModel) lazy.getValue()).status.getValue();
                Collection selectionItems;
                // With no categories loaded, the adapter gets EmptyItems instead.
                if (categories != null) {
                    ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(categories));
                    selectionItems = arrayList;
                    for (Category category : (Iterable<Category>) categories) {
                        String name = ReflectUtils.toDisplayText(category.getName());
                        String valueOf = String.valueOf(category.getId());
                        boolean selected = false;
                        // A null list leaves every item unselected here, but the requireNonNull
                        // below then throws, after the adapter has already been updated.
                        if (items != null) {
                            for (Object item : items) {
                                if (((Category) item).getId() == category.getId()) {
                                    selected = true;
                                    break;
                                }
                            }
                        }
                        // The category's display name becomes the label and its id, as a string,
                        // becomes the value.
                        arrayList.add(new SelectionItem(name, valueOf, selected, null, null, false, 56, null));
                    }
                } else {
                    selectionItems = EmptyItems.INSTANCE;
                }
                selectionAdapter.setItems(selectionItems);
                Objects.requireNonNull(items);
                SingleUseValue storesEvent = (SingleUseValue) ((ServiceViewModel) lazy.getValue()).total.getValue();
                // Reads the stores event's value without consuming it, so each change of selection
                // can recount against the same store list.
                List stores = storesEvent != null ? (List) storesEvent.value : null;
                Integer count = null;
                if (stores != null) {
                    // Number of stores whose category is among the selected ones
                    int matches = 0;
                    for (Store store : (Iterable<Store>) stores) {
                        // The break after a match counts each store at most once, even if the
                        // selection repeats a category. For example, stores with category ids 3,
                        // 3, 5 and null, with {3} selected, give 2.
                        for (Category category : (Iterable<Category>) items) {
                            int categoryIdValue = category.getId();
                            Integer categoryId = store.getCategoryId();
                            if (categoryId == null || categoryIdValue != categoryId.intValue()) {
                                continue;
                            }
                            // The count going negative means the int wrapped around, which is
                            // reported as an overflow.
                            if (++matches < 0) {
                                CollectionChecks.throwCountOverflow();
                                throw null;
                            }
                            break;
                        }
                    }
                    count = matches;
                }
                FragmentStoreFilterBinding binding = (FragmentStoreFilterBinding) fragment.binding;
                Objects.requireNonNull(binding);
                // Without a stores event, count stays null and the text keeps its previous
                // content.
                if (count != null) {
                    String text = fragment.formatString(2132017450, String.valueOf(count));
                    binding.countTextView.setText(text);
                }
                return;
            }
            case 11: {
                Boolean value = (Boolean) obj;
                // BioAuthViewModel is handled through the LoginViewModel type, so this writes the
                // same progress field that case 1 writes.
                LoginViewModel model = (BioAuthViewModel) target;
                model.progress.setValue(value);
                return;
            }
            case 12: {
                Boolean value = (Boolean) obj;
                PasswordSettingsViewModel model = (PasswordSettingsViewModel) target;
                model.progress.setValue(value);
                return;
            }
            case 13: {
                SingleUseValue event = (SingleUseValue) obj;
                OTPRegisterFragment fragment = (OTPRegisterFragment) target;
                // On a verify result, the access token and the user must both be non-null. They
                // are submitted to the session view model before the activity is told to show
                // REGISTER_MOBILE verification.
                OtpVerifyCodeResult result = (OtpVerifyCodeResult) event.take();
                if (result != null) {
                    SessionViewModel viewModel = fragment.getViewModel();
                    String accessToken = result.getAccessToken();
                    Objects.requireNonNull(accessToken);
                    User user = result.getUser();
                    Objects.requireNonNull(user);
                    viewModel.submitMessage(accessToken, user);
                    OtpCallback otpCallback = fragment.fragmentCallback;
                    // The callback is set separately from construction, so this throws if a result
                    // arrives before it is assigned; it must also be a RegisterActivity.
                    if (otpCallback == null) {
                        throw new IllegalStateException("fragmentCallback has not been initialized");
                    }
                    ((RegisterActivity) otpCallback).showVerification(VerificationType.REGISTER_MOBILE, null);
                }
                return;
            }
            case 14: {
                String str = (String) obj;
                AuthSupportViewModel model = (AuthSupportViewModel) target;
                // Uses the same six-character rule as case 8, here to enable submission.
                model.submitEnabled.setValue(Boolean.valueOf(str.length() == 6));
                return;
            }
            case 15: {
                Unit unit = (Unit) obj;
                int code = ParkingActivity.defaultCode;
                ParkingActivity activity = (ParkingActivity) target;
                ((ParkingViewModel) activity.parkingViewModel.getValue()).startObservers();
                return;
            }
            case 16: {
                Unit unit = (Unit) obj;
                BaseFragment fragment = (ParkingRewardsFragment) target;
                SessionViewModel.refresh(fragment.getParentActivity().getSession());
                return;
            }
            case 17: {
                String str = (String) obj;
                int code = MyCarActivity.ZERO;
                MyCarActivity activity = (MyCarActivity) target;
                Objects.requireNonNull(str);
                // Refreshes parking records only when the received string contains "parking".
                if (StringMatching.contains(str, "parking", false)) {
                    activity.getParkingViewModel().refreshRecords();
                }
                return;
            }
            case 18: {
                Boolean value = (Boolean) obj;
                AuthToggleViewModel model = (AuthToggleViewModel) target;
                model.enabled.setValue(value);
                return;
            }
            // A null or empty password clears the error and emits a false navigation event.
            // Otherwise the validator decides: for a valid password the error is "" and navigation
            // is true, and for an invalid one the error is a localized message and navigation is
            // false.
            case 19: {
                SingleUseValue event = (SingleUseValue) obj;
                PasswordViewModel model = (PasswordViewModel) target;
                String password = (String) event.take();
                if (password != null && password.length() > 0) {
                    boolean valid = ((StringValidator) model.validator.getValue()).isValid(password);
                    model.errorMessage.setValue(new SingleUseValue(valid ? "" : ((LocaleManager) model.resourceProvider).getString(2132017564, new Object[0])));
                    model.navigationEvent.setValue(new SingleUseValue(Boolean.valueOf(password.length() == 0 || valid)));
                    return;
                }
                model.errorMessage.setValue(new SingleUseValue(""));
                model.navigationEvent.setValue(new SingleUseValue(Boolean.FALSE));
                return;
            }
            case 20: {
                Unit unit = (Unit) obj;
                ProfileFragment fragment = (ProfileFragment) target;
                // Rebinds the profile from the session's current user. When no user is set, the
                // view is left as it is.
                User user = ((ActivationManager) fragment.getSessionManager()).session;
                if (user != null) {
                    fragment.bindProfile(user);
                }
                return;
            }
            case 21: {
                Boolean value = (Boolean) obj;
                ProfileEditViewModel model = (ProfileEditViewModel) target;
                model.saveEnabled.setValue(value);
                return;
            }
            // position is 1-based. With 3 questions, position 2 sets timer to the opposite of
            // question 2's mandatory flag, progress to true, answeredCount to 2 and score to 1,
            // then posts question 2 to finished. Position 4 sets timer to false and restart to
            // true. Position 0 sets timer and progress to false, score to -1 and nothing else.
            case 22: {
                Integer position = (Integer) obj;
                int intValue = position;
                QuizViewModel model = (QuizViewModel) target;
                model.timer.setValue(intValue > 0 && intValue <= model.questions.size()
                        ? Boolean.valueOf(!((ProfileQuestion) model.questions.get(intValue - 1)).isMandatory())
                        : Boolean.FALSE);
                model.progress.setValue(Boolean.valueOf(intValue > 1));
                model.answeredCount.setValue(position);
                MutableLiveData score = model.score;
                int index = intValue - 1;
                score.setValue(index);
                if (intValue > 0) {
                    if (intValue > model.questions.size()) {
                        model.restart.setValue(Boolean.TRUE);
                    } else {
                        // postValue queues the update for the main thread, so observers of
                        // finished see it after the values set directly above.
                        model.finished.postValue(model.questions.get(index));
                    }
                }
                return;
            }
            case 23: {
                SingleUseValue event = (SingleUseValue) obj;
                int tab = PointsRegistrationActivity.DEFAULT_TAB;
                BaseActivity activity = (PointsRegistrationActivity) target;
                // The error is consumed once and, when present, passed to handleError with true.
                ApiError apiError = (ApiError) event.take();
                if (apiError != null) {
                    activity.handleError(apiError, true);
                }
                return;
            }
            case 24: {
                List shops = (List) obj;
                ReceiptShopListFragment fragment = (ReceiptShopListFragment) target;
                // Creates a new adapter for each emitted list, seeded with the shop currently held
                // in the state view model's secondaryState.
                TransactionShop selectedShop = (TransactionShop) ((StateViewModel) fragment.stateViewModel.getValue()).secondaryState.getValue();
                ResourceProvider resources = fragment.getParentActivity().getResourceProvider();
                ShopListAdapter shopListAdapter = new ShopListAdapter(resources, fragment, selectedShop);
                FragmentReceiptShopListBinding binding = (FragmentReceiptShopListBinding) fragment.binding;
                Objects.requireNonNull(binding);
                FastScrollRecyclerView recyclerView = binding.recyclerView;
                RecyclerViewHelper.setup(recyclerView, shopListAdapter, null, false, 14);
                FragmentReceiptShopListBinding decorationBinding = (FragmentReceiptShopListBinding) fragment.binding;
                Objects.requireNonNull(decorationBinding);
                FastScrollRecyclerView decoratedRecyclerView = decorationBinding.recyclerView;
                SwitchLambda adapterLambda = new SwitchLambda(1, shopListAdapter);
                SwitchLambda fragmentLambda = new SwitchLambda(2, fragment);
                StickyHeaderDecoration stickyHeaderDecoration = new StickyHeaderDecoration(decoratedRecyclerView, adapterLambda, fragmentLambda);
                FragmentReceiptShopListBinding listBinding = (FragmentReceiptShopListBinding) fragment.binding;
                Objects.requireNonNull(listBinding);
                // Removes any existing sticky-header decoration, so repeated emissions don't stack
                // headers. It iterates from the end so that each removal doesn't shift indices not
                // yet visited.
                for (int i = listBinding.recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
                    if (listBinding.recyclerView.getItemDecorationAt(i) instanceof StickyHeaderDecoration) {
                        listBinding.recyclerView.removeItemDecorationAt(i);
                    }
                }
                listBinding.recyclerView.addItemDecoration(stickyHeaderDecoration);
                // Links the adapter to the new decoration, so each refers to the other.
                shopListAdapter.positionMapper = stickyHeaderDecoration;
                FragmentReceiptShopListBinding adapterBinding = (FragmentReceiptShopListBinding) fragment.binding;
                Objects.requireNonNull(adapterBinding);
                adapterBinding.recyclerView.setAdapter(shopListAdapter);
                fragment.adapter = shopListAdapter;
                Objects.requireNonNull(shops);
                // Loads the shops only after the adapter is attached and stored on the fragment.
                fragment.updateShopList(null, shops);
                return;
            }
            case 25:
                ((MutableValue) target).setValue(obj);
                return;
            case 26: {
                SingleUseValue event = (SingleUseValue) obj;
                int state = ReceiptTutorialActivity.STATE_NONE;
                ReceiptTutorialActivity activity = (ReceiptTutorialActivity) target;
                ApiError apiError = (ApiError) event.take();
                // Does nothing when no error is present or when handleError returns true; only an
                // error that handleError returns false for continues to the next step.
                if (apiError == null || activity.handleError(apiError, false)) {
                    return;
                }
                activity.onNextClicked();
                return;
            }
            case 27: {
                TransactionRemark remark = (TransactionRemark) obj;
                BaseFragment fragment = (ReceiptTutorialTNCFragment) target;
                FragmentReceiptTutorialTncBinding binding = (FragmentReceiptTutorialTncBinding) fragment.binding;
                Objects.requireNonNull(binding);
                MaterialTextView textView = binding.textView;
                String content = remark.getContent(((LocaleManager) fragment.getParentActivity().getResourceProvider()).currentLocale());
                ViewHelper.setContent(textView, content, null, 6);
                return;
            }
            case 28: {
                SingleUseValue event = (SingleUseValue) obj;
                int code = RegisterActivity.DEFAULT_CODE2;
                RegisterActivity activity = (RegisterActivity) target;
                // Navigates with the controller found from the activity. The event's payload is
                // neither taken nor read.
                Navigator.navigate(DialogHelpersKt.findController(activity, 2131427998), 2131427518, null, null);
                return;
            }
            default: {
                SingleUseValue event = (SingleUseValue) obj;
                BaseFragment fragment = (RegisterMigrateFacebookFragment) target;
                // A non-null migration result hides the next button with an animation, changes the
                // title text and reveals the migration layout.
                if ((MigrationResult) event.take() != null) {
                    FragmentRegisterMobileBinding binding = (FragmentRegisterMobileBinding) fragment.binding;
                    Objects.requireNonNull(binding);
                    DSMaterialButton nextButton = binding.nextButton;
                    ViewVisibilityKt.hideAnimate(nextButton);
                    FragmentRegisterMobileBinding titleBinding = (FragmentRegisterMobileBinding) fragment.binding;
                    Objects.requireNonNull(titleBinding);
                    Integer textId = 2132017914;
                    titleBinding.titleView.setTextId(textId);
                    FragmentRegisterMobileBinding layoutBinding = (FragmentRegisterMobileBinding) fragment.binding;
                    Objects.requireNonNull(layoutBinding);
                    ConstraintLayout migrationLayout = layoutBinding.migrationLayout;
                    ViewVisibilityKt.show(migrationLayout);
                }
                return;
            }
        }
    }
}
