/*
 * Immutable pair of a Play services Status and an untyped resource. The receiver has to check the
 * status and cast the resource itself.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * The outcome of loading a container: its status and, on success, the container's resource.
 */
public final class ContainerLoadResult {
    public final Status status;
    public final Object resource;

    public ContainerLoadResult(Status status, Object resource) {
        this.status = status;
        this.resource = resource;
    }

    public Status getStatus() {
        return status;
    }

    public Object getResource() {
        return resource;
    }
}
