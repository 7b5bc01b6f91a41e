/*
 * Base of serializable presentation models that tell bound views which property changed, by its
 * string key. The many setter and fire names are aliases: they all end in setListener,
 * setOnPropertyChangedListener or firePropertyChange, so a subclass may use whichever name it
 * reads. Until the screen calls these setters again, firePropertyChange reaches no one and the
 * resource fields stay null. notifyListeners finds every key by reflection in getPropertyKeys and
 * fires each one, so a freshly bound view receives the complete state.
 */
package com.garnolor.android.common.presentationmodel;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import unnamed.ActivityProvider;
import unnamed.BindingAnnotations;
import unnamed.StringCallback;

/**
 * Base of the screens' presentation models. A model holds the state of a screen; the views are
 * bound to its annotated getters, and each change is announced by the key of the property that
 * changed. The model is kept in the saved instance state, so the screen, the resources and the
 * listeners are transient and set again by the screen after a restore.
 *
 * @param <A> the screen-side object that receives the model's events
 */
public abstract class PresentationModel<A> implements Serializable {

    /**
     * The screen that receives the model's events. The models read it under these names; every
     * setter of it sets them all.
     */
    public transient A listener;
    /**
     * These fields are aliases of listener. Assigning one of them directly leaves the others on
     * the old screen, so go through setListener.
     */
    public transient A view;
    public transient A callback;
    public transient A callbacks;
    public transient A findBookingActions;

    /**
     * The resources of the current activity, under the names the models read them.
     */
    public transient ResourceProvider context;
    /**
     * All of these are set together by setActivityProvider. They are null before it runs.
     */
    public transient ResourceProvider presenter;
    public transient ResourceProvider resourceProvider;
    public transient ResourceProvider resourceStrings;
    public transient ResourceProvider resources;

    public transient ActivityProvider activityProvider;

    /**
     * The listener set by the screen (its binding registry) and those added beside it; each gets
     * the key of every property that changes.
     */
    public transient StringCallback propertyChangedListener;
    /**
     * Created on the first addListener call and null until then.
     */
    public transient List<StringCallback> listeners;

    public void setActivityProvider(ActivityProvider activityProvider) {
        this.activityProvider = activityProvider;
        // One ResourceProvider serves all five names, and each call builds a new one. Calling this
        // again after a restore therefore points all five names at the new provider.
        ResourceProvider resources = new ResourceProvider(activityProvider);
        this.context = resources;
        this.presenter = resources;
        this.resourceProvider = resources;
        this.resourceStrings = resources;
        this.resources = resources;
    }

    public void setListener(A listener) {
        // Passing null clears all five names at once.
        this.listener = listener;
        this.view = listener;
        this.callback = listener;
        this.callbacks = listener;
        this.findBookingActions = listener;
    }

    /**
     * setView, setCallback and setCallbacks differ only in name. Each one sets all five screen
     * fields through setListener.
     */
    public void setView(A view) {
        setListener(view);
    }

    public void setCallback(A callback) {
        setListener(callback);
    }

    public void setCallbacks(A callbacks) {
        setListener(callbacks);
    }

    /**
     * Sends the key of each changed property to the given listener, in place of the one set before.
     */
    public void setOnPropertyChangedListener(StringCallback propertyChangedListener) {
        this.propertyChangedListener = propertyChangedListener;
    }

    public void setPropertyChangedListener(StringCallback propertyChangedListener) {
        setOnPropertyChangedListener(propertyChangedListener);
    }

    /**
     * setPropertyChangedListener, setBindingRegistry, registerBindings and bind all end in the
     * same single slot. Calling two of them keeps only the last listener, so use addListener when
     * several listeners are needed.
     */
    public void setBindingRegistry(StringCallback registry) {
        setOnPropertyChangedListener(registry);
    }

    public void registerBindings(StringCallback registry) {
        setOnPropertyChangedListener(registry);
    }

    public void bind(StringCallback registry) {
        setOnPropertyChangedListener(registry);
    }

    /**
     * Adds a listener beside the one that is set; a listener added twice is told once.
     */
    public void addListener(StringCallback propertyListener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        // contains compares with equals, so two equal listeners count as one.
        if (!listeners.contains(propertyListener)) {
            listeners.add(propertyListener);
        }
    }

    /**
     * Tells the listeners that the property of this key changed. Nothing happens while no listener
     * is there (before binding, or after a restore until the screen sets them again).
     */
    public void firePropertyChange(String property) {
        // The set listener always hears first. Added listeners follow in the order they were
        // added.
        if (propertyChangedListener != null) {
            propertyChangedListener.onMessage(property);
        }
        if (listeners != null) {
            // Iterating over a copy lets a listener call addListener during the notification
            // without a ConcurrentModificationException. A listener added that way first hears the
            // next change.
            for (StringCallback propertyListener : new ArrayList<>(listeners)) {
                propertyListener.onMessage(property);
            }
        }
    }

    /**
     * firePropertyChanged, notifyPropertyChanged, notifyChanged and invalidate all fire exactly as
     * firePropertyChange does.
     */
    public void firePropertyChanged(String property) {
        firePropertyChange(property);
    }

    public void notifyPropertyChanged(String property) {
        firePropertyChange(property);
    }

    public void notifyChanged(String property) {
        firePropertyChange(property);
    }

    public void invalidate(String property) {
        firePropertyChange(property);
    }

    /**
     * Tells the listeners of every property of the model, so that they show its whole state: the
     * keys its getters are bound under and the values of its PROPERTY_ constants.
     */
    public void notifyListeners() {
        // The keys come in the order getPropertyKeys found them. A getter key that equals a
        // PROPERTY_ constant fires only once, because the set holds it once.
        for (String property : getPropertyKeys()) {
            firePropertyChange(property);
        }
    }

    public final Set<String> getPropertyKeys() {
        // The LinkedHashSet drops duplicates and keeps the order of discovery: getter keys first,
        // then the constants.
        Set<String> keys = new LinkedHashSet<>();
        // getMethods sees only public methods, inherited ones included, so a binding on a
        // non-public getter adds no key.
        for (Method method : getClass().getMethods()) {
            for (Annotation annotation : method.getAnnotations()) {
                // Only annotations nested in BindingAnnotations count; all others on the method
                // are passed over.
                if (annotation.annotationType().getEnclosingClass() != BindingAnnotations.class) {
                    continue;
                }
                try {
                    // The key is read from the annotation's property element. Null values,
                    // non-strings and empty keys are skipped.
                    Object key = annotation.annotationType().getMethod("property").invoke(annotation);
                    if (key instanceof String && !((String) key).isEmpty()) {
                        keys.add((String) key);
                    }
                } catch (NoSuchMethodException e) {
                    // A click binding names no property
                } catch (IllegalAccessException | InvocationTargetException e) {
                    // A failing read aborts the whole scan with an unchecked
                    // IllegalStateException.
                    throw new IllegalStateException(e);
                }
            }
        }
        // getFields also lists only public fields, inherited ones included. A static String named
        // PROPERTY_PRICE adds its value, not its name.
        for (Field field : getClass().getFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) && field.getType() == String.class && field.getName().startsWith("PROPERTY_")) {
                try {
                    // Passing null to get works because only static fields reach this line. A
                    // constant whose value is null puts null into the set.
                    keys.add((String) field.get(null));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return keys;
    }
}
