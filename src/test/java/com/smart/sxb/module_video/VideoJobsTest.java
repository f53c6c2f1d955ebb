/*
 * Runs three lesson-video jobs from the lesson screen: playing the video, looking for a TV to cast
 * to, and downloading, sharing and deleting the lesson's handout. Each test starts with
 * openLesson, which signs in, registers the media the player will load and launches the lesson
 * screen for lesson 5001 of class 101. The tests then drive the real screens and check two things:
 * what those screens show, and the requests the backend helper has logged through received.
 * Screens that may be absent from a build are named by string and checked with inBuild, so the
 * tests still compile without them.
 */
package com.smart.sxb.module_video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.smart.sxb.AppTestCase;
import com.smart.sxb.R;
import com.smart.sxb.customJzvd.MyJzvdStd;
import com.smart.sxb.download.Constant;

import cn.jzvd.Jzvd;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * Watch a lesson video, cast it to a TV, download and share its materials, through the
 * real lesson, cast and download screens against the backend stand-in.
 */
public class VideoJobsTest extends AppTestCase {

    /**
     * Activity class names are kept as strings rather than class literals, so inBuild can report a
     * missing screen as a test failure instead of the test failing to compile.
     */
    private static final String LESSON = "com.smart.sxb.activity.video.VideoClassDetailActivity";
    private static final String CAST = "com.smart.sxb.activity.video.AirPlayDeviceActivity";
    private static final String DOWNLOADS = "com.smart.sxb.module_mine.activity.DownLoadManagerActivity";
    /**
     * The address the lesson's video is expected to play from; openLesson registers media for it,
     * and two tests compare the player's and the cast intent's URL against it.
     */
    private static final String LESSON_URL = "http://media.example/video/5001.mp4";

    /**
     * Runs before every test so each one sees the same external storage root.
     */
    @Before
    public void sameExternalStorage() {
        // a device keeps one external storage for the process; the download paths were fixed on first use
        ShadowEnvironment.setExternalStorageDirectory(new File(Constant.FILE_PATH).getParentFile().getParentFile().toPath());
    }

    /** Lesson 5001 of class 101, opened from the class outline as NineCoursesDetailsActivity does. */
    private Activity openLesson() {
        // The data-binding mapper is checked alongside the lesson screen, because the lesson
        // screen cannot be inflated without it.
        inBuild(LESSON, "android.databinding.DataBinderMapperImpl");
        loginSeeded("13800000001", "e14fcd72fc01736928c70c08a0328de5");
        // the stand-in media: ten minutes long, its first frame shows right after it starts
        ShadowMediaPlayer.MediaInfo media = new ShadowMediaPlayer.MediaInfo(600_000, 0);
        // The player moves to playing only after the rendering-start info arrives, 100 ms after
        // start; the await loop in the first test advances the main looper in 100 ms steps so this
        // info fires.
        media.scheduleInfoAtOffset(100, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        // Registering the media under the lesson URL must happen before launch, because the shadow
        // media player only knows the data sources added to it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(LESSON_URL), media);

        // The same extras that the class outline passes; an empty imageUrl is enough for the
        // screen to load.
        Activity lesson = launch(new Intent().setClassName(app(), LESSON)
                .putExtra("Id", "5001").putExtra("imageUrl", "").putExtra("classId", "101"));
        // Waits for the lesson-info request before checking text, since the teacher label only
        // appears once that answer is bound.
        assertTrue(await(() -> received("OnlineCourse/EntranceVideoInfo {\"classid\":\"101\",\"id\":\"5001\"}")));
        assertTrue("the lesson shows", await(() -> texts(lesson).contains("名师")));
        return lesson;
    }

    @Test
    public void watchLessonVideo_playStartsAndProgressIsReported() {
        Activity lesson = openLesson();
        MyJzvdStd player = lesson.findViewById(R.id.mjzv_view);
        // Being in the preparing state shows the player has picked up the URL but has no surface
        // yet.
        assertTrue("the lesson starts", await(() -> player.state == Jzvd.STATE_PREPARING));
        assertEquals(LESSON_URL, player.jzDataSource.getCurrentUrl().toString());

        // the system hands the player its surface; the media plays
        player.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 640, 360);
        assertTrue("it plays", await(() -> {
            // Each poll advances the main looper by 100 ms, so the scheduled rendering-start info
            // from openLesson is delivered.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return player.state == Jzvd.STATE_PLAYING;
        }));
        assertTrue("playing is reported", await(() -> received("OnlineCourse/StartPlay {\"aliyunid\":\"ali5001\"}")));

        // past half way the watched time goes to the backend
        player.progressBar.setProgress(60);
        // The expected text stops before the closing brace, so any further fields in the request,
        // such as the watched time, are not fixed.
        assertTrue("progress is reported", await(() -> received("OnlineCourse/EndPlay {\"aliyunid\":\"ali5001\"")));
    }

