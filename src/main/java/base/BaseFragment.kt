package base

import androidx.viewbinding.ViewBinding

/**
 * The base that PrivilegeListFragment is written against: the app's BaseFragment, with that
 * screen's hooks. The first load runs once per instance; views and observers are set up each time
 * the host is created.
 */
abstract class BaseFragment<V : ViewBinding> : com.weldavik.app.view.base.BaseFragment<V>() {

    open fun loadPrivileges() {}

    open fun setupViews() {}

    open fun observeState() {}

    /** The window's width class, by the width the screen shows now. */
    fun windowInfo(): WindowInfo = WindowInfo(ScreenType.of(resources.configuration.screenWidthDp))

    override fun init() = loadPrivileges()

    override fun setupUi() = setupViews()

    override fun subscribeLiveData() = observeState()

    class WindowInfo(val screenType: ScreenType)
}
