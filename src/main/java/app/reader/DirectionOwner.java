/*
 * DirectionSource subtype that exposes its current LayoutDirection through a single getter.
 */
package app.reader;

import geometry.DirectionSource;
import geometry.LayoutDirection;

public interface DirectionOwner extends DirectionSource {
    LayoutDirection getLayoutDirection();
}
