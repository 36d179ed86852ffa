/*
 * Interceptor subtype that builds an HttpInternal from a direction owner, scheduler and timeout.
 */
package app.reader;

import ui.Interceptor;

public interface FlowFactory extends Interceptor {

    HttpInternal createFlow(DirectionOwner sync, Scheduler coroutine, long timeout);
}
