/*
 * Request that maps the whole response body straight onto the given class, not just its data
 * field.
 */
package com.alvolix.businessman.network.request;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alvolix.businessman.network.nohttp.RequestMethod;

public class LauEntityRequest<Entity> extends LauAbstractRequest<Entity> {
    private Class<Entity> clazz;

    public LauEntityRequest(String url, RequestMethod requestMethod, Class<Entity> clazz) {
        super(url, requestMethod);
        this.clazz = clazz;
    }

    @Override
    protected Entity parseEntity(String responseString) throws Throwable {
        // An empty body yields null, which parseResponse still wraps in a successful Result when
        // the envelope status counts as success.
        return TextUtils.isEmpty(responseString) ? null : JSON.parseObject(responseString, clazz);
    }
}
