package com.altenor.apps.ugc;

import com.altenor.apps.model.FeedBean;

/**
 * Click on a video of a related list (RelatedListAdapter). Java, so that both players can
 * implement it: UgcActivity takes the bean as nullable, YtPlayerActivity as non-null.
 */
public interface RelatedItemClickListener {
    void onRItemClickListener(int position, FeedBean bean);
}
