/*
 * A checked exception type that lets error handlers recognize the not-logged-in case by its class.
 */
package com.ixrotro.smell.shop.util.OkHttp;

/**
 * 用户未登录：没有保存的token（或店铺id）时，请求不发出，以此异常回调 error，
 * OnHttpCallBack 收到后转到登录界面。
 */
public class NotLoginException extends Exception {

    public NotLoginException(String message) {
        super(message);
    }
}
