// Stand-in for the xyzlf share library: what to share (title, text, link, image).
package com.xyzlf.share.library.bean;

/**
 * Values are only stored and nothing reads them, since ShareUtil passes just the channel.
 */
public class ShareEntity {
    private String title;
    private String content;
    private String url;
    private String imgUrl;
    private int drawableId;
    private boolean shareBigImg;

    public ShareEntity(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setDrawableId(int drawableId) {
        this.drawableId = drawableId;
    }

    public void setShareBigImg(boolean shareBigImg) {
        this.shareBigImg = shareBigImg;
    }
}
