package app.picture.api;

import app.callback.Consumer2;

/**
 * Declares no members of its own and combines Previewable with Consumer2.
 */
public interface ActivityHost extends Previewable, Consumer2
{
	
}
