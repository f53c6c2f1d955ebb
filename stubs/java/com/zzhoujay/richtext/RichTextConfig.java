// Stand-in for RichText 3.0 (com.zzhoujay.richtext): how a source string is rendered into a TextView.
package com.zzhoujay.richtext;

import android.widget.TextView;

public class RichTextConfig {
    final String source;
    final Object tag;
    final boolean showBorder;
    final boolean clickable;
    final int width;
    final int height;
    final ImageHolder.ScaleType scaleType;
    final boolean autoFix;

    private RichTextConfig(RichTextConfigBuild build) {
        source = build.source;
        tag = build.tag;
        showBorder = build.showBorder;
        clickable = build.clickable;
        width = build.width;
        height = build.height;
        scaleType = build.scaleType;
        autoFix = build.autoFix;
    }

    public static class RichTextConfigBuild {
        private final String source;
        private Object tag;
        private boolean showBorder;
        private boolean clickable;
        private int width = ImageHolder.WRAP_CONTENT;
        private int height = ImageHolder.WRAP_CONTENT;
        private ImageHolder.ScaleType scaleType;
        private boolean autoFix = true;

        RichTextConfigBuild(String source) {
            this.source = source;
        }

        /** Groups this rendering under tag, so RichText.clear(tag) cancels its image loads. */
        public RichTextConfigBuild bind(Object tag) {
            this.tag = tag;
            return this;
        }

        public RichTextConfigBuild showBorder(boolean showBorder) {
            this.showBorder = showBorder;
            return this;
        }

        /** Links in the text can be clicked. */
        public RichTextConfigBuild clickable(boolean clickable) {
            this.clickable = clickable;
            return this;
        }

        /** Image size in px, or Integer.MAX_VALUE for the TextView's width and Integer.MIN_VALUE for the image's own. */
        public RichTextConfigBuild size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public RichTextConfigBuild scaleType(ImageHolder.ScaleType scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        /** Images wider than the TextView are scaled down to its width. */
        public RichTextConfigBuild autoFix(boolean autoFix) {
            this.autoFix = autoFix;
            return this;
        }

        public RichText into(TextView textView) {
            return new RichText(new RichTextConfig(this), textView);
        }
    }
}
