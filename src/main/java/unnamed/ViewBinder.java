/*
 * Connects a model object to views by reflection. bind walks the model's public methods and keeps
 * those annotated with a type nested in BindingAnnotations. Each one is classed as a click, setter
 * or getter, and as positional or not; the view named by the annotation is then looked up and the
 * matching ViewBindings call registers the binding with the BindingRegistry. Every model call goes
 * through call(), which builds the arguments from the position and value. bindRow and unbindRow
 * bracket a row's life: binding it with its position, then dropping every registry binding whose
 * view lies inside the row.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.garnolor.android.common.myhrs.password.PasswordWithHintsView;
import com.garnolor.android.common.widget.CategoryView;
import com.garnolor.android.common.widget.FullScreenCardsLayout;
import com.garnolor.android.common.widget.NumberedListLayout;
import com.garnolor.android.common.widget.PhoneModel;
import com.garnolor.android.common.widget.PhoneNumberView;
import com.garnolor.android.common.widget.PriceLabelView;
import com.garnolor.android.common.widget.TargetTimeCountdownTextView;
import com.garnolor.android.common.widget.UserRatingCircleView;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * Wires the methods of a model that carry a BindingAnnotations annotation to the views of a layout
 * through the ViewBindings helpers. A getter is bound under its property key, so
 * registry.onMessage(key) shows its current value; a one-argument setter and a click method are
 * called from the view's events.
 */
public final class ViewBinder {

    private ViewBinder() {
    }

    /**
     * Binds the model's methods that take no position to the views under root. With strict set, a
     * binding whose view the layout lacks throws, unless the annotation marks it optional.
     */
    public static void bind(ViewBindings.BindingRegistry registry, ViewGroup root, Object model, boolean strict) {
        // -1 marks the plain pass, so only methods without a position parameter match.
        bind(registry, root, model, -1, strict);
    }

    /**
     * Binds the model's methods that take an int position to the views of one list row; rows lack
     * the views of the other lists, so missing views are skipped.
     */
    public static void bindRow(ViewBindings.BindingRegistry registry, ViewGroup row, Object model, int position) {
        // The row's position is at least 0, so only methods taking an int position bind, and each
        // is later called with this position.
        bind(registry, row, model, position, false);
        // A new row shows its values now, not only when the model next notifies their keys
        forRow(registry, row, false);
    }

    /**
     * Drops the bindings of the views of a row that leaves its list, so that no refresh asks the
     * model for a position it no longer has.
     */
    public static void unbindRow(ViewBindings.BindingRegistry registry, View row) {
        forRow(registry, row, true);
    }

    /** Runs, or with drop set removes, the registry's bindings of the views inside the row. */
    private static void forRow(ViewBindings.BindingRegistry registry, View row, boolean drop) {
        // The registry keeps bindings for all views together rather than per row, so a row's
        // bindings are found through view ancestry.
        for (ArrayList<ViewBindings.BindingRegistry.PendingBinding> bindings : registry.listsByKey.values()) {
            // Iterates over a copy because the drop branch removes from the live list, and
            // removing during direct iteration of an ArrayList would throw
            // ConcurrentModificationException.
            for (ViewBindings.BindingRegistry.PendingBinding binding : new ArrayList<>(bindings)) {
                // get() may yield null for a binding whose view is gone; such a binding counts as
                // outside the row.
                View view = ViewBindings.BindingRegistry.PendingBinding.viewOf(binding).get();
                // Climbs parents until the row is reached (view stays non-null) or the top is
                // passed (null); a binding on the row itself counts as inside.
                while (view != null && view != row) {
                    view = view.getParent() instanceof View ? (View) view.getParent() : null;
                }
                // Only bindings whose view lies in the row are removed, or given isAlive() when
                // drop is false; all others are left untouched.
                if (view != null && drop) {
                    bindings.remove(binding);
                } else if (view != null) {
                    binding.isAlive();
                }
            }
        }
    }

