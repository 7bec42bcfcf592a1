// Stand-in for PullToRefreshListView (com.markupartist.android.widget), a view library that no
// registry serves: a ListView that asks its listener to refresh; it draws no pull header.
package com.markupartist.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class PullToRefreshListView extends ListView {

	public interface OnRefreshListener {
		void onRefresh();
	}

	private OnRefreshListener onRefreshListener;

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
		this.onRefreshListener = onRefreshListener;
	}

	public void prepareForRefresh() {
		setSelection(0);
	}

	public void onRefresh() {
		if (onRefreshListener != null) {
			onRefreshListener.onRefresh();
		}
	}

	public void onRefreshComplete() {
	}

	public void setLastUpdated(CharSequence lastUpdated) {
	}

}
