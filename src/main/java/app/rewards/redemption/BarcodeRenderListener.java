/*
 * Draws a redemption code as a barcode bitmap once its container has been laid out, so that the
 * encoder can use the container's real width and height. On the first global layout it unregisters
 * itself and maps the code's format string to a BarcodeType. It then encodes the shared content
 * string, scales the resulting matrix through BarcodeViewModel and paints it into the binding's
 * image view. For EAN13 it also cuts the content to twelve characters and sets the text label to
 * those twelve plus a computed check digit.
 */
package app.rewards.redemption;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.weldavik.app.databinding.ViewUniqueBarCodeBinding;

import barcode.BarcodeType;
import barcode.EncodeException;
import collections.Checks;
import collections.ObjectHolder;
import matrix.BarcodeMatrix;
import app.parcel.UniqueRedemptionCode;
import writer.BarcodeWriter;

public final class BarcodeRenderListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View container;
    public final UniqueRedemptionCode barcode;

    /**
     * This is a shared, mutable holder. The EAN13 branch replaces its element, so anyone else
     * holding this holder sees the shortened string as well.
     */
    public final ObjectHolder content;

    public final ViewUniqueBarCodeBinding binding;

    public final BarcodeViewModel viewModel;

    public final BarcodeWriter encoder;

    public BarcodeRenderListener(ConstraintLayout constraintLayout, UniqueRedemptionCode uniqueRedemptionCode, ObjectHolder objectHolder, ViewUniqueBarCodeBinding viewUniqueBarCodeBinding, BarcodeViewModel barcodeViewModel, BarcodeWriter barcodeWriter) {
        this.container = constraintLayout;
        this.barcode = uniqueRedemptionCode;
        this.content = objectHolder;
        this.binding = viewUniqueBarCodeBinding;
        this.viewModel = barcodeViewModel;
        this.encoder = barcodeWriter;
    }

    @Override
    public final void onGlobalLayout() {
        // The listener unregisters itself first, so later layout passes do not encode and draw
        // again; each registration yields one render.
        this.container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        View view = this.container;
        String string = this.barcode.getFormat();
        BarcodeType barcodeFormat;
        // Any format string not listed falls back to CODE_128.
        switch (string) {
            case "CODE_128":
                barcodeFormat = BarcodeType.CODE_128;
                break;
            case "ITF":
                barcodeFormat = BarcodeType.ITF;
                break;
            case "EAN8":
                barcodeFormat = BarcodeType.EAN_8;
                break;
            case "EAN13": {
                ObjectHolder contentHolder = this.content;
                // Only content of 13 or more characters is cut to its first 12; for example,
                // "1234567890128" becomes "123456789012". Shorter content is kept as is.
                if (((String) contentHolder.element).length() >= 13) {
                    String substring = ((String) contentHolder.element).substring(0, 12);
                    Checks.checkNotNullExpressionValue(substring, "substring(...)");
                    contentHolder.element = substring;
                }
                TextView textView = this.binding.barCodeText;
                String code = (String) this.content.element;
                BarcodeViewModel barcodeViewModel = this.viewModel;
                barcodeViewModel.getClass();
                // EAN-13 check digit over the first 12 digits, weights alternating 1 and 3.
                int sum = 0;
                // Example: for "123456789012" the weighted sum is 1+6+3+12+5+18+7+24+9+0+1+6 = 92,
                // so the digit is (10 - 2) % 10 = 8 and the label reads "1234567890128". The outer
                // % 10 turns a sum ending in 0 into digit 0 rather than 10. Content shorter than
                // 12 leaves the label unchanged.
                if (code.length() >= 12) {
                    for (int index = 0; index < 12; index++) {
                        sum += Character.getNumericValue(code.charAt(index)) * (index % 2 == 0 ? 1 : 3);
                    }
                    textView.setText(code + (10 - sum % 10) % 10);
                }
                barcodeFormat = BarcodeType.EAN_13;
                break;
            }
            case "UPC_E":
                barcodeFormat = BarcodeType.UPC_E;
                break;
            case "CODE_39":
                barcodeFormat = BarcodeType.CODE_39;
                break;
            case "CODE_93":
                barcodeFormat = BarcodeType.CODE_93;
                break;
            default:
                barcodeFormat = BarcodeType.CODE_128;
                break;
        }
        try {
            // The matrix is encoded at the container's laid-out size, which is why rendering waits
            // for layout.
            BarcodeMatrix encoded = this.encoder.encode((String) this.content.element, barcodeFormat, view.getWidth(), view.getHeight(), null);
            Checks.checkNotNull(encoded);
            BarcodeMatrix scaledMatrix = BarcodeViewModel.scaleMatrix(this.viewModel, encoded);
            // The bitmap is sized from the scaled matrix, not from the view.
            int width = scaledMatrix.width;
            int height = scaledMatrix.height;
            // Pixels are stored row-major, so (x, y) sits at y * width + x. In ARGB, -16777216 is
            // opaque black (0xFF000000) and -1 is opaque white.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                int rowOffset = y * width;
                for (int x = 0; x < width; x++) {
                    pixels[rowOffset + x] = scaledMatrix.get(x, y) ? -16777216 : -1;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            this.binding.barCodeImage.setImageBitmap(bitmap);
        } catch (EncodeException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e2) {
            e2.printStackTrace();
        }
    }
}
