/*
 * Backs a ViewPager with a list of items, inflating a new view binding for each page and handing
 * its root to the subclass's bind callback. The page's root view is the object returned from
 * instantiateItem, which isViewFromObject compares and destroyItem removes from the container.
 * Because getItemPosition returns POSITION_NONE, replaceAll makes the pager destroy and re-create
 * every current page.
 */
package com.tormera.ui_utils.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.PagerAdapter
import java.util.ArrayList

abstract class BaseViewPagerAdapter<T, V : ViewBinding> (internal val context: Context) : PagerAdapter() {

    var list: List<T> = ArrayList()

    abstract val bindingInflater: (LayoutInflater) -> V

    abstract fun bind(view: View, item: T, position: Int)

    //================  abstract methods =========================
    override fun getCount(): Int {
        return list.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
    //================  abstract methods =========================

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // No views are reused: each call inflates a new binding, so bind has to set every part of
        // the page.
        val binding = bindingInflater.invoke(LayoutInflater.from(context))
        container.addView(binding.root)
        bind(binding.root, list[position], position)
        return binding.root
    }

    fun replaceAll(list: List<T>) {
        this.list = list
        notifyDataSetChanged()
    }
}
