/*
 * A single action with no arguments and no result, which callers supply to be run later.
 */
package com.evdeno.core;

/**
 * 回调接口
 *
 */
public interface Callback {

    public void run();
}
