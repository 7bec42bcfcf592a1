/*
 * Reads a theme overlay resource from the view's attributes. If one is set and the context is not
 * already a PaymentWebViewClient carrying it, the context is wrapped in a new PaymentWebViewClient
 * built with that resource. A style from android:theme, or failing that from the second theme
 * attribute, is then applied on top of the wrapper's theme.
 */
package app.ui.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import wrapper.PaymentWebViewClient;

/** Wraps a context in the theme overlay named by a view's attributes, unless it already carries that theme. */
public abstract class ThemeOverlayHelper {
    public static final int[] themeAttrs = {android.R.attr.theme, 2130970077};
    public static final int[] styleAttrs = {2130969545};

    public static Context resolveThemeContext(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        // Read with the caller's default style attribute and resource, so a default style can
        // supply the overlay when the view's attributes do not.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, styleAttrs, defStyleAttr, defStyleRes);
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        // Recycled before either return, so the typed array is released on both paths.
        obtainStyledAttributes.recycle();
        boolean alreadyThemed = (context instanceof PaymentWebViewClient) && ((PaymentWebViewClient) context).themeResource == resourceId;
        if (resourceId == 0 || alreadyThemed) {
            return context;
        }
        PaymentWebViewClient paymentWebViewClient = new PaymentWebViewClient(context, resourceId);
        TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(attributeSet, themeAttrs);
        int resourceId2 = obtainStyledAttributes2.getResourceId(0, 0);
        int resourceId3 = obtainStyledAttributes2.getResourceId(1, 0);
        obtainStyledAttributes2.recycle();
        if (resourceId2 == 0) {
            // android:theme takes precedence, and the second attribute is used only when that one
            // is 0.
            resourceId2 = resourceId3;
        }
        if (resourceId2 != 0) {
            // Applied with force set to true, so its values replace those already set in the
            // overlay theme.
            paymentWebViewClient.getTheme().applyStyle(resourceId2, true);
        }
        return paymentWebViewClient;
    }
}
