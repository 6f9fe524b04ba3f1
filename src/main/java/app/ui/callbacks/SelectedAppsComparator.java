/*
 * Orders apps so that those in the adapter's current selection come before the rest. Apps within
 * the same group compare as equal.
 */
package app.ui.callbacks;

import com.eltalin.agent.universe.data.model.localbean.AppInfo;
import com.eltalin.agent.universe.ui.fragment.member.PerAppProxyFragment;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class SelectedAppsComparator implements Comparator {
    public final PerAppProxyFragment fragment;

    @Override
    public final int compare(Object o, Object o1) {
        AppInfo appInfo = (AppInfo) o;
        AppInfo appInfo2 = (AppInfo) o1;
        // A null argument fails here with a message naming p1 or p2.
        Intrinsics.checkNotNullParameter(appInfo, "p1");
        Intrinsics.checkNotNullParameter(appInfo2, "p2");
        // Example: selected A against unselected B gives -1, the reverse gives 1, and two selected
        // or two unselected apps give 0. Membership is read from the adapter on each call.
        PerAppProxyFragment fragment = this.fragment;
        // Selected apps sort before unselected ones
        return fragment.getMAdapter().selectedItems.contains(appInfo) == this.fragment.getMAdapter().selectedItems.contains(appInfo2) ? 0 : this.fragment.getMAdapter().selectedItems.contains(appInfo) ? -1 : 1;
    }

    public SelectedAppsComparator(PerAppProxyFragment fragment) {
        this.fragment = fragment;
    }
}
