/*
 * Yields the given view first and then, if it is a ViewGroup, all of its descendants.
 */
package app.view

import android.view.View
import android.view.ViewGroup
import androidx.core.view.descendants
import kotlin.sequences.SequenceScope

internal class ViewTreeWalker(private val view: View) {
    suspend fun SequenceScope<View>.walk() {
        yield(view)

        if (view is ViewGroup) {
            yieldAll(view.descendants)
        }
    }
}
