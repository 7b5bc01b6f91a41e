/*
 * Hands each click on a non-null view to onViewClicked, passed through runThrottled.
 */
package unnamed

import android.view.View

abstract class ClickDebouncingListener : View.OnClickListener {
    override fun onClick(v: View?) {
        v ?: return
        runThrottled { onViewClicked(v) }
    }

    abstract fun onViewClicked(v: View)
}
