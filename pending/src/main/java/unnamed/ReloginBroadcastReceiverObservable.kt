package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.LiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.garnolor.android.common.myhrs.relogin.ReloginBroadcastReceiver

/**
 * Tells a screen that edits the account when it needs a new login: the session ended (the account
 * was logged out), or the user chose to log out instead of logging in again.
 */
class ReloginBroadcastReceiverObservable(private val context: Context) : LiveData<ReloginBroadcastReceiverObservable.ReloginEvent>() {

    sealed class ReloginEvent {
        object ReloginRequiredEvent : ReloginEvent()
        object ReloginFailedEvent : ReloginEvent()
    }

    private val reloginReceiver = ReloginBroadcastReceiver(context)

    private val reloginListener = object : Logger3 {
        override fun debug(tag: String) {
            value = ReloginEvent.ReloginFailedEvent
        }

        override fun error(tag: String) {
        }
    }

    private val loginChangedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (!intent.getBooleanExtra("myhrs.loginchanged.extra_loggedin", false)) {
                value = ReloginEvent.ReloginRequiredEvent
            }
        }
    }

    fun register() {
        reloginReceiver.register(reloginListener)
        LocalBroadcastManager.getInstance(context).registerReceiver(loginChangedReceiver, IntentFilter("myhrs.loginchanged"))
    }

    fun unregister() {
        reloginReceiver.unregister()
        LocalBroadcastManager.getInstance(context).unregisterReceiver(loginChangedReceiver)
    }
}
