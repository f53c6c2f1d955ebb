/*
 * Walks the paper-bank flows of the app: browsing and searching papers, buying VIP, answering and
 * handing in papers, chapter practice, exercise records, homework with a photo, and a handwriting
 * page reached over the JS bridge. Each test first checks with inBuild that the screens it needs
 * exist, then signs in the seeded student. It then moves between screens: it launches the first
 * one, follow() or awaitStarted() pick up each screen a tap starts, and shown, window and menu
 * poll until a view appears before tapping it. Results are checked in the UI text and in the
 * recorded request bodies. answerMathPaper needs the answer screen that startPaper returns,
 * positioned on the first of paper 1001's four questions.
 */
package com.smart.sxb.module_topic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.view.menu.ActionMenuItemView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.smart.sxb.AppTestCase;
import com.smart.sxb.R;
import com.smart.sxb.bean.SubjectData;
import com.smart.sxb.gen.PaperSearchSqliteUtils;
import com.smart.sxb.util.AppUtil;
import com.github.lzyzsd.jsbridge.BridgeHandler;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

/**
 * Jobs of the paper bank, through the real screens against the backend stand-in.
 */
public class TopicJobsTest extends AppTestCase {

    /**
     * A paper title used across the tests as the sign that paper data has arrived and been drawn.
     */
    private static final String MATH_PAPER = "初一数学上册期中测试卷";
    /**
     * A package prefix joined to relative names; the constants below are full class names, as
     * inBuild and screen need them.
     */
    private static final String P = "com.smart.sxb.";
    private static final String MAIN = P + "base.MainActivityNew";
    private static final String DETAILS = P + "activity.topic.PaperDetailsActivity";
    private static final String ANSWER = P + "module_answer.activity.AnswerNewActivity";

    /** Fails the test when one of these classes is missing from the build. */
    private static void inBuild(String... classes) {
        // Every name is checked before any screen opens, so an absent class fails with its name
        // instead of a later ClassNotFoundException.
        for (String name : classes) {
            try {
                Class.forName(name);
            } catch (ClassNotFoundException e) {
                throw new AssertionError(name + " is missing from the build", e);
            }
        }
    }

    /** Waits for the app to start this screen (others it starts meanwhile are passed over). */
    private static Intent screen(String name) {
        // Only builds an explicit intent for the full class name; starting it is left to launch.
        return new Intent().setClassName(app(), name);
    }

    private static void isScreen(String name, Activity activity) {
        // Compares the exact runtime class name, so a subclass of the expected screen would not
        // match.
        assertEquals(name, activity.getClass().getName());
    }

    private void loginStudent() {
        firstRunDone();
        loginSeeded("13800000001", "e14fcd72fc01736928c70c08a0328de5");
    }

    /** Start → Topic tab: the tab's list once the papers have arrived. */
    private RecyclerView topicTab() {
        // The main screen is launched fresh on each call, and the Topic tab is tapped on it.
        Activity main = launch(screen(MAIN));
        click(main.findViewById(R.id.tab_view_topic));
        RecyclerView list = main.findViewById(R.id.rv_topic);
        // The list counts as loaded once MATH_PAPER is drawn in it.
        assertTrue("papers on the Topic tab", await(() -> withText(list, MATH_PAPER) != null));
        return list;
    }

