/*
 * Drives the wrong-question book and the collection screens end to end. Before each test,
 * answeredPaperWrong signs in a seeded account and submits paper 1001. Each test then launches
 * screens, waits for their text or list rows, clicks through, and checks what the backend logged
 * or now returns. State the screens don't create themselves, such as a collected question or a
 * corrected redo, is put on the backend directly through call. Because call posts forms with the
 * stored token, it only works after the @Before has set that token. The helpers screen, row,
 * wrongQids and collected resolve screens by class name, climb from a text to its list row, and
 * read the backend's lists back for the assertions.
 */
package com.smart.sxb.activity.mine.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.smart.sxb.AppTestCase;
import com.smart.sxb.R;
import com.smart.sxb.module_mine.activity.CollectionDetailsActivity;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;

/**
 * The wrong-question book and the collections, through their screens against the backend stand-in.
 * The user has answered the maths paper 1001 all wrong (the second question A, the others D or 1), so its four questions are in the book.
 */
public class WrongAndCollectionJobsTest extends AppTestCase {

    /**
     * Session token of the seeded account. call sends it as the "token" header, so direct posts
     * act as the same user the screens are signed in as.
     */
    private String token;

    /**
     * loginSeeded stores the session in the app and returns the user whose token is kept here. The
     * submit then puts paper 1001's four questions in the wrong book, and every test's expected
     * rows and counts depend on that.
     */
    @Before
    public void answeredPaperWrong() {
        token = loginSeeded("13800000001", "E1DB6F0379E148A24BE84916D1457BD0").getToken();
        // The answer list is URL-encoded because call sends the body as form data. Each entry
        // pairs a question id with the answer recorded for it.
        call("Examination/SubmitPaper", "pgid=1001&answerdate=" + URLEncoder.encode("[{\"qid\":90001,\"answer\":\"D\"},"
                + "{\"qid\":90002,\"answer\":\"A\"},{\"qid\":90003,\"answer\":\"D\"},{\"qid\":90004,\"answer\":\"1\"}]"));
    }

