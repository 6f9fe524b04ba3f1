/*
 * Holds a bindable version label, built once when the view model is created by prefixing the
 * installed version name with "Version ".
 */
package com.eltalin.agent.universe.viewmodel.state;

import app.util.PackageHelper;

import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel;
import com.dorrafen.jetpackmvvm.callback.databind.StringObservableField;

public final class AboutUsViewModel extends BaseViewModel {

    public StringObservableField versionText = new StringObservableField(
            "Version " + PackageHelper.INSTANCE.getVersionName()
    );
}
