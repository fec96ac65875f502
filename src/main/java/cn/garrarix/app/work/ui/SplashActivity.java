/*
 * Launch screen that asks for coarse location permission and, whatever the answer, opens
 * MainActivity and finishes 3 seconds later. When the permission is granted, it also requests one
 * high-accuracy AMap fix and stores its latitude, longitude and address in ApplyLoanActivity's
 * static fields. The delayed start is posted on mHandler, which lets onDestroy cancel it.
 */
package cn.garrarix.app.work.ui;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import cn.garrarix.app.R;
import cn.garrarix.app.common.base.BaseActivity;
import cn.garrarix.app.work.ui.home.activities.MainActivity;
import cn.garrarix.app.work.ui.loan.activities.ApplyLoanActivity;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

public class SplashActivity extends BaseActivity {

    /**
     * The delay in milliseconds, counted from the permission answer rather than from launch.
     */
    private static final int VALUE_DELAYED_TIME = 3000;
    private final Handler mHandler = new Handler();

    @Override
    protected int setContentLayoutRes() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        AndPermission.with(this).permission("android.permission.ACCESS_COARSE_LOCATION").onDenied(new Action() {
            @Override
            public void onAction(List<String> permissions) {
                mHandler.postDelayed(()->startMain(), VALUE_DELAYED_TIME);
            }
        }).onGranted(new Action() {
            @Override
            public void onAction(List<String> permissions) {
                // Location is started first, but the fix arrives on its own and may land after
                // startMain has already run.
                startLocation();
                mHandler.postDelayed(()->startMain(), VALUE_DELAYED_TIME);
            }
        }).start();

    }

    private void startLocation() {
        AMapLocationClient locationClient = new AMapLocationClient(this.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        //单次定位
        option.setOnceLocation(true);
        //设置定位模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //获取最近精度最高的一次定位结果
        option.setOnceLocationLatest(true);
        //设置是否返回地址信息
        option.setNeedAddress(true);
        //不允许模拟位置
        option.setMockEnable(false);

        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    Log.e("data---定位",aMapLocation.toString());
                    // These fields are static, so a fix that lands after the splash has finished
                    // is still kept. If no fix arrives, they keep whatever values they held
                    // before.
                    ApplyLoanActivity.lat = aMapLocation.getLatitude();
                    ApplyLoanActivity.lng = aMapLocation.getLongitude();
                    ApplyLoanActivity.address = aMapLocation.getAddress();
                } else {
                    Log.e("data---定位失败","location is null");
                }
                // One fix is asked for, so the client is done once it has answered.
                locationClient.onDestroy();
            }
        });
        locationClient.setLocationOption(option);
        locationClient.stopLocation();
        locationClient.startLocation();
    }

    /**
     * Leaving the splash before the delay (back) cancels opening the main screen.
     */
    @Override
    protected void onDestroy() {
        // Passing null removes every pending runnable and message of this handler, including the
        // delayed startMain.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void startMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
