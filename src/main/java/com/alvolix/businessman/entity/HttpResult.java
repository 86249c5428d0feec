/*
 * Generic envelope pairing an int status and message with a payload of type T.
 */
package com.alvolix.businessman.entity;

public class HttpResult<T> {
    public int status;
    public String message;
    public T data;
}
