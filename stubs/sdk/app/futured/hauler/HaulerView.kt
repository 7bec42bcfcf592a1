// Stand-in for the Hauler library's drag-to-dismiss layout, which no registry serves. The app only
// sets its dismiss listener (ReceiptImagePreviewFragment); this one is a plain frame that calls the
// listener when dismissDrag() is called, and has no drag gesture.
package app.futured.hauler

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class HaulerView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var listener: ((DragDirection) -> Unit)? = null

    fun setOnDragDismissedListener(listener: (DragDirection) -> Unit) {
        this.listener = listener
    }

    fun dismissDrag(direction: DragDirection = DragDirection.DOWN) {
        listener?.invoke(direction)
    }
}

enum class DragDirection { UP, DOWN }
