/*
 * Immutable bundle of client settings: a Logger, persistence storage, a scheduled executor, the
 * persistence flag, a session id, a host and a namespace. The constructor sets each value once,
 * and each one can be read either as a public final field or through its getter.
 */
package unnamed;

import com.google.firebase.database.logging.Logger;

import java.util.concurrent.ScheduledExecutorService;

public class ClientConfig {

  public final Logger logger;
  public final PersistenceStorage storage;
  public final ScheduledExecutorService executor;
  public final boolean persistenceEnabled;
  public final String sessionId;
  public final String host;
  public final String namespace;

  /**
   * Arguments are mapped by position, not by name: persistenceManager becomes storage, tag becomes
   * sessionId, and accessToken becomes namespace.
   */
  public ClientConfig(Logger logger, PersistenceStorage persistenceManager, ScheduledExecutorService executor,
      boolean persistenceEnabled, String tag, String host, String accessToken) {
    this.logger = logger;
    this.storage = persistenceManager;
    this.executor = executor;
    this.persistenceEnabled = persistenceEnabled;
    this.sessionId = tag;
    this.host = host;
    this.namespace = accessToken;
  }

  public PersistenceStorage getStorage() {
    return this.storage;
  }

  public String getSessionId() {
    return this.sessionId;
  }

  public ScheduledExecutorService getExecutor() {
    return this.executor;
  }

  public Logger getLogger() {
    return this.logger;
  }

  public String getNamespace() {
    return this.namespace;
  }

  public String getHost() {
    return this.host;
  }

  public boolean isPersistenceEnabled() {
    return this.persistenceEnabled;
  }
}
