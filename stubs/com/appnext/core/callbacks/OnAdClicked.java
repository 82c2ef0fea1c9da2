/*
 * Stand-in for the Appnext SDK's OnAdClicked callback.
 */
package com.appnext.core.callbacks;

public interface OnAdClicked {
    void adClicked();
}
