/*
 * Drives the profile tab of MainActivity under Robolectric and checks results both on screen and
 * in the server's Store. Each test first calls openProfile, which logs in, opens the tab and waits
 * for the user's info, then clicks through to one screen. Where the app changes data, the test
 * keeps the Store.User from serverUser and reads its fields after the app's requests. Bottom
 * sheets are found with ShadowDialog.getLatestDialog, so a sheet must already be showing before
 * chooseInSheet or the tv_gallery and tv_capture lookups run. The avatar test supplies picture
 * bytes through the shadow content resolver and checks the loaded bitmap's centre pixel.
 */
package cn.garrarix.app;

import static cn.garrarix.app.AppTestSupport.PASSWORD;
import static cn.garrarix.app.AppTestSupport.pull;
import static cn.garrarix.app.AppTestSupport.settle;
import static cn.garrarix.app.AppTestSupport.startNext;
import static cn.garrarix.app.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.garrarix.app.common.config.user.UserManager;
import cn.garrarix.app.work.common.MyWebViewActivity;
import cn.garrarix.app.work.ui.home.activities.MainActivity;
import cn.garrarix.app.work.ui.user.activities.AddFeedBackActivity;
import cn.garrarix.app.work.ui.user.activities.HelpFeedBackActivity;
import cn.garrarix.app.work.ui.user.activities.LoanDetailsActivity;
import cn.garrarix.app.work.ui.user.activities.MyBankCardActivity;
import cn.garrarix.app.work.ui.user.activities.MyCouponActivity;
import cn.garrarix.app.work.ui.user.activities.MyOrderActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Store;