    private static void bind(ViewBindings.BindingRegistry registry, ViewGroup root, Object model, int position, boolean strict) {
        // getMethods returns only public methods, inherited ones included, so an annotated
        // non-public method is never bound.
        for (Method method : model.getClass().getMethods()) {
            // A bridge method carries its target's annotations; the target itself is bound
            if (method.isBridge()) {
                continue;
            }
            for (Annotation annotation : method.getAnnotations()) {
                // Annotations count only when nested in BindingAnnotations; any other annotation
                // on the method is ignored.
                if (annotation.annotationType().getEnclosingClass() != BindingAnnotations.class) {
                    continue;
                }
                // The simple name, such as TextBinding, selects the behaviour; several names lead
                // to the same branch below.
                String kind = annotation.annotationType().getSimpleName();
                Class<?>[] params = method.getParameterTypes();
                // For example, void setName(String) is a setter, String getName(int) is a
                // positional getter, and void onTap(int) under a click kind is a positional click,
                // since click kinds are never setters.
                boolean setter = method.getReturnType() == void.class && !isClick(kind)
                        && (params.length == 1 && params[0] != int.class || params.length == 2);
                // A position is the first (or only) int parameter of a getter or click method
                boolean indexed = setter ? params.length == 2 : params.length == 1 && params[0] == int.class;
                // Positional methods bind only in a row pass and plain ones only in the -1 pass,
                // so one model can serve both a screen and its rows without the two sets mixing.
                if (indexed != (position >= 0)) {
                    continue;
                }
                View view = findView(root, annotation);
                // Without strict, or with an optional annotation, a missing view skips only this
                // annotation; other annotations on the same method still bind.
                if (view == null) {
                    if (strict && !isOptional(annotation)) {
                        throw new IllegalStateException("No view " + element(annotation, "id") + " for "
                                + model.getClass().getName() + "." + method.getName());
                    }
                    continue;
                }
                // setAccessible lets invoke reach public methods declared in a non-public class,
                // which would otherwise fail with IllegalAccessException.
                method.setAccessible(true);
                // An annotation type without a property element yields null here, so the method
                // name becomes the key that registry.onMessage refreshes.
                String key = (String) element(annotation, "property");
                if (key == null) {
                    key = method.getName();
                }
                if (isClick(kind)) {
                    bindClick(kind, annotation, view, method, model, position);
                } else if (setter && !kind.startsWith("Error")) {
                    // No view event carries an error text, so an error setter stays the model's own
                    listen(view, key, position, method, model, registry);
                } else if (!setter) {
                    bindValue(kind, annotation, view, key, position, method, model, registry);
                }
            }
        }
    }

    /**
     * These kinds call the method from a view event instead of carrying a value, and setter
     * detection excludes them.
     */
    private static boolean isClick(String kind) {
        return kind.equals("ClickBinding") || kind.equals("OnClick") || kind.equals("Click")
                || kind.equals("GroupSelected") || kind.equals("LongClickBinding");
    }

    private static void bindClick(String kind, Annotation annotation, View view, Method method, Object model, int position) {
        // The handler calls with value null, so call passes the received pos to a single int
        // parameter; for example, onRowClick(int) fired for row 2 runs as onRowClick(2).
        ViewBindings.ClickHandler handler = pos -> call(method, model, pos, null);
        if (kind.equals("LongClickBinding")) {
            ViewBindings.bindLongClick(view, position, handler);
        } else if (Boolean.TRUE.equals(element(annotation, "singleClickOnly"))) {
            ViewBindings.bindClickHandler(view, position, handler);
        } else {
            ViewBindings.bindClickEvent(view, position, handler);
        }
    }

