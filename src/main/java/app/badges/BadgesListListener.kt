package app.badges

import android.view.View
import com.weldavik.app.model.badges.Badge

/** What a badge list asks of its host: the sort options under its key, an error, a badge opened. */
interface BadgesListListener {
    fun onFilterClick(key: String)

    fun onBadgeError(error: com.tormera.api_utils.model.ApiError)

    fun onBadgeClickListener(item: Badge, view: View)
}
