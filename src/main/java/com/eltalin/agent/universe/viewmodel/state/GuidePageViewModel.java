/*
 * Holds bindable guide texts and two status strings, and derives skipButtonVisibility from
 * isGuideFinished. Derived values are recomputed in get() and are re-read whenever their
 * dependency field notifies a change.
 */
package com.eltalin.agent.universe.viewmodel.state;

import android.view.View;

import androidx.databinding.ObservableInt;

import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel;
import com.dorrafen.jetpackmvvm.callback.databind.BooleanObservableField;
import com.dorrafen.jetpackmvvm.callback.databind.StringObservableField;

import kotlin.jvm.internal.Intrinsics;

public final class GuidePageViewModel extends BaseViewModel {

    public StringObservableField firstStatus = new StringObservableField();
    public StringObservableField secondStatus = new StringObservableField();

    public StringObservableField titleText = new StringObservableField();
    public StringObservableField descriptionText = new StringObservableField();
    public StringObservableField buttonText = new StringObservableField();

    public BooleanObservableField isGuideFinished = new BooleanObservableField();

    /**
     * True hides the skip control and false shows it. Because isGuideFinished is the only
     * dependency, nothing else re-triggers this value.
     */
    public ObservableInt skipButtonVisibility = new ObservableInt(isGuideFinished) {
        @Override
        public int get() {
            return isGuideFinished.get() ? View.GONE : View.VISIBLE;
        }
    };

    {
        // Created but never kept
        new ObservableInt(firstStatus) {
            @Override
            public int get() {
                // VISIBLE only for the exact string "1"; null or any other text gives GONE, since
                // areEqual tolerates null.
                return Intrinsics.areEqual(firstStatus.get(), "1") ? View.VISIBLE : View.GONE;
            }
        };

        new ObservableInt(secondStatus) {
            @Override
            public int get() {
                return Intrinsics.areEqual(secondStatus.get(), "1") ? View.VISIBLE : View.GONE;
            }
        };
    }
}
