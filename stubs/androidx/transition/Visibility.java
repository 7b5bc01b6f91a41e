// Stand-in for androidx.transition.Visibility (AndroidX transition): the base of transitions that show or hide views.
package androidx.transition;

/**
 * Unlike the library class, this one tracks no visibility changes.
 */
public abstract class Visibility extends Transition {
}
