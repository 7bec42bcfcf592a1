/*
 * RelativeLayout whose three constructors all call init after super. init loads the
 * R.drawable.header resource once and sets it as the view's background, so inflated and
 * code-created instances look the same.
 */
package com.weldavik.app.item;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.weldavik.app.R;

public class BackgroundRelativeLayout extends RelativeLayout {

    //====================================================================
    // Private Field
    //====================================================================
    
    private Drawable backgroundDrawable;
    
    //====================================================================
    // Constructors
    //====================================================================
    
    public BackgroundRelativeLayout(Context context) {
        
    	super(context);
    	// init runs after super, so the header drawable replaces any background the superclass
    	// constructor applied.
    	init();
    }

    public BackgroundRelativeLayout(Context context, AttributeSet attrs) {
    
    	super(context, attrs);
    	init();
    }

    public BackgroundRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
    
    	super(context, attrs, defStyle);
    	init();
    }
    
    //====================================================================
    // Private Function
    //====================================================================
    
    private void init(){
        
        backgroundDrawable = getResources().getDrawable(R.drawable.header);
        // Only a non-null drawable replaces the background. The drawable is kept in the field, but
        // nothing here reads it after init.
        if(backgroundDrawable != null){
            this.setBackgroundDrawable(backgroundDrawable);
        }
    }
}
