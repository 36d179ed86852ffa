/*
 * Holds providers for a current value and a maximum value, plus a reverse flag, and prints them as
 * ScrollAxisRange text. Both providers are invoked on every toString call, so the text shows their
 * values at that moment.
 */
package app.device;

import app.bookshelf.state.Provider;
import lambdas.ProviderLambda;

public final class BookBannerViewCreator {
    public final boolean reverseScrolling;
    public final Provider value;
    public final Provider maxValue;

    public BookBannerViewCreator(ProviderLambda provider, ProviderLambda provider2,
                                 boolean z) {
        this.value = provider;
        this.maxValue = provider2;
        this.reverseScrolling = z;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // Each provider's result is cast to Number, so a non-numeric result throws
        // ClassCastException here.
        builder.append("ScrollAxisRange(value=").append(((Number)
                this.value.invoke()).floatValue()).append(", maxValue=");
        builder.append(((Number) this.maxValue.invoke()).floatValue()).append(", reverseScrolling=");
        builder.append(this.reverseScrolling).append(')');
        return builder.toString();
    }
}
