/*
 * Renders one banner page. createView builds and stores a full-size ImageView, and UpdateUI loads
 * the page's URL into that stored view through Glide, so createView must run first on each holder.
 */
package cn.garrarix.app.work.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;

/**
 * One banner page: a centre-cropped ImageView that loads the page's image URL.
 */
public class NetImageLoadHolder implements Holder<String> {

    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        mImageView = new ImageView(context);
        mImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return mImageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String url) {
        // position is ignored; only the URL decides what is shown.
        Glide.with(context).load(url).into(mImageView);
    }
}
