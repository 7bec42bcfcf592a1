package com.weldavik.app.view.splash

import android.content.Context
import app.view.base.BaseFragment
import callbacks.FragmentCallback
import com.weldavik.app.R
import com.weldavik.app.databinding.FragmentLanguageBinding
import com.weldavik.app.widget.base.observable.clicks
import app.screen.TrackingName
import java.util.Locale

class LanguageFragment : BaseFragment<FragmentLanguageBinding>() {
    lateinit var callback: FragmentCallback
    override val screenType: TrackingName = TrackingName.VIEW_PRELOGIN_SELECT_LANGUAGE
    override val screenName: String = "LanguageFragment"

    override fun onViewsReady() {
        binding.text.text = formatString(R.string.label_choose_language)
        binding.title.text = formatString(R.string.title_choose_language)

        // Each button only passes a fixed Locale to the host. Applying the language is left to the
        // callback.
        binding.tcButton.clicks().subscribe { callback.onGotoLanguage(Locale.TRADITIONAL_CHINESE) }
        binding.scButton.clicks().subscribe { callback.onGotoLanguage(Locale.SIMPLIFIED_CHINESE) }
        binding.enButton.clicks().subscribe { callback.onGotoLanguage(Locale.ENGLISH) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement FragmentCallback; otherwise attaching fails with a
        // ClassCastException carrying this message instead of the original.
        try { callback = context as FragmentCallback }
        catch (cce: ClassCastException) { throw ClassCastException("must be implement fragment callback") }
    }
}
