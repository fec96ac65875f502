// Stand-in for ConvenientBanner 2.0.x's com.bigkoo.convenientbanner.listener.OnItemClickListener:
// told the position of the banner page that was clicked.
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {

    void onItemClick(int position);
}
