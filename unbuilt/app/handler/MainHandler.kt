/*
 * Creates Handlers that post asynchronous messages, which are not held back by synchronization
 * barriers in the looper's queue. The companion's init runs when the companion is first
 * initialized and tries once to wrap such a handler for the main looper in a HandlerDispatcher.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

abstract class MainHandler {
    companion object {

        init {
            // Built eagerly for the main looper; a failure is swallowed and the instance is not kept.
            runCatching { HandlerDispatcher(createHandlerAsync(Looper.getMainLooper())) }.getOrNull()
        }

        @JvmStatic
        fun createHandlerAsync(looper: Looper): Handler {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Handler::class.java.getDeclaredMethod(
                    "createAsync",
                    Looper::class.java,
                ).invoke(null, looper) as Handler
            } else {
                try {
                    // Before API 28, the hidden (Looper, Callback, boolean) constructor is used,
                    // with true making the handler asynchronous.
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    ).newInstance(looper, null, true)
                } catch (e: NoSuchMethodException) {
                    // Hidden constructor absent. Fall back to non-async constructor.
                    Handler(looper)
                }
            }
        }

        @Volatile
        private var choreographer: Choreographer? = null
    }

}
