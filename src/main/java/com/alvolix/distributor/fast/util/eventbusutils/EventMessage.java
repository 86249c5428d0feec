package com.alvolix.distributor.fast.util.eventbusutils;

/**
 * An EventBus message: a code telling what happened and optional data for it. The Fast screens
 * that enable EventBus receive sticky ones in onReceiveStickyEvent.
 *
 * @param <T> type of the data
 */
public class EventMessage<T> {

    private int code;
    private T data;

    public EventMessage(int code) {
        this.code = code;
    }

    public EventMessage(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "EventMessage{code=" + code + ", data=" + data + '}';
    }
}
