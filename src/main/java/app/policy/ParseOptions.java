/*
 * Fixed parse option constants, each pairing an int value with flags for having a default and for
 * allowing null.
 */
package app.policy;

public final class ParseOptions {
   public static final ParseOptions STRICT = new ParseOptions(0, true, false);
   public static final ParseOptions LENIENT;
   public static final ParseOptions NO_DEFAULT;
   public static final ParseOptions ALWAYS;
   public static final ParseOptions[] VALUES;
   public final int value;
   public final boolean hasDefault;
   public final boolean allowNull;

   static {
      // This unnamed entry is the only one with allowNull set.
      ParseOptions nullable = new ParseOptions(1, true, true);
      // LENIENT is the only entry with hasDefault false.
      LENIENT = new ParseOptions(2, false, false);
      NO_DEFAULT = new ParseOptions(3, true, false);
      ALWAYS = new ParseOptions(4, true, false);
      // Listed in ascending value order 0 to 4.
      VALUES = new ParseOptions[]{STRICT, nullable, LENIENT, NO_DEFAULT, ALWAYS};
   }

   public ParseOptions(int value, boolean hasDefault, boolean allowNull) {
      this.value = value;
      this.hasDefault = hasDefault;
      this.allowNull = allowNull;
   }
}
