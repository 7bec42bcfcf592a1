/*
 * Draws a mask bitmap stretched to the display width with its aspect ratio kept, beneath whatever
 * the ImageView itself draws. The constructor reads the display size through the Activity,
 * computes the target size and stores the scale in a matrix that onDraw uses. The setters change
 * only the stored fields. The matrix is not rebuilt, so a new mask is drawn with the scale worked
 * out at construction.
 */
package com.weldavik.app.item;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.Display;
import android.widget.ImageView;

import com.weldavik.app.util.LogController;

public class LuckDrawMaskImageView extends ImageView {

    //====================================================================
    // Private Field
    //====================================================================

    private Bitmap displayMask;
    private Paint paint;
    private Matrix matrix;
    private float targetWidth,targetHeight;
    
    //====================================================================
    // Constructors / Destructor
    //====================================================================
    @SuppressWarnings("deprecation")
    public LuckDrawMaskImageView(Context context,Bitmap defaultMaskBitmap){
        super(context);
        // Clears the will-not-draw flag so onDraw is called and paints the mask.
        setWillNotDraw(false);
        
        // The context is cast to Activity, and defaultMaskBitmap's size is read below, so a
        // non-Activity context or a null bitmap throws here.
        Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
        int displayWidth = display.getWidth();
        int displayHeight = display.getHeight();
        
        this.displayMask = defaultMaskBitmap;
        paint = new Paint();
        matrix = new Matrix();
        targetWidth = displayWidth;
        // The height keeps the bitmap's aspect ratio at display width. For example, display 1080
        // and a 540x300 bitmap give 600.
        targetHeight = (float)displayWidth / (float)defaultMaskBitmap.getWidth() * (float)defaultMaskBitmap.getHeight();
        
        float scaleX = targetWidth / displayMask.getWidth();
        // The two scales come out equal by construction. For example, 1080 / 540 = 2 and 600 / 300
        // = 2.
        float scaleY = targetHeight / displayMask.getHeight();
        
        matrix.setScale(scaleX, scaleY);
        
        LogController.log("LuckDrawMaskImageView scaleX " + scaleX + ",scaleY " + scaleY);
        LogController.log("displayMask "+displayMask);
        
    }
    
    //====================================================================
    // Override Function
    //====================================================================
    
    @Override
    protected void onDraw(Canvas canvas) {

        // The mask is drawn first and super.onDraw after, so any image set on the ImageView lands
        // on top. A null mask is simply skipped.
        if(displayMask!=null)canvas.drawBitmap(displayMask, matrix, paint);
        super.onDraw(canvas);
    }
    
    //====================================================================
    // Public Function
    //====================================================================
    /**
     * 取得這張圖最終顯示的寬度
     * */
    public float getTargetWidth() {

        return targetWidth;
    }


    /**
     * 取得這張圖最終顯示的高度
     * */
    public float getTargetHeight() {
    
        return targetHeight;
    }

    /**
     * 設定這張圖最終顯示的寬度
     * */
    public void setTargetWidth(float targetWidth) {

        // Only the stored value changes. The drawing matrix keeps the scale from construction.
        this.targetWidth = targetWidth;
    }

    /**
     * 設定這張圖最終顯示的高度
     * */
    public void setTargetHeight(float targetHeight) {

        this.targetHeight = targetHeight;
    }
    
    /**
     * 取得目前的刮刮卡面
     * */
    public Bitmap getDisplayMask() {
    
        return displayMask;
    }

    /**
     * 設定目前的刮刮卡面
     * */
    public void setDisplayMask(Bitmap displayMask) {

        // The matrix is not recomputed, so a bitmap of a different size is drawn with the old
        // scale factors.
        this.displayMask = displayMask;
    }

}
