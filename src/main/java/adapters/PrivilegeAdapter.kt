/*
 * Binds a list of Reward items to grid cells and diffs each submitted list through DIFF. Favourite
 * ids are kept apart from the items, so a new favourite set rebinds every cell without a new list.
 * A tap on a mark only reports the item's id to the fragment's view model. The mark changes once a
 * new set comes in through setFavourites.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.weldavik.app.R
import com.weldavik.app.extension.localize
import com.weldavik.app.extension.numberFormat
import com.weldavik.app.model.rewards.Reward
import com.weldavik.app.view.privilege.PrivilegeListFragment

/**
 * The privilege grid: each cell shows the privilege's name and points and its favourite mark;
 * tapping the mark adds it to the favourites or takes it off.
 */
class PrivilegeAdapter(private val fragment: PrivilegeListFragment) :
    ListAdapter<Reward, PrivilegeAdapter.ViewHolder>(DIFF) {

    private var favourites: Set<Int> = emptySet()

    fun setFavourites(favourites: Set<Int>) {
        this.favourites = favourites
        // Any visible cell may change its mark, and DIFF cannot see this because favourites are
        // not part of a Reward. On an empty list the range is empty.
        notifyItemRangeChanged(0, itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_privilege, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.name.text = item.name.localize()
        // A missing point count shows as 0.
        holder.points.text = holder.itemView.context.getString(R.string.unit_points_short, (item.point ?: 0).numberFormat())
        holder.favourite.isSelected = item.id in favourites
        // The listener is set on every bind, so a recycled holder reports the item it shows now.
        // The view model is fetched when the tap happens.
        holder.favourite.setOnClickListener { fragment.getViewModel().onFavouriteClicked(item.id) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.privilege_name)
        val points: TextView = view.findViewById(R.id.privilege_points)
        val favourite: ImageView = view.findViewById(R.id.privilege_favourite)
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<Reward>() {
            override fun areItemsTheSame(oldItem: Reward, newItem: Reward) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Reward, newItem: Reward) = oldItem == newItem
        }
    }
}
