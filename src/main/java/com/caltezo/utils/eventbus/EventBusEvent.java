/*
 * Carries an event code and an optional payload through EventBus. The code is fixed at
 * construction, while the payload can be replaced.
 */
package com.caltezo.utils.eventbus;

/**
 * EventBus 事件：code 区分事件，data 携带数据
 */
public class EventBusEvent<T> {
    private int code;
    private T data;

    /**
     * Leaves data null, for events that carry only a code.
     */
    public EventBusEvent(int code) {
        this.code = code;
    }

    public EventBusEvent(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
