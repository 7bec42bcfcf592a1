/*
 * Builds a titled screen from LayoutTitleBinding. An AppBar inflated from an attribute goes into
 * headerFrame, and children declared in XML go into footerFrame. Scroll events on scrollView
 * switch the app bar between its top-of-page and scrolled looks. The title follows titleId and is
 * re-localized on each locale the ResourceProvider emits. That subscription is disposed on detach
 * and renewed on attach.
 */
package com.weldavik.app.widget.base

import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.disposables.Disposable
import observers.ErrorHandlingConsumer
import utils.DimenUtils
import org.koin.core.context.GlobalContext
import localization.ResourceProvider
import com.jakewharton.rxbinding4.view.scrollChangeEvents
import com.weldavik.app.R
import com.weldavik.app.databinding.LayoutTitleBinding
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout

class TitleLayout(context: Context, attr: AttributeSet?) : ConstraintLayout(context, attr, 0), KoinComponent {

    val binding: LayoutTitleBinding

    private val localeManager: ResourceProvider by inject()

    private var contentContainer: FrameLayout? = null

    private var localeDisposable: Disposable? = null

    var appBar: AppBar? = null

    var title: String?
        get() = binding.titleText.text.toString()
        set(value) {
            binding.titleText.text = value
        }

    var titleId: Int? = null
        set(value) {
            // This returns early after clearing the stored value.
            if (value == null || value == -1) {
                // Example: titleId = -1 clears the app bar's id and the title and stores null, so
                // later locale changes leave the title alone.
                appBar?.titleId = null
                title = null
                field = null
                return
            }
            // Both titleText and the app bar receive the id. Then title is overwritten with the
            // localized string, or with the plain resource in the layout editor.
            binding.titleText.textId = value
            appBar?.titleId = value
            title = if (!isInEditMode)
                DimenUtils.localizedString(
                    context,
                    localeManager.getLocale(),
                    value
                )
            else
                context.getString(value)
            field = value
        }

    init {
        binding = LayoutTitleBinding.inflate(LayoutInflater.from(context), this, true)
        // Null during inflation, so the binding's own views go through super.addView.
        if (contentContainer == null)
            contentContainer = binding.footerFrame

        if (attr != null) {
            val typedArray = context.theme.obtainStyledAttributes(
                attr,
                R.styleable.TitleLayout,
                0,
                0
            )
            try {
                val childId = typedArray.getResourceId(0, -1)
                // The layout from attribute 0 is inflated without a parent. It is attached to
                // headerFrame on the first later addView.
                appBar = View.inflate(context, childId, null) as AppBar
                // Set after appBar exists so the app bar gets the same title id. Its own title
                // then starts hidden, matching a scroll position of 0.
                titleId = typedArray.getResourceId(2, -1)
                appBar?.binding?.titleTextView?.alpha = 0f

                binding.swipeRefresh.isEnabled =
                    typedArray.getBoolean(1, true)
            } finally {
                typedArray.recycle()
            }
            /**
             * Show the title only when the view is out of scroll top.
             * */
            binding.scrollView.scrollChangeEvents().subscribe(ErrorHandlingConsumer({ e ->
                appBar?.let { appBar ->
                    if (e.scrollY == 0) with(appBar) {
                        isTopPadded(true)
                        setElevated(false)
                        binding?.titleTextView?.alpha = 0f
                    }
                    else with(appBar) {
                        isTopPadded(false)
                        setElevated(true)
                        binding?.titleTextView?.alpha = 1f
                    }
                }
            }, Functions.ON_ERROR_MISSING))
        }
        if (!isInEditMode) {
            // Updating the title on locale changes.
            subscribeToLocale()
        }
    }

    private fun subscribeToLocale() {
        // A null observable leaves no subscription. A null titleId skips the update.
        localeDisposable = localeManager.getLocaleObservers()?.subscribeWith(ErrorHandlingConsumer({ locale ->
            titleId?.let { title = DimenUtils.localizedString(context, locale, it) }
        }, Functions.ON_ERROR_MISSING))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Subscribes again when there is no subscription or it was disposed, as after a detach. A
        // live subscription from init is not duplicated.
        if (!isInEditMode && localeDisposable?.isDisposed != false) subscribeToLocale()
    }

    override fun onDetachedFromWindow() {
        localeDisposable?.dispose()
        super.onDetachedFromWindow()
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams) {
        // The parent check adds the app bar only once, however many children follow.
        appBar?.takeIf { it.parent == null }?.let { binding.headerFrame.addView(it) }
        contentContainer?.addView(child, index, params) ?: super.addView(child, index, params)
    }

    override fun getKoin(): Koin = GlobalContext.get()
}
