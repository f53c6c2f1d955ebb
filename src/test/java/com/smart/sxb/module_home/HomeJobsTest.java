/*
 * Drives the Home tab, search, course buying, timetable, evaluation hand-in, sharing and deep-link
 * jobs end to end by launching real activities and tapping their views. Each test first signs in
 * with a seeded account through loginSeeded, then acts on screens. It checks what the screens
 * show, the toasts raised, and the requests sent as read through received(...). The private
 * helpers find popups, list rows and timetable cells by walking view trees. backendCall and
 * createClassOrder reach the server directly with the current token, to set up orders or confirm
 * purchases without screens. Since that token comes from the last loginSeeded, signing in again
 * mid-test changes whose data later direct calls read and write.
 */
package com.smart.sxb.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.JzvdStd;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.smart.sxb.AppTestCase;
import com.smart.sxb.R;
import com.smart.sxb.activity.HomeType4Activity;
import com.smart.sxb.activity.WebviewActivity;
import com.smart.sxb.activity.home.SearchActivity;
import com.smart.sxb.activity.home.VideoPlayerActivity;
import com.smart.sxb.activity.home.course.CoursesDetailsActivity;
import com.smart.sxb.activity.home.teacher.TeacherDetailsActivity;
import com.smart.sxb.activity.home.course.HomeTypeActivity;
import com.smart.sxb.activity.home.course.NineCoursesDetailsActivity;
import com.smart.sxb.base.MainActivityNew;
import com.smart.sxb.constant.AppConstant;
import com.smart.sxb.download.Constant;
import com.smart.sxb.http.HttpUrl;
import com.smart.sxb.activity.home.SubjectSettingActivity;
import com.smart.sxb.activity.mine.learning.LearningRechargeActivity;
import com.smart.sxb.activity.video.VideoClassDetailActivity;
import com.smart.sxb.activity.video.VideoPayTypeActivity;
import com.smart.sxb.activity.video.VideoPayTypeConinActivity;
import com.smart.sxb.module_mine.activity.MyCurriculumActivity;
import com.smart.sxb.module_mine.activity.PhotoUploadActivity;
import com.smart.sxb.module_video.MyClassActivity;
import com.smart.sxb.util.AppUtil;
import com.zhihu.matisse.MatisseActivity;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Scanner;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs of the Home tab, search and courses, through the real screens against the backend stand-in. */
public class HomeJobsTest extends AppTestCase {

    /**
     * The account most tests sign in with; each test logs in again at its start, so no login state
     * is carried from one test to the next.
     */
    private static final String PHONE = "13800000001";
    private static final String PASSWORD = "e14fcd72fc01736928c70c08a0328de5";

    /** The home subject grid's "更多" hands the home page's subjects to the settings screen; a switch turns one off. */
    @Test
    public void switchingASubjectOffIsSaved() {
        loginSeeded(PHONE, PASSWORD);
        // The course list is read from the same home endpoint the app uses, so the settings screen
        // gets the JSON in the shape the home grid would pass it.
        JSONArray courses = post("Home/HomeViewV2", "").getJSONObject("Data").getJSONObject("homeview").getJSONArray("courselist");
        // as SubjectSettingActivity.laucherActivity packs them
        SubjectSettingActivity screen = launch(new Intent(app(), SubjectSettingActivity.class).putExtra("data", courses.toJSONString()));
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // The list fills asynchronously, so the test waits for a first row before reading it; row
        // 0 is expected to be 语文, whose id the next request must name as 1.
        assertTrue(await(() -> list.getChildCount() > 0));
        assertEquals("语文", ((TextView) list.getChildAt(0).findViewById(R.id.tv_subject_title)).getText().toString());

        click(list.getChildAt(0).findViewById(R.id.iv_check));
        // The tap must first send SetCourse with that subject's id; the switch state is then read
        // from the drawable's resource id, since the ImageView exposes no checked flag.
        assertTrue("Users/SetCourse for 语文", await(() -> received("Users/SetCourse {\"id\":\"1\"}")));
        assertTrue("the switch shows off", await(() -> shadowOf(((ImageView) list.getChildAt(0).findViewById(R.id.iv_check)).getDrawable())
                .getCreatedFromResId() == R.mipmap.ic_switch_normal));
    }

