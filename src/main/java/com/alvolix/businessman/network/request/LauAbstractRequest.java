/*
 * Turns a raw HTTP response into a Result for a JSON request. parseResponse decodes the body using
 * the charset from Content-Type and reads the status envelope as HttpEntity. It then asks the
 * subclass's parseEntity to build the typed data from that same full body string. The HTTP code
 * picks the branch first and the envelope status second, so subclasses supply only parseEntity and
 * cannot change that routing.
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

public abstract class LauAbstractRequest<Entity> extends Request<Result<Entity>> {

    public LauAbstractRequest(String url, RequestMethod requestMethod) {
        super(url, requestMethod);
        // Every subclass sends a JSON Accept header, because it is set once here in the shared
        // constructor.
        setAccept("application/json");
    }

    @Override
    public void onPreExecute() {
    }

    /**
     * Declared final so that all subclasses share one mapping; a null or empty body goes on as an
     * empty string.
     */
    @Override
    public final Result<Entity> parseResponse(Headers responseHeaders, byte[] responseBody) throws Exception {
        String result = "";
        if (responseBody != null && responseBody.length > 0) {
            result = parseResponseString(responseHeaders, responseBody);
        }
        KLog.json("请求返回数据: " + result);
        int responseCode = responseHeaders.getResponseCode();

        // Both 2xx and 401 go on to read the envelope, so a 401 body can still carry a status and
        // message; for example, 404 takes the unknown-error branch, while 500 or any 3xx takes the
        // server-error branch.
        if ((responseCode >= 200 && responseCode < 300) || responseCode == 401) {
            HttpEntity httpEntity;
            try {
                httpEntity = JSON.parseObject(result, HttpEntity.class);
            } catch (Exception e) {
                httpEntity = new HttpEntity();
                httpEntity.setMessage(StringUtils.getString(R.string.http_server_data_format_error));
            }
            // Whether the envelope parse throws or returns null, the fallback is an envelope that
            // carries only the format-error message.
            if (httpEntity == null) {
                httpEntity = new HttpEntity();
                httpEntity.setMessage(StringUtils.getString(R.string.http_server_data_format_error));
            }
            // Statuses 0, 2000 and 100000 count as success; if parseEntity throws here, the call
            // fails with the format-error message instead of propagating the throw.
            if (httpEntity.getStatus() == 0 || httpEntity.getStatus() == 2000 || httpEntity.getStatus() == 100000) {

                try {
                    Entity data;
                    data = parseEntity(result);
                    return new Result<>(true, responseHeaders, data, responseCode, null);
                } catch (Throwable e) {
                    KLog.json("解析data失败，data和预期不一致，服务器返回格式错误。" + e.getMessage());
                    return new Result<>(false, responseHeaders, null, responseCode, StringUtils.getString(R.string.http_server_data_format_error));
                }


            } else if (httpEntity.getStatus() == -18) {
                // Status -18 always fails with a fixed message saying the account is logged in on
                // another device, but the data is still parsed when possible.
                try {
                    Entity data = parseEntity(result);
                    return new Result<>(false, responseHeaders, data, responseCode, "账号已在其他设备登录");
                } catch (Throwable e) {
                    return new Result<>(false, responseHeaders, null, responseCode, "账号已在其他设备登录");
                }
            } else {
                // Any other status fails with the server's own message; the Result code is the
                // envelope status when the data parses, and falls back to the HTTP code when
                // parseEntity throws.
                try {
                    Entity data = parseEntity(result);
                    return new Result<>(false, responseHeaders, data, httpEntity.getStatus(), httpEntity.getMessage());
                } catch (Throwable e) {
                    return new Result<>(false, responseHeaders, null, responseCode, httpEntity.getMessage());
                }
            }

        } else if (responseCode >= 402 && responseCode < 500) {
            return new Result<>(false, responseHeaders, null, responseCode, StringUtils.getString(R.string.http_unknow_error));
        } else {
            return new Result<>(false, responseHeaders, null, responseCode, StringUtils.getString(R.string.http_server_error));
        }

    }

    /**
     * Receives the whole decoded body, not just its data field, and may throw; every caller above
     * catches the throw.
     */
    protected abstract Entity parseEntity(String responseString) throws Throwable;

    /**
     * Takes the charset parameter of Content-Type, so "text/json; charset=UTF-8" gives UTF-8; when
     * the parameter is absent, an empty string is passed on.
     */
    private static String parseResponseString(Headers responseHeaders, byte[] responseBytes) {
        if (responseBytes == null || responseBytes.length == 0)
            return "";

        String charset = HeaderUtils.parseHeadValue(responseHeaders.getContentType(), "charset", "");
        return IOUtils.toString(responseBytes, charset);
    }


}
