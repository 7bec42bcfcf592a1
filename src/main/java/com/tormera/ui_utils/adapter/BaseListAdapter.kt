/*
 * Base RecyclerView adapter that keeps its items in a mutable list and sends the matching
 * fine-grained change notification after each mutation. Subclasses supply a ViewBinding through
 * getViewBinding and fill it in bind. The RecyclerView is stored between attach and detach so that
 * spanSize can read a GridLayoutManager's span count for row lookups.
 */
package com.tormera.ui_utils.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseListAdapter<T>(

	var list: MutableList<T> = mutableListOf()

) : RecyclerView.Adapter<BaseListAdapter.ViewHolder>() {

	var recyclerView: RecyclerView? = null

	/**
	 * Each position is its own view type, so getViewBinding receives the position as viewType, and
	 * a holder is only reused for the same position.
	 */
	override fun getItemViewType(position: Int): Int = position

	/**
	 * Span count of the attached [GridLayoutManager], or 1 for any other layout manager.
	 */
	val spanSize: Int
		get() = (recyclerView?.layoutManager as? GridLayoutManager)
			?.spanCount ?: 1

	/**
	 * Integer division by the span count; for example, position 7 with 3 spans lies in row 2.
	 */
	private fun getCurrentRow(position: Int): Int = (position.toDouble() / spanSize).toInt()

	override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
		super.onAttachedToRecyclerView(recyclerView)
		this.recyclerView = recyclerView
	}

	override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
		super.onDetachedFromRecyclerView(recyclerView)
		this.recyclerView = null
	}

	fun add(list: Collection<T>) {
		this.list.addAll(list.toMutableList())
		// The start index is the old size: adding 2 items to 5 gives a size of 7 and notifies 2
		// insertions from index 5.
		notifyItemRangeInserted((this.list.size - list.size), list.size)
	}

	open fun add(item: T) {
		list.add(item)
		notifyItemInserted(itemCount - 1)
	}

	open fun add(index: Int, item: T) {
		list.add(index, item)
		notifyItemInserted(index)
	}

	open fun add(index: Int, list: Collection<T>) {
		this.list.addAll(index, list)
		notifyItemRangeInserted(index, list.size)
	}

	abstract fun bind(holder: ViewHolder, item: T, position: Int)

	open fun replaceAll(list: Collection<T>) {
		// The adapter keeps a copy, so later changes to the caller's collection do not reach it.
		this.list = list.toMutableList()
		notifyDataSetChanged()
	}

	open fun replace(
		item: T,
		predicate: (T) -> Boolean
	) {
		val position = list.indexOfFirst(predicate)

		if (position == -1) return

		list[position] = item
		notifyItemChanged(position)
	}

	open fun remove(items: Collection<T>) = items.forEach { currentItem ->
		val index = list.indexOf(currentItem)
		if (index == -1) return@forEach

		list.remove(currentItem)
		notifyItemRemoved(index)
	}

	open fun remove(item: T) {
		list.indexOf(item).also { foundIndex ->

			if (foundIndex == -1) return

			list.remove(item)
			notifyItemRemoved(foundIndex)
		}
	}

	/** The items, as the list adapters read them. */
	@JvmName("items")
	fun getList(): MutableList<T> = list

	fun getItem(position: Int): T? {
		// Returns null when position is at or beyond itemCount; for example, position 4 in a
		// 4-item list.
		if (position + 1 > itemCount) return null
		return list[position]
	}

	/**
	 * @param position position of which the indexes for the same row
	 * (GridLayoutManager span count) are returned.
	 */
	fun getIndexesInRow(position: Int): List<Int> {
		val currentRow = getCurrentRow(position)
		// With 3 spans, position 7 gives row 2 and indexes 6, 7 and 8, which can run past the
		// list's last item.
		val rangeList = (currentRow * spanSize until (currentRow * spanSize) + spanSize)
			.toList()
		return if (rangeList.isEmpty()) listOf(position) else rangeList.toList()
	}

	override fun onBindViewHolder(
		viewHolder: ViewHolder,
		position: Int
	) {
		bind(viewHolder, list[position], position)
	}

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int
	): ViewHolder {
		val layoutInflater = LayoutInflater.from(parent.context)
		return ViewHolder(getViewBinding(layoutInflater, viewType, parent))
	}

	override fun getItemCount(): Int = list.size

	abstract fun getViewBinding(
		layoutInflater: LayoutInflater,
		viewType: Int,
		parent: ViewGroup
	): ViewBinding

	class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
		/** The binding as the type that the adapter inflated for this holder. */
		@Suppress("UNCHECKED_CAST")
		@JvmName("typedBinding")
		fun <B : ViewBinding> getBinding(): B = binding as B
	}
}
