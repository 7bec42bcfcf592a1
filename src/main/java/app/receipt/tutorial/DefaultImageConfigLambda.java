/*
 * A no-argument function whose shared defaultInstance creates a new FIT_CENTER
 * ImageCarouselAdapter on each invoke, so callers never share an adapter.
 */
package app.receipt.tutorial;

import android.widget.ImageView;

import app.ui.adapters.ImageCarouselAdapter;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class DefaultImageConfigLambda extends Lambda implements Function0 {
    public static final DefaultImageConfigLambda defaultInstance = new DefaultImageConfigLambda(0);

    public DefaultImageConfigLambda(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        return new ImageCarouselAdapter(null, ImageView.ScaleType.FIT_CENTER, null, 5);
    }
}
