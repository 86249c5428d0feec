package com.alvolix.distributor.fast.i;

import java.util.List;

/**
 * Puts the result of a list request into a refresh/load screen: the list screens call it from
 * their response callbacks with {@code getIHttpRequestControl(pageSize)}.
 */
public interface HttpRequestControl {

    /**
     * Same as the four-argument form with an empty list showing the empty layout.
     */
    void httpRequestSuccessWithCustomEmptyMsg(IHttpRequestControl httpRequestControl, List<?> list, String emptyMsg);

    /**
     * @param list            the page that arrived (null counts as empty)
     * @param emptyMsg        text of the empty layout when the first page is empty
     * @param showEmptyLayout false keeps the (empty) list shown instead of the empty layout, for
     *                        screens whose header carries content of its own
     */
    void httpRequestSuccessWithCustomEmptyMsg(IHttpRequestControl httpRequestControl, List<?> list, String emptyMsg, boolean showEmptyLayout);

    /**
     * @param logicCode the result's logic code (401: login expired)
     * @param message   the error text
     */
    void httpRequestError(IHttpRequestControl httpRequestControl, int logicCode, String message);
}
