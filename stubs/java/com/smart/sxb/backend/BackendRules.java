/*
 * Part of the backend stand-in (see Backend): the paths whose answer depends on what the app wrote before
 * (sign-in, SMS codes, profile, store cart/addresses/orders, papers, collections, coins). Everything else is seed data.
 */
package com.smart.sxb.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

final class BackendRules {

    private BackendRules() {
    }

    static void install(Backend b) {
        account(b);
    }

    static JSONObject of(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    static JSONObject find(JSONArray list, String field, Object value) {
        for (int i = 0; i < list.size(); i++) {
            JSONObject o = list.getJSONObject(i);
            if (String.valueOf(value).equals(o.getString(field))) return o;
        }
        return null;
    }

    private static Object signedIn(Backend b, Backend.Call c, JSONObject user) {
        b.newToken(user);
        return new Backend.Msg("登录成功", of("userinfo", user.getJSONObject("userinfo")));
    }

    private static void account(Backend b) {
        b.open.add("UsersTwo/LoginPassWord");
        b.rules.put("UsersTwo/LoginPassWord", c -> {
            String login = c.need("loginuser", "请输入手机号");
            String pwd = c.need("password", "请输入密码");
            for (int i = 0; i < b.users.size(); i++) {
                JSONObject u = b.users.getJSONObject(i);
                JSONObject info = u.getJSONObject("userinfo");
                if ((login.equals(info.getString("phone")) || login.equals(info.getString("smadenumber")))
                        && pwd.equalsIgnoreCase(u.getString("password"))) {
                    return signedIn(b, c, u);
                }
            }
            throw new Backend.Fail(400, "账号或密码错误");
        });
        b.open.add("Sys/SmsCode");
        b.rules.put("Sys/SmsCode", c -> {
            String phone = c.need("phone", "请输入手机号");
            if (!phone.matches("1\\d{10}")) throw new Backend.Fail(400, "手机号格式不正确");
            b.issueSms(phone);
            return new Backend.Msg("验证码已发送", "");
        });
        b.open.add("Users/PhoneLogin");
        b.rules.put("Users/PhoneLogin", c -> {
            String phone = c.need("phone", "请输入手机号");
            b.checkSms(phone, c.need("code", "请输入验证码"));
            JSONObject u = b.userByPhone(phone);
            if (u == null) {
                u = JSONObject.parseObject(b.users.getJSONObject(1).toJSONString());
                JSONObject info = u.getJSONObject("userinfo");
                info.put("uid", b.nextId());
                info.put("phone", phone);
                info.put("nikename", "用户" + phone.substring(7));
                u.remove("password");
                b.users.add(u);
            }
            return signedIn(b, c, u);
        });
        b.rules.put("Users/MyCenter", c -> of("userinfo", c.info()));
        b.rules.put("Users/BindPhone", c -> {
            String phone = c.need("phone", "请输入手机号");
            b.checkSms(phone, c.need("code", "请输入验证码"));
            JSONObject other = b.userByPhone(phone);
            if (other != null && other != c.user) throw new Backend.Fail(400, "该手机号已被绑定");
            c.info().put("phone", phone);
            return new Backend.Msg("绑定成功", c.info().getIntValue("isnew"));
        });
        b.rules.put("Users/ChangePhone", c -> {
            String phone = c.need("phone", "请输入手机号");
            b.checkSms(phone, c.need("code", "请输入验证码"));
            if (b.userByPhone(phone) != null) throw new Backend.Fail(400, "该手机号已被绑定");
            c.info().put("phone", phone);
            return new Backend.Msg("修改成功", "");
        });
        b.rules.put("UsersTwo/IsSetPassWord", c -> c.user.containsKey("password") ? 1 : 0);
        b.rules.put("UsersTwo/SetPassWord", c -> {
            String pwd = c.need("password", "请输入密码");
            String old = c.user.getString("password");
            if (old != null && !old.equalsIgnoreCase(c.str("passwordold"))) throw new Backend.Fail(400, "原密码错误");
            c.user.put("password", pwd);
            return new Backend.Msg("设置成功", "");
        });
        b.rules.put("Users/PerfectData", c -> {
            JSONObject grade = grade(c, c.need("grade", "请选择年级"));
            JSONObject info = c.info();
            info.put("role", c.num("role"));
            info.put("rolestr", ROLES[Math.min(Math.max(c.num("role"), 0), 4)]);
            setGrade(info, grade);
            if (!c.str("smade").isEmpty()) info.put("smadenumber", c.str("smade"));
            info.put("promocode", c.str("promocode"));
            info.put("isnew", 0);
            return new Backend.Msg("资料已完善", "");
        });
        b.rules.put("Users/UpdateData", c -> {
            int type = c.num("type");
            String v = c.str("objects");
            JSONObject info = c.info();
            JSONObject reply = of("name", v, "type", type, "objects", v, "gradetype", info.getIntValue("gradetype"));
            switch (type) {
                case 1: info.put("headimg", v); break;
                case 2: info.put("nikename", c.need("objects", "请输入昵称")); break;
                case 3: info.put("sex", Integer.parseInt(v)); info.put("sexstr", "1".equals(v) ? "男" : "2".equals(v) ? "女" : "保密"); break;
                case 4: info.put("birth", v); break;
                case 5: info.put("role", Integer.parseInt(v)); info.put("rolestr", ROLES[Math.min(Math.max(Integer.parseInt(v), 0), 4)]); break;
                case 6:
                    setGrade(info, grade(c, v));
                    reply.put("name", info.getString("gradestr"));
                    reply.put("gradetype", info.getIntValue("gradetype"));
                    break;
                case 7: info.put("classs", v); break;
                case 8:
                    JSONObject school = find(((JSONObject) c.seed("Users/PublicSchool")).getJSONArray("schoollist"), "eid", v);
                    if (school == null) throw new Backend.Fail(400, "学校不存在");
                    info.put("school", school.getString("name"));
                    reply.put("name", school.getString("name"));
                    break;
                case 9: info.put("admission", v); break;
                default: throw new Backend.Fail(400, "参数错误");
            }
            return new Backend.Msg("修改成功", of("info", reply));
        });
        b.rules.put("Users/SetCourse", c -> {
            JSONArray hidden = c.list("hidden");
            Integer cid = c.num("id");
            if (!hidden.remove(cid)) hidden.add(cid);
            return new Backend.Msg("设置成功", "");
        });
        Backend.Rule home = c -> {
            JSONObject seed = (JSONObject) c.seed(c.key);
            if (c.user == null) return seed;
            for (Object o : seed.getJSONObject("homeview").getJSONArray("courselist")) {
                JSONObject course = (JSONObject) o;
                if (c.list("hidden").contains(course.getInteger("cid"))) course.put("isshow", 1 - course.getIntValue("isshow"));
            }
            return seed;
        };
        b.rules.put("Home/HomeViewV2", home);
        b.rules.put("Users/MyCourse", c -> of("courselist",
                ((JSONObject) home.answer(withKey(c, "Home/HomeViewV2"))).getJSONObject("homeview").getJSONArray("courselist")));
    }

    static final String[] ROLES = {"", "学生", "爸爸", "妈妈", "其他亲属"};

    private static Backend.Call withKey(Backend.Call c, String key) {
        c.key = key;
        return c;
    }

    private static JSONObject grade(Backend.Call c, String vid) {
        for (Object g : ((JSONObject) c.seed("Sys/GradeList")).getJSONArray("grouplist")) {
            JSONObject grade = find(((JSONObject) g).getJSONArray("gradelist"), "vid", vid);
            if (grade != null) return grade;
        }
        throw new Backend.Fail(400, "年级不存在");
    }

    private static void setGrade(JSONObject info, JSONObject grade) {
        info.put("grades", grade.getString("vid"));
        info.put("gradestr", grade.getString("name"));
        info.put("gradetype", grade.getIntValue("type"));
    }
}
