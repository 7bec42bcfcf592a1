/*
 * Six encoding modes: letter cases, digits, punctuation and binary.
 */
package codec.modes;

public enum EncodingMode {
    UPPER,
    LOWER,
    MIXED,
    DIGIT,
    PUNCT,
    BINARY;
}
