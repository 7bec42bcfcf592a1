/*
 * Base for list adapters that load row pictures in the background and deliver each one to the
 * right row. Subclasses register each row's ImageView by position in imageViewList and tag it with
 * the picture url. setToImageView later posts the bitmap to the handler's thread and draws it only
 * if that view still carries the same url. A scroll listener marks the list busy during a fling;
 * once scrolling stops or follows a finger, it re-submits queued ImageReceivers whose rows are
 * visible.
 */
package com.weldavik.app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.weldavik.app.factory.GeneralServiceFactory;
import com.weldavik.app.item.FeedPostImageView;
import com.weldavik.app.runnable.ImageReceiver;
import com.weldavik.app.runnable.ImageReceiverCallback;
import com.weldavik.app.util.LogController;
import com.weldavik.app.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GeneralSuperAdapter extends ArrayAdapter<String> implements ImageReceiverCallback {

	private ListView listView;

	/**
	 * Maps position to ImageView; recycled views can appear under several positions, so the url
	 * tag decides what gets drawn.
	 */
	protected Map<Integer, ImageView> imageViewList = new HashMap<Integer, ImageView>();

	/**
	 * True only while the list is flinging.
	 */
	protected boolean isListViewBusy = false;
	/**
	 * Receivers waiting to be re-submitted by reloadIgnoredRunnable.
	 */
	protected List<ImageReceiver> imageThreadRunnableList = new ArrayList<ImageReceiver>();

	protected Handler handler;

	public GeneralSuperAdapter(Context context, int textViewResourceId, Handler handler) {
		super(context, textViewResourceId);
		this.handler = handler;
	}

	public GeneralSuperAdapter(Context context, int textViewResourceId, List<String> objects, Handler handler) {
		super(context, textViewResourceId, objects);
		this.handler = handler;
	}

	protected void setListViewListener(ListView listView) {
		this.listView = listView;

		if (listView != null) {
			listView.setOnScrollListener(new AbsListView.OnScrollListener() {

				@Override
				public void onScrollStateChanged(AbsListView view, int scrollState) {
					switch (scrollState) {
					case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
						
						LogController.log("SCROLL_STATE_IDLE");
						isListViewBusy = false;
						reloadIgnoredRunnable();
						
						break;
					case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
						
						LogController.log("SCROLL_STATE_TOUCH_SCROLL");
						isListViewBusy = false;
						reloadIgnoredRunnable();
						
						break;
					case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
						
						LogController.log("SCROLL_STATE_FLING");
						isListViewBusy = true;
						
						break;
					}
				}

				@Override
				public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

				}
			});
		}
	}

	/**
	 * Only receivers whose position lies between the first and last visible positions run again;
	 * with rows 4 to 9 visible, a receiver for row 12 is skipped. The list is cleared after the
	 * scan, so skipped receivers are not retried later.
	 */
	private void reloadIgnoredRunnable() {
		if (listView != null) {
			for (ImageReceiver imageReceiver : imageThreadRunnableList) {
				int position = imageReceiver.getPosition();
				if (listView.getFirstVisiblePosition() <= position && position <= listView.getLastVisiblePosition()) {
					LogController.log("reloadIgnoredRunnable >> going to reload");
					GeneralServiceFactory.getThreadService().executImageRunnable(imageReceiver);
				}
			}
			imageThreadRunnableList.clear();
		}

	}

	/**
	 * Placeholder overrides; subclasses supply the real count, items and views.
	 */
	@Override
	public int getCount() {
		return 0;
	}

	@Override
	public String getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return null;
	}

	@Override
	public void updateToView(Bitmap bm, int position, String url) {

	}

	/**
	 * Sleeps 50 ms on the calling thread, then posts the update to the handler's thread, because
	 * views may only be changed there.
	 */
	protected void setToImageView(final Integer position, final Bitmap bitmap, final String url) {

		try {
			Thread.sleep(50);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		handler.post(new Runnable() {

			@Override
			public void run() {
				ImageView imageView = imageViewList.get(position);
				if (imageView != null) {

					Object object = imageView.getTag();
					if (object instanceof String) {
						if (url != null) {

							String tag = (String) object;
							// Draws only if the view still shows this url; a view recycled for
							// another row since the load started keeps its new picture.
							if (tag.equals(url)) {

								if (imageView instanceof FeedPostImageView) {
									LogController.log("setFrame FeedPostImageView");
									((FeedPostImageView) imageView).setImageBitmap(bitmap);
								} else {
									imageView.setImageBitmap(bitmap);
								}
							}
						}
					}
				}
			}
		});
	}

	/**
	 * Both overloads delegate to StringUtil with this adapter's context.
	 */
	public String imageLinkTo2X(String imageLink) {
		return StringUtil.imageLinkTo2X(imageLink, getContext());
	}

	public String imageLinkTo2X(String imageLink, boolean catchStringUrl) {
		return StringUtil.imageLinkTo2X(imageLink, getContext(), catchStringUrl);
	}
}