    /** A course order paid in coins is bought; short of coins, the pay button leads to recharge. */
    @Test
    public void payInCoinsBuysTheCourse_shortOfCoinsLeadsToRecharge() throws InterruptedException {
        loginSeeded(PHONE, PASSWORD);
        // The order is created straight on the server with the signed-in token, skipping the buy
        // dialog; the returned Data is the order number the pay screen needs.
        String order = createClassOrder("201");
        // This first order is launched with coin 0 and no myCoin extra; the test expects the
        // default submit to pay it and the request to carry type 3.
        VideoPayTypeConinActivity pay = launch(new Intent(app(), VideoPayTypeConinActivity.class)
                .putExtra("orderNumber", order).putExtra("price", "1").putExtra("coin", 0d).putExtra("type", 2));
        click(pay.findViewById(R.id.submitBtn));
        assertTrue("paid", await(() -> "支付成功".equals(toast())));
        assertTrue(received("OnlineCourse/PayClassOrder") && received("\"type\":\"3\""));
        // The balance is checked on the server rather than on screen: the seeded account is
        // expected to hold 51 after this purchase.
        assertEquals(51, backendCall("Users/MyCenter").getJSONObject("Data").getJSONObject("userinfo").getIntValue("balance"));
        assertTrue(pay.isFinishing());
        close(pay);

        // The second order costs 990 coins while myCoin says the user holds 10, so paying in coins
        // cannot go through.
        VideoPayTypeConinActivity shortOfCoins = launch(new Intent(app(), VideoPayTypeConinActivity.class)
                .putExtra("orderNumber", createClassOrder("101")).putExtra("price", "99").putExtra("coin", 990d).putExtra("myCoin", 10d).putExtra("type", 2));
        TextView button = shortOfCoins.findViewById(R.id.submitBtn);
        assertEquals("cash is preselected and payable", "立即支付", button.getText().toString());
        shortOfCoins.findViewById(R.id.radiobutton2).performClick();
        // The toast count is taken before the cash attempt so the later assertion can prove
        // exactly two new toasts appear.
        int toasts = ShadowToast.shownToastCount();
        click(button);
        assertTrue("Alipay answers cancelled", await(() -> "支付取消".equals(toast())));
        idle();
        // Two toasts, the order's message and one cancel; a third would mean another screen also
        // reacted to the same cancel.
        assertEquals("the order's message, then the cancel of this screen alone", toasts + 2, ShadowToast.shownToastCount());
        // Checking the coin radio through performClick fires the group's listener, which retitles
        // the button to the recharge prompt.
        shortOfCoins.findViewById(R.id.radiobutton3).performClick(); // the group hears the check
        assertEquals("学币不足，请充值", button.getText().toString());
        // Sleeping for the throttle window first keeps the second click on the same button from
        // being dropped as a repeat.
        Thread.sleep(AppConstant.ThrottleFirst);
        click(button);
        assertNotNull(awaitStarted(LearningRechargeActivity.class));
    }

