package com.tormera.ui_utils.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

abstract class BaseFragmentPagerAdapter : FragmentStateAdapter {
	constructor(fragmentActivity: FragmentActivity) : super(fragmentActivity)
	constructor(fragment: Fragment) : super(fragment)

	var fragments: MutableList<Fragment> = mutableListOf()

	/**
	 * Page ids are the fragment instances' hash codes, so putting a new instance at a position
	 * gives that page a new id.
	 */
	private fun getPageIds(): MutableList<Long> {
		val pageIdList = mutableListOf<Long>()
		fragments.forEach { pageIdList.add(it.hashCode().toLong()) }
		return pageIdList
	}

	/**
	 * This must agree with getItemId; FragmentStateAdapter uses both to decide which saved
	 * fragment states to keep.
	 */
	override fun containsItem(itemId: Long): Boolean = getPageIds().contains(itemId)

	/**
	 * This returns the stored instance rather than building a new one.
	 */
	override fun createFragment(position: Int): Fragment = fragments[position]

	override fun getItemCount(): Int = fragments.size

	override fun getItemId(position: Int): Long = fragments[position].hashCode().toLong()

	abstract fun add(fragment: Fragment)

	abstract fun replace(index: Int, fragment: Fragment)

	/**
	 * Adds [fragments] as pages in [ViewPager] after removing all [fragments] added to [ViewPager]
	 * prior to this function execution.
	 * @param fragments if empty, no pages will be added.
	 */
	abstract fun replaceAll(fragments: List<Fragment>)
}
