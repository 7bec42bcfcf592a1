/*
 * Fades in and out, tracking in two flags whether the view is shown and whether a fade is running.
 * The animated calls start only when the state would change and no fade is in progress. They
 * attach an AlphaAnimation, then call the matching non-animated method to set visibility, and the
 * animation's end listener clears the running flag. The non-animated calls change visibility and
 * the shown flag at once, without checking either flag.
 */
package com.weldavik.app.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

public class ICouponTransactionImageView extends ImageView {

    //====================================================================
    // Private Field
    //====================================================================
    
    private final int ANIMATION_TIME_OUT = 500;
    /**
     * Durations in milliseconds: fade-in 350, fade-out 500.
     */
    private final int ANIMATION_TIME_IN = 350;
    
    /**
     * Set before visibility changes in the animated methods, so a repeated call with the same
     * intent is ignored.
     */
    private boolean displaying = false;
    private boolean duringAnimation = false;
    
    //====================================================================
    // Constructors
    //====================================================================
    
    public ICouponTransactionImageView(Context context) {
        
    	super(context);
    }

    public ICouponTransactionImageView(Context context, AttributeSet attrs) {
    
    	super(context, attrs);
    }
    
    //====================================================================
    // Public Function
    //====================================================================
    
    /**
     * Display with animation
     * */
    public void displayWithAnimation(){
        
        // Ignored if the view is already shown or if either fade is still running.
        if(!displaying && !duringAnimation){
            displaying = true;
            duringAnimation = true;
            AlphaAnimation animation = new AlphaAnimation(0, 1);
            // fillAfter keeps the final alpha after the animation ends.
            animation.setFillAfter(true);
            animation.setDuration(ANIMATION_TIME_IN);
            animation.setAnimationListener(new Animation.AnimationListener(){

                @Override
                public void onAnimationStart(Animation animation) { }

                @Override
                public void onAnimationRepeat(Animation animation) { }

                @Override
                public void onAnimationEnd(Animation animation) {

                    // Removing the animation on end and clearing the flag lets the next show or
                    // hide run.
                    ICouponTransactionImageView.this.clearAnimation();
                    duringAnimation = false;
                }});
            
            this.setAnimation(animation);
            displayWithOutAnimation();
        }
    }
    
    /**
     * Display without animation
     * */
    public void displayWithOutAnimation(){
        
        // Also reached from displayWithAnimation. It sets displaying but leaves duringAnimation
        // alone.
        this.setVisibility(VISIBLE);
        displaying = true;
    }

    /**
     * Hidden with animation
     * */
    public void hiddenWithAnimation(){
        
        // Ignored if the view is already hidden or if either fade is still running.
        if(displaying && !duringAnimation){
            displaying = false;
            duringAnimation = true;
            AlphaAnimation animation = new AlphaAnimation(1, 0);
            animation.setFillAfter(true);
            animation.setDuration(ANIMATION_TIME_OUT);
            animation.setAnimationListener(new Animation.AnimationListener(){

                @Override
                public void onAnimationStart(Animation animation) { }

                @Override
                public void onAnimationRepeat(Animation animation) { }

                @Override
                public void onAnimationEnd(Animation animation) {

                    ICouponTransactionImageView.this.clearAnimation();
                    duringAnimation = false;
                }});
            
            this.setAnimation(animation);
            hiddenWithOutAnimation();
        }
    }
    
    /**
     * Hidden without animation
     * */
    public void hiddenWithOutAnimation(){
        
        // INVISIBLE keeps the view's space in the layout, unlike GONE.
        this.setVisibility(INVISIBLE);
        displaying = false;
    }
}
