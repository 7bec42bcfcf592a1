/*
 * Supplies the object factories for a Koin dependency graph through one function class whose
 * behaviour is picked by an integer index. Each instance is a two-argument function that takes the
 * resolving Scope and the caller's ParametersHolder. invoke switches on the index and null-checks
 * both arguments. It then builds an object from dependencies fetched with Scope.get, sometimes
 * narrowed by a StringQualifier, or from values the caller passed, read by position. The static
 * fields are preset instances for indexes 0 through 17, and nothing is cached in this class.
 */
package app.di2;

import android.app.Application;
import android.content.Context;

import androidx.fragment.app.E_2;
import androidx.fragment.app.FragmentActivity;

import api.ApiService;
import crypto.AuthRepository;
import authsupport.AuthSupportViewModel;
import app.biometric.binding.ActivityAuthenticator;
import app.biometric.binding.FragmentAuthenticator;
import client.ClientSession;
import app.continuation.ConfigRepository;
import app.data.coroutine.RemoteDataSource;
import db.DatabaseViewModel;
import handler.ApiHandler;
import app.api.ApiHeaderProvider;
import app.inbox2.InboxRepository;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import login.BioAuthViewModel;
import login.LoginAuthViewModel;
import app.auth.ui2.PasswordSettingsViewModel;
import app.sync.FirstViewModel;
import app.sync.MultiStateViewModel;
import app.sync.SecondViewModel;
import app.oauth.AuthResultMapper;
import app.oauth.WeChatSdkInitializer;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.scope.Scope;
import app.biometric2.PasswordViewModel;
import preferences.PreferencesStore;
import app.continuation2.ProfileRepository;
import repository.NotificationRepository;
import repository.PhoneRepository;
import repository.SessionRepository;
import resources.ResourceProvider;
import response.ApiResponseHandler;
import app.auth2.SocialLoginService;
import app.nav.ServiceStatus;
import app.support.ActivationManager;
import app.support.ContextHolder;
import app.support.DialogManager;
import app.support.KeyStoreHelper;
import app.contact.SyncTarget;
import verification.AuthViewModel;
import app.auth.ui.AuthViewModelDefault;
import app.auth.ui.BaseAuthViewModel;
import app.viewmodel.AccountViewModel;
import app.viewmodel.ParkingViewModel;
import viewmodel.PhoneViewModel;
import app.viewmodel.ProfileViewModel;

import com.weldavik.app.model.enums.VerificationType;

import java.util.UUID;

/**
 * Extending Kotlin's Lambda lets instances act as Kotlin function values that Koin can hold as
 * definitions. One class carries every definition body, and index picks which body runs.
 */
public final class KoinDefinitions extends Lambda<Object> implements Function2<Scope, ParametersHolder, Object> {
    /**
     * Each invoke with index 0 builds a new ClientSession; any reuse comes from how the caller
     * registers this function with Koin.
     */
    public static final KoinDefinitions clientSingletonProvider = new KoinDefinitions(2, 0);
    /**
     * Indexes 1 and 2 return fixed string constants without reading the scope or the parameters.
     */
    public static final KoinDefinitions stringConstantProvider = new KoinDefinitions(2, 1);
    public static final KoinDefinitions constantIdProvider = new KoinDefinitions(2, 2);
    /**
     * Index 3 builds a RemoteDataSource from two qualified scope lookups.
     */
    public static final KoinDefinitions remoteDataSourceProvider = new KoinDefinitions(2, 3);
    /**
     * Indexes 4 to 7 build view models from scope lookups only; indexes 8 to 17 also read values
     * the caller passes.
     */
    public static final KoinDefinitions profileViewModelProvider = new KoinDefinitions(2, 4);
    public static final KoinDefinitions firstViewModelProvider = new KoinDefinitions(2, 5);
    public static final KoinDefinitions secondViewModelProvider = new KoinDefinitions(2, 6);
    public static final KoinDefinitions multiStateViewModelProvider = new KoinDefinitions(2, 7);
    public static final KoinDefinitions accountViewModelProvider = new KoinDefinitions(2, 8);
    public static final KoinDefinitions databaseViewModelProvider = new KoinDefinitions(2, 9);
    public static final KoinDefinitions phoneViewModelProvider = new KoinDefinitions(2, 10);
    public static final KoinDefinitions passwordViewModelProvider = new KoinDefinitions(2, 11);
    public static final KoinDefinitions registerMobileViewModelProvider = new KoinDefinitions(2, 12);
    public static final KoinDefinitions authViewModelProvider = new KoinDefinitions(2, 13);
    public static final KoinDefinitions authSupportViewModelProvider = new KoinDefinitions(2, 14);
    public static final KoinDefinitions bioAuthViewModelProvider = new KoinDefinitions(2, 15);
    public static final KoinDefinitions loginAuthViewModelProvider = new KoinDefinitions(2, 16);
    public static final KoinDefinitions passwordSettingsViewModelProvider = new KoinDefinitions(2, 17);
    /**
     * Chooses the branch in invoke. It is final and set once, so a given instance always produces
     * the same kind of object.
     */
    public final int index;

