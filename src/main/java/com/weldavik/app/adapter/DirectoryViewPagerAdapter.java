/*
 * Pages a fixed list of ready-made views. instantiateItem attaches the view at that position and
 * returns it as its key. destroyItem detaches it, and the list keeps it for reuse.
 */
package com.weldavik.app.adapter;

import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.viewpagerindicator.IconPagerAdapter;
import com.weldavik.app.R;

import java.util.List;

/**
 * The pages of the category picker, each a view made beforehand.
 */
public class DirectoryViewPagerAdapter extends PagerAdapter implements IconPagerAdapter {

	private List<? extends View> pageList;

	public DirectoryViewPagerAdapter(List<? extends View> pageList) {
		this.pageList = pageList;
	}

	@Override
	public int getCount() {
		return pageList == null ? 0 : pageList.size();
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
		View page = pageList.get(position);
		// A view can have only one parent, so a page must be detached before it is attached again.
		container.addView(page);
		return page;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

}
