/*
 * Lists a user's devices and labels the row whose email matches the stored user email as this
 * device, hiding currentTextView on that row. Each row shows the username, or the empty string
 * resource, along with the OS version.
 */
package com.eltalin.agent.universe.ui.adapter;

import app.util.AppStore;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.agent.universe.R;
import com.eltalin.agent.universe.data.model.bean.UserDeviceModel;

import java.util.List;
import java.util.Objects;

public final class UserOtherDevicesAdapter extends BaseQuickAdapter<UserDeviceModel, BaseViewHolder> {

    public UserOtherDevicesAdapter(List<UserDeviceModel> deviceModelList) {
        super(R.layout.item_user_devices, deviceModelList);
        // Taps on currentTextView are reported as child clicks; it is hidden on the matching
        // device's row.
        addChildClickViewIds(R.id.currentTextView);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, UserDeviceModel otherDeviceModel) {

        String username = otherDeviceModel.getUsername();
        String displayName = username == null || username.length() == 0 ? getContext().getString(R.string.empty): username;
        String email = otherDeviceModel.getEmail();
        // Objects.equals handles nulls, so a device with no email matches when the stored email is
        // also null. Example: an empty username with equal emails gives the empty resource, a
        // space, then the this_device resource.
        String title = Objects.equals(email, AppStore.INSTANCE.getUserEmail()) ? displayName+" "+getContext().getString(R.string.this_device) : displayName;

        String osText = getContext().getString(R.string.empty);
        String osVersion = otherDeviceModel.getOsVersion();
        // A null or empty OS version keeps the empty string resource.
        if (!(osVersion == null || osVersion.length() == 0)) osText = osVersion;

        baseViewHolder.setText(R.id.titleTextView, title)
                .setText(R.id.introductionTextView, osText)
                .setGone(R.id.currentTextView, Objects.equals(otherDeviceModel.getEmail(), AppStore.INSTANCE.getUserEmail()));
    }

}
