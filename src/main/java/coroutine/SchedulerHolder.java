/*
 * Holds one shared ModeDispatcher for DispatchMode.IO, created when the class loads.
 */
package coroutine;

import dispatch.ModeDispatcher;

import threading.DispatchMode;

public abstract class SchedulerHolder {
    public static final ModeDispatcher BookSchedulerHolder = new ModeDispatcher(DispatchMode.IO);
}
