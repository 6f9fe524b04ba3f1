/*
 * Immutable month, day and year value that converts to a Calendar in the default locale and orders
 * dates by year, then month, then day. Month uses Calendar's own numbering, since toCalendar
 * writes it straight into Calendar.MONTH.
 */
package calendar.snapshot;

import androidx.annotation.CheckResult;

import java.util.Calendar;
import java.util.Locale;

public final class DateSnapshot {

   public final int month;
   public final int day;
   public final int year;

   @CheckResult
   public final Calendar toCalendar() {
      int month = this.month;
      int day = this.day;
      int year = this.year;
      // getInstance starts from the current moment, and only year, month and day are overwritten
      // below, so the hour, minute and second come from the time of the call.
      Calendar c = Calendar.getInstance(Locale.getDefault());
      // 1 = Calendar.YEAR, 2 = Calendar.MONTH, 5 = Calendar.DAY_OF_MONTH
      c.set(1, year);
      c.set(2, month);
      c.set(5, day);
      return c;
   }

   public DateSnapshot(int month, int day, int year) {
      this.month = month;
      this.day = day;
      this.year = year;
   }

   /**
    * Returns only -1, 0 or 1. Example: (5, 10, 2023) against (6, 1, 2023) has the same year and a
    * smaller month, so the result is -1.
    */
   public final int compareTo(DateSnapshot other) {
      if (month == other.month && year == other.year && day == other.day) {
         return 0;
      }
      if (year < other.year) {
         return -1;
      }
      if (year == other.year && month < other.month) {
         return -1;
      }
      // Every case not proven earlier above falls through to 1.
      return (year == other.year && month == other.month && day < other.day)
              ? -1
              : 1;
   }

   @Override
   public boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (o instanceof DateSnapshot) {
         DateSnapshot other = (DateSnapshot) o;
         return month == other.month && day == other.day && year == other.year;
      }
      return false;
   }

   @Override
   public int hashCode() {
      return (month * 31 + day) * 31 + year;
   }

   @Override
   public String toString() {
      return "DateSnapshot(month=" + month + ", day=" + day + ", year=" + year + ")";
   }
}
