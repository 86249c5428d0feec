/*
 * Request whose entity is a single clazz object parsed by fastjson from the whole body.
 */
package com.alvolix.businessman.network.request;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alvolix.businessman.network.nohttp.RequestMethod;

public class EntityRequest<Entity> extends AbstractRequest<Entity> {
    private Class<Entity> clazz;

    public EntityRequest(String url, RequestMethod requestMethod, Class<Entity> clazz) {
        super(url, requestMethod);
        this.clazz = clazz;
    }

    @Override
    protected Entity parseEntity(String responseString) throws Throwable {
        // For a 2xx reply with an empty body, this null comes back as a successful Result, because
        // the fallback wrapper reaches the branch that tries the entity first.
        if (TextUtils.isEmpty(responseString)) return null;
        return JSON.parseObject(responseString, clazz);
    }
}
