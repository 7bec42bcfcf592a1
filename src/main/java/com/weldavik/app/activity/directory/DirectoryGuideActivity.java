/*
 * Shows a two-tab directory of shops (shopping and dining) as a list, with a free-text filter and
 * a category picker. When a tab has no cached result, a category async task runs first; its
 * callback starts a shop async task, and that callback sorts the shops against the categories into
 * tempObjectList and copies it into displayObjectList, the list the adapter was built around. The
 * contentDownloading flag is set when a load starts and is cleared only in
 * copyTempListToDisplayList, so tab switches are blocked until the list is redrawn. Sorted results
 * with no category filter are cached per tab, so later visits skip both async tasks, and the
 * category picker re-sorts the cached shops locally. Tapping a Shop row opens
 * DirectoryShopDetailActivity with the tab index and the shop as extras.
 */
package com.weldavik.app.activity.directory;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.weldavik.app.R;
import com.weldavik.app.activity.LanghamMainTabActivity;
import com.weldavik.app.adapter.DirectoryGuideShopListViewAdapter;
import com.weldavik.app.asynctask.DirectoryShopAsyncTask;
import com.weldavik.app.asynctask.DirectoryShopCategoryAsyncTask;
import com.weldavik.app.asynctask.DirectoryShopCategoryAsyncTask.SHOP_CATEGORY_TYPE;
import com.weldavik.app.asynctask.callback.DirectoryShopAsyncTaskCallback;
import com.weldavik.app.asynctask.callback.DirectoryShopCategoryAsyncTaskCallback;
import com.weldavik.app.exception.LanghamException;
import com.weldavik.app.factory.CustomServiceFactory;
import com.weldavik.app.factory.GeneralServiceFactory;
import com.weldavik.app.item.LanghamProgressDialog;
import com.weldavik.app.item.MainLayoutBackgroundRelative;
import com.weldavik.app.item.MainLayoutBackgroundRelative.BACKGROUND_STYLE;
import com.weldavik.app.item.OptionsDialogDirectoryCateSelector;
import com.weldavik.app.item.callback.OptionsDialogSelectCallback;
import com.weldavik.app.pojo.Shop;
import com.weldavik.app.pojo.ShopCategory;
import com.weldavik.app.util.DataUtil;

import java.util.ArrayList;
import java.util.List;

