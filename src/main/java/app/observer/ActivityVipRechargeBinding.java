/*
 * Adapts a LiveData Observer to a callback: each changed value is forwarded to it.
 */
package app.observer;

import androidx.lifecycle.Observer;

import app.callback.Callback;

import app.lambda.Consumer;

public final class ActivityVipRechargeBinding implements Observer {
    public final Callback target;

    public ActivityVipRechargeBinding(Callback callback) {
        this.target = callback;
    }

    @Override
    public final void onChanged(Object value) {
        // The callback must also be a Consumer, or every change throws a ClassCastException.
        Consumer consumer = (Consumer) this.target;
        consumer.accept(value);
    }
}
