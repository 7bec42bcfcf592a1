/*
 * Tints a color by elevation using theme attributes read once in the constructor. compositeOverlay
 * changes only colors whose opaque form equals the surface color. It blends in the overlay color
 * by an elevation-based fraction, may add a faint primary-color layer, and keeps the input's
 * alpha.
 */
package ui.theme;

import core.Logger2;

import helpers.ThemeColors;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

public final class ElevationOverlay {
    public final boolean overlayEnabled;
    public final float displayDensity;
    @ColorInt public final int overlayColor;
    @ColorInt public final int primaryColor;
    @ColorInt public final int surfaceColor;

    /**
     * Rounds to 5: the alpha, out of 255, given to primaryColor before compositing.
     */
    public static final int overlayAlpha = (int) Math.round(5.1000000000000005d);

    public ElevationOverlay(@NonNull Context context) {
        boolean z = false;
        TypedValue resolveAttribute = Logger2.resolveAttribute(context, ui.theme.R.attr.elevationOverlayEnabled);
        // Type 18 is TypedValue.TYPE_INT_BOOLEAN, so only a boolean attribute with nonzero data
        // turns the overlay on.
        boolean z2 = resolveAttribute != null && resolveAttribute.type == 18 && resolveAttribute.data != 0 ? true : z;
        int colorOrDefault = ThemeColors.getColorOrDefault(context, ui.theme.R.attr.elevationOverlayColor, 0);
        int colorOrDefault2 = ThemeColors.getColorOrDefault(context, ui.theme.R.attr.elevationOverlayAccentColor, 0);
        int colorOrDefault3 = ThemeColors.getColorOrDefault(context, ui.theme.R.attr.colorSurface, 0);
        float f = context.getResources().getDisplayMetrics().density;

        this.overlayEnabled = z2;
        this.overlayColor = colorOrDefault;
        this.primaryColor = colorOrDefault2;
        this.surfaceColor = colorOrDefault3;
        this.displayDensity = f;
    }

    @ColorInt
    public final int compositeOverlay(@ColorInt int i, float f) {
        // The alpha is forced to 255 before comparing, so a translucent surface color still
        // matches.
        if (overlayEnabled && graphics.ColorBlending.setAlphaComponent(i, 255) == surfaceColor) {
            float calculateOverlayAlphaFraction = calculateOverlayAlphaFraction(f);
            int alpha = Color.alpha(i);
            int blend = ThemeColors.blend(graphics.ColorBlending.setAlphaComponent(i, 255), calculateOverlayAlphaFraction, overlayColor);
            if (calculateOverlayAlphaFraction > 0.0f && primaryColor != 0) {
                blend = graphics.ColorBlending.compositeColors(graphics.ColorBlending.setAlphaComponent(primaryColor, overlayAlpha), blend);
            }
            return graphics.ColorBlending.setAlphaComponent(blend, alpha);
        }
        return i;
    }

    private float calculateOverlayAlphaFraction(float f) {
        // Divides elevation by density to get dp, then takes 4.5·ln(1+dp)+2 percent, capped at
        // 100, as a fraction. For example, 8 at density 2 is 4 dp, and 4.5·ln 5 ≈ 7.24, plus 2
        // gives 0.0924. Zero or negative input gives 0.
        return (f <= 0.0f || displayDensity <= 0.0f) ? 0.0f : Math.min((((float) Math.log1p(f / displayDensity)) * 4.5f) + 2.0f, 100.0f) / 100.0f;
    }
}
