/*
 * An A_2 subclass that, when useMaterialThemeColors is on, hands b_2.c a tint list built from
 * three theme colours, and passes null to b_2.c when it is off. The list is built once and cached
 * in themeTintList.
 */
package app.ui.tint;

import H5.p6_2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import n.A_2;

import y0.b_2;

public final class ThemeTintCheckBox extends A_2 {
    /**
     * Each row pairs the same two state attributes, and a negative id means the state must be
     * absent. ColorStateList uses the first matching row, so colors[i] applies to row i.
     */
    public static final int[][] TINT_STATES = {new int[]{16842910, 16842912}, new int[]{16842910, -16842912}, new int[]{-16842910, 16842912}, new int[]{-16842910, -16842912}};
    public ColorStateList themeTintList;
    public boolean useMaterialThemeColors;

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reapplies the tint on attach when the flag is on but b_2.a(this) returns null.
        if (this.useMaterialThemeColors && b_2.a(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            b_2.c(this, getMaterialThemeColorsTintList());
        } else {
            b_2.c(this, null);
        }
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built only on first use and never reset, so later theme changes do not reach an existing
        // list.
        if (this.themeTintList == null) {
            int[] colors = new int[4];
            int checkedColor = p6_2.b(2130968846, this);
            int uncheckedColor = p6_2.b(2130968860, this);
            int baseColor = p6_2.b(2130968876, this);
            colors[0] = p6_2.e(baseColor, 1.0f, checkedColor);
            colors[1] = p6_2.e(baseColor, 0.54f, uncheckedColor);
            colors[2] = p6_2.e(baseColor, 0.38f, uncheckedColor);
            colors[3] = p6_2.e(baseColor, 0.38f, uncheckedColor);
            this.themeTintList = new ColorStateList(TINT_STATES, colors);
        }
        return this.themeTintList;
    }

    public ThemeTintCheckBox(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
