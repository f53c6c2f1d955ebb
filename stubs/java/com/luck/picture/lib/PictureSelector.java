// Stands in for PictureSelector 2.x (com.luck.picture.lib.PictureSelector): opens the gallery picker and reads back what it picked.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public final class PictureSelector {
    final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // Null data throws and a missing result gives null here; PictureSelector returns an empty
        // list.
        return (List<LocalMedia>) data.getSerializableExtra(PictureSelectorActivity.EXTRA_RESULT_MEDIA);
    }
}
