/*
 * Holds two bindable strings, email and password, for a layout or caller to read and write;
 * nothing is validated or derived here.
 */
package com.eltalin.agent.universe.viewmodel.state;

import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel;
import com.dorrafen.jetpackmvvm.callback.databind.StringObservableField;

public final class CreateAccountViewModel extends BaseViewModel {
    public StringObservableField email = new StringObservableField();
    public StringObservableField password = new StringObservableField();
}
