/*
 * Draws a spinning prize wheel: an enlarged background wheel and an optional item bitmap, both
 * pivoting around the top centre of the screen. startRotate launches a worker thread that turns
 * both matrices by a fixed step every tick until stopRotate clears the spin flag. stopRotate then
 * starts a second thread that slows the turn down until the item angle wraps back to zero, and
 * fires the callback once on the UI thread. The volatile flags and endItemAngle are shared between
 * these threads. The two matrices are only changed or drawn while holding matrixLock.
 */
package com.weldavik.app.item;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.weldavik.app.R;
import com.weldavik.app.item.callback.LuckyDrawRotaryTableCallback;
import com.weldavik.app.util.DeviceUtil;
import com.weldavik.app.util.LogController;

public class LuckyDrawRotaryTable extends ImageView {

	private Paint paint;

	/**
	 * Guards bgMatrix, endItemMatrix and the endItemBitmap swap, so onDraw never paints a matrix
	 * halfway through a worker-thread update.
	 */
	private final Object matrixLock = new Object();

	/**
	 * Screen size rather than the view's measured size; all geometry below is derived from the
	 * width.
	 */
	private float width;
	private float height;

	/**
	 * Degrees added per tick. Negative turns counter-clockwise on screen; with the 30 ms sleep
	 * that is about 33 ticks, or roughly 660 degrees, per second.
	 */
	private final float CONSTANT_SPEED = -20.0f;
	private final int CONSTANT_SLEEP_TIME = 30;

	private Bitmap bgBitmap;
	private float bgWidth;
	private float bgHeight;
	private float bgScaleX;
	private float bgScaleY;
	private float bgRotateCenterX;
	private float bgRotateCenterY;
	private Matrix bgMatrix;

	private Bitmap endItemBitmap;
	private Matrix endItemMatrix;
	/**
	 * Item angle modulo a full turn, written by the worker threads; the stop loop reads it to know
	 * how far the wheel is from its start position.
	 */
	private volatile float endItemAngle;
	private float itemWidth;
	private float itemHeight;
	private float itemRotateCenterX;
	private float itemRotateCenterY;
	private float itemScaleX;
	private float itemScaleY;
	
	private LuckyDrawRotaryTableCallback callback;

	/**
	 * isStartRotate marks the constant spin, isBreaking the slow-down, and isDrawEndItem controls
	 * whether the item is painted.
	 */
	volatile boolean isDrawEndItem = false;
	volatile boolean isStartRotate = false;
	volatile boolean isBreaking = false;

	public LuckyDrawRotaryTable(Context context) {
		this(context, null);
	}

