/*
 * Shows the user's profile tab: nickname, avatar, app version and rows that open other screens.
 * Each time the tab becomes visible, resumes or is pulled to refresh, getData either asks the
 * presenter for user info or, when logged out, shows the visitor look. Every presenter callback
 * that ends a load stops the refresh spinner. Tapping the avatar leads, after permission checks,
 * to a bottom sheet for gallery or camera. The cropped image is recompressed into head.jpg and
 * passed to the presenter, and a successful update reloads user info. The host activity must
 * forward its activity results through onHostActivityResult so the camera flow can finish.
 */
package cn.garrarix.app.work.ui.home.fragments;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.garrarix.app.R;
import cn.garrarix.app.common.base.BaseMvpFragment;
import cn.garrarix.app.common.config.user.UserManager;
import cn.garrarix.app.common.utils.AppUtils;
import cn.garrarix.app.common.utils.BitmapHelper;
import cn.garrarix.app.common.utils.LogUtil;
import cn.garrarix.app.common.utils.ToastHelper;
import cn.garrarix.app.common.utils.ToastUtils;
import cn.garrarix.app.common.widgets.CustomScrollView;
import cn.garrarix.app.work.MyApplication;
import cn.garrarix.app.work.model.UserInfoBean;
import cn.garrarix.app.work.ui.Global;
import cn.garrarix.app.work.ui.home.activities.MessageActivity;
import cn.garrarix.app.work.ui.home.presenter.Home4Presenter;
import cn.garrarix.app.work.ui.home.view.Home4View;
import cn.garrarix.app.work.ui.user.activities.HelpFeedBackActivity;
import cn.garrarix.app.work.ui.user.activities.MyBankCardActivity;
import cn.garrarix.app.work.ui.user.activities.MyCertActivity;
import cn.garrarix.app.work.ui.user.activities.MyCouponActivity;
import cn.garrarix.app.work.ui.user.activities.MyOrderActivity;
import cn.garrarix.app.work.ui.user.activities.ServiceActivity;
import cn.garrarix.app.work.ui.user.activities.SettingActivity;
import cn.garrarix.app.work.util.RxGalleryMyApi;
import cn.garrarix.app.work.util.SimpleRxGalleryFinal;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yalantis.ucrop.util.FileUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Serves as the presenter's Home4View and as the click listener for the rows of the picture
 * dialog.
 */
public class HomePage4Fragment extends BaseMvpFragment<Home4View, Home4Presenter> implements Home4View, ValueAnimator.AnimatorUpdateListener, View.OnClickListener {

