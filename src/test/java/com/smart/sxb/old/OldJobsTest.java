package com.smart.sxb.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import com.orhanobut.hawk.Hawk;
import com.smart.sxb.AppTestCase;
import com.smart.sxb.R;
import com.smart.sxb.activity.MainActivity;
import com.smart.sxb.activity.camera.CameraResultActivity;
import com.smart.sxb.activity.mine.error.practice.ErrorDetailsActivity;
import com.smart.sxb.activity.mine.error.practice.ErrorQuestionCardActivity;
import com.smart.sxb.activity.mine.learning.LearningPayActivity;
import com.smart.sxb.activity.mine.replace.ReplacePayListActivity;
import com.smart.sxb.activity.mine.setting.AddRelationActivity;
import com.smart.sxb.activity.mine.setting.RelationSmartListActivity;
import com.smart.sxb.activity.question.BuyTimeActivity;
import com.smart.sxb.activity.question.BuyTimePayActivity;
import com.smart.sxb.activity.question.CancelReservationActivity;
import com.smart.sxb.activity.question.CancelSuccessActivity;
import com.smart.sxb.activity.question.MakeAppointmentActivity;
import com.smart.sxb.activity.question.MakeAppointmentSuccessActivity;
import com.smart.sxb.activity.question.QuestionCalendarActivity;
import com.smart.sxb.activity.question.meal.SetMealDetailsActivity;
import com.smart.sxb.activity.question.meal.SetMealListActivity;
import com.smart.sxb.activity.question.online.AnswerOnlineActivity;
import com.smart.sxb.activity.video.VideoClassDetailActivity;
import com.smart.sxb.activity.video.VideoCurrentActivity;
import com.smart.sxb.activity.video.VideoGradeActivity;
import com.smart.sxb.activity.video.VideoOwnActivity;
import com.smart.sxb.activity.video.VideoSeachActivity;
import com.smart.sxb.activity.video.VideoSearchResultActivity;
import com.smart.sxb.bean.QuestionListData;
import com.smart.sxb.bean.RelationListData;
import com.smart.sxb.customJzvd.MyJzvdStd;
import com.smart.sxb.data.CourseList;
import com.smart.sxb.module_home.activity.CameraSearchActivity;
import com.smart.sxb.module_mine.homework.HomeworkCorrectionActivity;
import com.smart.sxb.module_mine.homework.UploadHomeworkActivity;
import com.smart.sxb.module_video.PlayVideoActivity;
import com.smart.sxb.module_video.VideoChildFragment;
import com.smart.sxb.module_video.VideoFragment;
import com.zhihu.matisse.MatisseActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Jobs present only in old / orphan screens (JOBS.md 4.8), through those screens against the backend stand-in. */
public class OldJobsTest extends AppTestCase {

    private static final String PHONE = "13800000001";
    private static final String PASSWORD = "e10adc3949ba59abbe56e057f20f883e";

