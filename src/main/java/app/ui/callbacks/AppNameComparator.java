/*
 * Orders app entries by display name, ignoring case.
 */
package app.ui.callbacks;

import com.eltalin.agent.universe.data.model.localbean.AppInfo;

import java.util.Comparator;

public final class AppNameComparator<T>
implements Comparator<T> {
    public AppNameComparator(Comparator comparator) {
    }

    @Override
    public final int compare(T t, T t2) {
        // Both arguments are cast to AppInfo, so any other element type throws ClassCastException.
        return String.CASE_INSENSITIVE_ORDER.compare(((AppInfo) t).getAppName(), ((AppInfo) t2).getAppName());
    }
}
