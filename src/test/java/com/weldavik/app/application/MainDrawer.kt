package com.weldavik.app.application

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.weldavik.app.R
import com.weldavik.app.model.enums.general.LPNavigation
import com.weldavik.app.view.MainActivity
import com.weldavik.app.view.MainFragment
import com.weldavik.app.view.SignedInMember.waitFor
import com.weldavik.app.widget.base.menu.NavigationDrawer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.weldavik.app.view.home.HomeSectionFragment

/** MainActivity's drawer, as the member opens its items from the home screen. */
object MainDrawer {
    private fun Fragment.innermost(): Fragment = childFragmentManager.fragments.lastOrNull { it !is HomeSectionFragment }?.innermost() ?: this

    /** MainActivity from the launcher, then the drawer's [item]: the intent of [screen] that it starts. */
    fun startedFrom(item: LPNavigation, screen: Class<out Activity>): Intent {
        val app = RuntimeEnvironment.getApplication()
        val main = Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup().get()
        val host = main.supportFragmentManager.findFragmentById(R.id.navFragmentWrapper) as NavHostFragment
        waitFor { host.innermost().javaClass.simpleName == "HomeFragment" }
        tap((host.childFragmentManager.fragments.last() as MainFragment).binding.navigationDrawer, item)
        // The member's unanswered profile questions may open first.
        var started: Intent? = null
        waitFor {
            started = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }
            started != null
        }
        return started!!
    }

    /** Taps the drawer's row of [item] as the member does: the row's view in the drawer's list, laid out as it shows. */
    fun tap(drawer: NavigationDrawer, item: LPNavigation) {
        val rows = drawer.recyclerView
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 1080, 1920)
        rows.findViewHolderForAdapterPosition(drawer.adapter.getPosition(item.identifier.toLong()))!!.itemView.performClick()
    }
}
