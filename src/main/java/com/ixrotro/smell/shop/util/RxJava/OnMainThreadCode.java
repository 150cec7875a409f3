/*
 * Work that RxJavaThread.ioToMain runs on the main thread after the IO step.
 */
package com.ixrotro.smell.shop.util.RxJava;

/**
 * IO线程的代码执行完后，在主线程执行的代码
 */
public interface OnMainThreadCode {

    void onMainThread(RxJavaThread rxJavaThread);
}
