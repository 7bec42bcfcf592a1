package extensions

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A vertical list on the adapter, with the divider drawable between rows when one is given. */
fun RecyclerView.setup(
    adapter: RecyclerView.Adapter<*>,
    dividerResource: Int = -1,
    hasFixedSize: Boolean = false
) {
    layoutManager = LinearLayoutManager(context)
    setHasFixedSize(hasFixedSize)
    if (dividerResource != -1) {
        ContextCompat.getDrawable(context, dividerResource)?.let { divider ->
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply { setDrawable(divider) })
        }
    }
    this.adapter = adapter
}

/** The same set-up, in the (list, adapter) form that the section pages call. */
fun setupRecyclerView(recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>) = recyclerView.setup(adapter)