public class DirectoryGuideActivity extends LanghamMainTabActivity implements  OptionsDialogSelectCallback,
                                                                              DirectoryShopCategoryAsyncTaskCallback,
                                                                              DirectoryShopAsyncTaskCallback {
    
    /**
     * These values are both tab identifiers and indices into tabButtons, tabTextViews and the
     * TAB_IMAGE_ID arrays, so they must stay 0 and 1 in that order. The shop-detail intent also
     * carries them as its shop-type extra.
     */
    public static final int SHOPPING = 0;
    public static final int DINING = 1;

    public static final String DIRECTORY_GUIDE_ACTIVITY_SHOP_TYPE = "directory_guide_activity_shop_type";
    public static final String DIRECTORY_GUIDE_ACTIVITY_SHOP_DETAIL = "directory_guide_activity_shop_detail";
    
    /**
     * Set only by getAllShopCateObject, from the first element of the type-all category list. It
     * stays null if that list is empty or the service throws. When set, it heads every category
     * selection list and supplies the localized "all" label.
     */
    private ShopCategory allShopCategory = null;
    
    private List<ShopCategory> shopCategoryShoppingList = new ArrayList<ShopCategory>();
    private List<ShopCategory> shopCategoryDiningList = new ArrayList<ShopCategory>();
    /**
     * Rebuilt on each picker click. It holds the all category, if known, followed by the
     * categories of the current tab. shareIconOnClick indexes the dialog's displayed copy of it
     * with returnCode.
     */
    private List<ShopCategory> shopCategoryListForSelection = new ArrayList<ShopCategory>();
    
    /**
     * Never null after the first reloadShopList: a null download result is replaced by an empty
     * list before sorting.
     */
    private List<Shop> shopList = null;
    
    /**
     * Raw shop lists from the last successful download for each tab. Category filtering re-sorts
     * these instead of downloading again.
     */
    private List<Shop> shopShoppingCacheList = new ArrayList<Shop>();
    private List<Shop> shopDiningCacheList = new ArrayList<Shop>();
    
    /**
     * Staging list for the next redraw. It is either cleared and refilled from a per-tab cache, or
     * replaced by the list DataUtil returns. It is always copied element by element into
     * displayObjectList, never shared with it.
     */
    private List<Object> tempObjectList = null;
    /**
     * The same instance is passed to the adapter constructor, so it must be changed in place;
     * assigning a new list here would leave the adapter showing stale rows.
     */
    private List<Object> displayObjectList = null;

    
    /**
     * Per-tab sorted results. Null means the tab has never loaded successfully, and that null is
     * what makes downloadShopList start the async tasks again.
     */
    private List<Object> shoppingCacheObjectList = null;
    private List<Object> diningCacheObjectList = null;
    
    
    /**
     * True from the start of a load until copyTempListToDisplayList's posted runnable runs. While
     * it is true, tab clicks and new loads are ignored.
     */
    private boolean contentDownloading = false;
    /**
     * One-shot flag. It is set just before a programmatic setText("") and consumed by the next
     * onTextChanged.
     */
    private boolean tempToStopListener = false;
    /**
     * Starts at -1 so the first setTabOnClick(SHOPPING) in onCreate passes the "tab changed" check
     * and loads content.
     */
    private int currentTabIndex = -1;
    
    private ListView listView;
    private LanghamProgressDialog progressDialog;
    private OptionsDialogDirectoryCateSelector optionsDialogDirectoryCateSelector;
    
    private View typeFilterBtn;    
    private TextView typeFilterlabel;
    private EditText editTextFilter;
    private DirectoryGuideShopListViewAdapter shopListViewAdapter;

    private List<View> tabButtons = new ArrayList<View>();
    private List<TextView> tabTextViews = new ArrayList<TextView>();
    /**
     * Index 0 is the left (shopping) button image and index 1 the right (dining) one, matching
     * SHOPPING and DINING.
     */
    private final int[] TAB_IMAGE_ID_ON = {R.drawable.btn_sub_menu_2_left_on, R.drawable.btn_sub_menu_2_right_on};
    private final int[] TAB_IMAGE_ID_OFF = {R.drawable.btn_sub_menu_2_left_off, R.drawable.btn_sub_menu_2_right_off};
    
    
    
    private boolean selectionDialogClicked = false;
    
    

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.directory_page);
        
        GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("4", null);
        
        super.setupMenuButtonListener(3, true);
        
        // The order of these setup calls matters. setupListView must run before setSearchInput,
        // because the text watcher is only attached when the adapter already exists. setTabOnClick
        // must run after the tab views are collected, because it indexes tabTextViews and
        // tabButtons.
        setSpecialStyleForDirectory();

        setupListView();
        
        setupTabButtonListener();
       
        setSearchInput();
        
        setupOptionsDialogDirectoryCateSelector();
        
        setTabOnClick(SHOPPING);
        
        // This runs after the initial setFilterSelectionToAll calls, so the first label comes from
        // the directory_search_all string. allShopCategory only affects later labels and selection
        // lists.
        getAllShopCateObject();
        
    }

    
    private void setSpecialStyleForDirectory() {
        
        MainLayoutBackgroundRelative mainLayoutBackgroundRelative = (MainLayoutBackgroundRelative) findViewById(R.id.main_layout_background_relative_layout);
    
        mainLayoutBackgroundRelative.setBackgroundStyle(BACKGROUND_STYLE.STYLE_DIRECTORY);
        
    }
    
    private void getAllShopCateObject() {
        
        try {
            
            // A LanghamException is logged and swallowed, leaving allShopCategory null. The picker
            // then lists only tab categories, and the label falls back to the string resource.
            List<ShopCategory> typeAllShopCategoryList = CustomServiceFactory.getDirectoryService().getShopCategoryListByTypeAll();
            
            if (typeAllShopCategoryList != null && typeAllShopCategoryList.size() > 0) {
                
                allShopCategory = typeAllShopCategoryList.get(0);
            }
            
        } catch (LanghamException e) {
            
            e.printStackTrace();
        }
        
    }
    
    
    private void setupOptionsDialogDirectoryCateSelector() {

        typeFilterBtn = findViewById(R.id.directory_shopping_list_search_btn);
        typeFilterlabel = (TextView) findViewById(R.id.directory_shopping_list_search_text);
        
        setFilterSelectionToAll();
        
        typeFilterBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                
                // The flag is reset right after show() within the same click, so it only blocks
                // re-entry during this one handler run.
                if (selectionDialogClicked == false) {
                    
                    selectionDialogClicked = true;
                    
                    shopCategoryListForSelection.clear();
                    if (allShopCategory != null) {
                        shopCategoryListForSelection.add(allShopCategory);
                    }
                   
                    // With currentTabIndex at -1, neither case matches and the dialog lists only
                    // the all category.
                    switch (currentTabIndex) {
                        
                        case SHOPPING:
                            
                            shopCategoryListForSelection.addAll(shopCategoryShoppingList);
                            
                            break;
                            
                        case DINING:
                            
                            shopCategoryListForSelection.addAll(shopCategoryDiningList);    
                            
                            break;
                    }
                    
                    
                    // The activity is passed both as the context and as the
                    // OptionsDialogSelectCallback, so a choice in the dialog returns through
                    // shareIconOnClick.
                    optionsDialogDirectoryCateSelector = new OptionsDialogDirectoryCateSelector(DirectoryGuideActivity.this, DirectoryGuideActivity.this.handler, shopCategoryListForSelection, DirectoryGuideActivity.this, DataUtil.dipToPx(300), DataUtil.dipToPx(350));
                    optionsDialogDirectoryCateSelector.show();
                    
                    selectionDialogClicked = false;
                }
                
            }
        });

    }
    
    private void setFilterSelectionToAll() {

        if (allShopCategory != null) {
            
            // localeService picks one of the three names (English, Traditional Chinese or
            // Simplified Chinese) for the current language setting.
            this.typeFilterlabel.setText(localeService.textByLangaugeChooser(DirectoryGuideActivity.this, allShopCategory.getNameEn(), allShopCategory.getNameTc(), allShopCategory.getNameSc()));
            
        } else {
            
            this.typeFilterlabel.setText(resources.getString(R.string.directory_search_all));
        }

    }


    private void setSearchInput() {

        editTextFilter = (EditText) findViewById(R.id.directory_shopping_list_edit_text_filter);

        if (editTextFilter != null && shopListViewAdapter != null) {

            editTextFilter.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Skip filtering once when the text was cleared programmatically
                    if (tempToStopListener == false) {

                        // The filter reads the field's current text rather than s, and runs on the
                        // adapter's own filter. This narrows what the adapter shows without
                        // touching displayObjectList.
                        shopListViewAdapter.getFilter().filter(DirectoryGuideActivity.this.editTextFilter.getText());

                    } else {

                        tempToStopListener = false;
                    }

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }

    }


    private void setupTabButtonListener() {
        
        tabButtons.add(findViewById(R.id.directory_header_menu_btn1));
        tabButtons.add(findViewById(R.id.directory_header_menu_btn2));
        
        tabTextViews.add((TextView) findViewById(R.id.directory_header_menu_text1));
        tabTextViews.add((TextView) findViewById(R.id.directory_header_menu_text2));
        
        tabTextViews.get(0).setText(resources.getString(R.string.directory_header_menu_btn1));
        tabTextViews.get(1).setText(resources.getString(R.string.directory_header_menu_btn2));
        
        // Clicks are dropped while contentDownloading is true. This keeps currentTabIndex fixed
        // until the pending load for the old tab has redrawn the list.
        tabButtons.get(SHOPPING).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                
                if (contentDownloading == false) {
                    
                    setTabOnClick(SHOPPING);
                }
                
            }
        });
        
        tabButtons.get(DINING).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                
                if (contentDownloading == false) {
                    
                    setTabOnClick(DINING);
                }
                
            }
        });
        
    }


    private void setTabOnClick(int tabIndex) {
        
        // Re-selecting the current tab does nothing: the search text, category label and list are
        // left as they are.
        if (currentTabIndex != tabIndex) {
            
            // The filter text and category label are reset before switching, because the new tab's
            // list is rebuilt unfiltered.
            if (editTextFilter != null) {
                tempToStopListener = true;
                editTextFilter.setText("");
            }
            
            setFilterSelectionToAll();
            
            currentTabIndex = tabIndex;
            
            // Every tab except the chosen one is drawn off. Then the chosen one gets the yellow
            // text and the "on" image. For example, choosing DINING (1) turns button 0 white and
            // off, then button 1 yellow and on.
            for (int i = 0; i < tabTextViews.size(); i++) {
                
                if (i != tabIndex) {
                    
                    tabTextViews.get(i).setTextColor(resources.getColor(R.color.white));
                    
                    tabButtons.get(i).setBackgroundResource(TAB_IMAGE_ID_OFF[i]);
                }
            }
            
            
            tabTextViews.get(tabIndex).setTextColor(resources.getColor(R.color.yellow_tab));
            tabButtons.get(tabIndex).setBackgroundResource(TAB_IMAGE_ID_ON[tabIndex]);
            
            downloadShopList(tabIndex);
        }
        
    }


    private void setupListView() {
        
        tempObjectList = new ArrayList<Object>();
        
        displayObjectList = new ArrayList<Object>();
        
        listView = (ListView) findViewById(R.id.event_and_promotion_page_listview);

        shopListViewAdapter = new DirectoryGuideShopListViewAdapter(this, this.listView, displayObjectList, handler); 

        listView.setAdapter(shopListViewAdapter);
        
        listView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                
                // position is looked up in the adapter's getCurrentDisplayList, not in
                // displayObjectList. Only Shop entries open the detail screen; any other object in
                // the list is ignored on click.
                List<Object> listViewDisplayingList = shopListViewAdapter.getCurrentDisplayList();
                
                if (listViewDisplayingList != null) {
                
                    Object object = listViewDisplayingList.get(position);
                 
                    if (object != null) {
                    
                        if (object instanceof Shop) {
                            
                            Intent intent = new Intent();
                            intent.setClass(DirectoryGuideActivity.this, DirectoryShopDetailActivity.class);
                            // The receiver gets the tab index (SHOPPING or DINING) as an int, plus
                            // the Shop as a serializable or parcelable extra.
                            intent.putExtra(DIRECTORY_GUIDE_ACTIVITY_SHOP_TYPE, DirectoryGuideActivity.this.currentTabIndex);
                            intent.putExtra(DIRECTORY_GUIDE_ACTIVITY_SHOP_DETAIL, (Shop) object);
                            DirectoryGuideActivity.this.startActivity(intent);
                            
                        }
                    }
                }
                
            }
        });
        
        
    }
    
    

    /**
     * This int overload handles a tab switch. The SHOP_CATEGORY_TYPE overload below starts the
     * shop async task once categories have arrived.
     */
    private void downloadShopList(int tabIndex) {
        
        if (contentDownloading == false) {
            
            // A dialog is created and shown only when a load starts. copyTempListToDisplayList
            // dismisses it on every path, including cache hits.
            progressDialog = new LanghamProgressDialog(this);
            progressDialog.setMessage(resources.getString(R.string.share_sns_loading));
            progressDialog.show();
            
            contentDownloading = true;
            // tempObjectList is cleared in place here. The caches are separate ArrayList copies,
            // so this clear cannot empty them.
            tempObjectList.clear();
            
            switch (tabIndex) {
                
                case SHOPPING:
                    
                    // Tracking is sent on every switch to this tab, whether the content comes from
                    // cache or from a new download.
                    GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("4.1", null);
                    
                    // With no cache, this starts the chain category task, then
                    // reloadShopCategoryList, then the shop task, then reloadShopList. Each step
                    // happens in a callback, so contentDownloading stays true throughout.
                    if (shoppingCacheObjectList == null) {
                        
                        downloadShopCategoryList(SHOP_CATEGORY_TYPE.SHOPPING);
                        
                    } else {
                        
                        tempObjectList.addAll(shoppingCacheObjectList);
                        
                        copyTempListToDisplayList(true);
                        
                    }
                    
                    break;
                    
                case DINING:
                    
                    GeneralServiceFactory.getGoogleAnalyticsService().sendTracking("4.2", null);
                    
                    if (diningCacheObjectList == null) {
                        
                        downloadShopCategoryList(SHOP_CATEGORY_TYPE.DINING);
                        
                    } else {
                        
                        tempObjectList.addAll(diningCacheObjectList);
                        
                        copyTempListToDisplayList(true);
                        
                    }
                    
                    break;
            }
        }
        
    }


    private void copyTempListToDisplayList(final boolean selectionToZero) {
    
        // The update is posted to the activity's handler rather than run inline, so it runs
        // whenever that handler processes it. selectionToZero is captured as a final parameter for
        // the runnable.
        handler.post(new Runnable() {
            
            public void run() {
                
                if (tempObjectList != null && displayObjectList != null && listView != null) {
                    
                    // The first visible row is read before the data changes, so that a false
                    // selectionToZero can restore the scroll position. Every caller shown passes
                    // true.
                    final int lastIndex = listView.getFirstVisiblePosition();
                                        
                    displayObjectList.clear();
                    
                    for (int i = 0; i < tempObjectList.size(); i++) {
                        
                        displayObjectList.add(tempObjectList.get(i));
                    }
                    
                    // The adapter is told to rebuild its own display list from displayObjectList
                    // before notifyDataSetChanged, so the redraw uses the new rows.
                    shopListViewAdapter.cloneAllObjectToDisplayList();
                    
                    shopListViewAdapter.notifyDataSetChanged();
                    
                    
                    if (selectionToZero == true) {
                        
                        listView.setSelection(0);
                    } else {
                        
                        listView.setSelection(lastIndex);
                    }
                    
                }

                // This unlock and the dismiss sit outside the null check. A load therefore always
                // ends with tabs enabled and no dialog, even if one of the lists or the ListView
                // is null.
                contentDownloading = false;
                
                if (progressDialog != null) {
                    
                    progressDialog.dismiss();
                }
            }
            
        });
    }


    private void downloadShopCategoryList(SHOP_CATEGORY_TYPE shopCategoryType) {
        
        DirectoryShopCategoryAsyncTask directoryShopCategoryAsyncTask = new DirectoryShopCategoryAsyncTask(shopCategoryType, this);
        // The single null element fills the async task's varargs Void parameter.
        directoryShopCategoryAsyncTask.execute(new Void[]{null});
        
    }
    
    private void downloadShopList(SHOP_CATEGORY_TYPE shopCategoryType) {
        
        DirectoryShopAsyncTask directoryShopAsyncTask = new DirectoryShopAsyncTask(shopCategoryType, this);
        directoryShopAsyncTask.execute(new Void[]{null});
        
    }


    @Override
    public void getShopCategoryListByTypeAllResult(boolean success, List<ShopCategory> shopCategoryList, SHOP_CATEGORY_TYPE shopCategoryType) {
        
        // All three category callbacks ignore success and route through reloadShopCategoryList.
        // The list argument alone decides whether the chain continues.
        reloadShopCategoryList(shopCategoryList, shopCategoryType);
        
    }

    @Override
    public void getShopCategoryListByTypeShoppingResult(boolean success, List<ShopCategory> shopCategoryList, SHOP_CATEGORY_TYPE shopCategoryType) {
        
        reloadShopCategoryList(shopCategoryList, shopCategoryType);

    }
    
    @Override
    public void getShopCategoryListByTypeDiningResult(boolean success, List<ShopCategory> shopCategoryList, SHOP_CATEGORY_TYPE shopCategoryType) {
        
        reloadShopCategoryList(shopCategoryList, shopCategoryType);

    }


    private void reloadShopCategoryList(List<ShopCategory> shopCategoryList, SHOP_CATEGORY_TYPE shopCategoryType) {
        
        // A null category list stops the chain here: no shop download starts, and the cleared
        // list is shown so the progress dialog closes and the tabs unlock.
        if (shopCategoryList != null) {
            
            // Only SHOPPING or DINING updates a stored category list. Any other type leaves both
            // lists as they were, but it is still passed on to start the shop download below.
            if (shopCategoryType.equals(SHOP_CATEGORY_TYPE.SHOPPING)) {
                
                shopCategoryShoppingList.clear();
                shopCategoryShoppingList.addAll(shopCategoryList);
                
            } else if (shopCategoryType.equals(SHOP_CATEGORY_TYPE.DINING)) {
                
                shopCategoryDiningList.clear();
                shopCategoryDiningList.addAll(shopCategoryList);    
            }
            
            downloadShopList(shopCategoryType);
            
        } else {
            
            copyTempListToDisplayList(true);
        }
    }
    
    
    @Override
    public void getShopListByTypeShoppingResult(boolean success, List<Shop> shopList, SHOP_CATEGORY_TYPE shopCategoryType) {
        
        // The sorted view is built from the incoming list before the raw cache is refreshed.
        // reloadShopList uses its parameter, so this order does not change the result.
        reloadShopList(null, shopCategoryShoppingList, shopList, shopCategoryType);
        
        // A null result leaves the previous raw cache intact, so the category picker keeps
        // filtering the last good data.
        if (shopList != null) {
            
            shopShoppingCacheList.clear();
            shopShoppingCacheList.addAll(shopList); 
        }

    }
    
    @Override
    public void getShopListByTypeDiningResult(boolean success, List<Shop> shopList, SHOP_CATEGORY_TYPE shopCategoryType) {
        
        reloadShopList(null, shopCategoryDiningList, shopList, shopCategoryType);
        
        if (shopList != null) {
            
            shopDiningCacheList.clear();
            shopDiningCacheList.addAll(shopList); 
        }

    }
    
    
    
    private void reloadShopList(ShopCategory selectShopCategory, List<ShopCategory> shopCategoryList, List<Shop> shopList, SHOP_CATEGORY_TYPE shopCategoryType) {
        
        if (shopList != null) {

            this.shopList = shopList;
            
        } else {
            
            this.shopList = new ArrayList<Shop>();
        }
        
        // A non-null category gives a list filtered to that category. Null gives the full list
        // sorted by shopCategoryList.
        if (selectShopCategory != null) {
            
            tempObjectList = DataUtil.shopSortingFilterType(selectShopCategory, shopCategoryList, this.shopList);
            
        } else {
            
            tempObjectList = DataUtil.shopSorting(shopCategoryList, this.shopList);
            
        }
        
        // This always scrolls back to the top, because the contents have been replaced rather than
        // extended.
        copyTempListToDisplayList(true);
       
        // Only an unfiltered, successful result becomes the sorted cache. For example, if a dining
        // download returns null, diningCacheObjectList stays null and the next switch to dining
        // starts the async tasks again. A copy is cached because tempObjectList is cleared and
        // refilled later.
        if (selectShopCategory == null && shopList != null) {
            
            if (shopCategoryType.equals(SHOP_CATEGORY_TYPE.SHOPPING)) {
                
                shoppingCacheObjectList = new ArrayList<Object>();
                shoppingCacheObjectList.addAll(tempObjectList);
                
            } else if (shopCategoryType.equals(SHOP_CATEGORY_TYPE.DINING)) {
                
                diningCacheObjectList = new ArrayList<Object>();
                diningCacheObjectList.addAll(tempObjectList);   
                
            }
        }
    }
    
    
    @Override
    public void shareIconOnClick(int returnCode) {
        
        try {
            
            if (editTextFilter != null) {
                
                tempToStopListener = true;
                editTextFilter.setText("");
            }
            
            // returnCode indexes the list the dialog reports as displayed. If it is out of range,
            // or the dialog was never created, the exception is caught below and the list is left
            // unchanged.
            ShopCategory currentCat = (ShopCategory) optionsDialogDirectoryCateSelector.getCurrentDisplayShopCategoryList().get(returnCode);
            
            this.typeFilterlabel.setText(localeService.textByLangaugeChooser(this, currentCat.getNameEn(), currentCat.getNameTc(), currentCat.getNameSc()));
            
            // Choosing the category with this class name clears the category filter. The full
            // sorted list is then rebuilt from the raw cache and also overwrites the tab's sorted
            // cache. The same name is checked on both tabs.
            if (currentCat.getClassName().equals("category-shopping-all")) {
                
                currentCat = null;
            }
            
            // This filters the raw shops from the last download without any async task. An empty
            // raw cache produces an empty sorted list, which is shown.
            switch (currentTabIndex) {
            
                case SHOPPING:
                    
                    reloadShopList(currentCat, shopCategoryShoppingList, shopShoppingCacheList, SHOP_CATEGORY_TYPE.SHOPPING);
                    
                    break;
                    
                case DINING: 
                    
                    reloadShopList(currentCat, shopCategoryDiningList, shopDiningCacheList, SHOP_CATEGORY_TYPE.DINING);
                    
                    break;
            }
            
            
        } catch (Exception e) {

            // Any failure, such as a null class name on the chosen category, is only logged. The
            // label may already show the new category while the list still shows the old content.
            e.printStackTrace();
        }
        
    }

}