    /** My courses lead to the timetable; a free lesson takes a leave request, and once granted its camera is asked for and is absent. */
    @Test
    public void timetableLeaveAndClassroomCamera() {
        loginSeeded(PHONE, PASSWORD);
        // Buys the course server-side with type 3 so My Class lists it without going through a pay
        // screen.
        backendCall("OnlineCourse/PayClassOrder?type=3&id=" + createClassOrder("201"));
        MyClassActivity myClass = launch(MyClassActivity.class);
        assertTrue("the bought course is listed", await(() -> texts(myClass).contains("期中冲刺数学")));
        click(myClass.findViewById(R.id.tv_time));
        MyCurriculumActivity timetable = follow();
        // Row 0, day 0 is the first lesson of the first day; its status label starts hidden,
        // meaning no leave has been asked for.
        View monday = lesson(timetable, 0, 0);
        assertEquals("a header for every day", 7, ((RecyclerView) timetable.findViewById(R.id.rv_tab_right)).getChildCount());
        assertEquals(View.GONE, monday.findViewById(R.id.tv_status).getVisibility());

        click(monday.findViewById(R.id.rl_group));
        // The leave form is a popup window, so it is searched for among all shown windows rather
        // than inside the activity.
        View leave = popupWith(R.id.et_leave_reason);
        type(leave.findViewById(R.id.et_leave_reason), "发烧");
        click(leave.findViewById(R.id.tv_commit));
        assertTrue(await(() -> "请假申请已提交,请等待老师审核".equals(toast())));
        assertTrue(received("Users/AccountLeave") && received("发烧"));

        // A fresh timetable rereads the lessons; the server is expected to report the leave as
        // granted, shown as 假 on that cell.
        MyCurriculumActivity again = launch(MyCurriculumActivity.class);
        View granted = lesson(again, 0, 0);
        assertEquals("假", ((TextView) granted.findViewById(R.id.tv_status)).getText().toString());
        click(granted.findViewById(R.id.rl_group));
        View camera = popupWith(R.id.et_code);
        type(camera.findViewById(R.id.et_code), "123456");
        click(camera.findViewById(R.id.tv_confirm));
        assertTrue("the classroom camera is absent", await(() -> "该教室暂未开通视频监控".equals(toast())));
        // When the camera is absent only the toast answers: no activity may have been started.
        assertNull(shadowOf(app()).peekNextStartedActivity());
    }

    /** The Home tab shows the home page's sections and their classes; my graded evaluation class offers its report. */
    @Test
    public void homeShowsSectionsAndClasses() {
        loginSeeded(PHONE, PASSWORD);
        MainActivityNew main = launch(MainActivityNew.class);
        // Sections and class titles come from HomeViewV2 and render asynchronously, hence the wait
        // before reading the texts.
        assertTrue("sections", await(() -> texts(main).containsAll(Arrays.asList("同步精讲", "初一数学同步课", "考前冲刺"))));
        assertTrue("my graded evaluation", await(() -> texts(main).contains("查看报告")));
        // A frequency of exactly one fails if the search-bar text is shown by more than one view.
        assertEquals("one search bar", 1, Collections.frequency(texts(main), "搜索课程"));
        assertTrue(received("Home/HomeViewV2"));
    }

    /** The grade label on the Home tab opens the grade picker; a picked grade is saved and shown. */
    @Test
    public void setMyGradeFromHome() {
        loginSeeded(PHONE, PASSWORD);
        MainActivityNew main = launch(MainActivityNew.class);
        TextView grade = main.findViewById(R.id.tv_class1);
        assertTrue(await(() -> "初一".contentEquals(grade.getText())));
        click(grade);
        // The picker is matched by both its list id and a row showing 二年级, so any other shown
        // popup with a recyclerview is not taken.
        View picker = popupWith(R.id.recyclerview, "二年级");
        click(withText(picker, "二年级"));
        assertTrue("saved", await(() -> received("Users/UpdateData") && "二年级".contentEquals(grade.getText())));
        // The stored user model keeps the grade as its code: 二年级 is saved as "2".
        assertEquals("2", AppUtil.getUserModel().grades);
    }

    /** A search lists the matching classes, is kept in the history, and a class opens its page. */
    @Test
    public void searchCoursesWithHistory() {
        loginSeeded(PHONE, PASSWORD);
        SearchActivity search = launch(SearchActivity.class);
        EditText box = search.findViewById(R.id.edSearch);
        // Spaces-only input must be refused on the device with a toast; the later check on
        // received proves no empty search went out.
        type(box, "   ");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("spaces only: asked for a term", "请输入搜索内容", toast());
        type(box, "数学");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue("results", await(() -> texts(search).contains("初一数学同步课")));
        assertTrue(received("Home/HomeSearch"));
        assertFalse("no empty search sent", received("\"search\":\"\""));
        // Clicks the row that holds the title, since the TextView itself has no click listener.
        clickRow(withText(search.getWindow().getDecorView(), "初一数学同步课"));
        Intent course = awaitStarted(HomeType4Activity.class);
        assertNotNull(course);

        // A new search screen reads back the saved history, where the term 数学 must now be one of
        // the labels.
        SearchActivity again = launch(SearchActivity.class);
        assertTrue("history", texts(again.findViewById(R.id.labels)).contains("数学"));
    }

