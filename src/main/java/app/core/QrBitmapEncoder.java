package app.core;

import android.graphics.Bitmap;
import android.graphics.Color;

import kotlin.collections.CollectionsKt;

import encoder.BitmapEncoder;

import io.nayuki.qrcodegen.BitBuffer;
import io.nayuki.qrcodegen.QrCode;
import io.nayuki.qrcodegen.QrSegment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Objects;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Charsets;

/**
 * Renders text as a QR code bitmap. With optimize set, it chooses between numeric, alphanumeric
 * and byte segments. Otherwise the UTF-8 bytes always go into one byte segment.
 */
public final class QrBitmapEncoder implements BitmapEncoder {
   public int mask;
   public boolean optimize;
   /** Light modules on a dark ground instead of dark on light. */
   public boolean isInverted;
   /** The quiet zone around the code, in modules. */
   public int margin = 2;

   public final Bitmap toBitmap(String text) {
      Intrinsics.checkNotNullParameter(text, "text");
      QrCode qrCode;
      if (this.optimize) {
         QrCode.Ecc ecc = QrCode.Ecc.MEDIUM;
         Objects.requireNonNull(ecc);
         ArrayList<QrSegment> segments = new ArrayList<>();
         // picks the most compact segment mode that fits the whole text
         if (!text.equals("")) {
            Pattern numericRegex = Pattern.compile("[0-9]*");
            if (numericRegex.matcher(text).matches()) {
               if (!numericRegex.matcher(text).matches()) {
                  throw new IllegalArgumentException("String contains non-numeric characters");
               }

               BitBuffer bits = new BitBuffer();

               int end;
               for(int start = 0; start < text.length(); start = end) {
                  // Digits go in groups of up to three, each stored in count * 3 + 1 bits. For
                  // example, "12345" becomes 123 in 10 bits and then 45 in 7 bits.
                  int count = Math.min(text.length() - start, 3);
                  end = start + count;
                  bits.appendBits(Integer.parseInt(text.subSequence(start, end).toString()), count * 3 + 1);
               }

               segments.add(new QrSegment(QrSegment.Mode.NUMERIC, text.length(), bits));
            } else {
               Pattern alphanumericRegex = Pattern.compile("[A-Z0-9 $%*+./:-]*");
               if (alphanumericRegex.matcher(text).matches()) {
                  if (!alphanumericRegex.matcher(text).matches()) {
                     throw new IllegalArgumentException("String contains unencodable characters in alphanumeric mode");
                  }

                  BitBuffer bits = new BitBuffer();

                  int index;
                  // Each pair is stored as first * 45 + second in 11 bits. The largest value is 44
                  // * 45 + 44 = 2024, which is below 2048. For example, "AB" gives 10 * 45 + 11 =
                  // 461.
                  for(index = 0; index <= text.length() - 2; index += 2) {
                     int high = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ $%*+-./:".indexOf(text.charAt(index)) * 45;
                     bits.appendBits("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ $%*+-./:".indexOf(text.charAt(index + 1)) + high, 11);
                  }

                  // With an odd length, the last character goes alone into 6 bits, since its index
                  // is at most 44.
                  if (index < text.length()) {
                     bits.appendBits("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ $%*+-./:".indexOf(text.charAt(index)), 6);
                  }

                  segments.add(new QrSegment(QrSegment.Mode.ALPHANUMERIC, text.length(), bits));
               } else {
                  segments.add(QrSegment.makeBytes(text.toString().getBytes(StandardCharsets.UTF_8)));
               }
            }
         }

         // Empty text reaches this call with no segments.
         qrCode = QrCode.encodeSegments(segments, ecc, QrCode.MIN_VERSION, QrCode.MAX_VERSION, this.mask, true);
      } else {
         byte[] bytes = text.getBytes(Charsets.UTF_8);
         Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
         qrCode = QrCode.encodeSegments(CollectionsKt.listOf(QrSegment.makeBytes(bytes)), QrCode.Ecc.MEDIUM, QrCode.MIN_VERSION, QrCode.MAX_VERSION, this.mask, true);
      }

      // 10 pixels per module with a border of margin modules
      int size = qrCode.size;
      // Keeps (size + 4) * 10 within int range for the bitmap dimension.
      if (2L * margin + size > 214748364) {
         throw new IllegalArgumentException("Scale or border too large");
      }

      // For example, a 21-module code with a margin of 2 gives (21 + 4) * 10 = 250 pixels per side.
      int dimension = (size + 2 * margin) * 10;
      Bitmap bitmap = Bitmap.createBitmap(dimension, dimension, Bitmap.Config.ARGB_8888);
      Intrinsics.checkNotNullExpressionValue(bitmap, "createBitmap(...)");
      int height = bitmap.getHeight();
      for(int y = 0; y < height; y++) {
         int width = bitmap.getWidth();
         for(int x = 0; x < width; x++) {
            // Integer division maps each 10-pixel run to one module. The outer margin * 10 pixels
            // on every side fall outside 0..size-1 and take the light colour.
            int moduleX = x / 10 - margin;
            int moduleY = y / 10 - margin;
            // dark modules are opaque black, everything else white
            bitmap.setPixel(x, y, moduleX >= 0 && moduleX < size && moduleY >= 0 && moduleY < size && qrCode.getModule(moduleX, moduleY) ? Color.BLACK : Color.WHITE);
         }
      }

      if (this.isInverted) {
         // light modules on a dark ground: every pixel takes the other colour
         for (int y = 0; y < height; y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
               bitmap.setPixel(x, y, bitmap.getPixel(x, y) == Color.WHITE ? Color.BLACK : Color.WHITE);
            }
         }
      }

      return bitmap;
   }
}
