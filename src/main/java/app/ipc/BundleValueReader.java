/*
 * Decodes the single value stored under the key leb_ipc_value, with the constructor index choosing
 * which type to read.
 */
package app.ipc;

import android.os.Bundle;

/** Reads data from a {@link Bundle}. */
public final class BundleValueReader {

  public final int bundleValueReaderClassIndex;

  public BundleValueReader(int bundleValueReaderClassIndex) {
    this.bundleValueReaderClassIndex = bundleValueReaderClassIndex;
  }

  /** Reads the value from a {@link Bundle}. */
  public final Object readValue(Bundle bundle) {
    // Index 0 to 6 read boolean, double, float, int, long, Parcelable and Serializable, and any
    // other index reads a String. A missing key yields Bundle's defaults, such as false or 0, or
    // null for objects.
    switch (this.bundleValueReaderClassIndex) {
      case 0:
        return Boolean.valueOf(bundle.getBoolean("leb_ipc_value"));
      case 1:
        return Double.valueOf(bundle.getDouble("leb_ipc_value"));
      case 2:
        return Float.valueOf(bundle.getFloat("leb_ipc_value"));
      case 3:
        return Integer.valueOf(bundle.getInt("leb_ipc_value"));
      case 4:
        return Long.valueOf(bundle.getLong("leb_ipc_value"));
      case 5:
        return bundle.getParcelable("leb_ipc_value");
      case 6:
        return bundle.getSerializable("leb_ipc_value");
      default:
        return bundle.getString("leb_ipc_value");
    }
  }
}
