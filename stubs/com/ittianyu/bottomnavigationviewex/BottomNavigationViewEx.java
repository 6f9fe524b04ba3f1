/*
 * Stand-in for BottomNavigationViewEx 2.0.4 (the library is not served here): material's
 * BottomNavigationView with the extra styling and selection calls that the app makes.
 */
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

import java.util.ArrayList;
import java.util.List;

public class BottomNavigationViewEx extends BottomNavigationView {

    private boolean animationEnabled = true;
    private float smallTextSizePx = -1;
    private float largeTextSizePx = -1;

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** With the animation off, the selected label keeps the unselected label's size. */
    public BottomNavigationViewEx enableAnimation(boolean enable) {
        animationEnabled = enable;
        applyTextSizes();
        return this;
    }

    /** Shifting mode shows only the selected item's label; off, every label is shown. */
    public BottomNavigationViewEx enableShiftingMode(boolean enable) {
        setLabelVisibilityMode(enable ? NavigationBarView.LABEL_VISIBILITY_SELECTED
                : NavigationBarView.LABEL_VISIBILITY_LABELED);
        return this;
    }

    /** Item shifting mode moves the items sideways when the selection changes. */
    public BottomNavigationViewEx enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
        return this;
    }

    /** Text size in sp of the selected item's label. */
    public BottomNavigationViewEx setLargeTextSize(float sp) {
        largeTextSizePx = toPx(sp);
        applyTextSizes();
        return this;
    }

    /** Text size in sp of the labels of the unselected items. */
    public BottomNavigationViewEx setSmallTextSize(float sp) {
        smallTextSizePx = toPx(sp);
        applyTextSizes();
        return this;
    }

    /** Selects the menu item at index, as a tap on it would (the selection listener is told). */
    public BottomNavigationViewEx setCurrentItem(int index) {
        setSelectedItemId(getMenu().getItem(index).getItemId());
        return this;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The menu view builds new item views whenever the menu changes, so the sizes are set again.
        applyTextSizes();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private float toPx(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    /** Each item view holds its small label and then its large label, in that order. */
    private void applyTextSizes() {
        if (getChildCount() == 0 || !(getChildAt(0) instanceof ViewGroup)) return;
        ViewGroup menuView = (ViewGroup) getChildAt(0);
        for (int i = 0; i < menuView.getChildCount(); i++) {
            List<TextView> labels = new ArrayList<>();
            collectTextViews(menuView.getChildAt(i), labels);
            if (labels.size() < 2) continue;
            TextView small = labels.get(0);
            TextView large = labels.get(1);
            if (smallTextSizePx > 0) setSize(small, smallTextSizePx);
            if (!animationEnabled) {
                setSize(large, small.getTextSize());
            } else if (largeTextSizePx > 0) {
                setSize(large, largeTextSizePx);
            }
        }
    }

    private static void setSize(TextView view, float px) {
        if (view.getTextSize() != px) view.setTextSize(TypedValue.COMPLEX_UNIT_PX, px);
    }

    private static void collectTextViews(View view, List<TextView> out) {
        if (view instanceof TextView) {
            out.add((TextView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTextViews(group.getChildAt(i), out);
        }
    }
}
