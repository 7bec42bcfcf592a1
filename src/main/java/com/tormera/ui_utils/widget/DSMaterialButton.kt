package com.tormera.ui_utils.widget

import localization.ResourceProvider
import utils.DimenUtils

import android.content.Context
import android.util.AttributeSet

import com.tormera.ui_utils.R
import com.google.android.material.button.MaterialButton

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A [MaterialButton] that supports localized text given as a string resource in XML.
 * When set, the button's text is resolved from the string resource identifier using
 * the injected [ResourceProvider] so it follows the app's current locale.
 *
 * @property textId The string resource ID read from XML, `-1` if the attribute is missing,
 * or `null` if no attributes were given.
 */
open class DSMaterialButton(
    context: Context,
    attrs: AttributeSet?,
) : MaterialButton(context, attrs, com.google.android.material.R.attr.materialButtonStyle), KoinComponent {

    var textId: Int? = null

    private val localeManager: ResourceProvider by inject()

    private var localeDisposable: Disposable? = null

    init {
        // Skipped in edit mode, so the layout preview never reads the attributes or touches the
        // injected provider.
        if (attrs != null && !isInEditMode) {
            val typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DSMaterialButton, 0, 0)
            try {
                // A missing attribute gives -1, which is stored in textId as is and leaves the
                // button's own text unchanged.
                val resId = typedArray.getResourceId(0, -1)
                this.textId = resId
                if (resId != -1) {
                    setText(
                        DimenUtils.getString(
                            getContext(),
                            localeManager.getLocale(),
                            resId
                        )
                    )
                }
            } finally {
                // Recycled in finally so the typed array is released even if resolving the string
                // throws.
                typedArray.recycle()
            }
            subscribeToLocale()
        }
    }

    private fun subscribeToLocale() {
        // Resolve the text again whenever the locale changes.
        localeDisposable = localeManager.getLocaleObservers()?.subscribe(
            {
                val id = textId
                // textId is read when the locale changes, so a later assignment is honoured;
                // null and -1 leave the text alone.
                if (id != null && id != -1) {
                    setText(DimenUtils.getString(context, localeManager.getLocale(), id))
                }
            }
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (localeDisposable?.isDisposed == true) subscribeToLocale()
    }

    override fun onDetachedFromWindow() {
        localeDisposable?.dispose()
        super.onDetachedFromWindow()
    }
}
