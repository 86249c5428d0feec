package com.alvolix.distributor.fast.module.activity;

import android.os.SystemClock;

import androidx.fragment.app.Fragment;

import com.alvolix.businessman.R;
import com.alvolix.distributor.fast.FastManager;
import com.alvolix.distributor.fast.entity.FastTabEntity;
import com.alvolix.distributor.fast.i.QuitAppControl;
import com.alvolix.distributor.fast.widget.tablayout.CommonTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Main activity of tabs: fast_activity_main holds a container and a bottom CommonTabLayout.
 * The tabs of {@link #getTabList()} are built, their fragments added to the container (the
 * first shown), then {@link #setTabLayout(CommonTabLayout)} runs before initView. Tapping a tab
 * shows its fragment.
 */
public abstract class FastMainActivity extends FastActivity {

    private long mBackPressedTime;

    /**
     * @return the tabs with the fragments they show, in tab order
     */
    public abstract List<FastTabEntity> getTabList();

    /**
     * Further setup of the tab layout (listener and the like).
     */
    public abstract void setTabLayout(CommonTabLayout tabLayout);

    @Override
    protected void onSetContentView() {
        setContentView(R.layout.fast_activity_main);
        CommonTabLayout tabLayout = findViewById(R.id.tabLayout_commonFastLib);
        List<FastTabEntity> tabList = getTabList();
        List<Fragment> fragments = new ArrayList<>();
        for (FastTabEntity entity : tabList) {
            fragments.add(entity.getFragment());
        }
        tabLayout.setTabData(tabList, getSupportFragmentManager(), R.id.fl_mainContainerFastLib, fragments);
        setTabLayout(tabLayout);
    }

    /**
     * With a QuitAppControl, the first back press only warns and a second one within its delay
     * quits.
     */
    @Override
    public void onBackPressed() {
        QuitAppControl control = FastManager.getInstance().getQuitAppControl();
        if (control == null) {
            super.onBackPressed();
            return;
        }
        long now = SystemClock.elapsedRealtime();
        boolean isFirst = now - mBackPressedTime > control.quitAppDelayMillis();
        mBackPressedTime = now;
        control.quitApp(this, isFirst);
    }
}
