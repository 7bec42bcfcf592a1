package app.barcode;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * This class contains the methods to compact the data for the PDF417 barcode
 *
 */
public abstract class Pdf417Compaction {

    public static final byte[] textCodes = {};
    public static final byte[] mixedCodes = {};

    // Reverse lookup tables indexed by character value, -1 where a character has no code
    public static final byte[] textLookup = new byte[128];
    public static final byte[] mixedLookup = new byte[128];

    public static final Charset charset = StandardCharsets.ISO_8859_1;

    static {
        Arrays.fill(textLookup, (byte)-1);
        for (int i = 0; i < textCodes.length; i++) {
            byte code = textCodes[i];
            if (code > 0) {
                textLookup[code] = (byte) i;
            }
        }

        Arrays.fill(mixedLookup, (byte)-1);
        for (int i = 0; i < mixedCodes.length; i++) {
            byte code = mixedCodes[i];
            if (code > 0) {
                mixedLookup[code] = (byte) i;
            }
        }
    }

    /**
     * This method implements the compaction of bytes to codewords in byte compaction
     * mode.
     *
     * @param composition
     *        the bytes to compact
     * @param len
     *        the number of bytes to compact
     * @param mode
     *        the compaction mode in use
     * @param sb
     *        the codeword
     *
     */
    public static void encodeBytes(byte[] composition, int len, int mode, StringBuilder sb) {
        // Byte Compaction
        // (Prepare for compaction)

        // Step 1 (Check for a multiple of six bytes)
        int codeindicator;
        if (len == 1 && mode == 0) { // A single byte in mode 0 uses the shift code word.
            codeindicator = 913;
        } else if (len % 6 == 0) {
            codeindicator = 924; // 924 codeindicator is multiple of 6 bytes otherwise 901 is codeindicator.
        } else {
            codeindicator = 901;
        }
        sb.append((char) codeindicator);

        int idx = 0;
        if (len >= 6) {
            // Step 3 (Compress each sets of 6 bytes)
            char[] chars = new char[5];
            while (len - idx >= 6) {
                long t = 0; // Initialize compress group to 0
                for (int i = 0; i < 6; i++) {
                    // Apply a mask covering 8 lower bits
                    t = (t << 8) + (composition[idx + i] & 0xff);
                }
                // Step 4 (Convert to Base 900)
                for (int i = 0; i < 5; i++) {
                    chars[i] = (char) (t % 900);
                    t /= 900;
                }
                // Step 5 (Output 5 codeword Values)
                for (int i = chars.length - 1; i >= 0; i--) {
                    sb.append(chars[i]);
                }

                idx += 6;
            }
        }
        // Step 6 (Remaining bytes)
        for (int i = idx; i < len; i++) {
            sb.append((char) (composition[i] & 0xff));
        }
    }

    /**
     * This method implements the encoding of numeric digits into codewords.
     *
     * @param startpos
     *        the start position within the digits
     * @param count
     *        the number of digits to encode
     * @param composition
     *        the digits to compact
     * @param sb
     *        the codeword
     *
     */
    public static void encodeNumeric(int startpos, int count, String composition, StringBuilder sb) {
        int idx = 0;
        StringBuilder tmp = new StringBuilder(count / 3 + 1);
        BigInteger num900 = BigInteger.valueOf(900);
        BigInteger zero = BigInteger.valueOf(0);
        while (idx < count) {
            tmp.setLength(0);
            int len = Math.min(44, count - idx);
            String part = '1' + composition.substring(startpos + idx, startpos + idx + len);
            BigInteger bigint = new BigInteger(part);
            do {
                tmp.append((char) bigint.mod(num900).intValue());
                bigint = bigint.divide(num900);
            }
            while (!bigint.equals(zero));

            for (int i = tmp.length() - 1; i >= 0; i--) {
                sb.append(tmp.charAt(i));
            }

            idx += len;
        }
    }

