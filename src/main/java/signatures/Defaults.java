/*
 * Holds a shared singleton plus a static f1_2 built from PresetValues.DEFAULT.
 */
package signatures;

import com.google.android.gms.internal.measurement.f1_2;

import presets.PresetValues;

public final class Defaults {
    public static final Defaults instance = new Defaults();
    public static final f1_2 descriptor = new f1_2(PresetValues.DEFAULT);
}
