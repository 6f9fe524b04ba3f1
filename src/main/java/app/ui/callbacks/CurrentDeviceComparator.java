/*
 * Orders user devices so that those whose email matches the one stored in AppStore come first.
 */
package app.ui.callbacks;

import com.eltalin.agent.universe.data.model.bean.UserDeviceModel;

import java.util.Comparator;

import app.util.AppStore;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CurrentDeviceComparator<T>
implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        String email = ((UserDeviceModel) t).getEmail();
        // compareValues puts false before true. The negated match therefore places a matching
        // device ahead of a non-matching one, and two matches or two non-matches compare as 0.
        AppStore store = AppStore.INSTANCE;
        // Devices whose email matches the stored one sort first
        return ComparisonsKt.compareValues(!Intrinsics.areEqual(email, store.getUserEmail()), !Intrinsics.areEqual(((UserDeviceModel) t2).getEmail(), store.getUserEmail()));
    }
}
