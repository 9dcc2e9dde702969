/*
 * Generic reply envelope: status code, message, record count and typed payload.
 */
package com.telrenix.rxw.network;

public class BaseEntityRes<T> {
    public int code;
    public String msg;
    public int recordCount;
    public T data;
}
