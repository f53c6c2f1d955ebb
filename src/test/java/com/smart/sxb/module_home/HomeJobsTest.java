package com.smart.sxb.module_home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.smart.sxb.AppTestCase;
import com.smart.sxb.R;
import com.smart.sxb.activity.home.SubjectSettingActivity;
import com.smart.sxb.activity.mine.learning.LearningRechargeActivity;
import com.smart.sxb.activity.video.VideoPayTypeConinActivity;
import com.smart.sxb.util.AppUtil;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.junit.Test;

/** Jobs of the Home tab, search and courses (JOBS.md 4.2), through the real screens against the backend stand-in. */
public class HomeJobsTest extends AppTestCase {

    private static final String PHONE = "13800000001";
    private static final String PASSWORD = "e10adc3949ba59abbe56e057f20f883e";

    /** Job 16: the home subject grid's "更多" hands the home page's subjects to the settings screen; a switch turns one off. */
    @Test
    public void job16_switchingASubjectOffIsSaved() {
        loginSeeded(PHONE, PASSWORD);
        JSONArray courses = post("Home/HomeViewV2", "").getJSONObject("Data").getJSONObject("homeview").getJSONArray("courselist");
        // as SubjectSettingActivity.laucherActivity packs them
        SubjectSettingActivity screen = launch(new Intent(app(), SubjectSettingActivity.class).putExtra("data", courses.toJSONString()));
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        assertTrue(await(() -> list.getChildCount() > 0));
        assertEquals("语文", ((TextView) list.getChildAt(0).findViewById(R.id.tv_subject_title)).getText().toString());

        click(list.getChildAt(0).findViewById(R.id.iv_check));
        assertTrue("Users/SetCourse for 语文", await(() -> received("Users/SetCourse {\"id\":\"1\"}")));
        assertTrue("the switch shows off", await(() -> shadowOf(((ImageView) list.getChildAt(0).findViewById(R.id.iv_check)).getDrawable())
                .getCreatedFromResId() == R.mipmap.ic_switch_normal));
    }

    /** Job 20: a course order paid in coins is bought; short of coins, the pay button leads to recharge. */
    @Test
    public void job20_payInCoinsBuysTheCourse_shortOfCoinsLeadsToRecharge() {
        loginSeeded(PHONE, PASSWORD);
        String order = createClassOrder("201");
        VideoPayTypeConinActivity pay = launch(new Intent(app(), VideoPayTypeConinActivity.class)
                .putExtra("orderNumber", order).putExtra("price", "1").putExtra("coin", 0d).putExtra("type", 2));
        click(pay.findViewById(R.id.submitBtn));
        assertTrue("paid", await(() -> "支付成功".equals(toast())));
        assertTrue(received("OnlineCourse/PayClassOrder") && received("\"type\":\"3\""));
        assertEquals(51, backendCall("Users/MyCenter").getJSONObject("Data").getJSONObject("userinfo").getIntValue("balance"));
        assertTrue(pay.isFinishing());

        VideoPayTypeConinActivity shortOfCoins = launch(new Intent(app(), VideoPayTypeConinActivity.class)
                .putExtra("orderNumber", createClassOrder("101")).putExtra("price", "99").putExtra("coin", 990d).putExtra("myCoin", 10d).putExtra("type", 2));
        TextView button = shortOfCoins.findViewById(R.id.submitBtn);
        assertEquals("学币不足，请充值", button.getText().toString());
        click(button);
        assertNotNull(awaitStarted(LearningRechargeActivity.class));
    }

    /** The order NineCoursesDetailsActivity's buy dialog makes (OnlineCourse/CreatClassOrder), with the signed-in user's token. */
    private String createClassOrder(String courseId) {
        JSONObject reply = backendCall("OnlineCourse/CreatClassOrder?id=" + courseId);
        assertEquals(reply.toJSONString(), 200, reply.getIntValue("Code"));
        return reply.getString("Data");
    }

    private static JSONObject backendCall(String pathAndQuery) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://api-two.school.example/api/" + pathAndQuery).openConnection();
            c.setRequestProperty("token", AppUtil.getToken(true));
            try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                return JSON.parseObject(s.next());
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
