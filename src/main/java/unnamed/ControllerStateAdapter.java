/*
 * A Controller.State that always reports state code 4 and, for every input event, notifies the
 * controller's callback through onStateChanged.
 */
package unnamed;

public final class ControllerStateAdapter implements Controller.State {
    public final Controller controller;

    public ControllerStateAdapter(Controller controller)
    {
        this.controller = controller;
    }

    @Override
    public final void onEvent(ControllerInput input)
    {
        // The input itself is ignored, so every event produces the same notification.
        Controller.getCallback(controller).onStateChanged();
    }

    @Override
    public final int getState()
    {
        return 4;
    }
}
