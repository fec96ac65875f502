// Stand-in for the Fuiou pay SDK's com.fuiou.mobile.FyPay, a billing service that can't be had
// here. A payment never goes through: pay() always answers unpaid ("0001").
package com.fuiou.mobile;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.fuiou.mobile.bean.MchantMsgBean;

public class FyPay {

    private static final String CODE_UNPAID = "0001";

    // true = Fuiou's test environment; this stand-in talks to no environment.
    public static void setDev(boolean dev) {
    }

    public static void init(Context context) {
    }

    public static void pay(Activity activity, MchantMsgBean info, FyPayCallBack callBack) {
        // Answered on the main thread, as after the SDK's own pay page closes.
        new Handler(Looper.getMainLooper()).post(() ->
                callBack.onPayComplete(CODE_UNPAID, "未支付", new Bundle()));
    }
}
