/*
 * A marker interface with no methods, implemented by DefaultInputSource.
 */
package input.source;

public interface InputSource {
}
