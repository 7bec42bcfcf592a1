/*
 * Registers the repositories as factories, so each consumer gets its own instance, and registers
 * the view models through Koin's viewModel DSL. The personal and promotional inbox repositories
 * share IInboxRepository and differ only by qualifier. SharedInboxViewModel uses those qualifiers
 * to receive one of each.
 */
package com.weldavik.app.application

import com.weldavik.app.repository.badges.BadgesRepository
import com.weldavik.app.repository.badges.IBadgesRepository
import com.weldavik.app.repository.happenings.HappeningsRepository
import com.weldavik.app.repository.happenings.IHappeningsRepository
import com.weldavik.app.repository.inbox.IInboxRepository
import com.weldavik.app.repository.inbox.PersonalInboxRepository
import com.weldavik.app.repository.inbox.PromotionalInboxRepository
import com.weldavik.app.repository.store.IStoreRepository
import com.weldavik.app.repository.store.StoreRepository
import com.weldavik.app.view.badges.viewModel.AllBadgesViewModel
import com.weldavik.app.view.badges.viewModel.BadgeDetailViewModel
import com.weldavik.app.view.badges.viewModel.BadgeLocationCheckInViewModel
import com.weldavik.app.view.badges.viewModel.MyBadgesViewModel
import com.weldavik.app.view.happenings.viewModel.HappeningsDetailViewModel
import com.weldavik.app.view.store.viewModel.StoreDetailViewModel
import com.weldavik.app.view.store.viewModel.StoreFilterViewModel
import com.weldavik.app.viewModel.SharedBadgesViewModel
import com.weldavik.app.viewModel.SharedHappeningsViewModel
import com.weldavik.app.viewModel.SharedInboxViewModel
import com.weldavik.app.viewModel.SharedStoreViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The inbox, badges, happenings and shop and dine directory: their repositories and view models.
 * The two inboxes are one repository type told apart by name: the member's personal messages on
 * the backend and the push SDK's promotional messages.
 */
val inboxBadgesStoreModule = module {
    // These qualifier strings must match the ones in the SharedInboxViewModel definition below. A
    // plain get() for IInboxRepository finds no unqualified definition.
    factory<IInboxRepository>(named("inbox.personal")) { PersonalInboxRepository(get(), get()) }
    factory<IInboxRepository>(named("inbox.promotional")) { PromotionalInboxRepository() }
    factory<IBadgesRepository> { BadgesRepository(get(), get()) }
    factory<IHappeningsRepository> { HappeningsRepository(get(), get()) }
    factory<IStoreRepository> { StoreRepository(get(), get()) }

    // The second and third arguments are picked by qualifier and the others by type. Swapping the
    // names would swap which inbox each parameter receives.
    viewModel { SharedInboxViewModel(get(), get(named("inbox.personal")), get(named("inbox.promotional")), get()) }
    viewModel { SharedBadgesViewModel(get()) }
    viewModel { AllBadgesViewModel(get(), get(), get()) }
    viewModel { MyBadgesViewModel(get(), get()) }
    viewModel { BadgeDetailViewModel(get(), get()) }
    viewModel { BadgeLocationCheckInViewModel(get()) }
    viewModel { SharedHappeningsViewModel(get()) }
    // The id must be supplied with parametersOf when the view model is requested. It is passed
    // ahead of the injected dependencies.
    viewModel { (id: Int) -> HappeningsDetailViewModel(id, get(), get(), get()) }
    viewModel { SharedStoreViewModel(get()) }
    viewModel { StoreFilterViewModel() }
    viewModel { StoreDetailViewModel(get(), get()) }
}
