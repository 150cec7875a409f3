/*
 * Empty subclass that inherits all of BaseFragment's behaviour unchanged.
 */
package com.ixrotro.smell.shop.base;

public class ShowFragment extends BaseFragment {
}