    /** A class of each home section type opens its kind of course page; a section's "more" lists its classes by course. */
    @Test
    @SuppressWarnings("unchecked")
    public void moreClassesOpenACourse() {
        loginSeeded(PHONE, PASSWORD);
        MainActivityNew main = launch(MainActivityNew.class);
        View root = main.getWindow().getDecorView();
        // 测评课 appears only once the home data has been shown, so its presence means the class
        // titles below can be found.
        assertTrue(await(() -> withText(root, "测评课") != null));
        // Each pair is a class title and the page its section type must open: sync and sprint
        // classes share one page, the evaluation class opens course details, the reading class
        // opens the type-4 page.
        Object[][] types = {{"初一数学同步课", NineCoursesDetailsActivity.class}, {"期中冲刺数学", NineCoursesDetailsActivity.class},
                {"数学能力测评", CoursesDetailsActivity.class}, {"语文阅读基础", HomeType4Activity.class}};
        for (Object[] type : types) {
            // titled trims the text, because these titles are indented after a subject label in
            // their rows.
            clickRow(titled(root, (String) type[0]));
            assertNotNull(type[0] + " opens " + type[1], awaitStarted((Class<? extends Activity>) type[1]));
        }
        View title = withText(root, "同步精讲");
        // The 更多 link sits beside the section title inside the same parent view, so it is found
        // from the title's parent.
        click(((View) title.getParent()).findViewById(R.id.tv_more));
        HomeTypeActivity more = follow();
        assertTrue("the section's classes, by course", await(() -> texts(more).containsAll(Arrays.asList("数学", "英语", "初一数学同步课"))));
        assertTrue(received("Home/MoreClass"));
        clickRow(withText(more.getWindow().getDecorView(), "初一数学同步课"));
        // The recorded intent is launched by hand; awaiting a start only yields the intent, and
        // launching it creates the screen.
        NineCoursesDetailsActivity nine = launch(awaitStarted(NineCoursesDetailsActivity.class));
        assertTrue("sync class page", await(() -> received("Home/EntranceClassInfo") && texts(nine).contains("初一数学同步课")));

    }

    /**
     * A paid lesson of the evaluation course is bought: the dialog shows its price in coins, the order is
     * made, WeChat pay answers cancelled and the lesson stays locked; with too few coins, paying in coins leads to recharge.
     */
    @Test
    public void buyALesson_payCancelledLessonStaysLocked_shortOfCoinsRecharge() {
        loginSeeded(PHONE, PASSWORD);
        // Course 301 is the evaluation course in the seeded data; its lesson 测评讲评课 is ordered
        // below as id 5005.
        CoursesDetailsActivity course = launch(new Intent(app(), CoursesDetailsActivity.class).putExtra("id", "301"));
        assertTrue(await(() -> withText(course.getWindow().getDecorView(), "测评讲评课") != null));
        clickRow(withText(course.getWindow().getDecorView(), "测评讲评课"));
        Intent lesson = awaitStarted(VideoClassDetailActivity.class);

        View sheet = buyDialog(lesson);
        // The buy dialog must show the lesson's name and both coin figures before the order is
        // made.
        assertTrue(texts(sheet).containsAll(Arrays.asList("测评讲评课", "19.9学币", "100学币")));
        click(sheet.findViewById(R.id.submitBtn));
        VideoPayTypeActivity pay = launch(awaitStarted(VideoPayTypeActivity.class));
        assertTrue(received("OnlineCourse/CreatOrder") && received("\"id\":\"5005\""));
        click(pay.findViewById(R.id.submitBtn));
        assertTrue("WeChat pay cancelled", await(() -> "您已取消付款!".equals(toast())));
        assertTrue(received("OnlineCourse/PayOrder") && received("\"type\":\"2\""));
        // After the cancelled pay the server still reports isbuy 0 for lesson 5005.
        assertEquals("still locked", 0, backendCall("OnlineCourse/VideoInfo?id=5005").getJSONObject("Data").getJSONObject("videoinfo").getIntValue("isbuy"));

        // Switches to an account with fewer coins; the same lesson intent is relaunched so the
        // screen loads under the new token.
        loginSeeded("S2024003", "96244031016f096de0d8ceff486d16f7");
        click(buyDialog(lesson).findViewById(R.id.submitBtn));
        VideoPayTypeActivity poor = launch(awaitStarted(VideoPayTypeActivity.class));
        // performClick checks the radio and fires the group's listener that retitles the button;
        // idle lets that posted work run first.
        poor.findViewById(R.id.radiobutton3).performClick(); // the group hears the check
        idle();
        TextView button = poor.findViewById(R.id.submitBtn);
        assertEquals("学币不足，请充值", button.getText().toString());
        click(button);
        assertNotNull(awaitStarted(LearningRechargeActivity.class));
    }

