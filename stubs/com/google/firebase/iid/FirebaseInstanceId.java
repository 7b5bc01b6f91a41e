// Stand-in for Firebase's FirebaseInstanceId: hands out this app instance's id and messaging token, made on this device once per sender.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class FirebaseInstanceId {
    private static final Map<String, FirebaseInstanceId> INSTANCES = new HashMap<String, FirebaseInstanceId>();

    private final String id;
    private final String token;

    private FirebaseInstanceId(String senderId) {
        // New random values in each process; the library keeps the id across launches.
        this.id = UUID.randomUUID().toString();
        this.token = senderId + ":" + UUID.randomUUID().toString().replace("-", "");
    }

    /** The instance for the given sender (project). */
    public static synchronized FirebaseInstanceId getInstance(String senderId) {
        FirebaseInstanceId instance = INSTANCES.get(senderId);
        if (instance == null) {
            instance = new FirebaseInstanceId(senderId);
            INSTANCES.put(senderId, instance);
        }
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        Task<InstanceIdResult> task = new Task<InstanceIdResult>();
        task.setResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public String getToken() {
                return token;
            }
        });
        return task;
    }
}
