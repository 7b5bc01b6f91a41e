/*
 * Each selection goes to the consumer together with the fixed position this notifier was made
 * with; clearing the selection reports nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Reports a spinner selection, as its index paired with the selected item, under the binder key.
 * The key's flag is raised while the consumer runs, so the refresh does not write back into the
 * spinner.
 */
public final class ItemSelectedNotifier<T> implements AdapterView.OnItemSelectedListener {

    public final ViewBindings.BindingRegistry registry;
    public final String key;
    public final ViewBindings.ValueConsumer<Wf<Integer, T>> consumer;
    public final int position;

    public ItemSelectedNotifier(ViewBindings.BindingRegistry registry, String key, ViewBindings.ValueConsumer<Wf<Integer, T>> consumer, int position) {
        this.registry = registry;
        this.key = key;
        this.consumer = consumer;
        this.position = position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onItemSelected(AdapterView<?> parent, View view, int index, long id) {
        // Raised before the consumer runs and lowered after it, so only updates made inside accept
        // see the flag.
        registry.setValue2(key, true);
        // The item is cast to T without a check, so an adapter holding another type fails only
        // where the consumer uses the item.
        consumer.accept(position, Wf.a(index, (T) parent.getItemAtPosition(index)));
        registry.setValue2(key, false);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
