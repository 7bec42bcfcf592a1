/*
 * Filters a mixed list of ShopCategory headers and Shop rows. performFiltering builds a new list
 * on the Filter's worker thread. publishResults copies it into displayingList on the UI thread and
 * notifies the adapter.
 */
package com.weldavik.app.adapter.filter;

import android.widget.BaseAdapter;
import android.widget.Filter;

import com.weldavik.app.pojo.Shop;
import com.weldavik.app.pojo.ShopCategory;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Text search of the directory list: keeps the shops whose name, in any language, holds the
 * text, with the category header above them. An empty text shows everything.
 */
public class ShopFilter extends Filter {

	private BaseAdapter adapter;
	private List<Object> displayingList;
	private List<Object> allObjects;

	public ShopFilter(BaseAdapter adapter, List<Object> displayingList, List<Object> allObjects) {
		this.adapter = adapter;
		this.displayingList = displayingList;
		this.allObjects = allObjects;
	}

	@Override
	protected FilterResults performFiltering(CharSequence constraint) {
		List<Object> filtered = new ArrayList<Object>();
		String text = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ENGLISH);
		if (allObjects != null) {
			// A header is held until a matching shop follows it and is added only once, so
			// categories with no match disappear. For example, [A, s1, s2, B, s3] with s2 and s3
			// matching gives [A, s2, B, s3].
			Object header = null;
			for (Object object : allObjects) {
				if (object instanceof ShopCategory) {
					header = object;
				} else if (object instanceof Shop && matches((Shop) object, text)) {
					if (header != null) {
						filtered.add(header);
						header = null;
					}
					filtered.add(object);
				}
			}
		}
		FilterResults results = new FilterResults();
		results.values = filtered;
		results.count = filtered.size();
		return results;
	}

	private boolean matches(Shop shop, String text) {
		return text.length() == 0 || contains(shop.getNameEn(), text) || contains(shop.getNameTc(), text)
				|| contains(shop.getNameSc(), text);
	}

	private boolean contains(String name, String text) {
		// Names and the trimmed text are both lowercased in the English locale. A null name never
		// matches.
		return name != null && name.toLowerCase(Locale.ENGLISH).contains(text);
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void publishResults(CharSequence constraint, FilterResults results) {
		// The list is changed in place, so anything holding this list object sees the result.
		displayingList.clear();
		displayingList.addAll((List<Object>) results.values);
		adapter.notifyDataSetChanged();
	}

}
