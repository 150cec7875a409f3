/*
 * Empty IMCallBack implementation, letting callers override only the events they need.
 */
package com.ixrotro.smell.shop.util.im;

public class OnIMCallBack implements IMCallBack {
    @Override
    public void start() {

    }

    @Override
    public void success() {

    }

    @Override
    public void error(int error, String msg) {

    }

    @Override
    public void over() {

    }
}
