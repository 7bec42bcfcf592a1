/*
 * Defines dependency-injection modules and the option blocks applied to their definitions, all as
 * one Kotlin `Function1` class whose `index` picks the behaviour. Indices 8, 16 and 22, and the
 * default branch (used by index 23), take a module receiver and register factory and singleton
 * definitions for concrete classes. Indices 16 and 22 pair every definition they create, and index
 * 8 pairs all but one, with the module in a `kh.d_2` and hand it to `q7.b`, together with another
 * instance of this class or an option object from `ModuleRegistrar`. The other twenty indices take
 * a definition receiver, replace its `f` collection with the result of `Pe.o_2.S` on one interface
 * class, and in three cases first pass a validator string to `q7.a`. The module branches read the
 * static instances only when invoked, after class initialisation has built all twenty-four of
 * them.
 */
package app.di2;

import H5.q7;

import app.answer.AnswerRepository;
import app.answer.AnswerSource;
import app.api2.PrintRepository;
import app.api2.ReceiptRepositoryImpl;
import app.auth.support.AuthSupportViewModel;
import app.auth.ui.AuthViewModel;
import app.auth.ui.AuthViewModelDefault;
import app.auth.ui2.LoginFormViewModel;
import app.auth.ui2.LoginViewModel;
import app.auth.ui2.PasswordSettingsViewModel;
import app.auth2.SocialLoginRepository;
import app.auth2.SocialLoginService;
import app.biometric2.PasswordViewModel;
import app.contact.ContactSyncer;
import app.contact.SyncTarget;
import app.content.ContentViewModel;
import app.continuation.AuthRepository;
import app.continuation2.CoroutineSteps;
import app.continuation2.ProfileRepository;
import app.core.AnalyticsTracker;
import app.core.BiometricAuthenticator;
import app.core.NetworkMonitor;
import app.core.NoOpListener;
import app.core.QrBitmapEncoder;
import app.coroutine2.ShopDataSource;
import app.coroutine2.ShopRemoteRepository;
import app.coroutines.CoroutineScopeProvider;
import app.data.coroutine.RemoteDataSource;
import app.form.FormSaver;
import app.form.FormStore;
import app.happening2.StoreDetailViewModel;
import app.happening2.StoreListViewModel;
import app.inbox2.InboxRepositoryImpl;
import app.inbox2.MessageRepository;
import app.item.QuizViewModel;
import app.member.MemberCardViewModel;
import app.member.MemberHistoryViewModel;
import app.member.MemberLevelViewModel;
import app.member.MemberViewModel;
import app.notify.NotificationController;
import app.password.ProfileEditViewModel;
import app.records.RecordRepository;
import app.records.RecordSyncRepository;
import app.rewards.data.RewardRepository;
import app.rewards.data.RewardRepositoryImpl;
import app.rewards.viewmodel.RedemptionDetailViewModel;
import app.rewards.viewmodel.RedemptionListViewModel;
import app.rewards2.RewardDetailViewModel;
import app.rewards2.RewardListViewModel;
import app.services.AppEventListener;
import app.services.BitmapEncoder;
import app.services.EventTracker;
import app.services.NetworkStatusProvider;
import app.services.NotificationRepository;
import app.services.PhoneRepository;
import app.services.SessionRepository;
import app.session.SessionUseCase;
import app.store.LocalStore;
import app.sync.FirstViewModel;
import app.sync.MultiStateViewModel;
import app.sync.SecondViewModel;
import app.ui.EventViewModel;
import app.ui3.EditorViewModel;
import app.ui3.ImageStitchViewModel;
import app.ui3.PrintViewModel;
import app.ui3.ProgressViewModel;
import app.viewmodel.AccountViewModel;
import app.viewmodel.BioAuthViewModel;
import app.viewmodel.FormViewModel;
import app.viewmodel.ImportViewModel;
import app.viewmodel.ItemListViewModel;
import app.viewmodel.ParkingViewModel;
import app.viewmodel.PreferencesViewModel;
import app.viewmodel.ProfileViewModel;
import app.viewmodel.ReportViewModel;
import app.viewmodel.RewardsViewModel;
import app.viewmodel.SearchViewModel;
import app.viewmodel.ServiceViewModel;
import app.viewmodel.SessionViewModel;
import app.viewmodel.SettingsViewModel;
import app.viewmodel2.StateViewModel;
import app.wechat.WeChatManager;
import checkout.CheckoutViewModel;
import checkout.PaymentViewModel;
import db.DatabaseDetailViewModel;
import db.DatabaseListViewModel;
import db.DatabaseViewModel;

import app.ui.adapters.p0_2;

import validation.EmailValidator;
import validation.NoopValidator;
import validation.PasswordValidator;
import validation.PatternValidator;
import validation.PhoneNumberChecker;
import validation.api.InputValidator;
import validation.api.ValidatorProvider;
import validation.core.StringValidator;

import java.util.Collection;

/**
 * Koin modules and definition options; {@link #index} selects what {@link #invoke} does.
 */
