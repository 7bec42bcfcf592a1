/*
 * Draws one of two child drawables and, while transitioning is set, crossfades from the first to
 * the second over 300 ms, redrawing itself each frame. Both children use this drawable as their
 * callback, so their invalidate and schedule requests are passed on as its own. The public fields
 * transitioning, startTimeMillis and blendAlpha steer draw. Once progress reaches 1, the first
 * child is detached and dropped, and from then on only the second is drawn.
 */
package app.lifecycle.observer;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import kotlin.jvm.internal.Intrinsics;

public final class CrossfadeDrawable extends Drawable implements Drawable.Callback {
    /**
     * Stored by setAlpha but applied to the children only during a blended frame, where it is the
     * total that the two fades share.
     */
    public int alpha;
    public boolean blendAlpha;
    public final float durationMillis;
    public Drawable fromDrawable;
    /**
     * Uptime in milliseconds when the fade starts; a value of 0 keeps progress at 0, so the fade
     * does not advance.
     */
    public long startTimeMillis;
    public final Drawable toDrawable;
    public boolean transitioning;

    public CrossfadeDrawable(Drawable from, Drawable to) {
        this.fromDrawable = from;
        this.toDrawable = to;
        this.durationMillis = 300.0f;
        this.alpha = 255;
        // Both children report here, so their invalidations reach invalidateDrawable below; a null
        // to fails here rather than later in draw.
        from.setCallback(this);
        to.setCallback(this);
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void invalidateDrawable(Drawable who) {
        Intrinsics.checkNotNullParameter(who, "who");
        invalidateSelf();
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void scheduleDrawable(Drawable who, Runnable what, long when) {
        Intrinsics.checkNotNullParameter(who, "who");
        Intrinsics.checkNotNullParameter(what, "what");
        scheduleSelf(what, when);
    }

    @Override // android.graphics.drawable.Drawable.Callback
    public final void unscheduleDrawable(Drawable who, Runnable what) {
        Intrinsics.checkNotNullParameter(who, "who");
        Intrinsics.checkNotNullParameter(what, "what");
        unscheduleSelf(what);
    }

    @Override // android.graphics.drawable.Drawable
    public final int getOpacity() {
        // -2 is PixelFormat.TRANSPARENT.
        return -2;
    }

    @Override // android.graphics.drawable.Drawable
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override // android.graphics.drawable.Drawable
    public final int getAlpha() {
        return this.alpha;
    }

    @Override // android.graphics.drawable.Drawable
    public final void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override // android.graphics.drawable.Drawable
    public final void onBoundsChange(Rect bounds) {
        Intrinsics.checkNotNullParameter(bounds, "bounds");
        super.onBoundsChange(bounds);
        Drawable from = this.fromDrawable;
        if (from != null) {
            from.setBounds(bounds);
        }
        Drawable to = this.toDrawable;
        if (to != null) {
            to.setBounds(bounds);
        }
    }

    @Override // android.graphics.drawable.Drawable
    public final int getIntrinsicWidth() {
        // Sizes follow the first child until a fade starts or that child has been dropped, and the
        // second child after that.
        if (!this.transitioning) {
            Drawable from = this.fromDrawable;
            if (from != null) {
                Intrinsics.checkNotNull(from);
                return from.getIntrinsicWidth();
            }
        }
        Drawable to = this.toDrawable;
        Intrinsics.checkNotNull(to);
        return to.getIntrinsicWidth();
    }

    @Override // android.graphics.drawable.Drawable
    public final int getIntrinsicHeight() {
        if (!this.transitioning) {
            Drawable from = this.fromDrawable;
            if (from != null) {
                Intrinsics.checkNotNull(from);
                return from.getIntrinsicHeight();
            }
        }
        Drawable to = this.toDrawable;
        Intrinsics.checkNotNull(to);
        return to.getIntrinsicHeight();
    }

    @Override // android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        float progress;
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        if (!this.transitioning) {
            Drawable from = this.fromDrawable;
            if (from != null) {
                Intrinsics.checkNotNull(from);
                from.draw(canvas);
                return;
            }
            Drawable to = this.toDrawable;
            Intrinsics.checkNotNull(to);
            to.draw(canvas);
            return;
        }
        if (this.startTimeMillis == 0) {
            progress = 0.0f;
        } else {
            // Example: 150 ms after startTimeMillis, progress is 150 / 300 = 0.5; anything at or
            // past 300 ms is clamped to 1.
            progress = ((float) (SystemClock.uptimeMillis() - this.startTimeMillis)) / this.durationMillis;
            if (!(1.0f > progress)) {
                progress = 1.0f;
            }
        }
        if (progress >= 1.0f) {
            // The finished first child is detached and nulled, so later draws take the
            // non-transitioning path and draw only the second.
            Drawable finished = this.fromDrawable;
            Intrinsics.checkNotNull(finished);
            finished.setCallback(null);
            this.transitioning = false;
            this.fromDrawable = null;
            Drawable target = this.toDrawable;
            Intrinsics.checkNotNull(target);
            target.draw(canvas);
            return;
        }
        if (this.blendAlpha) {
            // With alpha 255 and progress 0.5, fadeAlpha is (int) 127.5 = 127, so the first child
            // draws at 128 and the second at 127. Both are reset to alpha afterwards.
            int fadeAlpha = (int) (this.alpha * progress);
            Drawable from = this.fromDrawable;
            if (from != null) {
                from.setAlpha(this.alpha - fadeAlpha);
                from.draw(canvas);
                from.setAlpha(this.alpha);
            }
            Drawable to = this.toDrawable;
            if (to != null) {
                to.setAlpha(fadeAlpha);
                to.draw(canvas);
                to.setAlpha(this.alpha);
            }
        } else {
            // Without blending no fade is drawn: the first child shows unchanged until progress
            // reaches 1, then the second replaces it.
            Drawable from = this.fromDrawable;
            if (from != null) {
                Intrinsics.checkNotNull(from);
                from.draw(canvas);
            } else {
                Drawable to = this.toDrawable;
                Intrinsics.checkNotNull(to);
                to.draw(canvas);
            }
        }
        // Requests another frame so progress is recomputed; this repeats until the finished branch
        // above returns without invalidating.
        invalidateSelf();
    }
}