    /** Job 64: the pay-for-others list shows the orders; a Q&A order opens the Q&A payment, any other the coin payment. */
    @Test
    public void job64_payForOthersOpensThePaymentOfTheOrdersKind() {
        loginSeeded(PHONE, PASSWORD);
        ReplacePayListActivity screen = launch(ReplacePayListActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        assertTrue("orders listed", await(() -> list.getChildCount() == 2));
        assertTrue(received("Users/PaidOrder"));
        assertEquals("答疑时长 10小时", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        click(list.getChildAt(0).findViewById(R.id.rl_item));
        Intent qa = awaitStarted(BuyTimePayActivity.class);
        assertNotNull("Q&A order -> BuyTimePayActivity", qa);
        assertEquals("QA202612010001", qa.getStringExtra("data"));

        click(list.getChildAt(1).findViewById(R.id.rl_item));
        Intent coins = awaitStarted(LearningPayActivity.class);
        assertNotNull("recharge order -> LearningPayActivity", coins);
        assertEquals("RC202612010002", coins.getStringExtra("orderNumber"));
    }

    /** Job 65: a spoken question is searched, the found question is collected; 拍照 goes back to the camera screen. */
    @Test
    public void job65_voiceSearchFindsTheQuestionWhichCanBeCollected() {
        loginSeeded(PHONE, PASSWORD);
        // as VoiceDialog hands a recognised text over
        CameraResultActivity screen = launch(new Intent(app(), CameraResultActivity.class).putExtra("searchType", 2)
                .putExtra("searchContent", "相反数").putExtra("imagePath", "").putExtra("localPath", "").putExtra("recordId", ""));
        assertTrue("searched", await(() -> received("Examination/SearchQuestion")));
        assertTrue("the question is shown", await(() -> texts(screen).toString().contains("-3 的相反数是")));

        ImageView collect = screen.findViewById(R.id.iv_collection);
        click(collect);
        assertTrue("Users/SetCollection for the question", await(() -> received("Users/SetCollection") && received("90001")));
        assertTrue("the star shows collected", await(() -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.mipmap.ic_collect_selected));

        click(screen.findViewById(R.id.tv_camrea));
        assertNotNull("拍照 -> the camera search screen", awaitStarted(CameraSearchActivity.class));
    }

    /** Job 61: a time package of the grade is picked and bought; the order goes on to the Q&A payment. */
    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    public void job61_buyingATimePackageOpensItsPayment() {
        loginSeeded(PHONE, PASSWORD);
        BuyTimeActivity screen = launch(BuyTimeActivity.class);
        RecyclerView packages = screen.findViewById(R.id.recyclerview);
        assertTrue("packages listed", await(() -> packages.getChildCount() == 2));
        assertEquals("答疑 10小时", ((TextView) packages.getChildAt(1).findViewById(R.id.tv_time)).getText().toString());

        click(packages.getChildAt(1).findViewById(R.id.iv_check));
        click(screen.findViewById(R.id.submitBtn));
        assertTrue("Question/BuyPackage for the second package", await(() -> received("Question/BuyPackage {\"id\":\"12\"}")));
        Intent pay = awaitStarted(BuyTimePayActivity.class);
        assertNotNull("-> BuyTimePayActivity", pay);
        assertEquals("QA202612010012", pay.getStringExtra("data"));
    }

    /** Job 69 (old practice): the wrong questions are practised page by page; 答题卡 opens the card of all of them. */
    @Test
    public void job69_practiceShowsTheQuestionsAndItsAnswerCard() {
        loginSeeded(PHONE, PASSWORD);
        ArrayList<QuestionListData.QuestionslistData> questions = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            QuestionListData.QuestionslistData q = new QuestionListData.QuestionslistData();
            q.qid = 90000 + i;
            q.questype = 4;
            q.questypename = "判断题";
            q.title = "第" + i + "题";
            q.questionchoice = new ArrayList<>();
            questions.add(q);
        }
        ErrorDetailsActivity screen = launch(new Intent(app(), ErrorDetailsActivity.class).putExtra("list", questions));
        assertTrue("the first question is shown", await(() -> texts(screen).contains("第1题")));

        click(screen.findViewById(R.id.submitBtn));
        Intent card = awaitStarted(ErrorQuestionCardActivity.class);
        assertNotNull("答题卡 -> ErrorQuestionCardActivity", card);
        assertEquals(2, ((List<?>) card.getSerializableExtra("list")).size());
        ErrorQuestionCardActivity cardScreen = launch(card);
        RecyclerView cells = cardScreen.findViewById(R.id.recyclerview);
        assertTrue("one cell per question", await(() -> cells.getChildCount() == 2));
    }

    /** Job 63: my tutoring packages, the one in use marked; 详情 opens that package. */
    @Test
    public void job63_myPackagesListTheOneInUseAndOpenItsDetails() {
        loginSeeded(PHONE, PASSWORD);
        SetMealListActivity screen = launch(new Intent(app(), SetMealListActivity.class).putExtra("cid", 21));
        assertTrue("packages in use listed", await(() -> received("Question/MyPackage") && texts(screen).contains("答疑 10小时")));
        assertTrue("the package in use is marked", texts(screen).contains("使用中"));

        View row = withText(screen.getWindow().getDecorView(), "答疑 10小时");
        View item = row;
        while (item.findViewById(R.id.tv_meal_details) == null) {
            item = (View) item.getParent();
        }
        click(item.findViewById(R.id.tv_meal_details));
        Intent details = awaitStarted(SetMealDetailsActivity.class);
        assertNotNull("详情 -> SetMealDetailsActivity", details);
        assertEquals("21", details.getStringExtra("mealId"));
    }

    /** Job 68: the linked children are listed; a child opens its link for editing, the button adds a new one. */
    @Test
    public void job68_linkedChildrenOpenTheirLinkOrANewOne() {
        loginSeeded(PHONE, PASSWORD);
        RelationSmartListActivity screen = launch(RelationSmartListActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        assertTrue("children listed", await(() -> received("Users/CorrelationList") && list.getChildCount() == 1));
        assertTrue(texts(screen).contains("小明"));

        click(list.getChildAt(0));
        Intent edit = awaitStarted(AddRelationActivity.class);
        assertNotNull("a child -> AddRelationActivity", edit);
        assertEquals(31, ((RelationListData) edit.getSerializableExtra("data")).aid);

        click(screen.findViewById(R.id.submitBtn));
        Intent add = awaitStarted(AddRelationActivity.class);
        assertNotNull("the button -> AddRelationActivity", add);
        assertEquals(null, add.getSerializableExtra("data"));
    }

    /** Job 66: the old video tab leads to a grade's, bought, recent and searched videos; the oldest list plays one full screen. */
    @Test
    public void job66_oldVideoTabFindsLessonsAndTheOldestPlayerPlaysOne() {
        loginSeeded(PHONE, PASSWORD);
        FragmentActivity tab = launch(FragmentActivity.class);
        tab.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new VideoFragment()).commitNow();
        assertTrue("the last lesson watched is shown", await(() -> texts(tab).contains("上次学到 05:20") && texts(tab).contains("有理数的概念")));
        laidOut(tab);
        click(withText(tab.findViewById(R.id.banner), "初二"));
        assertEquals("8", awaitStarted(VideoGradeActivity.class).getStringExtra("gradeId"));
        click(tab.findViewById(R.id.tv_buy));
        assertNotNull("已购 -> VideoOwnActivity", awaitStarted(VideoOwnActivity.class));
        click(tab.findViewById(R.id.tv_more));
        assertNotNull("更多 -> VideoCurrentActivity", awaitStarted(VideoCurrentActivity.class));

        click(tab.findViewById(R.id.et_search));
        Activity search = launch(awaitStarted(VideoSeachActivity.class));
        type(search.findViewById(R.id.et_search), "有理数");
        click(search.findViewById(R.id.tv_search));
        Activity results = launch(awaitStarted(VideoSearchResultActivity.class));
        assertTrue("the matches are listed", await(() -> texts(results).contains("有理数的加减")));
        assertTrue(received("OnlineCourse/SearchVideoList {\"search\":\"有理数\""));
        assertFalse(texts(results).contains("Unit 1 Greetings"));
        click(((RecyclerView) results.findViewById(R.id.recyclerview)).getChildAt(0));
        assertEquals("5001", awaitStarted(VideoClassDetailActivity.class).getStringExtra("Id"));

        FragmentActivity oldest = launch(FragmentActivity.class);
        oldest.getSupportFragmentManager().beginTransaction().add(android.R.id.content, VideoChildFragment.getInstance(new CourseList())).commitNow();
        assertTrue("hot and new videos listed", await(() -> texts(oldest).contains("新课上线") && texts(oldest).contains("Unit 1 Greetings")));
        laidOut(oldest);
        click(row(withText(oldest.getWindow().getDecorView(), "有理数的概念")));
        PlayVideoActivity player = launch(awaitStarted(PlayVideoActivity.class));
        assertTrue("its start is reported", await(() -> received("OnlineCourse/StartPlay {\"aliyunid\":\"ali5001\"}")));
        MyJzvdStd video = (MyJzvdStd) Jzvd.CURRENT_JZVD;
        assertEquals(Jzvd.SCREEN_FULLSCREEN, video.screen);
        assertEquals("有理数的概念", video.titleTextView.getText().toString());
        click(video.backButton);
        assertTrue("back closes the player", player.isFinishing());
        assertEquals("the player has left full screen", Jzvd.SCREEN_NORMAL, video.screen);
    }

    /** Job 60: on the old main screen's 答疑 tab a teacher's free slot is booked; the booking shows in the Q&A calendar. */
    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    public void job60_aTutoringSlotIsBookedFromTheQaTab() {
        loginSeeded(PHONE, PASSWORD);
        MainActivity main = launch(MainActivity.class);
        click(clickable(withText(main.getWindow().getDecorView(), "答疑")));
        assertTrue("my package and the teachers are shown", await(() -> texts(main).contains("答疑 10小时") && texts(main).contains("王老师")));
        click(withText(main.getWindow().getDecorView(), "预约"));
        Intent make = awaitStarted(MakeAppointmentActivity.class);
        assertEquals("11", make.getStringExtra("teacherId"));

        Activity slots = launch(make);
        assertTrue("the day's slots are shown", await(() -> texts(slots).contains("19:00-19:30")));
        click(withText(slots.getWindow().getDecorView(), "19:00-19:30"));
        click(slots.findViewById(R.id.submitBtn));
        assertTrue("Question/SubmitMake for the slot", await(() -> received("Question/SubmitMake") && received("\"configid\":\"2\"")));
        Activity done = launch(awaitStarted(MakeAppointmentSuccessActivity.class));
        String time = ((TextView) done.findViewById(R.id.tv_time)).getText().toString();
        assertTrue(time, time.endsWith(" 19:00-19:30") && texts(done).contains("王老师"));

        click(done.findViewById(R.id.tv_check_appoint));
        Activity calendar = launch(awaitStarted(QuestionCalendarActivity.class));
        assertTrue("the booking is in the calendar", await(() -> texts(calendar).contains("待上课") && texts(calendar).contains("取消预约")));

        click(withText(calendar.getWindow().getDecorView(), "取消预约"));
        Intent cancelling = awaitStarted(CancelReservationActivity.class);
        String id = cancelling.getStringExtra("id");
        Activity cancel = launch(cancelling);
        assertTrue("the reasons are shown", await(() -> texts(cancel).contains("时间冲突")));
        click(row(withText(cancel.getWindow().getDecorView(), "时间冲突")).findViewById(R.id.iv_check));
        click(cancel.findViewById(R.id.submitBtn));
        Activity cancelled = launch(awaitStarted(CancelSuccessActivity.class));
        assertTrue(texts(cancelled).contains("预约已取消"));
        assertTrue("Question/CancelAppon for the booking with its reason", received("Question/CancelAppon") && backend.received.stream()
                .anyMatch(r -> r.contains("Question/CancelAppon") && r.contains("\"id\":\"" + id + "\"") && r.contains("\"reason\":\"时间冲突\"")));
        click(cancelled.findViewById(R.id.submitBtn));
        assertTrue("the calendar no longer shows the booking", await(() -> !texts(calendar).contains("待上课") && !texts(calendar).contains("取消预约")));
        assertTrue("today's session stays", texts(calendar).contains("进行中"));
        Activity again = launch(make);
        assertTrue("the slot shows bookable again", await(() -> texts(again).contains("19:00-19:30")
                && ((TextView) withText(again.getWindow().getDecorView(), "19:00-19:30")).getCurrentTextColor() == app().getResources().getColor(R.color.colorTextGary)));
    }

    /** Job 62: today's session is on; its room asks for the voice token, the whiteboard service is absent and the room says so. */
    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    public void job62_theSessionRoomOpensAndSaysTheWhiteboardIsAbsent() {
        loginSeeded(PHONE, PASSWORD);
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        QuestionCalendarActivity calendar = launch(QuestionCalendarActivity.class);
        assertTrue("today's session is listed", await(() -> texts(calendar).contains("进行中")));
        click(withText(calendar.getWindow().getDecorView(), "进入房间"));
        Intent room = awaitStarted(AnswerOnlineActivity.class);
        assertEquals("room901", room.getStringExtra("uuid"));

        Activity online = launch(room);
        assertTrue("the voice token is asked for", await(() -> received("POST token-service.example/sys/initToken") && received("\"channelName\":\"qa901\"")));
        assertTrue("the whiteboard's failure is shown", await(() -> String.valueOf(toast()).contains("whiteboard")));
        assertTrue(texts(online).contains("答疑中"));

        online.onBackPressed();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_submit));
        assertTrue("the room is left", online.isFinishing());
    }

    /** Job 67: my corrected homework is listed; a new one's album photo cannot reach the photo host, so the works server refuses it and the screen says so. */
    @Test
    public void job67_homeworkPhotosForCorrectionTakeTheFailurePath() throws Exception {
        loginSeeded(PHONE, PASSWORD);
        Hawk.put("Hawk_Grade_List", post("Sys/GradeList", "").getJSONObject("Data").getString("grouplist")); // as the main screen keeps it
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        Activity works = launch(HomeworkCorrectionActivity.class);
        assertTrue("my homework is listed", await(() -> texts(works).contains("已批改：全对，书写工整")));
        assertTrue(received("POST works.store.example/par/GetMyWork"));

        click(withText(works.getWindow().getDecorView(), "上传"));
        Activity upload = launch(awaitStarted(UploadHomeworkActivity.class));
        click(clickable(withText(upload.getWindow().getDecorView(), "数学")));
        click(upload.findViewById(R.id.tv_current_grade));
        View grades = windows().get(windows().size() - 1);
        click(clickable(withText(grades, "初一")));
        click(grades.findViewById(R.id.submitBtn));
        assertEquals("当前年级：初一", ((TextView) upload.findViewById(R.id.tv_current_grade)).getText().toString());

        click(((RecyclerView) upload.findViewById(R.id.rv_pics)).getChildAt(0));
        Intent album = awaitStarted(MatisseActivity.class);
        givePhoto(upload, album, "homework.png");
        click(upload.findViewById(R.id.tv_upload));
        assertTrue("the works server got the upload", await(() -> received("POST works.store.example/par/SaveTempGroupAlbam")));
        assertTrue(received("PUT smade.oss-cn-beijing.aliyuncs.com/upload-android/"));
        assertTrue(received("\"tag\":\"数学\"") && received("\"gradename\":\"初一\""));
        assertTrue("the refusal is shown", await(() -> "图片上传失败，请重新上传".equals(toast())));
    }

    /** The list row that holds this view. */
    private static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The view a tap on this one reaches (itself or the nearest clickable parent). */
    private static View clickable(View view) {
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static void laidOut(Activity screen) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        idle();
    }
}
