package com.selsadex.adapter;

/**
 * A one-method callback that is given a value of type T.
 */
public interface ValueCallback<T> {
    void call(T value);
}
