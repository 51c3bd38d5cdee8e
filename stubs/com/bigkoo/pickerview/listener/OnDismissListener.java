/*
 * Stand-in for bigkoo pickerview's dismiss callback (com.bigkoo.pickerview.listener.OnDismissListener):
 * told, with the picker, when a picker closes (after a selection's callback, or on cancel).
 */
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
