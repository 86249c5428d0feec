/*
 * Wires ShopMianActivity's views with ButterKnife. It finds the two status texts and the two
 * clickable rows by id, stores them in the activity's fields, and routes row clicks to
 * onViewClicked through debouncing listeners. unbind nulls the fields, detaches the listeners, and
 * throws if it is called a second time.
 */
package com.alvolix.businessman.activity.oldactivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;

public class ShopMianActivity_ViewBinding implements Unbinder {
    private ShopMianActivity target;

    /**
     * References kept only so that unbind can remove the click listeners.
     */
    private View mianOneLlView;
    private View mianTwoLlView;

    public ShopMianActivity_ViewBinding(ShopMianActivity target) {
        // Uses the window decor view as the search root, which requires the layout to already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public ShopMianActivity_ViewBinding(final ShopMianActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw with this field description if the id is missing or the type
        // differs.
        target.mianOneTxt = Utils.findRequiredViewAsType(source, R.id.mian_one_txt, "field 'mianOneTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mian_one_ll, "field 'mianOneLl' and method 'onViewClicked'");
        target.mianOneLl = Utils.castView(view, R.id.mian_one_ll, "field 'mianOneLl'", LinearLayout.class);
        mianOneLlView = view;
        // Both rows share one handler, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mianTwoTxt = Utils.findRequiredViewAsType(source, R.id.mian_two_txt, "field 'mianTwoTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mian_two_ll, "field 'mianTwoLl' and method 'onViewClicked'");
        target.mianTwoLl = Utils.castView(view, R.id.mian_two_ll, "field 'mianTwoLl'", LinearLayout.class);
        mianTwoLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShopMianActivity target = this.target;
        // Guards against unbinding twice, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mianOneTxt = null;
        target.mianOneLl = null;
        target.mianTwoTxt = null;
        target.mianTwoLl = null;

        mianOneLlView.setOnClickListener(null);
        mianOneLlView = null;
        mianTwoLlView.setOnClickListener(null);
        mianTwoLlView = null;
    }
}
