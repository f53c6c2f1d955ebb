/*
 * Runs whole user jobs through screens reached only from older or unlinked entry points. Each test
 * signs in a seeded account, launches real activities and acts on their views, then checks both
 * what the screens show and the requests the backend helper has logged. Navigation is followed by
 * catching the next started intent with awaitStarted; where the next screen matters, the test
 * launches that intent itself. The private helpers at the end search the shared request log under
 * its lock, climb from a view found by its text to its list row or to its clickable ancestor, and
 * force a full-screen layout so taps that depend on size or position land where expected.
 */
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import com.orhanobut.hawk.Hawk;
import com.smart.sxb.AppTestCase;
import com.smart.sxb.R;
import com.smart.sxb.activity.MainActivity;
import com.smart.sxb.activity.camera.CameraResultActivity;
import com.smart.sxb.activity.home.TeacherListActivity;
import com.smart.sxb.activity.home.course.CoursesDetailsActivity;
import com.smart.sxb.activity.home.course.EstimateActivity;
import com.smart.sxb.activity.home.course.SelectedCoursesActivity;
import com.smart.sxb.activity.home.teacher.TeacherDetailsActivity;
import com.smart.sxb.activity.mine.error.practice.ErrorDetailsActivity;
import com.smart.sxb.activity.mine.error.practice.ErrorQuestionCardActivity;
import com.smart.sxb.activity.mine.footprint.FootprintActivity;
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
import com.smart.sxb.activity.question.QuestionHomePageActivity;
import com.smart.sxb.activity.question.QuestionListActivity;
import com.smart.sxb.activity.question.meal.AddEvaluateActivity;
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
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Jobs present only in old / orphan screens, through those screens against the backend stand-in. */
public class OldJobsTest extends AppTestCase {

    /**
     * The account most tests sign in as; the pay-for-others test switches to a second seeded
     * number to see the same order from the other side.
     */
    private static final String PHONE = "13800000001";
    private static final String PASSWORD = "e14fcd72fc01736928c70c08a0328de5";

