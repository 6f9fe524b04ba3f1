/*
 * Base list adapter that keeps a list of selected items for subclasses to read when binding rows.
 * selectItem changes that list according to the single or multi mode, then redraws every row.
 */
package com.eltalin.agent.universe.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectableAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    public enum ESelectMode {
        SINGLE, MULTI
    }

    /**
     * Membership is tested with equals; subclasses read this list in convert to style each row.
     */
    public List<T> selectedItems = new ArrayList<>();
    public ESelectMode selectMode;

    public SelectableAdapter(final int layoutResId, final List<T> data, ESelectMode eSelectMode) {
        super(layoutResId, data);
        selectMode = eSelectMode;
    }


    /**
     * Example in MULTI: from [A], selecting A keeps [A], selecting B gives [A, B], and selecting A
     * again gives [B]. In SINGLE, selecting B from [A] gives [B].
     */
    public void selectItem(T item) {

        switch (selectMode) {
            case SINGLE:
                selectedItems.clear();
                selectedItems.add(item);
                break;
            case MULTI:
                // At least one item always stays selected
                if (selectedItems.contains(item)) {
                    if (selectedItems.size() > 1) {
                        selectedItems.remove(item);
                    }
                } else {
                    selectedItems.add(item);
                }
                break;
        }

        // Every row is rebound because one change can touch several rows, such as the old and new
        // choice in SINGLE.
        notifyDataSetChanged();
    }


}
