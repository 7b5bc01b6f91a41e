/*
 * Callback that checks each requested permission and collects a granted flag per name. It then
 * runs a PermissionResultTask synchronously with that map.
 */
package unnamed;

import java.util.HashMap;

public class PermissionChecker implements StringArrayCallback {

    public final Job2 host;

    public PermissionChecker(Job2 host) {
        this.host = host;
    }

    @Override
    public void onResult(String[] permissions) {
        HashMap<String, Boolean> grantedPermissions = new HashMap<>();
        for (int i = 0; i < permissions.length; i++) {
            // A check result of 0 counts as granted. If a name is repeated, the map keeps its last
            // entry.
            String compatRequest = PermissionCompat.INSTANCE.checkPermissions(Job2.getService(host).o(), com.ad4screen.sdk.w.k.a(com.ad4screen.sdk.w.k.a.a(permissions[i]))) == 0 ? "true" : "false";
            grantedPermissions.put(permissions[i], Boolean.valueOf(compatRequest));
        }
        new PermissionResultTask(Job2.getService(host).o(), grantedPermissions).run();
    }
}
