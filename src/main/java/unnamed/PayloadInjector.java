/*
 * Fixes MembersInjector2 and its Callback2 to Payload, adding no members.
 */
package unnamed;

public interface PayloadInjector extends MembersInjector2<Payload> {

    interface Callback extends MembersInjector2.Callback2<Payload> {

    }

}
