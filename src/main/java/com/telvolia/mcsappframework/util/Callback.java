/*
 * A single-method function from an argument of type A to a result R.
 */
package com.telvolia.mcsappframework.util;

/**
 * 通用回调：接收一个参数，返回一个结果
 */
public interface Callback<R, A> {
    R call(A arg);
}
