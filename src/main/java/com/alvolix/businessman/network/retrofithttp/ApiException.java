/*
 * A runtime exception whose message is either passed in directly or looked up from an error code.
 * Codes 100 and 101 have fixed texts, and any other code gets the default text.
 */
package com.alvolix.businessman.network.retrofithttp;

public class ApiException extends RuntimeException {
    /**
     * The exception keeps the looked-up text as its message, not the number.
     */
    public ApiException(int code) {
        this(getApiExceptionMessage(code));
    }

    public static final int USER_NOT_EXIST = 100;
    public static final int WRONG_PASSWORD = 101;

    public ApiException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * 根据错误码转换为给用户显示的错误信息
     */
    private static String getApiExceptionMessage(int code) {
        String message = "";
        switch (code) {
            case USER_NOT_EXIST:
                message = "该用户不存在";
                break;
            case WRONG_PASSWORD:
                message = "密码错误";
                break;
            default:
                message = "未知错误";
        }
        return message;
    }
}
