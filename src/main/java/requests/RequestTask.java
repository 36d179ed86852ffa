package requests;

import listeners.RequestHandle;

/**
 * A request task; held through its RequestHandle type.
 */
public interface RequestTask extends RequestHandle {
}
