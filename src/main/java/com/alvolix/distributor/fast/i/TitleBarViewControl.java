package com.alvolix.distributor.fast.i;

import com.aries.ui.view.title.TitleBarView;

/**
 * Global look of the title bars the Fast screens create: applied to every title bar before the
 * screen's own setTitleBar runs, so a screen only sets what differs.
 */
public interface TitleBarViewControl {

    /**
     * @param titleBar the screen's title bar
     * @param host     the Activity or Fragment that owns it
     */
    void createTitleBarViewControl(TitleBarView titleBar, Object host);
}