    /** For a parent: the lesson the parent buys in coins for the chosen child is the child's, not the parent's. */
    @Test
    public void aParentBuysALessonForTheChild() {
        loginSeeded("13800000004", PASSWORD);
        // The parent's children are read from the server and the first is made the current child,
        // so order requests then carry childId 1.
        com.smart.sxb.bean.Childrenlist children = JSON.parseObject(backendCall("SmdSchool/MyChildren").getString("Data"), com.smart.sxb.bean.Childrenlist.class);
        AppUtil.setUserChildren(children.getMychildrenlist().get(0));
        CoursesDetailsActivity course = launch(new Intent(app(), CoursesDetailsActivity.class).putExtra("id", "301"));
        assertTrue(await(() -> withText(course.getWindow().getDecorView(), "测评讲评课") != null));
        clickRow(withText(course.getWindow().getDecorView(), "测评讲评课"));
        click(buyDialog(awaitStarted(VideoClassDetailActivity.class)).findViewById(R.id.submitBtn));
        VideoPayTypeActivity pay = launch(awaitStarted(VideoPayTypeActivity.class));
        assertTrue(received("OnlineCourse/CreatOrder") && received("\"childId\":\"1\""));
        pay.findViewById(R.id.radiobutton3).performClick();
        click(pay.findViewById(R.id.submitBtn));
        assertTrue(await(() -> received("OnlineCourse/PayOrder") && pay.isFinishing()));
        // The purchase is checked with the child's own token, where isbuy must be 1, and then with
        // the parent's token, where it must stay 0.
        assertEquals("the child's", 1, backendCall("OnlineCourse/VideoInfo?id=5005", children.getMychildrenlist().get(0).getToken())
                .getJSONObject("Data").getJSONObject("videoinfo").getIntValue("isbuy"));
        assertEquals("not the parent's", 0, backendCall("OnlineCourse/VideoInfo?id=5005").getJSONObject("Data").getJSONObject("videoinfo").getIntValue("isbuy"));
    }

    /** A teacher found by search opens the teacher's page with what the backend holds on them. */
    @Test
    public void viewATeacherFoundBySearch() {
        loginSeeded(PHONE, PASSWORD);
        SearchActivity search = launch(SearchActivity.class);
        EditText box = search.findViewById(R.id.edSearch);
        type(box, "王老师");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView teachers = search.findViewById(R.id.recyclerview);
        assertTrue(await(() -> withText(teachers, "王老师") != null));
        clickRow(withText(teachers, "王老师"));
        TeacherDetailsActivity teacher = launch(awaitStarted(TeacherDetailsActivity.class));
        // Tapping the teacher row must request TeacherInfo with teacherid 11 before the page
        // fills.
        assertTrue(await(() -> received("Home/TeacherInfo {\"teacherid\":\"11\"}")));
        assertTrue(await(() -> texts(teacher).containsAll(Arrays.asList("王老师", "北京师范大学 硕士", "市级骨干", "12年教龄"))));
        // A count of exactly one fails if a trial video is rendered twice on the teacher page.
        assertEquals("each trial video listed once", 1, Collections.frequency(texts(teacher), "有理数趣味导入"));

        // the teacher's card on a course page plays the teacher's own intro video
        CoursesDetailsActivity course = launch(new Intent(app(), CoursesDetailsActivity.class).putExtra("id", "301"));
        assertTrue(await(() -> withText(course.getWindow().getDecorView(), "王老师") != null));
        // The player button on the course's teacher card must start the player with that teacher's
        // intro video, compared by the player's current URL.
        click(course.findViewById(R.id.iv_player));
        Activity player = launch(awaitStarted(VideoPlayerActivity.class));
        assertEquals("http://media.example/teacher/11.mp4",
                ((JzvdStd) player.findViewById(R.id.jiecao_Player)).jzDataSource.getCurrentUrl().toString());
    }

