/*
 * Lifecycle observer contract: implementers get a foreground call on ON_START and a background
 * call on ON_STOP.
 */
package app.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public interface AppLifecycleListener extends LifecycleObserver {
   @OnLifecycleEvent(Lifecycle.Event.ON_START)
   void onAppForeGround();

   @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
   void onAppBackGround();
}
