/*
 * Shows one ImageView page per image link and fills it in asynchronously. instantiateItem creates
 * the view, records it in imageViews by position and queues an ImageReceiver with this adapter as
 * callback. updateToView later posts the bitmap to the handler, which sets it only if that
 * position still holds a view. destroyItem and notifyDataSetChanged keep the array in step with
 * live pages and list size.
 */
package com.weldavik.app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.viewpagerindicator.IconPagerAdapter;
import com.weldavik.app.Constants;
import com.weldavik.app.R;
import com.weldavik.app.factory.GeneralServiceFactory;
import com.weldavik.app.runnable.ImageReceiver;
import com.weldavik.app.runnable.ImageReceiverCallback;

import java.util.List;

/**
 * The image pages of a shop (or of the coupons of a proximity signal): one image per link,
 * loaded on the image thread pool and shown through the handler.
 */
public class DirectoryShopViewPagerAdapter extends PagerAdapter implements IconPagerAdapter, ImageReceiverCallback {

	/**
	 * PINCAST pages use FIT_CENTER and the coupon image folder. DIRECTORY_SHOP pages use
	 * CENTER_CROP and the directory folder.
	 */
	public enum DIRECTORY_SHOP_VIEWPAGER_ADAPTER_TYPE {
		DIRECTORY_SHOP, PINCAST
	}

	private Context context;
	private List<String> imageLinkList;
	private Handler handler;
	private DIRECTORY_SHOP_VIEWPAGER_ADAPTER_TYPE type;
	private ImageView[] imageViews;

	public DirectoryShopViewPagerAdapter(Context context, List<String> imageLinkList, Handler handler, DIRECTORY_SHOP_VIEWPAGER_ADAPTER_TYPE type) {
		this.context = context;
		this.imageLinkList = imageLinkList;
		this.handler = handler;
		this.type = type;
		// The array is sized from the list at construction. After the list changes,
		// notifyDataSetChanged must run so that positions past the old size get a slot.
		this.imageViews = new ImageView[getCount()];
	}

	@Override
	public int getCount() {
		return imageLinkList == null ? 0 : imageLinkList.size();
	}

	@Override
	public int getIconResId(int index) {
		return R.drawable.page_indicator_legacy;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imageView = new ImageView(context);
		imageView.setScaleType(type == DIRECTORY_SHOP_VIEWPAGER_ADAPTER_TYPE.PINCAST ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
		if (position < imageViews.length) {
			imageViews[position] = imageView;
		}
		container.addView(imageView);
		String savePath = type == DIRECTORY_SHOP_VIEWPAGER_ADAPTER_TYPE.PINCAST ? Constants.ICOUPON_PAGE_IMAGE_FOLDER : Constants.DIRECTORY_PAGE_IMAGE_FOLDER;
		GeneralServiceFactory.getThreadService().executImageRunnable(
				new ImageReceiver(context, imageLinkList.get(position), savePath, this, position, true));
		return imageView;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
		// The slot is cleared only if it still holds this very view, so a newer view already
		// placed at the same position is kept.
		if (position < imageViews.length && imageViews[position] == object) {
			imageViews[position] = null;
		}
	}

	@Override
	public void notifyDataSetChanged() {
		if (imageViews.length != getCount()) {
			imageViews = new ImageView[getCount()];
		}
		super.notifyDataSetChanged();
	}

	@Override
	public void updateToView(final Bitmap bitmap, final int position, String url) {
		// The callback arrives on the image thread, so the view is touched on the handler's thread
		// instead. A bitmap that arrives after its page was destroyed finds a null slot and is
		// dropped.
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (position < imageViews.length && imageViews[position] != null) {
					imageViews[position].setImageBitmap(bitmap);
				}
			}
		});
	}

}
