/*
 * Ranked levels, each with an inclusive flag; isAtLeast compares two levels by rank and uses the
 * flag to settle ties and higher ranks.
 */
package app.policy;

public final class Level {
   public static final Level NONE = new Level(0, false);
   public static final Level MID;
   public static final Level ALL_INFO;
   public static final Level HIGH;
   public static final Level MAX;
   public static final Level[] VALUES;
   public final int rank;
   public final boolean inclusive;

   static {
      Level rank1 = new Level(1, true);
      MID = new Level(2, false);
      Level rank3 = new Level(3, true);
      ALL_INFO = new Level(4, false);
      Level rank5 = new Level(5, true);
      HIGH = new Level(6, false);
      Level rank7 = new Level(7, true);
      Level rank8 = new Level(8, false);
      MAX = new Level(9, true);
      // Twelve entries in rank order 0 to 10, with rank 10 present twice, once non-inclusive and
      // once inclusive.
      VALUES = new Level[]{NONE, rank1, MID, rank3, ALL_INFO, rank5, HIGH, rank7, rank8, MAX, new Level(10, false), new Level(10, true)};
   }

   public Level(int rank, boolean inclusive) {
      this.rank = rank;
      this.inclusive = inclusive;
   }

   /**
    * A lower rank always gives true. Otherwise, a non-inclusive level or MAX gives true only on an
    * equal rank, and any other inclusive level gives false. Examples: MID (2) against HIGH (6) is
    * true, HIGH against MID is false, and MAX against MAX is true.
    */
   public final boolean isAtLeast(Level other) {
      int otherRank = other.rank;
      boolean result = false;
      if (this.rank < otherRank) {
         result = true;
      } else if (!this.inclusive || MAX == this) {
         result = this.rank == otherRank;
      }

      return result;
   }
}
