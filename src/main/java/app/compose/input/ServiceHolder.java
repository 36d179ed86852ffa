package app.compose.input;

import app.util.Preconditions;

public final class ServiceHolder implements EditCommand2 {
    public final Service service;
    public final FrameDispatcher dispatcher;

    public ServiceHolder(Service service, FrameDispatcher dispatcher) {
        // Only service is null-checked; dispatcher is stored as given.
        Preconditions.checkNotNull(service, "service");
        this.service = service;
        this.dispatcher = dispatcher;
    }
}
