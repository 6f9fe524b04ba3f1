/*
 * Lists installed apps for per-app proxying, with a multi-select check mark on each row. A row tap
 * goes to the onCheckedChange callback and then redraws that row. The row's mark is read from
 * selectedItems in convert.
 */
package com.eltalin.agent.universe.ui.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.agent.universe.R;
import com.eltalin.agent.universe.data.model.localbean.AppInfo;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class PerAppProxyAdapter extends SelectableAdapter<AppInfo, BaseViewHolder> {

    /** Told of the app whose row is tapped. */
    public Consumer<AppInfo> onCheckedChange;

    public PerAppProxyAdapter(List<AppInfo> appInfoModelList) {
        super(R.layout.item_per_app_proxy, appInfoModelList, ESelectMode.MULTI);
        // Taps on skuConstraintLayout arrive here as child clicks, together with the row position.
        addChildClickViewIds(R.id.skuConstraintLayout);
        setOnItemChildClickListener((adapter, view, position) -> {
            try {
                // Consumer.accept may throw any Throwable, so it is wrapped in a RuntimeException;
                // in that case the row is not redrawn.
                if (onCheckedChange != null) onCheckedChange.accept(getItem(position));
            } catch (Throwable e) {
                throw new RuntimeException(e);
            }
            // Redrawing runs convert again, so any change the callback made to selectedItems shows
            // up in the check mark.
            notifyItemChanged(position);
        });
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, AppInfo appInfoModel) {
        baseViewHolder.setText(R.id.titleTextView, appInfoModel.getAppName())
                .setText(R.id.introductionTextView,appInfoModel.getPackageName())
                .setImageDrawable(R.id.flagImageView, appInfoModel.getAppIcon())
                .setImageResource(R.id.clickImageView, selectedItems.contains(appInfoModel) ? R.mipmap.ic_select_green : R.mipmap.ic_select_empty);
    }
}