    /** A pupil asks 张爸爸 to pay a time package; it joins his pay-for-others list; a Q&A order opens the Q&A payment, any other the coin payment; 删除 takes it off. */
    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    public void payForOthersOpensThePaymentOfTheOrdersKind() {
        // The tall-screen qualifier on this test keeps every row laid out; getChildCount counts
        // only the rows the RecyclerView has bound, so on a shorter screen some would be missing.
        loginSeeded(PHONE, PASSWORD);
        BuyTimeActivity buy = launch(BuyTimeActivity.class);
        RecyclerView packages = buy.findViewById(R.id.recyclerview);
        // Waits until both package rows are bound, so getChildAt(0) exists before it is tapped.
        assertTrue(await(() -> packages.getChildCount() == 2));
        click(packages.getChildAt(0).findViewById(R.id.iv_check));
        click(buy.findViewById(R.id.submitBtn));
        // awaitStarted only yields the intent the screen tried to start, so launching it is what
        // actually runs the payment screen.
        Activity ask = launch(awaitStarted(BuyTimePayActivity.class));
        RecyclerView payers = ask.findViewById(R.id.recyclerview);
        // The third payment option becomes visible only once the order has loaded, so the test
        // waits for it before selecting it.
        assertTrue(await(() -> ask.findViewById(R.id.radiobutton3).getVisibility() == View.VISIBLE));
        ask.findViewById(R.id.radiobutton3).performClick();
        assertTrue("张爸爸 can be asked", await(() -> texts(payers).contains("张爸爸")));
        click(payers.getChildAt(0).findViewById(R.id.iv_check));
        click(ask.findViewById(R.id.submitBtn));
        // A success toast together with the screen finishing shows the request to pay for the
        // order was accepted.
        assertTrue("请人代付 is sent", await(() -> "已提交家长代付".equals(toast()) && ask.isFinishing()));
        // Type 4 in the PayOrder request is the pay-for-others choice; substid 4 is the payer
        // picked from the list.
        assertTrue(sent("Question/PayOrder", "\"type\":\"4\"", "\"substid\":\"4\""));

        // Signing in as the second account switches the session to the payer, whose pay-for-others
        // list should now include the order.
        loginSeeded("13800000004", PASSWORD);
        ReplacePayListActivity screen = launch(ReplacePayListActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // Two orders are already in the payer's list, so three rows means the order just sent has
        // joined, and it is the last row at index 2.
        assertTrue("the asked order joins the list", await(() -> list.getChildCount() == 3));
        assertTrue(received("Users/PaidOrder"));
        View asked = list.getChildAt(2);
        assertEquals(Arrays.asList("张小明", "答疑 5小时"), Arrays.asList(((TextView) asked.findViewById(R.id.tv_nickName)).getText().toString(),
                ((TextView) asked.findViewById(R.id.tv_title)).getText().toString()));

        // A Q&A order opens the Q&A payment screen, which shows the pupil's package, grade and
        // expiry.
        click(asked.findViewById(R.id.rl_item));
        Activity pay = launch(awaitStarted(BuyTimePayActivity.class));
        assertTrue("its Q&A payment shows the pupil's order", await(() -> texts(pay).containsAll(Arrays.asList("答疑 5小时", "初一", "有效期至 2027-06-30"))));

        // Row 1 is a recharge order, so the same tap opens the coin payment instead and passes
        // along its order number.
        click(list.getChildAt(1).findViewById(R.id.rl_item));
        Intent coins = awaitStarted(LearningPayActivity.class);
        assertNotNull("recharge order -> LearningPayActivity", coins);
        assertEquals("RC202612010002", coins.getStringExtra("orderNumber"));

        // Within a row, the submitBtn id is the delete button; its label is checked first so that
        // the click is known to delete the row.
        TextView delete = list.getChildAt(2).findViewById(R.id.submitBtn);
        assertEquals("删除", delete.getText().toString());
        click(delete);
        assertTrue("Users/DeletePaidOrder for the row", await(() -> received("Users/DeletePaidOrder") && "删除成功".equals(toast())));
        // Back to two rows, and the Q&A title gone, shows the deleted row was removed from the
        // list on the screen and not only on the server.
        assertTrue("the order is gone", await(() -> list.getChildCount() == 2 && !texts(screen).contains("答疑 5小时")));
    }

    /** A spoken question is looked up in the bank, best match first, collected and given feedback; a text that matches nothing finds none; the photo tab's history reopens a search; its 拍照 crops an album picture and searches it. */
    @Test
    public void voiceSearchFindsTheQuestionWhichCanBeCollected() {
        loginSeeded(PHONE, PASSWORD);
        // Storage permission is granted before the result screen opens, since it is checked when
        // the screen starts.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A text with no match shows the empty layout and no list.
        CameraResultActivity none = launch(voiceSearch("光合作用"));
        assertTrue("no question matches", await(() -> none.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE));
        CameraResultActivity screen = launch(voiceSearch("下列是整式的有哪些"));
        assertTrue("the bank's question is shown", await(() -> texts(screen).contains("下列是整式的有（ ）")));

        ImageView collect = screen.findViewById(R.id.iv_collection);
        click(collect);
        // The collection request and the best match's id 90003 are checked as two separate matches
        // against the log, not as one whole request.
        assertTrue("Users/SetCollection for the best match, listed first", await(() -> received("Users/SetCollection") && received("90003")));
        // The star's resource id is read back through the drawable's shadow, since the star shows
        // nothing else when it changes state.
        assertTrue("the star shows collected", await(() -> shadowOf(collect.getDrawable()).getCreatedFromResId() == R.mipmap.ic_collect_selected));

        click(screen.findViewById(R.id.iv_add));
        // The feedback reasons open in a popup window whose content view is a ListView.
        assertTrue("the feedback reasons are offered", await(() -> shadowOf(app()).getLatestPopupWindow() != null));
        ListView list = (ListView) shadowOf(app()).getLatestPopupWindow().getContentView();
        assertEquals("题目不符", list.getAdapter().getItem(1));
        // Tapping position 1 of the list sends id 2 in the feedback request, together with the
        // searched text.
        list.performItemClick(null, 1, 1);
        assertTrue("Examination/SearchQuestionFeedback", await(() -> "感谢您的反馈".equals(toast())));
        assertTrue(sent("Examination/SearchQuestionFeedback", "\"id\":\"2\"", "\"search\":\"下列是整式的有哪些\""));

        click(screen.findViewById(R.id.tv_camrea));
        // The result screen's camera link opens the camera search screen; here only the start of
        // that screen is checked.
        assertNotNull("拍照 -> the camera search screen", awaitStarted(CameraSearchActivity.class));

        MainActivity main = launch(MainActivity.class);
        // The 答疑 label is found by its text and climbed up to its clickable tab; the sibling at
        // index 2 in the same parent is the photo tab.
        View qa = clickable(withText(main.getWindow().getDecorView(), "答疑"));
        click(((ViewGroup) qa.getParent()).getChildAt(2));
        // 2个答案 is the answer count of the spoken search above, now kept in the photo tab's
        // history.
        assertTrue("the search is in the photo tab's history", await(() -> texts(main).contains("下列是整式的有哪些") && texts(main).contains("2个答案")));
        click(row(withText(main.getWindow().getDecorView(), "下列是整式的有哪些")));
        Intent again = awaitStarted(CameraResultActivity.class);
        assertEquals("下列是整式的有哪些", again.getStringExtra("searchContent"));
        // A search reopened from the history carries its record id, whereas a fresh voice search
        // passes an empty one.
        assertFalse(again.getStringExtra("recordId").isEmpty());

        click(main.findViewById(R.id.tv_camera));
        CameraSearchActivity camera = follow();
        click(camera.findViewById(R.id.btn_album));
        // Gives the album picker a picture as its result, so the camera screen receives a photo to
        // crop.
        givePhoto(camera, awaitStarted("com.zhihu.matisse.MatisseActivity"), "question.png");
        // The crop area is worked out from the view's size, so the screen is laid out before the
        // crop is started.
        laidOut(camera);
        click(camera.findViewById(R.id.btn_startcropper));
        CameraResultActivity photo = launch(awaitStarted(CameraResultActivity.class));
        // The search request's image field must start with the upload bucket's address, which
        // shows the cropped photo was uploaded before being searched.
        assertTrue("the cropped photo is uploaded and searched", await(() -> sent("Examination/SearchQuestion", "\"image\":\"http://smade.oss-cn-beijing.aliyuncs.com/upload-android/")));
        assertTrue("a photo alone is not recognised", await(() -> photo.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE));
    }

    /** The result screen as VoiceDialog opens it with a recognised text. */
    private static Intent voiceSearch(String text) {
        // searchType 2 with empty image and local paths is how a voice search is opened; the empty
        // recordId marks a search not yet saved to the history.
        return new Intent(app(), CameraResultActivity.class).putExtra("searchType", 2)
                .putExtra("searchContent", text).putExtra("imagePath", "").putExtra("localPath", "").putExtra("recordId", "");
    }

    /** A time package of the grade is picked and bought; its order is shown on the Q&A payment, and WeChat pay ends unpaid. */
    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    public void buyingATimePackageOpensItsPayment() {
        loginSeeded(PHONE, PASSWORD);
        BuyTimeActivity screen = launch(BuyTimeActivity.class);
        RecyclerView packages = screen.findViewById(R.id.recyclerview);
        // Waiting for two rows ensures the first package row is bound before it is checked and
        // tapped.
        assertTrue("packages listed", await(() -> packages.getChildCount() == 2));
        assertEquals("答疑 5小时", ((TextView) packages.getChildAt(0).findViewById(R.id.tv_time)).getText().toString());

        click(packages.getChildAt(0).findViewById(R.id.iv_check));
        click(screen.findViewById(R.id.submitBtn));
        // Package id 11 is the first row's package.
        assertTrue("Question/BuyPackage for the first package", await(() -> received("Question/BuyPackage {\"id\":\"11\"}")));
        Intent pay = awaitStarted(BuyTimePayActivity.class);
        assertNotNull("-> BuyTimePayActivity", pay);
        // The order number comes from the intent's data extra and is used below to match both the
        // confirm request and the pay request.
        String order = pay.getStringExtra("data");
        Activity payment = launch(pay);
        // 99.0 is the price shown for the order; the pay-for-others option is listed on the same
        // screen.
        assertTrue("the order is shown", await(() -> texts(payment).containsAll(Arrays.asList("答疑 5小时", "初一", "有效期至 2027-06-30", "99.0", "请人代付"))));
        assertTrue(received("Question/ConfirmOrder {\"orderNumber\":\"" + order + "\"}"));
        click(payment.findViewById(R.id.submitBtn));
        assertTrue("WeChat pay is cancelled", await(() -> "您已取消付款!".equals(toast())));
        // Type 2 is the pay option the test expects for the submit button; after the payment is
        // cancelled the screen stays open so the user can retry.
        assertTrue(sent("Question/PayOrder", "\"ordernumber\":\"" + order + "\"", "\"type\":\"2\"") && !payment.isFinishing());
    }

    /** Old practice: the wrong questions are practised page by page; 答题卡 opens the card of all of them. */
    @Test
    public void practiceShowsTheQuestionsAndItsAnswerCard() {
        loginSeeded(PHONE, PASSWORD);
        // Two true/false questions with ids 90001 and 90002 and empty choice lists are built here
        // and passed in directly, so no backend request is needed to fill the screen.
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
        // The list is passed as a serializable extra under the key that the answer card also
        // reads.
        ErrorDetailsActivity screen = launch(new Intent(app(), ErrorDetailsActivity.class).putExtra("list", questions));
        assertTrue("the first question is shown", await(() -> texts(screen).contains("第1题")));

        click(screen.findViewById(R.id.submitBtn));
        Intent card = awaitStarted(ErrorQuestionCardActivity.class);
        assertNotNull("答题卡 -> ErrorQuestionCardActivity", card);
        // The answer card receives every question on the page, not only the one shown, so its list
        // has two entries.
        assertEquals(2, ((List<?>) card.getSerializableExtra("list")).size());
        ErrorQuestionCardActivity cardScreen = launch(card);
        RecyclerView cells = cardScreen.findViewById(R.id.recyclerview);
        assertTrue("one cell per question", await(() -> cells.getChildCount() == 2));
    }

    /** Orphan lists: my footprint, the teachers by subject, and the selected courses of every section by subject. */
    @Test
    public void footprintTeachersAndSelectedCoursesShowTheirLists() {
        loginSeeded(PHONE, PASSWORD);
        Activity footprint = launch(FootprintActivity.class);
        // The footprint entry reads a test title and a weekday with its date, separated by three
        // spaces exactly as the screen formats them.
        assertTrue("my footprint", await(() -> texts(footprint).contains("完成测验《初一数学上册期中测试卷》") && texts(footprint).contains("周五   2026-12-04")));

        Activity teachers = launch(TeacherListActivity.class);
        assertTrue("the teachers of the subject tab", await(() -> texts(teachers).containsAll(Arrays.asList("数学", "王老师", "北京师范大学 硕士"))));
        // The expected request stops before the closing brace, so the fields after the subject id
        // are not fixed.
        assertTrue(received("Home/MoreTeacher {\"id\":\"2\""));
        click(row(withText(teachers.getWindow().getDecorView(), "王老师")));
        // A teacher's row opens their page with the teacher id passed as a string.
        assertEquals("11", awaitStarted(TeacherDetailsActivity.class).getStringExtra("teacherId"));

        Activity courses = launch(SelectedCoursesActivity.class);
        assertTrue("the first subject's classes of every section", await(() -> texts(courses).containsAll(Arrays.asList("数学", "英语", "初一数学同步课", "期中冲刺数学"))));
        // Selected courses ask with id 0 and never send a section id, which is why classes from
        // every section appear together.
        assertTrue("every class is asked for, of no section", sent("Home/MoreClass", "\"id\":\"0\"") && !received("\"hid\""));
        click(row(withText(courses.getWindow().getDecorView(), "期中冲刺数学")));
        assertEquals("201", awaitStarted(CoursesDetailsActivity.class).getStringExtra("id"));
    }

    /** Course booking: a course's teacher and time are picked, and the sign-up with name and phone is sent. */
    @Test
    public void aCourseIsBookedWithATeacherAndTime() {
        loginSeeded(PHONE, PASSWORD);
        // The course id 301 is passed as a string extra, the form the booking screen reads.
        Activity booking = launch(new Intent(app(), EstimateActivity.class).putExtra("id", "301"));
        assertTrue("its teacher and time", await(() -> texts(booking).containsAll(Arrays.asList("王老师", "市级骨干", "2026-12-25 19:00"))));
        // The check control opens the list of times; the time is then picked by its text.
        click(booking.findViewById(R.id.tv_check));
        click(withText(booking.getWindow().getDecorView(), "2026-12-25 19:00"));
        type(booking.findViewById(R.id.ed_name), "张小明");
        type(booking.findViewById(R.id.ed_phone), "13800000001");
        click(booking.findViewById(R.id.submitBtn));
        assertTrue("signed up", await(() -> "报名成功".equals(toast()) && booking.isFinishing()));
        // The sign-up carries the teacher id of the course's teacher together with the picked time
        // and the typed name.
        assertTrue(sent("Home/AccountSignUp", "\"teacherid\":\"11\"", "\"date\":\"2026-12-25 19:00\"", "\"name\":\"张小明\""));
    }

    /** My tutoring packages, the one in use marked; 详情 shows its sessions and records; a held session is rated and stays rated. */
    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    public void myPackagesListTheOneInUseAndOpenItsDetails() {
        loginSeeded(PHONE, PASSWORD);
        // The package id goes in as an int extra, but it is forwarded to the details screen as the
        // string 21.
        SetMealListActivity screen = launch(new Intent(app(), SetMealListActivity.class).putExtra("cid", 21));
        assertTrue("packages in use listed", await(() -> received("Question/MyPackage") && texts(screen).contains("答疑 10小时")));
        assertTrue("the package in use is marked", texts(screen).contains("使用中"));

        View item = withText(screen.getWindow().getDecorView(), "答疑 10小时");
        // Climbs from the package title until it reaches an ancestor that holds that package's
        // details button, so the tap goes to the matching item.
        while (item.findViewById(R.id.tv_meal_details) == null) {
            item = (View) item.getParent();
        }
        click(item.findViewById(R.id.tv_meal_details));
        Intent details = awaitStarted(SetMealDetailsActivity.class);
        assertNotNull("详情 -> SetMealDetailsActivity", details);
        assertEquals("21", details.getStringExtra("mealId"));

        Activity meal = launch(details);
        assertTrue("the package and its sessions are shown", await(() -> texts(meal).containsAll(Arrays.asList(
                "初一", "过期日期：2027-06-30", "8小时", "使用中", "去评价", "已评价", "开始时间12月8日 周二 19:00-19:30"))));
        click(withText(meal.getWindow().getDecorView(), "去评价"));
        // Only a session that has been held offers rating; the rating screen is launched from the
        // intent its link starts.
        Activity rate = launch(awaitStarted(AddEvaluateActivity.class));
        assertTrue("the tags are offered", await(() -> texts(rate).contains("准时")));
        click(withText(rate.getWindow().getDecorView(), "准时"));
        // The rating bar works out the star from the touch position, so the screen is laid out
        // before the touch.
        laidOut(rate);
        View stars = rate.findViewById(R.id.ratingbar);
        // A touch one pixel inside the right edge lands on the last star, which the rating request
        // sends as score 5.
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, stars.getWidth() - 1, 1, 0));
        type(rate.findViewById(R.id.ed_content), "讲得很耐心");
        click(rate.findViewById(R.id.submitBtn));
        assertTrue("the rating is sent", await(() -> "评价成功".equals(toast()) && rate.isFinishing()));
        // The 准时 tag is sent as tags 3, alongside the session id 801 and the typed comment.
        assertTrue(sent("Question/EvaluaAppon", "\"id\":\"801\"", "\"score\":\"5\"", "\"tags\":\"3\"", "\"evaluation\":\"讲得很耐心\""));
        // Launching the same details intent again loads the sessions afresh, so the rating has to
        // come back from the server for the session to show as rated.
        Activity again = launch(details);
        assertTrue("the session stays rated", await(() -> texts(again).contains("已评价") && !texts(again).contains("去评价")));
    }

    /** The linked children are listed; the button adds a new one, whose link is then removed. */
    @Test
    public void linkedChildrenOpenTheirLinkOrANewOne() {
        loginSeeded(PHONE, PASSWORD);
        RelationSmartListActivity screen = launch(RelationSmartListActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        // One row after the correlation list request means only the seeded child is linked.
        assertTrue("children listed", await(() -> received("Users/CorrelationList") && list.getChildCount() == 1));
        assertTrue(texts(screen).contains("小明"));

        click(list.getChildAt(0));
        Intent edit = awaitStarted(AddRelationActivity.class);
        assertNotNull("a child -> AddRelationActivity", edit);
        // An existing child's row opens the link screen with its record, here aid 31, as the data
        // extra.
        assertEquals(31, ((RelationListData) edit.getSerializableExtra("data")).aid);

        click(screen.findViewById(R.id.submitBtn));
        Intent add = awaitStarted(AddRelationActivity.class);
        assertNotNull("the button -> AddRelationActivity", add);
        // The add button passes no record, which makes the link screen start empty for a new
        // child.
        assertEquals(null, add.getSerializableExtra("data"));

        Activity adding = launch(add);
        type(adding.findViewById(R.id.ed_name), "小红");
        type(adding.findViewById(R.id.ed_idcard), "110101201401010042");
        click(adding.findViewById(R.id.submitBtn));
        assertTrue("linked", await(() -> "关联成功".equals(toast()) && received("Users/Correlation {")));
        // The list screen is still open underneath and refreshes itself, reaching two rows once
        // the new child is linked.
        assertTrue("the new child is listed", await(() -> list.getChildCount() == 2 && texts(screen).contains("小红")));
        click(row(withText(screen.getWindow().getDecorView(), "小红")));
        Activity linked = launch(awaitStarted(AddRelationActivity.class));
        // The same button reads 解除关联 when a record is passed in, so tapping it removes that link.
        assertEquals("解除关联", ((TextView) linked.findViewById(R.id.submitBtn)).getText().toString());
        click(linked.findViewById(R.id.submitBtn));
        // Unlinking takes the list back to one row, without the new child.
        assertTrue("unlinked", await(() -> received("Users/RemoveCorrelation") && list.getChildCount() == 1 && !texts(screen).contains("小红")));
    }

    /** The old video tab leads to a grade's, bought, recent and searched videos; the oldest list plays one full screen. */
    @Test
    public void oldVideoTabFindsLessonsAndTheOldestPlayerPlaysOne() {
        loginSeeded(PHONE, PASSWORD);
        // The old video tab is a fragment with no activity of its own, so a bare FragmentActivity
        // hosts it; commitNow makes its views exist before the checks.
        FragmentActivity tab = launch(FragmentActivity.class);
        tab.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new VideoFragment()).commitNow();
        assertTrue("the last lesson watched is shown", await(() -> texts(tab).contains("上次学到 05:20") && texts(tab).contains("有理数的概念")));
        // Layout is forced so the banner has measured children to find the grade by its text.
        laidOut(tab);
        click(withText(tab.findViewById(R.id.banner), "初二"));
        // The 初二 grade is opened with grade id 8.
        assertEquals("8", awaitStarted(VideoGradeActivity.class).getStringExtra("gradeId"));
        click(tab.findViewById(R.id.tv_buy));
        // The bought-videos and recent-videos intents are kept and launched only at the end, after
        // a lesson has been played, so the recent list includes it.
        Intent own = awaitStarted(VideoOwnActivity.class);
        assertNotNull("已购 -> VideoOwnActivity", own);
        click(tab.findViewById(R.id.tv_more));
        Intent current = awaitStarted(VideoCurrentActivity.class);
        assertNotNull("更多 -> VideoCurrentActivity", current);

        click(tab.findViewById(R.id.et_search));
        Activity search = launch(awaitStarted(VideoSeachActivity.class));
        type(search.findViewById(R.id.et_search), "有理数");
        click(search.findViewById(R.id.tv_search));
        Activity results = launch(awaitStarted(VideoSearchResultActivity.class));
        assertTrue("the matches are listed", await(() -> texts(results).contains("有理数的加减")));
        // The prefix match leaves any fields after the search term free.
        assertTrue(received("OnlineCourse/SearchVideoList {\"search\":\"有理数\""));
        // An English lesson that exists elsewhere must not appear among matches for this search.
        assertFalse(texts(results).contains("Unit 1 Greetings"));
        click(((RecyclerView) results.findViewById(R.id.recyclerview)).getChildAt(0));
        // The first result opens the lesson screen with lesson id 5001.
        assertEquals("5001", awaitStarted(VideoClassDetailActivity.class).getStringExtra("Id"));

        FragmentActivity oldest = launch(FragmentActivity.class);
        // The oldest list fragment is built through its getInstance factory with an empty
        // CourseList and hosted the same way as the video tab.
        oldest.getSupportFragmentManager().beginTransaction().add(android.R.id.content, VideoChildFragment.getInstance(new CourseList())).commitNow();
        assertTrue("hot and new videos listed", await(() -> texts(oldest).contains("新课上线") && texts(oldest).contains("Unit 1 Greetings")));
        laidOut(oldest);
        click(row(withText(oldest.getWindow().getDecorView(), "有理数的概念")));
        PlayVideoActivity player = launch(awaitStarted(PlayVideoActivity.class));
        assertTrue("its start is reported", await(() -> received("OnlineCourse/StartPlay {\"aliyunid\":\"ali5001\"}")));
        // The player in use is read from Jzvd's static current player, since the full-screen
        // player cannot be looked up by view id.
        MyJzvdStd video = (MyJzvdStd) Jzvd.CURRENT_JZVD;
        assertEquals(Jzvd.SCREEN_FULLSCREEN, video.screen);
        assertEquals("有理数的概念", video.titleTextView.getText().toString());
        click(video.backButton);
        assertTrue("back closes the player", player.isFinishing());
        // Pressing back both finishes the player screen and returns the shared player to normal
        // mode.
        assertEquals("the player has left full screen", Jzvd.SCREEN_NORMAL, video.screen);

        Activity bought = launch(own);
        assertTrue("my bought lesson, under its subject", await(() -> texts(bought).contains("数学") && texts(bought).contains("有理数的加减")));
        // The bought list is requested for subject id 2, under which the bought lesson appears.
        assertTrue(sent("OnlineCourse/BuyVideoList", "\"id\":\"2\""));
        Activity recent = launch(current);
        assertTrue("the lesson just played", await(() -> texts(recent).contains("有理数的概念") && received("OnlineCourse/playVideoList")));
    }

    /** On the old main screen's 答疑 tab a teacher's free slot is booked, shows in the Q&A calendar and is cancelled; 预约答疑 lists the teachers and opens one's page. */
    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    public void aTutoringSlotIsBookedFromTheQaTab() {
        loginSeeded(PHONE, PASSWORD);
        MainActivity main = launch(MainActivity.class);
        // The tab is the clickable ancestor of the 答疑 label; the label itself does not take the
        // tap.
        click(clickable(withText(main.getWindow().getDecorView(), "答疑")));
        assertTrue("my package and the teachers are shown", await(() -> texts(main).contains("答疑 10小时") && texts(main).contains("王老师")));
        click(withText(main.getWindow().getDecorView(), "预约"));
        Intent make = awaitStarted(MakeAppointmentActivity.class);
        // Booking is opened for teacher 11, the teacher shown on the tab.
        assertEquals("11", make.getStringExtra("teacherId"));

        Activity slots = launch(make);
        assertTrue("the day's slots are shown", await(() -> texts(slots).contains("19:00-19:30")));
        click(withText(slots.getWindow().getDecorView(), "19:00-19:30"));
        click(slots.findViewById(R.id.submitBtn));
        // Config id 2 is the slot picked, checked separately from the request path.
        assertTrue("Question/SubmitMake for the slot", await(() -> received("Question/SubmitMake") && received("\"configid\":\"2\"")));
        Activity done = launch(awaitStarted(MakeAppointmentSuccessActivity.class));
        String time = ((TextView) done.findViewById(R.id.tv_time)).getText().toString();
        // The date before the slot depends on the day the test runs, so only the ending is
        // compared; the time is passed as the assertion message to show the actual value on
        // failure.
        assertTrue(time, time.endsWith(" 19:00-19:30") && texts(done).contains("王老师"));

        click(done.findViewById(R.id.tv_check_appoint));
        Activity calendar = launch(awaitStarted(QuestionCalendarActivity.class));
        assertTrue("the booking is in the calendar", await(() -> texts(calendar).contains("待上课") && texts(calendar).contains("取消预约")));

        click(withText(calendar.getWindow().getDecorView(), "取消预约"));
        Intent cancelling = awaitStarted(CancelReservationActivity.class);
        // The booking id is read from the cancel intent so the cancel request can be matched to
        // this booking.
        String id = cancelling.getStringExtra("id");
        Activity cancel = launch(cancelling);
        assertTrue("the reasons are shown", await(() -> texts(cancel).contains("时间冲突")));
        // The reason is chosen through the check box in its row, not by tapping the row.
        click(row(withText(cancel.getWindow().getDecorView(), "时间冲突")).findViewById(R.id.iv_check));
        click(cancel.findViewById(R.id.submitBtn));
        Activity cancelled = launch(awaitStarted(CancelSuccessActivity.class));
        assertTrue(texts(cancelled).contains("预约已取消"));
        assertTrue("Question/CancelAppon for the booking with its reason", sent("Question/CancelAppon", "\"id\":\"" + id + "\"", "\"reason\":\"时间冲突\""));
        click(cancelled.findViewById(R.id.submitBtn));
        assertTrue("the calendar no longer shows the booking", await(() -> !texts(calendar).contains("待上课") && !texts(calendar).contains("取消预约")));
        // Cancelling removes only the pending booking; the session already on today stays listed.
        assertTrue("today's session stays", texts(calendar).contains("进行中"));
        // Relaunching the booking intent reloads the slots; the slot's colour, colorTextGary, is
        // the sign that it can be booked again.
        Activity again = launch(make);
        assertTrue("the slot shows bookable again", await(() -> texts(again).contains("19:00-19:30")
                && ((TextView) withText(again.getWindow().getDecorView(), "19:00-19:30")).getCurrentTextColor() == app().getResources().getColor(R.color.colorTextGary)));

        // The calendar's submit button leads to the list of teachers that can be booked.
        click(calendar.findViewById(R.id.submitBtn));
        Activity teachers = launch(awaitStarted(QuestionListActivity.class));
        assertTrue("the teachers are listed", await(() -> texts(teachers).contains("王老师") && received("Question/TeacherList")));
        click(row(withText(teachers.getWindow().getDecorView(), "王老师")));
        Activity page = launch(awaitStarted(QuestionHomePageActivity.class));
        // The teacher's page shows one review together with its tag.
        assertTrue("the teacher's page", await(() -> texts(page).containsAll(Arrays.asList("王老师的主页", "共1条评价", "讲得很清楚，一听就懂", "耐心"))));
        assertTrue(received("Question/TeacherInfo {\"id\":\"11\"}"));
    }

    /** Today's session is on; its room asks for the voice token, the whiteboard service is absent and the room says so. */
    @Test
    @Config(qualifiers = "w411dp-h1400dp")
    public void theSessionRoomOpensAndSaysTheWhiteboardIsAbsent() {
        loginSeeded(PHONE, PASSWORD);
        // Recording permission is granted before the room opens, since the voice channel needs it.
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        QuestionCalendarActivity calendar = launch(QuestionCalendarActivity.class);
        assertTrue("today's session is listed", await(() -> texts(calendar).contains("进行中")));
        click(withText(calendar.getWindow().getDecorView(), "进入房间"));
        Intent room = awaitStarted(AnswerOnlineActivity.class);
        // The room is opened with its uuid taken from today's session.
        assertEquals("room901", room.getStringExtra("uuid"));

        Activity online = launch(room);
        // The token request goes to the token service and names the session's voice channel.
        assertTrue("the voice token is asked for", await(() -> received("POST token-service.example/sys/initToken") && received("\"channelName\":\"qa901\"")));
        // String.valueOf keeps the check from throwing while no toast has been shown yet.
        assertTrue("the whiteboard's failure is shown", await(() -> String.valueOf(toast()).contains("whiteboard")));
        assertTrue(texts(online).contains("答疑中"));

        // Going back asks for confirmation in a dialog; the dialog's submit button leaves the
        // room.
        online.onBackPressed();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_submit));
        assertTrue("the room is left", online.isFinishing());
    }

    /** My corrected homework is listed; a new one's album photo goes to the OSS bucket and its address to the works server. */
    @Test
    public void homeworkPhotosForCorrectionAreUploaded() throws Exception {
        loginSeeded(PHONE, PASSWORD);
        // The upload screen reads the grade list from Hawk, so it is filled here from the server's
        // grade answer before that screen opens.
        Hawk.put("Hawk_Grade_List", post("Sys/GradeList", "").getJSONObject("Data").getString("grouplist")); // as the main screen keeps it
        // Camera permission is granted before the homework screens open.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        Activity works = launch(HomeworkCorrectionActivity.class);
        assertTrue("my homework is listed", await(() -> texts(works).contains("已批改：全对，书写工整")));
        // The homework list comes from the works server, not from the main backend.
        assertTrue(received("POST works.store.example/par/GetMyWork"));

        click(withText(works.getWindow().getDecorView(), "上传"));
        Activity upload = launch(awaitStarted(UploadHomeworkActivity.class));
        click(clickable(withText(upload.getWindow().getDecorView(), "数学")));
        click(upload.findViewById(R.id.tv_current_grade));
        // The grade picker opens in its own window, so it is taken as the most recently added
        // window.
        View grades = windows().get(windows().size() - 1);
        click(clickable(withText(grades, "初一")));
        click(grades.findViewById(R.id.submitBtn));
        assertEquals("当前年级：初一", ((TextView) upload.findViewById(R.id.tv_current_grade)).getText().toString());

        // The first cell of the photo grid is the add cell, which opens the album picker.
        click(((RecyclerView) upload.findViewById(R.id.rv_pics)).getChildAt(0));
        Intent album = awaitStarted(MatisseActivity.class);
        givePhoto(upload, album, "homework.png");
        click(upload.findViewById(R.id.tv_upload));
        assertTrue("the works server got the upload", await(() -> received("POST works.store.example/par/SaveTempGroupAlbam")));
        // The saved image address must start with the bucket's upload path, which shows the photo
        // went to the bucket before the address was saved.
        assertTrue(received("\"imglist\":[\"http://smade.oss-cn-beijing.aliyuncs.com/upload-android/"));
        // The subject tag and the grade picked above go along with the photo address.
        assertTrue(received("\"tag\":\"数学\"") && received("\"gradename\":\"初一\""));
        assertTrue("the works server's answer is shown", await(() -> "上传成功".equals(toast()) && upload.isFinishing()));
    }

    /** True once one request to the path carried all these parts. */
    private boolean sent(String path, String... parts) {
        // The log is read under its lock because requests are recorded as they arrive, and the
        // stream must not see the list change mid-scan.
        synchronized (backend.received) {
            // Adding a space after the path means only that exact path matches, so
            // sent("Question/PayOrder") does not match a path that merely begins with it; every
            // given part must appear in the same logged request.
            return backend.received.stream().anyMatch(r -> r.contains(path + " ") && Arrays.stream(parts).allMatch(r::contains));
        }
    }

    /** The list row that holds this view. */
    private static View row(View view) {
        // Climbs until the parent is the RecyclerView, so the result is the whole row that a list
        // click reaches.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The view a tap on this one reaches (itself or the nearest clickable parent). */
    private static View clickable(View view) {
        // Climbs up from a label that is not clickable to the first ancestor that handles taps.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Robolectric does not lay views out on its own, so this does it by hand at a fixed 1080×1920
     * size for code that needs real sizes or positions.
     */
    private static void laidOut(Activity screen) {
        View root = screen.getWindow().getDecorView();
        // Exact measure specs give the root the full screen size whatever it asks for.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Idling afterwards runs the work that was posted during layout before the test goes on.
        idle();
    }
}
