/*
 * Work that RxJavaThread.ioToMain runs on an IO thread before its main-thread step.
 */
package com.ixrotro.smell.shop.util.RxJava;

import io.reactivex.ObservableEmitter;

/**
 * 在IO线程执行的代码
 */
public interface OnIoThreadCode {

    void onIoThread(ObservableEmitter emitter, RxJavaThread rxJavaThread);
}
