/*
 * Assembles the app's Koin module list. One inline module holds app-wide singles, one holds the
 * API clients and repositories, one holds SharedAppViewModel, and the feature modules are defined
 * alongside. A single gives one shared instance per Koin context, while the repositories are
 * factories built anew on each injection. get() fills each constructor argument by its type.
 */
package com.weldavik.app.application

import android.app.Application
import android.content.Context
import com.tormera.api_utils.IApiClient
import com.tormera.api_utils.handler.ApiResponseHandler
import com.tormera.api_utils.handler.IApiResponseHandler
import com.tormera.ui_utils.manager.ILocaleManager
import localization.ResourceProvider
import com.weldavik.app.R
import com.weldavik.app.api.ApiClient
import com.weldavik.app.api.ApiInterface
import com.weldavik.app.api.wechat.WeChatApiClient
import com.weldavik.app.api.wechat.WeChatApiInterface
import com.weldavik.app.application.base.IAppConfigProvider
import com.weldavik.app.application.base.IAppConstProvider
import com.weldavik.app.application.base.IAppManager
import com.weldavik.app.manager.DialogManager
import com.weldavik.app.manager.UserManager
import com.weldavik.app.manager.base.IDialogManager
import com.weldavik.app.manager.base.IUserManager
import com.weldavik.app.repository.app.AppRepository
import com.weldavik.app.repository.app.IAppRepository
import com.weldavik.app.repository.home.HomeRepository
import com.weldavik.app.repository.home.IHomeRepository
import com.weldavik.app.repository.parking.IParkingRepository
import com.weldavik.app.repository.parking.ParkingRepository
import com.weldavik.app.service.FirebaseService
import com.weldavik.app.service.notification.NotificationService
import com.weldavik.app.service.base.IFirebaseService
import com.weldavik.app.service.base.INotificationService
import com.weldavik.app.service.base.IWeChatService
import com.weldavik.app.service.weChat.WeChatService
import com.weldavik.app.viewModel.SharedAppViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The Koin modules that MainApplication starts: the app's managers and services, the API clients,
 * the repositories and the view models that the screens inject. Clients are built here and
 * initialised by MainApplication after startKoin.
 */
fun appModules(application: Application): List<Module> = listOf(
    gatesModule,
    module {
        // The Application is bound both as itself and as Context, so either type can be injected.
        single { application }
        single<Context> { application }

        single<IAppManager> { AppManager() }
        single<IUserManager> { UserManager(get()) }
        single<ILocaleManager> { AppLocaleManager(get()) }
        // ResourceProvider resolves to the same AppLocaleManager object as ILocaleManager, so only
        // one locale manager exists. The cast holds only while the ILocaleManager definition above
        // builds an AppLocaleManager.
        single<ResourceProvider> { get<ILocaleManager>() as AppLocaleManager }
        single<IAppConstProvider> { AppConstProvider(get()) }
        single<IAppConfigProvider> { AppConfigProvider() }
        single<IDialogManager> { DialogManager() }
        single<IFirebaseService> { FirebaseService(get()) }
        single<IWeChatService> { WeChatService(get()) }
        single<INotificationService> { NotificationService(get(), get(), get(), get()) }

        // The password encryption key and IV, injected by these names.
        single(named("SU5KRUNUX0VOQ1JZUFRJT05fS0VZ")) { application.getString(R.string.encryption_key) }
        // Both values are read from string resources when first injected. Consumers must ask for
        // them by these exact qualifier strings.
        single(named("SU5KRUNUX0VOQ1JZUFRJT05fSVY=")) { application.getString(R.string.encryption_iv) }
    },
    module {
        single<IApiResponseHandler> { ApiResponseHandler() }
        single<IApiClient<ApiInterface>> { ApiClient(get(), get(), get()) }
        // Koin keys definitions by class, so IApiClient<ApiInterface> and
        // IApiClient<WeChatApiInterface> would collide without this name. The WeChat repository in
        // signInModule asks for it with the same spelling.
        single<IApiClient<WeChatApiInterface>>(named("api.wehcat")) { WeChatApiClient(get()) }

        factory<IAppRepository> { AppRepository(get(), get(), get()) }
        factory<IHomeRepository> { HomeRepository(get(), get()) }
        factory<IParkingRepository> { ParkingRepository(get(), get()) }
    },
    module {
        viewModel { SharedAppViewModel(get(), get(), get(), get(), get()) }
    },
    widgetsModule,
    rewardsModule,
    signInModule,
    parkingModule,
    inboxBadgesStoreModule,
    profileModule,
    othersModule,
    receiptsModule,
    startWaitingModule,
)