    /**
     * This method implements the encoding of string into codewords with TEXT Compaction.
     *
     * @param msg
     *        the data to compact
     * @param startpos
     *        the start position within the data
     * @param count
     *        the number of characters to encode
     * @param sb
     *        the codeword
     * @param initialSubmode the submode to start in
     * @return the submode in use at the end
     *
     */
    public static int encodeText(CharSequence msg, int startpos, int count, StringBuilder sb, final int initialSubmode) {
        StringBuilder tmp = new StringBuilder(count);
        int submode = initialSubmode;
        int idx = 0;
        while (true) {
            char ch = msg.charAt(startpos + idx);
            switch (submode) {
                case 0:
                    if (isUpperAscii(ch)) {
                        if (ch == ' ') {
                            tmp.append((char) 26);
                        } else {
                            tmp.append((char) (ch - 65));
                        }
                    } else {
                        if (isLowerAscii(ch)) {
                            submode = 1;
                            tmp.append((char) 27);
                            continue;
                        } else if (textLookup[ch] != -1) {
                            submode = 2;
                            tmp.append((char) 28);
                            continue;
                        }
                        tmp.append((char) 29); // pl
                        tmp.append((char) mixedLookup[ch]);
                    }
                    break;
                case 1:
                    if (isLowerAscii(ch)) {
                        if (ch == ' ') {
                            tmp.append((char) 26); // ps
                        } else {
                            tmp.append((char) (ch - 97));
                        }
                    } else {
                        if (isUpperAscii(ch)) {
                            tmp.append((char) 27); // as
                            tmp.append((char) (ch - 65));
                            // space cannot happen here, it is also in "Lower"
                            break;
                        } else if (textLookup[ch] != -1) {
                            submode = 2;
                            tmp.append((char) 28); // 28 = Ml
                            continue;
                        }
                        tmp.append((char) 29); // 29 = Pl
                        tmp.append((char) mixedLookup[ch]);
                    }
                    break;
                case 2:
                    if (textLookup[ch] != -1) {
                        tmp.append((char) textLookup[ch]);
                    } else {
                        if (isUpperAscii(ch)) {
                            tmp.append((char) 28); // 28 = Ul
                            submode = 0;
                            continue;
                        } else if (isLowerAscii(ch)) {
                            tmp.append((char) 27); // 27 = Ll
                            submode = 1;
                            continue;
                        } else if (startpos + idx + 1 < count && mixedLookup[msg.charAt(startpos + idx + 1)] != -1) {
                            tmp.append((char) 25); // 25 = ML
                            submode = 3;
                            continue;
                        }
                        tmp.append((char) 29); // 29 = pl
                        tmp.append((char) mixedLookup[ch]);
                    }
                    break;
                default: // 3: stay while characters are found in the mixed lookup
                    if (mixedLookup[ch] != -1) {
                        tmp.append((char) mixedLookup[ch]);
                    } else {
                        tmp.append((char) 29); // 29 = Pl
                        submode = 0;
                        continue;
                    }
            }
            idx ++;
            if (idx >= count) {
                break;
            }
        }

        char h = 0;
        int len = tmp.length();
        for (int i = 0; i < len; i++) {
            boolean odd = (i % 2) != 0;
            if (odd) {
                h = (char) ((h * 30) + tmp.charAt(i));
                sb.append(h);
            } else {
                h = tmp.charAt(i);
            }
        }
        if ((len % 2) != 0) { //the length of the string should be even. Join the last pair if it is odd
            h = (char) ((h * 30) + 29);
            sb.append(h);
        }

        return submode;
    }

    /**
     * Determines if a character is encodable in lower text mode.
     *
     * @return true if the value can be encoded in lower text mode.
     */
    public static boolean isLowerAscii(char ch) {
        return ch == 32 || (ch >= 97 && ch <= 122);
    }

    /**
     * Determines if a character is encodable in upper text mode.
     *
     * @return true if the character can be encoded in upper text mode.
     */
    public static boolean isUpperAscii(char ch) {
        return ch == 32 || (ch >= 65 && ch <= 90);
    }

}
