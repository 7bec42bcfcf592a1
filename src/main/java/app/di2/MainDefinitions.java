/*
 * Builds validators and view models for dependency injection. One class acts as many two-argument
 * lambdas, and the int type given at construction selects which object an instance creates. Every
 * call casts its arguments to Scope and ParametersHolder and checks both are non-null. It then
 * resolves each constructor dependency from the scope by Kotlin class, with null qualifier and
 * parameters, in constructor argument order. The ParametersHolder is never read, selectors 0 to 2
 * build dependency-free validators, and each call returns a new object.
 */
package app.di2;

import app.contact.SyncTarget;
import app.continuation.ConfigRepository;
import app.coroutine2.ShopDataSource;
import app.coroutines.ImportDataSource;
import app.happening2.HappeningListViewModel;
import app.happening2.StoreDetailViewModel;
import app.happenings.viewmodel.HappeningsViewModel;
import app.password.ProfileEditViewModel;
import app.rewards.viewmodel.RedemptionDetailViewModel;
import app.rewards.viewmodel.RedemptionSummaryViewModel;
import app.rewards2.RewardDetailViewModel;
import app.rewards2.RewardListViewModel;
import app.session.SessionStore;
import app.ui.EventViewModel;
import app.ui3.EditorViewModel;
import app.ui3.ImageStitchViewModel;
import app.ui3.ProgressViewModel;
import app.ui3.StateViewModel;
import app.api2.PrintRepository;
import app.viewmodel.ImportViewModel;
import app.viewmodel.ParkingViewModel;
import app.viewmodel.PreferencesViewModel;
import app.viewmodel.RewardsViewModel;
import app.viewmodel.SearchViewModel;
import app.viewmodel.ServiceViewModel;
import app.viewmodel.SessionViewModel;
import app.viewmodel2.SessionStateViewModel;
import app.badges2.CouponListViewModel;
import app.badges2.RedeemSortViewModel;
import app.badges2.RewardFeedViewModel;
import app.badges2.RewardSortViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function2;
import com.weldavik.app.model.rewards.Reward;
import scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import reward.RewardRepository;
import mapping.ItemMapper;
import events.EventSource;
import core.BitmapResizer;
import core.PreferencesStore;
import bitmap.BitmapTransformer;
import catalog.CatalogRepository;
import catalog.RewardsService;
import repository.ConnectivityRepository;
import repository.NotificationRepository;
import repository.SessionRepository;
import crypto.AuthRepository;
import resources.ResourceProvider;
import validation.EmailValidator;
import validation.PasswordValidator;
import validation.PatternValidator;
import db.AccountViewModel;
import db.SettingsFormViewModel;

public final class MainDefinitions extends Lambda implements Function2 {
    /**
     * Selector read on each invoke: 0 to 28 map to fixed branches, and any other value, including
     * negatives, reaches the default.
     */
    public final int type;

    /**
     * size is passed to Lambda as the arity; it does not affect which object invoke returns.
     */
    public MainDefinitions(int size, int type) {
        super(size);
        this.type = type;
    }

