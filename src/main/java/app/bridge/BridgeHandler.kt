/*
 * Serves callbacks from many interfaces through one class. Each override casts target to the type
 * its branch expects and acts on it, and kind picks the branch when one method serves several
 * callers. Overrides that do not switch on kind ignore it. A kind paired with the wrong target
 * fails with ClassCastException at the cast. Some branches feed back into this class: the
 * old-event cleanup builds a second handler with kind 22, and that handler's applyTo reads the
 * grouped count cursor.
 */
package app.bridge

import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.camera.core.impl.ImageReaderProxy
import builders.MetricsAccumulator
import camera.CaptureException
import camera.FutureSource
import camera.ImageArrivalTracker
import camera.TransformInfo
import camera.TransformInfoListener
import capture.CaptureProcessor
import catalog.LabelSource
import catalog.RewardCategory
import catalog.RewardGroup
import checks.Guards
import com.emarsys.inapp.ui.InlineInAppView
import com.emarsys.mobileengage.iam.webview.MessageLoadedListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.s_2
import com.google.firebase.messaging.v_2
import com.google.firebase.messaging.z_2
import com.weldavik.app.model.rewards.Reward
import com.weldavik.app.view.MainActivity
import com.weldavik.app.view.badges.BadgesFragment
import com.weldavik.app.view.inbox.InboxFragment
import com.weldavik.app.view.rewards.redemption.RedemptionsFragment
import com.weldavik.app.view.rewards.reward.RewardsFragment
import combiners.TripleCombiner
import completers.CompleterResolver
import completers.FutureCompleter
import components.ComponentSource
import contactform.ContactFormViewModel
import deeplink.DeepLinkData
import defaults.DefaultValue
import di.InstanceFactory
import events.UiEvent
import eventstore.EventStore
import eventstore.StoreFunction
import executors.ExecutorProvider
import futures.AsyncTransform
import futures.FutureHelpers
import guard.GuardedSection
import json.JsonConverter
import json.JsonSyntaxError
import listenable.ListenableResult
import metrics.DropReason
import metrics.UploadMetrics
import org.json.JSONObject
import preview.TextureViewSurface
import processing.MetricsRowReader
import processing.OutputConfig
import processing.OutputEdge
import processing.SettableFutureSource
import processing.SurfaceOutputState
import queries.ActiveContextsQuery
import rewardlist.RewardListViewModel
import scheduling.CleanupTask
import scheduling.SchedulerInitializer
import tabs.TabLabel
import tabs.TabTitleStrategy
import tasks.CompleteListener
import tasks.SuccessListener
import tasks.TaskContinuation
import tasks.TaskFailureException
import tasks.TaskHandle
import tasks.TaskState
import text.TextFormat
import transportctx.EventContext
import java.io.IOException
import java.util.concurrent.CancellationException

