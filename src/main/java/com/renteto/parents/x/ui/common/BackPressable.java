package com.renteto.parents.x.ui.common;

/**
 * A tab that takes the back key for itself while it has somewhere to go back to.
 */
public interface BackPressable {
    boolean canGoBack();

    void goBack();
}
