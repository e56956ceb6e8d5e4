/*
 * Listens for connectivity-change broadcasts and passes the current network state to the
 * BroadcastObserver base through notifyState.
 */
package app.network

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import androidx.work.Logger
import taskexecutor.TaskExecutor

class ConnectivityReceiver(
    context: Context,
    taskExecutor: TaskExecutor
) : BroadcastObserver<NetworkState>(context, taskExecutor) {
    val connectivityManager: ConnectivityManager =
        appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * The state is read from ConnectivityManager on each access and is not cached.
     */
    override val networkState: NetworkState get() = connectivityManager.getNetworkState()

    override val intentFilter: IntentFilter
        get() = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)

    override fun onReceive(intent: Intent) {
        // Intents with any other action are ignored, so notifyState runs only for connectivity
        // changes.
        if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            Logger.get().a(TAG, "Network broadcast received")

            notifyState(connectivityManager.getNetworkState())
        }
    }
}
