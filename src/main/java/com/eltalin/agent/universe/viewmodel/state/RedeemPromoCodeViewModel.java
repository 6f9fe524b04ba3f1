/*
 * Holds one bindable promo code string, with no checking or derived state in this class.
 */
package com.eltalin.agent.universe.viewmodel.state;

import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel;
import com.dorrafen.jetpackmvvm.callback.databind.StringObservableField;

public final class RedeemPromoCodeViewModel extends BaseViewModel {
    public StringObservableField promoCode = new StringObservableField();

}