    @Test
    public void castToTv_noRendererFound_screenSaysSo() {
        Activity lesson = openLesson();
        // The cast screen is checked only after the lesson is open, so a missing cast screen fails
        // this test alone.
        inBuild(CAST);
        click(lesson.findViewById(R.id.iv_airplay));
        // The cast screen is started for a result, so it is read from the queue of activities
        // started for result rather than launched directly.
        Intent cast = shadowOf(lesson).getNextStartedActivityForResult().intent;
        assertEquals(CAST, cast.getComponent().getClassName());
        assertEquals(LESSON_URL, cast.getStringExtra("url"));

        // Location permissions and a connected Wi-Fi network are set before the launch, because
        // the screen reads both when it starts; otherwise the Wi-Fi label would not read as
        // connected.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Activity devices = launch(cast);
        assertEquals("当前wifi：已连接", ((TextView) devices.findViewById(R.id.tv_wifi)).getText().toString());
        TextView searching = devices.findViewById(R.id.tv_searching);
        assertTrue("the search ends", await(() -> "设备搜索完成".contentEquals(searching.getText())));
        // With no renderer on the test network, the search finishes with an empty device list, and
        // the screen stays open instead of closing itself.
        assertEquals("no TV is listed", 0, ((RecyclerView) devices.findViewById(R.id.rv_list)).getAdapter().getItemCount());
        assertFalse(devices.isFinishing());
    }

    @Test
    public void downloadLessonMaterials_shareAndManageThem() {
        Activity lesson = openLesson();
        // The download manager is checked up front so the test fails early, before any download
        // work, if that screen is missing.
        inBuild(DOWNLOADS);
        TextView courseware = lesson.findViewById(R.id.tv_download_jy);
        assertEquals("下载课程讲义", courseware.getText().toString());
        click(courseware);
        // Type 1 in the download request is the handout; the label on the button changes from
        // download to share once the file has been fetched.
        assertTrue(await(() -> received("Examination/EntranceDownload {\"classid\":\"101\",\"type\":\"1\"}")));
        assertTrue("the handout downloads", await(() -> received("download.example/courseware/5001.pdf")));
        assertTrue(await(() -> "分享课程讲义".contentEquals(courseware.getText())));
        // A one-element array lets the lambda below store the intent it finds, since a lambda
        // cannot assign a local variable.
        Intent[] shared = {null};
        // The share sheet is a chooser that wraps the real send intent; that send intent must
        // carry a stream extra pointing at the downloaded file.
        assertTrue("the share sheet opens", await(() -> (shared[0] = shadowOf(app()).getNextStartedActivity()) != null
                && Intent.ACTION_CHOOSER.equals(shared[0].getAction())));
        Intent send = shared[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));

        // the class's materials are kept under 下载管理 / 讲义; a tap lists its lessons' files
        Activity manager = launch(new Intent().setClassName(app(), DOWNLOADS));
        ((ViewPager) manager.findViewById(R.id.vp_pager)).setCurrentItem(1);
        assertTrue(await(() -> texts(manager).contains("初一数学同步课")));
        // Tapping the class row asks for that class's downloaded lessons, which are then listed by
        // lesson title.
        click(manager.findViewById(R.id.cl_item));
        assertTrue(await(() -> received("UsersTwo/DownloadList {\"classId\":\"101\"}")));
        assertTrue(await(() -> texts(manager).contains("有理数的加减")));

        // the first lesson's files are deleted: gone from the list and from the backend, no error shown
        int toasts = ShadowToast.shownToastCount();
        // The first delete icon belongs to lesson 5001, which is why the delete request carries
        // the ids value 5001.
        click(manager.findViewById(R.id.iv_paper_delete));
        assertTrue(await(() -> received("UsersTwo/DeleteDownload {\"ids\":\"5001\"}")));
        assertTrue(await(() -> !texts(manager).contains("有理数的概念")));
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    /** Fails the job when a class it needs is missing from the build. */
    private static void inBuild(String... classes) {
        // Checks each name in turn and stops at the first one that is missing.
        for (String name : classes) {
            try {
                Class.forName(name);
            } catch (ClassNotFoundException e) {
                // The AssertionError keeps the ClassNotFoundException as its cause, and the test
                // fails with the missing class named.
                throw new AssertionError(name + " is missing from the build", e);
            }
        }
    }
}
