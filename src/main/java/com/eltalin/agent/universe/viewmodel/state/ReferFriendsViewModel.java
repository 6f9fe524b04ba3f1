/*
 * Holds bindable referral figures: a friend count, two reward amounts stored as doubles, and a
 * refer URL. Nothing is derived here; values are set from outside, and bindings re-read each field
 * when it notifies a change.
 */
package com.eltalin.agent.universe.viewmodel.state;

import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel;
import com.dorrafen.jetpackmvvm.callback.databind.DoubleObservableField;
import com.dorrafen.jetpackmvvm.callback.databind.IntObservableField;
import com.dorrafen.jetpackmvvm.callback.databind.StringObservableField;

public final class ReferFriendsViewModel extends BaseViewModel {

    public IntObservableField friendCount = new IntObservableField();
    public DoubleObservableField totalReward = new DoubleObservableField();
    public DoubleObservableField pendingReward = new DoubleObservableField();
    public StringObservableField referUrl = new StringObservableField();
}
