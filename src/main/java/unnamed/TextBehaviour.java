package unnamed;

/**
 * How the prompt lays out its primary and secondary text.
 */
public class TextBehaviour {
}
