/*
 * Base Compose activity that applies a stored locale and a fixed font scale, installs a composed
 * content view, and listens for navigation events. In onCreate, the configuration update runs
 * before the content is set, so resources resolved afterwards use that locale. showDialogs keeps
 * one remembered Boolean state per dialog. Launched effects keyed on each event source write to
 * those states, and the dialog functions read them to decide whether to show an alert. Each
 * composable method follows the same pattern: it opens a restart group, builds change flags, skips
 * when nothing changed, and ends by registering a restart block holding the original arguments.
 */
package com.weldavik.app.compose

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.ViewGroup

import androidx.activity.ComponentActivity
import androidx.lifecycle.Z_2

import callbacks.ActivityCallback
import callbacks.ObserverAdapter

import composition.ComposableBlock
import composition.ComposableBlocks

import contentview.ContentViewDefaults

import kotlin.LazyThreadSafetyMode
import core.LazyValue
import core.Signal

import dialogprops.DialogOptions

import events.EventSource

import functions.Action
import functions.BinaryCallback

import java.util.Locale

import lambdas.ContentLambda
import lambdas.StateLambda

import lazyfactory.Lazies

import model.NavigationModel

import platform.ComposeHostView

import prefs.LocaleSettings

import registry.RegistryOwners

import runtime.ComposerApi
import runtime.ComposerMarkers
import runtime.MutableValue
import runtime.RuntimeFunctions

import settings.SettingsSource

import textres.StringResources

import ui.UiModifier

import uiparts.ActivityLazyInit
import uiparts.ConfirmButtonContent
import uiparts.DialogRestart
import uiparts.DialogsRestart
import uiparts.HistoryEffect
import uiparts.HomeEffect
import uiparts.NotificationEffect
import uiparts.QuickAccessEffect
import uiparts.SettingsEffect
import uiparts.SimpleButtonContent

import util.AlertDialogs

/**
 * Subclasses supply screenContent; onCreate is final, so the setup order below cannot be changed
 * by a subclass.
 */
abstract class ComposeActivity : ComponentActivity() {

    /**
     * Created with LazyThreadSafetyMode.NONE, unlike colorSettings and localeSource, which use
     * SYNCHRONIZED.
     */
    @JvmField
    val navigator: Any = Lazies.create(LazyThreadSafetyMode.NONE, ActivityLazyInit(this, 2))

    @JvmField
    val colorSettings: Any

    @JvmField
    val localeSource: Any

    init {
        val mode = LazyThreadSafetyMode.SYNCHRONIZED
        colorSettings = Lazies.create(mode, ActivityLazyInit(this, 0))
        localeSource = Lazies.create(mode, ActivityLazyInit(this, 1))
    }

