// Stand-in for ConvenientBanner 2.0.x's com.bigkoo.convenientbanner.holder.CBViewHolderCreator:
// makes a new Holder for each banner page (the app passes a constructor reference).
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator {

    Holder createHolder();
}
