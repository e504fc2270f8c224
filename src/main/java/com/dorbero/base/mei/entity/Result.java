package com.dorbero.base.mei.entity;

/**
 * The server's answer: status 0 with success is a good answer, -2 an expired token.
 */
public class Result<T> {

    public T data;
    public int status;
    public String msg;
    public boolean success;
    public int totalElements;
    public int code;
    public T result;

    public boolean isOk() {
        return status == 0 && success;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public int getCode() {
        return code;
    }

    public T getResult() {
        return result;
    }
}
