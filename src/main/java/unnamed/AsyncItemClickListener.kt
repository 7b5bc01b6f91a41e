/*
 * Passes list item clicks through runThrottled to the subclass's onClickItem, and drops any click
 * that arrives without a view.
 */
package unnamed

import android.view.View
import android.widget.AdapterView

abstract class AsyncItemClickListener : AdapterView.OnItemClickListener {
	abstract fun onClickItem(parent: AdapterView<*>?, view: View?, position: Int, id: Long)

	override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
		view ?: return
		runThrottled {
			onClickItem(parent, view, position, id)
		}
	}
}
