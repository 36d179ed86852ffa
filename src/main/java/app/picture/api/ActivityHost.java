package app.picture.api;

import kotlin.jvm.functions.Function1;

/**
 * Declares no members of its own and combines Previewable with Function1.
 */
public interface ActivityHost extends Previewable, Function1
{
	
}
