package com.weldavik.app.application

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.weldavik.app.repository.questions.IProfileQuestionRepository
import com.weldavik.app.repository.questions.ProfileQuestionRepository
import com.weldavik.app.view.profile.viewModel.EditProfileViewModel
import com.weldavik.app.view.questions.viewModel.ProfileQuestionViewModel
import com.weldavik.app.viewModel.SharedProfileViewModel
import com.weldavik.app.viewModel.SharedSettingsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

/**
 * Profile, profile questions and settings: the question repository and the view models of the
 * profile editors, the question screens, my profile (linking Facebook or WeChat through the host
 * activity) and the settings (biometric log-in through the host activity). The profile repository,
 * the validators, the auth repository and the biometric service come from signInModule.
 */
val profileModule = module {
    factory<IProfileQuestionRepository> { ProfileQuestionRepository(get(), get()) }

    viewModel { EditProfileViewModel(get(), get(), get(), get()) }
    viewModel { ProfileQuestionViewModel(get(), get(), get()) }
    viewModel { (activity: AppCompatActivity) ->
        SharedProfileViewModel(get { parametersOf(activity) }, get(), get(), get(), get())
    }
    viewModel { (activity: FragmentActivity) ->
        SharedSettingsViewModel(get { parametersOf(activity) }, get(), get(), get(), get())
    }
}
