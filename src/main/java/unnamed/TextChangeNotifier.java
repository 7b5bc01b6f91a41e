/*
 * A TextWatcher that acts only after each edit. It raises the key's flag in the registry, passes
 * the position and the new text to the consumer, then lowers the flag. The other two callbacks are
 * empty because the interface requires them.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Reports each edit of a text field under the binder key. The key's flag is raised while the
 * consumer runs, so the refresh does not write back into the field being typed in.
 */
public final class TextChangeNotifier implements TextWatcher {

    public final ViewBindings.BindingRegistry registry;
    public final String key;
    public final ViewBindings.ValueConsumer<String> consumer;
    /**
     * Passed to the consumer unchanged with every edit.
     */
    public final int position;

    public TextChangeNotifier(ViewBindings.BindingRegistry registry, String key, ViewBindings.ValueConsumer<String> consumer, int position) {
        this.registry = registry;
        this.key = key;
        this.consumer = consumer;
        this.position = position;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        registry.setValue2(key, true);
        // The Editable is copied to a String, so the consumer gets a snapshot that later typing
        // does not change.
        consumer.accept(position, text.toString());
        registry.setValue2(key, false);
    }
}
