/*
 * Connects ShopTypeManagerActivity's two LinearLayout fields to their views in the layout and
 * sends clicks on either one to onViewClicked, which tells them apart by view id. The
 * single-argument constructor searches the window's decor view. unbind undoes the field
 * assignments and click listeners.
 */
package com.alvolix.businessman.activity.oldactivity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;

public class ShopTypeManagerActivity_ViewBinding implements Unbinder {
    private ShopTypeManagerActivity target;
    private View shopTypeManagerLlView;
    private View shopAddShopLlView;

    public ShopTypeManagerActivity_ViewBinding(ShopTypeManagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShopTypeManagerActivity_ViewBinding(final ShopTypeManagerActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.shop_type_manager_ll, "field 'shopTypeManagerLl' and method 'onViewClicked'");
        target.shopTypeManagerLl = Utils.castView(view, R.id.shop_type_manager_ll, "field 'shopTypeManagerLl'", LinearLayout.class);
        // The view is kept so that unbind can remove its listener later.
        shopTypeManagerLlView = view;
        // ButterKnife's debouncing listener ignores rapid repeated taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.shop_add_shop_ll, "field 'shopAddShopLl' and method 'onViewClicked'");
        target.shopAddShopLl = Utils.castView(view, R.id.shop_add_shop_ll, "field 'shopAddShopLl'", LinearLayout.class);
        shopAddShopLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ShopTypeManagerActivity target = this.target;
        // Clearing target first makes a second unbind call throw instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.shopTypeManagerLl = null;
        target.shopAddShopLl = null;

        // Removing the listeners drops their references to the activity, which the anonymous
        // listeners capture.
        shopTypeManagerLlView.setOnClickListener(null);
        shopTypeManagerLlView = null;
        shopAddShopLlView.setOnClickListener(null);
        shopAddShopLlView = null;
    }
}