    @BindView(R.id.fl_title_bg)
    FrameLayout mFlTitleBg;
    @BindView(R.id.sv_custom)
    CustomScrollView mScrollView;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.sr_refresh)
    SwipeRefreshLayout mSrRefresh;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_version)
    TextView mTvAppVersion;
    /**
     * Screen density, read once in onAttach so it is set before any view callback can run.
     */
    private float density;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        density = context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected int setLayoutResource() {
        return R.layout.fragment_home_page4;
    }


    @Override
    protected void initView() {
        // A pull to refresh reloads user info. When nobody is logged in, getData stops the
        // spinner, so it never spins forever.
        mSrRefresh.setOnRefreshListener(() -> getData());

        // The version name is taken from the application context, not from the fragment.
        mTvAppVersion.setText(String.format("- 软件版本:%s -", AppUtils.getVersionName(MyApplication.getContext())));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    protected Home4Presenter createPresenter() {
        return new Home4Presenter();
    }

    @Override
    protected void onVisibilityChanged(boolean isVisibleToUser) {
        // Visibility can change before the view is created, while the bound views are still unset;
        // getData would then touch them through onTokenInvalid.
        if (getView() != null) {
            if (isVisibleToUser) {
                //在可视时触发加载
                getData();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also reloads when the user returns from another screen, such as settings or login.
        getData();
    }

    /**
     * Logged out: nothing is requested, the spinner is cleared and the visitor look is shown.
     */
    private void getData() {
        if (UserManager.getInstance().isLogin()) getPresenter().getUserInfo();
        else onTokenInvalid();
    }

    private void resetRefreshLayout() {
        mSrRefresh.setRefreshing(false);
    }

    @OnClick(R.id.iv_avatar)
    void iv_avatar() {
        // The login check comes first, so a visitor never reaches the permission request or the
        // dialog.
        if (!Global.checkLogin(getContext())) return;
        // The dialog is built on the first tap and reused afterwards.
        if (mDialogChoosePicture == null) generateChoosePictureDialog();
        if (getActivity() != null) {
            // The sheet shows only after both storage and camera are granted; no handler is set
            // for denial here.
            AndPermission.with(getActivity()).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).onGranted(
                    new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            mDialogChoosePicture.show();
                        }
                    }
            ).start();
        }
    }

    @OnClick(R.id.iv_setting)
    void iv_setting() {
        startActivity(new Intent(getContext(), SettingActivity.class));
    }

    @OnClick(R.id.tv_nickname)
    void tv_nickname() {
        // The result of checkLogin is not used; tapping the nickname triggers nothing else in this
        // class.
        Global.checkLogin(getContext());
    }

    @OnClick(R.id.ll_my_order_list)
    void ll_my_order_list() {
        if (Global.checkLogin(getContext()))
            startActivity(new Intent(getContext(), MyOrderActivity.class));
    }

    @OnClick(R.id.ll_my_coupon)
    void ll_my_coupon() {
        if (Global.checkLogin(getContext()))
            startActivity(new Intent(getContext(), MyCouponActivity.class));
    }

    @OnClick(R.id.ll_my_message)
    void ll_my_message() {
        if (Global.checkLogin(getContext()))
            startActivity(new Intent(getContext(), MessageActivity.class));
    }

    @OnClick(R.id.ll_my_cert)
    void ll_my_cert() {
        if (Global.checkLogin(getContext()))
            startActivity(new Intent(getContext(), MyCertActivity.class));
    }

    @OnClick(R.id.ll_my_bank_card)
    void ll_my_bank_card() {
        if (Global.checkLogin(getContext()))
            startActivity(new Intent(getContext(), MyBankCardActivity.class));
    }

    @OnClick(R.id.ll_help_and_feedback)
    void ll_help_and_feedback() {
        // Unlike most rows, this one opens without a login check, as does settings.
        startActivity(new Intent(getContext(), HelpFeedBackActivity.class));
    }

    @OnClick(R.id.ll_service)
    void ll_service() {
        if (Global.checkLogin(getContext()))
            startActivity(new Intent(getContext(), ServiceActivity.class));
    }

    @Override
    public void onUploadImageSucceed(String imgUrl) {
        // The uploaded image URL becomes the user's new head image through the presenter.
        getPresenter().updateHeadImg(imgUrl);
    }

    @Override
    public void onTokenInvalid() {
        resetViewStyle(true);
        resetRefreshLayout();
    }

    @Override
    public void onUpdateHeadImgSucceed() {
        // Reloads user info so the header shows the head image stored after the update.
        getData();
    }

    /**
     * Only the visitor case changes views; with false nothing happens, and onGetUserInfo then
     * fills in real values.
     */
    private void resetViewStyle(boolean isVisitor) {
        if (isVisitor) {
            mTvNickname.setText(getString(R.string.str_login_text));
            mIvAvatar.setImageResource(R.mipmap.img_deafault_head);
        }
    }


    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        if (getView() == null) return;
        // Scale follows the animated value, and alpha is 1 + 4 * (1 - value). For example, a value
        // of 0.8 gives a scale of 0.8 and an alpha of 1.8, while a value of 1 gives an alpha of 1
        // at full size.
        getView().setAlpha(1 + 4 * (1 - value));
        getView().setScaleX(value);
        getView().setScaleY(value);
    }


    /**
     * Picture-source sheet. It stays null until the first avatar tap and is then kept for the
     * fragment's lifetime.
     */
    private BottomSheetDialog mDialogChoosePicture;

    private void generateChoosePictureDialog() {
        // Without a context the field stays null.
        if (getContext() == null) return;
        mDialogChoosePicture = new BottomSheetDialog(getContext());
        mDialogChoosePicture.setContentView(R.layout.layout_choose_picture_dialog);
        Window window = mDialogChoosePicture.getWindow();
        if (window == null) return;
        // Clears the sheet container's background so the layout's own background shows through.
        window.findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        // All three rows are routed to this fragment's onClick.
        window.findViewById(R.id.tv_cancel).setOnClickListener(this);
        window.findViewById(R.id.tv_gallery).setOnClickListener(this);
        window.findViewById(R.id.tv_capture).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case closes the sheet first, so it is not left open behind the gallery or camera.
        // The cancel case falls through to default, which only breaks.
        switch (v.getId()) {
            case R.id.tv_gallery:

                mDialogChoosePicture.dismiss();
                chooseFromAlbum();
                break;
            case R.id.tv_capture:

                mDialogChoosePicture.dismiss();
                // The camera path asks for permissions again, and a denial shows a warning instead
                // of opening the camera.
                AndPermission.with(getActivity()).
                        permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .onGranted(permissions -> takePhoto())
                        .onDenied(permissions -> ToastHelper.getInstance().showWarn("权限被拒绝"))
                        .start();
                break;
            case R.id.tv_cancel:

                mDialogChoosePicture.dismiss();

            default:
                break;
        }
    }

    @Override
    public void onRequestFailed(String errorMessage) {
        resetRefreshLayout();
        ToastHelper.getInstance().showWarn(errorMessage);
    }

    @Override
    public void onGetUserInfo(UserInfoBean data) {
        resetRefreshLayout();
        // Resets to the visitor look first, then overwrites the nickname with the mobile number
        // and the avatar with the image Glide loads.
        resetViewStyle(true);
        mTvNickname.setText(data.Mobile);
        // The later placeholder call is the one that applies, so the default head image shows
        // while HeadImg loads.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.ic_launcher)
                .placeholder(R.mipmap.img_deafault_head);
        Glide.with(getContext()).load(data.HeadImg).apply(options).into(mIvAvatar);

    }

    @Override
    public void showLoadingView() {
        showLoadingDialog();
    }

    @Override
    public void hideLoadingView() {
        hideLoadingDialog();
    }

    @Override
    public void onNetworkError() {
        // Unlike onRequestFailed, no message is shown here; only the spinner and the loading
        // dialog are cleared.
        resetRefreshLayout();
        hideLoadingView();
    }

    /**
     * 选择相册图片，支持裁剪
     */
    private void chooseFromAlbum() {
        RxGalleryMyApi.getInstance(getActivity())
                .openGalleryRadioImgDefault(new RxBusResultDisposable<ImageRadioResultEvent>() {
                    @Override
                    protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {
                        LogUtil.i("只要选择图片就会触发");

                    }
                }).onCropImageResult(new IRadioImageCheckedListener() {
            @Override
            public void cropAfter(Object t) {
                File file = (File) t;
                compressAndUploadHeadImg(file.getAbsolutePath());
                LogUtil.i("裁剪完成");
            }

            @Override
            public boolean isActivityFinish() {
                LogUtil.i("返回false不关闭，返回true则为关闭");
                return true;
            }
        });
    }

    /**
     * 调用相机拍摄照片
     */
    private void takePhoto() {

        // The listener supplies the activity that opens the camera and shows the toasts. Results
        // come back through onHostActivityResult.
        SimpleRxGalleryFinal.get().init(new SimpleRxGalleryFinal.RxGalleryFinalCropListener() {
            @Override
            @NonNull
            public Activity getSimpleActivity() {
                return getActivity();
            }

            @Override
            public void onCropCancel() {
                ToastUtils.showShort(getSimpleActivity(), "操作被取消");
            }

            @Override
            public void onCropSuccess(@Nullable Uri resultUri) {
                // A null Uri is reported to the user and nothing is uploaded.
                if (resultUri != null) {
                    // Turns the content Uri into a file path so it can be decoded from disk.
                    String path = FileUtils.getPath(getSimpleActivity(), resultUri);
                    compressAndUploadHeadImg(path);
                } else {
                    ToastUtils.showShort(getSimpleActivity(), "图片不存在");
                }
            }

            @Override
            public void onCropError(@NonNull String errorMessage) {
                ToastUtils.showShort(getSimpleActivity(), errorMessage);
            }
        }).openCamera();
    }

    /**
     * Recompresses the chosen image and writes it as head.jpg in the same folder as the source,
     * replacing any earlier file. The file is then passed to the presenter for upload. An image
     * that cannot be decoded, or a file that cannot be written, is not uploaded and a warning shows.
     */
    private void compressAndUploadHeadImg(String path) {
        File f = new File(path);
        // decodeFile returns null when the file is missing or is not a decodable image.
        Bitmap bitmap = BitmapFactory.decodeFile(f.getAbsolutePath());
        if (bitmap == null) {
            ToastHelper.getInstance().showWarn("图片无法读取");
            return;
        }
        //开启图片压缩
        Bitmap scaledBitmap = BitmapHelper.compressImage(bitmap);

        LogUtil.e(f.getParent());
        // The output is written beside the source, so gallery and camera crops both end up in
        // their own folder.
        File file = new File(new File(f.getParent()), "head.jpg");
        // Deleting first means createNewFile starts from an empty file.
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
            // The try-with-resources block closes the stream even when compress or flush throws,
            // and the outer catch then shows the warning.
            try (FileOutputStream fos = new FileOutputStream(file)) {
                // JPEG quality 60 of 100 keeps the upload small at some cost in detail.
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 60, fos);
                fos.flush();
            }

        } catch (IOException e) {
            e.printStackTrace();
            ToastHelper.getInstance().showWarn("图片保存失败");
            return;
        }
        LogUtil.e(file.getAbsolutePath());
        // Here the File is passed to updateHeadImg, whereas onUploadImageSucceed passes the
        // uploaded URL string.
        getPresenter().updateHeadImg(file);
    }

    /**
     * 在宿主Activity 的重写onActivityResult方法中调用，将本次的响应转交给SimpleRxGalleryFinal进行分发
     */
    public void onHostActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the request code, result code and data through unchanged; SimpleRxGalleryFinal
        // decides whether the result belongs to its camera or crop step.
        SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);
    }
}
