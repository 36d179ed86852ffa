/*
 * Pairs a service with a frame dispatcher. Intrinsics.checkNotNull makes construction fail on a
 * null service, while the dispatcher is stored without a check and may be null.
 */
package app.compose.input;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceHolder implements EditCommand2 {
    public final Service service;
    public final FrameDispatcher dispatcher;

    public ServiceHolder(Service service, FrameDispatcher dispatcher) {
        Intrinsics.checkNotNull(service, "service");
        this.service = service;
        this.dispatcher = dispatcher;
    }
}
