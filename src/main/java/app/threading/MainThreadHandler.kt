/*
 * Creates, when the object is first used, an asynchronous Handler on the main looper and wraps it
 * in a HandlerDispatcher; if any step throws, dispatcher is null and initialisation still
 * succeeds.
 */
package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

internal object MainThreadHandler {
    @Volatile
    private var choreographer: Choreographer? = null

    private val dispatcher: HandlerDispatcher?

    init {
        dispatcher = runCatching {
            HandlerDispatcher(createHandler(Looper.getMainLooper()))
        }.getOrNull()
    }

    private fun createHandler(mainLooper: Looper): Handler {
        // Below API 28 there is no public createAsync, so the (Looper, Callback, Boolean)
        // constructor is used through reflection with async set to true; if it is absent, a plain
        // synchronous Handler is returned.
        if (Build.VERSION.SDK_INT < 28) {
            val handlerConstructor: Constructor<Handler> = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Callback::class.java,
                    Boolean::class.java
                )
            } catch (ignored: NoSuchMethodException) {
                return Handler(mainLooper)
            }

            return handlerConstructor.newInstance(mainLooper, null, true)
        }

        // From API 28 the public static createAsync is called through reflection; invoke takes
        // null as its receiver because the method is static.
        val createAsync = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)

        return createAsync.invoke(null, mainLooper) as Handler
    }
}

private typealias Handler = android.os.Handler

private typealias Callback = android.os.Handler.Callback
