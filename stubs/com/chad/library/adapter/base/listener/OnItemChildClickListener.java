/*
 * Stand-in for BaseRecyclerViewAdapterHelper 3.0.x's OnItemChildClickListener (the library is not
 * served here): told when a view registered with addChildClickViewIds is tapped inside a row.
 */
package com.chad.library.adapter.base.listener;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface OnItemChildClickListener {

    void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position);
}
