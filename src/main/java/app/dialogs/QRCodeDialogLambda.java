/*
 * Supplies either the member number or the QR code image view to a QRCodeDialog on demand, chosen
 * by the variant set at construction.
 */
package app.dialogs;

import android.widget.ImageView;

import app.di2.UserSession;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.weldavik.app.databinding.DialogQrCodeBinding;
import com.weldavik.app.dialog.QRCodeDialog;

import kotlin.jvm.functions.Function0;

import stores.PreferencesStore;

public final class QRCodeDialogLambda extends Lambda implements Function0 {
    public final int variant;
    public final QRCodeDialog dialog;

    public QRCodeDialogLambda(QRCodeDialog qRCodeDialog, int i) {
        super(0);
        this.variant = i;
        this.dialog = qRCodeDialog;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Variant 0 resolves the dialog's lazily created settings and reads the member
                // number through the session type.
                return ((UserSession) ((PreferencesStore) this.dialog.settingsLazy.getValue())).getMemberNumber();
            default:
                ViewBinding binding = this.dialog.binding;
                // Throws NullPointerException when the binding is null, so this branch must run
                // only after the dialog has set its binding.
                Intrinsics.checkNotNull(binding);
                ImageView imageView = ((DialogQrCodeBinding) binding).qrCodeImageView;
                Intrinsics.checkNotNullExpressionValue(imageView, "qrCodeImageView");
                return imageView;
        }
    }
}
