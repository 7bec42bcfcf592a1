/*
 * Pairs a content Uri with whether changes to its descendant URIs also trigger. Equality requires
 * the exact class and both fields, and hashCode combines the same two fields.
 */
package app.work2

import android.net.Uri

class ContentUriTrigger(val uri: Uri, val shouldTriggerForDescendants: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other?.javaClass != ContentUriTrigger::class.java) {
            return false
        }
        other as ContentUriTrigger

        if (uri != other.uri) {
            return false
        }

        return shouldTriggerForDescendants == other.shouldTriggerForDescendants
    }

    override fun hashCode(): Int {
        var result = uri.hashCode()
        // The standard 31-multiplier combination, matching the two fields equals compares.
        result = 31 * result + shouldTriggerForDescendants.hashCode()
        return result
    }
}
