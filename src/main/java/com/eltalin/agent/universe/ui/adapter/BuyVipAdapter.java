/*
 * Lists billing SKUs as selectable purchase cards in single-select mode, showing each card's
 * title, price and description and giving the chosen card a different background.
 */
package com.eltalin.agent.universe.ui.adapter;

import com.android.billingclient.api.SkuDetails;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.eltalin.agent.universe.R;

import java.util.List;

public final class BuyVipAdapter extends SelectableAdapter<SkuDetails, BaseViewHolder> {

    public BuyVipAdapter(List<SkuDetails> skuDetailsList) {
        super(R.layout.item_buy_vip, skuDetailsList, ESelectMode.SINGLE);
        // Taps on the card arrive as child clicks; whoever listens for them decides the selection.
        addChildClickViewIds(R.id.skuConstraintLayout);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, SkuDetails skuDetails) {

        // The selected look comes from selectedItems, compared with equals; adTextView is hidden
        // on every card.
        BaseViewHolder viewHolder = baseViewHolder
                .setBackgroundResource(R.id.skuConstraintLayout, selectedItems.contains(skuDetails) ? R.drawable.shape_rect_round_corner_lemon_selected : R.drawable.shape_rect_round_corner_lemon)
                .setGone(R.id.adTextView, true);

        String title = skuDetails.getTitle();
        // The title must have at least two characters, or substring throws
        // StringIndexOutOfBoundsException.
        String subscriptionType = title.substring(0, 2);

        viewHolder
                .setText(R.id.titleTextView, subscriptionType)
                .setText(R.id.titleTextView, skuDetails.getTitle())
                .setText(R.id.priceTextView, skuDetails.getPrice())
                .setText(R.id.introductionTextView, skuDetails.getDescription());

    }
}
