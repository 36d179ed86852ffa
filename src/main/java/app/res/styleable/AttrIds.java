/*
 * Exposes one ascending array of eighteen attribute ids that is shared by every user of the class.
 */
package app.res.styleable;

// Attribute ids of a styleable.
public abstract class AttrIds {
   public static final int[] ids = {2130969597, 2130969598, 2130969602, 2130969603, 2130969604,
         2130969605, 2130969606, 2130969607, 2130969627, 2130969640, 2130969647, 2130969648, 2130969649, 2130969650,
         2130969651, 2130969652, 2130969653, 2130969656};
}
