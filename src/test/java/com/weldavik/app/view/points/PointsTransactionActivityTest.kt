package com.weldavik.app.view.points

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tormera.ui_utils.manager.ILocaleManager
import com.weldavik.app.R
import com.weldavik.app.model.enums.general.LPLanguage
import com.weldavik.app.application.OthersApp
import com.weldavik.app.application.OthersApp.await
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.junit.Rule
import com.weldavik.app.application.StandInBackend

/** The points history as home's points button opens it (action_home_to_points: the activity itself). */
@RunWith(RobolectricTestRunner::class)
class PointsTransactionActivityTest {

    @get:Rule
    val backend = StandInBackend(inEnglish = false)

    @Before
    fun setUp() {
        OthersApp.start()
        OthersApp.logIn()
        // English, as the language screen sets it on the first run.
        OthersApp.get<ILocaleManager>().language = LPLanguage.ENGLISH.locale
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theHistoryListsTheMembersPointsByDate() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(PointsTransactionActivity::class.java,
            Intent(app, PointsTransactionActivity::class.java)).setup().get()
        val list = await("the history") {
            activity.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { (it.adapter?.itemCount ?: 0) >= 2 }
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        val shown = texts(list)
        assertTrue(shown.toString(), "Member registration" in shown && "+1,200 pts" in shown)
        assertTrue(shown.toString(), "Receipt" in shown && "+800 pts" in shown)
    }
}
