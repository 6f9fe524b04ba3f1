/*
 * Serves a per-app proxy screen in two roles. As an Rx consumer it hides the loading view and puts
 * a received app list into the adapter. As an item click listener it updates the adapter's
 * selection set and redraws the list.
 */
package app.ui.callbacks;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltalin.agent.universe.ui.adapter.PerAppProxyAdapter;
import com.eltalin.agent.universe.ui.fragment.member.PerAppProxyFragment;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import io.reactivex.rxjava3.functions.Consumer;

public final class PerAppProxyListener implements Consumer, OnItemClickListener {
    public final PerAppProxyFragment fragment;

    @Override
    public final void accept(Object object) {
        PerAppProxyFragment fragment = this.fragment;
        List list = (List) object;
        fragment.dismissLoading();
        fragment.getMAdapter().setList(list);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        PerAppProxyFragment fragment = this.fragment;
        PerAppProxyAdapter adapter = fragment.getMAdapter();
        Object item = fragment.getMAdapter().getData().get(position);
        // Toggle the clicked app; the first mode keeps a single selection
        if (!adapter.selectedItems.contains(item)) {
            // Ordinal 0 replaces the selection with this item, ordinal 1 adds it, and any other
            // ordinal leaves the selection unchanged. Example: in mode 0 with A selected, clicking
            // B leaves only B selected.
            int ordinal = adapter.selectMode.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    if (adapter.selectedItems.contains(item)) {
                        adapter.selectedItems.remove(item);
                    } else {
                        ((List) adapter.selectedItems).add(item);
                    }
                }
            } else {
                adapter.selectedItems.clear();
                ((List) adapter.selectedItems).add(item);
            }
        } else {
            // Clicking an item that is already selected removes it, in every mode.
            adapter.selectedItems.remove(item);
        }
        // The whole list is redrawn because one click can change several rows, since mode 0 clears
        // the others.
        adapter.notifyDataSetChanged();
    }

    public PerAppProxyListener(PerAppProxyFragment fragment, int i) {
        this.fragment = fragment;
    }
}
