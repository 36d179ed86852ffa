/*
 * Shared static list of ViewBounds; obtain(i) returns entry i, or null when i is not below the
 * list's size.
 */
package app.picture.anim;

import java.util.ArrayList;

public abstract class ViewBoundsPool
{
	public static final ArrayList pool = new ArrayList();
	
	public static ViewBounds obtain(int i) {
		return pool.size() > i ? (ViewBounds)pool.get(i) : null;
	}
}
