/*
 * View holder that adds a chainable click-listener setter to BaseViewHolder.
 */
package com.eltalin.agent.universe.ui.adapter;

import android.view.View;

import androidx.annotation.Keep;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

@Keep
public final class RecycleViewHolder extends BaseViewHolder {

    public RecycleViewHolder(View view) {
        super(view);
    }

    public final RecycleViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View v = getView(viewId);
        v.setOnClickListener(listener);
        return this;
    }

}
