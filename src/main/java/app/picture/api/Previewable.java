/*
 * Marker interface that only extends Closable and adds no members.
 */
package app.picture.api;

public interface Previewable extends Closable
{
	
}
