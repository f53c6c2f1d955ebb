package com.smart.sxb.module_mine;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.smart.sxb.AppTestCase;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/**
 * Base of the Mine tab tests: the shared base, signed in as a seeded user whose token also goes with
 * the requests the test sends as another device of theirs.
 */
public abstract class MineTestCase extends AppTestCase {

    private String token;

    protected void login(String phone, String md5Password) {
        token = loginSeeded(phone, md5Password).getToken();
    }

    /** A form POST to the app's API host with the signed-in user's token, as another device of theirs would send it. */
    protected JSONObject call(String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://api-two.school.example/api/" + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            if (token != null) {
                c.setRequestProperty("token", token);
            }
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                return JSON.parseObject(s.next());
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
