/*
 * Turns a raw HTTP response into a Result for any entity type. The body is decoded with the
 * charset from Content-Type, and the HTTP code picks a branch. For 2xx or 401 the body is first
 * read as the HttpEntity wrapper, whose status decides which error text is reported. Subclasses
 * only supply parseEntity, which always gets the whole body string, not just the data field.
 * parseResponse is final, so every subclass shares this handling.
 */
package com.alvolix.businessman.network.request;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.StringUtils;
import com.alvolix.businessman.R;
import com.alvolix.businessman.network.nohttp.Headers;
import com.alvolix.businessman.network.nohttp.RequestMethod;
import com.alvolix.businessman.network.nohttp.rest.Request;
import com.alvolix.businessman.network.nohttp.tools.HeaderUtils;
import com.alvolix.businessman.network.nohttp.tools.IOUtils;
import com.alvolix.businessman.utils.klog.KLog;

/**
 *
 * 抽象同步请求 提取统一的错误处理
 */

public abstract class AbstractRequest<Entity> extends Request<Result<Entity>> {
    /**
     * Every request asks the server for JSON through the Accept header.
     */
    public AbstractRequest(String url, RequestMethod requestMethod) {
        super(url, requestMethod);
        setAccept("application/json");
    }

    @Override
    public void onPreExecute() {

    }

    @Override
    public final Result<Entity> parseResponse(Headers headers, byte[] bytes) throws Exception {
        // Stays empty when there is no body, so parseEntity still runs and sees an empty string.
        String responseString = "";
        if (bytes != null && bytes.length > 0) responseString = parseResponseString(headers, bytes);

        KLog.json("请求返回数据: " + responseString);

        int responseCode = headers.getResponseCode();

        // 401 is handled like success so the wrapper's status and message reach the caller; &&
        // binds before ||, so 204 and 401 enter here while 400 does not. Codes 402–499 get the
        // unknown-error text, and all other codes, such as 302, 400 or 503, get the server-error
        // text.
        if (responseCode >= 200 && responseCode < 300 || responseCode == 401) {
            /**
             * 解析外层数据格式
             */
            HttpEntity outerWrapper;
            try {
                // A missing or unparsable body gives either null or an exception; both fall back
                // to a wrapper with status -1 and the format-error message, which then takes the
                // non-zero branch below.
                outerWrapper = JSON.parseObject(responseString, HttpEntity.class);
                if (outerWrapper == null) throw new IllegalStateException();
            } catch (Exception e) {
                /**
                 * 外层格式不符合统一解析格式
                 */
                outerWrapper = new HttpEntity();
                outerWrapper.setMessage(StringUtils.getString(R.string.http_server_data_format_error));
            }
            // Status 0 means the server accepted the call, so only an entity parse failure makes
            // the result unsuccessful.
            if (outerWrapper.getStatus() == 0) { //外层逻辑正常
                try {
                    /**
                     * 解析实体
                     */
                    Entity entityData = parseEntity(responseString);
                    /**
                     * 实体解析正常
                     */
                    return new Result<Entity>(true, headers, entityData, responseCode, null);
                } catch (Throwable e3) {
                    /**
                     * 尝试解析实体异常 返回服务器数据格式错误
                     */
                    return new Result<Entity>(false, headers, null, responseCode, StringUtils.getString(R.string.http_server_data_format_error));
                }
            } else {
                // For -18 an entity that still parses is returned as success; otherwise this fixed
                // text is used instead of the server message.
                if (outerWrapper.getStatus() == -18) {//-18 账号在另外的设备登录
                    try {
                        Entity entityData = parseEntity(responseString);
                        /**
                         * 实体解析正常
                         */
                        return new Result<Entity>(true, headers, entityData, responseCode, null);
                    } catch (Throwable e3) {
                        return new Result<Entity>(false, headers, null, responseCode, "账号已在其他设备登录");
                    }
                }

                // Any other non-zero status, including the -1 default when no status key is
                // present, still counts as success if the body parses as the entity. Only on a
                // parse failure is the wrapper message returned, which is "未知异常" when the server
                // sent none.
                try {
                    Entity entityData = parseEntity(responseString);
                    /**
                     * 实体解析正常
                     */
                    return new Result<Entity>(true, headers, entityData, responseCode, null);
                } catch (Throwable e3) {
                    /**
                     * 外层逻辑错误 直接返回错误信息
                     */
                    return new Result<Entity>(false, headers, null, responseCode, outerWrapper.getMessage());
                }
            }
        } else if (responseCode >= 402 && responseCode < 500) {
            /**
             * 客户端请求错误 返回未知错误
             */
            return new Result<Entity>(false, headers, null, responseCode, StringUtils.getString(R.string.http_unknow_error));
        } else {
            /**
             * 网络访问成功 状态异常 返回服务器异常
             */
            return new Result<Entity>(false, headers, null, responseCode, StringUtils.getString(R.string.http_server_error));
        }
    }

    private static String parseResponseString(Headers headers, byte[] responseBody) {
        if (responseBody == null || responseBody.length == 0) return "";

        // An empty charset name is passed when the header carries none, leaving the decoding
        // choice to IOUtils.
        String charsetName = HeaderUtils.parseHeadValue(headers.getContentType(), "charset", "");
        return IOUtils.toString(responseBody, charsetName);
    }

    /**
     * Receives the full decoded body and may throw anything; parseResponse turns any throw into a
     * failed Result instead of letting it propagate.
     */
    protected abstract Entity parseEntity(String responseString) throws Throwable;
}
