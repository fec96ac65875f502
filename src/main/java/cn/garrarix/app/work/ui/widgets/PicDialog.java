/*
 * Shows one remote picture in a title-less dialog fragment, loaded with Glide from the arguments
 * that newInstance stores. Tapping the picture follows its link in another app's activity when the
 * link is usable, and dismisses the dialog in every case.
 */
package cn.garrarix.app.work.ui.widgets;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.garrarix.app.R;
import cn.garrarix.app.common.utils.ToastHelper;

import com.bumptech.glide.Glide;

/**
 * The home pop-up picture. A tap on the picture opens linkUrl in the system browser and closes
 * the dialog.
 */
public class PicDialog extends DialogFragment {

    /**
     * Bundle keys that newInstance writes and that onCreateView and openLink read back; the
     * arguments survive the fragment being recreated, which plain fields would not.
     */
    private static final String KEY_IMG_URL = "imgUrl";
    private static final String KEY_LINK_URL = "linkUrl";

    public static PicDialog newInstance(String imgUrl, String linkUrl) {
        PicDialog dialog = new PicDialog();
        Bundle args = new Bundle();
        args.putString(KEY_IMG_URL, imgUrl);
        args.putString(KEY_LINK_URL, linkUrl);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A theme of 0 keeps the default dialog theme, so only the title bar is removed.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_pic, container, false);
        ImageView ivPic = view.findViewById(R.id.iv_pic);
        // Relies on newInstance having set the arguments; Glide ties the load to this fragment, so
        // it stops with the fragment's lifecycle.
        Glide.with(this).load(getArguments().getString(KEY_IMG_URL)).into(ivPic);
        ivPic.setOnClickListener(v -> openLink());
        return view;
    }

    private void openLink() {
        String linkUrl = getArguments().getString(KEY_LINK_URL);
        // An empty or "#" link means the picture is not clickable, so the tap only closes it.
        if (linkUrl != null && linkUrl.trim().length() != 0 && !linkUrl.equals("#")) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl.trim())));
            } catch (ActivityNotFoundException e) {
                // With no app to handle the link, a warning toast shows and the dialog still
                // closes below.
                ToastHelper.getInstance().showWarn("无法打开链接");
            }
        }
        dismiss();
    }
}
