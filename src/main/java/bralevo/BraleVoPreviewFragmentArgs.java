/*
 * Holds the preview screen's navigation arguments: a warning flag and a target height and width as
 * floats. fromBundle reads them from a Bundle and checks each key in turn, throwing
 * IllegalArgumentException naming the first missing one. equals, hashCode and toString give value
 * semantics over the three fields.
 */
package bralevo;

import android.os.Bundle;

import navargs.NavigationArgs;

import navutil.BundleArgs;

public final class BraleVoPreviewFragmentArgs implements NavigationArgs {
	public final boolean showWarning;
	public final float targetHeight;
	public final float targetWidth;

	public BraleVoPreviewFragmentArgs(float targetHeight, float targetWidth, boolean showWarning) {
		this.showWarning = showWarning;
		this.targetHeight = targetHeight;
		this.targetWidth = targetWidth;
	}

	public static final BraleVoPreviewFragmentArgs fromBundle(Bundle bundle) {
		if (!BundleArgs.hasArgument(bundle, "bundle", BraleVoPreviewFragmentArgs.class, "showWarning")) {
			throw new IllegalArgumentException("Required argument \"showWarning\" is missing and does not have an android:defaultValue");
		}
		boolean showWarning = bundle.getBoolean("showWarning");
		// Keys are checked in the order showWarning, targetHeight, targetWidth, so if both sizes
		// are missing only targetHeight is reported.
		if (!bundle.containsKey("targetHeight")) {
			throw new IllegalArgumentException("Required argument \"targetHeight\" is missing and does not have an android:defaultValue");
		}
		float targetHeight = bundle.getFloat("targetHeight");
		if (bundle.containsKey("targetWidth")) {
			return new BraleVoPreviewFragmentArgs(targetHeight, bundle.getFloat("targetWidth"), showWarning);
		}
		throw new IllegalArgumentException("Required argument \"targetWidth\" is missing and does not have an android:defaultValue");
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof BraleVoPreviewFragmentArgs)) {
			return false;
		}
		BraleVoPreviewFragmentArgs braleVoPreviewFragmentArgs = (BraleVoPreviewFragmentArgs) obj;
		// Float.compare instead of == makes NaN equal to itself and tells 0.0f apart from -0.0f,
		// which keeps equals consistent with Float.hashCode.
		if (this.showWarning != braleVoPreviewFragmentArgs.showWarning || Float.compare(this.targetHeight, braleVoPreviewFragmentArgs.targetHeight) != 0 || Float.compare(this.targetWidth, braleVoPreviewFragmentArgs.targetWidth) != 0) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Folds the fields as (h(showWarning)*31 + h(targetHeight))*31 + h(targetWidth); for
		// example, false, 0f, 0f gives 1237*961 = 1188757.
		int result = Boolean.hashCode(this.showWarning) * 31;
		result = (Float.hashCode(this.targetHeight) + result) * 31;
		return Float.hashCode(this.targetWidth) + result;
	}

	@Override
	public final String toString() {
		return "BraleVoPreviewFragmentArgs(showWarning=" + this.showWarning + ", targetHeight=" + this.targetHeight + ", targetWidth=" + this.targetWidth + ")";
	}
}
