/*
 * Scales its bitmap to the full view width while keeping the aspect ratio. setImageBitmap records
 * the bitmap, and setFrame reads its width to set a uniform image matrix each time the frame is
 * laid out. Images set by any other method leave the field null.
 */
package com.weldavik.app.item;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.widget.ImageView;

public class FeedPostImageView extends ImageView {

    //====================================================================
    // Private Field
    //====================================================================
    
    private Bitmap bitmap;
    
    //====================================================================
    // Constructors
    //====================================================================
    
    public FeedPostImageView(Context context) {
        
    	super(context);
    	init();
    }

    public FeedPostImageView(Context context, AttributeSet attrs) {
    
    	super(context, attrs);
    	init();
    }

    public FeedPostImageView(Context context, AttributeSet attrs, int defStyle) {
    
    	super(context, attrs, defStyle);
    	init();
    }
    
    //====================================================================
    // Private Function
    //====================================================================
    
    private void init(){
         
       // The MATRIX scale type makes the view draw with the matrix set in setFrame instead of a
       // built-in fit.
       setScaleType(ScaleType.MATRIX);
    }
    
    //====================================================================
    // Override Function
    //====================================================================
    
    @Override
    protected boolean setFrame(int l, int t, int r, int b) {

        if(bitmap != null){
            
            Matrix matrix = this.getImageMatrix();
            
            // Both axes use the width ratio, so height scales by the same factor. For example, a
            // 1080px frame and a 540px-wide bitmap give 2.0, and a 300px-tall bitmap is drawn
            // 600px tall.
            float scaleFactor = (float) (r - l) / (float) bitmap.getWidth();
            matrix.setScale(scaleFactor, scaleFactor, 0, 0);
            setImageMatrix(matrix);
            
            return super.setFrame(l, t, r, b);
            
        }else{
            // With no recorded bitmap the frame is not passed to super, and false is returned.
            return false;
        }
        
    }
    
    @Override
    public void setImageBitmap(Bitmap bm) {

    	bitmap = bm;
    	super.setImageBitmap(bitmap);
    }
}
