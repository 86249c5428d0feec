/*
 * Request whose entity is a JSON array of clazz elements, parsed by fastjson from the whole body.
 * It never yields null: an empty body or a null parse gives an empty list.
 */
package com.alvolix.businessman.network.request;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alvolix.businessman.network.nohttp.RequestMethod;

import java.util.Collections;
import java.util.List;

public class EntityListRequest<Entity> extends AbstractRequest<List<Entity>> {

    private Class<Entity> clazz;

    public EntityListRequest(String url, RequestMethod requestMethod, Class<Entity> clazz) {
        super(url, requestMethod);
        this.clazz = clazz;
    }

    @Override
    protected List<Entity> parseEntity(String responseString) throws Throwable {
        if (!TextUtils.isEmpty(responseString)) {
            List<Entity> result = JSON.parseArray(responseString, clazz);
            // Mapping null to an empty list lets callers iterate without a null check.
            return result == null ? Collections.<Entity>emptyList() : result;
        }
        return Collections.emptyList();
    }
}
