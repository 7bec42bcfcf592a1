/*
 * Turns a numeric kind into a newly built dependency object. Each ModuleDefinitions instance is
 * fixed to one kind when it is constructed, and each call to invoke receives a Scope and a
 * ParametersHolder, switches on that kind and returns a fresh instance of the matching class. Any
 * collaborators are requested from the passed scope by class, so what each object receives depends
 * entirely on what that scope hands back for Context, ApiService, ApiClient and the other types
 * asked for. The ParametersHolder is checked for null but never read, so nothing passed through it
 * reaches any constructor.
 */
package app.di2;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import app.memory.CacheHolder;
import app.memory.CacheModule;
import app.palette.ColorPalette;
import app.continuation.AuthRepository;
import app.coroutines.CoroutineUseCase;
import app.coroutine2.ShopRemoteRepository;
import app.product.ProductRepository;
import app.continuation2.CoroutineSteps;
import app.contact.ContactSyncer;
import app.auth2.SocialLoginRepository;
import app.inbox2.InboxUseCase;
import app.coroutine.CoroutineDispatcherHolder;
import app.answer.AnswerRepository;
import app.api2.ReceiptRepositoryImpl;
import app.chat.ChatRepository;
import app.chat.ChatService;
import app.session.SessionUseCase;
import app.inbox2.InboxRepositoryImpl;
import app.form.FormSaver;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function2;
import scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import resources.ResourceProvider;
import crypto.CipherProvider;
import crypto.CryptoProvider;
import crypto.KeyProvider;
import settings.ImageConfig;
import settings.PreferencesStore;
import client.ApiClient;
import service.ApiService;
import app.core.BiometricAuthenticator;
import app.core.QrBitmapEncoder;
import app.core.AnalyticsTracker;
import app.core.NetworkMonitor;
import app.core.NoOpListener;
import app.wechat.WeChatManager;
import app.notify.NotificationController;
import account.SessionRepository;
import navigation.ActivityNavigator;
import validation.PhoneNumberChecker;
import validation.NoopValidator;

/* Builds the dependency selected by kind for the single and factory definitions. */
public final class ModuleDefinitions extends Lambda implements Function2 {
    /**
     * Selects the branch of invoke; it is final, so one instance always builds the same class.
     * Values 0 to 28 each have their own case, and every other value, negative ones included,
     * reaches the default branch.
     */
    public final int kind;

    /**
     * The arity is passed straight to Lambda while i becomes kind; the two are independent, so a
     * caller must pass the arity that matches how the instance will be invoked (two arguments
     * here) and a kind that picks the wanted class.
     */
    public ModuleDefinitions(int arity, int i) {
        super(arity);
        this.kind = i;
    }

