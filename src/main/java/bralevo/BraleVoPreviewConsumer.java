/*
 * Handles unit events from the preview fragment, with the mode fixed at construction choosing the
 * action. Mode 0 navigates back. Any other mode reads the stitched bitmap from the shared view
 * model and, if one exists, subscribes a single-result source built from it. The result goes to a
 * consumer tied to the view model, and errors go to the default handler. Nothing happens when no
 * bitmap has been stitched yet.
 */
package bralevo;

import android.graphics.Bitmap;

import callbacks.IndexedConsumer;

import checks.NullChecks;

import com.google.firebase.messaging.y_2;
import com.weldavik.app.view.receipt.scan.BraleVoPreviewFragment;

import defaults.DefaultCallbacks;

import emitters.SourceEmitter;

import errorhandlers.ErrorHandler;

import errorhandling.FatalErrors;

import functions.EventConsumer;

import java.util.Objects;

import kotlin.Unit;

import observers.CallbackObserver;

import reactive.ResultObserver;
import io.reactivex.rxjava3.core.SingleSource;

import app.ui3.ImageStitchViewModel;

import storage.ReceiptImageStore;

import throwables.ErrorWrapper;

public final class BraleVoPreviewConsumer implements EventConsumer {
    /**
     * 0 selects back navigation; every other value selects the stitched-bitmap path.
     */
    public final int mode;
    public final BraleVoPreviewFragment fragment;

    public BraleVoPreviewConsumer(BraleVoPreviewFragment braleVoPreviewFragment, int i) {
        this.mode = i;
        this.fragment = braleVoPreviewFragment;
    }

    @Override // functions.EventConsumer
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                Unit unit = (Unit) obj;
                NullChecks.checkParameterNotNull(unit, "it");
                this.fragment.goBack();
                return;
            default:
                Unit unit2 = (Unit) obj;
                NullChecks.checkParameterNotNull(unit2, "it");
                ImageStitchViewModel sharedViewModel = this.fragment.getSharedViewModel();
                // Read once; the cast assumes stitchState holds a Bitmap or null.
                Bitmap bitmap = (Bitmap) sharedViewModel.stitchState.getValue();
                if (bitmap != null) {
                    ((ReceiptImageStore) sharedViewModel.stitchEngine).getClass();
                    SingleSource source = new y_2(19, bitmap);
                    IndexedConsumer onResult = new IndexedConsumer(26, sharedViewModel);
                    ErrorHandler onError = DefaultCallbacks.errorHandler;
                    ResultObserver observer = new CallbackObserver(onResult, onError);
                    Objects.requireNonNull(observer, "observer is null");
                    // Starts the source built from the stitched bitmap; anything it throws is passed to the emitter.
                    try {
                        SourceEmitter emitter = new SourceEmitter(observer);
                        // The observer receives the emitter before the source runs, so it holds
                        // the handle before any result or error can arrive.
                        observer.onSubscribe(emitter);
                        try {
                            source.subscribe(emitter);
                        } catch (Throwable e) {
                            FatalErrors.throwIfFatal(e);
                            emitter.onError(e);
                        }
                    } catch (NullPointerException e) {
                        // NullPointerExceptions pass through unwrapped, and any other throwable
                        // escaping here is wrapped by ErrorWrapper.
                        throw e;
                    } catch (Throwable e) {
                        throw ErrorWrapper.wrap(e, e, "Actually not, but can't throw other exceptions due to RS", e);
                    }
                }
                return;
        }
    }
}
