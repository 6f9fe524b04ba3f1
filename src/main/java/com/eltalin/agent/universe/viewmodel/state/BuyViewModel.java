/*
 * Bindable purchase-flow fields that a layout or caller reads and writes, plus one derived
 * visibility that follows buyState.
 */
package com.eltalin.agent.universe.viewmodel.state;

import android.view.View;

import androidx.databinding.ObservableInt;

import com.dorrafen.jetpackmvvm.base.viewmodel.BaseViewModel;
import com.dorrafen.jetpackmvvm.callback.databind.IntObservableField;
import com.dorrafen.jetpackmvvm.callback.databind.StringObservableField;

import kotlin.jvm.internal.Intrinsics;

public final class BuyViewModel extends BaseViewModel {

    public StringObservableField paymentStatus = new StringObservableField();
    public StringObservableField orderId = new StringObservableField();
    public StringObservableField priceText = new StringObservableField();
    public IntObservableField buyState = new IntObservableField();
    public IntObservableField userType = new IntObservableField();
    public StringObservableField rdc = new StringObservableField();
    public StringObservableField monthlyTrialPrice = new StringObservableField();
    public StringObservableField yearlyTrialPrice = new StringObservableField();
    // Visibility of the price and feature texts
    public ObservableInt freeExpireTime = new ObservableInt();

    /**
     * Assigned in the instance initializer below. Java runs field initializers and initializer
     * blocks in text order, so buyState is already constructed when it is passed as the
     * dependency.
     */
    public ObservableInt buyStateVisibility;

    {
        // Created but never kept
        new ObservableInt(paymentStatus) {
            @Override
            public int get() {
                // Only the exact string "1" gives VISIBLE. Kotlin's areEqual accepts null, so an
                // unset status gives GONE rather than throwing.
                return Intrinsics.areEqual(paymentStatus.get(), "1") ? View.VISIBLE : View.GONE;
            }
        };
        // Lists buyState as its dependency, so a change to buyState re-notifies bindings, which
        // then call get() again.
        buyStateVisibility = new ObservableInt(buyState) {
            @Override
            public int get() {
                // Any state other than 3 shows the view and 3 hides it. For example, 0 gives
                // VISIBLE.
                return buyState.get().intValue() != 3 ? View.VISIBLE : View.GONE;
            }
        };
    }
}
