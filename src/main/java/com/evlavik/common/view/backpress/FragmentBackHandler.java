/*
 * A fragment's back-key hook; returning true means the press was consumed.
 */
package com.evlavik.common.view.backpress;

/**
 * Fragment 处理返回键，返回 true 表示已处理
 */
public interface FragmentBackHandler {
    boolean onBackPressed();
}
