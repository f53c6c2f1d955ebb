package com.smart.sxb.backend;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class BackendTest {
    private Backend backend;

    @Before
    public void setUp() {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private JSONObject call(String path, String form, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://api-two.school.example/api/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        if (token != null) c.setRequestProperty("token", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return JSON.parseObject(s.next());
        }
    }

    @Test
    public void smsLoginIssuesTokenAndNewLoginMakesOldOneStale() throws Exception {
        call("Sys/SmsCode", "phone=13800000001&type=2", null);
        assertEquals(400, call("Users/PhoneLogin", "phone=13800000001&code=000000x", null).getIntValue("Code"));
        String code = backend.smsCode("13800000001");
        JSONObject login = call("Users/PhoneLogin", "phone=13800000001&code=" + code, null);
        String token = login.getJSONObject("Data").getJSONObject("userinfo").getString("token");
        assertEquals(200, call("Users/MyCenter", "", token).getIntValue("Code"));
        assertEquals(400, call("Users/PhoneLogin", "phone=13800000001&code=" + code, null).getIntValue("Code"));

        call("UsersTwo/LoginPassWord", "loginuser=13800000001&password=E10ADC3949BA59ABBE56E057F20F883E", null);
        assertEquals(300, call("Users/MyCenter", "", token).getIntValue("Code"));
        assertEquals(300, call("Users/MyCenter", "", null).getIntValue("Code"));
    }
}
