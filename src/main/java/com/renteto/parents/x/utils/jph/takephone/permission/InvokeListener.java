package com.renteto.parents.x.utils.jph.takephone.permission;

import com.renteto.parents.x.utils.jph.takephone.model.InvokeParam;

/**
 * Asked before each TakePhoto call that needs permissions: it checks them (keeping the call to
 * run once they are granted) and answers whether the call may go ahead now.
 */
public interface InvokeListener {
    PermissionManager.TPermissionType invoke(InvokeParam invokeParam);
}
