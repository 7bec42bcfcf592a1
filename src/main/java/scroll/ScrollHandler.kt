package scroll

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView

/**
 * A sectioned list's scroll listener: a drag calls onDrag (BaseStoreListFragment hides the keyboard), and each
 * scroll hands onSection the section name of the first row shown (its index highlights that letter).
 */
class ScrollHandler(
    private val recyclerView: RecyclerView,
    private val onDrag: () -> Unit,
    private val onSection: (String) -> Unit
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(list: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) onDrag()
    }

    override fun onScrolled(list: RecyclerView, dx: Int, dy: Int) {
        val first = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: return
        val adapter = recyclerView.adapter as? FastScrollRecyclerView.SectionedAdapter ?: return
        if (first != RecyclerView.NO_POSITION) onSection(adapter.getSectionName(first))
    }
}
