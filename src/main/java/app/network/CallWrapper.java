package app.network;

import app.client.ClientCall;

import app.handles.ResourceHandle;

/**
 * Concrete ClientCall over a ResourceHandle that adds nothing to the base class.
 */
public final class CallWrapper extends ClientCall {
    public CallWrapper(ResourceHandle resourceHandle) {
        super(resourceHandle);
    }
}
