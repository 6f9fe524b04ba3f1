/*
 * Builds a DateSnapshot from a Calendar's month, day of month and year, which mirrors
 * DateSnapshot.toCalendar but drops the time of day.
 */
package calendar.snapshot;

import androidx.annotation.CheckResult;

import java.util.Calendar;

public final class DateSnapshotKt {

   @CheckResult
   public static final DateSnapshot toDateSnapshot(Calendar snapshot) {
      // 2 = Calendar.MONTH, 5 = Calendar.DAY_OF_MONTH, 1 = Calendar.YEAR
      int month = snapshot.get(2);
      int dayOfMonth = snapshot.get(5);
      int year = snapshot.get(1);
      return new DateSnapshot(month, dayOfMonth, year);
   }
}
