/*
 * Connects one BuyFragment to two callbacks. A tap on a list row selects that row's item in the
 * fragment's adapter. A product-details response from the billing client replaces the adapter's
 * whole list and hides the fragment's loading indicator. Both paths reach the adapter through
 * getMAdapter on the same held fragment.
 */
package app.dialog2;

import android.view.View;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.eltalin.agent.universe.ui.fragment.BuyFragment;

import java.util.List;

public final class BuyFragmentItemClickListener implements OnItemClickListener, SkuDetailsResponseListener {

  public final BuyFragment fragment;

  public BuyFragmentItemClickListener(BuyFragment buyFragment, int i) {
    this.fragment = buyFragment;
  }

  @Override
  public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
    BuyFragment buyFragment = this.fragment;
    // The position indexes the adapter's items directly.
    buyFragment.getMAdapter().selectItem(buyFragment.getMAdapter().getData().get(i));
  }

  @Override
  public void onSkuDetailsResponse(@NonNull BillingResult result, List<SkuDetails> list) {
    showPurchases(result, list);
  }

  public void showPurchases(BillingResult result, List<SkuDetails> list) {
    BuyFragment buyFragment = this.fragment;
    // setList is posted to the activity's UI thread, while dismissLoading on the next line runs
    // straight away, so the indicator can disappear before the new list is shown.
    buyFragment.getMActivity().runOnUiThread(() -> buyFragment.getMAdapter().setList(list));
    buyFragment.dismissLoading();
  }
}
