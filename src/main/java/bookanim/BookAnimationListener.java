package bookanim;

import app.view.ViewMarker;

/**
 * Set on BookOpenView by the host of the book-open animation; while it is set, the end of the
 * opening animation opens the book's detail page.
 */
public interface BookAnimationListener extends ViewMarker {
}
