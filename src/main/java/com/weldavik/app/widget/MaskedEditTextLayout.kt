/*
 * Wraps a masked input in a TextInputLayout, configured from the MaskedEditTextLayout and
 * MaskedEditText styleables. Text and hint resource ids are resolved through the injected
 * ResourceProvider's locale, or through plain resources in the layout editor. With editEnabled
 * false the input shows no keyboard or cursor. In that mode the hint is also placed on the input,
 * and the floating label appears only once there is text. Child state is saved inside this view's
 * own SavedState, so several instances whose inner views share ids restore independently.
 */
package com.weldavik.app.widget

import android.content.Context
import android.os.Parcelable
import android.text.InputType
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.google.android.material.textfield.TextInputLayout
import com.weldavik.app.R
import com.weldavik.app.databinding.EdittextMaskedBinding
import listeners.MaxLengthListener
import localization.ResourceProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import utils.DimenUtils.getLocalizedString
import app.ui.progress.SparseStateSavedState

/**
 * [EditText] layout with optional input mask feature
 */
class MaskedEditTextLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0), KoinComponent {

    /**
     * Resolved on first use only, and the id setters never touch it in edit mode, so the layout
     * preview needs no Koin.
     */
    private val localeLazy = inject<ResourceProvider>()
    private val localeManager: ResourceProvider
        get() = localeLazy.value

    val binding = EdittextMaskedBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * String id for text
     */
    var textId: Int? = null
        set(value) {
            // -1 counts as unset and clears the text. In the layout editor the string becomes the
            // input's hint instead.
            if (value != null && value != -1) {
                if (isInEditMode) {
                    binding.maskedInput.hint = context.getString(value)
                } else {
                    binding.maskedInput.setText(
                        getLocalizedString(context, localeManager.getLocale(), value)
                    )
                }
            } else {
                binding.maskedInput.setText(null)
            }
            field = value
        }

    /**
     * String id for hint
     */
    private var hintId: Int? = null
        set(value) {
            // The !! throws if the localized lookup returns null. An id of null or -1 gives an
            // empty hint.
            val text = if (value != null && value != -1) {
                (if (isInEditMode) {
                    context.getString(value)
                } else {
                    getLocalizedString(context, localeManager.getLocale(), value)
                })!!
            } else {
                ""
            }
            // Goes through the hint property, so editEnabled decides whether the input also shows
            // it.
            hint = text
            field = value
        }

    /**
     * Whether the wrapped input shows the soft keyboard and the cursor
     */
    var editEnabled: Boolean = true
        set(value) {
            binding.maskedInput.showSoftInputOnFocus = value
            binding.maskedInput.isCursorVisible = value
            field = value
        }

    /**
     * Mask string for target text
     */
    var mask: String = ""
        set(value) {
            binding.maskedInput.setMask(value)
            field = value
        }

    /**
     * Predefined allowed symbols in [binding.maskedInput]'s text
     */
    var allowedCharacters: String = ""
        set(value) {
            binding.maskedInput.setAllowedChars(value)
            field = value
        }

    /**
     * Style application for text
     */
    var textAppearanceId: Int? = null

    /**
     * Style application for error text
     */
    var errorTextAppearanceId: Int? = null

    /**
     * Has no backing field; it reads the label's hint and returns an empty string when that is
     * null.
     */
    var hint: String
        set(value) {
            if (!editEnabled) {
                binding.maskedInput.hint = value
            }
            binding.inputLayout.hint = value
        }
        get() = binding.inputLayout.hint?.toString() ?: ""

    var text: String
        set(value) {
            // Writing empty over empty returns early and leaves the label settings untouched.
            if (value.isEmpty() && binding.maskedInput.text?.isEmpty() == true) {
                return
            }

            if (!editEnabled) {
                // With editing off, the floating label is on only while there is text. For
                // example, "" turns it off and "12" turns it on.
                binding.inputLayout.isHintEnabled = value.isNotEmpty()
                binding.inputLayout.hint = hint
            }
            binding.maskedInput.setText(value)
        }
        get() {
            return binding.maskedInput.text.toString()
        }