    /**
     * Every static field passes arity 2, matching the two parameters of Function2.
     */
    public KoinDefinitions(int arity, int index) {
        super(arity);
        this.index = index;
    }

    /**
     * Koin calls this with the scope resolving the definition and the parameters given at the
     * injection site. A null for either argument throws from checkNotNullParameter before anything
     * is built. Scope.get looks up a dependency by Kotlin class, optional qualifier and no extra
     * parameters, and throws if Koin has no matching definition.
     */
    @Override
    public final Object invoke(Scope single, ParametersHolder it) {
        // Any index outside 0 to 28, including a negative one, falls to the default branch.
        switch (this.index) {
            case 0:
                // The label strings only name the argument in the exception message; they do not
                // change which object is returned.
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                return new ClientSession();
            case 1:
                Intrinsics.checkNotNullParameter(single, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                return "YOUR_APP_SECRET";
            case 2:
                Intrinsics.checkNotNullParameter(single, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                return "YOUR_SECRET_KEY";
            case 3:
                Intrinsics.checkNotNullParameter(single, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                // Both dependencies are fetched under named qualifiers, so unqualified ApiService
                // or ApiHandler definitions are not used here. Each qualifier must match the
                // registered name exactly.
                return new RemoteDataSource((ApiService) single.get(Reflection.getOrCreateKotlinClass(ApiService.class), new StringQualifier("api.wehcat"), null), (ApiHandler) single.get(Reflection.getOrCreateKotlinClass(ApiHandler.class), new StringQualifier("handler.wehcat"), null));
            case 4:
                Intrinsics.checkNotNullParameter(single, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                // The two InboxRepository arguments are separate definitions chosen by the
                // qualifiers inbox.personal and inbox.promotional, passed in that order. Swapping
                // the qualifiers would swap which repository each constructor slot receives.
                return new ProfileViewModel((AuthRepository) single.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null), (InboxRepository) single.get(Reflection.getOrCreateKotlinClass(InboxRepository.class), new StringQualifier("inbox.personal"), null), (InboxRepository) single.get(Reflection.getOrCreateKotlinClass(InboxRepository.class), new StringQualifier("inbox.promotional"), null), (NotificationRepository) single.get(Reflection.getOrCreateKotlinClass(NotificationRepository.class), null, null));
            case 5:
                Intrinsics.checkNotNullParameter(single, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                // The personal inbox goes in here and in case 7, the promotional one in case 6.
                // Both view models therefore get whatever Koin resolves for the same qualifier.
                return new FirstViewModel((InboxRepository) single.get(Reflection.getOrCreateKotlinClass(InboxRepository.class), new StringQualifier("inbox.personal"), null));
            case 6:
                Intrinsics.checkNotNullParameter(single, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                return new SecondViewModel((InboxRepository) single.get(Reflection.getOrCreateKotlinClass(InboxRepository.class), new StringQualifier("inbox.promotional"), null));
            case 7:
                Intrinsics.checkNotNullParameter(single, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "it");
                return new MultiStateViewModel((InboxRepository) single.get(Reflection.getOrCreateKotlinClass(InboxRepository.class), new StringQualifier("inbox.personal"), null));
            case 8:
                Intrinsics.checkNotNullParameter(single, "$this$viewModel");
                // From here the caller must pass parameters when injecting. elementAt(0, ...)
                // reads the first one and casts it, so a call with no parameters, or with a first
                // parameter of another type, fails at this point.
                Intrinsics.checkNotNullParameter(it, "<name for destructuring parameter 0>");
                // The SocialLoginService comes from the caller at position 0; the other four
                // arguments come from the scope.
                return new AccountViewModel((SocialLoginService) it.elementAt(0, Reflection.getOrCreateKotlinClass(SocialLoginService.class)), (ConfigRepository) single.get(Reflection.getOrCreateKotlinClass(ConfigRepository.class), null, null), (SyncTarget) single.get(Reflection.getOrCreateKotlinClass(SyncTarget.class), null, null), (AuthRepository) single.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null), (SessionRepository) single.get(Reflection.getOrCreateKotlinClass(SessionRepository.class), null, null));
            case 9:
                Intrinsics.checkNotNullParameter(single, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "<name for destructuring parameter 0>");
                // The only argument is the caller's first parameter; nothing is looked up in the
                // scope.
                return new DatabaseViewModel((ParkingViewModel) it.elementAt(0, Reflection.getOrCreateKotlinClass(ParkingViewModel.class)));
            case 10:
                Intrinsics.checkNotNullParameter(single, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "<name for destructuring parameter 0>");
                // The caller supplies the PhoneRepository at position 0; ConfigRepository,
                // AuthRepository, PreferencesStore and ResourceProvider are resolved from the
                // scope in that order.
                return new PhoneViewModel((PhoneRepository) it.elementAt(0, Reflection.getOrCreateKotlinClass(PhoneRepository.class)), (ConfigRepository) single.get(Reflection.getOrCreateKotlinClass(ConfigRepository.class), null, null), (AuthRepository) single.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null), (PreferencesStore) single.get(Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, null), (ResourceProvider) single.get(Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, null));
            case 11: {
                Intrinsics.checkNotNullParameter(single, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "<name for destructuring parameter 0>");
                // The caller must supply a PhoneRepository at index 0 and an Integer at index 1.
                // For example, parameters (repo, 3) give integer 3, which is passed last to the
                // constructor after the four scope dependencies.
                PhoneRepository phoneRepository = (PhoneRepository) it.elementAt(0, Reflection.getOrCreateKotlinClass(PhoneRepository.class));
                Integer integer = (Integer) it.elementAt(1, Reflection.getOrCreateKotlinClass(Integer.class));
                return new PasswordViewModel((ProfileRepository) single.get(Reflection.getOrCreateKotlinClass(ProfileRepository.class), null, null), (ResourceProvider) single.get(Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, null), (PreferencesStore) single.get(Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, null), (AuthRepository) single.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null), phoneRepository, integer);
            }
            case 12: {
                Intrinsics.checkNotNullParameter(single, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "<name for destructuring parameter 0>");
                // The caller's SocialLoginService is read first. The explicit null check comes
                // after the three scope lookups, so a null first parameter is rejected only once
                // those have resolved.
                SocialLoginService authRepository = (SocialLoginService) it.elementAt(0, Reflection.getOrCreateKotlinClass(SocialLoginService.class));
                ResourceProvider resourceProvider = (ResourceProvider) single.get(Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, null);
                PreferencesStore preferencesStore = (PreferencesStore) single.get(Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, null);
                SessionRepository sessionRepository = (SessionRepository) single.get(Reflection.getOrCreateKotlinClass(SessionRepository.class), null, null);
                Intrinsics.checkNotNullParameter(authRepository, "authRepository");
                // Typed as BaseAuthViewModel so that verificationType is reached through the base
                // type; the concrete class here is AuthViewModelDefault.
                BaseAuthViewModel viewModel = new AuthViewModelDefault(authRepository, resourceProvider, preferencesStore, sessionRepository);
                // This definition serves the mobile registration flow
                viewModel.verificationType.setValue(VerificationType.REGISTER_MOBILE);
                // The verification type is already set when the caller receives the instance.
                return viewModel;
            }
            case 13:
                Intrinsics.checkNotNullParameter(single, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "<name for destructuring parameter 0>");
                // The caller passes the SocialLoginService at position 0; SyncTarget and
                // ResourceProvider come from the scope.
                return new AuthViewModel((SocialLoginService) it.elementAt(0, Reflection.getOrCreateKotlinClass(SocialLoginService.class)), (SyncTarget) single.get(Reflection.getOrCreateKotlinClass(SyncTarget.class), null, null), (ResourceProvider) single.get(Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, null));
            case 14:
                Intrinsics.checkNotNullParameter(single, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "<name for destructuring parameter 0>");
                // The caller passes the SocialLoginService at position 0; ResourceProvider and
                // PreferencesStore come from the scope.
                return new AuthSupportViewModel((SocialLoginService) it.elementAt(0, Reflection.getOrCreateKotlinClass(SocialLoginService.class)), (ResourceProvider) single.get(Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, null), (PreferencesStore) single.get(Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, null));
            case 15:
                Intrinsics.checkNotNullParameter(single, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "<name for destructuring parameter 0>");
                // Two positional parameters: the SocialLoginService at index 0 and the
                // PhoneRepository at index 1. Passing them in the other order fails the cast
                // inside elementAt.
                return new BioAuthViewModel((SocialLoginService) it.elementAt(0, Reflection.getOrCreateKotlinClass(SocialLoginService.class)), (PhoneRepository) it.elementAt(1, Reflection.getOrCreateKotlinClass(PhoneRepository.class)), (ResourceProvider) single.get(Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, null), (PreferencesStore) single.get(Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, null), (SessionRepository) single.get(Reflection.getOrCreateKotlinClass(SessionRepository.class), null, null));
            case 16: {
                Intrinsics.checkNotNullParameter(single, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "<name for destructuring parameter 0>");
                // Builds the same way as case 12 but with LoginAuthViewModel and the LOGIN type. A
                // change to the BaseAuthViewModel constructor has to be made in both cases.
                SocialLoginService authRepository = (SocialLoginService) it.elementAt(0, Reflection.getOrCreateKotlinClass(SocialLoginService.class));
                ResourceProvider resourceProvider = (ResourceProvider) single.get(Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, null);
                PreferencesStore preferencesStore = (PreferencesStore) single.get(Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, null);
                SessionRepository sessionRepository = (SessionRepository) single.get(Reflection.getOrCreateKotlinClass(SessionRepository.class), null, null);
                Intrinsics.checkNotNullParameter(authRepository, "authRepository");
                BaseAuthViewModel viewModel = new LoginAuthViewModel(authRepository, resourceProvider, preferencesStore, sessionRepository);
                // This definition serves the login flow
                viewModel.verificationType.setValue(VerificationType.LOGIN);
                return viewModel;
            }
            case 17:
                Intrinsics.checkNotNullParameter(single, "$this$viewModel");
                Intrinsics.checkNotNullParameter(it, "<name for destructuring parameter 0>");
                // The caller's SocialLoginService is first; the remaining four arguments come from
                // the scope in the order shown.
                return new PasswordSettingsViewModel((SocialLoginService) it.elementAt(0, Reflection.getOrCreateKotlinClass(SocialLoginService.class)), (ConfigRepository) single.get(Reflection.getOrCreateKotlinClass(ConfigRepository.class), null, null), (ResourceProvider) single.get(Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, null), (PreferencesStore) single.get(Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, null), (AuthRepository) single.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null));
            // Cases 18 onward have no preset static field and run only for instances built with
            // those indexes through the public constructor.
            case 18:
                Intrinsics.checkNotNullParameter(single, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                // KeyStoreHelper takes no dependencies, so neither the scope nor the parameters
                // are used.
                return new KeyStoreHelper();
            case 19: {
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Builds the session, sets its data store state to ServiceStatus.NORMAL, and makes
                // sure an app unique id has been written before returning it.
                UserSession userSession = new UserSession();
                userSession.setDataStore(ServiceStatus.NORMAL);
                // Assign a unique app id on first run
                if (userSession.getAppUniqueId().length() == 0) {
                    // The id is read through getAppUniqueId but written through
                    // AppPreferences.appUniqueIdPreference, not through a setter on userSession.
                    String uid = UUID.randomUUID().toString();
                    Intrinsics.checkNotNullExpressionValue(uid, "toString(...)");
                    
                    // The same getter is checked again after the first UUID is made. If it still
                    // returns an empty string, a second UUID is generated and stored; otherwise
                    // the first UUID, uid, is stored.
                    if (userSession.getAppUniqueId().length() == 0) {
                        String newUid = UUID.randomUUID().toString();
                        Intrinsics.checkNotNullExpressionValue(newUid, "toString(...)");
                        AppPreferences preferences = AppPreferences.INSTANCE;
                        // $$delegatedProperties[0] is passed as the property metadata that
                        // Kotlin's delegated-property setValue takes along with the owner and the
                        // new value.
                        AppPreferences.appUniqueIdPreference.setValue(preferences, newUid, AppPreferences.$$delegatedProperties[0]);
                    } else {
                        AppPreferences preferences = AppPreferences.INSTANCE;
                        AppPreferences.appUniqueIdPreference.setValue(preferences, uid, AppPreferences.$$delegatedProperties[0]);
                    }
                }
                // Pending items start as Kotlin's shared empty list each time this case runs.
                userSession.setPendingItems(EmptyList.INSTANCE);
                return userSession;
            }
            case 20:
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // LocaleManager needs a Context from the scope, so a scope without a Context
                // definition makes get throw.
                return new LocaleManager((Context) single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
            case 21:
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // ApiHeaderProvider receives the Application, PreferencesStore and
                // ResourceProvider from the scope, in that order.
                return new ApiHeaderProvider((Application) single.get(Reflection.getOrCreateKotlinClass(Application.class), null, null), (PreferencesStore) single.get(Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, null), (ResourceProvider) single.get(Reflection.getOrCreateKotlinClass(ResourceProvider.class), null, null));
            case 22:
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Only the Application is needed from the scope.
                return new WeChatSdkInitializer((Application) single.get(Reflection.getOrCreateKotlinClass(Application.class), null, null));
            case 23:
                Intrinsics.checkNotNullParameter(single, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                // A FragmentActivity is resolved from the scope, so this works only where such a
                // definition can be reached; otherwise get throws.
                return new ActivityAuthenticator((FragmentActivity) single.get(Reflection.getOrCreateKotlinClass(FragmentActivity.class), null, null));
            case 24:
                Intrinsics.checkNotNullParameter(single, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                // The argument is resolved by the E_2 class. As in case 23, a scope without that
                // definition makes get throw.
                return new FragmentAuthenticator((E_2) single.get(Reflection.getOrCreateKotlinClass(E_2.class), null, null));
            case 25:
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // ApiResponseHandler and AuthResultMapper, in the next case, are built with no
                // dependencies.
                return new ApiResponseHandler();
            case 26:
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                return new AuthResultMapper();
            case 27:
                Intrinsics.checkNotNullParameter(single, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                // ContextHolder wraps the Context resolved from the scope.
                return new ContextHolder((Context) single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
            case 28:
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // ActivationManager takes only the PreferencesStore from the scope.
                return new ActivationManager((PreferencesStore) single.get(Reflection.getOrCreateKotlinClass(PreferencesStore.class), null, null));
            // Index 29, and any other index without a case, builds a DialogManager with no
            // dependencies.
            default:
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                return new DialogManager();
        }
    }
}
