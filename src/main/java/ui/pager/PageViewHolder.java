/*
 * A plain RecyclerView holder that wraps one page view and adds no state of its own.
 */
package ui.pager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PageViewHolder extends RecyclerView.ViewHolder {
    public static final int DEFAULT_TYPE = 0;

    public PageViewHolder(View view) {
        super(view);
    }
}
