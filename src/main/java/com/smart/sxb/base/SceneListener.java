/*
 * Maps a restored MobLink scene to the activity that opens it: the path video/detail goes to
 * VideoClassDetailActivity, and any other path to HomeType4Activity. The restore-complete and
 * not-found callbacks do nothing.
 */
package com.smart.sxb.base;

import android.app.Activity;

import com.mob.moblink.RestoreSceneListener;
import com.mob.moblink.Scene;
import com.smart.sxb.activity.HomeType4Activity;
import com.smart.sxb.activity.video.VideoClassDetailActivity;

class SceneListener implements RestoreSceneListener {

    @Override
    public Class<? extends Activity> willRestoreScene(Scene scene) {
        //match the scene and return the Activity which you want to display.

        if (scene.path.equals("video/detail")){
            return VideoClassDetailActivity.class;
        }else {
            return HomeType4Activity.class;
        }

    }

    @Override
    public void completeRestore(Scene scene) {

    }

    @Override
    public void notFoundScene(Scene scene) {

    }

}