/**
 * The profile tab's jobs against the stub server: avatar, my orders, my coupons, my bank card,
 * help and feedback. 13100000008 is this class's own user (its avatar, coupons and feedback change).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProfileTest {

    private static final String OWN_USER = "13100000008";
    /**
     * Used only by the tests that read without changing anything; its order JK201905010001, its
     * signed card and its reserved phone are what those tests expect.
     */
    private static final String ORDER_USER = "13700000000";

    /** Logs in, opens MainActivity and its profile tab. */
    private static MainActivity openProfile(String user) {
        // The login must come before MainActivity is built, so the activity starts with a
        // logged-in user.
        AppTestSupport.login(user, PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.rg_tab)).check(R.id.rb_3);
        TextView nickname = main.findViewById(R.id.tv_nickname);
        // For these users the nickname shows the mobile number, so the text equalling the user
        // means the profile's user info has loaded.
        waitFor("the profile", () -> user.equals(nickname.getText().toString()));
        return main;
    }

    private static Store.User serverUser(String mobile) {
        // The tests hold on to this object and read its fields after the app acts, so they rely on
        // it showing later server changes.
        return AppTestSupport.server().store().userByMobile(mobile);
    }

    /** Clicks the row of the latest bottom sheet (Global.generateBottomDialog) with that text. */
    private static void chooseInSheet(String text) {
        // The list is looked up once, from the dialog showing at call time, so the sheet must
        // already be open.
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        // A one-element array, because the lambda cannot assign a local variable.
        View[] row = new View[1];
        waitFor("sheet row " + text, () -> {
            // If several rows carry the text, the loop keeps the last one; the condition fails
            // until some bound row carries it.
            for (int i = 0; i < rows.getChildCount(); i++) {
                TextView title = rows.getChildAt(i).findViewById(R.id.tv_title);
                if (text.contentEquals(title.getText())) row[0] = rows.getChildAt(i);
            }
            return row[0] != null;
        });
        row[0].performClick();
    }

    private static byte[] png(int color) {
        // A 64x64 picture filled with one colour, so any pixel of the decoded result, the centre
        // included, should show that colour.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the bytes decode back to exactly the colour passed in.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** The centre pixel of the picture Glide set on the avatar (0 before one is set). */
    private static int centre(ImageView avatar) {
        Drawable d = avatar.getDrawable();
        // Anything that is not a BitmapDrawable, such as no picture at all, counts as 0; 0 has red
        // and blue both 0, so neither colour check below passes before Glide sets a bitmap.
        if (!(d instanceof BitmapDrawable)) return 0;
        Bitmap b = ((BitmapDrawable) d).getBitmap();
        // For a 64x64 bitmap this reads pixel (32, 32).
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    @Test
    public void avatarFromGalleryThenCameraIsUploadedAndShownButNoPictureIsNot() throws Exception {
        Store.User user = serverUser(OWN_USER);
        // Both permissions are granted before the sheet's gallery and camera choices are clicked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MainActivity main = openProfile(OWN_USER);
        ImageView avatar = main.findViewById(R.id.iv_avatar);

        // gallery: the picker app answers with a content Uri of a red picture
        avatar.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.tv_gallery).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        byte[] red = png(Color.RED);
        // When the app opens this Uri it gets the red PNG bytes, as it would from a real picker.
        shadowOf(main.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(red));
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        // The upload is done once the server holds a ".jpg" path; the centre pixel thresholds
        // leave room for re-encoding, e.g. pure red (255, 0, 0) passes with red 255 > 200 and blue
        // 0 < 60.
        waitFor("the gallery picture as avatar", () -> user.HeadImg.endsWith(".jpg")
                && Color.red(centre(avatar)) > 200 && Color.blue(centre(avatar)) < 60);
        // Kept so the camera step can prove a second upload replaced it.
        String first = user.HeadImg;

        // camera: the camera app writes a blue picture to EXTRA_OUTPUT
        avatar.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_capture).performClick();
        ShadowActivity.IntentForResult shot = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The test acts as the camera app: it writes a blue PNG to the Uri the app put in
        // EXTRA_OUTPUT.
        try (OutputStream out = main.getContentResolver().openOutputStream(output)) {
            out.write(png(Color.BLUE));
        }
        // The result carries no data, because the photo already sits at EXTRA_OUTPUT.
        shadowOf(main).receiveResult(shot.intent, Activity.RESULT_OK, null);
        waitFor("the photo as avatar", () -> !user.HeadImg.equals(first)
                && Color.blue(centre(avatar)) > 200 && Color.red(centre(avatar)) < 60);

        // a picked file that is no picture
        String second = user.HeadImg;
        avatar.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_gallery).performClick();
        Uri notPicture = Uri.parse("content://media/external/file/8");
        // Three bytes that decode as no picture.
        shadowOf(main.getContentResolver()).registerInputStreamSupplier(notPicture, () -> new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(notPicture));
        // The toast reads "picture cannot be read".
        assertEquals("图片无法读取", AppTestSupport.lastToast());
        // Lets pending work run, so the check below would catch an upload that started after the
        // toast.
        settle();
        assertEquals(second, user.HeadImg);
    }

    @Test
    public void aPullWhoseUserInfoFailsStopsTheSpinner() throws Exception {
        MainActivity main = openProfile(ORDER_USER);
        // The SwipeRefreshLayout is the direct parent of sv_custom.
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) main.findViewById(R.id.sv_custom).getParent();
        // The first profile load must finish before the key is replaced, or that load would be the
        // one to fail.
        settle();
        // a reply that cannot be read reaches onNetworkError, as a dropped connection does
        UserManager.getInstance().saveKey("0000000000000000");
        pull(refresh);
        settle();
        // The failed user-info request must still end the refresh; a spinner left running would
        // fail here.
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void myOrdersListTheOrderAndATapShowsItsDetails() {
        MainActivity main = openProfile(ORDER_USER);
        main.findViewById(R.id.ll_my_order_list).performClick();
        MyOrderActivity orders = startNext(main, MyOrderActivity.class);
        ListView list = orders.findViewById(R.id.lv_order);
        // The condition passes once the adapter holds the order number, i.e. the order list
        // request has been answered.
        waitFor("the order list", () -> shadowOf(list).findIndexOfItemContainingText("JK201905010001") >= 0);
        // The adapter's items are Strings, so the row's whole text is checked: amount and term
        // ("loan 1000 yuan  7 days") and the order time.
        String row = (String) list.getAdapter().getItem(shadowOf(list).findIndexOfItemContainingText("JK201905010001"));
        assertTrue(row, row.contains("借款1000元  7天") && row.contains("2019-05-01 10:00:00"));

        shadowOf(list).clickFirstItemContainingText("JK201905010001");
        LoanDetailsActivity details = startNext(orders, LoanDetailsActivity.class);
        TextView text = details.findViewById(R.id.tv_details);
        waitFor("the order details", () -> text.getText().toString().contains("订单号：JK201905010001"));
        // The details screen shows the order number, the amount 1000 and the due time 2019-05-07
        // 12:00:00.
        assertTrue(text.getText().toString(), text.getText().toString().contains("借款金额：1000")
                && text.getText().toString().contains("应还时间：2019-05-07 12:00:00"));
    }

    @Test
    public void myCouponsCountDeleteACouponAndUseATicket() {
        Store.User user = serverUser(OWN_USER);
        MainActivity main = openProfile(OWN_USER);
        main.findViewById(R.id.ll_my_coupon).performClick();
        MyCouponActivity coupons = startNext(main, MyCouponActivity.class);
        RadioButton cash = coupons.findViewById(R.id.rb_coupon);
        RadioButton tickets = coupons.findViewById(R.id.rb_tie);
        ListView list = coupons.findViewById(R.id.lv_coupon);
        // The tab labels carry the counts: 2 cash coupons and 1 interest ticket; the list starts
        // on the cash tab, so it holds 2 rows.
        waitFor("counts and cash coupons", () -> "现金券(2)".contentEquals(cash.getText())
                && "贴息券(1)".contentEquals(tickets.getText()) && list.getAdapter().getCount() == 2);

        shadowOf(list).clickFirstItemContainingText("100元");
        // "删除" is the sheet's delete row.
        chooseInSheet("删除");
        waitFor("one cash coupon left", () -> "现金券(1)".contentEquals(cash.getText()) && list.getAdapter().getCount() == 1);
        assertEquals(-1, shadowOf(list).findIndexOfItemContainingText("100元"));
        // The user started with 2 + 1 = 3 coupons on the server; deleting the 100-yuan one leaves
        // 2.
        assertEquals(2, user.coupons.size());

        tickets.performClick();
        waitFor("the ticket list", () -> shadowOf(list).findIndexOfItemContainingText("30元") >= 0);
        shadowOf(list).clickFirstItemContainingText("30元");
        // "使用" is the sheet's use row; using the 30-yuan ticket removes it from the ticket list.
        chooseInSheet("使用");
        waitFor("the ticket used", () -> "贴息券(0)".contentEquals(tickets.getText()) && list.getAdapter().getCount() == 0);
        // 3 - 1 deleted - 1 used leaves 1 coupon on the server, the remaining cash coupon.
        assertEquals(1, user.coupons.size());
    }

    @Test
    public void myBankCardShowsTheSignedCard() {
        MainActivity main = openProfile(ORDER_USER);
        main.findViewById(R.id.ll_my_bank_card).performClick();
        MyBankCardActivity card = startNext(main, MyBankCardActivity.class);
        TextView text = card.findViewById(R.id.tv_bank_info);
        // The card number appears once the card request has been answered; the text also holds the
        // bank name and the reserved phone, which matches ORDER_USER.
        waitFor("the card", () -> text.getText().toString().contains("6222020200001234567"));
        assertTrue(text.getText().toString(), text.getText().toString().contains("工商银行")
                && text.getText().toString().contains("预留手机号：13700000000"));
    }

    @Test
    public void helpItemOpensItsPageAndFeedbackIsStoredButNotWhenEmpty() {
        Store.User user = serverUser(OWN_USER);
        MainActivity main = openProfile(OWN_USER);
        main.findViewById(R.id.ll_help_and_feedback).performClick();
        HelpFeedBackActivity help = startNext(main, HelpFeedBackActivity.class);
        ListView list = help.findViewById(R.id.lv_help);
        // "多久可以到账？" asks how long until the money arrives; it is the help item whose page is
        // checked.
        waitFor("the help list", () -> shadowOf(list).findIndexOfItemContainingText("多久可以到账？") >= 0);
        shadowOf(list).clickFirstItemContainingText("多久可以到账？");
        TextView pageTitle = startNext(help, MyWebViewActivity.class).findViewById(R.id.tv_title);
        // The page title shows the question that was tapped.
        waitFor("the help page", () -> "多久可以到账？".contentEquals(pageTitle.getText()));

        help.findViewById(R.id.btn_feedback).performClick();
        AddFeedBackActivity feedback = startNext(help, AddFeedBackActivity.class);
        // Counted before the empty commit, so the count check after it proves nothing was stored.
        int before = user.feedbacks.size();
        feedback.findViewById(R.id.btn_commit).performClick();
        settle();
        // "请输入反馈内容" asks the user to enter feedback; the screen stays open.
        assertEquals("请输入反馈内容", AppTestSupport.lastToast());
        assertEquals(before, user.feedbacks.size());
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.et_content)).setText("希望增加还款提醒");
        feedback.findViewById(R.id.btn_commit).performClick();
        // The screen finishes only after a non-empty commit; the stored text must be the last
        // feedback entry.
        waitFor("the feedback sent", feedback::isFinishing);
        assertEquals("希望增加还款提醒", user.feedbacks.get(user.feedbacks.size() - 1));
    }
}
