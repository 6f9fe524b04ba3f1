package com.eltalin.agent.universe.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of item_buy_vip, which binds no views or variables of its own. */
public abstract class ItemBuyVipBinding extends ViewDataBinding {

    public ItemBuyVipBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
