/*
 * Combines Closable with Dismissible and declares no members of its own.
 */
package app.picture.api;

import app.util.exception.Dismissible;

public interface AnimHost extends Closable, Dismissible
{
	
}