    /** The course page gives what to share; its share button offers the four targets; WeChat is absent, so its share screen answers at once. */
    @Test
    public void shareACourse() {
        // No login is needed here: sharing only uses the page and what its bridge hands over.
        HomeType4Activity course = launch(new Intent(app(), HomeType4Activity.class)
                .putExtra("Param", "{\"oid\":401}").putExtra("url", HttpUrl.TYPE4_URL).putExtra("title", "语文阅读基础"));
        JSONObject share = new JSONObject();
        share.put("handlerName", "share");
        share.put("data", "{\"title\":\"语文阅读基础\",\"descr\":\"名师精讲\",\"url\":\"http://share.school.example/#/pages/class-detail\"}");
        ((BridgeWebView) course.findViewById(R.id.x5_webview)).postMessage(share.toJSONString());
        idle();
        click(course.findViewById(R.id.iv_share));
        View sheet = popupWith(R.id.tvWechatShare);
        assertTrue(texts(sheet).containsAll(Arrays.asList("分享到", "微信", "朋友圈", "QQ", "QQ空间", "取消")));

        click(sheet.findViewById(R.id.tvWechatShare));
        // Tapping WeChat starts the share screen for a result; the request code and the channel
        // extra are checked exactly.
        ShadowActivity.IntentForResult wechat = shadowOf(course).getNextStartedActivityForResult();
        assertEquals(20112, wechat.requestCode);
        assertEquals(1, wechat.intent.getIntExtra("extra_show_channel", -1));
        Activity shareScreen = launch(wechat.intent);
        // With WeChat absent the share screen answers at once with status 2, a failed share, and
        // finishes; the sheet must then close.
        assertEquals("share failed", 2, shadowOf(shareScreen).getResultIntent().getIntExtra("extra_share_status", -1));
        assertTrue(shareScreen.isFinishing());
        assertTrue("the sheet is gone", await(() -> !sheet.isShown()));
    }