public final class ModuleRegistrar2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Each static instance is built with arity 1 and a distinct index from 0 to 23, so every
     * `switch` case below, including the default, has exactly one named entry point. Instances
     * 0–7, 9–15 and 17–21 must be invoked on a `kh.b_2` definition, while 8, 16, 22 and 23 must be
     * invoked on an `oh.a_2` module. Passing the wrong receiver kind fails with a
     * `ClassCastException` at the cast in the chosen case.
     */
    public static final ModuleRegistrar2 bindFormStore = new ModuleRegistrar2(1, 0);
    public static final ModuleRegistrar2 bindShopDataSource = new ModuleRegistrar2(1, 1);
    public static final ModuleRegistrar2 bindSyncTarget = new ModuleRegistrar2(1, 2);
    public static final ModuleRegistrar2 bindRewardRepository = new ModuleRegistrar2(1, 3);
    public static final ModuleRegistrar2 bindProfileRepository = new ModuleRegistrar2(1, 4);
    public static final ModuleRegistrar2 bindSocialLoginService = new ModuleRegistrar2(1, 5);
    public static final ModuleRegistrar2 bindAnswerSource = new ModuleRegistrar2(1, 6);
    public static final ModuleRegistrar2 bindPrintRepository = new ModuleRegistrar2(1, 7);
    /**
     * Index 8 is the largest module branch: it registers seventeen definitions and links sixteen
     * of them to option blocks, eight of which come from this class (indices 0–7).
     */
    public static final ModuleRegistrar2 networkModuleDef = new ModuleRegistrar2(1, 8);
    public static final ModuleRegistrar2 bindNetworkStatusProvider = new ModuleRegistrar2(1, 9);
    public static final ModuleRegistrar2 bindAppEventListener = new ModuleRegistrar2(1, 10);
    public static final ModuleRegistrar2 bindBitmapEncoder = new ModuleRegistrar2(1, 11);
    public static final ModuleRegistrar2 bindPhoneRepository = new ModuleRegistrar2(1, 12);
    public static final ModuleRegistrar2 bindSessionRepository = new ModuleRegistrar2(1, 13);
    public static final ModuleRegistrar2 bindEventTracker = new ModuleRegistrar2(1, 14);
    public static final ModuleRegistrar2 bindNotificationRepository = new ModuleRegistrar2(1, 15);
    /**
     * Index 16 registers seven definitions and links each one to one of the option instances with
     * indices 9–15 declared just above, one option per definition.
     */
    public static final ModuleRegistrar2 authModuleDef = new ModuleRegistrar2(1, 16);
    /**
     * Index 17 is used by the validators module (index 22) for the `PatternValidator` definition,
     * not for a definition of a class with this name.
     */
    public static final ModuleRegistrar2 validatorNameDef = new ModuleRegistrar2(1, 17);
    public static final ModuleRegistrar2 bindValidatorProvider = new ModuleRegistrar2(1, 18);
    public static final ModuleRegistrar2 bindInputValidator = new ModuleRegistrar2(1, 19);
    public static final ModuleRegistrar2 validatorPasswordDef = new ModuleRegistrar2(1, 20);
    public static final ModuleRegistrar2 validatorEmailDef = new ModuleRegistrar2(1, 21);
    /**
     * Index 22 registers the five validator definitions and links them to the options with indices
     * 17–21.
     */
    public static final ModuleRegistrar2 validatorsModuleDef = new ModuleRegistrar2(1, 22);
    /**
     * Index 23 has no case of its own and falls to `default`, which registers the view-model
     * factories without linking any options.
     */
    public static final ModuleRegistrar2 defaultModuleDef = new ModuleRegistrar2(1, 23);
    /**
     * Chosen once at construction and never changed; `invoke` switches on it on every call, so one
     * instance always does the same thing. Values outside 0–22 all behave like 23.
     */
    public final int index;

    /**
     * `arity` goes to the Kotlin `Lambda` base class, which records how many parameters the
     * function takes. Every instance here passes 1, matching the single receiver that `invoke`
     * accepts.
     */
    public ModuleRegistrar2(int arity, int index) {
        super(arity);
        this.index = index;
    }

    /**
     * Returns `Unit` from every branch; its only effect is the change it makes to the receiver or
     * to objects reached from it.
     */
    @Override
    public final Object invoke(Object receiver) {
        // Cases 0–7, 9–15 and 17–21 share one shape and differ only in the interface class and in
        // the label on the null check. Cases 8, 16 and 22 and the default build modules.
        switch (index) {
            // Option block used by index 8 for the `FormSaver` singleton; it adds `FormStore`
            // through the same `f` rewrite as the other option cases.
            case 0: {
                kh.b_2 definition = (kh.b_2) receiver;
                // A null receiver is rejected here with an exception whose message carries this
                // label. The label is `$this$singleOf` exactly in the cases linked to singletons
                // (0, 9, 10, 13, 14, 15) and `$this$factoryOf` in those linked to factories; it
                // affects only the message.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(definition, "$this$singleOf");
                Collection collection;
                // If `f` holds something other than a `Collection`, this cast throws
                // `ClassCastException`; a null `f` passes the cast and reaches `Pe.o_2.S` as null.
                collection = (Collection) definition.f;
                // The result is written back to `f`, so a definition that receives more than one
                // option block has each block work on the value the previous one left.
                definition.f = Pe.o_2.S(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(FormStore.class), collection);
                return kotlin.Unit.INSTANCE;
            }
            // Linked by index 8 to the `ShopRemoteRepository` factory.
            case 1: {
                kh.b_2 definition = (kh.b_2) receiver;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(definition, "$this$factoryOf");
                Collection collection;
                collection = (Collection) definition.f;
                definition.f = Pe.o_2.S(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ShopDataSource.class), collection);
                return kotlin.Unit.INSTANCE;
            }
            // Linked by index 8 to the `ContactSyncer` factory, the first definition that branch
            // creates.
            case 2: {
                kh.b_2 definition = (kh.b_2) receiver;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(definition, "$this$factoryOf");
                Collection collection;
                collection = (Collection) definition.f;
                definition.f = Pe.o_2.S(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SyncTarget.class), collection);
                return kotlin.Unit.INSTANCE;
            }
            // Linked by index 8 to the `RewardRepositoryImpl` factory.
            case 3: {
                kh.b_2 definition = (kh.b_2) receiver;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(definition, "$this$factoryOf");
                Collection collection;
                collection = (Collection) definition.f;
                definition.f = Pe.o_2.S(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(RewardRepository.class), collection);
                return kotlin.Unit.INSTANCE;
            }
            // Linked by index 8 to the `CoroutineSteps` factory, so that factory's `f` gets the
            // `ProfileRepository` class.
            case 4: {
                kh.b_2 definition = (kh.b_2) receiver;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(definition, "$this$factoryOf");
                Collection collection;
                collection = (Collection) definition.f;
                definition.f = Pe.o_2.S(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ProfileRepository.class), collection);
                return kotlin.Unit.INSTANCE;
            }
            // Linked by index 8 to the `SocialLoginRepository` factory.
            case 5: {
                kh.b_2 definition = (kh.b_2) receiver;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(definition, "$this$factoryOf");
                Collection collection;
                collection = (Collection) definition.f;
                definition.f = Pe.o_2.S(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SocialLoginService.class), collection);
                return kotlin.Unit.INSTANCE;
            }
            // Linked by index 8 to the `AnswerRepository` factory.
            case 6: {
                kh.b_2 definition = (kh.b_2) receiver;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(definition, "$this$factoryOf");
                Collection collection;
                collection = (Collection) definition.f;
                definition.f = Pe.o_2.S(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AnswerSource.class), collection);
                return kotlin.Unit.INSTANCE;
            }
            // Linked by index 8 to the `ReceiptRepositoryImpl` factory, giving it the
            // `PrintRepository` class.
            case 7: {
                kh.b_2 definition = (kh.b_2) receiver;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(definition, "$this$factoryOf");
                Collection collection;
                collection = (Collection) definition.f;
                definition.f = Pe.o_2.S(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PrintRepository.class), collection);
                return kotlin.Unit.INSTANCE;
            }
            // Builds every definition with the same scope value `sh.a_2.e` and a null third
            // argument. Factories go through `p0_2.m` and singletons through `p0_2.n`, each called
            // with the module. The returned object is wrapped with the module in a `kh.d_2` and
            // given to `q7.b` along with an option block.
            case 8: {
                oh.a_2 module = (oh.a_2) receiver;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(module, "$this$module");
                // These three locals are read once and shared by every definition in this branch,
                // so all of them carry the same kind constant (until `singleKind` below), the same
                // reflection object and the same scope.
                kh.c_2 factoryKind = kh.c_2.Factory;
                df.v_2 reflection = kotlin.jvm.internal.Reflection.a;
                rh.b_2 scope = sh.a_2.e;
                mh.a_2 factory;
                mh.c_2 single;
                // Typical pairing: the `ContactSyncer` factory gets index 2 (`bindSyncTarget`),
                // which adds `SyncTarget` to its `f`. Each later pair follows the same two-step
                // order, create and then link, reusing the `factory` variable.
                factory = p0_2.m(new kh.b_2(scope, reflection.b(ContactSyncer.class), null, new ModuleDefinitions(2, 10), factoryKind), module);
                q7.b(new kh.d_2(module, factory), bindSyncTarget);
                // `RemoteDataSource` is the one definition in this branch handed straight to
                // `module.a` inside a new `mh.a_2`, with a prebuilt `FactoryDefinitions` field
                // instead of a new `ModuleDefinitions`, and it gets no option block.
                module.a(new mh.a_2(new kh.b_2(scope, reflection.b(RemoteDataSource.class), null, FactoryDefinitions.remoteHandlerFactory, factoryKind)));
                factory = p0_2.m(new kh.b_2(scope, reflection.b(SocialLoginRepository.class), null, new ModuleDefinitions(2, 11), factoryKind), module);
                q7.b(new kh.d_2(module, factory), bindSocialLoginService);
                factory = p0_2.m(new kh.b_2(scope, reflection.b(AnswerRepository.class), null, new ModuleDefinitions(2, 12), factoryKind), module);
                q7.b(new kh.d_2(module, factory), bindAnswerSource);
                factory = p0_2.m(new kh.b_2(scope, reflection.b(ReceiptRepositoryImpl.class), null, new ModuleDefinitions(2, 13), factoryKind), module);
                q7.b(new kh.d_2(module, factory), bindPrintRepository);
                factory = p0_2.m(new kh.b_2(scope, reflection.b(RecordRepository.class), null, new ModuleDefinitions(2, 14), factoryKind), module);
                // From `RecordRepository` through `CoroutineScopeProvider`, the option objects
                // come from the static fields of `ModuleRegistrar`, not from this class.
                q7.b(new kh.d_2(module, factory), ModuleRegistrar.recordRepositoryOptions);
                factory = p0_2.m(new kh.b_2(scope, reflection.b(RecordSyncRepository.class), null, new ModuleDefinitions(2, 15), factoryKind), module);
                q7.b(new kh.d_2(module, factory), ModuleRegistrar.recordSyncRepositoryOptions);
                factory = p0_2.m(new kh.b_2(scope, reflection.b(SessionUseCase.class), null, new ModuleDefinitions(2, 16), factoryKind), module);
                q7.b(new kh.d_2(module, factory), ModuleRegistrar.sessionUseCaseOptions);
                factory = p0_2.m(new kh.b_2(scope, reflection.b(MessageRepository.class), null, new ModuleDefinitions(2, 17), factoryKind), module);
                q7.b(new kh.d_2(module, factory), ModuleRegistrar.messageRepositoryOptions);
                factory = p0_2.m(new kh.b_2(scope, reflection.b(InboxRepositoryImpl.class), null, new ModuleDefinitions(2, 18), factoryKind), module);
                q7.b(new kh.d_2(module, factory), ModuleRegistrar.inboxRepositoryOptions);
                // Only `LocalStore` and `FormSaver` in this branch use the `Singleton` kind; all
                // other definitions here use `Factory`.
                kh.c_2 singleKind = kh.c_2.Singleton;
                single = p0_2.n(new kh.b_2(scope, reflection.b(LocalStore.class), null, new ModuleDefinitions(2, 19), singleKind), module);
                // singletons of a created-at-start module are also queued for eager creation
                boolean createdAtStart = module.a;
                if (createdAtStart) {
                    module.c.add(single);
                }
                // `createdAtStart` is read from `module.a` once, right after the first singleton
                // is created, and the same value is reused for `FormSaver`. A module flagged for
                // creation at start therefore has both singletons added to `module.c`.
                q7.b(new kh.d_2(module, single), ModuleRegistrar.localStoreOptions);
                // Factories and singletons are interleaved freely; each pair depends only on the
                // object it just created, not on earlier entries.
                factory = p0_2.m(new kh.b_2(scope, reflection.b(AuthRepository.class), null, new ModuleDefinitions(2, 5), factoryKind), module);
                q7.b(new kh.d_2(module, factory), ModuleRegistrar.authRepositoryOptions);
                factory = p0_2.m(new kh.b_2(scope, reflection.b(CoroutineScopeProvider.class), null, new ModuleDefinitions(2, 6), factoryKind), module);
                q7.b(new kh.d_2(module, factory), ModuleRegistrar.coroutineScopeProviderOptions);
                // `FormSaver` is linked to index 0, whose null-check label is `$this$singleOf`,
                // consistent with this being a singleton definition.
                single = p0_2.n(new kh.b_2(scope, reflection.b(FormSaver.class), null, new ModuleDefinitions(2, 20), singleKind), module);
                if (createdAtStart) {
                    module.c.add(single);
                }
                q7.b(new kh.d_2(module, single), bindFormStore);
                factory = p0_2.m(new kh.b_2(scope, reflection.b(ShopRemoteRepository.class), null, new ModuleDefinitions(2, 7), factoryKind), module);
                q7.b(new kh.d_2(module, factory), bindShopDataSource);
                factory = p0_2.m(new kh.b_2(scope, reflection.b(RewardRepositoryImpl.class), null, new ModuleDefinitions(2, 8), factoryKind), module);
                q7.b(new kh.d_2(module, factory), bindRewardRepository);
                // Each `ModuleDefinitions(2, n)` instance is the creation function for its
                // definition, and `n` picks which one. Here `n` runs 10–20 and then 5–9, so the
                // numbers do not follow the order of registration.
                factory = p0_2.m(new kh.b_2(scope, reflection.b(CoroutineSteps.class), null, new ModuleDefinitions(2, 9), factoryKind), module);
                q7.b(new kh.d_2(module, factory), bindProfileRepository);
                return kotlin.Unit.INSTANCE;
            }
            // Linked by index 16 to the `NetworkMonitor` singleton.
            case 9: {
                kh.b_2 definition = (kh.b_2) receiver;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(definition, "$this$singleOf");
                Collection collection;
                collection = (Collection) definition.f;
                definition.f = Pe.o_2.S(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(NetworkStatusProvider.class), collection);
                return kotlin.Unit.INSTANCE;
            }
            // Linked by index 16 to the `NoOpListener` singleton, giving it the `AppEventListener`
            // class.
            case 10: {
                kh.b_2 definition = (kh.b_2) receiver;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(definition, "$this$singleOf");
                Collection collection;
                collection = (Collection) definition.f;
                definition.f = Pe.o_2.S(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(AppEventListener.class), collection);
                return kotlin.Unit.INSTANCE;
            }
            // Linked by index 16 to the `QrBitmapEncoder` factory; it is the only factory-labelled
            // option in the 9–15 range apart from 12.
            case 11: {
                kh.b_2 definition = (kh.b_2) receiver;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(definition, "$this$factoryOf");
                Collection collection;
                collection = (Collection) definition.f;
                definition.f = Pe.o_2.S(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(BitmapEncoder.class), collection);
                return kotlin.Unit.INSTANCE;
            }
            // Linked by index 16 to the `BiometricAuthenticator` factory, so that factory's `f`
            // gets `PhoneRepository`.
            case 12: {
                kh.b_2 definition = (kh.b_2) receiver;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(definition, "$this$factoryOf");
                Collection collection;
                collection = (Collection) definition.f;
                definition.f = Pe.o_2.S(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PhoneRepository.class), collection);
                return kotlin.Unit.INSTANCE;
            }
            // Linked by index 16 to the `WeChatManager` singleton, giving it `SessionRepository`.
            case 13: {
                kh.b_2 definition = (kh.b_2) receiver;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(definition, "$this$singleOf");
                Collection collection;
                collection = (Collection) definition.f;
                definition.f = Pe.o_2.S(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SessionRepository.class), collection);
                return kotlin.Unit.INSTANCE;
            }
            // Linked by index 16 to the `AnalyticsTracker` singleton.
            case 14: {
                kh.b_2 definition = (kh.b_2) receiver;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(definition, "$this$singleOf");
                Collection collection;
                collection = (Collection) definition.f;
                definition.f = Pe.o_2.S(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(EventTracker.class), collection);
                return kotlin.Unit.INSTANCE;
            }
            // Linked by index 16 to the `NotificationController` singleton.
            case 15: {
                kh.b_2 definition = (kh.b_2) receiver;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(definition, "$this$singleOf");
                Collection collection;
                collection = (Collection) definition.f;
                definition.f = Pe.o_2.S(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(NotificationRepository.class), collection);
                return kotlin.Unit.INSTANCE;
            }
            // Builds two factories (`BiometricAuthenticator` first and `QrBitmapEncoder` last)
            // with five singletons between them. Every one is linked to exactly one option from
            // indices 9–15, and no definition here goes to `module.a` directly.
            case 16: {
                oh.a_2 module = (oh.a_2) receiver;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(module, "$this$module");
                kh.c_2 factoryKind = kh.c_2.Factory;
                df.v_2 reflection = kotlin.jvm.internal.Reflection.a;
                rh.b_2 scope = sh.a_2.e;
                mh.a_2 factory;
                mh.c_2 single;
                factory = p0_2.m(new kh.b_2(scope, reflection.b(BiometricAuthenticator.class), null, new ModuleDefinitions(2, 21), factoryKind), module);
                q7.b(new kh.d_2(module, factory), bindPhoneRepository);
                kh.c_2 singleKind = kh.c_2.Singleton;
                // Creation functions here are `ModuleDefinitions(2, 21)` to `(2, 27)`. They are
                // numbered in a different order from registration: `QrBitmapEncoder` uses 22 but
                // is registered last.
                single = p0_2.n(new kh.b_2(scope, reflection.b(WeChatManager.class), null, new ModuleDefinitions(2, 23), singleKind), module);
                // singletons of a created-at-start module are also queued for eager creation
                boolean createdAtStart = module.a;
                if (createdAtStart) {
                    module.c.add(single);
                }
                // `createdAtStart` was read just above and is reused for the next four singletons,
                // so all five singletons in this branch agree on whether they join `module.c`.
                q7.b(new kh.d_2(module, single), bindSessionRepository);
                single = p0_2.n(new kh.b_2(scope, reflection.b(AnalyticsTracker.class), null, new ModuleDefinitions(2, 24), singleKind), module);
                if (createdAtStart) {
                    module.c.add(single);
                }
                q7.b(new kh.d_2(module, single), bindEventTracker);
                single = p0_2.n(new kh.b_2(scope, reflection.b(NotificationController.class), null, new ModuleDefinitions(2, 25), singleKind), module);
                if (createdAtStart) {
                    module.c.add(single);
                }
                q7.b(new kh.d_2(module, single), bindNotificationRepository);
                single = p0_2.n(new kh.b_2(scope, reflection.b(NetworkMonitor.class), null, new ModuleDefinitions(2, 26), singleKind), module);
                if (createdAtStart) {
                    module.c.add(single);
                }
                q7.b(new kh.d_2(module, single), bindNetworkStatusProvider);
                single = p0_2.n(new kh.b_2(scope, reflection.b(NoOpListener.class), null, new ModuleDefinitions(2, 27), singleKind), module);
                if (createdAtStart) {
                    module.c.add(single);
                }
                q7.b(new kh.d_2(module, single), bindAppEventListener);
                // The `Factory` kind is reused here after the singletons; `factoryKind` was
                // captured at the top and was never replaced.
                factory = p0_2.m(new kh.b_2(scope, reflection.b(QrBitmapEncoder.class), null, new ModuleDefinitions(2, 22), factoryKind), module);
                q7.b(new kh.d_2(module, factory), bindBitmapEncoder);
                return kotlin.Unit.INSTANCE;
            }
            // Linked by index 22 to the `PatternValidator` factory. Cases 17, 20 and 21 all add
            // the same `StringValidator` class, and the string passed to `q7.a` is the only thing
            // that tells them apart.
            case 17: {
                kh.b_2 definition = (kh.b_2) receiver;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(definition, "$this$factoryOf");
                // `q7.a` runs before `f` is rewritten, so the string is applied to the definition
                // before the interface class is added.
                q7.a(definition, "validator.name");
                Collection collection;
                collection = (Collection) definition.f;
                definition.f = Pe.o_2.S(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StringValidator.class), collection);
                return kotlin.Unit.INSTANCE;
            }
            // Linked by index 22 to the `PhoneNumberChecker` factory; unlike 17, 20 and 21, it
            // passes no string to `q7.a`.
            case 18: {
                kh.b_2 definition = (kh.b_2) receiver;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(definition, "$this$factoryOf");
                Collection collection;
                collection = (Collection) definition.f;
                definition.f = Pe.o_2.S(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ValidatorProvider.class), collection);
                return kotlin.Unit.INSTANCE;
            }
            // Linked by index 22 to the `NoopValidator` factory, giving it `InputValidator` with
            // no string.
            case 19: {
                kh.b_2 definition = (kh.b_2) receiver;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(definition, "$this$factoryOf");
                Collection collection;
                collection = (Collection) definition.f;
                definition.f = Pe.o_2.S(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(InputValidator.class), collection);
                return kotlin.Unit.INSTANCE;
            }
            // Linked by index 22 to the `PasswordValidator` factory.
            case 20: {
                kh.b_2 definition = (kh.b_2) receiver;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(definition, "$this$factoryOf");
                q7.a(definition, "validator.password");
                Collection collection;
                collection = (Collection) definition.f;
                definition.f = Pe.o_2.S(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StringValidator.class), collection);
                return kotlin.Unit.INSTANCE;
            }
            // Linked by index 22 to the `EmailValidator` factory.
            case 21: {
                kh.b_2 definition = (kh.b_2) receiver;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(definition, "$this$factoryOf");
                q7.a(definition, "validator.email");
                Collection collection;
                collection = (Collection) definition.f;
                definition.f = Pe.o_2.S(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(StringValidator.class), collection);
                return kotlin.Unit.INSTANCE;
            }
            // Registers five validator factories and no singletons, so it never reads `module.a`
            // or touches `module.c`.
            case 22: {
                oh.a_2 module = (oh.a_2) receiver;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(module, "$this$module");
                kh.c_2 factoryKind = kh.c_2.Factory;
                df.v_2 reflection = kotlin.jvm.internal.Reflection.a;
                rh.b_2 scope = sh.a_2.e;
                mh.a_2 factory;
                // `PhoneNumberChecker` and `NoopValidator` take their creation functions from
                // `ModuleDefinitions`, while the three string-tagged validators below take theirs
                // from `MainDefinitions(2, 0)` to `(2, 2)`.
                factory = p0_2.m(new kh.b_2(scope, reflection.b(PhoneNumberChecker.class), null, new ModuleDefinitions(2, 28), factoryKind), module);
                q7.b(new kh.d_2(module, factory), bindValidatorProvider);
                factory = p0_2.m(new kh.b_2(scope, reflection.b(NoopValidator.class), null, new ModuleDefinitions(2, 29), factoryKind), module);
                q7.b(new kh.d_2(module, factory), bindInputValidator);
                factory = p0_2.m(new kh.b_2(scope, reflection.b(PasswordValidator.class), null, new MainDefinitions(2, 0), factoryKind), module);
                q7.b(new kh.d_2(module, factory), validatorPasswordDef);
                factory = p0_2.m(new kh.b_2(scope, reflection.b(EmailValidator.class), null, new MainDefinitions(2, 1), factoryKind), module);
                q7.b(new kh.d_2(module, factory), validatorEmailDef);
                // `PatternValidator` goes to index 17, whose string is "validator.name", so the
                // three `StringValidator` registrations carry the strings "validator.password",
                // "validator.email" and "validator.name" in turn.
                factory = p0_2.m(new kh.b_2(scope, reflection.b(PatternValidator.class), null, new MainDefinitions(2, 2), factoryKind), module);
                q7.b(new kh.d_2(module, factory), validatorNameDef);
                return kotlin.Unit.INSTANCE;
            }
            // Reached by index 23 and by any index not listed above. It registers forty-nine
            // view-model factories, each passed directly to `module.a` with no option block and no
            // singleton handling.
            default: {
                oh.a_2 module = (oh.a_2) receiver;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(module, "$this$module");
                kh.c_2 factoryKind = kh.c_2.Factory;
                df.v_2 reflection = kotlin.jvm.internal.Reflection.a;
                rh.b_2 scope = sh.a_2.e;
                // Creation functions come from three sources: `MainDefinitions(2, n)`,
                // `ExtraDefinitions(2, n)` and prebuilt `FactoryDefinitions` fields. The pairing
                // with each class is fixed only by the line it appears on, so swapping two
                // arguments would silently swap two view models' creation functions.
                module.a(new mh.a_2(new kh.b_2(scope, reflection.b(SessionViewModel.class), null, new MainDefinitions(2, 13), factoryKind)));
                module.a(new mh.a_2(new kh.b_2(scope, reflection.b(EventViewModel.class), null, new MainDefinitions(2, 24), factoryKind)));
                module.a(new mh.a_2(new kh.b_2(scope, reflection.b(FormViewModel.class), null, new ExtraDefinitions(2, 1), factoryKind)));
                module.a(new mh.a_2(new kh.b_2(scope, reflection.b(AuthViewModelDefault.class), null, FactoryDefinitions.registerMobileViewModelFactory, factoryKind)));
                module.a(new mh.a_2(new kh.b_2(scope, reflection.b(AuthViewModel.class), null, FactoryDefinitions.verificationViewModelFactory, factoryKind)));
                module.a(new mh.a_2(new kh.b_2(scope, reflection.b(AuthSupportViewModel.class), null, FactoryDefinitions.authSupportViewModelFactory, factoryKind)));
                module.a(new mh.a_2(new kh.b_2(scope, reflection.b(LoginFormViewModel.class), null, FactoryDefinitions.loginFormViewModelFactory, factoryKind)));
                module.a(new mh.a_2(new kh.b_2(scope, reflection.b(LoginViewModel.class), null, FactoryDefinitions.loginViewModelFactory, factoryKind)));
                module.a(new mh.a_2(new kh.b_2(scope, reflection.b(PasswordSettingsViewModel.class), null, FactoryDefinitions.signupViewModelFactory, factoryKind)));
                module.a(new mh.a_2(new kh.b_2(scope, reflection.b(SettingsViewModel.class), null, new ExtraDefinitions(2, 2), factoryKind)));
                module.a(new mh.a_2(new kh.b_2(scope, reflection.b(CheckoutViewModel.class), null, new ExtraDefinitions(2, 3), factoryKind)));
                module.a(new mh.a_2(new kh.b_2(scope, reflection.b(PaymentViewModel.class), null, new ExtraDefinitions(2, 4), factoryKind)));
                module.a(new mh.a_2(new kh.b_2(scope, reflection.b(QuizViewModel.class), null, new ExtraDefinitions(2, 5), factoryKind)));
                module.a(new mh.a_2(new kh.b_2(scope, reflection.b(ReportViewModel.class), null, new ExtraDefinitions(2, 6), factoryKind)));
                module.a(new mh.a_2(new kh.b_2(scope, reflection.b(PrintViewModel.class), null, new ExtraDefinitions(2, 7), factoryKind)));
                module.a(new mh.a_2(new kh.b_2(scope, reflection.b(EditorViewModel.class), null, new MainDefinitions(2, 3), factoryKind)));
                module.a(new mh.a_2(new kh.b_2(scope, reflection.b(ImageStitchViewModel.class), null, new MainDefinitions(2, 4), factoryKind)));
                module.a(new mh.a_2(new kh.b_2(scope, reflection.b(ProgressViewModel.class), null, new MainDefinitions(2, 5), factoryKind)));
                // Written with its package because `app.viewmodel2.StateViewModel` is imported
                // under the simple name. Both classes are registered, this one with
                // `MainDefinitions(2, 6)` and the imported one further down with `(2, 14)`.
                module.a(new mh.a_2(new kh.b_2(scope, reflection.b(app.ui3.StateViewModel.class), null, new MainDefinitions(2, 6), factoryKind)));
                module.a(new mh.a_2(new kh.b_2(scope, reflection.b(RewardsViewModel.class), null, new MainDefinitions(2, 7), factoryKind)));
                module.a(new mh.a_2(new kh.b_2(scope, reflection.b(RewardListViewModel.class), null, new MainDefinitions(2, 8), factoryKind)));
                module.a(new mh.a_2(new kh.b_2(scope, reflection.b(RewardDetailViewModel.class), null, new MainDefinitions(2, 9), factoryKind)));
                module.a(new mh.a_2(new kh.b_2(scope, reflection.b(SearchViewModel.class), null, new MainDefinitions(2, 10), factoryKind)));
                module.a(new mh.a_2(new kh.b_2(scope, reflection.b(RedemptionDetailViewModel.class), null, new MainDefinitions(2, 11), factoryKind)));
                module.a(new mh.a_2(new kh.b_2(scope, reflection.b(RedemptionListViewModel.class), null, new MainDefinitions(2, 12), factoryKind)));
                // This is the imported `app.viewmodel2.StateViewModel`, a class separate from the
                // `app.ui3` one registered above.
                module.a(new mh.a_2(new kh.b_2(scope, reflection.b(StateViewModel.class), null, new MainDefinitions(2, 14), factoryKind)));
                module.a(new mh.a_2(new kh.b_2(scope, reflection.b(ProfileViewModel.class), null, FactoryDefinitions.inboxViewModelFactory, factoryKind)));
                module.a(new mh.a_2(new kh.b_2(scope, reflection.b(FirstViewModel.class), null, FactoryDefinitions.personalInboxViewModelFactory, factoryKind)));
                module.a(new mh.a_2(new kh.b_2(scope, reflection.b(SecondViewModel.class), null, FactoryDefinitions.promotionalInboxViewModelFactory, factoryKind)));
                module.a(new mh.a_2(new kh.b_2(scope, reflection.b(MultiStateViewModel.class), null, FactoryDefinitions.personalInboxItemViewModelFactory, factoryKind)));
                module.a(new mh.a_2(new kh.b_2(scope, reflection.b(AccountViewModel.class), null, FactoryDefinitions.mainViewModelFactory, factoryKind)));
                module.a(new mh.a_2(new kh.b_2(scope, reflection.b(ProfileEditViewModel.class), null, new MainDefinitions(2, 15), factoryKind)));
                module.a(new mh.a_2(new kh.b_2(scope, reflection.b(ImportViewModel.class), null, new MainDefinitions(2, 16), factoryKind)));
                module.a(new mh.a_2(new kh.b_2(scope, reflection.b(ContentViewModel.class), null, new MainDefinitions(2, 17), factoryKind)));
                module.a(new mh.a_2(new kh.b_2(scope, reflection.b(ParkingViewModel.class), null, new MainDefinitions(2, 18), factoryKind)));
                module.a(new mh.a_2(new kh.b_2(scope, reflection.b(DatabaseViewModel.class), null, FactoryDefinitions.databaseViewModelFactory, factoryKind)));
                module.a(new mh.a_2(new kh.b_2(scope, reflection.b(DatabaseListViewModel.class), null, new MainDefinitions(2, 19), factoryKind)));
                module.a(new mh.a_2(new kh.b_2(scope, reflection.b(DatabaseDetailViewModel.class), null, new MainDefinitions(2, 20), factoryKind)));
                module.a(new mh.a_2(new kh.b_2(scope, reflection.b(ServiceViewModel.class), null, new MainDefinitions(2, 21), factoryKind)));
                module.a(new mh.a_2(new kh.b_2(scope, reflection.b(StoreListViewModel.class), null, new MainDefinitions(2, 22), factoryKind)));
                module.a(new mh.a_2(new kh.b_2(scope, reflection.b(StoreDetailViewModel.class), null, new MainDefinitions(2, 23), factoryKind)));
                module.a(new mh.a_2(new kh.b_2(scope, reflection.b(BioAuthViewModel.class), null, FactoryDefinitions.accountViewModelFactory, factoryKind)));
                module.a(new mh.a_2(new kh.b_2(scope, reflection.b(PreferencesViewModel.class), null, new MainDefinitions(2, 25), factoryKind)));
                module.a(new mh.a_2(new kh.b_2(scope, reflection.b(MemberViewModel.class), null, new MainDefinitions(2, 26), factoryKind)));
                module.a(new mh.a_2(new kh.b_2(scope, reflection.b(MemberCardViewModel.class), null, new MainDefinitions(2, 27), factoryKind)));
                module.a(new mh.a_2(new kh.b_2(scope, reflection.b(MemberHistoryViewModel.class), null, new MainDefinitions(2, 28), factoryKind)));
                module.a(new mh.a_2(new kh.b_2(scope, reflection.b(MemberLevelViewModel.class), null, new MainDefinitions(2, 29), factoryKind)));
                module.a(new mh.a_2(new kh.b_2(scope, reflection.b(ItemListViewModel.class), null, new ExtraDefinitions(2, 0), factoryKind)));
                module.a(new mh.a_2(new kh.b_2(scope, reflection.b(PasswordViewModel.class), null, FactoryDefinitions.profileViewModelFactory, factoryKind)));
                // The module receives all forty-nine definitions before it returns.
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
