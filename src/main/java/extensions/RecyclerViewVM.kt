package extensions

import androidx.recyclerview.widget.RecyclerView

/** Hands the list to the adapter that the view model's data is submitted to; the layout manager is the caller's. */
fun RecyclerView.setupWithVM(adapter: RecyclerView.Adapter<*>) {
    this.adapter = adapter
}
