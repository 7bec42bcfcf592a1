/*
 * Fades in when shown but hides at once. displayWithAnimation runs only when the layout is not
 * shown and no fade is in progress. It attaches a 350ms AlphaAnimation, then makes the layout
 * VISIBLE, and the end listener clears the running flag. Both hide methods set GONE directly, so
 * the layout gives up its space in the parent.
 */
package com.weldavik.app.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

public class ICouponTransactionLayout extends RelativeLayout {

    //====================================================================
    // Private Field
    //====================================================================
    
    private final int ANIMATION_TIME_OUT = 500;
    private final int ANIMATION_TIME_IN = 350;
    
    private boolean displaying = false;
    /**
     * Only displayWithAnimation sets this flag, and only its animation end clears it. Hiding
     * leaves it unchanged.
     */
    private boolean duringAnimation = false;
    
    //====================================================================
    // Constructors
    //====================================================================
    
    public ICouponTransactionLayout(Context context) {
        
    	super(context);
    }

    public ICouponTransactionLayout(Context context, AttributeSet attrs) {
    
    	super(context, attrs);
    }
    
    //====================================================================
    // Public Function
    //====================================================================
    
    /**
     * Display with animation
     * */
    public void displayWithAnimation(){
        
        // Ignored while the layout is shown or during a fade-in.
        if(!displaying && !duringAnimation){
            displaying = true;
            duringAnimation = true;
            AlphaAnimation animation = new AlphaAnimation(0, 1);
            animation.setFillAfter(true);
            animation.setDuration(ANIMATION_TIME_IN);
            animation.setAnimationListener(new Animation.AnimationListener(){

                @Override
                public void onAnimationStart(Animation animation) { }

                @Override
                public void onAnimationRepeat(Animation animation) { }

                @Override
                public void onAnimationEnd(Animation animation) {

                    ICouponTransactionLayout.this.clearAnimation();
                    duringAnimation = false;
                }});
            
            this.setAnimation(animation);
            // Visibility is set after the animation is attached, so the layout appears through the
            // fade that starts at alpha 0.
            displayWithOutAnimation();
        }
    }
    
    /**
     * Display without animation
     * */
    public void displayWithOutAnimation(){
        
        this.setVisibility(VISIBLE);
        displaying = true;
    }

    /**
     * Hidden with animation
     * */
    public void hiddenWithAnimation(){
        
        // Delegates to the immediate hide without checking duringAnimation, so no fade-out plays.
        hiddenWithOutAnimation();
    }
    
    /**
     * Hidden without animation
     * */
    public void hiddenWithOutAnimation(){
        
        this.setVisibility(GONE);
        displaying = false;
    }
}
