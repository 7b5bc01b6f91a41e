/*
 * Keeps Android views in step with values through a keyed BindingRegistry. The bind methods
 * register, under a string key, an update action tied to a view; onMessage(key), refreshAll or
 * refreshDirty reruns those actions, most of which read a provider at the position captured at
 * bind time and write the result into the view. The listen methods pass user input to a consumer,
 * and the inline listeners flag the key around that call so its refreshes are skipped rather than
 * written back into the view being edited. Bindings whose view has been collected are dropped on
 * the key's next refresh.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.res.ResourcesCompat;

import com.andreaszeiser.jalousie.IndicatedLinearLayoutJalousie;
import com.andreaszeiser.jalousie.LinearLayoutJalousie;
import com.andreaszeiser.jalousie.indicator.IndicatorText;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.textfield.TextInputLayout;
import com.garnolor.android.common.R;
import com.garnolor.android.common.myhrs.password.PasswordWithHintsView;
import com.garnolor.android.common.widget.CategoryView;
import com.garnolor.android.common.widget.FullScreenCardsLayout;
import com.garnolor.android.common.widget.NumberedListLayout;
import com.garnolor.android.common.widget.PhoneModel;
import com.garnolor.android.common.widget.PhoneNumberView;
import com.garnolor.android.common.widget.PriceLabelView;
import com.garnolor.android.common.widget.TargetTimeCountdownTextView;
import com.garnolor.android.common.widget.UserRatingCircleView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class ViewBindings {

    /**
     * Three maps share the key space: values holds the from-view flags, keys the set refreshAll
     * visits, and listsByKey each key's bindings in registration order. clear() empties only keys,
     * so afterwards refreshAll does nothing until a new addBinding, while refreshDirty and
     * onMessage still reach every registered list.
     */
    public static class BindingRegistry implements StringCallback {
        public final HashMap<String, Boolean> values = new HashMap<>();
        public final HashSet<String> keys = new HashSet<>();
        public final HashMap<String, ArrayList<PendingBinding>> listsByKey = new HashMap<>();

        /**
         * Registers action for view under key, creating the key's list on first use. Entries are
         * unique per view identity within a key: binding the same view again under that key leaves
         * one entry holding the newer action, while different views under one key all stay and all
         * run on refresh. Nothing runs here; the view changes only when the key is next refreshed.
         */
        public void addBinding(String key, UpdateAction action, View view) {
            ArrayList<PendingBinding> list = this.listsByKey.get(key);
            if (list == null) {
                list = new ArrayList();
                this.listsByKey.put(key, list);
            }
            // An earlier binding of the same view under this key is replaced
            ArrayList<PendingBinding> toRemove = new ArrayList();
            Iterator<PendingBinding> it = list.iterator();
            while (it.hasNext()) {
                PendingBinding binding = it.next();
                // Identity comparison; a binding whose view has been collected yields null here
                // and stays until onMessage drops it.
                if (PendingBinding.viewOf(binding).get() == view) {
                    toRemove.add(binding);
                }
            }
            list.removeAll(toRemove);
            // The new entry goes last, so it runs after the key's other views on refresh.
            list.add(new PendingBinding(view, action));
            this.keys.add(key);
        }

        public void refreshAll() {
            // A copy, as refreshDirty's: a list binding that adds its rows' keys must not break the loop
            for (String key : this.keys.toArray(new String[0])) {
                onMessage(key);
            }
        }

        // Refreshes every key that is not currently being updated from its view
        public void refreshDirty() {
            // Walks listsByKey rather than keys, so unlike refreshAll it still refreshes keys
            // registered before a clear().
            for (String key : (String[]) this.listsByKey.keySet().toArray(new String[this.listsByKey.size()])) {
                if (!isTrue(key)) {
                    onMessage(key);
                }
            }
        }

        public void clear() {
            this.keys.clear();
        }

        // Marks whether the key is being updated from its view, which suppresses refreshes of it
        public void setValue2(String key, boolean value) {
            this.values.put(key, value);
        }

        /**
         * A key never flagged has no entry and reads as false; only a stored true suppresses its
         * refresh.
         */
        public final boolean isTrue(String key) {
            return Boolean.TRUE.equals(this.values.get(key));
        }

        // Runs the bindings of the key and drops those whose view is gone
        @Override
        public void onMessage(String key) {
            ArrayList<PendingBinding> invalidViews = new ArrayList();
            ArrayList<PendingBinding> viewList = this.listsByKey.get(key);
            // An unknown or flagged key runs nothing and drops nothing. Otherwise each binding
            // runs through isAlive in list order, and the dead ones are gathered and removed in a
            // second pass so the list is not changed while it is being iterated.
            if (!(viewList == null || isTrue(key))) {
                Iterator<PendingBinding> it = viewList.iterator();
                while (it.hasNext()) {
                    PendingBinding binding = it.next();
                    if (!binding.isAlive()) {
                        invalidViews.add(binding);
                    }
                }
            }
            if (viewList != null) {
                Iterator<PendingBinding> it2 = invalidViews.iterator();
                while (it2.hasNext()) {
                    viewList.remove(it2.next());
                }
            }
        }

        /**
         * Removes this view's bindings under the key by identity. The key stays in keys and
         * listsByKey even if its list becomes empty, so later refreshes of it just do nothing.
         */
        public void removeBinding(String key, View view) {
            ArrayList<PendingBinding> viewList = this.listsByKey.get(key);
            if (viewList != null) {
                ArrayList<PendingBinding> toRemove = new ArrayList();
                Iterator<PendingBinding> it = viewList.iterator();
                while (it.hasNext()) {
                    PendingBinding binding = it.next();
                    if (PendingBinding.viewOf(binding).get() == view) {
                        toRemove.add(binding);
                    }
                }
                viewList.removeAll(toRemove);
            }
        }

        interface UpdateAction {
            void run();
        }

        /**
         * Pairs an update action with its view, held through a WeakReference so the registry entry
         * does not itself keep the view reachable.
         */
        static final class PendingBinding {
            public final UpdateAction callback;

            public final WeakReference<View> viewRef;

            public PendingBinding(View view, UpdateAction callback) {
                this.viewRef = new WeakReference<>(view);
                this.callback = callback;
            }

            public static WeakReference<View> viewOf(PendingBinding binding) {
                return binding.viewRef;
            }

            // Runs the update while the view is still alive
            public boolean isAlive() {
                // Once the view is collected this returns false without running the callback, and
                // onMessage then removes the binding.
                if (this.viewRef.get() == null) {
                    return false;
                }
                this.callback.run();
                return true;
            }
        }
    }

    public interface ClickHandler {
        void handle(int i);
    }

    public interface Trigger {
        void call();
    }

    public interface ValueProvider<T> {
        T getValue(int i);
    }

    public interface ValueConsumer<T> {
        void accept(int i, T value);
    }

    public interface ValueSource<T> {
        T getValue();
    }

    public interface ValueSetter<T> {
        void setValue(T t);
    }

    /**
     * Lets a position-free ValueSetter stand in for a ValueConsumer; the position argument is
     * ignored, so the -1 the Setter helpers pass is never read.
     */
    public static class ValueSinkAdapter<T> implements ValueConsumer<T> {
        public final ValueSetter<T> setter;

        public ValueSinkAdapter(ValueSetter<T> setter) {
            this.setter = setter;
        }

        @Override
        public void accept(int i, T value) {
            this.setter.setValue(value);
        }
    }

    /**
     * Lets a no-argument Trigger serve as a ClickHandler, dropping the position.
     */
    public static class ClickHandlerAdapter implements ClickHandler {
        public final Trigger handle;

        public ClickHandlerAdapter(Trigger trigger) {
            this.handle = trigger;
        }

        @Override
        public void handle(int i) {
            this.handle.call();
        }
    }

    /**
     * Lets a position-free ValueSource serve as a ValueProvider; the index is ignored, which is
     * why the Source helpers can pass -1.
     */
    public static class ValueSourceAdapter<T> implements ValueProvider<T> {
        public final ValueSource<T> supplier;

        public ValueSourceAdapter(ValueSource<T> supplier) {
            this.supplier = supplier;
        }

        @Override
        public T getValue(int i) {
            return this.supplier.getValue();
        }
    }

    /**
     * setOnCheckedChangeListener keeps a single listener, so calling this again for the same
     * switch replaces the earlier consumer.
     */
    public static void listenSwitchChecked(SwitchCompat switchView, String binderKey, int position, ValueConsumer<Boolean> consumer, BindingRegistry registry) {
        switchView.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // The key stays flagged only while the consumer runs, so a refresh of this key caused
            // by the model change is skipped instead of setting the switch again; the flag is
            // cleared right after.
            registry.setValue2(binderKey, true);
            consumer.accept(position, isChecked);
            registry.setValue2(binderKey, false);
        });
    }

    public static BindingRegistry bindImageResource(ImageView imageView, String binderKey, int position, ValueProvider<Integer> provider, BindingRegistry binder) {
        binder.addBinding(binderKey, () -> {
            int resId = provider.getValue(position).intValue();
            // A resource id of 0 leaves the current image in place.
            if (resId != 0) {
                imageView.setImageResource(resId);
            }
        }, imageView);
        return binder;
    }

    public static BindingRegistry bindImageUrl(ImageView imageView, String binderKey, int position, ValueProvider<String> provider, BindingRegistry binder) {
        binder.addBinding(binderKey, () -> {
                String url = provider.getValue(position);
                // The content description doubles as a record of the last requested URL: a refresh
                // with the same URL, or a null one, requests nothing.
                if (url != null && !url.equals(imageView.getContentDescription())) {
                    imageView.setContentDescription(url);
                    // The description is set before the load, so if building or running the
                    // request throws, the error is only printed and the same URL is not requested
                    // again on later refreshes.
                    try {
                        Django.Builder loadBuilder = Django.getInstance().with(imageView.getContext()).load(url);
                        loadBuilder.diskCacheStrategy(DiskCacheStrategy.ALL);
                        loadBuilder.target(imageView);
                        loadBuilder.setMode(1);
                        loadBuilder.placeholder(new DrawablePlaceholder(imageView.getContext().getResources().getDrawable(R.drawable.placeholder_image)));
                        loadBuilder.execute();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, imageView);
        return binder;
    }

    public static BindingRegistry bindPriceLabelType(PriceLabelView priceLabelView, String binderKey, int position, ValueProvider<Integer> provider, BindingRegistry binder) {
        // The provider's integer is used as an ordinal into PriceLabelType.values(): 0 selects the
        // first constant, and any value outside 0 to values().length - 1 throws
        // ArrayIndexOutOfBoundsException.
        binder.addBinding(binderKey, () -> priceLabelView.setLabelType(PriceLabelView.PriceLabelType.values()[provider.getValue(position).intValue()]), priceLabelView);
        return binder;
    }

    public static BindingRegistry bindVerifyTapped(PasswordWithHintsView passwordView, String binderKey, int position, ValueProvider<Boolean> provider, BindingRegistry binder) {
        binder.addBinding(binderKey, () -> passwordView.setWasVerifyTapped(provider.getValue(position).booleanValue()), passwordView);
        return binder;
    }

    public static BindingRegistry bindToggleWithMode(View view, String binderKey, int position, ValueProvider<Boolean> provider, BindingRegistry binder, boolean animate) {
        binder.addBinding(binderKey, () -> {
            // animate picks ViewUtils.setVisibleOrInvisibleAnimated over the plain call; both get
            // the provider's boolean, read fresh on each refresh.
            if (animate) {
                ViewUtils.setVisibleOrInvisibleAnimated(view, provider.getValue(position).booleanValue());
            } else {
                ViewUtils.setVisibleOrInvisible(view, provider.getValue(position).booleanValue());
            }
        }, view);
        return binder;
    }

    public static BindingRegistry bindIndicatorText(IndicatorText indicatorView, String binderKey, int position, ValueProvider<String> provider, BindingRegistry binder) {
        binder.addBinding(binderKey, () -> {
                // The provider is read twice per refresh, once for the null check and once for the
                // text, so it should return the same value on both calls; one text goes to both
                // the collapse and expand indicators.
                if (indicatorView != null && provider.getValue(position) != null) {
                    String text = provider.getValue(position);
                    indicatorView.setCollapseIndicatorText(text);
                    indicatorView.setExpandIndicatorText(text);
                }
            }, indicatorView);
        return binder;
    }

    public static BindingRegistry bindCategory(CategoryView categoryView, String binderKey, int position, ValueProvider<Integer> provider, BindingRegistry binder) {
        binder.addBinding(binderKey, () -> categoryView.setCategory(provider.getValue(position).intValue()), categoryView);
        return binder;
    }

    public static BindingRegistry bindFocus(View view, String binderKey, int position, ValueProvider<Boolean> provider, BindingRegistry binder) {
        binder.addBinding(binderKey, () -> {
            // true requests focus as if from touch; false clears it.
            if (provider.getValue(position).booleanValue()) {
                view.requestFocusFromTouch();
            } else {
                view.clearFocus();
            }
        }, view);
        return binder;
    }

    public static BindingRegistry bindRadioChecked(RadioButton radioButton, String binderKey, int position, ValueProvider<Boolean> provider, BindingRegistry binder) {
        binder.addBinding(binderKey, () -> {
                Boolean isChecked = provider.getValue(position);
                // setChecked is only called when the state differs; the provider is read again for
                // the new value, so both reads must agree.
                if (radioButton.isChecked() != isChecked.booleanValue()) {
                    radioButton.setChecked(provider.getValue(position).booleanValue());
                }
            }, radioButton);
        return binder;
    }

    public static void bindLongClick(View view, int position, ClickHandler handler) {
        view.setOnLongClickListener(v -> {
            handler.handle(position);
            // Returning true marks the long click as consumed, so the view does not go on to treat
            // it as a normal click.
            return true;
        });
    }

    public static BindingRegistry bindCheckedProperty(CheckBox checkBox, String binderKey, int position, ValueProvider<Boolean> provider, BindingRegistry binder) {
        binder.addBinding(binderKey, () -> checkBox.setChecked(provider.getValue(position).booleanValue()), checkBox);
        return binder;
    }

    public static BindingRegistry bindCardsLayout(FullScreenCardsLayout cardsLayout, String binderKey, int position, ValueProvider<List<FullScreenCardsLayout.CardItem>> provider, BindingRegistry binder, int titleResId) {
        binder.addBinding(binderKey, () -> {
            // Title and items are both set again on every refresh of the key.
            cardsLayout.setTitle(titleResId);
            cardsLayout.setItems(provider.getValue(position));
        }, cardsLayout);
        return binder;
    }

    public static BindingRegistry bindExpanded(View view, String binderKey, int position, ValueProvider<Boolean> provider, BindingRegistry binder, boolean animate) {
        binder.addBinding(binderKey, () -> {
            LinearLayoutJalousie layout = findJalousie(view);
            // The expanded value is read now, at refresh time, but the expand or collapse is
            // posted to the layout's message queue and runs later with that captured value; a view
            // that is not a jalousie layout and does not wrap one gets nothing posted.
            boolean expanded = provider.getValue(position).booleanValue();
            if (layout != null) {
                layout.post(() -> {
                    if (expanded) {
                        layout.expand(animate);
                    } else {
                        layout.collapse(animate);
                    }
                });
            }
        }, view);
        return binder;
    }

    public static BindingRegistry bindTargetTime(TargetTimeCountdownTextView countdownView, String binderKey, int position, ValueProvider<Calendar> provider, BindingRegistry binder) {
        binder.addBinding(binderKey, () -> countdownView.setTargetCalendar(provider.getValue(position)), countdownView);
        return binder;
    }

    public static BindingRegistry bindCompoundDrawableStart(TextView textView, String binderKey, int position, ValueProvider<Integer> provider, BindingRegistry binder) {
        binder.addBinding(binderKey, () -> {
            // getCompoundDrawables returns left, top, right and bottom in that order, so this
            // replaces only the left drawable and passes the other three back unchanged.
            Drawable[] drawables = textView.getCompoundDrawables();
            int resId = provider.getValue(position).intValue();
            textView.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(textView.getContext().getResources(), resId, null), drawables[1], drawables[2], drawables[3]);
        }, textView);
        return binder;
    }

    public static BindingRegistry bindSpinnerSelection(Spinner spinner, String binderKey, int position, ValueProvider<Integer> provider, BindingRegistry binder) {
        binder.addBinding(binderKey, () -> spinner.setSelection(provider.getValue(position).intValue()), spinner);
        return binder;
    }

    public static BindingRegistry bindHint(TextInputLayout layout, String binderKey, int position, ValueProvider<CharSequence> provider, BindingRegistry binder) {
        binder.addBinding(binderKey, () -> layout.setHint(provider.getValue(position)), layout);
        return binder;
    }

    public static BindingRegistry bindError(View view, String binderKey, int position, ValueProvider<String> provider, BindingRegistry binder) {
        // Types are checked in order and the first match wins; a view that is none of TextView,
        // PhoneNumberView or TextInputLayout gets no binding and the registry is returned
        // unchanged.
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            binder.addBinding(binderKey, () -> textView.setError(provider.getValue(position)), view);
        } else if (view instanceof PhoneNumberView) {
            PhoneNumberView phoneNumberView = (PhoneNumberView) view;
            binder.addBinding(binderKey, () -> phoneNumberView.setError(provider.getValue(position)), view);
        } else if (view instanceof TextInputLayout) {
            TextInputLayout inputLayout = (TextInputLayout) view;
            binder.addBinding(binderKey, () -> {
                String error = provider.getValue(position);
                inputLayout.setError(error);
                // A null error also turns error display off on the layout, not just the message.
                if (error == null) {
                    inputLayout.setErrorEnabled(false);
                }
            }, view);
        }
        return binder;
    }

    // Loads the main image, with an optional thumbnail from the second URL
    public static BindingRegistry bindImageUrls(ImageView imageView, String binderKey, int position, ValueProvider<Wf<String, String>> provider, BindingRegistry binder) {
        binder.addBinding(binderKey, () -> {
                Wf<String, String> pair = provider.getValue(position);
                // The two strings joined, b then a, serve as the change key kept in the content
                // description; an empty join, or one equal to the stored description, skips
                // loading.
                String url = pair.b + pair.a;
                if (!TextUtils.isEmpty(url) && !url.equals(imageView.getContentDescription())) {
                    imageView.setContentDescription(url);
                    // With a empty, only a request from b is built; otherwise a second request
                    // from a is built and passed into the one from b. Only the first branch gives
                    // the b request the view's current drawable.
                    if (TextUtils.isEmpty(pair.a)) {
                        mB builder = sB.b(imageView.getContext()).a(pair.b);
                        builder.a(500);
                        builder.f();
                        builder.a_9(true);
                        builder.a_8(DiskCacheStrategy.RESULT);
                        builder.a_7(imageView.getDrawable());
                        builder.a(imageView);
                    } else {
                        mB builder2 = sB.b(imageView.getContext()).a(pair.b);
                        builder2.a(500);
                        builder2.f();
                        builder2.a_8(DiskCacheStrategy.RESULT);
                        builder2.a_9(true);

                        mB drawableBuilder = sB.b(imageView.getContext()).a(pair.a);
                        drawableBuilder.f();
                        drawableBuilder.a_4(0.02f);
                        drawableBuilder.a_8(DiskCacheStrategy.RESULT);
                        builder2.a(drawableBuilder);
                        builder2.a(imageView);
                    }
                }
            }, imageView);
        return binder;
    }

    public static BindingRegistry bindSpinnerAdapter(Spinner spinner, String binderKey, int position, ValueProvider<List<String>> provider, BindingRegistry binder) {
        binder.addBinding(binderKey, () -> {
                List<String> items = provider.getValue(position);
                // A new adapter is built from the application context on every refresh, even when
                // the list is unchanged, using the multiline item layout for both the closed
                // spinner and its drop-down.
                ArrayAdapter<String> adapter = new MultilineSpinnerAdapter<String>(spinner.getContext().getApplicationContext(), R.layout.jolo_view_simple_spinner_dropdown_multiline_item, R.id.multiline_text, items);
                adapter.setDropDownViewResource(R.layout.jolo_view_simple_spinner_dropdown_multiline_item);
                spinner.setAdapter(adapter);
            }, spinner);
        return binder;
    }

    public static BindingRegistry bindCompoundDrawableTop(TextView textView, String binderKey, int position, ValueProvider<Integer> provider, BindingRegistry binder) {
        binder.addBinding(binderKey, () -> {
            Drawable[] drawables = textView.getCompoundDrawables();
            int resId = provider.getValue(position).intValue();
            Drawable drawable = ResourcesCompat.getDrawable(textView.getContext().getResources(), resId, null);
            // Same scheme as bindCompoundDrawableStart, but for the top slot, index 1.
            textView.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawable, drawables[2], drawables[3]);
        }, textView);
        return binder;
    }

    public static BindingRegistry bindTextSource(TextView textView, String binderKey, ValueSource<CharSequence> source, BindingRegistry binder) {
        // The -1 reaches only ValueSourceAdapter, which ignores it.
        bindText(textView, binderKey, -1, new ValueSourceAdapter<CharSequence>(source), binder);
        return binder;
    }

    public static BindingRegistry bindSwitchChecked(SwitchCompat switchView, String binderKey, int position, ValueProvider<Boolean> provider, BindingRegistry binder) {
        binder.addBinding(binderKey, () -> switchView.setChecked(provider.getValue(position).booleanValue()), switchView);
        return binder;
    }

    public static BindingRegistry bindNumberedList(NumberedListLayout numberedListView, String binderKey, int position, ValueProvider<List<NumberedListLayout.ListItem>> provider, BindingRegistry binder) {
        binder.addBinding(binderKey, () -> numberedListView.setItems(provider.getValue(position)), numberedListView);
        return binder;
    }

    public static BindingRegistry bindEnabled(View view, String binderKey, int position, ValueProvider<Boolean> provider, BindingRegistry binder) {
        binder.addBinding(binderKey, () -> view.setEnabled(provider.getValue(position).booleanValue()), view);
        return binder;
    }

    public static BindingRegistry bindViewToggle(View view, String binderKey, int position, ValueProvider<Boolean> provider, BindingRegistry binder, boolean useVisibleOrGone) {
        binder.addBinding(binderKey, () -> {
            // true selects setVisibleOrGoneAnimated, false setVisibleOrGone.
            if (useVisibleOrGone) {
                ViewUtils.setVisibleOrGoneAnimated(view, provider.getValue(position).booleanValue());
            } else {
                ViewUtils.setVisibleOrGone(view, provider.getValue(position).booleanValue());
            }
        }, view);
        return binder;
    }

    public static BindingRegistry bindBitmap(ImageView imageView, String binderKey, int position, ValueProvider<Bitmap> provider, BindingRegistry binder) {
        binder.addBinding(binderKey, () -> {
                Bitmap bitmap = provider.getValue(position);
                // A null bitmap leaves the current image in place.
                if (bitmap != null) {
                    imageView.setImageBitmap(bitmap);
                }
            }, imageView);
        return binder;
    }

    public static BindingRegistry bindContentDescription(View view, String binderKey, int position, ValueProvider<String> provider, BindingRegistry binder) {
        // On an ImageView also bound by bindImageUrl or bindImageUrls, this overwrites the
        // description those methods compare against, so their next refresh requests the image
        // again.
        binder.addBinding(binderKey, () -> view.setContentDescription(provider.getValue(position)), view);
        return binder;
    }

    public static BindingRegistry bindTag(View view, String binderKey, int position, ValueProvider<Integer> provider, BindingRegistry binder) {
        binder.addBinding(binderKey, () -> view.setTag(provider.getValue(position)), view);
        return binder;
    }

    public static BindingRegistry bindText(TextView textView, String binderKey, int position, ValueProvider<CharSequence> provider, BindingRegistry binder) {
        binder.addBinding(binderKey, () -> textView.setText(provider.getValue(position)), textView);
        return binder;
    }

    public static BindingRegistry bindModel(CountedModel countedModel, String binderKey, ValueSource<Integer> countSource, Object model, BindingRegistry binder) {
        binder.addBinding(binderKey, () -> {
                // Flags its own key while setting model and count, so a refresh of the key set off
                // by these calls is skipped rather than rerunning this action inside itself. model
                // is captured once at bind time; the count is read from countSource on every
                // refresh.
                binder.setValue2(binderKey, true);
                countedModel.setModel(model);
                countedModel.setCount(countSource.getValue().intValue());
                binder.setValue2(binderKey, false);
            }, (View) countedModel);
        return binder;
    }

    public static BindingRegistry bindTooltip(View view, String binderKey, int position, ValueProvider<String> provider, BindingRegistry binder) {
        binder.addBinding(binderKey, () -> {
                if (view != null && provider.getValue(position) != null) {
                    // setTooltipText exists only from API level 26; the provider is read twice
                    // here, as in bindIndicatorText.
                    view.setTooltipText(provider.getValue(position));
                }
            }, view);
        return binder;
    }

    public static void bindClickHandler(View view, int position, ClickHandler handler) {
        // Unlike bindClickEvent, the listener goes through ClickListeners.wrap before it is set;
        // neither method flags a key.
        view.setOnClickListener(ClickListeners.wrap(v -> handler.handle(position)));
    }

    public static BindingRegistry bindRating(UserRatingCircleView ratingView, String binderKey, int position, ValueProvider<Double> provider, BindingRegistry binder) {
        binder.addBinding(binderKey, () -> ratingView.setRatingValue(provider.getValue(position).doubleValue(), true), ratingView);
        return binder;
    }

    /**
     * Returns the view itself when it is a LinearLayoutJalousie, the inner layout of an
     * IndicatedLinearLayoutJalousie, or null for anything else; callers treat null as nothing to
     * bind.
     */
    public static LinearLayoutJalousie findJalousie(View view) {
        if (view instanceof LinearLayoutJalousie) {
            return (LinearLayoutJalousie) view;
        }
        if (!(view instanceof IndicatedLinearLayoutJalousie)) {
            return null;
        }
        return ((IndicatedLinearLayoutJalousie) view).getLinearLayoutJalousie();
    }

    public static void listenText(EditText editText, String binderKey, int position, ValueConsumer<String> consumer, BindingRegistry binder) {
        // addTextChangedListener adds rather than replaces, so calling this twice for one EditText
        // leaves two notifiers reporting each change.
        editText.addTextChangedListener(new TextChangeNotifier(binder, binderKey, consumer, position));
    }

    public static void listenCheckBox(CheckBox checkBox, String binderKey, int position, ValueConsumer<Boolean> consumer, BindingRegistry binder) {
        // Same flag-around-consumer pattern as listenSwitchChecked, for a CheckBox.
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                binder.setValue2(binderKey, true);
                consumer.accept(position, isChecked);
                binder.setValue2(binderKey, false);
            });
    }

    public static BindingRegistry bindPhoneNumberSource(PhoneNumberView phoneNumberView, String binderKey, ValueSource<PhoneModel> source, BindingRegistry binder) {
        bindPhoneNumber(phoneNumberView, binderKey, -1, new ValueSourceAdapter<PhoneModel>(source), binder);
        return binder;
    }

    public static BindingRegistry bindPhoneNumber(PhoneNumberView phoneNumberView, String binderKey, int position, ValueProvider<PhoneModel> provider, BindingRegistry binder) {
        binder.addBinding(binderKey, () -> phoneNumberView.setPhoneNumber(provider.getValue(position)), phoneNumberView);
        return binder;
    }

    public static BindingRegistry bindSpinnerSelectionSource(Spinner spinner, String binderKey, ValueSource<Integer> source, BindingRegistry binder) {
        // Source variant; ValueSourceAdapter ignores the -1.
        bindSpinnerSelection(spinner, binderKey, -1, new ValueSourceAdapter<Integer>(source), binder);
        return binder;
    }

    public static void bindNamedClickCallback(View view, String binderKey, Trigger trigger, BindingRegistry binder) {
        // Click variant through listenClick, so the key is flagged while the trigger runs.
        listenClick(view, binderKey, -1, new ClickHandlerAdapter(trigger), binder);
    }

    public static void bindClickEvent(View view, int position, ClickHandler clickHandler) {
        view.setOnClickListener(v -> clickHandler.handle(position));
    }

    public static void bindClickCallback(View view, Trigger trigger) {
        // Trigger variant; the -1 goes only to ClickHandlerAdapter, which ignores it.
        bindClickHandler(view, -1, new ClickHandlerAdapter(trigger));
    }

    public static void listenJalousie(View view, String binderKey, int position, ValueConsumer<Boolean> consumer, BindingRegistry binder) {
        LinearLayoutJalousie layout = findJalousie(view);
        // Without a jalousie layout to attach to, no listener is added and the call does nothing.
        if (layout != null) {
            layout.addJalousieListener(new ActionNotifier(binder, binderKey, consumer, position));
        }
    }

    public static void listenPhoneNumber(PhoneNumberView phoneNumberView, String binderKey, int position, ValueConsumer<PhoneModel> consumer, BindingRegistry binder) {
        phoneNumberView.setOnPhoneNumberChangedListener((code, number) -> {
            binder.setValue2(binderKey, true);
            // PhoneModel is built with the number first and the code second, the reverse of the
            // listener's argument order.
            consumer.accept(position, new PhoneModel(number, code));
            binder.setValue2(binderKey, false);
        });
    }

    public static void listenCompoundButton(CompoundButton compoundButton, String binderKey, int position, ValueConsumer<Boolean> consumer, BindingRegistry binder) {
        // Covers any CompoundButton; it sets the same single checked-change listener slot that
        // listenCheckBox and listenSwitchChecked use, so whichever runs last on a view wins.
        compoundButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            binder.setValue2(binderKey, true);
            consumer.accept(position, isChecked);
            binder.setValue2(binderKey, false);
        });
    }

    public static void listenClick(View view, String binderKey, int position, ClickHandler handler, BindingRegistry binder) {
        view.setOnClickListener(v -> {
            // Clicks flag the key too, so refreshes caused inside the handler skip this key.
            binder.setValue2(binderKey, true);
            handler.handle(position);
            binder.setValue2(binderKey, false);
        });
    }

    public static void bindPhoneNumberSetter(PhoneNumberView phoneNumberView, String binderKey, ValueSetter<PhoneModel> setter, BindingRegistry binder) {
        // Setter variant: ValueSinkAdapter drops the -1 and passes only the PhoneModel on.
        listenPhoneNumber(phoneNumberView, binderKey, -1, new ValueSinkAdapter<PhoneModel>(setter), binder);
    }

    public static <T> void bindSpinnerSelectionSetter(Spinner spinner, String binderKey, ValueSetter<Wf<Integer, T>> setter, BindingRegistry binder) {
        // Setter variant for spinner selections; ValueSinkAdapter drops the position before it
        // reaches the setter.
        listenSpinnerSelection(spinner, binderKey, -1, new ValueSinkAdapter<Wf<Integer, T>>(setter), binder);
    }

    public static <T> void listenSpinnerSelection(Spinner spinner, String binderKey, int position, ValueConsumer<Wf<Integer, T>> consumer, BindingRegistry binder) {
        // setOnItemSelectedListener holds one listener, so a later call for the same spinner
        // replaces this notifier.
        spinner.setOnItemSelectedListener(new ItemSelectedNotifier(binder, binderKey, consumer, position));
    }

    public static BindingRegistry bindSpinnerItems(Spinner spinner, String binderKey, int position, ValueProvider<List<String>> provider, BindingRegistry binder) {
        binder.addBinding(binderKey, () -> {
            List<String> items = provider.getValue(position);
            // A plain ArrayAdapter is built on every refresh, with the small item layout for the
            // closed spinner and the plain drop-down item layout for the list.
            ArrayAdapter adapter = new ArrayAdapter(spinner.getContext().getApplicationContext(), R.layout.jolo_view_simple_spinner_small_item, items);
            adapter.setDropDownViewResource(R.layout.jolo_view_simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        }, spinner);
        return binder;
    }
}