    /**
     * A new pupil downloads the evaluation paper and hands in an answer photo, uploaded to the OSS bucket. A
     * pupil whose evaluation is graded finds it in the history (测评课 更多, 历史测评), and its course page opens the report.
     */
    @Test
    public void evaluationClass_handInPhotos_report_history() throws Exception {
        // a device keeps one external storage: the download path and the file provider's root (kept once shared) agree
        ShadowEnvironment.setExternalStorageDirectory(new File(Constant.FILE_PATH).getParentFile().getParentFile().toPath());
        // The new pupil has no graded evaluation yet; the camera is granted so the upload tap can
        // go on to the photo picker.
        loginSeeded("S2024003", "96244031016f096de0d8ceff486d16f7");
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        CoursesDetailsActivity course = launch(new Intent(app(), CoursesDetailsActivity.class).putExtra("id", "301"));
        TextView result = course.findViewById(R.id.tv_paper_test_result);
        assertTrue(await(() -> "点击去测评，生成自己的报告".contentEquals(result.getText())));
        View upload = course.findViewById(R.id.iv_upload);
        // The paper may already be in storage from an earlier download, in which case upload is
        // already visible and the download tap is skipped.
        if (upload.getVisibility() != View.VISIBLE) {
            click(course.findViewById(R.id.iv_download));
        }
        assertTrue("the paper is downloaded", await(() -> upload.getVisibility() == View.VISIBLE));
        click(upload);
        Intent picker = awaitStarted(MatisseActivity.class);
        // givePhoto answers the picker with answer.png, after which the hand-in screen must be
        // started with that photo.
        givePhoto(course, picker, "answer.png");
        Intent handInScreen = awaitStarted(PhotoUploadActivity.class);
        // A copy of the hand-in intent with an empty ImgUrls list tests the no-photo path: a
        // toast, and the wait dialog closed.
        Activity noPhoto = launch(new Intent(handInScreen).putStringArrayListExtra("ImgUrls", new ArrayList<>()));
        click(noPhoto.findViewById(R.id.btn_uopload));
        assertTrue("with no photo the wait ends and says why", await(() -> "请先添加作业图片".equals(toast()) && !ShadowDialog.getLatestDialog().isShowing()));
        Activity handIn = launch(handInScreen);
        RecyclerView photos = handIn.findViewById(R.id.rv_list);
        // Adapter count 2: the add cell plus one photo, with the add cell first.
        assertEquals("the add cell and the photo", 2, photos.getAdapter().getItemCount());
        assertEquals("the add cell shows the add icon", R.drawable.ic_upload,
                shadowOf(((ImageView) photos.getChildAt(0).findViewById(R.id.iv_image)).getDrawable()).getCreatedFromResId());
        click(handIn.findViewById(R.id.btn_uopload));
        // The wait is raised to 60000 ms because the photo is uploaded to the storage bucket
        // before CheckRead is sent with its address.
        assertTrue(await(() -> "提交成功".equals(toast()) && handIn.isFinishing(), 60000));
        assertTrue(received("report.example/test/CheckRead")
                && received("\"answerimgs\":\"http://smade.oss-cn-beijing.aliyuncs.com/upload-android/"));
        // Relaunching the same intent hands the paper in again; the server now says it is graded,
        // so the upload is refused and the dialog closes.
        Activity again = launch(handInScreen);
        click(again.findViewById(R.id.btn_uopload));
        assertTrue("a handed-in paper is not sent twice", await(() -> "作业已批阅，不能重复上传".equals(toast()) && !ShadowDialog.getLatestDialog().isShowing()));

        loginSeeded(PHONE, PASSWORD);
        // Opens the evaluation section with hid 3 and type 3; its history link leads to past
        // evaluations, where the graded one is listed.
        HomeTypeActivity evaluations = launch(new Intent(app(), HomeTypeActivity.class).putExtra("hid", 3).putExtra("type", 3).putExtra("name", "测评课"));
        click(evaluations.findViewById(R.id.tv_history));
        Activity history = follow();
        assertTrue(await(() -> withText(history.getWindow().getDecorView(), "数学能力测评") != null));
        clickRow(withText(history.getWindow().getDecorView(), "数学能力测评"));
        CoursesDetailsActivity graded = launch(awaitStarted(CoursesDetailsActivity.class));
        TextView report = graded.findViewById(R.id.tv_paper_test_result);
        assertTrue(await(() -> "课程报告已生成，点击查看".contentEquals(report.getText())));
        click(report);
        Intent web = awaitStarted(WebviewActivity.class);
        // Only the start of the report URL is compared, since it ends with a time parameter whose
        // value changes per run.
        assertTrue(web.getStringExtra("url"), web.getStringExtra("url").startsWith("http://report.example//smdtest/myreport?stuarrangeid=S301&time="));
    }

    /** Opens the lesson and, once it shows, taps 立即购买: the buy dialog. */
    private View buyDialog(Intent lesson) {
        // Waits for the lesson name so the screen holds its data before buy is tapped; the dialog
        // is recognized by its coin-price view.
        Activity screen = launch(lesson);
        assertTrue(await(() -> texts(screen).contains("测评讲评课")));
        click(screen.findViewById(R.id.btn_buy));
        return popupWith(R.id.tv_price_coin);
    }

