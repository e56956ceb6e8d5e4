/*
 * Turns a Flow into LiveData that collects only while it has active observers, starts collecting
 * anew on each activation, and cancels when the last observer leaves.
 */
package androidx.lifecycle

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/** Flow.asLiveData (lifecycle-livedata-ktx, not served): collects the flow while observed. */
fun <T> Flow<T>.asLiveData(): LiveData<T> = object : LiveData<T>() {
    private var job: Job? = null

    override fun onActive() {
        // Runs on the main dispatcher because the value setter must be called on the main thread;
        // immediate skips a redispatch when already on it.
        job = MainScope().launch(Dispatchers.Main.immediate) {
            this@asLiveData.collect { value = it }
        }
    }

    override fun onInactive() {
        job?.cancel()
        job = null
    }
}
