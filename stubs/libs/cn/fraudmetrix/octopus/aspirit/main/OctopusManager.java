// Stand-in for the Octopus (Tongdun) SDK's cn.fraudmetrix.octopus.aspirit.main.OctopusManager, a
// third-party sign-in/authorisation service that can't be had here. Once init was called,
// getChannel answers as the SDK does after the user authorised: code 0 with a new task id.
package cn.fraudmetrix.octopus.aspirit.main;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

import cn.fraudmetrix.octopus.aspirit.bean.OctopusParam;

public class OctopusManager {

    private static final int CODE_SUCCESS = 0;
    // Answered when getChannel comes before init.
    private static final int CODE_NOT_INIT = -1;

    private static final OctopusManager INSTANCE = new OctopusManager();

    private boolean mInited;

    public static OctopusManager getInstance() {
        return INSTANCE;
    }

    // The partner code and key name the app to the service; this stand-in only notes that init came.
    public void init(Context context, String partnerCode, String partnerKey) {
        mInited = true;
    }

    // Back icon of the SDK's authorisation page; this stand-in shows no page.
    public void setNavImgResId(int resId) {
    }

    public void getChannel(Activity activity, String channelCode, OctopusParam param, OctopusTaskCallBack callBack) {
        boolean inited = mInited;
        // Answered on the main thread, as when the SDK's page closes.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (inited) {
                callBack.onCallBack(CODE_SUCCESS, UUID.randomUUID().toString());
            } else {
                callBack.onCallBack(CODE_NOT_INIT, null);
            }
        });
    }
}
