/*
 * Tilts, shifts and scales each Gallery child by its distance from the content centre.
 * onSizeChanged caches that centre for the older path: getChildStaticTransformation passes each
 * child to applyStaticTransformation, which clamps an angle and hands it to transformImageBitmap
 * to fill the framework's Transformation. On the newer path, drawChild computes a clamped offset
 * with calculateOffsetOfCenter, has getTransformationMatrix write mMatrix using the shared
 * mCamera, and concatenates that matrix onto the canvas. The optional callback is told the
 * selected position whenever a child is treated as centred on the older path.
 */
package com.weldavik.app.item;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

import com.weldavik.app.item.callback.CoverFlowCallback;
import com.weldavik.app.util.DataUtil;
import com.weldavik.app.util.DeviceUtil;
import com.weldavik.app.util.LogController;

/**
 * Gallery that tilts and shifts each child by its distance from the centre. On API 15 and below it
 * uses static transformations. Above 15, drawChild applies its own matrix instead. Both paths test
 * SDK_INT > ICE_CREAM_SANDWICH_MR1 (API 15) and must stay in step.
 */
public class CoverFlow extends Gallery {

    //====================================================================
    // Private Field
    //====================================================================
    
    private Camera                      mCamera = new Camera();
    /**
     * Largest tilt in degrees. It is also used as a divisor in both transformation paths.
     */
    private int                         mMaxRotationAngle = 60;
    private int                         mMaxZoom = -120;
    /**
     * Read by applyStaticTransformation instead of being recomputed per child. It is set only in onSizeChanged, so
     * it stays 0 until the first size change.
     */
    private int                         mCoveflowCenter;
    /**
     * Shared scratch matrix. getTransformationMatrix fills it and drawChild concatenates it, while
     * transformImageBitmap reassigns it to the Transformation's own matrix.
     */
    private Matrix                      mMatrix = new Matrix();
    /**
     * May be null, in which case centred children trigger no notification.
     */
    private CoverFlowCallback           coverFlowCallback;
    
    //====================================================================
    // Constructors
    //====================================================================
    
    public CoverFlow(Context context) {
    
        super(context);
        // Makes Gallery ask getChildStaticTransformation for each child. On API 16 and above that
        // method returns false, and drawChild does the work instead.
        this.setStaticTransformationsEnabled(true);
    }

    public CoverFlow(Context context, AttributeSet attrs) {
        
        super(context, attrs);
        this.setStaticTransformationsEnabled(true);
    }

    public CoverFlow(Context context, AttributeSet attrs, int defStyle) {
        
        super(context, attrs, defStyle);
        this.setStaticTransformationsEnabled(true);
    }
    
    //====================================================================
    // Function
    //====================================================================
    
    /**
     * Get the max rotational angle of the image
     * @return the mMaxRotationAngle
     */
    public int getMaxRotationAngle() {
        
        return mMaxRotationAngle;
    }

    /**
     * Set the max rotational angle of each image
     * @param maxRotationAngle the mMaxRotationAngle to set
     */
    public void setMaxRotationAngle(int maxRotationAngle) {
        
        mMaxRotationAngle = maxRotationAngle;
    }

    /**
     * Get the max zoom of the effect of the coverflow
     * @return the mMaxZoom
     */
    public int getMaxZoom() {
        
        return mMaxZoom;
    }

    /**
     * Set the max zoom of the effect of the coverflow
     * @param maxZoom the mMaxZoom to set
     */
    public void setMaxZoom(int maxZoom) {
        
        mMaxZoom = maxZoom;
    }
    
    /**
     * Get the center of the coverflow
     * @return The center of this coverflow.
     */
    private int getCenterOfCoverflow() {
        
        // Horizontal centre of the content area. For example, width 720 with left padding 20 and
        // right padding 40 gives (720 - 60) / 2 + 20 = 350.
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 2 + getPaddingLeft();
    }
    
    /**
     * Get the center of the view
     * @param view 
     * @return The center of the given view.
     */
    private static int getCenterOfView(View view) {
        
        // Centre in parent coordinates. For example, left 100 and width 200 gives 200.
        return view.getLeft() + view.getWidth() / 2;
    }
    