    /** Hands the view's edits to a setter, by the setter's value type and the view's class. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void listen(View view, String key, int position, Method method, Object model, ViewBindings.BindingRegistry registry) {
        // Each edit reaches the setter through call, with pos first wherever the setter takes two
        // parameters.
        ViewBindings.ValueConsumer consumer = (pos, value) -> call(method, model, pos, value);
        // The order matters: SwitchCompat and CheckBox are CompoundButtons, so they must be tested
        // before the generic CompoundButton branch. A view that matches no branch gets no
        // listener, and the setter is then never called.
        if (view instanceof PhoneNumberView) {
            ViewBindings.listenPhoneNumber((PhoneNumberView) view, key, position, consumer, registry);
        } else if (view instanceof Spinner) {
            ViewBindings.listenSpinnerSelection((Spinner) view, key, position, consumer, registry);
        } else if (view instanceof EditText) {
            ViewBindings.listenText((EditText) view, key, position, consumer, registry);
        } else if (view instanceof SwitchCompat) {
            ViewBindings.listenSwitchChecked((SwitchCompat) view, key, position, consumer, registry);
        } else if (view instanceof CheckBox) {
            ViewBindings.listenCheckBox((CheckBox) view, key, position, consumer, registry);
        } else if (view instanceof CompoundButton) {
            ViewBindings.listenCompoundButton((CompoundButton) view, key, position, consumer, registry);
        } else if (ViewBindings.findJalousie(view) != null) {
            ViewBindings.listenJalousie(view, key, position, consumer, registry);
        }
    }

    /** Shows a getter's value in the view, by the annotation and the view's class. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void bindValue(String kind, Annotation annotation, View view, String key, int position, Method method, Object model, ViewBindings.BindingRegistry registry) {
        // Each use of the provider invokes the getter afresh, so a binding shows the model's value
        // at the time it runs.
        ViewBindings.ValueProvider provider = pos -> call(method, model, pos, null);
        // An absent withAnimation element reads as null, which means no animation.
        boolean animate = Boolean.TRUE.equals(element(annotation, "withAnimation"));
        switch (kind) {
            case "BooleanBinding":
            case "BindVisibility":
            case "VisibilityBinding":
            case "Visibility":
            case "Visible":
            case "SelectionMarkerBinding":
                ViewBindings.bindViewToggle(view, key, position, provider, registry, animate);
                break;
            case "AnimatedBinding":
                ViewBindings.bindExpanded(view, key, position, provider, registry, animate);
                break;
            case "SwitchBinding":
            case "CheckBoxBinding":
            case "ToggleBinding":
            case "CheckedBinding":
                // The specific classes come before CompoundButton because RadioButton, CheckBox
                // and SwitchCompat all extend it; the last branch is a plain setChecked for any
                // other CompoundButton.
                if (view instanceof PasswordWithHintsView) {
                    ViewBindings.bindVerifyTapped((PasswordWithHintsView) view, key, position, provider, registry);
                } else if (view instanceof SwitchCompat) {
                    ViewBindings.bindSwitchChecked((SwitchCompat) view, key, position, provider, registry);
                } else if (view instanceof CheckBox) {
                    ViewBindings.bindCheckedProperty((CheckBox) view, key, position, provider, registry);
                } else if (view instanceof RadioButton) {
                    ViewBindings.bindRadioChecked((RadioButton) view, key, position, provider, registry);
                } else if (view instanceof CompoundButton) {
                    CompoundButton button = (CompoundButton) view;
                    // These inline bindings capture the position given to bindValue rather than a
                    // per-call pos.
                    registry.addBinding(key, () -> button.setChecked((Boolean) provider.getValue(position)), view);
                }
                break;
            case "ErrorBinding":
            case "ErrorText":
                ViewBindings.bindError(view, key, position, provider, registry);
                break;
            case "FocusBinding":
            case "Focus":
                ViewBindings.bindFocus(view, key, position, provider, registry);
                break;
            case "Enabled":
                ViewBindings.bindEnabled(view, key, position, provider, registry);
                break;
            case "ContentDescriptionBinding":
                ViewBindings.bindContentDescription(view, key, position, provider, registry);
                break;
            case "TagBinding":
                ViewBindings.bindTag(view, key, position, provider, registry);
                break;
            case "TransitionName":
                registry.addBinding(key, () -> view.setTransitionName((String) provider.getValue(position)), view);
                break;
            case "SelectedBinding":
                registry.addBinding(key, () -> view.setSelected((Boolean) provider.getValue(position)), view);
                break;
            case "HintBinding":
                if (view instanceof TextInputLayout) {
                    ViewBindings.bindHint((TextInputLayout) view, key, position, provider, registry);
                } else if (view instanceof TextView) {
                    TextView textView = (TextView) view;
                    registry.addBinding(key, () -> textView.setHint((CharSequence) provider.getValue(position)), view);
                }
                break;
            case "CountBinding":
            case "ItemCount":
            case "ItemCountBinding":
            case "ListCountBinding":
                // Two separate ifs rather than else-if: a view that is both a RowListLayout and a
                // CountedModel gets both the registry and the count binding.
                if (view instanceof RowListLayout) {
                    ((RowListLayout) view).registry = registry;
                }
                if (view instanceof CountedModel) {
                    // The count is always read with -1, so a count getter is called without a row
                    // position, even for a view inside a row.
                    ViewBindings.bindModel((CountedModel) view, key, () -> (Integer) provider.getValue(-1), model, registry);
                }
                break;
            case "DrawableBinding":
            case "ImageResource":
            case "ImageResourceBinding":
            case "IndexedBinding":
                if (view instanceof ImageView) {
                    ViewBindings.bindImageResource((ImageView) view, key, position, provider, registry);
                } else if (view instanceof TextView) {
                    ViewBindings.bindCompoundDrawableStart((TextView) view, key, position, provider, registry);
                }
                break;
            case "ImageUrlBinding":
            case "ImageBinding":
                if (view instanceof ImageView) {
                    ViewBindings.bindImageUrl((ImageView) view, key, position, provider, registry);
                }
                break;
            case "IntBinding":
            case "RatingBinding":
                if (view instanceof CategoryView) {
                    ViewBindings.bindCategory((CategoryView) view, key, position, provider, registry);
                } else if (view instanceof UserRatingCircleView) {
                    // Going through Number accepts an int, float or double getter; for example, 4
                    // becomes 4.0.
                    ViewBindings.bindRating((UserRatingCircleView) view, key, position,
                            pos -> ((Number) provider.getValue(pos)).doubleValue(), registry);
                } else if (view instanceof TextView) {
                    // String.valueOf turns 7 into "7" and a null value into "null".
                    ViewBindings.bindText((TextView) view, key, position, pos -> String.valueOf(provider.getValue(pos)), registry);
                }
                break;
            case "CalendarBinding":
                if (view instanceof TargetTimeCountdownTextView) {
                    ViewBindings.bindTargetTime((TargetTimeCountdownTextView) view, key, position,
                            pos -> (Calendar) provider.getValue(pos), registry);
                }
                break;
            case "ResourceBinding":
                if (view instanceof PriceLabelView) {
                    ViewBindings.bindPriceLabelType((PriceLabelView) view, key, position, provider, registry);
                } else if (view instanceof TextView) {
                    // A 0 resource shows no text
                    ViewBindings.bindText((TextView) view, key, position, pos -> {
                        int resId = (Integer) provider.getValue(pos);
                        // Zero is tested first because it names no resource; getText keeps any
                        // styling that the resource carries.
                        return resId == 0 ? "" : view.getContext().getText(resId);
                    }, registry);
                }
                break;
            case "SelectionBinding":
            case "SpinnerValueBinding":
            case "ListSelectionBinding":
                // A boolean marks the view (checks a checkable one); a number is a spinner's position
                if (method.getReturnType() == boolean.class || method.getReturnType() == Boolean.class) {
                    registry.addBinding(key, () -> {
                        boolean selected = (Boolean) provider.getValue(position);
                        if (view instanceof Checkable) {
                            ((Checkable) view).setChecked(selected);
                        } else {
                            view.setSelected(selected);
                        }
                    }, view);
                } else if (view instanceof Spinner) {
                    ViewBindings.bindSpinnerSelection((Spinner) view, key, position, pos -> {
                        Object selected = provider.getValue(pos);
                        // A null selection falls back to 0, the first item; a value of 3 selects
                        // the fourth item.
                        return selected == null ? 0 : (Integer) selected;
                    }, registry);
                }
                break;
            case "AdapterBinding":
            case "ListBinding":
                if (view instanceof NumberedListLayout) {
                    ViewBindings.bindNumberedList((NumberedListLayout) view, key, position, provider, registry);
                } else if (view instanceof Spinner && kind.equals("AdapterBinding")) {
                    ViewBindings.bindSpinnerAdapter((Spinner) view, key, position, provider, registry);
                } else if (view instanceof Spinner) {
                    ViewBindings.bindSpinnerItems((Spinner) view, key, position, provider, registry);
                }
                break;
            case "PhoneModelBinding":
                if (view instanceof PhoneNumberView) {
                    ViewBindings.bindPhoneNumber((PhoneNumberView) view, key, position,
                            pos -> (PhoneModel) provider.getValue(pos), registry);
                }
                break;
            case "BindCards":
                if (view instanceof FullScreenCardsLayout) {
                    ViewBindings.bindCardsLayout((FullScreenCardsLayout) view, key, position, provider, registry,
                            (Integer) element(annotation, "titleId"));
                }
                break;
            default:
                // PropertyBinding, Text, TextBinding
                if (view instanceof PhoneNumberView) {
                    // Every kind not named above ends here, unrecognised names included; a view
                    // that is neither a PhoneNumberView nor a TextView binds nothing.
                    ViewBindings.bindPhoneNumber((PhoneNumberView) view, key, position, provider, registry);
                } else if (view instanceof TextView) {
                    ViewBindings.bindText((TextView) view, key, position, provider, registry);
                }
                break;
        }
    }

    /** Calls a getter (value null) or a setter, with the position first where the method takes one. */
    private static Object call(Method method, Object model, int position, Object value) {
        // For example, getTitle(int) with position 2 and value null gets [2], setChecked(boolean)
        // with true gets [true], and a two-parameter setter gets [position, value].
        Class<?>[] params = method.getParameterTypes();
        Object[] args;
        if (params.length == 2) {
            args = new Object[]{position, value};
        } else if (params.length == 1) {
            // A null value meeting an int parameter means a getter or click call, so the position
            // is passed; any other one-argument call gets the value itself, null included.
            args = new Object[]{value != null || params[0] != int.class ? value : position};
        } else {
            args = new Object[0];
        }
        try {
            return method.invoke(model, args);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            // The model's own unchecked exception or Error is rethrown as it was thrown; only
            // checked causes are wrapped in RuntimeException.
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        }
    }

