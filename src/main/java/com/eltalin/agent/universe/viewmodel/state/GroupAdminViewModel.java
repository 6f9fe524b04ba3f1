/*
 * Derives four bindable ints from the single adminFlag, with groupName and groupNotice as plain
 * strings. Two of the ints are string resource ids for a title and subtitle, and two are
 * visibilities that are opposites of each other. Because each int lists adminFlag as its
 * dependency, setting the flag re-notifies all four, and bindings re-read get().
 */
package com.eltalin.agent.universe.viewmodel.state;

import android.view.View;

import androidx.databinding.ObservableInt;

import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel;
import com.dorrafen.jetpackmvvm.callback.databind.BooleanObservableField;
import com.dorrafen.jetpackmvvm.callback.databind.StringObservableField;
import com.eltalin.agent.universe.R;

public final class GroupAdminViewModel extends BaseViewModel {

    public BooleanObservableField adminFlag = new BooleanObservableField();
    public StringObservableField groupName = new StringObservableField();
    public StringObservableField groupNotice = new StringObservableField();

    /**
     * Yields an R.string id rather than text, so whatever binds it must resolve the id to a
     * string.
     */
    public ObservableInt titleResId = new ObservableInt(adminFlag) {
        @Override
        public int get() {
            return adminFlag.get() ? R.string.group_owner : R.string.group_joined;
        }
    };

    public ObservableInt subtitleResId = new ObservableInt(adminFlag) {
        @Override
        public int get() {
            return adminFlag.get() ? R.string.init_by_you : R.string.by_own;
        }
    };

    /**
     * Together with memberVisibility this splits on the same flag: true shows the admin view and
     * hides the member view, and false does the reverse.
     */
    public ObservableInt adminVisibility = new ObservableInt(adminFlag) {
        @Override
        public int get() {
            return adminFlag.get() ? View.VISIBLE : View.GONE;
        }
    };

    public ObservableInt memberVisibility = new ObservableInt(adminFlag) {
        @Override
        public int get() {
            return adminFlag.get() ? View.GONE : View.VISIBLE;
        }
    };
}