	public LuckyDrawRotaryTable(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LuckyDrawRotaryTable(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setWillNotDraw(false);
		width = DeviceUtil.getDeviceWidth(context);
		height = DeviceUtil.getDeviceHeight(context);
		paint = new Paint();
		endItemBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.empty_giftbox);
		// Item box is 62.5% of screen width (1080 px gives 675 px), and its height keeps the
		// bitmap's aspect ratio.
		itemWidth = (float) Math.round(width * 0.625f);
		itemHeight = (itemWidth / endItemBitmap.getWidth()) * endItemBitmap.getHeight();
		// Pivot for both bitmaps is the top edge at mid-width, so only the lower part of the wheel
		// is on screen.
		itemRotateCenterX = width / 2;
		itemRotateCenterY = 0;
		initEndItemMatrix();
		bgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_wheel_bg_layer);
		// Background is 2.15 times the screen width (1080 px gives 2322 px); X and Y scales come
		// out equal because the height is derived proportionally.
		bgWidth = (float) Math.round(width * 2.15f);
		bgHeight = (bgWidth / bgBitmap.getWidth()) * bgBitmap.getHeight();
		bgScaleX = bgWidth / bgBitmap.getWidth();
		bgScaleY = bgHeight / bgBitmap.getHeight();
		bgRotateCenterX = itemRotateCenterX;
		bgRotateCenterY = 0;
		initBackgroundMatrix();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		synchronized (matrixLock) {
			// Background first so the item is painted over it; super.onDraw then draws any
			// ImageView drawable on top of both.
			canvas.drawBitmap(bgBitmap, bgMatrix, paint);
			if ( isDrawEndItem ) {
				canvas.drawBitmap(endItemBitmap, endItemMatrix, paint);
			}
		}
		super.onDraw(canvas);
	}

	public LuckyDrawRotaryTableCallback getCallback() {
		return callback;
	}

	public void setCallback(LuckyDrawRotaryTableCallback callback) {
		this.callback = callback;
	}

	private void initBackgroundMatrix() {
		bgMatrix = new Matrix();
		bgMatrix.setScale(bgScaleX, bgScaleY);
		// setScale resets any accumulated rotation, and the translate centres the scaled bitmap on
		// the pivot.
		bgMatrix.postTranslate(bgRotateCenterX - (bgWidth / 2), -(bgHeight / 2) + bgRotateCenterY);
	}

	private void initEndItemMatrix() {
		endItemMatrix = new Matrix();
		// Also called from the constructor, so the item starts hidden at angle zero.
		endItemAngle = 0;
		isDrawEndItem = false;
		setScaleItem();
	}

	private void setScaleItem() {
		itemScaleX = itemWidth / endItemBitmap.getWidth();
		itemScaleY = itemHeight / endItemBitmap.getHeight();
		// setScale discards earlier rotations; the matrix is rebuilt from endItemAngle alone, with
		// the item hanging one fifth of its height below the pivot.
		endItemMatrix.setScale(itemScaleX, itemScaleY);
		endItemMatrix.postTranslate(itemRotateCenterX - (itemWidth / 2), itemRotateCenterY + (itemHeight / 5));
		endItemMatrix.postRotate(endItemAngle, itemRotateCenterX, itemRotateCenterY);
	}

	/**
	 * Null is ignored. The new bitmap is scaled into the itemWidth by itemHeight box computed from
	 * the first bitmap.
	 */
	public void setEndItemBitmap(Bitmap bitmap) {
		if ( bitmap != null ) {
			synchronized (matrixLock) {
				this.endItemBitmap = bitmap;
				setScaleItem();
			}
			invalidate();
		}
	}

	/**
	 * Does nothing while spinning or stopping. The reset is done before the loop starts.
	 */
	public void startRotate() {
		// Ignored while spinning or slowing down.
		if ( !isStartRotate && !isBreaking ) {
			isBreaking = false;
			synchronized (matrixLock) {
				initEndItemMatrix();
				initBackgroundMatrix();
			}
			postInvalidate();
			// Set before the thread starts so its loop condition already holds.
			isStartRotate = true;
			Thread t = new Thread(new Runnable() {
				@Override
				public void run() {
					LogController.log("startRotate 1");
					while (isStartRotate) {
						endItemAngle = endItemAngle + CONSTANT_SPEED;
						// With a step of -20, the angle reaches -360 after 18 ticks and wraps to
						// 0; the matrices themselves keep accumulating the rotation.
						endItemAngle = endItemAngle <= -360 ? 0 : endItemAngle;
						endItemAngle = endItemAngle >= 360 ? 0 : endItemAngle;

						synchronized (matrixLock) {
							bgMatrix.postRotate(CONSTANT_SPEED, bgRotateCenterX, bgRotateCenterY);

							endItemMatrix.postRotate(CONSTANT_SPEED, itemRotateCenterX, itemRotateCenterY);
						}
						postInvalidate();
						try {
							Thread.sleep(CONSTANT_SLEEP_TIME);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
					LogController.log("startRotate 2");
				}
			});
			t.start();
		}
	}

	public void stopRotate() {
		// Only acts during a constant spin. isBreaking is raised before isStartRotate is cleared,
		// so startRotate cannot begin a new spin in between.
		if ( isStartRotate && !isBreaking ) {
			isBreaking = true;
			isStartRotate = false;
			isDrawEndItem = true;
			Thread t = new Thread(new Runnable() {
				@Override
				public void run() {
					LogController.log("stopRotate 1");
					// Runs until the item angle is within 0.1 degree of zero; if the spin stopped
					// exactly at 0, no slow-down happens.
					while ((isBreaking) && !((endItemAngle < 0.1) && (endItemAngle > -0.1))) {
						// Downward from 2 turns
						float endAngle = -720;
						// Step is the remaining distance to -720 divided by 18. From -100 the
						// first step is about -34.4, and each tick shrinks the remaining distance
						// by one eighteenth.
						float fraction = ((endAngle - endItemAngle) / -360);
						float tempSpeed = CONSTANT_SPEED * fraction;
						// Keeps the step at least 0.1 degree in size so the angle still crosses
						// -720 and the loop ends.
						if ( (tempSpeed > 0) && (tempSpeed < 0.1) ) {
							tempSpeed = 0.1f;
						}
						if ( (tempSpeed < 0) && (tempSpeed > -0.1) ) {
							tempSpeed = -0.1f;
						}
						endItemAngle = endItemAngle + tempSpeed;
						// Crossing -720 resets the angle to 0, which ends the loop.
						endItemAngle = endItemAngle <= endAngle ? 0 : endItemAngle;

						synchronized (matrixLock) {
							endItemMatrix.postRotate(tempSpeed, itemRotateCenterX, itemRotateCenterY);
							bgMatrix.postRotate(tempSpeed, bgRotateCenterX, bgRotateCenterY);
						}
						postInvalidate();
						try {
							Thread.sleep(CONSTANT_SLEEP_TIME);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
					// Cleared here so startRotate can run again.
					isBreaking = false;
					LogController.log("stopRotate 2");
					// Callback runs on the UI thread and is cleared afterwards, so each spin needs
					// a fresh setCallback to be notified.
					if ( callback != null ) {
						((Activity) getContext()).runOnUiThread(new Runnable() {
							@Override
							public void run() {
								callback.finishRotation();
								callback = null;
							}
						});
					}

				}
			});
			t.start();
		}
	}

	/**
	 * Hops through a new thread onto the UI thread to rebuild both matrices and hide the item; the
	 * rotation flags are left unchanged.
	 */
	public void resetAllViews() {
		Thread t = new Thread(new Runnable() {
			@Override
			public void run() {
				((Activity) getContext()).runOnUiThread(new Runnable() {
					public void run() {
						LogController.log("resetAllViews");
						synchronized (matrixLock) {
							initEndItemMatrix();
							initBackgroundMatrix();
						}
						invalidate();
					}
				});
			}
		});
		t.start();
	}
	
	public boolean isDrawEndItem() {
		return isDrawEndItem;
	}

	/**
	 * No invalidate here; the change shows on the next draw.
	 */
	public void setDrawEndItem(boolean isDrawEndItem) {
		this.isDrawEndItem = isDrawEndItem;
	}

}