    /** The view named by the annotation's id, or by its idName resolved as an id resource. */
    private static View findView(ViewGroup root, Annotation annotation) {
        // An id element takes precedence; idName is looked up only when the id is absent or 0.
        Object id = element(annotation, "id");
        int viewId = id == null ? 0 : (Integer) id;
        Object idName = element(annotation, "idName");
        if (viewId == 0 && idName != null && !((String) idName).isEmpty()) {
            // getIdentifier returns 0 for an unknown name, which the next line turns into null,
            // the same result as a missing view.
            viewId = root.getResources().getIdentifier((String) idName, "id", root.getContext().getPackageName());
        }
        // findViewById searches the root itself and all of its descendants.
        return viewId == 0 ? null : root.findViewById(viewId);
    }

    private static boolean isOptional(Annotation annotation) {
        // The two element names are read as one flag across annotation types; when neither element
        // is present, the binding is not optional.
        return Boolean.TRUE.equals(element(annotation, "isOptional"))
                || Boolean.FALSE.equals(element(annotation, "required"));
    }

    /** The value of the annotation's element of that name, or null where it has none. */
    private static Object element(Annotation annotation, String name) {
        try {
            // Annotation types differ in their elements, so each element is read reflectively by
            // name, and NoSuchMethodException means this type lacks it.
            return annotation.annotationType().getMethod(name).invoke(annotation);
        } catch (NoSuchMethodException e) {
            return null;
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new IllegalStateException(e);
        }
    }
}
