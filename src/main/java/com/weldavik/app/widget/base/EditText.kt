/*
 * Wraps a Material TextInputLayout (inputLayout), its text field (inputField) and a separate
 * errorText view, and sets them up from styled attributes in init. The flags and drawables
 * gathered there and through the public setters feed updateValidationState. The setters of
 * warningEnabled, hasError and errorMessage re-run it to choose the end icon and where the message
 * shows: the layout's own error line, or errorText when warnings are enabled. Strings are
 * localized from ResourceProvider's locale, except in the layout editor. Children save their state
 * into a private SparseArray.
 */
package com.weldavik.app.widget.base

import io.reactivex.rxjava3.internal.functions.Functions
import observers.ErrorHandlingConsumer
import utils.DimenUtils
import com.tormera.ui_utils.extension.dpToPx
import com.tormera.ui_utils.extension.makeGone
import com.tormera.ui_utils.extension.makeVisible
import org.koin.core.context.GlobalContext
import localization.ResourceProvider
import app.ui.components.DigitsInputFilter
import app.ui.components.SparseArraySavedState
import com.jakewharton.rxbinding4.widget.textChangeEvents
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import com.weldavik.app.R
import com.weldavik.app.databinding.EditTextBinding
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.text.InputFilter
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.FrameLayout

/**
 * Wraps an inflated EditTextBinding and reads its setup from R.styleable.EditText. The
 * constructors declare Exception because the warningAppearance setter can throw.
 */
open class EditText @Throws(Exception::class) constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr), KoinComponent {

    @Throws(Exception::class)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Assigned at the start of init. Property initializers store values without calling setters,
     * so no setter touches binding before it exists.
     */
    val binding: EditTextBinding

    /**
     * Resolved lazily on first use. The layout-editor paths use context.getString instead, so it
     * is not needed there.
     */
    private val localeManager: ResourceProvider by inject()

    /**
     * Read from attribute index 0. While an error is shown, a non-null icon replaces the end icon
     * as a custom icon.
     */
    private var errorIcon: Drawable? = null

    /**
     * The init block applies this offset once. This listener reapplies it on every global layout
     * while the view is attached, and does nothing when no end-icon button is found.
     */
    private val endIconOffsetListener = ViewTreeObserver.OnGlobalLayoutListener {
        binding.inputLayout.findViewById<CheckableImageButton>(R.id.text_input_end_icon)
            ?.translationY = DimenUtils.dimen(context, R.dimen.headline_H3_line_height)
    }

    /**
     * When true, messages go to errorText instead of the layout's error line. The setter re-runs
     * validation with the current hasError.
     */
    var warningEnabled: Boolean = false
        set(value) {
            field = value
            updateValidationState(hasError)
        }

    /**
     * Set only in init, and only for the exact password input type. It makes the non-error branch
     * of updateValidationState leave the password toggle in place.
     */
    private var passwordMode = false

    /**
     * Besides being drawn as the field's right-hand compound drawable, it becomes a custom end
     * icon whenever no error is shown and the field is not in password mode.
     */
    private var permanentDrawable: Drawable? = null
        set(value) {
            field = value
            binding.inputField.setCompoundDrawablesWithIntrinsicBounds(null, null, value, null)
        }

    /**
     * Style ids read in init. A null id is skipped by the let calls in updateValidationState.
     */
    private var textAppearance: Int? = null

    private var errorTextAppearance: Int? = null

    private var warningAppearance: Int? = null
        @Throws(Exception::class)
        set(value) {
            // Example: with warningEnabled true, assigning -1 throws, while null or a real style
            // id is stored. With warnings off, any value is accepted.
            if (warningEnabled && value != null && value == -1) throw Exception("warningAppearance is not set")
            field = value
        }

    /**
     * Validation runs with the new value before it is stored, so it uses the parameter rather than
     * the old backing field.
     */
    var hasError: Boolean = false
        set(value) {
            updateValidationState(value)
            field = value
        }

    var textId: Int? = null
        set(value) {
            // A valid id puts its localized string into the field, while null or -1 clears it.
            // This writes inputField directly and skips the text setter's label handling.
            if (value != null && value != -1) {
                if (isInEditMode)
                    binding.inputField.setHint(context.getString(value))
                else
                    binding.inputField.setText(
                        DimenUtils.localizedString(
                            context,
                            localeManager.getLocale(),
                            value
                        )
                    )
            }
            else {
                binding.inputField.setText(null)
            }

            field = value
        }

    var editEnabled: Boolean = false
        set(value) {
            binding.inputField.showSoftInputOnFocus = value
            binding.inputField.isCursorVisible = value
            // An editable field shows its hint as the layout's label only (see hint), not twice.
            if (value) binding.inputField.hint = null
            field = value
        }

    var errorMessage: String? = ""
        set(value) {
            // Null is ignored and keeps the previous message. Any non-null value, even an empty
            // one, is stored and re-runs validation with the current hasError.
            value?.let {
                field = it
                updateValidationState(hasError)
            }
        }

    var hint: String
        get() = binding.inputLayout.hint?.toString() ?: ""
        set(value) {
            if (!editEnabled)
                binding.inputField.hint = value
            binding.inputLayout.hint = value
        }