// One handler object serving several callbacks; [kind] selects what is done with [target].
class BridgeHandler(
    val kind: Int,
    val target: Any,
) : ImageReaderProxy.OnImageAvailableListener,
    TabTitleStrategy,
    CompleterResolver,
    TransformInfoListener,
    AsyncTransform,
    InstanceFactory,
    GuardedSection,
    StoreFunction,
    TripleCombiner,
    MessageLoadedListener,
    SuccessListener,
    TaskContinuation,
    CompleteListener {

    /**
     * The no-argument form fixes kind at 7, which matches no explicit case, so every method that
     * switches on kind takes its else branch.
     */
    constructor() : this(7, DefaultValue.DEFAULT)

    @Suppress("UNCHECKED_CAST")
    override fun combine(first: Any?, second: Any?, third: Any?): Any? {
        // Kind 16 merges reward categories with coupon data. Every other kind validates the
        // contact form from the code, number and email strings.
        when (kind) {
            16 -> {
                // first is an optional coupon reward list and second is the event carrying
                // categories. A null event or null content yields UiEvent(null).
                val couponRewards = first as List<Reward>?
                val result = second as UiEvent?
                val viewModel = target as RewardListViewModel
                // Only the first itemLimit categories are kept. For example, 10 categories with a
                // limit of 3 give 3. take throws IllegalArgumentException for a negative limit.
                val categories = (result?.content as List<RewardCategory>?)
                    ?.take(viewModel.itemLimit)
                    ?.map { category ->
                        val group = category.group
                        // A category with no group keeps a null group. A group whose rewards list
                        // is null is rebuilt with an empty list.
                        val updatedGroup = if (group != null) {
                            val rewards = group.rewards?.map { reward ->
                                // Carry over the coupon quantity of the reward with the same gift id.
                                val quantity = couponRewards
                                    ?.firstOrNull { it.giftId == reward.giftId }
                                    ?.carParkCouponQuantity
                                // When no coupon reward matches, or there is no coupon list, the
                                // copy sets the quantity to null instead of keeping the reward's
                                // own value.
                                reward.copy(carParkCouponQuantity = quantity)
                            } ?: emptyList()
                            RewardGroup.withRewards(group, rewards, category.label)
                        } else {
                            null
                        }
                        RewardCategory.withGroup(category, updatedGroup)
                    }
                return UiEvent(categories)
            }
            else -> {
                val code = first as String?
                val number = second as String?
                val email = third as String?
                val viewModel = target as ContactFormViewModel
                val phoneValid = viewModel.phoneValidator.isValid(code.toString(), number.toString())
                val requiredLength = viewModel.phoneValidator.requiredLength(code.toString(), number.toString())
                val emailValid = viewModel.emailValidator.isValid(email.toString())
                // The phone error appears only once the number is at least the required length, so
                // a partly typed number shows nothing. For example, with a required length of 9,
                // an invalid 5-digit number gives an empty message and an invalid 9-digit number
                // gives the error. A null required length counts as 0, so any invalid number is
                // flagged.
                val phoneError = if (!phoneValid && (number?.length ?: 0) >= (requiredLength ?: 0)) {
                    viewModel.resources.getString(2132017561)
                } else {
                    ""
                }
                viewModel.phoneError.l(UiEvent(phoneError))
                val emailError = if (!emailValid) viewModel.resources.getString(2132017565) else ""
                viewModel.emailError.setValue(UiEvent(emailError))
                viewModel.emailInvalid.l(UiEvent(!emailValid))
                // The error values above are updated whatever the outcome. The result is true only
                // when the phone is valid and the email is non-empty and valid.
                return phoneValid && email != null && email.length > 0 && emailValid
            }
        }
    }

    /**
     * The check on the messaging instance runs first, so the !! on the result is reached only when
     * it passes; a null result then throws NullPointerException. The flag g is read while holding
     * the result's monitor, and e(0L) runs only when that flag is false.
     */
    override fun onSuccess(result: Any?) {
        val messaging = target as FirebaseMessaging
        val subscriber = result as s_2?
        if (messaging.e.q() && subscriber!!.h.a() != null) {
            val syncing = synchronized(subscriber) { subscriber.g }
            if (!syncing) {
                subscriber.e(0L)
            }
        }
    }

    /**
     * Ignores the input and returns whatever pendingFuture the source holds at call time.
     */
    override fun apply(input: Any?): ListenableResult = (target as FutureSource).pendingFuture

    @Suppress("UNCHECKED_CAST")
    override fun onTransformInfo(info: TransformInfo) {
        for ((config, edge) in target as Map<OutputConfig, OutputEdge>) {
            var rotation = info.rotationDegrees - config.rotationDegrees
            // Each output's angle is the incoming rotation minus the output's own rotation,
            // negated when mirrored. For example, info 90 and config 180 give -90, which
            // normalises to 270, or to 90 when mirrored.
            if (config.mirroring) {
                rotation = -rotation
            }
            // Normalise to the range 0..359.
            edge.updateTransformation((rotation % 360 + 360) % 360, -1)
        }
    }

    /**
     * Each fragment kind labels a fixed number of tabs by position, and positions past that get an
     * empty label. Other kinds use the formatted label of a LabelSource whatever the position.
     */
    override fun configureTab(tab: TabLabel, position: Int) {
        when (kind) {
            2 -> {
                val fragment = target as BadgesFragment
                val result = when (position) {
                    0 -> fragment.getString(2132018117)
                    1 -> fragment.getString(2132018118)
                    else -> ""
                }
                tab.setText(result)
            }
            4 -> {
                val fragment = target as RedemptionsFragment
                val result = when (position) {
                    0 -> fragment.localizedString(2132018128)
                    1 -> fragment.localizedString(2132018130)
                    2 -> fragment.localizedString(2132018129)
                    else -> ""
                }
                tab.setText(result)
            }
            6 -> {
                val fragment = target as RewardsFragment
                val result = when (position) {
                    0 -> fragment.localizedString(2132018136)
                    1 -> fragment.localizedString(2132018137)
                    else -> ""
                }
                tab.setText(result)
            }
            14 -> {
                val fragment = target as InboxFragment
                val result = when (position) {
                    0 -> fragment.localizedString(2132018126)
                    1 -> fragment.localizedString(2132018125)
                    else -> ""
                }
                tab.setText(result)
            }
            else -> tab.setText(TextFormat.format((target as LabelSource).label))
        }
    }

    /**
     * Ignores the container and kind and hands back the held target as the created instance.
     */
    override fun create(container: ComponentSource): Any? = target

    /**
     * Each branch wires the completer into its target and returns a tag string. Kind 5's tag
     * embeds the future's string form, and kind 9's embeds the source's hash code.
     */
    override fun attachCompleter(completer: FutureCompleter): Any? =
        when (kind) {
            // Forwards the target future's outcome to the completer through
            // FutureHelpers.propagate, running on a direct executor.
            5 -> {
                val executor = ExecutorProvider.direct()
                val future = target as ListenableResult
                FutureHelpers.propagate(false, future, completer, executor)
                "nonCancellationPropagating[$future]"
            }
            9 -> {
                val source = target as SettableFutureSource
                source.completer = completer
                "SettableFuture hashCode: " + source.hashCode()
            }
            // This branch and the default only store the completer; nothing here completes it.
            10 -> {
                (target as SurfaceOutputState).closeCompleter = completer
                "SurfaceOutputImpl close future complete"
            }
            else -> {
                (target as TextureViewSurface).nextFrameCompleter.set(completer)
                "textureViewImpl_waitForNextFrame"
            }
        }

    // Opens the link carried by the parsed payload and clears the launch intent.
    fun handleJsonMessage(json: JSONObject?) {
        // The whole JSON text is parsed into DeepLinkData. A syntax error is printed and treated
        // as no payload, which leaves the intent untouched.
        val activity = target as MainActivity
        val payload: DeepLinkData? = try {
            JsonConverter().fromJson(
                json.toString(),
                DeepLinkData::class.java,
            )
        } catch (ex: JsonSyntaxError) {
            ex.printStackTrace()
            null
        }
        if (payload != null) {
            // referringLink wins over nonBranchLink. The intent is cleared whenever a payload
            // parsed, even when neither link is set.
            val resolved = payload.referringLink ?: payload.nonBranchLink
            if (resolved != null) activity.handleDeepLink(resolved)
            activity.setIntent(null)
        }
    }

    override fun onImageAvailable(imageReader: ImageReaderProxy) {
        when (kind) {
            1 -> {
                val tracker = target as ImageArrivalTracker
                // The counter is raised under the tracker's lock before onImageIncoming runs, so
                // the count already includes this image when the tracker handles it.
                synchronized(tracker.lock) {
                    tracker.incomingCount++
                }
                tracker.onImageIncoming(imageReader)
            }
            else -> {
                val processor = target as CaptureProcessor
                // A null image and an IllegalStateException from acquireLatestImage both become
                // the same capture error, and only the thrown case carries a cause.
                try {
                    val image = imageReader.acquireLatestImage()
                    if (image != null) {
                        processor.onImage(image)
                    } else {
                        processor.sendCaptureError(CaptureException("Failed to acquire latest image", null))
                    }
                } catch (e: IllegalStateException) {
                    processor.sendCaptureError(CaptureException("Failed to acquire latest image", e))
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun execute(): Any? =
        when (kind) {
            // Kind 18 reads every dropped-event row in one transaction and folds the rows into the
            // accumulator and per-source map through MetricsRowReader. The transaction is marked
            // successful only after reading finishes, and endTransaction in finally rolls it back
            // otherwise.
            18 -> {
                val store = target as EventStore
                val accumulator = MetricsAccumulator(5)
                val droppedBySource = HashMap<Any?, Any?>()
                val database = store.getDatabase()
                database.beginTransaction()
                try {
                    val metrics = EventStore.tryWithCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>(),
                        ),
                        MetricsRowReader(store, droppedBySource, accumulator, 7),
                    ) as UploadMetrics
                    database.setTransactionSuccessful()
                    metrics
                } finally {
                    database.endTransaction()
                }
            }
            19 -> {
                val store = target as EventStore
                // Events older than maxEventAgeMs expire. For example, a clock of 1,000,000 and a
                // maximum age of 600,000 give a cutoff of 400,000, so rows with timestamp below
                // 400,000 go.
                val cutoff = store.clock.getTime() - store.config.maxEventAgeMs
                val database = store.getDatabase()
                database.beginTransaction()
                try {
                    // The same cutoff argument serves both the count query, which a kind 22
                    // handler consumes, and the delete. Both run in one transaction, so the
                    // reported drops match the removed rows.
                    val args = arrayOf(cutoff.toString())
                    // Report the events about to be removed as dropped, per transport.
                    EventStore.tryWithCursor(
                        database.rawQuery(
                            "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                            args,
                        ),
                        BridgeHandler(22, store),
                    )
                    // The branch returns the number of rows the delete removed.
                    val deleted = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                    deleted
                } finally {
                    database.endTransaction()
                }
            }
            // Clears all dropped-event counters and stamps the current time as the last metrics
            // upload in one transaction, so either both change or neither does.
            20 -> {
                val store = (target as CleanupTask).eventStore as EventStore
                val database = store.getDatabase()
                database.beginTransaction()
                try {
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement(
                        "UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.getTime(),
                    ).execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                null
            }
            else -> {
                // Active contexts are loaded inside the store's transaction. Each one is then
                // scheduled with the fixed arguments 1 and false after that transaction has
                // returned.
                val initializer = target as SchedulerInitializer
                val contexts = (initializer.eventStore as EventStore)
                    .inTransaction(ActiveContextsQuery(2)) as Iterable<EventContext>
                for (context in contexts) {
                    initializer.scheduler.schedule(context, 1, false)
                }
                null
            }
        }

    /**
     * Neither branch reads the task; only kind decides the action.
     */
    override fun onComplete(task: TaskHandle) {
        when (kind) {
            28 -> v_2.a(target as Intent)
            else -> (target as z_2).b.complete(null)
        }
    }

    /**
     * The view is made visible before its optional completion listener is told, so the listener
     * runs against a shown view. A missing listener is skipped.
     */
    override fun onMessageLoaded() {
        val view = target as InlineInAppView
        view.visibility = View.VISIBLE
        view.onCompletionListener?.onCompleted(null)
    }

    @Throws(IOException::class)
    override fun then(task: TaskHandle): Any? {
        val state = task as TaskState
        val bundle = synchronized(state.lock) {
            Guards.checkState("Task is not yet complete", state.complete)
            if (state.canceled) throw CancellationException("Task is already canceled.")
            state.exception?.let {
                if (IOException::class.java.isInstance(it)) {
                    throw IOException::class.java.cast(it)
                }
                throw TaskFailureException(it)
            }
            state.result as Bundle? ?: throw IOException("SERVICE_NOT_AVAILABLE")
        }
        // Keys are tried in order: registration_id, then unregistered, then error. An error of RST
        // becomes INSTANCE_ID_RESET, and any other error text becomes the exception message. A
        // bundle with none of the three keys is logged with a stack trace and reported as
        // SERVICE_NOT_AVAILABLE.
        bundle.getString("registration_id")?.let { return it }
        bundle.getString("unregistered")?.let { return it }
        val error = bundle.getString("error")
        if ("RST" == error) throw IOException("INSTANCE_ID_RESET")
        if (error != null) throw IOException(error)
        Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
        throw IOException("SERVICE_NOT_AVAILABLE")
    }

    /**
     * Reads the rows of the grouped count query, taking column 0 as the count and column 1 as the
     * transport name. Each row is recorded as MESSAGE_TOO_OLD drops. The cursor is only advanced
     * here, and the result is always null.
     */
    override fun applyTo(input: Any?): Any? {
        val cursor = input as Cursor
        val store = target as EventStore
        while (cursor.moveToNext()) {
            store.recordDroppedEvents(
                cursor.getInt(0),
                DropReason.MESSAGE_TOO_OLD,
                cursor.getString(1),
            )
        }
        return null
    }
}
