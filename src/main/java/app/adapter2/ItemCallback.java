/*
 * Listener with one call for a RecyclerView holder's attach event and one for its detach event.
 */
package app.adapter2;

import androidx.recyclerview.widget.RecyclerView;

public interface ItemCallback {
    void onAttached(RecyclerView.ViewHolder holder);

    void onDetached(RecyclerView.ViewHolder holder);
}
