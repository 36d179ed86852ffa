/*
 * Declares an empty interface with no methods for implementers to provide.
 */
package app.home.adapter;

public interface CateAdapterHost {
    
}
