/*
 * Connects SecKillActivity's bound fields and its click handler to the layout. The constructor
 * looks up the three views by id, stores them on the target and gives the add row a debounced
 * listener that calls onViewClicked. unbind clears those fields and removes the listener.
 */
package com.alvolix.businessman.activity.oldactivity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvolix.businessman.R;

public class SecKillActivity_ViewBinding implements Unbinder {
    private SecKillActivity target;
    /**
     * Keeps the add row so unbind can detach its listener.
     */
    private View view2131296837;

    @UiThread
    public SecKillActivity_ViewBinding(SecKillActivity target) {
        // Uses the window's decor view as the root for the view lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SecKillActivity_ViewBinding(final SecKillActivity target, View source) {
        this.target = target;

        target.secKillTimeTxt = Utils.findRequiredViewAsType(source, R.id.sec_kill_time_txt, "field 'secKillTimeTxt'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.sec_kill_add_ll, "field 'secKillAddLl' and method 'onViewClicked'");
        target.secKillAddLl = Utils.castView(view, R.id.sec_kill_add_ll, "field 'secKillAddLl'", LinearLayout.class);
        view2131296837 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.secKillTimeImg = Utils.findRequiredViewAsType(source, R.id.sec_kill_time_img, "field 'secKillTimeImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        SecKillActivity target = this.target;
        // A second unbind call throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.secKillTimeTxt = null;
        target.secKillAddLl = null;
        target.secKillTimeImg = null;

        view2131296837.setOnClickListener(null);
        view2131296837 = null;
    }
}
