/*
 * Receives a network request's outcome: the response text, the failure cause, or completion.
 */
package com.selveVex.gjq.http;

/**
 * 网络请求数据的回调
 */
public interface CallBackListener{
    void OnHttpSuccessful(String response);

    void OnHttpFailed(Throwable code);

    void OnHttpComplete();
}
