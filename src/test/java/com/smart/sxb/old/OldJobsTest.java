package com.smart.sxb.old;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.smart.sxb.AppTestCase;
import com.smart.sxb.R;
import com.smart.sxb.activity.mine.learning.LearningPayActivity;
import com.smart.sxb.activity.mine.replace.ReplacePayListActivity;
import com.smart.sxb.activity.question.BuyTimePayActivity;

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
}
