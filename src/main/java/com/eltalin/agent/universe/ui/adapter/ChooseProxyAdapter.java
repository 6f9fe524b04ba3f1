/*
 * Binds location rows for a proxy chooser: a title built from category and location names, an
 * optional info line, crown and trial markers, and a flag image loaded with Glide. Chinese names
 * are used only when the device locale's country is CN and a Chinese category name exists;
 * otherwise the default names are used.
 */
package com.eltalin.agent.universe.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.agent.universe.R;
import com.eltalin.agent.universe.app.ext.AppExtKt;
import com.eltalin.agent.universe.data.model.bean.LocationModel;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class ChooseProxyAdapter extends BaseQuickAdapter<LocationModel, BaseViewHolder> {

    public ChooseProxyAdapter(List<LocationModel> dataList) {
        super(R.layout.item_choose_proxy, dataList);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, LocationModel locationModel) {

        // Only the country is checked, so a Chinese language setting with another country still
        // gets the default names.
        boolean isChinese = Objects.equals(Locale.getDefault().getCountry(), "CN");

        BaseViewHolder viewHolder;
        // A null or empty Chinese category falls back to the default names even on a CN locale,
        // whatever the Chinese location name holds.
        if (isChinese && !(locationModel.getCategoryNameCn() == null || locationModel.getCategoryNameCn().length() == 0)) {
            boolean categoryOnly;
            if (locationModel.getLocationNameCn() == null || locationModel.getLocationNameCn().length() == 0) {
                categoryOnly = true;
            } else {
                categoryOnly = false;
            }
            // Example: category "Asia" with location "Tokyo" gives "Asia-Tokyo", and an empty
            // location gives just "Asia". The info line is hidden when l_info_location is null or
            // empty.
            viewHolder = baseViewHolder
                    .setText(R.id.titleTextView, categoryOnly ? locationModel.getCategoryNameCn() : locationModel.getCategoryNameCn()+"-"+locationModel.getLocationNameCn())
                    .setText(R.id.speedText, locationModel.getL_info_location())
                    .setGone(R.id.speedText, locationModel.getL_info_location() == null || locationModel.getL_info_location().length() == 0);
        } else {
            boolean categoryOnly;
            if (locationModel.getLocationName() == null || locationModel.getLocationName().length() == 0) {
                categoryOnly = true;
            } else {
                categoryOnly = false;
            }
            // Same rule with the default names: the location is appended after a hyphen only when
            // it is present.
            viewHolder = baseViewHolder
                    .setText(R.id.titleTextView, categoryOnly ? locationModel.getCategoryName() : locationModel.getCategoryName()+"-"+locationModel.getLocationName())
                    .setText(R.id.speedText, locationModel.getL_info_location())
                    .setGone(R.id.speedText, locationModel.getL_info_location() == null || locationModel.getL_info_location().length() == 0);
        }

        // The crown is only shown on positions 1 and 2
        boolean hideCrown = baseViewHolder.getLayoutPosition() == 0 || baseViewHolder.getLayoutPosition() > 2;
        // The trial label is hidden when getTrial() is true and shown otherwise.
        viewHolder.setGone(R.id.crownImageView, hideCrown)
                .setGone(R.id.trialTextView, locationModel.getTrial());

        // The flag address comes from AppExtKt.getCountryFlag and is loaded by Glide into
        // flagImageView on every bind, so a recycled row picks up its new flag.
        Uri uriFlag = AppExtKt.getCountryFlag(this, locationModel.getFlag());
        View view = baseViewHolder.getView(R.id.flagImageView);


        Context ctx = getContext();
        RequestBuilder<Drawable> glide = Glide.with(ctx)
                .load(uriFlag);

        glide.into((ImageView) view);

    }

}
