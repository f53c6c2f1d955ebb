package com.smart.sxb.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.smart.sxb.AppTestCase;
import com.smart.sxb.R;
import com.smart.sxb.activity.camera.CameraResultActivity;
import com.smart.sxb.activity.mine.learning.LearningPayActivity;
import com.smart.sxb.activity.mine.replace.ReplacePayListActivity;
import com.smart.sxb.activity.question.BuyTimePayActivity;
import com.smart.sxb.module_home.activity.CameraSearchActivity;

import org.junit.Test;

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
}
