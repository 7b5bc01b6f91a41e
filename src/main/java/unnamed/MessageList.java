/*
 * List of strings that also exposes its underlying items, can copy itself, and accepts zzdl items.
 */
package unnamed;

import com.google.android.gms.internal.firebase_perf.zzdl;

import java.util.List;

public interface MessageList extends List<String> {
	List<?> getItems();

	MessageList copy();

	Object getItem(int index);

	void addItem(zzdl item);
}
