/*
 * Static entry points that each build one task object and call its run directly, so the task runs
 * on the calling thread. The service variants pass service.o() as the first constructor argument,
 * and two of them also call service.p().d() once run returns. sendWithOptionalSplit chooses
 * between two constructors of the same task depending on whether the URL contains #.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.ad4screen.sdk.A4SService;
import com.ad4screen.sdk.DeviceTag;
import com.ad4screen.sdk.service.modules.profile.DeviceInformation;

import java.util.List;

public final class TaskLauncher {

    public static void sendDeviceInfo(final A4SService.a service, final DeviceInformation deviceInformation) {
        final SendDeviceInfoTask sendDeviceInfoTask = new SendDeviceInfoTask(service.o(), deviceInformation);
        sendDeviceInfoTask.run();

        // This is called only after the task's run has returned, so it always follows the send.
        service.p().d();
    }

    public static void setTag(final A4SService.a service, final DeviceTag deviceTag) {
        final DeviceTagPutTask DeviceTagPutTask = new DeviceTagPutTask(service.o(), deviceTag);
        DeviceTagPutTask.run();
    }


    /**
     * The tag goes to a DeviceTagDeleteTask, while setTag uses DeviceTagPutTask.
     */
    public static void applyTag(final A4SService.a service, final DeviceTag deviceTag) {
        final DeviceTagDeleteTask DeviceTagDeleteTask = new DeviceTagDeleteTask(service.o(), deviceTag);
        DeviceTagDeleteTask.run();
    }

    /**
     * dispatchEvents and sendEvents take the same arguments but build different task classes.
     */
    public static void dispatchEvents(final Context applicationContext, final List<com.ad4screen.sdk.service.b.j.q.e> eventList) {
        final DispatchEventListTask sendEventListTask = new DispatchEventListTask(applicationContext, eventList);
        sendEventListTask.run();
    }

    public static void sendEvents(final Context applicationContext, final List<com.ad4screen.sdk.service.b.j.q.e> eventList) {
        final SendEventListTask sendEventListTask = new SendEventListTask(applicationContext, eventList);
        sendEventListTask.run();
    }

    public static void sendEventsWithCallback(final Context applicationContext, final List<com.ad4screen.sdk.service.b.j.q.e> eventList, final ListsStatusCallback lc) {
        final SendEventListWithCallbackTask sendEventListTask = new SendEventListWithCallbackTask(applicationContext, eventList, lc);
        sendEventListTask.run();
    }


    public static void dispatchCallback(final Context applicationContext, final ListsStatusCallback statusListener) {
        final NotifyEventListTask notifyEventListTaskOutstanding = new NotifyEventListTask(applicationContext, statusListener);
        notifyEventListTaskOutstanding.run();
    }

    /**
     * The varargs entries, possibly none, go together with the name into one TaskBatch.
     */
    public static void runTask(final Context applicationContext, final String taskName, final TaskEntry... taskList) {
        final TaskBatch tasks = new TaskBatch(applicationContext, taskName, taskList);
        tasks.run();
    }

    public static void sendGroup(final A4SService.a service, final String tag, com.ad4screen.sdk.service.b.d.g.a callbacks) {
        final com.ad4screen.sdk.service.b.d.g sendGroupTask = new com.ad4screen.sdk.service.b.d.g(service.o(), tag, callbacks);
        sendGroupTask.run();
    }

    /**
     * The two group sends differ only in whether a tracking id is passed ahead of the tag.
     */
    public static void sendGroupWithId(final A4SService.a service, final String trackingId, final String tag, com.ad4screen.sdk.service.b.d.g.a callbacks) {
        final com.ad4screen.sdk.service.b.d.g sendGroupTask = new com.ad4screen.sdk.service.b.d.g(service.o(), trackingId, tag, callbacks);
        sendGroupTask.run();
    }

    public static void sendHandler(final Context context, final String dependencyUrl, com.ad4screen.sdk.service.b.d.h.a callbacks, final String customSchema) {
        final com.ad4screen.sdk.service.b.d.h sendHandlerTask = new com.ad4screen.sdk.service.b.d.h(context, dependencyUrl, callbacks, customSchema);
        sendHandlerTask.run();
    }

    /**
     * A value of the form [cycle tag]#[template] is split into its two parts.
     */
    public static void sendWithOptionalSplit(final Context context, final String dependencyUrl, com.ad4screen.sdk.service.b.d.f.a callback, final Bundle parameters, final String customSchema) {
        // For example, "cycle#tpl" becomes cycle tag "cycle" and template "tpl". With more than
        // one #, only the first two pieces are used. A value like "cycle#" splits into one piece,
        // so index 1 throws ArrayIndexOutOfBoundsException, and a null URL throws
        // NullPointerException.
        if(dependencyUrl.contains("#")) {
            final com.ad4screen.sdk.service.b.d.f task = new com.ad4screen.sdk.service.b.d.f(context, dependencyUrl.split("#")[0], dependencyUrl.split("#")[1], callback, parameters, customSchema);
            task.run();
        } else {
            final com.ad4screen.sdk.service.b.d.f task = new com.ad4screen.sdk.service.b.d.f(context, dependencyUrl, callback, parameters, customSchema);
            task.run();
        }
    }

    /**
     * null is passed as the custom schema, and the service replaces the context used on the split
     * path.
     */
    public static void sendEventRequest(final A4SService.a service, final String cycleTag, final String template, com.ad4screen.sdk.service.b.d.f.a callback, final Bundle parameters) {
        final com.ad4screen.sdk.service.b.d.f sendEventRequestTask = new com.ad4screen.sdk.service.b.d.f(service.o(), cycleTag, template, callback, parameters, null);
        sendEventRequestTask.run();
    }

    /**
     * The extras bundle goes to GetInboxTask, and as in sendDeviceInfo, service.p().d() follows
     * the run.
     */
    public static void handleBundle(A4SService.a service, Bundle extras) {
        GetInboxTask getinboxTask = new GetInboxTask(service.o(),extras);
        getinboxTask.run();

        service.p().d();
    }

}
