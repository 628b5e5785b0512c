/*
 * Receives a request's decoded result, or its error code and message.
 */
package com.telvolia.promotor.network;

public interface ResultCallback<T> {
    void onSuccess(int sequence,T data, String message,int count);

    void onFailure(int sequence,int code, String message);
}
