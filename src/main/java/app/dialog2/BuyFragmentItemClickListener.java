package app.dialog2;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.eltalin.agent.universe.ui.fragment.BuyFragment;

import java.util.List;

import listener.ItemClickListener;

public final class BuyFragmentItemClickListener implements ItemClickListener {

  public final BuyFragment fragment;

  public BuyFragmentItemClickListener(BuyFragment buyFragment, int i) {
    this.fragment = buyFragment;
  }

  @Override
  public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
    BuyFragment buyFragment = this.fragment;
    // The position indexes the view model's items directly, so the adapter must show that same
    // list in the same order.
    buyFragment.getBuyViewModel().select(buyFragment.getBuyViewModel().items.get(i));
  }

  public void showPurchases(com.android.billingclient.api.f_2 result, List list) {
    BuyFragment buyFragment = this.fragment;
    // dismissLoading runs right away on the calling thread, not after the work posted to the UI
    // thread.
    buyFragment.getMActivity().runOnUiThread(new androidx.constraintlayout.motion.widget.a_2(list, buyFragment));
    buyFragment.dismissLoading();
  }
}
