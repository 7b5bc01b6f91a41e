/*
 * Runnable that captures a Repo, a Repo.a value and a TransactionError. When run, it passes the
 * error, false and null to the object that Repo.a.i returns for the captured Repo.a value.
 */
package unnamed;

import com.google.firebase.database.core.Repo;

public class RepoEventRunnable implements Runnable {

  public final Repo repository;
  public final Repo.a completionListener;
  public final TransactionError event;

  public RepoEventRunnable(Repo repository,
      Repo.a completionListener, TransactionError event) {
    this.repository = repository;
    this.completionListener = completionListener;
    this.event = event;
  }

  @Override
  public void run() {
    Repo.a.i(completionListener).a(this.event, false, null);
  }
}