    /** A shared lesson link opens the app at the lesson its scene names (SceneListener: video/detail). */
    @Test
    public void sharedLinkOpensTheLesson() {
        // The link names lesson 5002 under both videoId and Id and carries an encoded start page.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("mlink://com.smart.sxb/video/detail?startPage=" + Uri.encode("http://share-start.example/") + "&videoId=5002&Id=5002"));
        // The handling activity is resolved through the package manager rather than named, so the
        // manifest's intent filter decides which screen opens.
        launch(link.setClassName(app(), app().getPackageManager().resolveActivity(link, 0).activityInfo.name));
        Activity lesson = launch(awaitStarted(VideoClassDetailActivity.class));
        assertTrue(await(() -> received("OnlineCourse/VideoInfo {\"id\":\"5002\"}")));
        assertTrue(await(() -> "有理数的加减".equals(((TextView) lesson.findViewById(R.id.tv_name)).getText().toString())));
    }

    /** The cell of one lesson (row) on one day (column) of the timetable. */
    private static View lesson(MyCurriculumActivity timetable, int row, int day) {
        // Waits until both the row and that day's cell are laid out; a row or day out of range
        // fails the assertion once the wait ends.
        RecyclerView rows = timetable.findViewById(R.id.rv_content);
        assertTrue("timetable rows", await(() -> rows.getChildCount() > row
                && ((RecyclerView) rows.getChildAt(row).findViewById(R.id.rv_item_right)).getChildCount() > day));
        return ((RecyclerView) rows.getChildAt(row).findViewById(R.id.rv_item_right)).getChildAt(day);
    }

    /** The first view under root showing this text, leading space aside (titles indented past a subject label). */
    private static View titled(View root, String text) {
        // A depth-first walk: the view itself is tested first, then its children in order, so the
        // first match in that order is returned, or null when none matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = titled(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks the nearest view around this one that listens to clicks (a list row). */
    private static void clickRow(View inRow) {
        View row = inRow;
        // Walks up the parents until one has a click listener; the view must have such an ancestor
        // within the view tree.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        click(row);
    }

    private static View popupWith(int id) {
        // Without text a window matches on the id alone.
        return popupWith(id, null);
    }

    private static View popupWith(int id, String text) {
        // A one-element array lets the lambda record the found window; each pass scans every
        // window and keeps the last shown match, so with several matches the later one in
        // windows() order wins.
        View[] found = {null};
        assertTrue(await(() -> {
            for (View root : windows()) {
                if (root.isShown() && root.findViewById(id) != null && (text == null || withText(root, text) != null)) {
                    found[0] = root;
                }
            }
            return found[0] != null;
        }));
        return found[0];
    }

    /** The order NineCoursesDetailsActivity's buy dialog makes (OnlineCourse/CreatClassOrder), with the signed-in user's token. */
    private String createClassOrder(String courseId) {
        // Fails with the whole reply as the message unless Code is 200; the order number is the
        // reply's Data.
        JSONObject reply = backendCall("OnlineCourse/CreatClassOrder?id=" + courseId);
        assertEquals(reply.toJSONString(), 200, reply.getIntValue("Code"));
        return reply.getString("Data");
    }

    private static JSONObject backendCall(String pathAndQuery) {
        // Uses the token of whoever signed in last, so calls after a new loginSeeded act for that
        // account.
        return backendCall(pathAndQuery, AppUtil.getToken(true));
    }

    private static JSONObject backendCall(String pathAndQuery, String token) {
        try {
            // A plain GET on the API path with the token sent as a header, as the app sends it.
            HttpURLConnection c = (HttpURLConnection) new URL("http://api-two.school.example/api/" + pathAndQuery).openConnection();
            c.setRequestProperty("token", token);
            // The "\\A" delimiter makes next() return the whole body in one piece; closing the
            // Scanner closes the stream.
            try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                return JSON.parseObject(s.next());
            }
        } catch (java.io.IOException e) {
            // The IOException is wrapped unchecked so callers, including lambdas inside await,
            // need no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