    /**
     * Every branch follows the same steps: cast both arguments, null-check them, then construct. A
     * first argument that is not a Scope, or a second that is not a ParametersHolder, fails at the
     * cast with a ClassCastException before any null check or construction happens.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The branches differ only in the class built, the collaborators requested and the label
        // used in the null-check messages. The single label appears for kinds 0 to 4, 19, 20 and
        // 23 to 27, and the factory label for the rest. The label changes only the text of the
        // failure message, not how the object is built.
        switch (this.kind) {
            // Kind 0 needs nothing from the scope and returns a new CacheHolder on every call, so
            // any sharing of that object has to come from whoever calls invoke.
            case 0:
                Scope single = (Scope) obj;
                ParametersHolder it = (ParametersHolder) obj2;
                // checkNotNullParameter throws as soon as its argument is null, naming the given
                // label, so a null scope or null parameters object stops the call before anything
                // is constructed.
                Intrinsics.checkNotNullParameter(single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                return new CacheHolder();
            case 1:
                Scope single2 = (Scope) obj;
                ParametersHolder it2 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(single2, "$this$single");
                Intrinsics.checkNotNullParameter(it2, "it");
                return new CacheModule();
            case 2:
                Scope single3 = (Scope) obj;
                ParametersHolder it3 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(single3, "$this$single");
                Intrinsics.checkNotNullParameter(it3, "it");
                // The scope is asked for a Context with no qualifier and no parameters; the result
                // is cast without a null check, so whatever the scope returns goes into the
                // constructor as is.
                return new ColorPalette((Context) single3.get(null, Reflection.getOrCreateKotlinClass(Context.class), null));
            case 3:
                Scope single4 = (Scope) obj;
                ParametersHolder it4 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(single4, "$this$single");
                Intrinsics.checkNotNullParameter(it4, "it");
                // AppConstants is built the same way as ColorPalette in kind 2, from the one
                // Context the scope returns.
                return new AppConstants((Context) single4.get(null, Reflection.getOrCreateKotlinClass(Context.class), null));
            case 4:
                Scope single5 = (Scope) obj;
                ParametersHolder it5 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(single5, "$this$single");
                Intrinsics.checkNotNullParameter(it5, "it");
                return new PlatformAuthImpl();
            case 5:
                // Kinds 5 to 9 and 12 to 17 all build their class from an ApiService and an
                // ApiClient taken from the scope, always in that order.
                Scope factory = (Scope) obj;
                ParametersHolder it6 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(factory, "$this$factory");
                Intrinsics.checkNotNullParameter(it6, "it");
                // Java evaluates constructor arguments left to right, so ApiService is requested
                // before ApiClient; if the first request throws, the second is never made and no
                // object is created.
                return new AuthRepository((ApiService) factory.get(null, Reflection.getOrCreateKotlinClass(ApiService.class), null), (ApiClient) factory.get(null, Reflection.getOrCreateKotlinClass(ApiClient.class), null));
            case 6:
                Scope factory2 = (Scope) obj;
                ParametersHolder it7 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(factory2, "$this$factory");
                Intrinsics.checkNotNullParameter(it7, "it");
                return new CoroutineUseCase((ApiService) factory2.get(null, Reflection.getOrCreateKotlinClass(ApiService.class), null), (ApiClient) factory2.get(null, Reflection.getOrCreateKotlinClass(ApiClient.class), null));
            case 7:
                Scope factory3 = (Scope) obj;
                ParametersHolder it8 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(factory3, "$this$factory");
                Intrinsics.checkNotNullParameter(it8, "it");
                return new ShopRemoteRepository((ApiService) factory3.get(null, Reflection.getOrCreateKotlinClass(ApiService.class), null), (ApiClient) factory3.get(null, Reflection.getOrCreateKotlinClass(ApiClient.class), null));
            case 8:
                Scope factory4 = (Scope) obj;
                ParametersHolder it9 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(factory4, "$this$factory");
                Intrinsics.checkNotNullParameter(it9, "it");
                return new ProductRepository((ApiService) factory4.get(null, Reflection.getOrCreateKotlinClass(ApiService.class), null), (ApiClient) factory4.get(null, Reflection.getOrCreateKotlinClass(ApiClient.class), null));
            case 9:
                Scope factory5 = (Scope) obj;
                ParametersHolder it10 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(factory5, "$this$factory");
                Intrinsics.checkNotNullParameter(it10, "it");
                return new CoroutineSteps((ApiService) factory5.get(null, Reflection.getOrCreateKotlinClass(ApiService.class), null), (ApiClient) factory5.get(null, Reflection.getOrCreateKotlinClass(ApiClient.class), null));
            case 10:
                Scope factory6 = (Scope) obj;
                ParametersHolder it11 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(factory6, "$this$factory");
                Intrinsics.checkNotNullParameter(it11, "it");
                // ContactSyncer takes four collaborators, resolved in the order ApiService,
                // ApiClient, KeyProvider, PreferencesStore; a failure to supply any one of them
                // aborts the whole construction.
                return new ContactSyncer((ApiService) factory6.get(null, Reflection.getOrCreateKotlinClass(ApiService.class), null), (ApiClient) factory6.get(null, Reflection.getOrCreateKotlinClass(ApiClient.class), null), (KeyProvider) factory6.get(null, Reflection.getOrCreateKotlinClass(KeyProvider.class), null), (PreferencesStore) factory6.get(null, Reflection.getOrCreateKotlinClass(PreferencesStore.class), null));
            case 11:
                Scope factory7 = (Scope) obj;
                ParametersHolder it12 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(factory7, "$this$factory");
                Intrinsics.checkNotNullParameter(it12, "it");
                // SocialLoginRepository is the only class here that asks the scope for an
                // AppCompatActivity, so this kind can only succeed in a scope that can return one,
                // besides the ApiService, ApiClient, SessionRepository and ActivityNavigator
                // requested after it.
                return new SocialLoginRepository((AppCompatActivity) factory7.get(null, Reflection.getOrCreateKotlinClass(AppCompatActivity.class), null), (ApiService) factory7.get(null, Reflection.getOrCreateKotlinClass(ApiService.class), null), (ApiClient) factory7.get(null, Reflection.getOrCreateKotlinClass(ApiClient.class), null), (SessionRepository) factory7.get(null, Reflection.getOrCreateKotlinClass(SessionRepository.class), null), (ActivityNavigator) factory7.get(null, Reflection.getOrCreateKotlinClass(ActivityNavigator.class), null));
            case 12:
                Scope factory8 = (Scope) obj;
                ParametersHolder it13 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(factory8, "$this$factory");
                Intrinsics.checkNotNullParameter(it13, "it");
                return new AnswerRepository((ApiService) factory8.get(null, Reflection.getOrCreateKotlinClass(ApiService.class), null), (ApiClient) factory8.get(null, Reflection.getOrCreateKotlinClass(ApiClient.class), null));
            case 13:
                Scope factory9 = (Scope) obj;
                ParametersHolder it14 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(factory9, "$this$factory");
                Intrinsics.checkNotNullParameter(it14, "it");
                // Adds a CryptoProvider as the third argument, requested after ApiService and
                // ApiClient.
                return new ReceiptRepositoryImpl((ApiService) factory9.get(null, Reflection.getOrCreateKotlinClass(ApiService.class), null), (ApiClient) factory9.get(null, Reflection.getOrCreateKotlinClass(ApiClient.class), null), (CryptoProvider) factory9.get(null, Reflection.getOrCreateKotlinClass(CryptoProvider.class), null));
            case 14:
                Scope factory10 = (Scope) obj;
                ParametersHolder it15 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(factory10, "$this$factory");
                Intrinsics.checkNotNullParameter(it15, "it");
                return new ChatRepository((ApiService) factory10.get(null, Reflection.getOrCreateKotlinClass(ApiService.class), null), (ApiClient) factory10.get(null, Reflection.getOrCreateKotlinClass(ApiClient.class), null));
            case 15:
                Scope factory11 = (Scope) obj;
                ParametersHolder it16 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(factory11, "$this$factory");
                Intrinsics.checkNotNullParameter(it16, "it");
                return new ChatService((ApiService) factory11.get(null, Reflection.getOrCreateKotlinClass(ApiService.class), null), (ApiClient) factory11.get(null, Reflection.getOrCreateKotlinClass(ApiClient.class), null));
            case 16:
                Scope factory12 = (Scope) obj;
                ParametersHolder it17 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(factory12, "$this$factory");
                Intrinsics.checkNotNullParameter(it17, "it");
                return new SessionUseCase((ApiService) factory12.get(null, Reflection.getOrCreateKotlinClass(ApiService.class), null), (ApiClient) factory12.get(null, Reflection.getOrCreateKotlinClass(ApiClient.class), null));
            case 17:
                Scope factory13 = (Scope) obj;
                ParametersHolder it18 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(factory13, "$this$factory");
                Intrinsics.checkNotNullParameter(it18, "it");
                return new InboxUseCase((ApiService) factory13.get(null, Reflection.getOrCreateKotlinClass(ApiService.class), null), (ApiClient) factory13.get(null, Reflection.getOrCreateKotlinClass(ApiClient.class), null));
            case 18:
                Scope factory14 = (Scope) obj;
                ParametersHolder it19 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(factory14, "$this$factory");
                Intrinsics.checkNotNullParameter(it19, "it");
                // Unlike the other inbox class built in kind 17, InboxRepositoryImpl asks the
                // scope for nothing.
                return new InboxRepositoryImpl();
            case 19:
                Scope single6 = (Scope) obj;
                ParametersHolder it20 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(single6, "$this$single");
                Intrinsics.checkNotNullParameter(it20, "it");
                // Uses the same ApiService and ApiClient pair as the factory-labelled kinds,
                // though its null-check messages carry the single label.
                return new CoroutineDispatcherHolder((ApiService) single6.get(null, Reflection.getOrCreateKotlinClass(ApiService.class), null), (ApiClient) single6.get(null, Reflection.getOrCreateKotlinClass(ApiClient.class), null));
            case 20:
                Scope single7 = (Scope) obj;
                ParametersHolder it21 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(single7, "$this$single");
                Intrinsics.checkNotNullParameter(it21, "it");
                // FormSaver is built exactly like CoroutineDispatcherHolder in kind 19, from an
                // ApiService and an ApiClient.
                return new FormSaver((ApiService) single7.get(null, Reflection.getOrCreateKotlinClass(ApiService.class), null), (ApiClient) single7.get(null, Reflection.getOrCreateKotlinClass(ApiClient.class), null));
            case 21:
                Scope factory15 = (Scope) obj;
                ParametersHolder it22 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(factory15, "$this$factory");
                Intrinsics.checkNotNullParameter(it22, "it");
                // BiometricAuthenticator requires a FragmentActivity, and it is requested first,
                // so a scope without one fails before ResourceProvider, PreferencesStore or
                // CipherProvider is asked for.
                return new BiometricAuthenticator((FragmentActivity) factory15.get(null, Reflection.getOrCreateKotlinClass(FragmentActivity.class), null), (ResourceProvider) factory15.get(null, Reflection.getOrCreateKotlinClass(ResourceProvider.class), null), (PreferencesStore) factory15.get(null, Reflection.getOrCreateKotlinClass(PreferencesStore.class), null), (CipherProvider) factory15.get(null, Reflection.getOrCreateKotlinClass(CipherProvider.class), null));
            case 22:
                Scope factory16 = (Scope) obj;
                ParametersHolder it23 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(factory16, "$this$factory");
                Intrinsics.checkNotNullParameter(it23, "it");
                // This is the only branch that sets fields after construction instead of passing
                // values to a constructor.
                QrBitmapEncoder encoder = new QrBitmapEncoder();
                // Both assignments happen on every call, so each returned encoder starts with size
                // 10 and enabled true, whatever its constructor set.
                encoder.size = 10;
                encoder.enabled = true;
                return encoder;
            case 23:
                Scope single8 = (Scope) obj;
                ParametersHolder it24 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(single8, "$this$single");
                Intrinsics.checkNotNullParameter(it24, "it");
                // Kinds 23, 24 and 26 each hand the single Context from the scope to their
                // constructor and nothing else.
                return new WeChatManager((Context) single8.get(null, Reflection.getOrCreateKotlinClass(Context.class), null));
            case 24:
                Scope single9 = (Scope) obj;
                ParametersHolder it25 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(single9, "$this$single");
                Intrinsics.checkNotNullParameter(it25, "it");
                return new AnalyticsTracker((Context) single9.get(null, Reflection.getOrCreateKotlinClass(Context.class), null));
            case 25:
                Scope single10 = (Scope) obj;
                ParametersHolder it26 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(single10, "$this$single");
                Intrinsics.checkNotNullParameter(it26, "it");
                // NotificationController asks for both an Application and a Context as separate
                // requests, so the two arguments are whatever the scope returns for each class;
                // they need not be the same object.
                return new NotificationController((Application) single10.get(null, Reflection.getOrCreateKotlinClass(Application.class), null), (Context) single10.get(null, Reflection.getOrCreateKotlinClass(Context.class), null), (ImageConfig) single10.get(null, Reflection.getOrCreateKotlinClass(ImageConfig.class), null), (PreferencesStore) single10.get(null, Reflection.getOrCreateKotlinClass(PreferencesStore.class), null));
            case 26:
                Scope single11 = (Scope) obj;
                ParametersHolder it27 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(single11, "$this$single");
                Intrinsics.checkNotNullParameter(it27, "it");
                return new NetworkMonitor((Context) single11.get(null, Reflection.getOrCreateKotlinClass(Context.class), null));
            case 27:
                Scope single12 = (Scope) obj;
                ParametersHolder it28 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(single12, "$this$single");
                Intrinsics.checkNotNullParameter(it28, "it");
                // Kind 27 needs no collaborators, like kinds 0, 1, 4, 18 and 28.
                return new NoOpListener();
            case 28:
                Scope factory17 = (Scope) obj;
                ParametersHolder it29 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(factory17, "$this$factory");
                Intrinsics.checkNotNullParameter(it29, "it");
                // Kind 28 builds a PhoneNumberChecker with no constructor arguments and asks the
                // scope for nothing.
                return new PhoneNumberChecker();
            // Any kind outside 0 to 28 ends up here, so a mistyped kind silently yields a
            // NoopValidator rather than an error.
            default:
                Scope factory18 = (Scope) obj;
                ParametersHolder it30 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(factory18, "$this$factory");
                Intrinsics.checkNotNullParameter(it30, "it");
                return new NoopValidator();
        }
    }
}
