/*
 * Stand-in for the skeleton loader com.ethanhua:skeleton (not served here): a placeholder shown
 * over a view while its data loads.
 */
package com.ethanhua.skeleton;

public interface SkeletonScreen {
    void show();

    void hide();
}
