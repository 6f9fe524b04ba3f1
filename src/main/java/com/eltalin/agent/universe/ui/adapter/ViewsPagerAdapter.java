/*
 * Pager adapter over a fixed list of ready-made views. Each page is the list's view at that
 * position; the subclass binds it, it is added to the ViewPager, and it is removed when the pager
 * drops the page.
 */
package com.eltalin.agent.universe.ui.adapter;

import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public abstract class ViewsPagerAdapter<T extends View> extends PagerAdapter {

    public ViewsPagerAdapter(List<T> views) {
        this.views = views;
    }

    abstract public void bindView(T view, final int position);

    public List<T> views;

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        // The view is rebound every time its page is created; it must not already have a parent,
        // or addView throws.
        final T view = views.get(position);
        bindView(view, position);
        ViewPager viewPager = (ViewPager) container;
        viewPager.addView(view);
        // The view itself serves as the page key, so isViewFromObject can compare by identity.
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
    
    @Override
    public void destroyItem(View container, int position, Object object) {
        ViewPager viewPager = (ViewPager) container;
        viewPager.removeView(views.get(position));
    }
}