    /**
     * A wrong argument type fails its cast with ClassCastException; a null passes the cast and
     * then fails checkNotNullParameter, whose message names the receiver $this$factory for
     * selectors 0 to 2 and $this$viewModel for the rest.
     */
    @Override
    public final Object invoke(Object scope, Object parametersHolder) {
        // Each branch declares its own locals, so branches share no state and exactly one runs per
        // call.
        switch (type) {
            // The case labels run densely from 0 to 28, so adding a branch at 29 would take that
            // value away from the default and change what an instance built with 29 returns.
            case 0:
                Scope factory = (Scope) scope;
                ParametersHolder it = (ParametersHolder) parametersHolder;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                // Selectors 0 to 2 ignore the scope entirely, yet a fresh validator is still
                // returned on every call.
                return new PasswordValidator();
            case 1:
                Scope factory2 = (Scope) scope;
                ParametersHolder it2 = (ParametersHolder) parametersHolder;
                Intrinsics.checkNotNullParameter(factory2, "$this$factory");
                Intrinsics.checkNotNullParameter(it2, "it");
                return new EmailValidator();
            case 2:
                Scope factory3 = (Scope) scope;
                ParametersHolder it3 = (ParametersHolder) parametersHolder;
                Intrinsics.checkNotNullParameter(factory3, "$this$factory");
                Intrinsics.checkNotNullParameter(it3, "it");
                return new PatternValidator();
            case 3:
                Scope viewModel = (Scope) scope;
                ParametersHolder it4 = (ParametersHolder) parametersHolder;
                Intrinsics.checkNotNullParameter(viewModel, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it4, "it");
                // PrintRepository is resolved before ResourceProvider; if the first lookup throws,
                // the second is never attempted and no view model is built.
                return new EditorViewModel((PrintRepository)viewModel.get(null, Reflection.getOrCreateKotlinClass(PrintRepository.class), null), (ResourceProvider)viewModel.get(null, Reflection.getOrCreateKotlinClass(ResourceProvider.class), null));
            case 4:
                Scope viewModel2 = (Scope) scope;
                ParametersHolder it5 = (ParametersHolder) parametersHolder;
                Intrinsics.checkNotNullParameter(viewModel2, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it5, "it");
                return new ImageStitchViewModel((BitmapTransformer)viewModel2.get(null, Reflection.getOrCreateKotlinClass(BitmapTransformer.class), null), (BitmapResizer)viewModel2.get(null, Reflection.getOrCreateKotlinClass(BitmapResizer.class), null));
            case 5:
                Scope viewModel3 = (Scope) scope;
                ParametersHolder it6 = (ParametersHolder) parametersHolder;
                Intrinsics.checkNotNullParameter(viewModel3, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it6, "it");
                // Selectors 3 and 5 both request PrintRepository; which instance each receives is
                // decided by the scope, not here.
                return new ProgressViewModel((PrintRepository)viewModel3.get(null, Reflection.getOrCreateKotlinClass(PrintRepository.class), null));
            case 6:
                Scope viewModel4 = (Scope) scope;
                ParametersHolder it7 = (ParametersHolder) parametersHolder;
                Intrinsics.checkNotNullParameter(viewModel4, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it7, "it");
                // StateViewModel takes no dependencies, so this branch never queries the scope
                // beyond the null checks.
                return new StateViewModel();
            case 7:
                Scope viewModel5 = (Scope) scope;
                ParametersHolder it8 = (ParametersHolder) parametersHolder;
                Intrinsics.checkNotNullParameter(viewModel5, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it8, "it");
                // RewardsService is also resolved by selectors 9 and 20, each time through the
                // scope of that call.
                return new RewardsViewModel((RewardsService)viewModel5.get(null, Reflection.getOrCreateKotlinClass(RewardsService.class), null), (AuthRepository)viewModel5.get(null, Reflection.getOrCreateKotlinClass(AuthRepository.class), null));
            case 8:
                Scope viewModel6 = (Scope) scope;
                ParametersHolder it9 = (ParametersHolder) parametersHolder;
                Intrinsics.checkNotNullParameter(viewModel6, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it9, "it");
                // RewardListViewModel gets no dependencies, even though its neighbours in
                // selectors 7 and 9 need several reward services.
                return new RewardListViewModel();
            case 9:
                Scope viewModel7 = (Scope) scope;
                ParametersHolder it10 = (ParametersHolder) parametersHolder;
                Intrinsics.checkNotNullParameter(viewModel7, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it10, "it");
                // The branch with the most lookups, six, resolved left to right. The Reward comes
                // from whatever the scope holds for that class, not from the ignored
                // ParametersHolder.
                return new RewardDetailViewModel((Reward)viewModel7.get(null, Reflection.getOrCreateKotlinClass(Reward.class), null), (SyncTarget)viewModel7.get(null, Reflection.getOrCreateKotlinClass(SyncTarget.class), null), (RewardsService)viewModel7.get(null, Reflection.getOrCreateKotlinClass(RewardsService.class), null), (AuthRepository)viewModel7.get(null, Reflection.getOrCreateKotlinClass(AuthRepository.class), null), (ResourceProvider)viewModel7.get(null, Reflection.getOrCreateKotlinClass(ResourceProvider.class), null), (ConnectivityRepository)viewModel7.get(null, Reflection.getOrCreateKotlinClass(ConnectivityRepository.class), null));
            case 10:
                Scope viewModel8 = (Scope) scope;
                ParametersHolder it11 = (ParametersHolder) parametersHolder;
                Intrinsics.checkNotNullParameter(viewModel8, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it11, "it");
                // SearchViewModel pairs CatalogRepository with ItemMapper; the same two appear,
                // after a Reward, in selectors 11 and 12.
                return new SearchViewModel((CatalogRepository)viewModel8.get(null, Reflection.getOrCreateKotlinClass(CatalogRepository.class), null), (ItemMapper)viewModel8.get(null, Reflection.getOrCreateKotlinClass(ItemMapper.class), null));
            case 11:
                Scope viewModel9 = (Scope) scope;
                ParametersHolder it12 = (ParametersHolder) parametersHolder;
                Intrinsics.checkNotNullParameter(viewModel9, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it12, "it");
                // As in selector 9, the Reward is taken from the scope, not from the parameter
                // holder.
                return new RedemptionDetailViewModel((Reward)viewModel9.get(null, Reflection.getOrCreateKotlinClass(Reward.class), null), (CatalogRepository)viewModel9.get(null, Reflection.getOrCreateKotlinClass(CatalogRepository.class), null), (ItemMapper)viewModel9.get(null, Reflection.getOrCreateKotlinClass(ItemMapper.class), null));
            case 12:
                Scope viewModel10 = (Scope) scope;
                ParametersHolder it13 = (ParametersHolder) parametersHolder;
                Intrinsics.checkNotNullParameter(viewModel10, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it13, "it");
                // Selectors 11 and 12 request identical dependencies in identical order and differ
                // only in the view model class built.
                return new RedemptionSummaryViewModel((Reward)viewModel10.get(null, Reflection.getOrCreateKotlinClass(Reward.class), null), (CatalogRepository)viewModel10.get(null, Reflection.getOrCreateKotlinClass(CatalogRepository.class), null), (ItemMapper)viewModel10.get(null, Reflection.getOrCreateKotlinClass(ItemMapper.class), null));
            case 13:
                Scope viewModel11 = (Scope) scope;
                ParametersHolder it14 = (ParametersHolder) parametersHolder;
                Intrinsics.checkNotNullParameter(viewModel11, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it14, "it");
                // Five lookups, second only to selector 9; NotificationRepository is requested in
                // this branch and nowhere else.
                return new SessionViewModel((SyncTarget)viewModel11.get(null, Reflection.getOrCreateKotlinClass(SyncTarget.class), null), (AuthRepository)viewModel11.get(null, Reflection.getOrCreateKotlinClass(AuthRepository.class), null), (PreferencesStore)viewModel11.get(null, Reflection.getOrCreateKotlinClass(PreferencesStore.class), null), (ResourceProvider)viewModel11.get(null, Reflection.getOrCreateKotlinClass(ResourceProvider.class), null), (NotificationRepository)viewModel11.get(null, Reflection.getOrCreateKotlinClass(NotificationRepository.class), null));
            case 14:
                Scope viewModel12 = (Scope) scope;
                ParametersHolder it15 = (ParametersHolder) parametersHolder;
                Intrinsics.checkNotNullParameter(viewModel12, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it15, "it");
                // SessionStore is requested only here.
                return new SessionStateViewModel((SessionStore)viewModel12.get(null, Reflection.getOrCreateKotlinClass(SessionStore.class), null));
            case 15:
                Scope viewModel13 = (Scope) scope;
                ParametersHolder it16 = (ParametersHolder) parametersHolder;
                Intrinsics.checkNotNullParameter(viewModel13, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it16, "it");
                // ConfigRepository is requested only here; the other three lookups also occur in
                // other branches.
                return new ProfileEditViewModel((ResourceProvider)viewModel13.get(null, Reflection.getOrCreateKotlinClass(ResourceProvider.class), null), (ConfigRepository)viewModel13.get(null, Reflection.getOrCreateKotlinClass(ConfigRepository.class), null), (SyncTarget)viewModel13.get(null, Reflection.getOrCreateKotlinClass(SyncTarget.class), null), (AuthRepository)viewModel13.get(null, Reflection.getOrCreateKotlinClass(AuthRepository.class), null));
            case 16:
                Scope viewModel14 = (Scope) scope;
                ParametersHolder it17 = (ParametersHolder) parametersHolder;
                Intrinsics.checkNotNullParameter(viewModel14, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it17, "it");
                // ImportDataSource also feeds selector 17; here it is the only dependency.
                return new ImportViewModel((ImportDataSource)viewModel14.get(null, Reflection.getOrCreateKotlinClass(ImportDataSource.class), null));
            case 17:
                Scope viewModel15 = (Scope) scope;
                ParametersHolder it18 = (ParametersHolder) parametersHolder;
                Intrinsics.checkNotNullParameter(viewModel15, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it18, "it");
                // The first argument is an Integer taken from the scope, cast to Number and
                // unboxed with intValue. If the scope returns 7, the view model receives the int
                // 7; a null result throws NullPointerException at intValue.
                return new HappeningsViewModel(((Number)viewModel15.get(null, Reflection.getOrCreateKotlinClass(Integer.class), null)).intValue(), (ImportDataSource)viewModel15.get(null, Reflection.getOrCreateKotlinClass(ImportDataSource.class), null), (ResourceProvider)viewModel15.get(null, Reflection.getOrCreateKotlinClass(ResourceProvider.class), null), (ConnectivityRepository)viewModel15.get(null, Reflection.getOrCreateKotlinClass(ConnectivityRepository.class), null));
            case 18:
                Scope viewModel16 = (Scope) scope;
                ParametersHolder it19 = (ParametersHolder) parametersHolder;
                Intrinsics.checkNotNullParameter(viewModel16, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it19, "it");
                // Four lookups mixing catalog, session and auth dependencies; SessionRepository is
                // also requested by SettingsViewModel in ExtraDefinitions.
                return new ParkingViewModel((ItemMapper)viewModel16.get(null, Reflection.getOrCreateKotlinClass(ItemMapper.class), null), (CatalogRepository)viewModel16.get(null, Reflection.getOrCreateKotlinClass(CatalogRepository.class), null), (SessionRepository)viewModel16.get(null, Reflection.getOrCreateKotlinClass(SessionRepository.class), null), (AuthRepository)viewModel16.get(null, Reflection.getOrCreateKotlinClass(AuthRepository.class), null));
            case 19:
                Scope viewModel17 = (Scope) scope;
                ParametersHolder it20 = (ParametersHolder) parametersHolder;
                Intrinsics.checkNotNullParameter(viewModel17, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it20, "it");
                // ResourceProvider is resolved before ItemMapper here, the reverse of the
                // ItemMapper-first order in selectors 18 and 20; each order follows its
                // constructor.
                return new AccountViewModel((ResourceProvider)viewModel17.get(null, Reflection.getOrCreateKotlinClass(ResourceProvider.class), null), (ItemMapper)viewModel17.get(null, Reflection.getOrCreateKotlinClass(ItemMapper.class), null));
            case 20:
                Scope viewModel18 = (Scope) scope;
                ParametersHolder it21 = (ParametersHolder) parametersHolder;
                Intrinsics.checkNotNullParameter(viewModel18, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it21, "it");
                // SettingsFormViewModel reuses the RewardsService and AuthRepository pair from
                // selector 7, with ItemMapper resolved first.
                return new SettingsFormViewModel((ItemMapper)viewModel18.get(null, Reflection.getOrCreateKotlinClass(ItemMapper.class), null), (RewardsService)viewModel18.get(null, Reflection.getOrCreateKotlinClass(RewardsService.class), null), (AuthRepository)viewModel18.get(null, Reflection.getOrCreateKotlinClass(AuthRepository.class), null));
            case 21:
                Scope viewModel19 = (Scope) scope;
                ParametersHolder it22 = (ParametersHolder) parametersHolder;
                Intrinsics.checkNotNullParameter(viewModel19, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it22, "it");
                // ShopDataSource backs both ServiceViewModel here and StoreDetailViewModel in
                // selector 23.
                return new ServiceViewModel((ShopDataSource)viewModel19.get(null, Reflection.getOrCreateKotlinClass(ShopDataSource.class), null));
            case 22:
                Scope viewModel20 = (Scope) scope;
                ParametersHolder it23 = (ParametersHolder) parametersHolder;
                Intrinsics.checkNotNullParameter(viewModel20, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it23, "it");
                // HappeningListViewModel, unlike HappeningsViewModel in selector 17, needs nothing
                // from the scope.
                return new HappeningListViewModel();
            case 23:
                Scope viewModel21 = (Scope) scope;
                ParametersHolder it24 = (ParametersHolder) parametersHolder;
                Intrinsics.checkNotNullParameter(viewModel21, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it24, "it");
                // ConnectivityRepository appears in selectors 9, 17, 23 and 28; each call asks the
                // scope it was given again.
                return new StoreDetailViewModel((ShopDataSource)viewModel21.get(null, Reflection.getOrCreateKotlinClass(ShopDataSource.class), null), (ConnectivityRepository)viewModel21.get(null, Reflection.getOrCreateKotlinClass(ConnectivityRepository.class), null));
            case 24:
                Scope viewModel22 = (Scope) scope;
                ParametersHolder it25 = (ParametersHolder) parametersHolder;
                Intrinsics.checkNotNullParameter(viewModel22, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it25, "it");
                // EventSource is requested only here.
                return new EventViewModel((EventSource)viewModel22.get(null, Reflection.getOrCreateKotlinClass(EventSource.class), null));
            case 25:
                Scope viewModel23 = (Scope) scope;
                ParametersHolder it26 = (ParametersHolder) parametersHolder;
                Intrinsics.checkNotNullParameter(viewModel23, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it26, "it");
                // Selectors 25 to 28 and the default all begin by resolving RewardRepository, so a
                // failing lookup for it breaks every one of these view models.
                return new PreferencesViewModel((RewardRepository)viewModel23.get(null, Reflection.getOrCreateKotlinClass(RewardRepository.class), null));
            case 26:
                Scope viewModel24 = (Scope) scope;
                ParametersHolder it27 = (ParametersHolder) parametersHolder;
                Intrinsics.checkNotNullParameter(viewModel24, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it27, "it");
                // RewardSortViewModel adds AuthRepository and ResourceProvider;
                // RedeemSortViewModel in the next branch drops the AuthRepository.
                return new RewardSortViewModel((RewardRepository)viewModel24.get(null, Reflection.getOrCreateKotlinClass(RewardRepository.class), null), (AuthRepository)viewModel24.get(null, Reflection.getOrCreateKotlinClass(AuthRepository.class), null), (ResourceProvider)viewModel24.get(null, Reflection.getOrCreateKotlinClass(ResourceProvider.class), null));
            case 27:
                Scope viewModel25 = (Scope) scope;
                ParametersHolder it28 = (ParametersHolder) parametersHolder;
                Intrinsics.checkNotNullParameter(viewModel25, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it28, "it");
                return new RedeemSortViewModel((RewardRepository)viewModel25.get(null, Reflection.getOrCreateKotlinClass(RewardRepository.class), null), (ResourceProvider)viewModel25.get(null, Reflection.getOrCreateKotlinClass(ResourceProvider.class), null));
            case 28:
                Scope viewModel26 = (Scope) scope;
                ParametersHolder it29 = (ParametersHolder) parametersHolder;
                Intrinsics.checkNotNullParameter(viewModel26, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it29, "it");
                // Among the RewardRepository branches, this is the only one that also resolves
                // ConnectivityRepository.
                return new CouponListViewModel((RewardRepository)viewModel26.get(null, Reflection.getOrCreateKotlinClass(RewardRepository.class), null), (ConnectivityRepository)viewModel26.get(null, Reflection.getOrCreateKotlinClass(ConnectivityRepository.class), null));
            // Reached for 29 and every value outside 0 to 28, so an out-of-range selector builds a
            // RewardFeedViewModel instead of throwing.
            default:
                Scope viewModel27 = (Scope) scope;
                ParametersHolder it30 = (ParametersHolder) parametersHolder;
                Intrinsics.checkNotNullParameter(viewModel27, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it30, "it");
                return new RewardFeedViewModel((RewardRepository)viewModel27.get(null, Reflection.getOrCreateKotlinClass(RewardRepository.class), null));
        }
    }
}