    /** Subject list -> the subject's wrong questions -> a chapter's wrong questions (the collected ones, the corrected ones) -> one question. */
    @Test
    public void reviewWrongQuestionsByListAndChapter() {
        // Collects question 90002 with type=1, the same type collected(1) reads back as questions.
        // This gives the chapter's collection tab exactly one row later.
        call("Users/SetCollection", "objects=90002&type=1");
        // WrongRedo answers with a practice paper id in Data. Submitting B for 90002 on that paper
        // corrects the question, so the corrected tab later shows it alone.
        String redo = call("BrushProblem/WrongRedo", "").getString("Data");
        call("BrushProblem/SubmitPaper", "pgid=" + redo + "&answerdate=" + URLEncoder.encode("[{\"qid\":90002,\"answer\":\"B\"}]"));
        // screen resolves the class by name, so a screen absent from the build fails the test with
        // a readable message.
        Activity subjects = launch(screen("com.smart.sxb.activity.mine.error.ErrorQuestionActivity"));
        RecyclerView rows = subjects.findViewById(R.id.recyclerview);
        // The subject list fills from the backend after launch. await idles the main looper until
        // the 数学 row exists, for at most 10 s.
        assertTrue(await(() -> withText(subjects.getWindow().getDecorView(), "数学") != null));
        // row climbs from the text to the RecyclerView's child, so the click lands on the row view
        // that holds the listener.
        click(row(rows, "数学"));

        // follow launches whichever Intent the subject row started, and throws AssertionError if
        // it started none.
        Activity book = follow();
        assertTrue(await(() -> texts(book).contains("计算：(-2)×3 = ____")));
        assertTrue(texts(book).contains("下列是整式的有（ ）"));

        ((ViewPager) book.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The second page lists chapters. Clicking the chapter expands it so that its section 1.2
        // appears, and only then can the section be clicked.
        assertTrue(await(() -> withText(book.getWindow().getDecorView(), "第一章 有理数") != null));
        click(row(book.getWindow().getDecorView(), "第一章 有理数"));
        assertTrue(await(() -> withText(book.getWindow().getDecorView(), "1.2 有理数") != null));
        click(row(book.getWindow().getDecorView(), "1.2 有理数"));
        // awaitStarted passes over any other started intents and returns the
        // KnowledgeErrorActivity one, which launch then builds and sets up.
        Activity chapter = launch(awaitStarted(screen("com.smart.sxb.activity.mine.error.KnowledgeErrorActivity")));
        assertTrue(await(() -> texts(chapter).contains("下列各数中，最小的是（ ）")));
        // The chapter screen lists only its own section's questions. The request body must carry
        // chapterid C12, as checked against the backend's received log.
        assertFalse(texts(chapter).contains("计算：(-2)×3 = ____"));
        assertTrue(received("\"chapterid\":\"C12\""));

        // The click goes to the row's v_item child, because that view, not the row root, listens
        // for clicks.
        click(row(chapter.getWindow().getDecorView(), "下列各数中，最小的是（ ）").findViewById(R.id.v_item));
        Activity question = launch(awaitStarted(ErrorQuestionDetailsActivity.class));
        assertTrue(await(() -> texts(question).contains("下列各数中，最小的是（ ）")));
        // Submitting on the detail page reveals both answers. A is what the @Before recorded for
        // 90002, and B is the correct one.
        click(question.findViewById(R.id.submitBtn));
        assertTrue(texts(question).contains("正确答案：B"));
        assertTrue(texts(question).contains("你的选择：A"));

        ((ViewPager) chapter.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Finds the collection tab's fragment among the chapter's fragments. Its RecyclerView is
        // captured once and then polled by await.
        RecyclerView collectedTab = ((android.support.v4.app.FragmentActivity) chapter).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.smart.sxb.activity.mine.error.fragment.CollectionListFragment).findFirst().get().getView().findViewById(R.id.recyclerview);
        // The condition requires both the type 2 request and exactly one row, so it cannot pass on
        // the empty list shown before loading.
        assertTrue("收藏: the collected one alone", await(() -> received("\"type\":\"2\"") && collectedTab.getChildCount() == 1));

        ((ViewPager) chapter.findViewById(R.id.viewPager)).setCurrentItem(2);
        RecyclerView correctedTab = ((android.support.v4.app.FragmentActivity) chapter).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.smart.sxb.activity.mine.error.fragment.CorrectListFragment).findFirst().get().getView().findViewById(R.id.recyclerview);
        // The corrected tab loads with type 3, and its single row must be 90002, the question
        // corrected by the redo submission above.
        assertTrue("已校正错题: the one answered right alone", await(() -> received("\"type\":\"3\"") && correctedTab.getChildCount() == 1
                && texts(correctedTab).contains("下列各数中，最小的是（ ）")));

        ((ViewPager) chapter.findViewById(R.id.viewPager)).setCurrentItem(0);
        // Back on the first tab, the item list fragment's redo button is clicked. The next
        // assertion checks that the request body names only the chapter code C12.
        click(((android.support.v4.app.FragmentActivity) chapter).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.smart.sxb.activity.mine.error.fragment.ErrorItemListFragment).findFirst().get().getView().findViewById(R.id.submitBtn));
        assertTrue("the chapter's redo asks for the chapter", await(() -> received("BrushProblem/WrongRedo {\"code\":\"C12\"}")));
    }

    /** The redo button makes a practice of the wrong questions and opens it to be answered. */
    @Test
    public void redoWrongQuestions() {
        // ErrorListActivity is launched directly with subjectId 2 and an empty tid, skipping the
        // subject list.
        Activity book = launch(new Intent(app(), screen("com.smart.sxb.activity.mine.error.ErrorListActivity")).putExtra("subjectId", "2").putExtra("tid", ""));
        View redo = book.findViewById(R.id.submitBtn);
        // The redo button is hidden until the list has loaded, so clicking it earlier would find
        // no visible button.
        assertTrue(await(() -> redo.getVisibility() == View.VISIBLE));
        click(redo);

        Intent answer = awaitStarted(screen("com.smart.sxb.module_answer.activity.AnswerNewActivity"));
        assertNotNull(answer);
        assertEquals("错题练习", answer.getStringExtra("title"));
        // The answer screen's paperId extra is the new practice paper. Fetching that paper shows
        // it holds all four wrong questions from the @Before.
        JSONArray practice = call("BrushProblem/PaperQuesListPost", "pgid=" + answer.getStringExtra("paperId")).getJSONObject("Data").getJSONArray("paperpaperlist");
        assertEquals(4, practice.getJSONObject(0).getJSONArray("questionstypelist").size());
        // Starting the practice also finishes the book screen.
        assertTrue(book.isFinishing());
    }

    /** Removing a wrong question takes it out of the book. */
    @Test
    public void removeWrongQuestion() {
        Activity question = launch(new Intent(app(), ErrorQuestionDetailsActivity.class).putExtra("qid", "90001"));
        assertTrue(await(() -> texts(question).contains("-3 的相反数是（ ）")));
        click(question.findViewById(R.id.tv_delete));

        // Removing a question closes the detail page, so its finishing state is awaited before the
        // toast is read.
        assertTrue(await(question::isFinishing));
        assertEquals("删除成功", toast());
        // wrongQids is the list as one JSON string, so contains checks ids by substring. 90002
        // still being present shows that only the one question was removed.
        assertFalse(wrongQids().contains("90001"));
        assertTrue(wrongQids().contains("90002"));
    }

    /** Collect a wrong question from its page, then uncollect it from the collected question's page. */
    @Test
    public void collectAndUncollectQuestion() {
        Activity question = launch(new Intent(app(), ErrorQuestionDetailsActivity.class).putExtra("qid", "90002"));
        assertTrue(await(() -> texts(question).contains("下列各数中，最小的是（ ）")));
        // The collect click posts to the backend; the toast is awaited, then the backend must hold
        // exactly one question collection.
        click(question.findViewById(R.id.tv_collection));
        assertTrue(await(() -> "收藏成功".equals(toast())));
        assertEquals(1, collected(1).size());

        // The collection record's aid, not the question id, is what opens the collected question's
        // page.
        Activity collectedPage = launch(new Intent(app(), CollectionDetailsActivity.class).putExtra("aid", collected(1).getJSONObject(0).getString("aid")));
        assertTrue(await(() -> texts(collectedPage).contains("下列各数中，最小的是（ ）")));
        // Choosing B on the collected page, after the A recorded earlier, shows the answer as
        // right and records B as the choice.
        click(row(collectedPage.findViewById(R.id.recyclerview), "B"));
        assertTrue("the recorded wrong A, then the right B", texts(collectedPage).contains("回答正确"));
        assertTrue(texts(collectedPage).contains("你的选择：B"));
        // The same collection icon uncollects here, after which the backend lists no question
        // collections.
        click(collectedPage.findViewById(R.id.tv_collection));
        assertTrue(await(() -> "已取消收藏".equals(toast())));
        assertEquals(0, collected(1).size());
    }

    /** My collections -> the subject's collected questions and papers -> open one of each. */
    @Test
    public void browseCollections() {
        // Type 1 collects question 90003 and type 2 collects paper 1001, which gives the list
        // screen's two tabs one entry each.
        call("Users/SetCollection", "objects=90003&type=1");
        call("Users/SetCollection", "objects=1001&type=2");

        Activity subjects = launch(screen("com.smart.sxb.module_mine.activity.CollectionActivity"));
        // This screen's list id is rv, not recyclerview as on the error screens.
        RecyclerView rows = subjects.findViewById(R.id.rv);
        assertTrue(await(() -> withText(subjects.getWindow().getDecorView(), "数学") != null));
        click(row(rows, "数学"));

        Activity list = launch(awaitStarted(screen("com.smart.sxb.module_mine.activity.CollectionListActivity")));
        assertTrue(await(() -> texts(list).contains("下列是整式的有（ ）")));
        click(row(list.getWindow().getDecorView(), "下列是整式的有（ ）").findViewById(R.id.v_item));
        Activity question = launch(awaitStarted(CollectionDetailsActivity.class));
        assertTrue(await(() -> texts(question).contains("下列是整式的有（ ）")));
        click(question.findViewById(R.id.tv_collection));
        // The list screen stays open under the detail page and must drop the row. await polls both
        // the toast and the list's texts, since the list refreshes on its own timing.
        assertTrue("uncollected, it leaves the list", await(() -> "已取消收藏".equals(toast()) && !texts(list).contains("下列是整式的有（ ）")));

        ((ViewPager) list.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The second tab lists collected papers, so the paper title appears only after the page
        // switch.
        assertTrue(await(() -> withText(list.getWindow().getDecorView(), "初一数学上册期中测试卷") != null));
        click(row(list.getWindow().getDecorView(), "初一数学上册期中测试卷"));
        Intent paper = awaitStarted(screen("com.smart.sxb.activity.topic.PaperDetailsActivity"));
        assertNotNull(paper);
        // The paper screen gets the paper id as a string extra, so the collected paper is passed
        // through as "1001".
        assertEquals("1001", paper.getStringExtra("paperId"));
    }

    /** A screen of the job; the test fails if it is missing from the build. */
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> screen(String name) {
        try {
            // The unchecked cast lets callers pass the result straight to launch or Intent.
            return (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            // Turning ClassNotFoundException into AssertionError makes a missing screen a test
            // failure rather than an error.
            throw new AssertionError(name + " is missing from the build", e);
        }
    }

    /** The row of a list that shows this text. */
    private static View row(View root, String text) {
        // withText returns the matching TextView, or null when no view shows the text, in which
        // case the loop below fails.
        View v = withText(root, text);
        // Climbs parents until the view is a direct child of a RecyclerView. A text outside any
        // list climbs past the view tree and fails the cast.
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /**
     * id=2 and type=1 request the first page of ten. The list comes back as a string, so callers
     * test ids by substring.
     */
    private String wrongQids() {
        return call("Examination/WrongQuestionPage", "id=2&type=1&page=1&pageSize=10").getJSONObject("Data").getString("wrongquestionlist");
    }

    /**
     * type 1 reads question collections and type 2 reads papers, as set by the SetCollection
     * calls; only the first ten are fetched.
     */
    private JSONArray collected(int type) {
        return call("Users/MyCollection", "type=" + type + "&id=0&search=&page=1&pageSize=10").getJSONObject("Data").getJSONArray("collectionlist");
    }

    /** A form POST to the API host as the signed-in user. */
    private JSONObject call(String path, String form) {
        try {
            // Same request as AppTestCase.post, except that this one carries the user's token as a
            // header.
            HttpURLConnection c = (HttpURLConnection) new URL("http://api-two.school.example/api/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setRequestProperty("token", token);
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            // The \\A delimiter matches only at the start of input, so next() returns the whole
            // body. An empty body would make next() throw.
            try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                return JSON.parseObject(s.next());
            }
        } catch (java.io.IOException e) {
            // Wrapping IOException lets the test methods call this without declaring a throws
            // clause.
            throw new IllegalStateException(e);
        }
    }
}
