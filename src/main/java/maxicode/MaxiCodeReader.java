/*
 * Decodes a MaxiCode symbol from a binarized image. It samples the symbol's enclosing rectangle
 * onto a 33-row by 30-column grid, packing each row into int words, and maps set cells to codeword
 * bits through a position table. It then corrects the block starting at codeword 0, reads the mode
 * from codeword 0, corrects the later block with mode-specific counts and turns the kept codewords
 * into text. The mode goes into the result as error-correction-level metadata; the corrector is
 * the only instance state and reset does nothing.
 */
package maxicode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import app.barcode.DecodeResult;
import app.barcode.Decoder;
import com.google.zxing.FormatException;
import app.barcode.LoginViewModel;
import com.google.zxing.ResultPoint;
import app.barcode.Section;
import app.barcode.common.BitGrid;
import app.barcode.decoder.ErrorCorrector;
import app.barcode.decoder.MaxiCodeTables;
import app.feature.receipts.PaymentWebViewClient;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Map;

public final class MaxiCodeReader implements Decoder {
    /**
     * Shared empty array passed as the result's points, so no positions are reported.
     */
    public static final ResultPoint[] NO_SEGMENTS = new ResultPoint[0];
    public final ErrorCorrector corrector = new ErrorCorrector(0);

    
    @Override
    public final DecodeResult decode(PaymentWebViewClient image) throws FormatException, ChecksumException, Section {
        // Delegates with null hints; the two-argument form never reads its hints.
        return this.decode(image, null);
    }

    
    @Override
    public final DecodeResult decode(PaymentWebViewClient image, Map hints) throws FormatException, ChecksumException, Section {
        BitGrid bits = image.getBitMatrix();
        int[] enclosingRectangle = bits.getEnclosingRectangle();
        // Without an enclosing rectangle of set bits, decoding stops by throwing the shared
        // Section instance.
        if (enclosingRectangle == null) {
            throw Section.INSTANCE;
        }
        // The rectangle comes back as left, top, width, height, in that order.
        int left = enclosingRectangle[0];
        int top = enclosingRectangle[1];
        int width = enclosingRectangle[2];
        int height = enclosingRectangle[3];

        // One 32-bit word holds a whole 30-column row: (30 + 31) / 32 = 1.
        int wordsPerRow = (30 + 31) / 32;

        int[] bitRows = new int[wordsPerRow * 33];
        for (int y = 0; y < 33; y++) {
            // Samples the centre of each of 33 horizontal bands: with height 66, row 0 reads top +
            // (33 + 0) / 33 = top + 1 and row 1 reads top + 99 / 33 = top + 3.
            int iy = top + ((height / 2) + (y * height)) / 33;
            for (int x = 0; x < 30; x++) {
                // odd rows are shifted by half a module
                int ix = left + (((y & 1) * width / 2) + (width / 2) + (x * width)) / 30;
                if (bits.get(ix, iy)) {
                    int _index = y * wordsPerRow;
                    int _offset = x / 32;
                    // Sets bit x of the row's word, so bit 0 is column 0.
                    bitRows[_index + _offset] = (1 << (x & 31)) | bitRows[_index + _offset];
                }
            }
        }
        corrector.getClass();
        byte[] rawCodewords = new byte[144];
        for (int y = 0; y < 33; y++) {
            int[] codeword = MaxiCodeTables.POSITIONS[y];
            for (int x = 0; x < 30; x++) {
                int index = codeword[x];
                // Negative table entries mark cells that carry no codeword bit; entry n sets bit 5
                // - n % 6 of codeword n / 6, so entry 7 adds 16 to codeword 1.
                if (index >= 0 && ((bitRows[(y * wordsPerRow) + (x / 32)] >>> (x & 31)) & 1) != 0) {
                    rawCodewords[index / 6] = (byte) ((1 << (5 - (index % 6))) | rawCodewords[index / 6]);
                }
            }
        }
        // The block starting at codeword 0 is corrected before codeword 0 is read, so the mode
        // comes from corrected data.
        corrector.correctErrors(rawCodewords, 0, 10, 10, 0);
        byte firstCodeword = rawCodewords[0];

        // The mode is the low four bits of codeword 0; only 2 to 5 are accepted and any other
        // value fails with a checksum exception.
        int mode = firstCodeword & 15;
        byte[] codewords;
        if (mode != 2 && mode != 3 && mode != 4) {
            if (mode != 5) {
                throw ChecksumException.getChecksumInstance();
            }
            // Mode 5 corrects from codeword 20 with counts 68 and 56, once with last argument 1
            // and once with 2, and keeps 78 codewords.
            corrector.correctErrors(rawCodewords, 20, 68, 56, 1);
            corrector.correctErrors(rawCodewords, 20, 68, 56, 2);
            codewords = new byte[78];
        } else {
            // Modes 2 to 4 use counts 84 and 40 for the same two calls and keep 94 codewords.
            corrector.correctErrors(rawCodewords, 20, 84, 40, 1);
            corrector.correctErrors(rawCodewords, 20, 84, 40, 2);
            codewords = new byte[94];
        }
        // Keeps codewords 0 to 9 and everything from 20 on, dropping 10 to 19: for modes 2 to 4
        // that is 10 + 84 = 94.
        System.arraycopy(rawCodewords, 0, codewords, 0, 10);
        System.arraycopy(rawCodewords, 20, codewords, 10, codewords.length - 10);

        StringBuilder sb = new StringBuilder(144);
        // Modes 2 and 3 build a prefix from a leading field, a zero-padded number for mode 2 or
        // six characters of the first character set for mode 3, plus two more numbers, and insert
        // it into the text read from codeword 10.
        if (mode == 2 || mode == 3) {
            String str;
            if (mode == 2) {
                int numericValue = MaxiCodeTables.readNumber(codewords, new byte[]{});
                str = new DecimalFormat("0000000000".substring(0, MaxiCodeTables.readNumber(codewords, new byte[]{}))).format((long) numericValue);
            } else {
                str = String.valueOf(new char[]{MaxiCodeTables.CHARSETS[0].charAt(MaxiCodeTables.readNumber(codewords, new byte[]{})), MaxiCodeTables.CHARSETS[0].charAt(MaxiCodeTables.readNumber(codewords, new byte[]{})), MaxiCodeTables.CHARSETS[0].charAt(MaxiCodeTables.readNumber(codewords, new byte[]{})), MaxiCodeTables.CHARSETS[0].charAt(MaxiCodeTables.readNumber(codewords, new byte[]{})), MaxiCodeTables.CHARSETS[0].charAt(MaxiCodeTables.readNumber(codewords, new byte[]{})), MaxiCodeTables.CHARSETS[0].charAt(MaxiCodeTables.readNumber(codewords, new byte[]{}))});
            }
            NumberFormat decimalFormat = new DecimalFormat("");
            String format = decimalFormat.format((long) MaxiCodeTables.readNumber(codewords, new byte[]{}));
            String format2 = decimalFormat.format((long) MaxiCodeTables.readNumber(codewords, new byte[]{}));
            sb.append(MaxiCodeTables.readString(codewords, 10, 84));
            if (sb.toString().startsWith("")) {
                sb.insert(9, new StringBuilder().append(str).append("").append(format).append("").append(format2).append("").toString());
            } else {
                sb.insert(0, new StringBuilder().append(str).append("").append(format).append("").append(format2).append("").toString());
            }
        } else if (mode == 4) {
            // Modes 4 and 5 read their text from codeword 1, with 93 and 77 as the second
            // argument, one less than their array lengths.
            sb.append(MaxiCodeTables.readString(codewords, 1, 93));
        } else if (mode == 5) {
            sb.append(MaxiCodeTables.readString(codewords, 1, 77));
        }
        String text = sb.toString();
        String modeText = String.valueOf(mode);
        // The result carries the kept codewords, not all 144 raw ones.
        DecodeResult result = new DecodeResult(text, codewords, NO_SEGMENTS, BarcodeFormat.MAXICODE);
        if (modeText != null) {
            result.putMetadata(LoginViewModel.ERROR_CORRECTION_LEVEL, modeText);
        }
        return result;
    }

    
    @Override
    public final void reset() {
    }
}
