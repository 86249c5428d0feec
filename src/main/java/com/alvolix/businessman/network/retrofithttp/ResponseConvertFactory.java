package com.alvolix.businessman.network.retrofithttp;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Converter factory of HttpMethods: every response body is read by GsonResponseBodyConverter,
 * which unwraps the HttpResult envelope and turns rejected statuses into ApiException. Request
 * bodies are passed as okhttp3.RequestBody, which Retrofit sends itself.
 */
public class ResponseConvertFactory extends Converter.Factory {

    public static ResponseConvertFactory create() {
        return new ResponseConvertFactory();
    }

    private ResponseConvertFactory() {
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new GsonResponseBodyConverter<>();
    }
}
