/*
 * Abstract class adding nothing to Lifecycle; concrete subclasses supply its behaviour.
 */
package app.layout;

import app.core.Lifecycle;

public abstract class Protocol implements Lifecycle {}
