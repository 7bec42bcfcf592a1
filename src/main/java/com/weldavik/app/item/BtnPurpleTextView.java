/*
 * TextView whose three constructors all call init after super. init replaces the background with a
 * vertical four-stop purple gradient that has 4dp rounded corners, built by
 * GradientDrawableMaker.makeDrawable.
 */
package com.weldavik.app.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.weldavik.app.util.DataUtil;

public class BtnPurpleTextView extends TextView {

    //====================================================================
    // Constructors
    //====================================================================
    
    public BtnPurpleTextView(Context context) {
        
    	super(context);
    	init();
    }

    public BtnPurpleTextView(Context context, AttributeSet attrs) {
    
    	super(context, attrs);
    	init();
    }

    public BtnPurpleTextView(Context context, AttributeSet attrs, int defStyle) {
    
    	super(context, attrs, defStyle);
    	init();
    }
    
    //====================================================================
    // Private Function
    //====================================================================
    
    private void init(){
        
        // The colours pair by index with the positions below. The two middle stops both sit at
        // 0.5, so the first two colours blend over the top half. At the midpoint the gradient
        // jumps to the darkest shade, which stays flat to the bottom because the last two colours
        // are equal.
        int[] colorList = new int[]{
                                        0xFF6B12AC, 
                                        0xFF3F0B66, 
                                        0xFF26073D,
                                        0xFF26073D
                                    };
        float[] positionList = new float[]{
                                        0.0f, // 第一個顏色 Y 軸要在哪裡改變顏色
                                        0.5f, // 第二個顏色 Y 軸要在哪裡改變顏色
                                        0.5f, // 第三個顏色 Y 軸要在哪裡改變顏色
                                        1.0f  // 第四個顏色 Y 軸要在哪裡改變顏色
                                            };
        // The 4dp radius is converted to pixels so the rounding scales with screen density, and
        // the same radius goes to all four corners.
        Drawable gd = GradientDrawableMaker.makeDrawable(colorList, positionList, DataUtil.dipToFloatPx(4));
        this.setBackgroundDrawable(gd);
    }

}
