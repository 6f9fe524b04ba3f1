/*
 * Holds three bindable strings for an issue title, a description and contact info, which a layout
 * or caller reads and writes; nothing is checked or derived here.
 */
package com.eltalin.agent.universe.viewmodel.state;

import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel;
import com.dorrafen.jetpackmvvm.callback.databind.StringObservableField;

public final class PostIssueViewModel extends BaseViewModel {

    public StringObservableField issueTitle = new StringObservableField();
    public StringObservableField issueDescription = new StringObservableField();
    public StringObservableField contactInfo = new StringObservableField();
}
