package com.renteto.parents.x.ui.common;

/**
 * A tab that colours its own status-bar area when it is shown.
 */
public interface StatusBarColorable {
    void setStatusBarColor();
}
