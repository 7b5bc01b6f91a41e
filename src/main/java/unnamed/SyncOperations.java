/*
 * Declares operations keyed by QueryDescriptor or NodePath. They look up a QueryCache, run a
 * Callable in a transaction, list pending events and prune by server time. They also add and
 * remove event registrations, apply user and server overwrites and merges, drop tracked queries,
 * and set or unset keep-synced. The "At" variants take an extra visibleAt value.
 */
package unnamed;

import com.google.firebase.database.snapshot.Node;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public interface SyncOperations {

  QueryCache getSyncPoint(QueryDescriptor query);

  <T> T runInTransaction(Callable<T> callback);

  List<PendingEvent> getPendingEvents();

  void pruneCache(long serverTime);

  void addEventRegistration(NodePath eventRegistrationQuery,
      EventSubscription eventRegistration);

  void addEventRegistrationAt(NodePath eventRegistrationQuery,
      EventSubscription eventRegistration, long visibleAt);

  void applyUserOverwrite(NodePath path, Node overwrite);

  void applyUserOverwriteAt(NodePath path, Node overwrite, long visibleAt);

  void applyServerOverwrite(QueryDescriptor query, Node overwrite);

  void applyServerMerge(QueryDescriptor query, Set<NodeKey> extraIds);

  void applyTaggedMerge(QueryDescriptor query, Set<NodeKey> extraIds, Set<NodeKey> colliding);

  void removeEventRegistration(NodePath eventRegistrationQuery,
      EventSubscription cancelEventRegistration);

  void removeTrackedQuery(QueryDescriptor query);

  void setKeepSynced(QueryDescriptor query);

  void unsetKeepSynced(QueryDescriptor query);
}
