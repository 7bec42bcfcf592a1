// Stand-in for ViewPagerIndicator's IconPagerAdapter (the library is served by no registry):
// a pager adapter that gives IconPageIndicator one icon per page.
package com.viewpagerindicator;

public interface IconPagerAdapter {

	int getIconResId(int index);

	int getCount();

}
