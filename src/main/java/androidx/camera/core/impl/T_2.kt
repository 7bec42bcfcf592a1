/*
 * Holds a target, an integer type code and a message, and on run() uses the code to pick one of
 * many unrelated actions, casting target and message to the types that branch needs. Most branches
 * hand both values to a static helper or a setter on the target. Some work inline: they complete a
 * future or task source from a call's result or exception, publish a deferred value to its
 * listener, file a provider into a deferred set, run a runnable under a thread priority and
 * StrictMode policy, drain a serial executor, or build a scan-result intent. Callers must pair
 * each code with matching target and message types, since a mismatch fails with ClassCastException
 * only when run() executes.
 */
package androidx.camera.core.impl

import adapter.FutureAdapter
import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.YuvImage
import android.os.Process
import android.os.StrictMode
import android.util.Log
import callbacks.StreamCallback
import capture.BarcodeResult
import capture.CaptureHandler
import com.emarsys.config.DefaultConfigInternal
import com.emarsys.config.EmarsysConfig
import com.emarsys.core.api.result.CompletionListener
import com.emarsys.core.api.result.ResultListener
import com.emarsys.core.handler.ConcurrentHandlerHolder
import com.emarsys.core.response.ResponseModel
import com.emarsys.core.util.getNullableString
import com.emarsys.di.DefaultEmarsysDependencies
import com.emarsys.inapp.ui.InlineInAppView
import com.emarsys.mobileengage.device.DeviceInfoStartAction
import com.emarsys.mobileengage.event.CacheableEventHandler
import com.emarsys.mobileengage.geofence.GeofenceBroadcastReceiver
import com.emarsys.mobileengage.iam.AppStartAction
import com.emarsys.mobileengage.iam.OverlayInAppPresenter
import com.emarsys.mobileengage.iam.dialog.action.SaveDisplayedIamAction
import com.emarsys.mobileengage.iam.jsbridge.IamJsBridge
import com.emarsys.mobileengage.iam.jsbridge.JSCommandFactory
import com.emarsys.mobileengage.iam.model.buttonclicked.ButtonClicked
import com.emarsys.mobileengage.iam.webview.IamWebView
import com.emarsys.mobileengage.iam.webview.MessageLoadedListener
import com.emarsys.mobileengage.notification.command.AppEventCommand
import com.emarsys.predict.`DefaultPredictInternal$recommendProducts$1`
import com.google.firebase.messaging.FirebaseMessaging
import com.weldavik.app.view.parking.register.CarRegisterAddPaymentFragment
import com.weldavik.app.view.payment.AddPaymentMethodFragment
import completer.CompleterTask
import components.DeferredProvider
import components.DeferredSet
import concurrent.PriorityThreadFactory
import concurrent.ResultFuture
import com.google.zxing.ResultMetadataType
import app.libraries.CallbackDispatcher
import executors.ExecutorProvider
import fonts.FontCallback
import futures.ChainedFuture
import futures.FutureCallbackRunnable
import futures.FutureUtils
import geofence.GeofenceEvent
import holder.Holder
import events.Listener
import inject.ValueProvider
import messaging.IntentProcessor
import app.feature.receipts.FavoriteAction
import ref.ValueRef
import serial.SequentialExecutor
import app.payment.PaymentStatus
import stream.StreamStateObserver
import tasks.TaskSource
import view.StreamState
import view.StreamStep
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.Future
import org.json.JSONObject

/**
 * All three values are fixed at construction; type alone decides how run() casts and uses target
 * and message.
 */
