/*
 * Empty FileProvider subclass; all file sharing behaviour is inherited unchanged.
 */
package com.ixrotro.smell.shop.base;

import android.support.v4.content.FileProvider;

public class AppFileProvider extends FileProvider {

}
