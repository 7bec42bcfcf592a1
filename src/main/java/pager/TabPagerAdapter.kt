package pager

import androidx.fragment.app.Fragment
import com.tormera.ui_utils.adapter.BaseFragmentPagerAdapter

/**
 * The pages of a tabbed screen, one fragment each, in the order they are added.
 */
class TabPagerAdapter(fragment: Fragment) : BaseFragmentPagerAdapter(fragment) {

    fun addFragment(fragment: Fragment) = add(fragment)

    override fun add(fragment: Fragment) {
        fragments.add(fragment)
        notifyItemInserted(fragments.size - 1)
    }

    override fun replace(index: Int, fragment: Fragment) {
        fragments[index] = fragment
        notifyItemChanged(index)
    }

    override fun replaceAll(fragments: List<Fragment>) {
        this.fragments = fragments.toMutableList()
        notifyDataSetChanged()
    }
}
