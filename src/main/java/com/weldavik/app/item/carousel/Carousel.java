/*
 * Keeps one CarouselItemAdapter and stacks each of its views in the centre of a FrameLayout,
 * leaving only the selected one visible. setupCarousel must run before any touch or setSelection
 * call, since both read the adapter. Selecting a card sets every card's angle from the front and
 * tells the callback at once that the front card left the centre. After animationDuration ms it
 * reports the new front card to the callback and to the selection listener.
 */
package com.weldavik.app.item.carousel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.weldavik.app.item.callback.CarouselCallback;

import java.util.List;

/**
 * Shows the cards of a CarouselItemAdapter one at a time in the centre: a swipe turns to the next
 * or previous card, a tap clicks the card in front. The card in front is reported to the
 * listeners once the turn (animationDuration ms) is over.
 */
public class Carousel extends CarouselAdapter<CarouselItemAdapter> {

	private CarouselItemAdapter adapter;
	private CarouselCallback carouselCallback;
	/**
	 * -1 means nothing is selected yet; setupCarousel sets it back to -1 before selecting card 0.
	 */
	private int selectedPosition = -1;
	private int animationDuration;
	private final GestureDetector gestureDetector;

	public Carousel(Context context) {
		this(context, null);
	}

	public Carousel(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// Claiming the down event lets the detector go on to see the tap or fling that
				// follows.
				return true;
			}

			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				if (onItemClickListener != null && selectedPosition >= 0) {
					onItemClickListener.onItemClick(Carousel.this, adapter.getView(selectedPosition, null, Carousel.this), selectedPosition, selectedPosition);
				}
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				if (adapter != null && adapter.getCount() > 0) {
					int count = adapter.getCount();
					// A negative x velocity turns forward, anything else turns back. Adding count
					// - 1 instead of subtracting 1 keeps the result non-negative. With 5 cards,
					// forward from 4 gives (4 + 1) % 5 = 0, and back from 0 gives (0 + 4) % 5 = 4.
					setSelection((selectedPosition + (velocityX < 0 ? 1 : count - 1)) % count);
				}
				return true;
			}
		});
	}

	public void setCarouselCallback(CarouselCallback carouselCallback) {
		this.carouselCallback = carouselCallback;
	}

	public void setupCarousel(List<Object> objects, int animationDuration, boolean reflected) {
		this.animationDuration = animationDuration;
		adapter = new CarouselItemAdapter(getContext(), this);
		adapter.setupImageAdapter(objects, reflected);
		removeAllViews();
		for (int i = 0; i < adapter.getCount(); i++) {
			addView(adapter.getView(i, null, this), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		}
		selectedPosition = -1;
		if (adapter.getCount() > 0) {
			setSelection(0);
		} else if (onItemSelectedListener != null) {
			onItemSelectedListener.onNothingSelected(this);
		}
	}

	@Override
	public CarouselItemAdapter getAdapter() {
		return adapter;
	}

	public void setSelection(final int position) {
		selectedPosition = position;
		int count = adapter.getCount();
		for (int i = 0; i < count; i++) {
			CarouselItem item = (CarouselItem) adapter.getView(i, null, this);
			// Angle in degrees, counted forward from the front card. With 4 cards and position 1,
			// cards 0, 1, 2 and 3 get 270, 0, 90 and 180.
			item.setCurrentAngle(360f * ((i - position + count) % count) / count);
			item.setVisibility(i == position ? View.VISIBLE : View.INVISIBLE);
		}
		if (carouselCallback != null) {
			carouselCallback.viewNotInCenter();
		}
		postDelayed(new Runnable() {
			@Override
			public void run() {
				// A newer selection made during the delay supersedes this one, so only the last
				// card chosen is reported.
				if (selectedPosition != position) {
					return;
				}
				if (carouselCallback != null) {
					carouselCallback.viewInCenter(position);
				}
				if (onItemSelectedListener != null) {
					onItemSelectedListener.onItemSelected(Carousel.this, adapter.getView(position, null, Carousel.this), position, position);
				}
			}
		}, animationDuration);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
	}

}
