/*
 * Turns a list of bitmaps into one tall image. Each bitmap is first center-cropped to targetWidth
 * × targetHeight, then scaled to 1080 px wide, and the tiles are drawn one under another on a
 * single canvas. The two constructor dependencies and the LiveData fields are only created here,
 * and stitchBitmaps uses none of them.
 */
package app.ui3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import resizer.BitmapResizer;

import transformer.BitmapTransformer;

import java.util.ArrayList;
import java.util.List;

public final class ImageStitchViewModel extends ViewModel {
    public final BitmapTransformer stitchEngine;
    public final BitmapResizer resizer;
    public final MutableLiveData resultBitmap;
    public final MutableLiveData statusState;
    public final MutableLiveData errorState;
    public final MutableLiveData resizedState;
    public final MutableLiveData stitchState;
    public final MutableLiveData layoutState;
    public final MutableLiveData dimensionState;

    public ImageStitchViewModel(BitmapTransformer stitchEngine, BitmapResizer resizer) {
        this.stitchEngine = stitchEngine;
        this.resizer = resizer;
        this.resultBitmap = new MutableLiveData();
        this.statusState = new MutableLiveData();
        this.errorState = new MutableLiveData();
        this.resizedState = new MutableLiveData();
        this.stitchState = new MutableLiveData();
        this.layoutState = new MutableLiveData();
        this.dimensionState = new MutableLiveData();
    }

    // Crops each bitmap to fill the target size, scales it to 1080 px wide and stacks the results vertically.
    public final Bitmap stitchBitmaps(List bitmap, int targetWidth, int targetHeight) {
        Bitmap[] bitmapArraySource = (Bitmap[]) bitmap.toArray(new Bitmap[0]);

        ArrayList targetList = new ArrayList();
        ArrayList mappedTargetList = new ArrayList(bitmapArraySource.length);

        for (Bitmap bitmapItem : bitmapArraySource) {
            int srcWidth = bitmapItem.getWidth();
            int srcHeight = bitmapItem.getHeight();
            float widthRatio = (float) targetWidth / srcWidth;
            float heightRatio = (float) targetHeight / srcHeight;
            // Using the larger ratio makes the scaled image cover the whole target, and the canvas
            // clips the overflow. For example, a 200×100 source with a 100×100 target gives ratios
            // 0.5 and 1.0, so scale 1.0 and left -50: the middle 100×100 is kept.
            float scaleRatio = Math.max(widthRatio, heightRatio);

            float scaledWidth = scaleRatio * srcWidth;
            float scaledHeight = scaleRatio * srcHeight;

            float left = (targetWidth - scaledWidth) / 2;
            float top = (targetHeight - scaledHeight) / 2;
            RectF rectF = new RectF(left, top, left + scaledWidth, top + scaledHeight);

            // Each tile takes its source's config, and targetWidth and targetHeight must be
            // positive, because Bitmap.createBitmap rejects zero or negative sizes.
            Bitmap mutableBitmap = Bitmap.createBitmap(targetWidth, targetHeight, bitmapItem.getConfig());
            new Canvas(mutableBitmap).drawBitmap(bitmapItem, (Rect) null, rectF, (Paint) null);
            mappedTargetList.add(Boolean.valueOf(targetList.add(mutableBitmap)));

        }

        Bitmap[] intermediateBitmapArraySource = (Bitmap[]) targetList.toArray(new Bitmap[0]);

        ArrayList intermetdiateMappedList = new ArrayList();
        ArrayList updatedIntermetdiateMappedList  = new ArrayList(intermediateBitmapArraySource.length);

        for (Bitmap singleBitmap : intermediateBitmapArraySource) {
            float width = (float) 1080 / singleBitmap.getWidth();
            // The height is truncated to an int. A 100×100 tile gives a ratio of 10.8 and becomes
            // 1080×1080.
            Bitmap createdScaledBitmap = Bitmap.createScaledBitmap(singleBitmap, 1080, (int) (singleBitmap.getHeight() * width), false);
            updatedIntermetdiateMappedList.add(Boolean.valueOf(intermetdiateMappedList.add(createdScaledBitmap)));
        }
        Bitmap[] updatedBitmap = (Bitmap[]) intermetdiateMappedList.toArray(new Bitmap[0]);
        // The output size comes from the first tile alone, which works because every tile has the
        // same target size and so the same scaled height. An empty input list makes
        // updatedBitmap[0] throw ArrayIndexOutOfBoundsException.
        Bitmap copy = Bitmap.createBitmap(updatedBitmap[0].getWidth(), updatedBitmap[0].getHeight()*updatedBitmap.length, updatedBitmap[0].getConfig());
        Canvas canvas = new Canvas(copy);
        int index = 0;
        int length = updatedBitmap.length;
        for (; index < length; index++) {
            Bitmap bt = updatedBitmap[index];
            // Tile i is drawn at y = height × i, so three 1080-high tiles land at 0, 1080 and 2160
            // on a 3240-high canvas.
            canvas.drawBitmap(bt, 0.0f, (float) (bt.getHeight() * index), (Paint) null);
        }
        return copy;
    }

}
