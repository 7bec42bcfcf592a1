/*
 * Reacts to events from the capture fragment according to a mode fixed at construction. Mode 0
 * navigates back. Mode 1 raises the error flag, subscribes a single-result source built from the
 * camera view model and passes its result to a BraleVoCaptureConsumer. Any other mode treats the
 * event as a MotionEvent on the preview and drives tap-to-focus. On touch down a focus indicator
 * is centred on the finger and faded in; on touch up it fades out and a focus action for the
 * tapped point is sent to the bound camera.
 */
package bralevo;

import android.graphics.PointF;
import android.view.MotionEvent;

import androidx.camera.core.impl.g0_2;

import binding.LayoutBinding;

import cameras.BoundCamera;

import checks.NullChecks;

import com.google.firebase.messaging.y_2;
import com.weldavik.app.databinding.FragmentBraleVoBinding;
import com.weldavik.app.view.receipt.scan.BraleVoFragment;

import defaults.DefaultCallbacks;

import emitters.SourceEmitter;

import errorhandlers.ErrorHandler;

import errorhandling.FatalErrors;

import focus.FocusAction;
import focus.FocusPoint;

import functions.EventConsumer;

import java.util.Objects;

import kotlin.Unit;

import observers.CallbackObserver;

import reactive.ResultObserver;
import io.reactivex.rxjava3.core.SingleSource;

import app.core.CameraPreview;

import throwables.ErrorWrapper;

public final class BraleVoTouchConsumer implements EventConsumer {
	public final int mode;
	public final BraleVoFragment fragment;

	public BraleVoTouchConsumer(BraleVoFragment braleVoFragment, int i) {
		this.mode = i;
		this.fragment = braleVoFragment;
	}

	@Override // functions.EventConsumer
	public final void accept(Object it) {
		switch (this.mode) {
			case 0:
				Unit it2 = (Unit) it;
				NullChecks.checkParameterNotNull(it2, "it");
				this.fragment.goBack();
				return;
			case 1:
				Unit it3 = (Unit) it;
				NullChecks.checkParameterNotNull(it3, "it");
				BraleVoFragment braleVoFragment = this.fragment;
				// setValue, unlike postValue, updates at once and must run on the main thread.
				braleVoFragment.getSharedViewModel().errorState.setValue(Boolean.TRUE);
				CameraPreview cameraPreview = (CameraPreview) braleVoFragment.viewModelLazy.getValue();
				cameraPreview.getClass();
				SingleSource source = new y_2(10, cameraPreview);
				BraleVoCaptureConsumer onResult = new BraleVoCaptureConsumer(braleVoFragment, 1);
				ErrorHandler onError = DefaultCallbacks.errorHandler;
				ResultObserver observer = new CallbackObserver(onResult, onError);
				Objects.requireNonNull(observer, "observer is null");
				// Starts the source on a new emitter; anything the source throws is passed to the emitter.
				try {
					SourceEmitter emitter = new SourceEmitter(observer);
					observer.onSubscribe(emitter);
					try {
						source.subscribe(emitter);
					} catch (Throwable e) {
						FatalErrors.throwIfFatal(e);
						emitter.onError(e);
					}
					return;
				} catch (NullPointerException e) {
					throw e;
				} catch (Throwable e) {
					throw ErrorWrapper.wrap(e, e, "Actually not, but can't throw other exceptions due to RS", e);
				}
			default:
				NullChecks.checkParameterNotNull((MotionEvent) it, "it");
				BraleVoFragment braleVoFragment2 = this.fragment;
				// Action 0 is ACTION_DOWN and action 1 is ACTION_UP; moves and all other actions
				// fall through and do nothing.
				if (((MotionEvent) it).getAction() != 0) {
					if (((MotionEvent) it).getAction() == 1) {
						// Finger lifted: hide the indicator and focus the camera on the touched point.
						BraleVoFragment.requireBinding(braleVoFragment2).frameLayout.animate().alpha(0.0f).start();
						CameraPreview cameraPreview2 = (CameraPreview) braleVoFragment2.viewModelLazy.getValue();
						LayoutBinding viewBinding = braleVoFragment2.binding;
						NullChecks.checkNotNull(viewBinding);
						int width = ((FragmentBraleVoBinding) viewBinding).previewView.getWidth();
						LayoutBinding viewBinding2 = braleVoFragment2.binding;
						NullChecks.checkNotNull(viewBinding2);
						int height = ((FragmentBraleVoBinding) viewBinding2).previewView.getHeight();
						float x = ((MotionEvent) it).getX();
						float y2 = ((MotionEvent) it).getY();
						cameraPreview2.getClass();
						// Normalises the tap to a 0..1 fraction of the preview size; for example,
						// x 540 on a 1080-wide view gives 0.5. A zero width or height yields
						// Infinity or NaN.
						PointF pointF = new PointF(x / width, y2 / height);
						float f = pointF.x;
						float f2 = pointF.y;
						FocusPoint focusPoint = new FocusPoint();
						focusPoint.x = f;
						focusPoint.y = f2;
						// Every tap uses the same size of 0.15f, and aspectRatio is left null.
						focusPoint.size = 0.15f;
						focusPoint.aspectRatio = null;
						BoundCamera camera = cameraPreview2.camera;
						// The camera must be bound before any tap-up arrives, or an
						// uninitialized-property error is thrown.
						if (camera == null) {
							NullChecks.throwUninitialized("camera");
							throw null;
						}
						g0_2 control = camera.device.control;
						FocusAction builder = new FocusAction(focusPoint);
						// An autoCancelDuration of 0 is set on the first FocusAction before it is
						// passed to the second one, which is sent to the control.
						builder.autoCancelDuration = 0L;
						control.C(new FocusAction(builder));
						return;
					}
					return;
				}
				// Finger down: move the indicator to the touch point and show it.
				FragmentBraleVoBinding bind = BraleVoFragment.requireBinding(braleVoFragment2);
				float x2 = ((MotionEvent) it).getX();
				LayoutBinding viewBinding3 = braleVoFragment2.binding;
				NullChecks.checkNotNull(viewBinding3);
				// Subtracting half the indicator width centres it horizontally. The division is
				// integer, so an odd width rounds down: x 400 and width 81 gives 400 - 40 = 360.
				bind.frameLayout.setX(x2 - (((FragmentBraleVoBinding) viewBinding3).frameLayout.getWidth() / 2));
				LayoutBinding viewBinding4 = braleVoFragment2.binding;
				NullChecks.checkNotNull(viewBinding4);
				FragmentBraleVoBinding bind2 = (FragmentBraleVoBinding) viewBinding4;
				float y3 = ((MotionEvent) it).getY();
				LayoutBinding viewBinding5 = braleVoFragment2.binding;
				NullChecks.checkNotNull(viewBinding5);
				// Y is centred the same way, e.g. y 300 and height 100 gives 250.
				bind2.frameLayout.setY(y3 - (((FragmentBraleVoBinding) viewBinding5).frameLayout.getHeight() / 2));
				LayoutBinding viewBinding6 = braleVoFragment2.binding;
				NullChecks.checkNotNull(viewBinding6);
				((FragmentBraleVoBinding) viewBinding6).frameLayout.animate().alpha(1.0f).start();
				return;
		}
	}
}
