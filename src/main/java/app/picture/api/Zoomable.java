/*
 * Empty marker interface with no methods or constants.
 */
package app.picture.api;

public interface Zoomable
{
	
}
