/*
 * Wires ShopMainTwoActivity's views with ButterKnife. It finds each required view by id in the
 * given root, stores it in the activity's package-private field, and sends clicks on the add row
 * and the save text to onViewClicked through debouncing listeners. unbind clears the fields and
 * listeners, and may run only once.
 */
package com.alvolix.businessman.activity.oldactivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;

public class ShopMainTwoActivity_ViewBinding implements Unbinder {
    private ShopMainTwoActivity target;

    /**
     * Kept so that unbind can detach the listeners it set.
     */
    private View twoAddLlView;
    private View twoSaveTxtView;

    public ShopMainTwoActivity_ViewBinding(ShopMainTwoActivity target) {
        // With no root given, the activity's window decor view is searched, so this must run after
        // the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public ShopMainTwoActivity_ViewBinding(final ShopMainTwoActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife throws if the id is missing or the view has another type; the string names
        // the field in that error.
        target.twoToggle = Utils.findRequiredViewAsType(source, R.id.two_toggle, "field 'twoToggle'", ToggleButton.class);
        target.twoLl = Utils.findRequiredViewAsType(source, R.id.two_ll, "field 'twoLl'", LinearLayout.class);
        target.twoListLl = Utils.findRequiredViewAsType(source, R.id.two_list_ll, "field 'twoListLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.two_add_ll, "field 'twoAddLl' and method 'onViewClicked'");
        target.twoAddLl = Utils.castView(view, R.id.two_add_ll, "field 'twoAddLl'", LinearLayout.class);
        twoAddLlView = view;
        // The debouncing listener drops rapid repeat clicks, which keeps a double tap on save from
        // sending two requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.two_save_txt, "field 'twoSaveTxt' and method 'onViewClicked'");
        target.twoSaveTxt = Utils.castView(view, R.id.two_save_txt, "field 'twoSaveTxt'", TextView.class);
        twoSaveTxtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShopMainTwoActivity target = this.target;
        // A second unbind fails here because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.twoToggle = null;
        target.twoLl = null;
        target.twoListLl = null;
        target.twoAddLl = null;
        target.twoSaveTxt = null;

        twoAddLlView.setOnClickListener(null);
        twoAddLlView = null;
        twoSaveTxtView.setOnClickListener(null);
        twoSaveTxtView = null;
    }
}
