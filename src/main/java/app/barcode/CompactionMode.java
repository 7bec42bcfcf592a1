package app.barcode;

/**
 * <p>The mode to use in compaction.</p>
 *
 */
public enum CompactionMode {
  /**
   * Don't care what kind of data is encoded.
   */
  AUTO,
  /**
   * The data is text
   */
  TEXT,
  /** The data is arbitrary bytes, such as binary or Latin-1, etc. */
  BYTE,
  /** The data consists of numeric digits only. */
  NUMERIC
}
