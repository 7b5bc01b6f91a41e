/*
 * Bridges two login signals into this LiveData for one account screen: the relogin receiver's
 * error callback sets ReloginFailedEvent, and a local "myhrs.loginchanged" broadcast whose
 * logged-in extra is not true sets ReloginRequiredEvent. register attaches both sources and
 * unregister detaches both, so the two calls belong together.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.LiveData
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.garnolor.android.common.myhrs.relogin.ReloginBroadcastReceiver

/**
 * Tells a screen that edits the account about the login: the account was logged out (also when the
 * user chose to log out in the relogin dialog), or the user logged in again in the relogin dialog.
 */
class ReloginBroadcastReceiverObservable(private val context: Context) : LiveData<ReloginBroadcastReceiverObservable.ReloginEvent>() {

    sealed class ReloginEvent {
        /**
         * The account was logged out: the screen closes.
         */
        object ReloginRequiredEvent : ReloginEvent()

        /**
         * A save failed for want of the password, and the user has now logged in again: the save
         * is retried.
         */
        object ReloginFailedEvent : ReloginEvent()
    }

    private val reloginReceiver = ReloginBroadcastReceiver(context)

    private val reloginListener = object : Logger3 {
        // A logout in the dialog is heard by loginChangedReceiver.
        override fun debug(tag: String) {
        }

        // Setting value notifies active observers even when the same event object is set again, so
        // a repeated failure is delivered again.
        override fun error(tag: String) {
            value = ReloginEvent.ReloginFailedEvent
        }
    }

    private val loginChangedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A broadcast without the extra counts as logged out, since the default is false; a
            // true extra sets nothing.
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
