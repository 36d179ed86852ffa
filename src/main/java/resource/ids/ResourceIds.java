/*
 * Holds one shared static array of four integer constants.
 */
package resource.ids;

public abstract class ResourceIds {
    public static final int[] ids = {2130968840, 2130968841, 2130968842, 2130968843};
}
