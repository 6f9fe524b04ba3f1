/*
 * Binding base for the statistics screen, holding an avatar CircleImageView, four TextViews and
 * two bindable slots: a StatisticsViewModel and a StatisticsFragment.ClickProxy. The view fields
 * are fixed in the constructor once the ViewDataBinding base is initialised. The slots are filled
 * by a subclass's abstract setters, and the getters return the public fields as stored, or null
 * before anything is stored.
 */
package com.eltalin.agent.universe.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.eltalin.agent.universe.app.weight.CircleImageView;
import com.eltalin.agent.universe.ui.fragment.StatisticsFragment;
import com.eltalin.agent.universe.viewmodel.state.StatisticsViewModel;

public abstract class FragmentStatisticsBinding extends ViewDataBinding {

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @Bindable
  public StatisticsViewModel mViewModel;

  @Bindable
  public StatisticsFragment.ClickProxy mClickHandler;

  /**
   * Arguments are positional: after the three base arguments, firstText and secondText come first,
   * avatar fifth, thirdText seventh and fourthText ninth. Callers must keep this order even though
   * the fields are declared in a different one.
   */
  public FragmentStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, ImageView serviceInfo, ImageView shareLink,
      CircleImageView avatar, TextView firstLabel, TextView thirdText, TextView secondLabel,
      TextView fourthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.avatar = avatar;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  public abstract void setViewModel(@Nullable StatisticsViewModel viewModel);

  public abstract void setClickHandler(@Nullable StatisticsFragment.ClickProxy clickHandler);

  @Nullable
  public StatisticsViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public StatisticsFragment.ClickProxy getClickHandler() {
    return mClickHandler;
  }
}
