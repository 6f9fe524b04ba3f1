/*
 * Declares a view model with no public fields or methods beyond those inherited from
 * BaseViewModel.
 */
package com.eltalin.agent.universe.viewmodel.state;

import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel;
import com.dorrafen.jetpackmvvm.callback.databind.StringObservableField;

public final class PasswordResetRequestedViewModel extends BaseViewModel {

    {
        // Created but never kept
        new StringObservableField();
    }
}