    /** The list row that holds this view. */
    private static View row(View view) {
        // The view must sit inside a RecyclerView; the loop stops at the nearest one and returns
        // that list's direct child.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View shown(View root, String text) {
        // A one-element array lets the polled lambda hand the found view out, since lambdas may
        // capture only effectively final locals.
        View[] found = {null};
        assertTrue("shows " + text, await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);   // lets a list shown late lay out its rows
            return (found[0] = withText(root, text)) != null;
        }));
        return found[0];
    }

    /** Taps the toolbar's action of this menu item. */
    private static void menu(Activity activity, int item) {
        View[] found = {null};
        // The action views can appear only once the toolbar menu is inflated, so the search is
        // polled instead of done once.
        assertTrue("toolbar action " + item, await(() -> (found[0] = action(activity.findViewById(R.id.toolbar), item)) != null));
        click(found[0]);
    }

    private static View action(View view, int item) {
        // Depth-first search for the ActionMenuItemView with this item id; items shown only in the
        // overflow menu are not ActionMenuItemViews, so they are never found here.
        if (view instanceof ActionMenuItemView && ((ActionMenuItemView) view).getItemData().getItemId() == item) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = action(((ViewGroup) view).getChildAt(i), item);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown popup window that holds this view id. */
    private static View window(int id) {
        View[] found = {null};
        assertTrue("popup with " + id, await(() -> {
            for (View root : windows()) {
                // isShown keeps dismissed windows out of the match; because the loop does not
                // break, the last shown window that holds the id wins.
                if (root.isShown() && root.findViewById(id) != null) {
                    found[0] = root;
                }
            }
            return found[0] != null;
        }));
        return found[0];
    }

    private Activity startPaper(String paperId) {
        Activity details = launch(screen(DETAILS).putExtra("paperId", paperId));
        // The start button is tapped only after the details have filled the title, that is, once
        // the details response has been drawn.
        assertTrue(await(() -> ((TextView) details.findViewById(R.id.tv_paper_title)).getText().length() > 0));
        click(details.findViewById(R.id.submitBtn));
        return follow();
    }

    /** Taps an option of the current choice question. */
    private static void choose(Activity answer, String option) {
        View page = currentPage(answer);
        // The option's text leads to its list row, but the tap goes to the row's ll_item child.
        click(row(shown(page, option)).findViewById(R.id.ll_item));
    }

    private static View currentPage(Activity answer) {
        android.support.v4.view.ViewPager pager = answer.findViewById(R.id.viewpager);
        // The page is found through the pager's current index and the adapter's fragment for it;
        // its view is where the question's options are searched.
        return ((android.support.v4.app.Fragment) ((com.smart.sxb.adapter.MyPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem())).getView();
    }

    /** The next button, once its click throttle (500 ms of real time) has passed. */
    private static void next(Activity answer) {
        try {
            // Sleeping 600 ms of wall-clock time clears the 500 ms throttle with a 100 ms margin;
            // advancing the looper would not move the clock the throttle reads.
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        click(answer.findViewById(R.id.tv_next));
    }

    private static int page(Activity answer) {
        return ((android.support.v4.view.ViewPager) answer.findViewById(R.id.viewpager)).getCurrentItem();
    }

    /** Answers paper 1001 (two single choices, one multiple choice, one worked question) and hands it in. */
    private void answerMathPaper(Activity answer) {
        // The toolbar reads current/total, so 1/4 means paper 1001's four questions have loaded
        // and the first is shown.
        assertTrue("questions loaded", await(() -> "1/4".contentEquals(((TextView) answer.findViewById(R.id.toolbar_title)).getText())));
        choose(answer, "-3");            // wrong: the opposite of -3 is 3
        // A single choice moves on by itself after a pick, so the pager goes from 0 to 1 and then
        // to 2 over the first two answers.
        assertEquals(1, page(answer));
        choose(answer, "-2");
        assertEquals(2, page(answer));
        // The multiple choice stays on page 2 for both picks, so next is needed to reach the
        // worked question on page 3.
        choose(answer, "x+1");
        choose(answer, "2a");
        next(answer);
        click(currentPage(answer).findViewById(R.id.tv_paper_yes));   // worked on paper, checked right: on to the answer card
        // The commit button sits in a popup window, found by its id among the shown windows.
        click(window(R.id.tv_commit_paper).findViewById(R.id.tv_commit_paper));
    }

    @Test
    public void browsePapersByGradeAndSubjectAndSearch() {
        inBuild(MAIN, P + "activity.topic.PaperListActivity");
        loginStudent();
        RecyclerView topic = topicTab();
        // Tapping the subject row on the Topic tab must start the paper list screen.
        click(row(shown(topic, "数学")));
        Activity list = launch(awaitStarted(P + "activity.topic.PaperListActivity"));
        shown(list.getWindow().getDecorView(), MATH_PAPER);
        // The paper list request must have been recorded with gradeid 7 in its body.
        assertTrue(received("Examination/CrusePaperPage") && received("\"gradeid\":\"7\""));
        assertNull("VIP papers are kept for the VIP zone", withText(list.getWindow().getDecorView(), "初一数学VIP专项：有理数"));

        menu(list, R.id.action_search);
        Activity search = follow();
        isScreen(P + "activity.topic.PaperSearchActivity", search);
        EditText field = search.findViewById(R.id.edSearch);
        type(field, "期中");
        // Fires the field's search as the keyboard's search key would, since no keyboard exists in
        // the test.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        click(row(shown(search.getWindow().getDecorView(), MATH_PAPER)));
        // One search stores exactly one history row, and it holds the typed term.
        assertEquals(1, PaperSearchSqliteUtils.getInstance().query().size());
        assertEquals("期中", PaperSearchSqliteUtils.getInstance().query().get(0).getPaperContent());

        Activity details = follow();
        isScreen(DETAILS, details);
        shown(details.getWindow().getDecorView(), MATH_PAPER);
        // The details screen must state that the paper has 2 parts.
        assertTrue(texts(details).contains("共分为2个部分"));
    }

    @Test
    public void vipPaidByWeChatStaysLocked_paidInCoinsOpensTheVipZonesPapers() {
        inBuild(MAIN, P + "activity.mine.VipActivity", DETAILS, ANSWER);
        loginStudent();
        RecyclerView topic = topicTab();
        // The VIP entry lives in a Topic list row found by its rl_vip child.
        click(row(topic.findViewById(R.id.rl_vip)));
        Activity vip = launch(awaitStarted(P + "activity.mine.VipActivity"));
        click(vip.findViewById(R.id.submitBtn));
        DialogFragment[] dialog = {null};
        // The plans dialog is found by its fragment tag and must be both created and showing
        // before its views are used.
        assertTrue("plans dialog", await(() -> (dialog[0] = (DialogFragment) ((android.support.v4.app.FragmentActivity) vip).getSupportFragmentManager().findFragmentByTag("开通vip")) != null
                && dialog[0].getDialog() != null && dialog[0].getDialog().isShowing()));
        View sheet = dialog[0].getDialog().getWindow().getDecorView();
        RecyclerView plans = sheet.findViewById(R.id.recyclerview);
        // Polling with the looper advanced by 100 ms each round lets the plans list lay out rows
        // that arrive late.
        assertTrue(await(() -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return plans.getChildCount() > 0;
        }));
        click(plans.getChildAt(0));
        click(sheet.findViewById(R.id.submitBtn));
        // The order must be created (SubmitOrder) and then sent for payment (PayOrder).
        assertTrue("order made and paid through WeChat", await(() -> received("Question/PayOrder")));
        assertTrue(received("Question/SubmitOrder"));
        assertTrue("WeChat is absent: the pay is cancelled", await(() -> "您已取消付款!".equals(toast())));
        // With the payment cancelled, the user stays a non-member.
        assertEquals(0, AppUtil.getUserModel().isvip);

        // Paper 1003 is the VIP paper opened at the end of this test; a non-member gets the
        // members-only toast, and the pager is given no pages.
        Activity answer = startPaper("1003");
        assertTrue(await(() -> "该试卷为会员专享，请先开通会员".equals(toast())));
        assertEquals(0, ((android.support.v4.view.ViewPager) answer.findViewById(R.id.viewpager)).getChildCount());

        // paid in coins, VIP opens the zone: a subject's VIP papers, one of them opened
        click(vip.findViewById(R.id.submitBtn));
        // The coin-payment window is told apart by its radiobutton4 option; its first plan row is
        // picked before that option is checked.
        View coins = window(R.id.radiobutton4);
        click(((RecyclerView) coins.findViewById(R.id.recyclerview)).getChildAt(0));
        coins.findViewById(R.id.radiobutton4).performClick(); // the group hears the check
        click(coins.findViewById(R.id.submitBtn));
        assertTrue(await(() -> "开通成功".equals(toast())));
        // Paying in coins must make the user a member right away.
        assertEquals(1, AppUtil.getUserModel().isvip);
        // A fresh Topic tab is opened, and for a member the VIP entry must now start
        // VipSpecialActivity.
        click(row(topicTab().findViewById(R.id.rl_vip)));
        Activity zone = launch(awaitStarted(P + "activity.topic.VipSpecialActivity"));
        RecyclerView subjects = zone.findViewById(R.id.recyclerview);
        // The zone lists two subjects, and the first one leads to a list headed by that subject.
        assertTrue(await(() -> subjects.getChildCount() == 2));
        click(subjects.getChildAt(0));
        Activity papers = launch(awaitStarted(P + "activity.topic.SpecialListActivity"));
        assertTrue(texts(papers).contains("数学"));
        click(row(shown(papers.getWindow().getDecorView(), "初一数学VIP专项：有理数")));
        // The VIP paper opened from the zone is the same paper 1003 that was locked earlier.
        assertEquals("1003", awaitStarted(DETAILS).getStringExtra("paperId"));
    }

    @Test
    public void answerAPaperSeeTheScoreThenTheAnalysis() {
        inBuild(DETAILS, ANSWER, P + "module_answer.activity.AchievementActivity", P + "module_answer.activity.AnalysisActivity");
        loginStudent();
        Activity answer = startPaper("1001");
        answerMathPaper(answer);
        Activity result = follow();
        isScreen(P + "module_answer.activity.AchievementActivity", result);
        // The search text contains backslash-quotes, so the answers must appear as JSON text
        // escaped inside a string field of the SubmitPaper body.
        assertTrue(received("Examination/SubmitPaper") && received("\\\"answer\\\":\\\"A,C\\\""));
        shown(result.getWindow().getDecorView(), MATH_PAPER);
        // One of the four questions was answered wrong, so the score is 3 of 4 right, or 75%.
        assertTrue("score shown", await(() -> "75%".contentEquals(((TextView) result.findViewById(R.id.tv_correctrate)).getText())));

        // The result's cancel button opens the full analysis, which starts on question 1 of 4.
        click(result.findViewById(R.id.tv_dialog_cancel));
        Activity analysis = follow();
        isScreen(P + "module_answer.activity.AnalysisActivity", analysis);
        shown(analysis.getWindow().getDecorView(), "相反数只有符号不同。");
        assertEquals("1/4", ((TextView) analysis.findViewById(R.id.toolbar_title)).getText().toString());
        // Recreating the screen, as a configuration change would, must keep the analysis text on
        // show.
        Activity turned = recreate(analysis);
        shown(turned.getWindow().getDecorView(), "相反数只有符号不同。");

        // The result screen is still live, and its submit button opens the analysis of wrong
        // questions only; one wrong answer gives 1/1.
        click(result.findViewById(R.id.tv_dialog_submit));
        Activity wrongOnly = follow();
        assertTrue("错题解析: the one wrong question alone", await(() -> "1/1".contentEquals(((TextView) wrongOnly.findViewById(R.id.toolbar_title)).getText())));
    }

    @Test
    public void practiseATextbookChapter() {
        inBuild(P + "activity.home.KnowledgeActivity", ANSWER);
        loginStudent();
        SubjectData math = new SubjectData(null, 2, "", "数学", 1);
        Activity knowledge = launch(screen(P + "activity.home.KnowledgeActivity").putExtra("data", math));
        View chapter = row(shown(knowledge.getWindow().getDecorView(), "第一章 有理数"));
        // The chapter row's tv_isKnow starts a practice on that chapter.
        click(chapter.findViewById(R.id.tv_isKnow));
        Activity answer = follow();
        isScreen(ANSWER, answer);
        // The exercises are generated for chapter C1.
        assertTrue(received("Examination/GenerateExercises") && received("\"chapterId\":\"C1\""));
        // Only the 1/ prefix is checked, so any number of generated questions passes.
        assertTrue(await(() -> ((TextView) answer.findViewById(R.id.toolbar_title)).getText().toString().startsWith("1/")));
    }

    @Test
    public void reviewMyExerciseRecords() {
        inBuild(DETAILS, ANSWER, P + "activity.mine.PracticeActivity", P + "module_answer.activity.AchievementActivity");
        loginStudent();
        // A record exists only after a paper is handed in, so paper 1001 is answered first; the
        // achievement screen starting shows the hand-in went through.
        answerMathPaper(startPaper("1001"));
        assertNotNull(awaitStarted(P + "module_answer.activity.AchievementActivity"));
        Activity practice = launch(screen(P + "activity.mine.PracticeActivity"));
        // Opening the record must show the same 75% result as the hand-in.
        click(row(shown(practice.getWindow().getDecorView(), MATH_PAPER)));
        Activity result = follow();
        isScreen(P + "module_answer.activity.AchievementActivity", result);
        assertTrue("score shown", await(() -> "75%".contentEquals(((TextView) result.findViewById(R.id.tv_correctrate)).getText())));
    }

    @Test
    public void continueAnUnfinishedPaper() {
        inBuild(ANSWER, P + "activity.mine.PracticeActivity", P + "module_answer.activity.AchievementActivity");
        loginStudent();
        Activity practice = launch(screen(P + "activity.mine.PracticeActivity"));
        View record = row(shown(practice.getWindow().getDecorView(), "初一英语单元测试"));
        // The record for the unfinished paper carries the unfinished marker.
        assertNotNull(withText(record, "试卷未做完"));
        click(record);
        Activity answer = follow();
        isScreen(ANSWER, answer);
        // Continuing the record must request ContinueAnswer for record 501 and show a two-question
        // paper from its first question.
        assertTrue(await(() -> received("Examination/ContinueAnswer") && received("\"arid\":\"501\"")
                && "1/2".contentEquals(((TextView) answer.findViewById(R.id.toolbar_title)).getText())));
        next(answer);
        choose(answer, "an");             // the first question was answered before
        click(window(R.id.tv_commit_paper).findViewById(R.id.tv_commit_paper));
        // The confirm dialog is found by its submit id, and its 直接交卷 button hands the paper in.
        click(shown(window(R.id.tv_dialog_submit), "直接交卷"));
        Activity result = follow();
        isScreen(P + "module_answer.activity.AchievementActivity", result);
        synchronized (backend.received) {
            // Both substrings must be in the same recorded request; two separate received checks
            // could be met by different requests.
            assertTrue(backend.received.stream().anyMatch(l -> l.contains("Examination/SubmitPaper") && l.contains("\"arid\":\"501\"")));
        }
        // The earlier answer and this one both count, so two right out of two gives 100%.
        assertTrue("both answers count", await(() -> "100%".contentEquals(((TextView) result.findViewById(R.id.tv_correctrate)).getText())));
    }

    @Test
    public void doHomeworkWithAPhotoThenSeeItInTheHistory() {
        inBuild(P + "module_mine.activity.HomeworkActivity", P + "activity.mine.homework.HistoryActivity", ANSWER);
        loginStudent();
        Activity homework = launch(screen(P + "module_mine.activity.HomeworkActivity"));
        click(row(shown(homework.getWindow().getDecorView(), "有理数课后作业")));
        Activity answer = follow();
        isScreen(ANSWER, answer);
        // The homework questions come from PaperQuesListPost, and answering starts on page 0 of
        // four questions.
        assertTrue(await(() -> received("BrushProblem/PaperQuesListPost") && page(answer) == 0
                && "1/4".contentEquals(((TextView) answer.findViewById(R.id.toolbar_title)).getText())));
        // 3 is the right answer to the question paper 1001 marks wrong for -3.
        choose(answer, "3");
        choose(answer, "-2");
        choose(answer, "x+1");
        click(currentPage(answer).findViewById(R.id.tv_rechoice));   // 重选: the multiple choice left unanswered
        next(answer);
        photo(answer);
        next(answer);
        click(window(R.id.tv_commit_paper).findViewById(R.id.tv_commit_paper));
        // Handing homework in must send BrushProblem/SubmitPaper and close the answer screen.
        assertTrue(await(() -> received("BrushProblem/SubmitPaper") && answer.isFinishing()));
        assertTrue("the photo goes as its address on the OSS bucket", received("\\\"qid\\\":\\\"90004\\\",\\\"answer\\\":\\\"http://smade.oss-cn-beijing.aliyuncs.com/upload-android/"));
        // The submission carries the homework's id 7001.
        assertTrue(received("\"hwid\":\"7001\""));
        assertTrue("re-chosen goes empty", received("\\\"qid\\\":\\\"90003\\\",\\\"answer\\\":\\\"\\\""));

        // The history action on the homework toolbar lists handed-in homework, and the same title
        // opens it again for review.
        menu(homework, R.id.action_history);
        Activity history = follow();
        click(row(shown(history.getWindow().getDecorView(), "有理数课后作业")));
        Activity review = follow();
        isScreen(ANSWER, review);
        assertEquals("homework history", 2, review.getIntent().getIntExtra("recordType", -1));
    }

    /** Takes a photo of the worked answer on the current page through the picker. */
    private static void photo(Activity answer) {
        // CAMERA is granted first, so the upload tap reaches the picker without a permission
        // prompt.
        shadowOf(app()).grantPermissions(android.Manifest.permission.CAMERA);
        click(currentPage(answer).findViewById(R.id.btn_up_pic));
        Intent picker = awaitStarted("com.zhihu.matisse.MatisseActivity");
        assertNotNull(picker);
        givePhoto(answer, picker, "answer.png");
        // The photo counts as taken once the page's image view has a drawable.
        assertTrue("photo shown", await(() -> ((android.widget.ImageView) currentPage(answer).findViewById(R.id.iv_up_pic)).getDrawable() != null));
    }

    @Test
    public void handwritingTestPageOfADocPaper() throws java.io.IOException {
        inBuild(DETAILS, P + "activity.StudentTestActivity");
        loginStudent();
        // With isDocPaper set, the details screen's start button must lead to StudentTestActivity
        // instead of the answer screen.
        Activity details = launch(screen(DETAILS)
                .putExtra("paperId", "1001").putExtra("isDocPaper", true).putExtra("id", "9001"));
        shown(details.getWindow().getDecorView(), MATH_PAPER);
        click(details.findViewById(R.id.submitBtn));
        Activity test = follow();
        isScreen(P + "activity.StudentTestActivity", test);
        // The test screen itself implements BridgeHandler, so the test calls handler as the web
        // page would and receives each answer through the callback.
        BridgeHandler page = (BridgeHandler) test;
        assertTrue(received("report.example/test/CheckRead"));
        // The page is opened with a Param extra whose JSON names the paper as subID 1001.
        assertTrue(test.getIntent().getStringExtra("Param").contains("\"subID\":\"1001\""));

        // the page's side of the bridge
        String[] reply = {null};
        // A request action from the page is sent on by the app, and its response, which holds the
        // paper title, comes back through the callback.
        page.handler("{\"action\":\"request\",\"url\":\"Examination/PaperInfo\",\"methods\":\"get\",\"params\":{\"id\":\"1001\"}}", d -> reply[0] = d);
        assertTrue("the page's request goes through the app", await(() -> reply[0] != null && reply[0].contains(MATH_PAPER)));
        // The whiteboard action shows the handwriting board for question 90004.
        page.handler("{\"action\":\"whiteboard\",\"params\":{\"pid\":\"90004\"}}", d -> reply[0] = d);
        View board = test.findViewById(R.id.cl_hand_write);
        assertEquals(View.VISIBLE, board.getVisibility());
        View pad = test.findViewById(R.id.dv_view);
        // One stroke is drawn from (10,10) through (60,80) to (120,90), 20 ms apart, so the pad
        // has something to save.
        long t = android.os.SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_MOVE, 60, 80, 0));
        pad.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 40, android.view.MotionEvent.ACTION_UP, 120, 90, 0));
        idle();
        // The reply is cleared so the next check sees only what the save sends back.
        reply[0] = null;
        click(test.findViewById(R.id.tv_save));
        assertTrue("the saved answer sheet goes back to the page", await(() -> board.getVisibility() == View.GONE));
        // The page must get the upload address of the saved sheet.
        assertTrue("the page gets the sheet's address", reply[0].startsWith("http://smade.oss-cn-beijing.aliyuncs.com/upload-android/"));

        // the sheet is opened again and can't be written this time: the old picture is not sent as the new one
        java.io.File temp = new java.io.File(com.smart.sxb.handwrite.config.NoteApplication.TEMPORARY_PATH);
        // Both calls must succeed: the file saved by the first sheet is replaced by an empty one.
        assertTrue(temp.delete() && temp.createNewFile());
        reply[0] = null;
        page.handler("{\"action\":\"whiteboard\",\"params\":{\"pid\":\"90004\"}}", d -> reply[0] = d);
        click(test.findViewById(R.id.tv_save));
        // The save's progress dialog must close without any reply, and the board must stay open.
        assertTrue(await(() -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()));
        assertNull(reply[0]);
        assertEquals(View.VISIBLE, board.getVisibility());
        temp.delete();

        reply[0] = null;
        shadowOf(app()).grantPermissions(android.Manifest.permission.CAMERA);
        // The page asks for pictures; two files are supplied to the picker, and the test waits up
        // to 60000 ms for two comma-separated addresses to come back.
        page.handler("{\"action\":\"cameraAndAlbum\",\"content\":\"2\"}", d -> reply[0] = d);
        givePhoto(test, awaitStarted("com.zhihu.matisse.MatisseActivity"), "page1.png", "page2.png");
        assertTrue("both photos' addresses go back to the page", await(() -> reply[0] != null && reply[0].split(",").length == 2, 60000));
    }
}
