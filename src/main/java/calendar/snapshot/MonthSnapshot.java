/*
 * Immutable month and year pair with value equality, with no ordering or Calendar conversion of
 * its own.
 */
package calendar.snapshot;

public final class MonthSnapshot {

   public final int month;
   public final int year;

   public MonthSnapshot(int month, int year) {
      this.month = month;
      this.year = year;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (o instanceof MonthSnapshot) {
         MonthSnapshot other = (MonthSnapshot) o;
         return month == other.month && year == other.year;
      }
      return false;
   }

   @Override
   public int hashCode() {
      // Example: month 2 and year 2024 hash to 2 * 31 + 2024 = 2086.
      return month * 31 + year;
   }

   @Override
   public String toString() {
      return "MonthSnapshot(month=" + month + ", year=" + year + ")";
   }
}
