/*
 * Request for a JSON list: parseEntity reads the envelope's data field and converts it into a list
 * of the given class.
 */
package com.alvolix.businessman.network.request;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alvolix.businessman.network.nohttp.RequestMethod;

import java.util.Collections;
import java.util.List;

public class LauEntityListRequest<Entity> extends LauAbstractRequest<List<Entity>> {
    private Class<Entity> clazz;

    public LauEntityListRequest(String url, RequestMethod requestMethod, Class<Entity> clazz) {
        super(url, requestMethod);
        this.clazz = clazz;
    }

    @Override
    protected List<Entity> parseEntity(String responseString) throws Throwable {
        // An empty body, or a data field that yields no list, gives an immutable empty list rather
        // than null.
        if (TextUtils.isEmpty(responseString)) {
            return Collections.emptyList();
        }
        List<Entity> list = JSON.parseArray(JSON.parseObject(responseString, HttpEntity.class).getData(), clazz);
        return list == null ? Collections.emptyList() : list;

    }
}
