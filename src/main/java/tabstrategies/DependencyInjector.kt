package tabstrategies

import android.content.ComponentCallbacks
import com.weldavik.app.service.base.INotificationService
import org.koin.android.ext.android.get

/**
 * The initializer of an activity's lazily injected dependency, as Koin's inject() builds it: kind 18
 * is InboxActivity's notification service.
 */
class DependencyInjector(private val owner: ComponentCallbacks, private val kind: Int) : () -> Any {
    override fun invoke(): Any = owner.get<INotificationService>()
}
