/*
 * Lists shops, each row showing the localized shop name and a comma-separated, localized list of
 * the shop's locations. It reuses the directory shopping row with its phone button hidden. Each
 * row view is inflated once and reused through the ViewHolder kept in its tag. Only Shop entries
 * are bound. A null or non-Shop entry leaves the row's views unchanged.
 */
package com.weldavik.app.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.weldavik.app.R;
import com.weldavik.app.factory.GeneralServiceFactory;
import com.weldavik.app.pojo.Location;
import com.weldavik.app.pojo.Shop;
import com.weldavik.app.service.LocaleService;

import java.util.List;

public class CashVouncherListViewAdapter extends GeneralSuperAdapter {
    private Activity activity;
    private ListView listView;

    private Object object;
    private Shop shop;
    private String locationText;

    /**
     * The caller's list is held by reference, so getCount and getView always read its current
     * contents.
     */
    private List<Object> objectList;
    private List<Location> locationList;

    private LocaleService localeService;

    public CashVouncherListViewAdapter(Activity activity, ListView listView, List<Object> objectList, Handler mHandler) {
        super(activity, 0, mHandler);
        this.activity = activity;
        this.listView = listView;
        this.objectList = objectList;
        this.localeService = GeneralServiceFactory.getLocaleService();
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getCount() {
        return objectList != null ? objectList.size() : 0;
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
        // The object field is overwritten on every getView call and is used only for the row being
        // bound.
        object = objectList.get(position);
        ViewHolder viewHolder = null;

        if (convertView == null) {
            viewHolder = new ViewHolder();
            getLayout(viewHolder);
            RelativeLayout mainLayout = new RelativeLayout(activity);
            mainLayout.addView(viewHolder.backgroundLayout);
            convertView = mainLayout;
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (object != null) {
            if (object instanceof Shop) {
                shop = (Shop) object;
                locationList = shop.getLocationList();
                // Resetting to empty for each shop stops the locations of earlier rows from
                // building up in the shared field.
                locationText = "";
                
                viewHolder.title.setText(localeService.textByLangaugeChooser(activity, shop.getNameEn(), shop.getNameTc(), shop.getNameSc()));

                // When the list is null or empty the text stays empty. For example, locations
                // ("G", "Shop A") and ("1F", "Hall") give "G Shop A, 1F Hall". The comma is added
                // after every entry except the last.
                if (locationList != null) {
                    for (int i = 0; i < locationList.size(); i++) {
                        Location location = locationList.get(i);
                        
                        locationText += location.getFloorCode() + " " + localeService.textByLangaugeChooser(activity, location.getNameEn(), location.getNameTc(), location.getNameSc());

                        if (i < locationList.size() - 1) {
                            locationText += ", ";
                        }
                    }
                }

                viewHolder.location.setText(locationText);
            }
        }
        return convertView;
    }

    class ViewHolder {
        public LinearLayout backgroundLayout;

        public ImageView icon;
        public TextView title;
        public TextView location;
    }

    /**
     * Inflates the directory shopping row and finds its views. The phone button is set to GONE, so
     * it takes no space and the row shows only the name and location.
     */
    private void getLayout(ViewHolder viewHolder) {
        viewHolder.backgroundLayout = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.directory_shopping_list_row, null);
        viewHolder.icon = (ImageView) viewHolder.backgroundLayout.findViewById(R.id.directory_shopping_list_row_tel_btn);
        viewHolder.title = (TextView) viewHolder.backgroundLayout.findViewById(R.id.directory_shopping_list_row_shop_name);
        viewHolder.location = (TextView) viewHolder.backgroundLayout.findViewById(R.id.directory_shopping_list_row_location_textview);
        
        viewHolder.icon.setVisibility( View.GONE );
    }

}
