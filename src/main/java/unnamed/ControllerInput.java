package unnamed;

/**
 * An input that a Controller.State handles.
 */
public interface ControllerInput {
}
