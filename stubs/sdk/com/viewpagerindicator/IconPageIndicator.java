// Stand-in for ViewPagerIndicator's IconPageIndicator (the library is served by no registry):
// a row of one icon per page of a ViewPager whose adapter is an IconPagerAdapter; the icon of the
// current page is shown selected.
package com.viewpagerindicator;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class IconPageIndicator extends LinearLayout {

	private ViewPager viewPager;

	public IconPageIndicator(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
	}

	public void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				setCurrentItem(position);
			}
		});
		notifyDataSetChanged();
	}

	public void notifyDataSetChanged() {
		removeAllViews();
		IconPagerAdapter adapter = (IconPagerAdapter) viewPager.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			ImageView icon = new ImageView(getContext());
			icon.setImageResource(adapter.getIconResId(i));
			addView(icon);
		}
		setCurrentItem(viewPager.getCurrentItem());
	}

	public void setCurrentItem(int item) {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setSelected(i == item);
		}
	}

}