    fun getRawText(): String {
        return binding.maskedInput.getRawText()
    }

    init {
        // The error icon, end icon and error area are all turned off before the XML attributes are
        // applied.
        binding.inputLayout.endIconMode = TextInputLayout.END_ICON_NONE
        binding.inputLayout.errorIconDrawable = null
        binding.inputLayout.isErrorEnabled = false

        val defaultValue = -1
        if (attrs != null) {
            val ta = context.theme.obtainStyledAttributes(
                attrs, R.styleable.MaskedEditTextLayout, 0, 0
            )
            try {
                val textId = ta.getResourceId(3, defaultValue)
                if (textId != defaultValue) {
                    this.textId = textId
                }
                val hintId = ta.getResourceId(1, defaultValue)
                if (hintId != defaultValue) {
                    // The hint is applied while editEnabled still holds its default true, so here
                    // it goes only to the layout's label.
                    this.hintId = hintId
                }
                editEnabled = ta.getBoolean(5, true)
                val inputTypeId = ta.getInteger(4, InputType.TYPE_CLASS_TEXT)
                binding.maskedInput.setInputType(inputTypeId)
                // TYPE_NULL turns editing off even when attribute 5 asked for it.
                if (inputTypeId == InputType.TYPE_NULL) {
                    editEnabled = false
                }
                // Runs after textId, so a literal text attribute overrides resource text.
                val text = ta.getString(2)
                if (text != null && text.isNotEmpty()) {
                    this.text = text
                }

                textAppearanceId = ta.getResourceId(11, R.style.BaseTheme_PartialView_Text_BodyM)
                errorTextAppearanceId = ta.getResourceId(9, R.style.BaseTheme_PartialView_Text_BodyM_Error)
                binding.maskedInput.setTextAppearance(textAppearanceId ?: defaultValue)
                binding.inputLayout.setErrorTextAppearance(errorTextAppearanceId ?: defaultValue)

            } finally {
                ta.recycle()
            }

            val ta2 = context.theme.obtainStyledAttributes(
                attrs, R.styleable.MaskedEditText, 0, 0
            )
            try {
                // A missing mask or character set becomes an empty string.
                this.mask = ta2.getString(4) ?: ""
                this.allowedCharacters = ta2.getString(0) ?: ""
            } finally {
                ta2.recycle()
            }
        }

        // A global layout listener runs on every layout pass of the view tree.
        val onGlobalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener = MaxLengthListener(
            binding.inputLayout, this
        )
        binding.inputLayout.viewTreeObserver.addOnGlobalLayoutListener(
            onGlobalLayoutListener
        )
    }

    /**
     * Prevent Child from propagating SaveState and RestoreState
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        // Children's states go to this view's own container in onSaveInstanceState rather than the
        // shared one.
        dispatchFreezeSelfOnly(container);
    }

    /**
     * Prevent Child from propagating SaveState and RestoreState
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container);
    }

    /**
     * Handle SaveState and RestoreState ourselves
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val ss = SparseStateSavedState(superState)
        ss.childStates = SparseArray<Parcelable>()
        for (i in 0 until childCount) {
            // Every child writes its hierarchy into the one SparseArray held by the saved state.
            getChildAt(i).saveHierarchyState(ss.childStates as SparseArray<Parcelable>)
        }
        return ss
    }

    /**
     * Handle SaveState and RestoreState ourselves
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        // Any state that is not a SparseStateSavedState makes this cast throw ClassCastException.
        val ss = state as SparseStateSavedState
        super.onRestoreInstanceState(ss.superState)
        for (i in 0 until childCount) {
            getChildAt(i).restoreHierarchyState(ss.childStates as SparseArray<Parcelable>)
        }
    }
}
