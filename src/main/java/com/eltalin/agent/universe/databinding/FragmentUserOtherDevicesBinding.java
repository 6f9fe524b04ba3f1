/*
 * Abstract base of the data binding for the other-devices layout. It holds the add button, device
 * list and empty-state layout views, plus two bindable variables: a UserOtherDevicesViewModel and
 * an OtherDevicesPageOpener click handler. Subclasses implement the two setters, while the getters
 * return the stored fields.
 */
package com.eltalin.agent.universe.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltalin.agent.universe.ui.fragment.member.UserOtherDevicesFragment;
import com.eltalin.agent.universe.viewmodel.state.UserOtherDevicesViewModel;

public abstract class FragmentUserOtherDevicesBinding extends ViewDataBinding {
    @NonNull
    public final Button addDeviceButton;
    @NonNull
    public final RecyclerView deviceList;
    @NonNull
    public final RelativeLayout emptyLayout;
    @Bindable
    public UserOtherDevicesViewModel mViewModel;
    @Bindable
    public UserOtherDevicesFragment.OtherDevicesPageOpener mClickHandler;

    public FragmentUserOtherDevicesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button addDeviceButton
        , RecyclerView deviceList
        , TextView textView4
        , RelativeLayout emptyLayout
    ) {
        // _localFieldCount tells ViewDataBinding how many observable listener slots to allocate.
        super(_bindingComponent, _root, _localFieldCount);
        this.addDeviceButton = addDeviceButton;
        this.deviceList = deviceList;
        this.emptyLayout = emptyLayout;
    }
    /**
     * The implementation stores the value, marks its dirty bit and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable UserOtherDevicesViewModel viewModel);
    public abstract void setClickHandler(@Nullable UserOtherDevicesFragment.OtherDevicesPageOpener ClickHandler);

  @Nullable
  public UserOtherDevicesViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public UserOtherDevicesFragment.OtherDevicesPageOpener getClickHandler() {
    return mClickHandler;
  }
}