    companion object {
        const val NO_FLAGS = 0

        @JvmStatic
        fun startAsNewTask(activity: ComposeActivity, destination: Class<*>) {
            val intent = Intent(activity, destination).apply {
                setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            activity.startActivity(intent)
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading localeSource here forces its lazy creation during onCreate, after
        // super.onCreate.
        val locale = ((localeSource as LazyValue).value as SettingsSource as LocaleSettings).locale()
        val resources = resources
        val config = Configuration(resources.configuration)
        Locale.setDefault(locale)
        config.setLocale(locale)
        // A font scale of 1.0 ignores the user's system text size setting for this activity's
        // resources.
        config.fontScale = 1.0f
        resources.updateConfiguration(config, resources.displayMetrics)
        // The same block instance is handed to whichever host view ends up showing the content.
        val content = ComposableBlock(-107155319, ContentLambda(this, 2), true)
        // If the content frame's first child is already a ComposeHostView, it is reused instead of
        // a second view being added.
        val childAt = window.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        val view = childAt as? ComposeHostView
        if (view != null) {
            view.setParentCompositionContext(null)
            view.setContent(content)
        } else {
            ComposeHostView(this).apply {
                setParentCompositionContext(null)
                setContent(content)
                val decorView = window.decorView
                // Each of the three decor-view lookups is set to this activity only when it
                // returns null, so a value set earlier is kept.
                if (Z_2.e(decorView) == null) {
                    Z_2.m(decorView, this@ComposeActivity)
                }
                if (Z_2.f(decorView) == null) {
                    Z_2.n(decorView, this@ComposeActivity)
                }
                if (RegistryOwners.find(decorView) == null) {
                    RegistryOwners.set(decorView, this@ComposeActivity)
                }
                setContentView(this, ContentViewDefaults.LAYOUT_PARAMS)
            }
        }
        // The observer is registered last, after the content view exists.
        val events = navigationModel().liveEvents
        events.f(this, ObserverAdapter(ActivityCallback(this, 28), 14))
    }

    abstract fun screenContent(index: Int, composer: ComposerApi)

    fun showDialogs(
        settingsDestination: EventSource,
        homeDestination: EventSource,
        historyDestination: EventSource,
        quickAccessDestination: EventSource,
        notificationDestination: Signal,
        composer: ComposerApi,
        composerFlags: Int
    ) {
        composer.startRestartGroup(-141862060)
        // Each argument adds one of two bits, the higher when the composer reports a change. For
        // example, unchanged settings adds 2 and changed settings adds 4; the six unchanged bits
        // sum to 74898.
        val flags = composerFlags or (if (composer.changed(settingsDestination)) 4 else 2) or (if (composer.changed(homeDestination)) 32 else 16) or (if (composer.changed(historyDestination)) 256 else 128) or (if (composer.changed(
                quickAccessDestination
            )
        ) 2048 else 1024) or (if (composer.changedInstance(notificationDestination)) 16384 else 8192) or (if (composer.changed(this)) 131072 else 65536)
        // The mask compares those six slots plus bit 0. Equality means every argument reported
        // unchanged, and the group is then skipped only if the composer allows skipping.
        if ((flags and 74899) == 74898 && composer.skipping()) {
            composer.skipToGroupEnd()
        } else {
            val empty = ComposerMarkers.EMPTY

            // Each state is created once, when its slot is empty, and is reused on later
            // recompositions. This keeps the four Boolean flags alive across recompositions.
            composer.startReplaceGroup(1849434622)
            var settingsState = composer.rememberedValue()
            if (settingsState === empty) {
                settingsState = RuntimeFunctions.mutableStateOf(false)
                composer.updateRememberedValue(settingsState)
            }
            val isSettingsActive = settingsState as MutableValue
            composer.endReplaceGroup(false)

            composer.startReplaceGroup(1849434622)
            var homeState = composer.rememberedValue()
            if (homeState === empty) {
                homeState = RuntimeFunctions.mutableStateOf(false)
                composer.updateRememberedValue(homeState)
            }
            val isHomeActive = homeState as MutableValue
            composer.endReplaceGroup(false)

            composer.startReplaceGroup(1849434622)
            var historyState = composer.rememberedValue()
            if (historyState === empty) {
                historyState = RuntimeFunctions.mutableStateOf(false)
                composer.updateRememberedValue(historyState)
            }
            val isHistoryActive = historyState as MutableValue
            composer.endReplaceGroup(false)

            composer.startReplaceGroup(1849434622)
            var searchState = composer.rememberedValue()
            if (searchState === empty) {
                searchState = RuntimeFunctions.mutableStateOf(false)
                composer.updateRememberedValue(searchState)
            }
            val isSearchActive = searchState as MutableValue
            composer.endReplaceGroup(false)

            // The callback is rebuilt when its source changes or on first composition. Otherwise
            // the remembered one is reused.
            composer.startReplaceGroup(-1633490746)
            val settingsChanged = composer.changed(settingsDestination)
            var settingsEffect = composer.rememberedValue()
            if (settingsChanged || settingsEffect === empty) {
                settingsEffect = SettingsEffect(settingsDestination, isSettingsActive, null)
                composer.updateRememberedValue(settingsEffect)
            }
            val onSettingsShown = settingsEffect as BinaryCallback
            composer.endReplaceGroup(false)
            // Keyed on the source, so a new source restarts the effect with the matching callback.
            RuntimeFunctions.launchedEffect(composer, settingsDestination, onSettingsShown)

            composer.startReplaceGroup(-1746271574)
            val homeChanged = composer.changed(homeDestination)
            var homeEffect = composer.rememberedValue()
            if (homeChanged || homeEffect === empty) {
                // The home effect gets the settings state as well as the home state; the other
                // effects get only their own.
                homeEffect = HomeEffect(homeDestination, isSettingsActive, isHomeActive, null)
                composer.updateRememberedValue(homeEffect)
            }
            val onHomeShown = homeEffect as BinaryCallback
            composer.endReplaceGroup(false)
            RuntimeFunctions.launchedEffect(composer, homeDestination, onHomeShown)

            composer.startReplaceGroup(-1633490746)
            val historyChanged = composer.changed(historyDestination)
            var historyEffect = composer.rememberedValue()
            if (historyChanged || historyEffect === empty) {
                historyEffect = HistoryEffect(historyDestination, isHistoryActive, null)
                composer.updateRememberedValue(historyEffect)
            }
            val onHistoryShown = historyEffect as BinaryCallback
            composer.endReplaceGroup(false)
            RuntimeFunctions.launchedEffect(composer, historyDestination, onHistoryShown)

            composer.startReplaceGroup(-1633490746)
            val searchChanged = composer.changed(quickAccessDestination)
            var searchEffect = composer.rememberedValue()
            if (searchChanged || searchEffect === empty) {
                searchEffect = QuickAccessEffect(quickAccessDestination, isSearchActive, null)
                composer.updateRememberedValue(searchEffect)
            }
            val onSearchShown = searchEffect as BinaryCallback
            composer.endReplaceGroup(false)
            RuntimeFunctions.launchedEffect(composer, quickAccessDestination, onSearchShown)

            composer.startReplaceGroup(-1633490746)
            // Reuses the changedInstance result already folded into flags. The 0xe000 mask
            // isolates that slot, and 16384 is the bit set when it changed.
            val notificationChanged = (flags and 0xe000) == 16384
            var notificationEffect = composer.rememberedValue()
            if (notificationChanged || notificationEffect === empty) {
                // The notification effect writes to the home state, not to a state of its own.
                notificationEffect = NotificationEffect(notificationDestination, isHomeActive, null)
                composer.updateRememberedValue(notificationEffect)
            }
            val onNotification = notificationEffect as BinaryCallback
            composer.endReplaceGroup(false)
            RuntimeFunctions.launchedEffect(composer, notificationDestination, onNotification)

            // Passes this activity's change bits on to the dialogs
            val dialogFlags = (flags shr 6) and 0x1c00 or 0x30

            // dialogFlags moves the change bits for this from 65536 or 131072 down to 1024 or
            // 2048, the slot the dialogs test with 3072. Its 0x30 makes each dialog's action-slot
            // test nonzero, so no new changed check is made for the action.
            val isSettingsActiveValue = isSettingsActive.value as Boolean
            composer.startReplaceGroup(5004770)
            var settingsDismiss = composer.rememberedValue()
            // Remembered once, so every recomposition passes the same Action instance to the
            // dialog.
            if (settingsDismiss === empty) {
                settingsDismiss = StateLambda(isSettingsActive, 1)
                composer.updateRememberedValue(settingsDismiss)
            }
            val settingsActivation = settingsDismiss as Action
            composer.endReplaceGroup(false)

            // Each dialog reads the state's current value, so it recomposes when that state
            // changes.
            settingsDialog(isSettingsActiveValue, settingsActivation, null, composer, dialogFlags)

            val isHomeActiveValue = isHomeActive.value as Boolean
            composer.startReplaceGroup(5004770)
            var homeDismiss = composer.rememberedValue()
            if (homeDismiss === empty) {
                homeDismiss = StateLambda(isHomeActive, 2)
                composer.updateRememberedValue(homeDismiss)
            }
            val homeActivation = homeDismiss as Action
            composer.endReplaceGroup(false)

            homeDialog(isHomeActiveValue, homeActivation, null, composer, dialogFlags)

            val isHistoryActiveValue = isHistoryActive.value as Boolean
            composer.startReplaceGroup(5004770)
            var historyDismiss = composer.rememberedValue()
            if (historyDismiss === empty) {
                historyDismiss = StateLambda(isHistoryActive, 3)
                composer.updateRememberedValue(historyDismiss)
            }
            val historyActivation = historyDismiss as Action
            composer.endReplaceGroup(false)

            historyDialog(isHistoryActiveValue, historyActivation, null, composer, dialogFlags)

            val isSearchActiveValue = isSearchActive.value as Boolean
            composer.startReplaceGroup(5004770)
            var searchDismiss = composer.rememberedValue()
            if (searchDismiss === empty) {
                searchDismiss = StateLambda(isSearchActive, 4)
                composer.updateRememberedValue(searchDismiss)
            }
            val searchActivation = searchDismiss as Action
            composer.endReplaceGroup(false)

            searchDialog(isSearchActiveValue, searchActivation, null, composer, dialogFlags)
        }

        // The runtime returns a scope only when this group can be recomposed on its own. The block
        // keeps the original composerFlags, not the derived ones.
        composer.endRestartGroup()?.let {
            it.block = DialogsRestart(this, settingsDestination, homeDestination, historyDestination, quickAccessDestination, notificationDestination, composerFlags)
        }
    }

    fun settingsDialog(
        isSettingsRequested: Boolean,
        navigateSettings: Action,
        modifier: UiModifier?,
        composer: ComposerApi,
        composerFlags: Int
    ) {
        // Slot bits left at zero by the caller are filled in here; slots the caller already set
        // are kept as given.
        composer.startRestartGroup(-1702346648)

        val flags = if (composerFlags and 6 == 0) {
            composerFlags or if (composer.changedFlag(isSettingsRequested)) 4 else 2
        } else {
            composerFlags
        }

        // 384 is always added for the modifier slot, so the modifier is never compared.
        val processedFlags = (if (composerFlags and 48 == 0) {
            flags or if (composer.changed(navigateSettings)) 32 else 16
        } else {
            flags
        }) or 384

        // This dialog's content uses this activity, so a change to this also prevents skipping.
        val composer2 = if (composerFlags and 3072 == 0) {
            processedFlags or if (composer.changed(this)) 2048 else 1024
        } else {
            processedFlags
        }

        val boxModifier: UiModifier?
        if (composer2 and 1171 == 1170 && composer.skipping()) {
            // When skipped, the caller's modifier is handed on to the restart block unchanged.
            composer.skipToGroupEnd()
            boxModifier = modifier
        } else {
            // Whenever the body runs, the modifier recorded for restart is DEFAULT, whatever was
            // passed in.
            boxModifier = UiModifier.DEFAULT
            if (isSettingsRequested) {
                // Strings are read through the composer, so they follow the locale set in
                // onCreate.
                val title = StringResources.string(2132017203, composer)
                val message = StringResources.string(2132017310, composer)
                val dialogOptions = DialogOptions(4)
                AlertDialogs.show(
                    navigateSettings,
                    title,
                    message,
                    ComposableBlocks.rememberBlock(1137271253, ConfirmButtonContent(navigateSettings, this, 0), composer),
                    dialogOptions,
                    composer,
                    (composer2 shl 6) and 57344 or (composer2 shr 3 and 14) or 0xc00c00,
                    96
                )
            }
        }

        // The final argument tells this restart apart from the other dialogs: 0 here, 1 home, 2
        // search, 3 history.
        composer.endRestartGroup()?.let { scope ->
            scope.block = DialogRestart(
                this,
                isSettingsRequested,
                navigateSettings,
                boxModifier,
                composerFlags,
                0
            )
        }
    }

    fun searchDialog(
        isSearchRequested: Boolean,
        navigateSearch: Action,
        modifier: UiModifier?,
        composer: ComposerApi,
        composerFlags: Int
    ) {
        // Unlike the settings and home dialogs, this one does not check this for changes, so its
        // skip mask (147) covers only the Boolean, action and modifier slots.
        composer.startRestartGroup(1092812694)

        val flags = if (composerFlags and 6 == 0) {
            composerFlags or if (composer.changedFlag(isSearchRequested)) 4 else 2
        } else {
            composerFlags
        }

        val flags2 = (if (composerFlags and 48 == 0) {
            flags or if (composer.changed(navigateSearch)) 32 else 16
        } else {
            flags
        }) or 384

        val chosenModifier: UiModifier?
        if (flags2 and 147 == 146 && composer.skipping()) {
            // For example, unchanged Boolean plus the 48 and 384 gives 2+16+128=146 under the
            // mask, so the group skips.
            composer.skipToGroupEnd()
            chosenModifier = modifier
        } else {
            chosenModifier = UiModifier.DEFAULT
            if (isSearchRequested) {
                AlertDialogs.show(
                    navigateSearch,
                    StringResources.string(2132017203, composer),
                    StringResources.string(2132017202, composer),
                    ComposableBlocks.rememberBlock(-1073345591, SimpleButtonContent(navigateSearch, 0), composer),
                    null,
                    composer,
                    (flags2 shr 3 and 14) or 0xc00 or (flags2 shl 6 and 57344),
                    224
                )
            }
        }

        composer.endRestartGroup()?.let { scope ->
            scope.block = DialogRestart(this, isSearchRequested, navigateSearch, chosenModifier, composerFlags, 2)
        }

    }

    /**
     * Same flow as searchDialog, with its own strings and dialog options.
     */
    fun historyDialog(
        isHistoryRequested: Boolean,
        navigateHistory: Action,
        modifier: UiModifier?,
        composer: ComposerApi,
        composerFlags: Int
    ) {
        composer.startRestartGroup(743723973)

        val flags = if (composerFlags and 6 == 0) {
            composerFlags or if (composer.changedFlag(isHistoryRequested)) 4 else 2
        } else {
            composerFlags
        }

        val flags2 = (if (composerFlags and 48 == 0) {
            flags or if (composer.changed(navigateHistory)) 32 else 16
        } else {
            flags
        }) or 384

        val chosenModifier: UiModifier?
        if (flags2 and 147 == 146 && composer.skipping()) {
            composer.skipToGroupEnd()
            chosenModifier = modifier
        } else {
            chosenModifier = UiModifier.DEFAULT
            if (isHistoryRequested) {
                val text = StringResources.string(2132017209, composer)
                val description = StringResources.string(2132017208, composer)
                val type = DialogOptions(4)
                AlertDialogs.show(
                    navigateHistory,
                    text,
                    description,
                    ComposableBlocks.rememberBlock(-1797074760, SimpleButtonContent(navigateHistory, 1), composer),
                    type,
                    composer,
                    (flags2 shr 3 and 14) or 0xc00c00 or (flags2 shl 6 and 57344),
                    96
                )
            }
        }

        composer.endRestartGroup()?.let { scope ->
            scope.block = DialogRestart(this, isHistoryRequested, navigateHistory, chosenModifier, composerFlags, 3)
        }
    }

    /**
     * Same flow as settingsDialog, including the check on this, but with its own strings and
     * restart index 1.
     */
    fun homeDialog(
        isHomeRequested: Boolean,
        navigateHome: Action,
        modifier: UiModifier?,
        composer: ComposerApi,
        composerFlags: Int
    ) {
        composer.startRestartGroup(-1297145746)

        val flags = if (composerFlags and 6 == 0) {
            composerFlags or if (composer.changedFlag(isHomeRequested)) 4 else 2
        } else {
            composerFlags
        }

        val flags2 = (if (composerFlags and 48 == 0) {
            flags or if (composer.changed(navigateHome)) 32 else 16
        } else {
            flags
        }) or 384

        val composer2 = if (composerFlags and 3072 == 0) {
            flags2 or if (composer.changed(this)) 2048 else 1024
        } else {
            flags2
        }

        val chosenModifier: UiModifier?
        if (composer2 and 1171 == 1170 && composer.skipping()) {
            composer.skipToGroupEnd()
            chosenModifier = modifier
        } else {
            chosenModifier = UiModifier.DEFAULT
            if (isHomeRequested) {
                val text = StringResources.string(2132017203, composer)
                val description = StringResources.string(2132017187, composer)
                val type = DialogOptions(4)
                AlertDialogs.show(
                    navigateHome,
                    text,
                    description,
                    ComposableBlocks.rememberBlock(1181483099, ConfirmButtonContent(navigateHome, this, 1), composer),
                    type,
                    composer,
                    (composer2 shl 6) and 57344 or (composer2 shr 3 and 14) or 0xc00c00,
                    96
                )
            }
        }

        composer.endRestartGroup()?.let { scope ->
            scope.block = DialogRestart(this, isHomeRequested, navigateHome, chosenModifier, composerFlags, 1)
        }

    }

    /**
     * Unwraps the lazy navigator, creating it on the first call.
     */
    fun navigationModel(): NavigationModel = (navigator as LazyValue).value as NavigationModel
}
