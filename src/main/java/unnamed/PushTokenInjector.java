/*
 * Members injector for PushTokenRegistrationWorker, with a nested factory interface specialised to
 * the same worker type.
 */
package unnamed;

import com.garnolor.android.common.push.PushTokenRegistrationWorker;

public interface PushTokenInjector extends MembersInjector2<PushTokenRegistrationWorker> {

    interface WorkerFactory extends MembersInjector2.InjectorFactory<PushTokenRegistrationWorker> { }
}
