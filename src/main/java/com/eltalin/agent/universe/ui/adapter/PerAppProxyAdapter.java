package com.eltalin.agent.universe.ui.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.agent.universe.R;
import com.eltalin.agent.universe.data.model.localbean.AppInfo;

import java.util.List;

/**
 * Lists apps for per-app proxying; several can be selected at once.
 */
public final class PerAppProxyAdapter extends SelectableAdapter<AppInfo, BaseViewHolder> {

    public PerAppProxyAdapter(List<AppInfo> appInfoModelList) {
        super(R.layout.item_per_app_proxy, appInfoModelList, ESelectMode.MULTI);
        b(R.id.skuConstraintLayout);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, AppInfo appInfoModel) {
        // The click icon shows green when the app is selected and empty otherwise.
        baseViewHolder.setText(R.id.titleTextView, appInfoModel.getAppName())
                .setText(R.id.introductionTextView,appInfoModel.getPackageName())
                .setImageDrawable(R.id.flagImageView, appInfoModel.getAppIcon())
                .setImageResource(R.id.clickImageView, selectedItems.contains(appInfoModel) ? R.mipmap.ic_select_green : R.mipmap.ic_select_empty);
    }
}
