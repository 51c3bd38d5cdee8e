/*
 * On each received broadcast, passes the context and a fixed app id string to the SDK calls,
 * ignoring the intent.
 */
package com.renteto.parents.x.utils.weixinpay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.g.c;

public class AppRegister extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		//将该app注册到微信
		c.a(context, null).a("YOUR_WX_APP_ID");
	}

}