    /**
     * {@inheritDoc}
     * 
     * @see #setStaticTransformationsEnabled(boolean)
     */
    @Override
    protected boolean getChildStaticTransformation(View child, Transformation transformation) {
        
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1){
            return false;
            
        }else{
            applyStaticTransformation(child, transformation);
            return true;
        }
    }
    
    private void applyStaticTransformation(View child, Transformation transformation){
        
        final int childCenter = getCenterOfView(child);
        final int childWidth = child.getWidth();
        @SuppressWarnings("unused")
        final int coverFlowWidth = getWidth();
        
        // Clears any earlier alpha and matrix so that only the matrix built below applies to this
        // child.
        transformation.clear();
        transformation.setTransformationType(Transformation.TYPE_MATRIX);
        
        // If the view is on the center
        if(Math.abs(mCoveflowCenter - childCenter) < DataUtil.dipToFloatPx(10)){
            // A child whose centre lies within 10dp of the cached centre gets angle 0. That only
            // fires the callback and leaves the cleared identity matrix in place.
            transformImageBitmap(child, transformation, 0);
        }else{
            
            // The angle scales with distance measured in child widths, and the int cast truncates
            // toward zero. For example, centre 360, child centre 480 and width 240 give (360 -
            // 480) / 240 * 60 = -30.
            final int rotationAngle = (int) ((float) (mCoveflowCenter - childCenter) / childWidth * mMaxRotationAngle);
            // Beyond one child width the angle is clamped to plus or minus mMaxRotationAngle,
            // keeping its sign. For example, -90 becomes -60.
            if(Math.abs(rotationAngle) > mMaxRotationAngle){
                
                if(rotationAngle < 0){
                    transformImageBitmap(child, transformation, -mMaxRotationAngle);
                }else{
                    transformImageBitmap(child, transformation, mMaxRotationAngle);
                }
            }else{
                transformImageBitmap(child, transformation, rotationAngle);
            }
        }
    }
    
    private float calculateOffsetOfCenter(View view){
        
        int pCenter = getCenterOfCoverflow();
        int cCenter = getCenterOfView(view);
        
        // Signed distance in units of pCenter, later clamped to [-1, 1]. For example, pCenter 350
        // and child centre 525 give (525 - 350) / 350 = 0.5.
        float offset = (cCenter - pCenter) / (pCenter * 1f);
        
        return Math.max(Math.min(offset, 1f), -1f);
    }
    
    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        
        boolean ret = false;
        
        // On the newer path mMatrix is rewritten for each child just before it is drawn. save and
        // restoreToCount keep one child's matrix from affecting the next child or anything drawn
        // after.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1){
            
            float offset = calculateOffsetOfCenter(child);
            getTransformationMatrix(child, offset);
            
            int saveCount = canvas.save();
            canvas.concat(mMatrix);
            ret = super.drawChild(canvas, child, drawingTime);
            canvas.restoreToCount(saveCount);
            
        }else{
            ret = super.drawChild(canvas, child, drawingTime);
        }
        
        return ret;
    }

    private void getTransformationMatrix(View child, float offset) {
        
        LogController.log("getTransformationMatrix offset >>> " + offset);
      // Offset must be between [-1, 1]
        
        final int halfWidth = child.getLeft() + (child.getMeasuredWidth() >> 1);
        // halfWidth above holds the child's centre x in parent coordinates. Together with
        // halfHeight it is the pivot the camera matrix is shifted around below.
        final int halfHeight = child.getMeasuredHeight() >> 1;

        // Rotation per unit of offset. For example, device width 1080 / 60 = 18, so offset 1
        // rotates 18 degrees and offset -0.5 rotates -9.
        final float rotatePrePixel = DeviceUtil.getDeviceWidth(getContext()) / mMaxRotationAngle;
        // save and restore bracket the translate and rotate, so the shared camera is back in its
        // prior state for the next child.
        mCamera.save();
        
        // The child shifts opposite the offset by up to 40 in x and recedes in z by up to 23 times
        // density. For example, offset 0.5 at density 2 gives x -20 and z 23.
        mCamera.translate(-offset * 40, 0.0f, Math.abs(offset) * (23 * DeviceUtil.getDeviceDenstity(getContext())));
        
        // Children within 0.02 of the centre skip rotation, so the centred item stays flat.
        if (Math.abs(offset) > 0.02f) {
            mCamera.rotateY(rotatePrePixel * offset);
        }
        mCamera.getMatrix(mMatrix);
        mCamera.restore();
        // preTranslate moves the pivot to the origin before the camera transform and postTranslate
        // moves it back, so the turn is about the child's centre. The return x is 1.1 times
        // halfWidth minus 7% of the measured width.
        mMatrix.preTranslate(-halfWidth, -halfHeight);
        mMatrix.postTranslate(halfWidth * 1.1f - child.getMeasuredWidth() * 0.07f, halfHeight);
    }
    
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        // Recomputed on every resize, because applyStaticTransformation only reads the cached value.
        mCoveflowCenter = getCenterOfCoverflow();
        super.onSizeChanged(w, h, oldw, oldh);
    }
    
    private void transformImageBitmap(View child, Transformation t, int rotationAngle) {

        // These sizes come from layout params, not measurement, so a child sized with MATCH_PARENT
        // or WRAP_CONTENT yields those negative constants here. Only imageHeight is read below.
        int width = child.getLayoutParams().width;
        int imageHeight = child.getLayoutParams().height;
        
        int rotation = Math.abs(rotationAngle);
        int viewWidth = getWidth();
        Matrix imageMatrix = t.getMatrix();
        // mMatrix now refers to the Transformation's matrix, so the camera and scale writes below
        // go straight into what the framework applies to this child.
        mMatrix = imageMatrix;
        
        // Setup depth
        if(rotationAngle < 0){
            mCamera.save();
            // Both branches tilt by a third of the angle with its sign flipped. For example, -60
            // becomes rotateY(20), and 60 below becomes rotateY(-20).
            mCamera.rotateY(((rotationAngle * -1f) / 3));
            mCamera.getMatrix(imageMatrix);
            
            // Setup move
            float moveNegativeX = 0f;
            float imageRation = 1.0f;
            // Views under 720px wide get no shift and no scale. Wider views shift by up to 6dp and
            // scale by 1.001.
            if(viewWidth < 720){
                moveNegativeX = DataUtil.dipToFloatPx(0);
                imageRation = 1.000f;
                
            }else{
                moveNegativeX = DataUtil.dipToFloatPx(6);
                imageRation = 1.001f;
            }
            // This value is negative and grows with rotation. For example, rotation 30 of 60 with
            // moveNegativeX 12px gives -6, so preTranslate moves x by +6.
            float translateX = (rotation / (float) -mMaxRotationAngle) * moveNegativeX;
            
            imageMatrix.preTranslate(-1f * translateX, -(imageHeight / 2)); // -x, -y 都是在原點的左側與上方
            imageMatrix.postScale(imageRation, imageRation);
            
            mCamera.restore();
            
        }else if(rotationAngle > 0){
            
            mCamera.save();
            mCamera.rotateY(((rotationAngle * -1f) / 3));
            mCamera.getMatrix(imageMatrix);

            float moveX = 0f;
            float scale = 0.0f;
            // View width in units of 230px, so 460px gives 2.0. The branches below pick a shrink
            // value by density and by whether this is exactly 1.
            float weizhi = viewWidth / 230f;
            
            LogController.log("viewWidth >>>> " + viewWidth);
            LogController.log("tmp >>>> " + weizhi);
            
            // The density is compared exactly against 0.75, 1.0 and 1.5. Every other density,
            // including values close to these, takes the last branch.
            if(DeviceUtil.getDeviceDenstity(getContext()) == 0.75f){
                
                moveX = DataUtil.dipToFloatPx(13);
                if(weizhi == 1.0f){
                    scale = 1.0f - (float) (viewWidth / (weizhi * 247.0f));
                }else{
                    float offsetScale = (float) (77.5f / (weizhi - 1) + (weizhi - 1) * 247.0f);
                    scale = 1.0f - (float) (viewWidth / offsetScale);
                    // In the 0.75 and 1.0 density branches with weizhi not equal to 1, the
                    // computed value is overwritten with a fixed 0.10 or 0.15.
                    scale = 0.10f;
                }
                
            }else if(DeviceUtil.getDeviceDenstity(getContext()) == 1.0f){
                
                moveX = DataUtil.dipToFloatPx(13);
                if(weizhi == 1.0f){
                    scale = 1.0f - (float) (viewWidth / (weizhi * 247.0f));
                }else{
                    float offsetScale = (float) (77.5f / (weizhi - 1) + (weizhi - 1) * 247.0f);
                    scale = 1.0f - (float) (viewWidth / offsetScale);
                    scale = 0.15f;
                }
                
            }else if(DeviceUtil.getDeviceDenstity(getContext()) == 1.5f){
                
                moveX = DataUtil.dipToFloatPx(13);
                if(weizhi == 1.0f){
                    scale = 1.0f - (float) (viewWidth / (weizhi * 247.0f));
                }else{
                    // For example, viewWidth 460 gives weizhi 2, a denominator of 77.5 + 494 =
                    // 571.5, and a shrink of 1 - 460 / 571.5, about 0.195.
                    scale = 1.0f - (float) (viewWidth / (77.5f / (weizhi - 1) + 2 * (weizhi - 1) * 247.0f));
                }
                
            }else{
                moveX = DataUtil.dipToFloatPx(10);
                if(weizhi == 1.0f){
                    scale = 1.0f - ((float) (viewWidth / (240.0f * weizhi)));
                }else{
                    scale = 1.0f - (float) (viewWidth / (77.5f / (weizhi - 1) + 2 * (weizhi - 1) * 240.0f));
                }
                
            }
            
            // The shrink grows with rotation. For example, shrink 0.15 at rotation 30 of 60 gives
            // 0.075, so both axes scale by 0.925.
            scale = rotation / (float) mMaxRotationAngle * scale;
            scale = 1.0f - scale;
            imageMatrix.postScale(scale, scale);
            
            // The rightward shift grows with rotation, reaching the full moveX at the maximum
            // angle.
            float translateX = (rotation / (float) mMaxRotationAngle) * moveX;
            imageMatrix.preTranslate(translateX, -(imageHeight / 2)); // x, y 都是在原點的右側與上方
            mCamera.restore();
            
        }else if(rotationAngle == 0){
            // Reports the gallery's selected position, not the centred child's own position, each
            // time a zero-angle child is transformed.
            if(coverFlowCallback != null){
                coverFlowCallback.isHaveCenterZeroView(getSelectedItemPosition());
            }
        }
    }

    public void setCoverFlowCallback(CoverFlowCallback coverFlowCallback) {

        this.coverFlowCallback = coverFlowCallback;
    }
    
}
