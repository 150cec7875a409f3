/*
 * IM operation callback: start, success, error code with message, over.
 */
package com.ixrotro.smell.shop.util.im;

public interface IMCallBack {
    void start();

    void success();

    void error(int error, String msg);

    void over();
}
