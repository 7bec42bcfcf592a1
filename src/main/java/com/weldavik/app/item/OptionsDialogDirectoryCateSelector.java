/*
 * Shows shop categories as a paged grid of tappable icons in the options dialog, nine per page in
 * three rows of three. The constructor gathers the category list, the locale service and the
 * class-name-to-icon map, then calls subDrawDialogContent. That method builds the icon area and
 * the indicator strip, creates one page per nine categories, and fills each page through
 * setIconRow and getIconElement. It then hands the pages to a ViewPager linked to an
 * IconPageIndicator. Tapping an icon reports the category's list index to the callback and
 * dismisses the dialog.
 */
package com.weldavik.app.item;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldavik.app.adapter.DirectoryViewPagerAdapter;
import com.weldavik.app.factory.CustomServiceFactory;
import com.weldavik.app.factory.GeneralServiceFactory;
import com.weldavik.app.item.callback.OptionsDialogSelectCallback;
import com.weldavik.app.pojo.ShopCategory;
import com.weldavik.app.service.DirectoryService;
import com.weldavik.app.service.LocaleService;
import com.weldavik.app.util.DataUtil;
import com.viewpagerindicator.IconPageIndicator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OptionsDialogDirectoryCateSelector extends OptionsDialogView {
	
	private Handler handler;
	
	private LocaleService localeService;
	
	private DirectoryService directoryService;
	
	private LinearLayout iconAreaLayout;
	
	private RelativeLayout iconAreaRelativeLayout;
	
	private ViewPager viewPager;
	
	private IconPageIndicator iconPageIndicator;
	
	private LinearLayout indicatorAreaLayout;
	
	/**
	 * Pages in swipe order; each is built fully before the ViewPager adapter receives this list.
	 */
	private List<LinearLayout> pageLayoutList;
	
	/**
	 * Every row of every page, appended in creation order.
	 */
	private List<LinearLayout> iconRowLayoutList;
	
	private final int PAGE_MAX_ROW_SIZE = 3;
	
	private final int PAGE_MAX_COL_SIZE = 3;
	
	/**
	 * Cells per page, 3 x 3 = 9, which drives the page count.
	 */
	private final int PAGE_MAX_ICON_SIZE = PAGE_MAX_ROW_SIZE * PAGE_MAX_COL_SIZE;
	
	private LinearLayout categoryIconLayout;
	
	/**
	 * Index of the next category to place. It keeps growing across pages, so categories fill pages
	 * in list order, and it is the code reported when that icon is tapped.
	 */
	private int iconCount = 0;
	
	private List<ShopCategory> shopCategoryList;

	/**
	 * Scratch fields, overwritten for each cell in setIconRow.
	 */
	private ShopCategory shopCategory;
	
	private String shopCategoryName;
	
	private int indicatorHeight;
	
	private float screenDensity;
	
	/**
	 * Maps a category's class name to a drawable resource id; a class name missing from the map
	 * leaves that icon blank.
	 */
	private Map<String, Integer> categorySelectionIconMapping = null;
	
	public OptionsDialogDirectoryCateSelector(Activity activity, Handler handler, List<ShopCategory> shopCategoryList, 
		OptionsDialogSelectCallback optionsDialogSelectCallback, 
		int width, int height) {
		super(activity, optionsDialogSelectCallback, width, height, OPTIONS_DIALOG_VIEW_TYPE.SHOP_CATE);
		
		screenDensity = activity.getResources().getDisplayMetrics().density;
		
		this.shopCategoryList = shopCategoryList;
		
		this.handler = handler;
		
		this.localeService = GeneralServiceFactory.getLocaleService();
		
		this.directoryService = CustomServiceFactory.getDirectoryService();
		
		this.categorySelectionIconMapping = this.directoryService.getShopCategorySelectionIconMap();
		
		// Drawing runs here, after every field it reads has been assigned, rather than in
		// drawDialogContent, which stays empty.
		subDrawDialogContent();
	}
	
	/**
	 * Returns the list whose positions match the codes passed to shareIconOnClick, so a caller can
	 * map a tapped index back to its category.
	 */
	public List<ShopCategory> getCurrentDisplayShopCategoryList() {
		return this.shopCategoryList;
	}

	@Override
	protected void drawDialogContent() {

	}
	
	private void subDrawDialogContent() {	
		
		pageLayoutList = new ArrayList<LinearLayout>();
		iconRowLayoutList = new ArrayList<LinearLayout>();
		
		setIconAreaLayout();
		setIndicatorAreaLayout();
		
		// The page count is the ceiling of size / 9: 10 categories give 10 / 9 = 1 with remainder
		// 1, so 2 pages. A null list still gives one page of nine invisible cells, while an empty
		// list gives zero pages.
		int numOfPage = 1;
		if(shopCategoryList != null) {
			int tempPageSize = shopCategoryList.size()/PAGE_MAX_ICON_SIZE;
			int tempPageSizeMod = shopCategoryList.size()%PAGE_MAX_ICON_SIZE;
			numOfPage = tempPageSize + (tempPageSizeMod!=0?1:0); 
		}
		
		// Each page always gets three rows of three cells, padded with invisible cells once the
		// categories run out.
		for(int i=0; i<numOfPage; i++) {
			LinearLayout pageLinearLayout = createPageLayout();
			setIconRow(pageLinearLayout, PAGE_MAX_ROW_SIZE, PAGE_MAX_COL_SIZE, iconRowLayoutList);
			pageLayoutList.add(pageLinearLayout);
		}
		
		// Must run after every page is in pageLayoutList, because the adapter is built from that
		// list.
		setViewPagerArea();
	}
	
	/**
	 * Sizes the icon area to the content height minus a 20dp strip reserved for the page
	 * indicator.
	 */
	private void setIconAreaLayout() {
		//RelativeLayout(icon area)> LinearLayout(icon parent) > ViewPager(icon Parent) >>> LinearLayout (icon parent 1) -> LinearLayout(icon row 1) -> LinearLayout (icon detail) -> AsyncImageView +TextView
		//																			 -> LinearLayout (icon row 2) -> ..... 
		//																			 -> LinearLayout (icon row 3) -> .....
		//																		 LinearLayout (icon parent 2) -> ......
		indicatorHeight = DataUtil.dipToPx(20);
		
		iconAreaRelativeLayout = new RelativeLayout(activity);
		// A random id lets the indicator strip be placed BELOW this view by id.
		iconAreaRelativeLayout.setId(random.nextInt());
		RelativeLayout.LayoutParams iconAreaRelativeLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, 
				this.contentLayoutHeight - indicatorHeight);
		iconAreaRelativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		iconAreaRelativeLayout.setLayoutParams(iconAreaRelativeLayoutParams);
		shadowLayout.addView(iconAreaRelativeLayout);
		
		iconAreaLayout = new LinearLayout(activity);
		iconAreaLayout.setId(random.nextInt());
		iconAreaLayout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams iconAreaLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				this.contentLayoutHeight - indicatorHeight);
		iconAreaLayout.setLayoutParams(iconAreaLayoutParams);
		iconAreaRelativeLayout.addView(iconAreaLayout);
	}
	
	private void setIndicatorAreaLayout() {
		
		indicatorAreaLayout = new LinearLayout(activity);
		indicatorAreaLayout.setId(random.nextInt());
		indicatorAreaLayout.setOrientation(LinearLayout.VERTICAL);
		RelativeLayout.LayoutParams indicatorAreaLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				indicatorHeight);
		// Places the strip, indicatorHeight tall, directly under the icon area.
		indicatorAreaLayoutParams.addRule(RelativeLayout.BELOW, iconAreaRelativeLayout.getId());
		indicatorAreaLayout.setLayoutParams(indicatorAreaLayoutParams);
		shadowLayout.addView(indicatorAreaLayout);
		
		iconPageIndicator = new IconPageIndicator(activity);
		indicatorAreaLayout.addView(iconPageIndicator);
	}

	/**
	 * Each page has the same height as the icon area, so one page fills the pager.
	 */
	private LinearLayout createPageLayout() {
		LinearLayout pageLayout = new LinearLayout(activity);
		pageLayout.setId(random.nextInt());
		pageLayout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams pageOneLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				this.contentLayoutHeight - indicatorHeight);
		pageLayout.setLayoutParams(pageOneLayoutParams);
		return pageLayout;
	}
	
	private void setViewPagerArea() {
		viewPager = new ViewPager(activity);
		LinearLayout.LayoutParams viewPagerLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		viewPager.setLayoutParams(viewPagerLayoutParams);
		viewPager.setAdapter(new DirectoryViewPagerAdapter(pageLayoutList));
		// The adapter is set first because the indicator reads its pages from the pager's adapter
		// when it is attached.
		iconPageIndicator.setViewPager(viewPager);
		iconAreaLayout.addView(viewPager);
	}
	
	/**
	 * Adds maxRowSize rows of maxColSize cells to currentPage, taking categories from
	 * shopCategoryList starting at the shared iconCount.
	 */
	private void setIconRow(LinearLayout currentPage, int maxRowSize, int maxColSize, List<LinearLayout> currentRowLayoutList) {
		for(int i=0; i<maxRowSize; i++) {
			LinearLayout iconRowLayout = new LinearLayout(activity);
			iconRowLayout.setId(random.nextInt());
			iconRowLayout.setOrientation(LinearLayout.HORIZONTAL);
			final int margin = DataUtil.dipToPx(4);
			// Row height is a third of the content height scaled by 0.95, with the integer
			// division done first: a content height of 300 px gives 100, then 95 px.
			LinearLayout.LayoutParams rowLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					Math.round((this.contentLayoutHeight / 3) * 0.95f));
			// Side margins are three times 4dp and the top margin a quarter of 4dp, with no bottom
			// margin.
			rowLayoutParams.setMargins(margin * 3, margin / 4, margin * 3, 0);
			iconRowLayout.setLayoutParams(rowLayoutParams);
			currentPage.addView(iconRowLayout);
			currentRowLayoutList.add(iconRowLayout);
			for(int j=0; j<maxColSize; j++) {
				// Only a real category advances iconCount; placeholder cells reuse the current
				// value.
				if(shopCategoryList != null && iconCount < shopCategoryList.size()) {
					shopCategory = shopCategoryList.get(iconCount);
					shopCategoryName = localeService.textByLangaugeChooser(activity, shopCategory.getNameEn(), shopCategory.getNameTc(),  shopCategory.getNameSc());
					categoryIconLayout = getIconElement(shopCategory, shopCategoryName, shopCategory.getImage(), iconCount);
					iconRowLayout.addView(categoryIconLayout);					
					iconCount ++;
				} else {
					// An invisible placeholder still takes its weighted share of the row, so the
					// cells in a short last row keep the same width and position as those in full
					// rows.
					categoryIconLayout = getIconElement(null, "", null, iconCount);
					iconRowLayout.addView(categoryIconLayout);
					categoryIconLayout.setVisibility(View.INVISIBLE);
				}
			}
		}
	}
	
	/**
	 * Builds one cell with a 55dp icon over a label; tapping it reports returnCode. With a null
	 * shopCategory the image is left unset.
	 */
	private LinearLayout getIconElement(final ShopCategory shopCategory, String label, String imageUrl, final int returnCode) {
	    LinearLayout linearLayout = new LinearLayout(activity);
		linearLayout.setId(random.nextInt());
	    linearLayout.setOrientation(LinearLayout.VERTICAL);
	    LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
				0,
				LinearLayout.LayoutParams.MATCH_PARENT);
	    // Zero width plus weight 1 splits the row width equally among its three cells.
	    linearLayoutParams.weight = 1.0f;
	    linearLayoutParams.gravity = Gravity.TOP;
	    linearLayout.setLayoutParams(linearLayoutParams);
	    
	    AsyncImageView iconImageView = new AsyncImageView(activity);
	    iconImageView.setScaleType(ImageView.ScaleType.FIT_XY);
	    if(shopCategory != null) {
	    	String className = shopCategory.getClassName();
			Integer resourceId = categorySelectionIconMapping.get(className);
			if(resourceId!=null){
				iconImageView.setImageResource(resourceId);
			} else {
				iconImageView.setImageBitmap(null);
			}
	    }
	    LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(
				DataUtil.dipToPx(55),
				DataUtil.dipToPx(55));
	    iconLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
	    iconLayoutParams.topMargin = DataUtil.dipToPx(5);
	    iconImageView.setLayoutParams(iconLayoutParams);

		TextView labelTextView = new TextView(activity);
			labelTextView.setTextColor(Color.WHITE);
			labelTextView.setTypeface(Typeface.DEFAULT);
			labelTextView.setTextSize(12);
			// The shadow radius and offsets are scaled by screen density; the vertical offset of
			// -1 draws the shadow above the text.
			labelTextView.setShadowLayer(0.5f * screenDensity, 0.0f * screenDensity , -1.0f * screenDensity, Color.BLACK);
	        labelTextView.setIncludeFontPadding(false);
	        labelTextView.setGravity(Gravity.CENTER_HORIZONTAL);
			labelTextView.setText(label);
		    LinearLayout.LayoutParams labelLayoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.MATCH_PARENT);
		    labelTextView.setLayoutParams(labelLayoutParams);
	
		linearLayout.addView(iconImageView);
		linearLayout.addView(labelTextView);
		// Without a callback the cell is shown but does nothing when tapped.
		if(optionsDialogSelectCallback != null) {
			linearLayout.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					optionsDialogSelectCallback.shareIconOnClick(returnCode);
					dialog.dismiss();
				}
			});
		}
	    return linearLayout;
	}

}
