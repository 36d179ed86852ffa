/*
 * Implements InputSource by wrapping an InputType built from the given int, using a static factory
 * in the imported class, and keeps the resulting ValueHolder in delegate.
 */
package input.source;

import com.bumptech.glide.u646u643u631u648u632u641u630u638u632u62c_2;

import app.decoration.coroutines.ValueHolder;

public final class DefaultInputSource implements InputSource {
    public final ValueHolder delegate;

    public DefaultInputSource(int i) {
        this.delegate = u646u643u631u648u632u641u630u638u632u62c_2.فللومبضتخفو(new InputType(i));
    }
}
