/*
 * Members-injector type for GroupTravelContactFragment, with a nested Callback2 interface for it.
 */
package unnamed;

public interface ResultListener3 extends MembersInjector2<GroupTravelContactFragment> {
   public interface Listener extends MembersInjector2.Callback2<GroupTravelContactFragment> {
   }
}
