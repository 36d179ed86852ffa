/*
 * An abstract class that adds nothing to FileCacheUtils, so subclasses inherit its members
 * unchanged.
 */
package input.base;

import cache.FileCacheUtils;

public abstract class BaseComponent extends FileCacheUtils {
}
