/*
 * A Koin-aware top bar that inflates its bound layout into itself and exposes mode properties
 * whose setters redraw the child views at once and then store the value, so assigning a property
 * again redraws it. XML attributes are read in init and passed through those same setters. Title
 * and button texts come from a ResourceProvider locale, except in the layout editor, where the
 * context is used. While attached, a locale subscription assigns titleId and both right button
 * types again so their texts follow the current locale.
 */
package com.weldavik.app.widget.base

import utils.DimenUtils
import com.tormera.ui_utils.extension.dpToPx
import com.tormera.ui_utils.extension.gone
import com.tormera.ui_utils.extension.invisible
import com.tormera.ui_utils.extension.visible

import app.ui.components.MenuAction
import app.ui.components.NavigationIconMode
import app.ui.components.ThemeMode
import app.ui.components.ToolbarTitleMode

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.button.MaterialButton
import com.weldavik.app.databinding.AppBarBinding

import localization.ResourceProvider

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

import com.weldavik.app.R
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.functions.Functions
import observers.ErrorHandlingConsumer

/**
 * The third constructor argument, DEFAULT_FLAGS, is 0, so no theme attribute supplies a default
 * style.
 */
class AppBar(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, DEFAULT_FLAGS), KoinComponent {

    /**
     * Attaching to this view makes the bound views its children. Because this initializer runs
     * before init, the setters called from init can already reach the views.
     */
    val binding: AppBarBinding =
        AppBarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * It is only resolved on first use, and edit-mode paths never read it, so the layout editor
     * renders without Koin.
     */
    private val localeManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<ResourceProvider>()
    }

    /**
     * Holds the locale subscription for the current attachment only. It is replaced on attach and
     * cleared on detach.
     */
    private var localeDisposable: Disposable? = null

    var headlineType: ToolbarTitleMode = ToolbarTitleMode.NONE
        set(value) {
            // TEXT shows only the title and LOGO shows only the logo. Any other mode hides both,
            // because takeIf yields null and the elvis branch runs.
            value.takeIf { it == ToolbarTitleMode.TEXT }?.also { binding.titleTextView.visible() }
                ?: binding.titleTextView.gone()

            value.takeIf { it == ToolbarTitleMode.LOGO }?.also { binding.logoImageView.visible() }
                ?: binding.logoImageView.gone()

            field = value
        }

    var leftButtonType: NavigationIconMode = NavigationIconMode.NONE
        set(value) {
            // NONE clears the icon.
            val drawable = when (value) {
                NavigationIconMode.BACK ->
                    DimenUtils.getDrawable(context, R.drawable.ic_back)
                NavigationIconMode.CLOSE ->
                    DimenUtils.getDrawable(context, R.drawable.ic_close)
                NavigationIconMode.NONE ->
                    null
                NavigationIconMode.MENU ->
                    DimenUtils.getDrawable(context, R.drawable.ic_menu)
            }

            binding.leftButton.icon = drawable
            // NONE makes the button invisible instead of gone, so it keeps its space in the
            // layout.
            value.takeIf { it != NavigationIconMode.NONE }?.also { binding.leftButton.visible() }
                ?: binding.leftButton.invisible()

            field = value
        }

    var titleId: Int? = null
        set(value) {
            // Null or -1 hides the title and clears the stored id, so a locale refresh leaves it
            // hidden.
            if (value != -1 && value != null) {
                // Assigning title also switches headlineType to TEXT, which hides the logo.
                title = when (isInEditMode) {
                    true -> context.getString(value)
                    else -> DimenUtils.getString(context, localeManager.getLocale(), value)
                }

                binding.titleTextView.visible()
                field = value
            } else {
                binding.titleTextView.gone()
                field = null
            }
        }

    var title: String
        get() = binding.titleTextView.text.toString()
        set(value) {
            // Switching to TEXT first makes any text assignment show the title view and hide the
            // logo.
            headlineType = ToolbarTitleMode.TEXT
            binding.titleTextView.text = value
        }

    var rightButtonType: MenuAction = MenuAction.NONE
        set(value) {
            val button = binding.rightButton

            // applyButtonStyle writes the button text only for text actions. For any other action
            // the previous text stays on the button.
            applyButtonStyle(button, value)

            value.takeIf { it != MenuAction.NONE }?.also { menu ->
                button.visible()
                // text buttons get a different end padding than icon buttons
                binding.rootLayout.setPadding(
                    DimenUtils.getDimension(context, R.dimen.app_bar_padding_icon).toInt(),
                    0,
                    when (menu) {
                        MenuAction.RESET,
                        MenuAction.SAVE,
                        MenuAction.SKIP,
                        MenuAction.EDIT,
                        MenuAction.SIGNUP,
                        MenuAction.LOGIN,
                        -> resources.getDimension(R.dimen.app_bar_padding_text).toInt()

                        else -> DimenUtils.getDimension(context, R.dimen.app_bar_padding_icon).toInt()
                    },
                    0
                )
            } ?: button.invisible()

            field = value
        }

    /**
     * Holds a color resource id, not a color int. The default is not applied until the property is
     * assigned. The theme setter also tints this button, so whichever of the two is assigned last
     * decides its colors.
     */
    var rightButtonColor: Int = R.color.app_bar_button
        set(value) {
            val color = androidx.core.content.ContextCompat.getColor(context, value)
            binding.rightButton.setTextColor(color)
            binding.rightButton.setIconTint(ColorStateList.valueOf(color))

            field = value
        }

    var rightSecondaryButtonType: MenuAction = MenuAction.NONE
        set(value) {
            val button = binding.rightSecondaryButton

            applyButtonStyle(button, value)
            // Unlike the primary button, NONE removes this button with gone, and its padding is
            // never adjusted.
            value.takeIf { it != MenuAction.NONE }?.also { button.visible() }
                ?: button.gone()

            field = value
        }

    var hasUnreadNotification: Boolean = false
        set(value) {
            // The dot shows only when the right button is INBOX and the value is true. Because
            // rightButtonType is read here, assign this property again after changing the right
            // button.
            val isInbox = rightButtonType == MenuAction.INBOX && value

            isInbox.takeIf { it }?.also { binding.imageOne.visible() }
                ?: binding.imageOne.gone()

            // When the dot shows, layoutOne moves down by 1.5 dp converted to pixels; otherwise it
            // returns to 0.
            binding.layoutOne.translationY = isInbox.takeIf { it }?.let { 1.5.dpToPx().toFloat() }
                ?: 0f

            field = value
        }

    var theme: ThemeMode = ThemeMode.DARK
        set(value) {
            // DARK paints icons and texts white and LIGHT paints them black. Only LIGHT sets a
            // background, so going from LIGHT back to DARK keeps the white background. The
            // secondary button gets an icon tint but no text color.
            when (value) {
                ThemeMode.DARK -> {
                    val color = Color.parseColor("#ffffff")
                    with(binding) {
                        leftButton.setIconTint(ColorStateList.valueOf(color))
                        rightButton.setIconTint(ColorStateList.valueOf(color))
                        rightSecondaryButton.setIconTint(ColorStateList.valueOf(color))

                        leftButton.setTextColor(color)
                        rightButton.setTextColor(color)
                        titleTextView.setTextColor(color)

                        logoImageView.setImageDrawable(
                            DimenUtils.getDrawable(context, R.drawable.ic_logo_light)
                        )
                        imageOne.isSelected = true
                    }
                }

                ThemeMode.LIGHT -> {
                    val color = Color.parseColor("#000000")
                    with(binding) {
                        rootLayout.setBackgroundColor(Color.WHITE)
                        leftButton.setIconTint(ColorStateList.valueOf(color))
                        rightButton.setIconTint(ColorStateList.valueOf(color))
                        rightSecondaryButton.setIconTint(ColorStateList.valueOf(color))

                        leftButton.setTextColor(color)
                        rightButton.setTextColor(color)
                        titleTextView.setTextColor(color)

                        logoImageView.setImageDrawable(
                            DimenUtils.getDrawable(context, R.drawable.ic_logo_dark)
                        )
                        imageOne.isSelected = false
                    }
                }
            }
            field = value
        }

    init {
        // Without attrs, such as when the view is built in code, no setter runs and every property
        // keeps its declared default.
        attrs?.also {
            val a = context.theme.obtainStyledAttributes(
                it,
                R.styleable.AppBar,
                0,
                0
            )
            try {
                // Indexes 0 to 5 read the AppBar styleable entries. Each value is matched against
                // the enum's value field and falls back to NONE when nothing matches.
                headlineType = ToolbarTitleMode
                    .values()
                    .find { headlineType -> headlineType.value == a.getInt(0, 0) }
                    ?: ToolbarTitleMode.NONE

                leftButtonType = NavigationIconMode
                    .values()
                    .find { navigationType -> navigationType.value == a.getInt(1, 0) }
                    ?: NavigationIconMode.NONE

                rightButtonType = MenuAction
                    .values()
                    .find { menuAction -> menuAction.value == a.getInt(2, 0) }
                    ?: MenuAction.NONE

                rightSecondaryButtonType = MenuAction
                    .values()
                    .find { menuAction -> menuAction.value == a.getInt(3, 0) }
                    ?: MenuAction.NONE

                // A missing attribute gives -1, which hides the title. A present id forces TEXT
                // through the title setter, so a LOGO headline together with a titleId ends with
                // the title shown and the logo gone.
                titleId = a.getResourceId(5, -1)

                // A missing attribute defaults to DARK, but an unmatched value falls back to
                // LIGHT. Because the theme is applied last, its colors override earlier text and
                // tint settings.
                theme = ThemeMode
                    .values()
                    .find { themeMode -> themeMode.value == a.getInt(4, ThemeMode.DARK.value) }
                    ?: ThemeMode.LIGHT
            } finally {
                // Recycling runs in finally, so the TypedArray is returned even if a setter
                // throws.
                a.recycle()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!isInEditMode) {
            // refresh the localized texts whenever the locale changes
            localeDisposable?.dispose()
            localeDisposable = localeManager.getLocaleObservers()?.subscribeWith(
                ErrorHandlingConsumer(
                    {
                        // A null titleId is skipped, so a hidden title stays hidden. Assigning the
                        // same value again reloads the strings in the new locale through the
                        // setters.
                        titleId?.let { titleId = it }
                        rightButtonType = rightButtonType
                        rightSecondaryButtonType = rightSecondaryButtonType
                    },
                    Functions.ON_ERROR_MISSING
                )
            )
        }
    }

    override fun onDetachedFromWindow() {
        // Disposing here stops locale events from reaching a detached view.
        localeDisposable?.dispose()
        localeDisposable = null
        super.onDetachedFromWindow()
    }

    /** TitleLayout's scroll state: at the top the bar keeps its top padding and lies flat. */
    fun isTopPadded(value: Boolean) {
        // Other sides keep their current padding, and false sets the top padding to 0.
        setPadding(paddingLeft, if (value) DimenUtils.getDimenPixels(context, R.dimen.app_bar_top_padding) else 0, paddingRight, paddingBottom)
    }

    fun setElevated(value: Boolean) {
        // Elevation is the app_bar_elevation dimension when true, otherwise 0.
        elevation = if (value) DimenUtils.getDimension(context, R.dimen.app_bar_elevation) else 0f
    }

    fun setFullScreen(value: Boolean) {
        if (value) {
            // The platform status_bar_height dimen is looked up by name and becomes the top
            // padding, and the other sides are set to 0. Passing false changes nothing, so it does
            // not undo an earlier true.
            setPadding(0, resources.getDimensionPixelSize(resources.getIdentifier("status_bar_height", "dimen", "android")), 0, 0)
        }
    }

    fun applyButtonStyle(
        button: MaterialButton,
        buttonType: MenuAction
    ) {
        // Only icon actions get a drawable. Every other action, including the text actions, clears
        // the icon.
        val icon = when (buttonType) {
            MenuAction.ADD -> androidx.appcompat.content.res.AppCompatResources.getDrawable(button.context, R.drawable.ic_add)
            MenuAction.ACTIVITIES -> androidx.appcompat.content.res.AppCompatResources.getDrawable(button.context, R.drawable.ic_activities)
            MenuAction.FILTER -> androidx.appcompat.content.res.AppCompatResources.getDrawable(button.context, R.drawable.ic_filter)
            MenuAction.POINTS -> androidx.appcompat.content.res.AppCompatResources.getDrawable(button.context, R.drawable.ic_points)
            MenuAction.INBOX -> androidx.appcompat.content.res.AppCompatResources.getDrawable(button.context, R.drawable.ic_inbox)
            MenuAction.SHARE -> androidx.appcompat.content.res.AppCompatResources.getDrawable(button.context, R.drawable.ic_share)
            MenuAction.REWARD -> androidx.appcompat.content.res.AppCompatResources.getDrawable(button.context, R.drawable.ic_gift)
            MenuAction.INFO -> androidx.appcompat.content.res.AppCompatResources.getDrawable(button.context, R.drawable.ic_info)
            else -> null
        }
        button.icon = icon

        val text = when (buttonType) {
            MenuAction.SAVE -> R.string.app_bar_save
            MenuAction.RESET -> R.string.app_bar_reset
            MenuAction.SKIP -> R.string.app_bar_skip
            MenuAction.EDIT -> R.string.app_bar_edit
            MenuAction.SIGNUP -> R.string.app_bar_sign_up
            MenuAction.LOGIN -> R.string.app_bar_sign_in
            else -> null
        }

        // Text is written only for the six text actions, and it uses the context string in the
        // editor and the ResourceProvider locale otherwise.
        text?.also {
            button.text = when (button.isInEditMode) {
                true -> button.context.getString(it)
                else -> DimenUtils.getString(button.context, localeManager.getLocale(), it)
            }
        }
    }

    companion object {

        const val DEFAULT_FLAGS = 0
    }
}
