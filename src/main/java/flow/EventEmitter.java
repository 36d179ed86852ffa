/*
 * Sends UI states through a Protocol flow, built with 0, 16 and BufferOverflow.DROP_OLDEST. Each
 * emit passes the state and an AppUtils argument straight through to the flow's emit.
 */
package flow;

import coroutine.state.CoroutineState;
import buffer.BufferOverflow;
import protocol.Protocol;
import kotlin.Unit;
import util.AppUtils;

public final class EventEmitter implements Event {
    public final Protocol sharedFlow;

    public EventEmitter() {
        // A single flow is created per emitter and kept for its whole life.
        sharedFlow =  new Protocol(0, 16, BufferOverflow.DROP_OLDEST);
    }

    // Passes the suspension marker through, otherwise completes with the unit result
    public final Object emit(UiState state, AppUtils appUtils) {
        Object result = sharedFlow.emit(state, appUtils);
        if (result == CoroutineState.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }


}
