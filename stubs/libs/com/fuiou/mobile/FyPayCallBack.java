// Stand-in for the Fuiou pay SDK's com.fuiou.mobile.FyPayCallBack: how FyPay.pay reports back.
package com.fuiou.mobile;

import android.os.Bundle;

public interface FyPayCallBack {

    // The end of a payment: response code and its text.
    void onPayComplete(String rspCode, String rspDesc, Bundle extra);

    // The XML message of a result query.
    void onPayBackMessage(String message);
}
