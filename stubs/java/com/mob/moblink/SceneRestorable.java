// Stand-in for MobLink: an activity that receives the scene of a link that opened it.
package com.mob.moblink;

public interface SceneRestorable {

    void onReturnSceneData(Scene scene);
}
