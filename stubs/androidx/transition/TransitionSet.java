// Stand-in for androidx.transition.TransitionSet (AndroidX transition): a transition made of other transitions.
package androidx.transition;

/**
 * Unlike the library's set, this one holds no child transitions.
 */
public class TransitionSet extends Transition {
}
