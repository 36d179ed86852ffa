package app.observer;

import androidx.lifecycle.u645u636u637u635u62au643u631u633u643u627u631u635u627u645_2;

import app.callback.Callback;

import app.lambda.Consumer;

public final class ActivityVipRechargeBinding implements u645u636u637u635u62au643u631u633u643u627u631u635u627u645_2 {
    public final Callback target;

    public ActivityVipRechargeBinding(Callback callback) {
        this.target = callback;
    }

    @Override
    public final void كلتزررح(Object value) {
        // The cast throws ClassCastException unless the callback also implements Consumer; each
        // value is passed on unchanged.
        Consumer consumer = (Consumer) this.target;
        consumer.accept(value);
    }
}
