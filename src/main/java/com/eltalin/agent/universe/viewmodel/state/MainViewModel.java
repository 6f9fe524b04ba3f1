/*
 * Declares a view model type that adds nothing to what BaseViewModel provides.
 */
package com.eltalin.agent.universe.viewmodel.state;

import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel;

public final class MainViewModel extends BaseViewModel {

}