    var text: String
        get() = binding.inputField.text.toString()
        set(value) {
            // Returns early when the new text and the current text are both empty, so clearing an
            // already empty field fires no text change.
            if (value.isEmpty() && (binding.inputField.text?.isEmpty() == true)) return
            if (!editEnabled) {
                // For a non-editable field the floating label appears only with text: an empty
                // field shows the hint inside itself, a filled one above it. The layout hint is
                // then reassigned its own current value.
                binding.inputLayout.isHintEnabled = value.isNotEmpty()
                binding.inputLayout.hint = hint
                // A filled box asks for no layout when its label comes or goes: lay it out, or the label is not drawn.
                binding.inputLayout.requestLayout()
            }
            binding.inputField.setText(value)
        }

    init {
        binding = EditTextBinding.inflate(LayoutInflater.from(context), this, true)
        binding.inputLayout.apply {
            endIconMode = TextInputLayout.END_ICON_NONE                     // No need to handle the EndIcon, our own binding will handle that.
            errorIconDrawable = null                                        // No need for the LayoutBinding to handle the error Icon.
        }
        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(
                attrs, R.styleable.EditText, 0, 0
            )
            try {
                // Indexes follow the order of R.styleable.EditText; -1 means the attribute is
                // absent.
                val textResId = typedArray.getResourceId(3, -1)
                if (textResId != -1)
                    textResId.let { textId = it }

                val hintId = typedArray.getResourceId(1, -1)
                if (hintId != -1)
                    hintId.let { setHintId(it) }

                val errorMessageId = typedArray.getResourceId(8, -1)
                if (errorMessageId != -1)
                    errorMessageId.let { setMessageId(it) }

                // Editable unless the attribute says otherwise, but setViewClickable on the next
                // line can turn editing off again. Example: clickable true gives editEnabled false
                // and an unfocusable field.
                editEnabled = typedArray.getBoolean(5, true)
                setViewClickable(typedArray.getBoolean(6, false))
                // The hint was set before editing was known: an editable field shows it only as the
                // layout's label, a clickable one only inside the empty field.
                if (editEnabled) binding.inputField.hint = null else binding.inputLayout.isHintEnabled = false

                if (typedArray.getBoolean(7, false)) {
                    // Each of these two assignments runs updateValidationState. The appearance ids
                    // are still null here, so errorText styling comes only from later runs.
                    warningEnabled = true
                    hasError = false
                }

                val value = typedArray.getString(2)
                if (value != null && value.isNotEmpty()) {
                    // Goes through the text setter so the label rule for non-editable fields
                    // applies. A missing or empty value leaves the field untouched.
                    text = value
                }
                val inputType =
                    typedArray.getInteger(4, DEFAULT_INPUT_TYPE)
                binding.inputField.setInputType(inputType)
                // Matching uses equality, so a password type combined with an extra flag, such as
                // capitalization, gets no special handling.
                when (inputType) {
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD -> {
                        passwordMode = true
                        binding.inputLayout.apply {
                            errorIconDrawable = null
                            endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
                            endIconDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.eye)
                        }
                        binding.inputField.transformationMethod = PasswordTransformationMethod()
                    }
                    InputType.TYPE_CLASS_PHONE -> {
                        binding.inputField.filters = arrayOf<InputFilter>(DigitsInputFilter())
                    }
                    InputType.TYPE_NULL -> {
                        editEnabled = false
                    }
                }
                textAppearance =
                    typedArray.getResourceId(
                        11,
                        R.style.BaseTheme_PartialView_Text_BodyM
                    )
                errorTextAppearance =
                    typedArray.getResourceId(
                        9,
                        R.style.BaseTheme_PartialView_Text_BodyM_Error
                    )
                // Defaults to the warning style only when warnings are enabled; otherwise it
                // defaults to -1, which the setter accepts because warningEnabled is false.
                warningAppearance = typedArray.getResourceId(
                    12,
                    if (warningEnabled) R.style.BaseTheme_PartialView_Text_BodyM_Warning else -1
                )
                with(binding.errorText) {
                    if (warningAppearance == -1) makeGone()
                    else makeVisible()
                }
                binding.inputField.setTextAppearance(textAppearance ?: -1)
                binding.inputLayout.setErrorTextAppearance(errorTextAppearance ?: -1)
                // Both are read after the validation runs above, so the end icon reflects them
                // only from the next updateValidationState call. permanentDrawable's setter draws
                // it in the field right away.
                errorIcon = typedArray.getDrawable(0)
                permanentDrawable = typedArray.getDrawable(10)
            } finally {
                typedArray.recycle()
            }
        }
        // Vertical offset of the end icon.
        binding.inputLayout.findViewById<CheckableImageButton>(R.id.text_input_end_icon)
            ?.let {
                it.translationY = DimenUtils.dimen(context, R.dimen.headline_H3_line_height)
            }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnGlobalLayoutListener(endIconOffsetListener)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalLayoutListener(endIconOffsetListener)
        super.onDetachedFromWindow()
    }

    private fun setHintId(value: Int?) {
        hint = when {
            // Null or -1 gives an empty hint. The layout editor reads plain resources because the
            // locale provider is not used there.
            value == null || value == -1 -> ""
            isInEditMode -> context.getString(value)
            else -> DimenUtils.localizedString(context, localeManager.getLocale(), value)
        }
    }

    private fun setMessageId(value: Int?) {
        errorMessage = when {
            value == null || value == -1 -> ""
            isInEditMode -> context.getString(value)
            else -> DimenUtils.localizedString(context, localeManager.getLocale(), value)
        }
    }

    fun refreshError() {
        // Without warnings, the message goes to the layout's error line and is reassigned only
        // when it differs. With warnings, it goes into errorText.
        if (!warningEnabled) {
            if (errorMessage != binding.inputLayout.error) binding.inputLayout.error =
                errorMessage
        } else if (warningEnabled)
            binding.errorText.text = errorMessage
    }

    /**
     * Open for subclasses. This base version subscribes to text changes with an empty handler, and
     * errors go to Functions.ON_ERROR_MISSING.
     */
    open fun observeText() {
        binding.inputField.textChangeEvents().subscribe(ErrorHandlingConsumer({}, Functions.ON_ERROR_MISSING))
    }

    fun updateValidationState(hasError: Boolean) {
        val textExists = text.isNotEmpty()
        // An error is shown only when text exists and hasError is true. Example: hasError true on
        // an empty field takes the false branch, so nothing appears until text is entered.
        when (textExists && hasError) {
            true -> {
                if (warningEnabled) {
                    // A single space turns on the layout's error state without visible text.
                    // Meanwhile errorText, moved up 16dp, shows the message in the error
                    // appearance.
                    binding.inputLayout.error = " "
                    binding.errorText.translationY = (-16).dpToPx().toFloat()
                    errorTextAppearance?.let { binding.errorText.setTextAppearance(it) }
                }

                refreshError()

                if (errorIcon != null) {
                    binding.inputLayout.apply {
                        endIconMode = TextInputLayout.END_ICON_CUSTOM
                        endIconDrawable = errorIcon
                    }
                } else {
                    // Without a custom error icon, the current end icon mode is kept, so a
                    // password toggle stays visible during an error.
                    binding.inputLayout.apply {
                        errorIconDrawable = null
                    }
                }
                binding.inputLayout.isErrorEnabled = true
            }

            false -> {
                if (!passwordMode) {
                    if (permanentDrawable != null) {
                        binding.inputLayout.apply {
                            endIconMode = TextInputLayout.END_ICON_CUSTOM
                            endIconDrawable = permanentDrawable
                        }
                    } else {
                        with(binding.inputLayout) {
                            endIconMode = TextInputLayout.END_ICON_NONE
                            endIconDrawable = null
                        }
                    }
                }
                if (warningEnabled) {
                    binding.inputLayout.apply {
                        // An empty error with error enabled keeps the error area reserved.
                        // errorText is styled with the error appearance and then the warning
                        // appearance, so warning attributes win where both set them.
                        error = ""
                        isErrorEnabled = true
                    }
                    binding.errorText.translationY = (-16).dpToPx().toFloat()
                    errorTextAppearance?.let { binding.errorText.setTextAppearance(it) }
                    warningAppearance?.let { binding.errorText.setTextAppearance(it) }
                    refreshError()
                } else {
                    binding.inputLayout.apply {
                        isErrorEnabled = false
                        error = null
                    }
                }
            }
        }
        binding.inputLayout.invalidate()
    }

    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        // Children are not saved by id into the shared container. Their states are stored in
        // SparseArraySavedState.childStates instead, so several instances with the same child ids do not
        // overwrite each other.
        dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        // Mirrors the save side: only this view's own state is thawed here, and the children are
        // restored in onRestoreInstanceState.
        dispatchThawSelfOnly(container)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        // This expects the SparseArraySavedState produced by onSaveInstanceState; any other Parcelable throws
        // ClassCastException.
        val savedState = parcelable as SparseArraySavedState
        super.onRestoreInstanceState(savedState.superState)
        for (i in 0 until childCount) {
            getChildAt(i).restoreHierarchyState(savedState.childStates as SparseArray<Parcelable>)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onSaveInstanceState(): Parcelable {
        return SparseArraySavedState(super.onSaveInstanceState()).apply {
            childStates = SparseArray<Parcelable>()
            for (i in 0 until childCount) {
                getChildAt(i).saveHierarchyState(childStates as SparseArray<Parcelable>)
            }
        }
    }

    /**
     * Example: true makes the field unfocusable, removes long press and turns off editing. False
     * restores focus, long press and editing.
     */
    fun setViewClickable(isClickable: Boolean) {
        binding.inputField.isLongClickable = !isClickable  // Avoid context menu
        binding.inputField.isFocusable = !isClickable
        editEnabled = !isClickable
    }

    /**
     * Koin comes from GlobalContext, which must be started before localeManager is first used.
     */
    override fun getKoin(): Koin = GlobalContext.get()

    companion object {
        private const val DEFAULT_INPUT_TYPE: Int = InputType.TYPE_CLASS_TEXT
    }
}
