/*
 * Supplies pager pages that each show one image, loaded by Glide from the string at the same
 * position in the list. instantiateItem inflates a page, attaches it to the container and returns
 * the view itself as the page key. isViewFromObject matches that key by identity, and destroyItem
 * removes the same view.
 */
package cn.garrarix.app.work.ui.home.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.garrarix.app.R;

import com.bumptech.glide.Glide;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<String> mBannerList;

    public BannerPagerAdapter(List<String> bannerList, Context context) {
        mBannerList = bannerList;
        mContext = context;
    }

    @Override
    public int getCount() {
        // The page count reads the list given to the constructor, so that list must not be null;
        // later changes to it need notifyDataSetChanged before the pager sees them.
        return mBannerList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflating with a null parent ignores the root's layout_ attributes; the page is attached
        // by hand on the next lines.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_banner, null);
        ImageView iv = view.findViewById(R.id.iv_picture);
        container.addView(view);
        Glide.with(mContext).load(mBannerList.get(position)).into(iv);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

}
