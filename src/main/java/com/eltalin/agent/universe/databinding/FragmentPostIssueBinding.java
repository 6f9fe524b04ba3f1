/*
 * Binding base for the post-issue screen, holding a single bindable PostIssueViewModel slot and no
 * view references. A subclass implements setViewModel. getViewModel reads the protected field
 * directly, so it returns null before anything is stored.
 */
package com.eltalin.agent.universe.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.eltalin.agent.universe.viewmodel.state.PostIssueViewModel;

public abstract class FragmentPostIssueBinding extends ViewDataBinding {

  @Bindable
  protected PostIssueViewModel mViewModel;

  public FragmentPostIssueBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable PostIssueViewModel viewModel);

  @Nullable
  public PostIssueViewModel getViewModel() {
    return mViewModel;
  }
}
