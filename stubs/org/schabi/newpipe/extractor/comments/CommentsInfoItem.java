// Stand-in for the NewPipe extractor's CommentsInfoItem (not served by the registry): one comment,
// with its author name and avatars, its text and its like count.
package org.schabi.newpipe.extractor.comments;

import java.util.Collections;
import java.util.List;
import org.schabi.newpipe.extractor.Image;
import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.stream.Description;

public class CommentsInfoItem extends InfoItem {
    private final String uploaderName;
    private final List<Image> uploaderAvatars;
    private final Description commentText;
    private final int likeCount;

    public CommentsInfoItem(String url, String name, String uploaderName, List<Image> uploaderAvatars,
                            Description commentText, int likeCount) {
        super(InfoType.COMMENT, url, name, Collections.<Image>emptyList());
        this.uploaderName = uploaderName;
        this.uploaderAvatars = uploaderAvatars;
        this.commentText = commentText;
        this.likeCount = likeCount;
    }

    public String getUploaderName() {
        return uploaderName;
    }

    public List<Image> getUploaderAvatars() {
        return uploaderAvatars;
    }

    public Description getCommentText() {
        return commentText;
    }

    public int getLikeCount() {
        return likeCount;
    }
}