class T_2(
  val target: Any?,
  val type: Int,
  val message: Any?,
) : Runnable {

  /**
   * Always builds a type-1 task, with the payload stored as message and the target kept as target.
   */
  constructor(payload: U_2, target: V_2) : this(target, 1, payload)

  /**
   * Runs entirely on the calling thread; type 4 changes that thread's priority and StrictMode
   * policy, and both stay in effect after run returns.
   */
  override fun run() {
    when (type) {
      0 -> ((target as FavoriteAction).liveData as androidx.lifecycle.MutableLiveData<Any?>).removeObserver(message as U_2)
      1 -> {
        val payload = message as U_2
        // The condition is read when run executes, not when the task is created, so a task queued
        // while it was true does nothing if it has since become false.
        if (payload.a.get()) {
          val state = (target as V_2).a as w_2
          val runnable = payload.b
          runnable.handleClosingOrOpenTransitionOfCycle(state)
        }
      }
      2 -> {
        val provider = target as DeferredProvider
        val value = message as ValueProvider
        // A provider can be given a value only once; a second call finds delegate no longer EMPTY
        // and throws.
        if (provider.delegate !== DeferredProvider.EMPTY) throw IllegalStateException("provide() can be called only once.")
        val listener: Listener?
        synchronized(provider) {
          listener = provider.listener
          provider.listener = null
          provider.delegate = value
        }
        listener!!.handle(value)
      }
      3 -> {
        val set = target as DeferredSet
        val provider = message as ValueProvider
        // While values is null, providers are queued in pending; once values exists, each provider
        // is resolved with get() and its value added right away. The lock keeps the null check and
        // the add together.
        synchronized(set) {
          if (set.values == null)
            set.pending.add(provider)
          else
            set.values!!.add(provider.get())
        }
      }
      4 -> {
        val factory = target as PriorityThreadFactory
        // Priority and policy are applied before the wrapped runnable runs, so it and any later
        // work on this thread see them.
        Process.setThreadPriority(factory.priority)
        val policy = factory.threadPolicy
        if (policy != null) {
          StrictMode.setThreadPolicy(policy)
        }
        (message as Runnable).run()
      }
      5 -> {
        val callable: Callable<*> = target as Callable<*>
        val holder = message as Holder
        // Any Exception from call() becomes the future's failure instead of escaping run; Errors
        // are not caught.
        try {
          val result: Any? = callable.call()
          (holder.value as ResultFuture).set(result)
        } catch (e: Exception) {
          (holder.value as ResultFuture).setException(e)
        }
      }
      6 -> {
        val fragment = target as CarRegisterAddPaymentFragment
        val loading = PaymentStatus.LOADING
        // Identity check against LOADING: the view is shown only while the status is LOADING, and
        // any other status hides it.
        val loading2 = (message as PaymentStatus) === loading
        fragment.setVisible(loading2)
      }
      7 -> {
        // Types 7 to 15, 19, 21, 22, 24 and 25 only forward target and message to a static helper,
        // and their behaviour lives in that helper.
        val listener = target as CompletionListener?
        DefaultConfigInternal.b(listener, message as ValueRef)
      }
      8 -> {
        val deps = target as DefaultEmarsysDependencies
        DefaultEmarsysDependencies.a(deps, message as EmarsysConfig)
      }
      9 -> {
        val view = target as InlineInAppView
        InlineInAppView.a(view, message as IamWebView)
      }
      10 -> {
        val view = target as InlineInAppView
        InlineInAppView.b(view, message as String)
      }
      11 -> {
        val receiver = target as GeofenceBroadcastReceiver
        GeofenceBroadcastReceiver.a(receiver, message as GeofenceEvent)
      }
      12 -> {
        val handler = target as CacheableEventHandler
        AppEventCommand.a(handler, message as AppEventCommand)
      }
      13 -> {
        val listener = target as ResultListener<*>
        // Types 13, 14 and 15 share one listener target and differ only in the message: a response
        // model, an exception, or a list.
        `DefaultPredictInternal$recommendProducts$1`.c(listener, message as ResponseModel)
      }
      14 -> {
        val listener = target as ResultListener<*>
        val e2 = message as java.lang.Exception
        `DefaultPredictInternal$recommendProducts$1`.a(listener, e2)
      }
      15 -> {
        val listener = target as ResultListener<*>
        val list = message as List<*>
        `DefaultPredictInternal$recommendProducts$1`.b(listener, list)
      }
      16 -> {
        val intent = message as Intent
        // Type 16 ignores target and uses only the intent.
        IntentProcessor.process(intent)
      }
      17 -> {
        val writer = message as TaskSource
        val client = target as FirebaseMessaging
        // The token or any Exception is written to the task source, so whoever waits on its task
        // sees either outcome rather than an exception thrown out of run.
        try {
          val token = client.a()
          writer.setResult(token)
        } catch (e: Exception) {
          writer.setException(e)
        }
      }
      18 -> {
        val writer = message as TaskSource
        // Same handling as type 17, against a different client type.
        val client = target as com.google.firebase.messaging.k_2
        try {
          val token = client.a()
          writer.setResult(token)
        } catch (e: Exception) {
          writer.setException(e)
        }
      }
      19 -> {
        val supplier = target as DeviceInfoStartAction
        DeviceInfoStartAction.a(supplier, message as ConcurrentHandlerHolder)
      }
      20 -> {
        val pair = target as Holder
        val barcodeResultHandler = pair.value as CaptureHandler
        val savedImage: Boolean = barcodeResultHandler.saveImage
        val rawResult = message as BarcodeResult
        val msgActivity: Activity = barcodeResultHandler.activity
        var barcodeScaledFilePath: String? = null
        // An image is produced only when the handler's saveImage is set; otherwise no image path
        // extra is added.
        if (savedImage) {
          val wholeCapturedImage = rawResult.sourceData
          val yuv420Image = wholeCapturedImage.image
          val photoRect = Rect(0, 0, yuv420Image.width, yuv420Image.height)
          // The whole frame is converted from its YUV data and format, because the rect spans 0,0
          // to full width and height, then compressed to JPEG at quality 90.
          val yuvImage = YuvImage(yuv420Image.data, wholeCapturedImage.imageFormat, yuv420Image.width, yuv420Image.height, null)
          val outStream = ByteArrayOutputStream()
          yuvImage.compressToJpeg(photoRect, 90, outStream)

          val bytes = outStream.toByteArray()
          val opts = BitmapFactory.Options()
          // A sample size of 2 decodes at half width and half height, so a 1920x1080 frame becomes
          // a 960x540 bitmap with a quarter of the pixels.
          opts.inSampleSize = 2
          val bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, opts)
          val rotationDeg = wholeCapturedImage.rotation
          // A non-zero rotation produces a rotated copy of the bitmap; a rotation of 0 keeps the
          // decoded bitmap as is.
          val processedBitmap = if (rotationDeg != 0) {
            val matrix = Matrix()
            matrix.postRotate(rotationDeg.toFloat())

            Bitmap.createBitmap(bmp, 0, 0, bmp.width, bmp.height, matrix, false)
          } else bmp

          var bos: FileOutputStream? = null
          try {
            // The temp file goes in the activity's cache directory with a name starting
            // "barcodeimage" and ending ".jpg", and it is written at JPEG quality 100.
            val tempFile = File.createTempFile("barcodeimage", ".jpg", msgActivity.cacheDir)
            bos = FileOutputStream(tempFile)
            processedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
            bos.close()
            barcodeScaledFilePath = tempFile.absolutePath
          } catch (ioe: IOException) {
            Log.w("i", "Unable to create temporary file and store bitmap! $ioe")
          }
        }


        // Once capture is done, send the result to the calling application.
        val resultIntent = Intent("com.google.zxing.client.android.SCAN")
        resultIntent.addFlags(1 shl 19)
        resultIntent.putExtra("SCAN_RESULT", rawResult.result.text)
        val scanResult = rawResult.result
        resultIntent.putExtra("SCAN_RESULT_FORMAT", scanResult.format.toString())
        val resultBytes = scanResult.rawBytes
        // Raw bytes are attached only when present and non-empty; null or zero-length arrays are
        // left out.
        if (resultBytes != null && resultBytes.isNotEmpty()) {
          resultIntent.putExtra("SCAN_RESULT_BYTES", resultBytes)
        }

        val metadata: MutableMap<ResultMetadataType, Any?>? = scanResult.metadata
        if (metadata != null) {

          // Each metadata extra is added only when its key is present or its value is non-null;
          // orientation is stored as an int through Number.toInt().
          if (metadata.containsKey(ResultMetadataType.UPC_EAN_EXTENSION)) {
            resultIntent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", metadata[ResultMetadataType.UPC_EAN_EXTENSION]!!.toString())
          }
          val orientation = metadata[ResultMetadataType.ORIENTATION] as Number?
          if (orientation != null) {
            resultIntent.putExtra("SCAN_RESULT_ORIENTATION", orientation.toInt())
          }
          val ecLevel = metadata[ResultMetadataType.ERROR_CORRECTION_LEVEL] as String?
          if (ecLevel != null) {
            resultIntent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", ecLevel)
          }

          val byteSegments = metadata[ResultMetadataType.BYTE_SEGMENTS] as Iterable<ByteArray>?
          if (byteSegments != null) {
            // Each byte segment gets its own numbered extra from 0, so two segments become
            // SCAN_RESULT_BYTE_SEGMENTS_0 and SCAN_RESULT_BYTE_SEGMENTS_1.
            var i = 0
            byteSegments.forEach {
              resultIntent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_$i", it)
              i++
            }
          }
        }

        if (barcodeScaledFilePath != null) {
          resultIntent.putExtra("SCAN_RESULT_IMAGE_PATH", barcodeScaledFilePath)
        }

        // The result is set before finish() so the caller receives RESULT_OK with this intent when
        // the activity closes.
        msgActivity.setResult(Activity.RESULT_OK, resultIntent)
        barcodeResultHandler.finish()
      }
      21 -> {
        val supplier = target as AppStartAction
        AppStartAction.a(supplier, message as ConcurrentHandlerHolder)
      }
      22 -> {
        val inAppMessageListener = target as MessageLoadedListener
        OverlayInAppPresenter.c(inAppMessageListener, message as OverlayInAppPresenter)
      }
      23 -> {
        val fragment = target as AddPaymentMethodFragment
        val loading = PaymentStatus.LOADING
        val loading2 = (message as PaymentStatus) === loading
        fragment.setVisible(loading2)
      }
      24 -> {
        val actionId = target as String
        SaveDisplayedIamAction.a(actionId, message as SaveDisplayedIamAction)
      }
      25 -> {
        val jsBridge = target as IamJsBridge
        IamJsBridge.a(jsBridge, message as JSONObject)
      }
      26 -> {
        val factory = target as JSCommandFactory
        val repository = factory.buttonClickedRepository
        val campaignId = factory.inAppMetaData!!.campaignId
        // The timestamp is taken once and saved with the click in the repository before the event
        // is tracked.
        val generatedTimestamp = factory.timestampProvider.provideTimestamp()
        val buttonId = message as String
        repository.add(ButtonClicked(campaignId, buttonId, generatedTimestamp))

        val campaignIdProps = factory.inAppMetaData!!.campaignId
        // The attributes always hold campaignId and buttonId, and sid and url are added only when
        // non-null, so metadata with a sid but no url yields three keys.
        val baseEventAttributes = mutableMapOf("campaignId" to campaignIdProps, "buttonId" to buttonId)

        if (factory.inAppMetaData!!.sid != null) {
          baseEventAttributes["sid"] = factory.inAppMetaData!!.sid as String
        }

        if (factory.inAppMetaData!!.url != null) {
          baseEventAttributes["url"] = factory.inAppMetaData!!.url as String
        }

        // Reported as the internal custom event "inapp:click", with null passed as the third
        // argument.
        factory.inAppInternal
          .trackInternalCustomEvent(
            "inapp:click",
            baseEventAttributes,
            null
          )
      }
      27 -> {
        val clipText = target as JSONObject
        val factory = message as JSCommandFactory
        // The clipboard is set only when getNullableString returns a value for "text"; otherwise
        // it is left untouched.
        val text = clipText.getNullableString("text")
        if (text != null) {
          factory.clipboardManager.setPrimaryClip(ClipData.newPlainText("copiedFromInapp", text))
        }
      }
      28 -> {
        val runnable = message as Runnable
        val canceller = target as SequentialExecutor
        try {
          // scheduleNext() sits in finally so the executor moves on even if the runnable throws,
          // and that exception still propagates afterwards.
          runnable.run()
        } finally {
          canceller.scheduleNext()
        }
      }
      else -> {
        // Any type code other than 0 to 28 lands here, so the message must be a Typeface.
        val callback = target as FontCallback
        val typeface = message as Typeface
        callback.onTypefaceLoaded(typeface)
      }
    }
  }

  // Resets the stream state when the camera is closing, or starts the stream flow once when it is opening.
  private fun StreamStateObserver.handleClosingOrOpenTransitionOfCycle(state: w_2) {

    // Closing-side states always reset the stream to IDLE, but the flow is torn down only if one
    // was started. cancel(false) does not interrupt work already running, and flowFuture is
    // cleared so a later open can start afresh.
    if (state == w_2.CLOSING || state == w_2.CLOSED || state == w_2.RELEASING || state == w_2.RELEASED) {
      this.updateState(StreamState.IDLE)
      if (hasStartedFlow) {
        hasStartedFlow = false
        (flowFuture as Future<*>?)?.let {
          it.cancel(false)
          flowFuture = null
        }
      }
    } else if ((state == w_2.OPENING || state == w_2.OPEN || state == w_2.PENDING_OPEN) && !this.hasStartedFlow) {
      // Open-side states start a flow only while hasStartedFlow is false, so repeated OPENING,
      // OPEN or PENDING_OPEN notifications do not start a second chain. States outside both groups
      // do nothing.
      updateState(StreamState.IDLE)
      val payload = mutableListOf<Any>()
      val info = cameraInfo as v_2
      // Builds the chain from the CompleterTask future over info and payload, then transforms it
      // through StreamStep, all on the provider's executor. The same payload list is later handed
      // to the completion callback.
      val chain = FutureUtils.transformAsync(
        ChainedFuture.from(FutureAdapter.getFuture(
          CompleterTask(this,
            info, payload, 1))),
        StreamStep(this), ExecutorProvider.executor())
      // A second async transform is stacked on the chain, and the result is kept in flowFuture so
      // a closing state can cancel it.
      val future = FutureUtils.transformAsync(chain, CallbackDispatcher(21, StreamStep(this)), ExecutorProvider.executor())
      flowFuture = future
      // StreamCallback receives the same payload and camera info and runs on the executor once the
      // future completes.
      future.addListener(FutureCallbackRunnable(future, 0, StreamCallback(this, payload, info, 3)), ExecutorProvider.executor())
      // The flag is set only after flowFuture is stored, so a later closing state always finds the
      // future to cancel.
      hasStartedFlow = true
    }
  }
}
