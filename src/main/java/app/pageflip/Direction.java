/*
 * Page-turn directions; both page views start out with NONE.
 */
package app.pageflip;

public enum Direction {
    NONE, RIGHT, LEFT, UP, DOWN;
}
