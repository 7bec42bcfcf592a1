package com.weldavik.app.application

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.weldavik.app.R
import com.weldavik.app.model.enums.general.LPNavigation
import com.weldavik.app.view.MainActivity
import com.weldavik.app.view.MainFragment
import com.weldavik.app.view.SignedInMember.waitFor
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
        val drawer = (host.childFragmentManager.fragments.last() as MainFragment).binding.navigationDrawer
        val drawerItem = drawer.itemAdapter.adapterItems.first { LPNavigation.fromId(it.identifier.toInt()) == item }
        drawer.onDrawerItemClickListener!!.invoke(null, drawerItem, 0)
        // The member's unanswered profile questions may open first.
        var started: Intent? = null
        waitFor {
            started = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == screen.name }
            started != null
        }
        return started!!
    }
}
