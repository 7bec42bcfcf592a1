/*
 * Base PagingDataAdapter for Parcelable items whose load-state listener publishes, through two
 * PublishSubjects, whether a first load is running with nothing shown and whether the list has
 * content. Subclasses supply the binding through getViewBinding and fill it in bind. The
 * RecyclerView is kept while attached for spanSize and grid row lookups. The companion's extension
 * functions expose both subjects as plain Observables.
 */
package com.tormera.ui_utils.adapter

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

abstract class BasePageListAdapter<T : Parcelable>

constructor(

	val context: Context,
	diffCallback: DiffUtil.ItemCallback<T>

) : PagingDataAdapter<T, BasePageListAdapter.ViewHolder>(diffCallback) {

	var recyclerView: RecyclerView? = null

	/**
	 * A PublishSubject emits only to current subscribers, so an observer that subscribes after a
	 * load-state change misses it.
	 */
	internal val itemCountObservable: PublishSubject<Boolean> = PublishSubject.create()

	internal val loadingObservable: PublishSubject<Boolean> = PublishSubject.create()

	companion object {
		fun <T: Parcelable> BasePageListAdapter<T>.itemCountResult(): Observable<Boolean> =
			itemCountObservable

		fun <T: Parcelable> BasePageListAdapter<T>.loading(): Observable<Boolean> =
			loadingObservable
	}

	/**
	 * Span count of the attached [GridLayoutManager], or 1 for any other layout manager.
	 */
	val spanSize: Int
		get() = (recyclerView?.layoutManager as? GridLayoutManager)
			?.spanCount ?: 1

	init {
		addLoadStateListener {
			// True only while a refresh runs and no items are shown, so a refresh over a filled
			// list emits no loading event.
			val loadEmpty = it.refresh is LoadState.Loading && itemCount == 0
			// Empty means the source refresh finished, append reached the end, and no items are
			// present; the negation is emitted on every load-state change.
			val isEmpty =
				it.source.refresh is LoadState.NotLoading && it.append.endOfPaginationReached &&
						itemCount < 1

			when {
				loadEmpty -> loadingObservable.onNext(true)
				// A refresh in the Error state matches neither branch and emits nothing.
				it.refresh is LoadState.NotLoading -> loadingObservable.onNext(false)
			}

			itemCountObservable.onNext(!isEmpty)
		}
	}

	private fun getCurrentRow(position: Int): Int = (position.toDouble() / spanSize).toInt()

	override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
		super.onAttachedToRecyclerView(recyclerView)
		this.recyclerView = recyclerView
	}

	override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
		super.onDetachedFromRecyclerView(recyclerView)
		this.recyclerView = null
	}

	fun clearList(lifecycle: Lifecycle) {
		submitData(lifecycle, PagingData.empty())
	}

	fun find(predicate: (T) -> Boolean): T? = list.find(predicate)

	fun indexOf(predicate: (T) -> Boolean): Int? = list.indexOfFirst(predicate)
		.let { index ->

			if (index == -1) null
			else index
		}

	fun get(position: Int?): T? {
		// A null position gives null; getItem also returns null for a placeholder that is not
		// loaded.
		return position?.let { getItem(it) }
	}

	/**
	 * @param position position of which the indexes for the same row
	 * (GridLayoutManager span count) are returned.
	 */
	fun getIndexesInRow(position: Int): List<Int> {
		val currentRow = getCurrentRow(position)
		val rangeList = (currentRow * spanSize until (currentRow * spanSize) + spanSize).toList()
		return if (rangeList.isEmpty()) listOf(position) else rangeList.toList()
	}

	override fun onBindViewHolder(
		viewHolder: ViewHolder,
		position: Int
	) {
		// Unloaded placeholders are skipped, leaving the holder's previous content in place.
		val item = getItem(position) ?: return
		bind(viewHolder, item, position)
	}

	/**
	 * Only the loaded items from snapshot(), without placeholders, so find and indexOf search just
	 * those.
	 */
	val list: List<T>
		get() = snapshot().items

	abstract fun bind(
		holder: ViewHolder,
		item: T,
		position: Int
	)

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int
	): ViewHolder {
		val layoutInflater = LayoutInflater.from(context)
		return ViewHolder(getViewBinding(layoutInflater, viewType, parent))
	}

	abstract fun getViewBinding(
		layoutInflater: LayoutInflater,
		viewType: Int,
		parent: ViewGroup
	): ViewBinding

	open class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
}
