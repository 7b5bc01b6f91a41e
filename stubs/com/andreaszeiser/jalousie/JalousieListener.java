// Stand-in for the jalousie layout library's com.andreaszeiser.jalousie.JalousieListener (no registry serves it): hears a jalousie open and close.
package com.andreaszeiser.jalousie;

public interface JalousieListener {
    int ACTION_COLLAPSE = 0;
    int ACTION_EXPAND = 1;

    /**
     * The jalousie starts to expand or collapse; extra is the animation's length in ms, 0 without one.
     */
    void onActionStart(int action, int extra);

    void onActionEnd(int action);
}
