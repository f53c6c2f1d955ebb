/*
 * Part of the backend stand-in (see Backend): the paths whose answer depends on what the app wrote before
 * (sign-in, SMS codes, profile, store cart/addresses/orders, papers, collections, coins, tutoring bookings, homework
 * photos). Everything else is seed data.
 */
package com.smart.sxb.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

final class BackendRules {

    private BackendRules() {
    }

    static void install(Backend b) {
        account(b);
        store(b);
        papers(b);
        coins(b);
        courses(b);
        practice(b);
        downloads(b);
        security(b);
        oldScreens(b);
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

    private static Object signedIn(Backend b, JSONObject user) {
        b.newToken(user);
        return new Backend.Msg("登录成功", of("userinfo", user.getJSONObject("userinfo")));
    }

    private static JSONObject child(JSONObject info, String token) {
        JSONObject kid = pick(info, "nikename", "headimg", "gradestr", "grades", "school", "role");
        kid.putAll(of("id", info.getString("uid"), "name", info.get("nikename"), "image", info.get("headimg"), "token", token));
        return kid;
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
                    return signedIn(b, u);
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
                info.put("promocode", "");
                u.remove("password");
                b.users.add(u);
            }
            return signedIn(b, u);
        });
        b.rules.put("SmdSchool/MyChildren", c -> {
            JSONArray list = new JSONArray();
            if (!c.user.containsKey("children")) {
                list.add(child(c.info(), c.token));
            } else {
                for (Object uid : c.user.getJSONArray("children")) {
                    JSONObject kid = user(b, uid);
                    String token = null;
                    for (Map.Entry<String, JSONObject> e : b.childTokens.entrySet()) if (e.getValue() == kid) token = e.getKey();
                    if (token == null) b.childTokens.put(token = b.randomToken(), kid);
                    list.add(child(kid.getJSONObject("userinfo"), token));
                }
            }
            return of("mychildrenlist", list);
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
            // an avatar is handed in as its key on the bucket, and kept as its address there
            if (type == 1 && !v.startsWith("http")) v = "http://" + Backend.STORE + "/" + v;
            JSONObject info = c.info();
            JSONObject reply = of("name", v, "type", type, "objects", v, "gradetype", info.getIntValue("gradetype"));
            switch (type) {
                case 1: info.put("headimg", v); break;
                case 2: info.put("nikename", c.need("objects", "请输入昵称")); break;
                case 3: info.put("sex", c.num("objects")); info.put("sexstr", "1".equals(v) ? "男" : "2".equals(v) ? "女" : "保密"); break;
                case 4: info.put("birth", v); break;
                case 5: info.put("role", c.num("objects")); info.put("rolestr", ROLES[Math.min(Math.max(c.num("objects"), 0), 4)]); break;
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
        b.rules.put("Home/HomeViewV2", c -> homeView(b, c));
        b.rules.put("Users/MyCourse", c -> of("courselist", homeView(b, c).getJSONObject("homeview").getJSONArray("courselist")));
    }

    /** The old and orphan screens: the old video tab's search, Q&A tutoring bookings, homework photos for correction. */
    private static void oldScreens(Backend b) {
        b.rules.put("OnlineCourse/SearchVideoList", c -> {
            JSONObject home = ((JSONObject) c.seed("OnlineCourse/HomeView")).getJSONObject("homeview");
            JSONArray found = new JSONArray();
            for (String list : new String[]{"hotvideo", "newvideo"})
                for (Object v : home.getJSONArray(list)) if (c.num("page") <= 1 && ((JSONObject) v).getString("name").contains(c.str("search"))) found.add(v);
            return of("videolist", found);
        });
        b.rules.put("Question/MakeView", c -> {
            JSONObject teacher = ((JSONObject) c.seed("Question/MakeView")).getJSONObject("teacherinfo");
            for (Object slot : teacher.getJSONArray("employeetimelist"))
                if (booking(c, c.str("date"), ((JSONObject) slot).getString("aid")) != null) ((JSONObject) slot).put("ismake", 0);
            return of("teacherinfo", teacher);
        });
        b.rules.put("Question/SubmitMake", c -> {
            JSONObject teacher = ((JSONObject) c.seed("Question/MakeView")).getJSONObject("teacherinfo");
            JSONObject slot = find(teacher.getJSONArray("employeetimelist"), "aid", c.need("configid", "请选择预约时间段"));
            String date = c.need("date", "请选择日期");
            if (slot == null || slot.getIntValue("ismake") != 1 || booking(c, date, slot.getString("aid")) != null) throw new Backend.Fail(400, "该时间段不能预约");
            JSONObject made = of("aid", b.nextId(), "date", date, "configid", slot.get("aid"), "name", teacher.get("name"), "image", teacher.get("image"),
                    "coursename", teacher.get("teaching"), "time", date + " " + slot.getString("time"), "status", 0, "statusstr", "待上课");
            c.list("bookings").add(made);
            return new Backend.Msg("预约成功", of("teacherinfo", pick(made, "aid", "name", "image", "time", "teaching")));
        });
        b.rules.put("Question/CancelAppon", c -> {
            JSONObject made = find(c.list("bookings"), "aid", c.need("id", "预约不存在"));
            c.need("reason", "请选择取消原因");
            if (made == null || made.getIntValue("status") != 0) throw new Backend.Fail(400, "该预约不能取消");
            c.list("bookings").remove(made);
            return new Backend.Msg("取消成功", "");
        });
        b.rules.put("Question/SpecificMake", c -> {
            String date = c.need("date", "请选择日期");
            JSONArray list = new JSONArray();
            if (date.equals(qaToday())) list.addAll(((JSONObject) c.seed("Question/SpecificMake")).getJSONArray("makelist"));
            for (Object o : c.list("bookings")) if (date.equals(((JSONObject) o).getString("date"))) list.add(o);
            return of("makelist", list);
        });
        b.rules.put("Question/QuestionCalendar", c -> {
            JSONArray days = new JSONArray();
            List<String> dates = new java.util.ArrayList<>(java.util.Collections.singletonList(qaToday()));
            for (Object o : c.list("bookings")) dates.add(((JSONObject) o).getString("date"));
            for (String d : dates) if (d.startsWith(c.str("date") + "-")) days.add(of("number", Integer.parseInt(d.substring(d.lastIndexOf('-') + 1)), "ismake", 1));
            return of("datelist", days);
        });
        // the token service hands the voice room's token back in Msg, where AnswerOnlineActivity reads it
        b.rules.put("token-service.example/sys/initToken", c -> new Backend.Msg("rtc-" + c.need("channelName", "channelName is empty") + "-" + c.str("uid"), ""));
        // the works host is told no user (the store's client sends no token there): its works are the group's
        JSONArray works = (JSONArray) b.seed("state/works", new JSONObject());
        b.rules.put("par/GetMyWork", c -> {
            JSONArray found = new JSONArray();
            for (Object o : works) {
                JSONObject w = (JSONObject) o;
                if (c.num("page") <= 1 && w.getString("course").contains(c.str("tag")) && w.getString("glass").contains(c.str("grade"))) found.add(w);
            }
            return found;
        });
        b.rules.put("par/SaveTempGroupAlbam", c -> {
            JSONArray imgs = c.p.getJSONArray("imglist");
            if (imgs == null || imgs.isEmpty() || imgs.contains(null)) throw new Backend.Fail(400, "图片上传失败，请重新上传");
            works.add(0, of("course", c.str("tag"), "glass", c.str("gradename"), "pigai", "待批改", "time", c.str("usetime"), "list", imgs));
            return new Backend.Msg("上传成功", "");
        });
        tutoring(b);
        oldLists(b);
    }

    /** Today as the Q&A calendar sends a day (year-month-day, unpadded). */
    private static String qaToday() {
        java.time.LocalDate d = java.time.LocalDate.now();
        return d.getYear() + "-" + d.getMonthValue() + "-" + d.getDayOfMonth();
    }

    private static JSONObject booking(Backend.Call c, String date, String slot) {
        for (Object o : c.list("bookings")) {
            JSONObject k = (JSONObject) o;
            if (date.equals(k.getString("date")) && slot.equals(k.getString("configid")) && k.getIntValue("status") == 0) return k;
        }
        return null;
    }

    /** One of the caller's own lists that starts as the seed's field (what the caller had before) and is kept from then on. */
    private static JSONArray seeded(Backend b, Backend.Call c, String name, String seed, String field) {
        if (!c.me().containsKey(name)) c.user.put(name, ((JSONObject) b.seed(seed, new JSONObject())).getJSONArray(field));
        return c.list(name);
    }

    /** The orders others asked the caller to pay (代付订单): the seeded ones, then each order asked of the caller (Question/PayOrder type 4). */
    private static JSONArray paidForOthers(Backend b, Backend.Call c) {
        JSONArray list = new JSONArray();
        list.addAll(seeded(b, c, "paidorders", "Users/PaidOrder", "paidorderlist"));
        for (Object o : askedOfMe(b, c)) {
            JSONObject order = (JSONObject) o, asker = user(b, order.get("from")).getJSONObject("userinfo");
            boolean vip = order.containsKey("plan");
            JSONObject bought = order.getJSONObject(vip ? "plan" : "package");
            list.add(of("aid", order.get("aid"), "accountname", asker.get("nikename"), "image", asker.get("headimg"), "title", bought.get("name"),
                    "ordernumber", order.get("ordernumber"), "time", order.get("time"), "price", bought.get(vip ? "price" : "sellingprice"), "types", vip ? 1 : 3));
        }
        return list;
    }

    /** The unpaid orders of other users who named the caller as their payer. */
    private static JSONArray askedOfMe(Backend b, Backend.Call c) {
        JSONArray asked = new JSONArray();
        for (Object u : b.users) {
            JSONArray orders = u == c.user ? null : ((JSONObject) u).getJSONArray("payorders");
            if (orders == null) continue;
            for (Object o : orders) {
                if (((JSONObject) o).getIntValue("status") == 0 && c.info().getString("uid").equals(((JSONObject) o).getString("payer"))) asked.add(o);
            }
        }
        return asked;
    }

    /** Question/PayOrder type 4: the order waits on the payer's 代付 list (Users/PaidOrder) until it is paid or deleted there. */
    private static Object askToPay(Backend b, Backend.Call c, JSONObject order) {
        order.putAll(of("payer", c.need("substid", "请选择支付人"), "from", c.info().get("uid"), "aid", b.nextId(),
                "time", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ').substring(0, 16)));
        return new Backend.Msg("已提交家长代付", "");
    }

    /** The caller's finished tutoring sessions, each marked once the caller rated it (isevalua 1). */
    private static JSONArray sessions(Backend b, Backend.Call c) {
        return seeded(b, c, "qasessions", "Question/PackagePage", "appointmentlist");
    }

    /** One of the caller's time packages (type 1 valid, 2 used up), with the grade the caller set for it. */
    private static JSONObject qaPackage(Backend b, Backend.Call c, String id) {
        for (int type = 1; type <= 2; type++) {
            JSONObject p = find(((JSONObject) b.seed("Question/MyPackage", of("type", type))).getJSONArray("buypackagelist"), "aid", id);
            if (p == null) continue;
            JSONObject grade = find(c.list("packagegrades"), "aid", id);
            if (grade != null) p.put("gradename", grade.get("gradename"));
            p.put("type", type);
            return p;
        }
        throw new Backend.Fail(400, "套餐不存在");
    }

    /** The package the caller's bookings count on: the one picked last (Question/SetBuyPackage), at first the Q&A home's. */
    private static String inUse(Backend.Call c) {
        Object id = c.me().get("qapackage");
        return id != null ? id.toString() : ((JSONObject) c.seed("Question/HomeView")).getJSONObject("homeview").getJSONObject("buypackage").getString("cid");
    }

    /** The grades of the school stage (小学, 初中...) that a grade belongs to. */
    private static JSONArray stage(Backend.Call c, String gradeName) {
        for (Object g : ((JSONObject) c.seed("Sys/GradeList")).getJSONArray("grouplist")) {
            if (find(((JSONObject) g).getJSONArray("gradelist"), "name", gradeName) != null) return ((JSONObject) g).getJSONArray("gradelist");
        }
        return new JSONArray();
    }

    /** A time package the caller bought (Question/BuyPackage), or an order somebody asked the caller to pay. */
    private static JSONObject qaOrder(Backend b, Backend.Call c, String number) {
        JSONObject order = find(c.list("payorders"), "ordernumber", number);
        if (order == null) order = find(askedOfMe(b, c), "ordernumber", number);
        if (order == null || !order.containsKey("package")) order = find(paidForOthers(b, c), "ordernumber", number);
        if (order == null) throw new Backend.Fail(400, "订单不存在");
        return order;
    }

    /** Question/PayOrder for a Q&A order: WeChat and Alipay answer cancelled in the app, coins do not pay it, type 4 asks a parent to pay. */
    private static Object qaPay(Backend b, Backend.Call c, String number) {
        JSONObject order = qaOrder(b, c, number);
        if (order.getIntValue("status") != 0) throw new Backend.Fail(400, "订单已支付");
        if (c.num("type") == 3) throw new Backend.Fail(400, "该订单不支持学币支付");
        if (c.num("type") == 4) return askToPay(b, c, order);
        Object price = order.containsKey("package") ? order.getJSONObject("package").get("sellingprice") : order.get("price");
        return of("ordernumber", number, "price", price, "paytype", c.num("type"), "payModel", wxPayModel(order)).toJSONString();
    }

    /** Q&A tutoring: the teachers and their ratings, time packages bought, switched, regraded and their sessions, orders paid for others. */
    private static void tutoring(Backend b) {
        JSONArray ratings = new JSONArray();
        b.rules.put("Question/TeacherList", c -> {
            JSONArray slots = ((JSONObject) c.seed("Question/MakeView")).getJSONObject("teacherinfo").getJSONArray("employeetimelist");
            JSONArray list = new JSONArray();
            for (Object o : ((JSONObject) c.seed("Question/TeacherList")).getJSONArray("buypackagelist")) {
                JSONObject t = (JSONObject) o;
                // type 2: a free slot in the part of the day asked for (1 morning, 2 afternoon, 3 evening); type 3: the subject
                boolean open = false;
                for (Object s : slots) {
                    int hour = Integer.parseInt(((JSONObject) s).getString("time").substring(0, 2));
                    open |= ((JSONObject) s).getIntValue("ismake") == 1 && (c.num("type") != 2 || (hour < 12 ? 1 : hour < 18 ? 2 : 3) == c.num("objects"));
                }
                if (open && (c.num("type") != 3 || t.getString("courseid").equals(c.str("objects"))) && c.num("page") <= 1) list.add(t);
            }
            return of("buypackagelist", list);
        });
        b.rules.put("Question/TeacherInfo", c -> {
            JSONObject seed = (JSONObject) c.seed("Question/TeacherInfo");
            if (seed == null) throw new Backend.Fail(400, "老师不存在");
            JSONObject t = seed.getJSONObject("teacherinfo");
            for (Object o : ratings) {
                JSONObject r = (JSONObject) o;
                if (!r.getString("tid").equals(c.str("id"))) continue;
                t.getJSONArray("evaluationlist").add(0, r);
                t.put("evaluationcount", t.getIntValue("evaluationcount") + 1);
                for (Object g : r.getJSONArray("tags")) {
                    JSONObject tag = (JSONObject) g, k = find(t.getJSONArray("taglist"), "aid", tag.get("aid"));
                    if (k == null) t.getJSONArray("taglist").add(k = of("aid", tag.get("aid"), "name", tag.get("name"), "count", "0"));
                    k.put("count", String.valueOf(k.getIntValue("count") + 1));
                }
            }
            return seed;
        });
        b.rules.put("Question/EvaluaAppon", c -> {
            JSONObject session = find(sessions(b, c), "aid", c.need("id", "参数错误"));
            if (session == null) throw new Backend.Fail(400, "该问答不存在");
            if (session.getIntValue("isevalua") == 1) throw new Backend.Fail(400, "该问答已评价");
            String text = c.need("evaluation", "请输入评价内容");
            if (c.num("score") < 1 || c.num("score") > 5) throw new Backend.Fail(400, "请选择星星");
            JSONArray tags = new JSONArray();
            for (String id : c.str("tags").split(",")) {
                JSONObject tag = find(((JSONObject) c.seed("Question/EvaluaTag")).getJSONArray("questaglist"), "cid", id);
                if (tag != null) tags.add(of("aid", tag.get("cid"), "name", tag.get("title")));
            }
            session.put("isevalua", 1);
            ratings.add(of("aid", b.nextId(), "tid", session.get("tid"), "time", java.time.LocalDate.now().toString(), "headimage", c.info().get("headimg"),
                    "school", c.info().get("school"), "nickname", c.info().get("nikename"), "evaluation", text, "score", c.num("score"), "tags", tags));
            return new Backend.Msg("评价成功", "");
        });
        b.rules.put("Question/HomeView", c -> {
            JSONObject home = (JSONObject) c.seed("Question/HomeView");
            if (c.user != null) {
                JSONObject p = qaPackage(b, c, inUse(c));
                home.getJSONObject("homeview").put("buypackage", of("name", p.get("name"), "cid", p.get("aid"), "classname", p.get("gradename"), "surplus", p.get("surplus")));
            }
            return home;
        });
        b.rules.put("Question/MyPackage", c -> {
            JSONArray list = new JSONArray();
            for (Object o : ((JSONObject) c.seed("Question/MyPackage")).getJSONArray("buypackagelist")) list.add(qaPackage(b, c, ((JSONObject) o).getString("aid")));
            return of("buypackagelist", c.num("page") > 1 ? new JSONArray() : list);
        });
        b.rules.put("Question/PackageInfo", c -> {
            JSONObject p = qaPackage(b, c, c.need("id", "参数错误"));
            boolean valid = p.getIntValue("type") == 1;
            JSONArray grades = new JSONArray();
            for (Object g : stage(c, p.getString("gradename"))) grades.add(of("aid", ((JSONObject) g).get("vid"), "name", ((JSONObject) g).get("name")));
            return of("buypackageinfo", of("bid", p.get("aid"), "bstatus", valid ? 1 : 3, "bstatusstr", !valid ? "已过期" : p.getString("aid").equals(inUse(c)) ? "使用中" : "未使用",
                    "name", p.get("name"), "starttime", p.get("starttime"), "endtime", p.get("endtime"), "grade", p.get("gradename"),
                    "surplus", p.get("surplus"), "duration", p.get("duration"), "gradelist", grades));
        });
        b.rules.put("Question/UpdatePackage", c -> {
            JSONObject p = qaPackage(b, c, c.need("id", "参数错误"));
            JSONObject grade = find(stage(c, p.getString("gradename")), "vid", c.need("gradeid", "请选择年级"));
            if (p.getIntValue("type") != 1 || grade == null) throw new Backend.Fail(400, "该套餐不能改为此年级");
            c.list("packagegrades").remove(find(c.list("packagegrades"), "aid", p.get("aid")));
            c.list("packagegrades").add(of("aid", p.get("aid"), "gradename", grade.get("name")));
            return new Backend.Msg("修改成功", "");
        });
        b.rules.put("Question/SetBuyPackage", c -> {
            JSONObject p = qaPackage(b, c, c.need("id", "参数错误"));
            if (p.getIntValue("type") != 1) throw new Backend.Fail(400, "该套餐已过期");
            c.me().put("qapackage", p.get("aid"));
            return new Backend.Msg("已切换套餐", "");
        });
        b.rules.put("Question/PackagePage", c -> {
            String id = qaPackage(b, c, c.need("id", "参数错误")).getString("aid");
            JSONArray list = new JSONArray();
            // type 1: the sessions booked (they count on the package in use), 2: the sessions held, 3: all of them
            if (c.num("type") != 2 && id.equals(inUse(c))) {
                for (Object o : c.list("bookings")) {
                    JSONObject k = (JSONObject) o;
                    list.add(of("aid", k.get("aid"), "status", k.get("status"), "statusstr", k.get("statusstr"), "time", k.get("time"), "techarname", k.get("name"),
                            "techarimage", k.get("image"), "coursename", k.get("coursename"), "aduration", "30分钟"));
                }
            }
            if (c.num("type") != 1) for (Object o : sessions(b, c)) if (id.equals(((JSONObject) o).getString("package"))) list.add(o);
            return of("appointmentlist", c.num("page") > 1 ? new JSONArray() : list);
        });
        b.rules.put("Question/BuyPackage", c -> {
            JSONObject view = ((JSONObject) c.seed("Question/PackageView")).getJSONObject("packageview");
            JSONObject pkg = find(view.getJSONArray("packagelist"), "aid", c.need("id", "请选择套餐"));
            if (pkg == null) throw new Backend.Fail(400, "套餐不存在");
            String number = "QA" + (20261200000L + b.nextId());
            c.list("payorders").add(of("ordernumber", number, "package", pkg, "gradename", view.get("gradename"), "status", 0));
            return number;
        });
        b.rules.put("Question/ConfirmOrder", c -> {
            JSONObject order = qaOrder(b, c, c.need("orderNumber", "参数错误"));
            JSONObject pkg = order.getJSONObject("package");
            // a parent linked to the caller can be asked to pay (Question/PayOrder type 4)
            JSONArray parents = c.info().containsKey("correlationparentlist") ? c.info().getJSONArray("correlationparentlist") : new JSONArray(), payers = new JSONArray();
            for (Object u : b.users) {
                JSONObject info = ((JSONObject) u).getJSONObject("userinfo");
                if (find(parents, "pid", info.get("uid")) != null) payers.add(of("aid", info.get("uid"), "name", info.get("nikename")));
            }
            return of("orderview", of("ordernumber", order.get("ordernumber"), "name", pkg == null ? order.get("title") : pkg.get("name"),
                    "coursename", pkg == null ? order.get("accountname") : order.get("gradename"), "date", pkg == null ? order.get("time") : "有效期至 " + pkg.get("effecday"),
                    "balance", c.info().get("balance"), "isbalance", 2, "ispaid", pkg != null && !payers.isEmpty() ? 1 : 0, "role", c.info().get("role"), "paidlist", payers));
        });
        b.rules.put("Users/PaidOrder", c -> of("paidorderlist", paidForOthers(b, c)));
        b.rules.put("Users/DeletePaidOrder", c -> {
            JSONObject asked = find(askedOfMe(b, c), "aid", c.need("id", "参数错误"));
            JSONArray seededRows = seeded(b, c, "paidorders", "Users/PaidOrder", "paidorderlist");
            if (asked != null) asked.remove("payer");
            else if (!seededRows.remove(find(seededRows, "aid", c.str("id")))) throw new Backend.Fail(400, "订单不存在");
            return new Backend.Msg("删除成功", "");
        });
    }

    /** A lesson as the old video lists show it, with its course's subject (cid). */
    private static JSONObject videoCard(Backend b, Backend.Call c, JSONObject v) {
        boolean free = v.getIntValue("ischarge") == 0;
        JSONObject card = pick(v, "id", "videoid", "name", "url", "isbuy");
        card.putAll(of("playid", v.get("id"), "image", v.getJSONArray("elegantlist").getJSONObject(0).get("image"), "type", free ? 1 : 2,
                "typestr", free ? "免费" : v.get("discountprice") + "学币", "duration", "", "count", ""));
        for (JSONObject k : homeClasses(b, c)) if (k.getString("oid").equals(v.getString("cid"))) card.putAll(of("cid", k.get("cid"), "gradename", k.get("gradename")));
        return card;
    }

    /** The other old and orphan screens: photo search history and feedback, the old video lists, linked children, footprint, teachers, course booking. */
    private static void oldLists(Backend b) {
        b.rules.put("Examination/SearchQuestion", c -> {
            // the text is looked up in the bank, most shared words first; a photo alone is not read (no recognition service)
            JSONArray questions = new JSONArray();
            for (JSONObject q : allQuestions(c)) if (shared(q.getString("title"), c.str("search")) > 0) questions.add(q);
            questions.sort(java.util.Comparator.comparingInt(q -> -shared(((JSONObject) q).getString("title"), c.str("search"))));
            JSONObject found = of("questionsist", questions);
            if (c.user != null) {
                // a signed-in search goes into the photo tab's history; searching again from a record (id) updates it
                JSONObject record = find(c.list("searches"), "sid", c.str("id"));
                if (record == null) c.list("searches").add(0, record = of("sid", b.nextId(), "searchs", c.str("search"), "image", c.str("image"),
                        "type", c.str("image").isEmpty() ? 2 : 1, "courses", questions.isEmpty() ? "" : questions.getJSONObject(0).get("coursename")));
                record.put("count", questions.size());
                record.put("updatetime", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            }
            return found;
        });
        b.rules.put("Examination/SearchQuestionRecord", c -> of("searchlist", c.user == null ? new JSONArray() : c.list("searches")));
        b.rules.put("Examination/DeleteSearchQuestion", c -> {
            if (!c.list("searches").remove(find(c.list("searches"), "sid", c.need("sid", "参数错误")))) throw new Backend.Fail(400, "记录不存在");
            return new Backend.Msg("删除成功", "");
        });
        b.rules.put("Examination/SearchQuestionFeedback", c -> {
            JSONObject item = find(((JSONObject) c.seed("Examination/BackConfigList")).getJSONArray("backconfiglist"), "bid", c.str("id"));
            if (item == null) throw new Backend.Fail(400, "请选择反馈内容");
            return new Backend.Msg("感谢您的反馈", "");
        });
        b.rules.put("OnlineCourse/VodeoCourse", c -> {
            JSONArray subjects = new JSONArray();
            for (JSONObject k : homeClasses(b, c)) if (find(subjects, "id", k.get("cid")) == null) subjects.add(of("id", k.get("cid"), "name", k.get("coursename")));
            return of("courselist", subjects);
        });
        b.rules.put("OnlineCourse/BuyVideoList", c -> {
            JSONArray list = new JSONArray();
            for (String id : courses(c, "videos").keySet()) {
                JSONObject v = video(c, id), card = videoCard(b, c, v);
                boolean mine = bought(c, "video", id) || bought(c, "nine", v.get("cid")) || bought(c, "real", v.get("cid"));
                if (mine && String.valueOf(card.get("cid")).equals(c.str("id"))) list.add(card);
            }
            return of("videolist", c.num("page") > 1 ? new JSONArray() : list);
        });
        b.rules.put("OnlineCourse/playVideoList", c -> {
            JSONArray list = new JSONArray();
            for (Object o : c.list("played")) {
                for (String id : courses(c, "videos").keySet()) {
                    JSONObject card = videoCard(b, c, video(c, id));
                    if (card.getString("videoid").equals(((JSONObject) o).getString("aliyunid")) && String.valueOf(card.get("cid")).equals(c.str("id"))) list.add(card);
                }
            }
            return of("videolist", c.num("page") > 1 ? new JSONArray() : list);
        });
        b.rules.put("OnlineCourse/DeletePlay", c -> {
            for (String id : c.need("ids", "请选择要删除的记录").split(",")) {
                JSONObject v = courses(c, "videos").getJSONObject(id);
                if (v != null) c.list("played").remove(find(c.list("played"), "aliyunid", v.get("videoid")));
            }
            return new Backend.Msg("播放记录已删除", "");
        });
        b.rules.put("Users/CorrelationList", c -> of("accountlist", seeded(b, c, "correlations", "Users/CorrelationList", "accountlist")));
        b.rules.put("Users/Correlation", c -> {
            JSONArray linked = seeded(b, c, "correlations", "Users/CorrelationList", "accountlist");
            String name = c.need("name", "请输入姓名");
            String idcard = c.need("idcard", "请输入身份证号");
            if (!idcard.matches("\\d{17}[\\dXx]")) throw new Backend.Fail(400, "身份证号格式不正确");
            if (find(linked, "idcard", idcard) != null) throw new Backend.Fail(400, "该学生已关联");
            linked.add(of("aid", b.nextId(), "head", "", "idcard", idcard, "name", name, "time", java.time.LocalDate.now().toString()));
            return new Backend.Msg("关联成功", "");
        });
        b.rules.put("Users/RemoveCorrelation", c -> {
            JSONArray linked = seeded(b, c, "correlations", "Users/CorrelationList", "accountlist");
            if (!linked.remove(find(linked, "aid", c.need("id", "参数错误")))) throw new Backend.Fail(400, "关联不存在");
            return new Backend.Msg("已解除关联", "");
        });
        b.rules.put("Users/MyFootprint", c -> {
            // the caller's sign-ins, newest first, before the school's records
            JSONArray list = new JSONArray();
            for (Object day : c.list("signin")) {
                java.time.LocalDate d = java.time.LocalDate.parse((String) day);
                list.add(0, of("aid", 0, "type", 2, "week", "周" + "一二三四五六日".charAt(d.getDayOfWeek().getValue() - 1), "time", day, "content", "每日签到打卡"));
            }
            list.addAll(((JSONObject) c.seed("Users/MyFootprint")).getJSONArray("accountfootprintlist"));
            return of("accountfootprintlist", c.num("page") > 1 ? new JSONArray() : list);
        });
        b.rules.put("Home/MoreTeacher", c -> {
            JSONArray tabs = new JSONArray(), list = new JSONArray();
            for (Object o : (JSONArray) c.seed("state/teachers")) {
                JSONObject t = (JSONObject) o, row = pick(t, "image", "name", "education", "characteri");
                if (find(tabs, "oid", t.get("cid")) == null) tabs.add(of("oid", t.get("cid"), "name", t.get("coursename")));
                row.put("oid", t.get("tid"));
                if (c.num("id") == 0 || t.getIntValue("cid") == c.num("id")) list.add(row);
            }
            return of("courselist", tabs, "teacherlist", c.num("page") > 1 ? new JSONArray() : list);
        });
        b.rules.put("Home/SignUpView", c -> {
            String id = c.need("id", "参数错误");
            JSONObject course = courses(c, "real").containsKey(id) ? courses(c, "real").getJSONObject(id) : courses(c, "nine").getJSONObject(id);
            if (course == null) throw new Backend.Fail(400, "课程不存在");
            JSONArray teachers = new JSONArray();
            for (Object o : course.getJSONArray("classteacherlist")) {
                JSONObject t = pick((JSONObject) o, "tid", "name", "education", "image");
                JSONObject info = (JSONObject) b.seed("Home/TeacherInfo", of("teacherid", t.get("tid")));
                t.put("taglist", info == null ? new JSONArray() : info.getJSONObject("teacherinfo").getJSONArray("taglist"));
                teachers.add(t);
            }
            String date = course.containsKey("datetime") ? course.getString("datetime")
                    : java.time.LocalDateTime.ofEpochSecond(course.getLongValue("date"), 0, java.time.ZoneOffset.ofHours(8)).toString().replace('T', ' ');
            return of("classinfo", of("datetime", date, "classteacherlist", teachers));
        });
        b.rules.put("Home/AccountSignUp", c -> {
            JSONObject signUp = of("name", c.need("name", "请输入姓名"), "phone", c.need("phone", "请输入联系方式"),
                    "teacherid", c.need("teacherid", "请选择老师"), "date", c.need("date", "请选择时间"));
            if (!c.str("phone").matches("1\\d{10}")) throw new Backend.Fail(400, "手机号格式不正确");
            if (find((JSONArray) c.seed("state/teachers"), "tid", c.str("teacherid")) == null) throw new Backend.Fail(400, "请选择老师");
            if (c.list("signups").contains(signUp)) throw new Backend.Fail(400, "您已报名，请勿重复提交");
            c.list("signups").add(signUp);
            return new Backend.Msg("报名成功", "");
        });
    }

    /** The home page, with the caller's own evaluation states and the subjects the caller switched on or off (Users/SetCourse). */
    private static JSONObject homeView(Backend b, Backend.Call c) {
        JSONObject seed = (JSONObject) c.seed("Home/HomeViewV2");
        for (Object o : seed.getJSONObject("homeview").getJSONArray("homeconfiglist")) {
            if (((JSONObject) o).getIntValue("type") != 3) continue;
            for (Object k : ((JSONObject) o).getJSONArray("openingclasslist")) ((JSONObject) k).put("isread", isread(b, c, ((JSONObject) k).getString("oid")));
        }
        if (c.user == null) return seed;
        for (Object o : seed.getJSONObject("homeview").getJSONArray("courselist")) {
            JSONObject course = (JSONObject) o;
            if (c.list("hidden").contains(course.getInteger("cid"))) course.put("isshow", 1 - course.getIntValue("isshow"));
        }
        return seed;
    }

    static final String[] ORDER_STATES = {"已取消", "待付款", "待发货", "待收货", "已完成"};
    /** The statuses each tab of MyOrderActivity lists: 全部, 待付款, 待签收, 晒单, 已取消. */
    static final String[] ORDER_TABS = {"", ",0,", ",1,2,", ",3,", ",-1,"};

    private static JSONArray goods(Backend.Call c) {
        return (JSONArray) c.seed("state/goods");
    }

    private static JSONObject good(Backend.Call c, Object id) {
        JSONObject g = find(goods(c), "id", id);
        if (g == null) throw new Backend.Fail(400, "商品不存在");
        return g;
    }

    private static JSONObject order(Backend.Call c, String field, Object value) {
        JSONObject o = find(c.list("orders"), field, value);
        if (o == null) throw new Backend.Fail(400, "订单不存在");
        return o;
    }

    private static void setStatus(JSONObject order, int status) {
        order.put("status", status);
        order.put("statusstr", ORDER_STATES[status + 1]);
    }

    private static JSONObject pick(JSONObject from, String... fields) {
        JSONObject o = new JSONObject(true);
        for (String f : fields) o.put(f, from.get(f));
        return o;
    }

    private static JSONObject sureOrder(JSONObject order) {
        JSONObject info = pick(order, "oid", "ordernumber", "price", "freight", "paidin", "paidincoin", "number", "status", "statusstr");
        info.put("addressinfo", order.containsKey("addressinfo") ? order.get("addressinfo") : new JSONObject());
        info.put("commoditylist", order.get("ordersublist"));
        return of("orderinfo", info);
    }

    /** Makes an unpaid order from lines of {id, number}. */
    private static JSONObject newOrder(Backend b, Backend.Call c, JSONArray lines) {
        if (lines.isEmpty()) throw new Backend.Fail(400, "请选择商品");
        JSONArray sub = new JSONArray();
        java.math.BigDecimal price = java.math.BigDecimal.ZERO;
        int coins = 0, count = 0;
        for (Object l : lines) {
            JSONObject line = (JSONObject) l;
            JSONObject g = good(c, line.get("id"));
            int n = Math.max(1, line.getIntValue("number"));
            String unit = g.getString("activityprice").isEmpty() ? g.getString("price") : g.getString("activityprice");
            price = price.add(new java.math.BigDecimal(unit).multiply(java.math.BigDecimal.valueOf(n)));
            coins += g.getIntValue("paidincoin") * n;
            count += n;
            JSONObject item = pick(g, "id", "name", "image", "describes", "specif");
            item.put("price", unit);
            item.put("number", n);
            sub.add(item);
        }
        int id = b.nextId();
        JSONObject order = of("id", id, "oid", id, "ordernumber", "SXB" + (20261200000L + id), "price", price.toPlainString(), "freight", "0.00",
                "paidin", price.toPlainString(), "paidincoin", coins, "number", String.valueOf(count), "ordersublist", sub);
        setStatus(order, 0);
        for (Object a : c.list("addresses")) {
            if (((JSONObject) a).getIntValue("isdefault") > 0) order.put("addressinfo", a);
        }
        c.list("orders").add(0, order);
        return order;
    }

    private static JSONArray lines(String content) {
        if (content.startsWith("[")) return JSONArray.parseArray(content);
        JSONArray lines = new JSONArray();
        for (String id : content.split(",")) if (!id.trim().isEmpty()) lines.add(of("id", id.trim(), "number", 1));
        return lines;
    }

    private static void store(Backend b) {
        b.rules.put("ShopMall/HomeView", c -> {
            JSONObject home = (JSONObject) c.seed("state/store");
            JSONArray fresh = new JSONArray(), recommend = new JSONArray();
            for (Object g : goods(c)) {
                if (((JSONObject) g).getIntValue("isnew") == 1) fresh.add(g);
                if (((JSONObject) g).getIntValue("isrecommend") == 1) recommend.add(g);
            }
            home.put("commoditylist", fresh);
            home.put("commoditylistrecommend", recommend);
            return of("homeview", home);
        });
        b.rules.put("ShopMall/CategoryCommodityList", c -> {
            JSONArray list = new JSONArray();
            for (Object o : goods(c)) {
                int cid = ((JSONObject) o).getIntValue("cid");
                if (cid == c.num("cid") || c.num("cid") == 0 && cid / 10 == c.num("id")) list.add(o);
            }
            return of("commoditylist", c.num("page") > 1 ? new JSONArray() : list);
        });
        b.rules.put("ShopMall/SearchView", c -> {
            JSONArray list = new JSONArray();
            for (Object o : goods(c)) {
                JSONObject g = (JSONObject) o;
                if ((g.getString("name") + g.getString("describes")).contains(c.str("search"))) list.add(g);
            }
            return of("commoditylist", list);
        });
        b.rules.put("ShopMall/ShoppCarNumber", c -> c.user == null ? 0 : c.list("cart").size());
        b.rules.put("ShopMall/AddShoppCar", c -> {
            JSONObject g = good(c, c.need("id", "参数错误"));
            JSONObject line = find(c.list("cart"), "id", g.get("id"));
            if (line == null) c.list("cart").add(of("id", g.get("id"), "number", Math.max(1, c.num("number"))));
            else line.put("number", line.getIntValue("number") + Math.max(1, c.num("number")));
            return new Backend.Msg("已加入购物车", c.list("cart").size());
        });
        b.rules.put("ShopMall/OrderInfo", c -> of("orderinfo", order(c, "oid", c.num("id"))));
        b.rules.put("ShopMall/ReturnsOrderInfo", c -> {
            JSONObject ret = find(c.list("returns"), "id", c.num("id"));
            if (ret == null) throw new Backend.Fail(400, "售后单不存在");
            return of("returninfo", ret);
        });
        b.rules.put("ShopMall/UserCenter", c -> {
            int[] counts = new int[5];
            for (Object o : c.list("orders")) counts[((JSONObject) o).getIntValue("status") + 1]++;
            JSONArray recommend = new JSONArray();
            for (Object g : goods(c)) if (((JSONObject) g).getIntValue("isrecommend") == 1) recommend.add(g);
            return of("usercenter", of("nikename", c.info().get("nikename"), "image", c.info().get("headimg"),
                    "defray", counts[1], "signed", counts[3], "after", c.list("returns").size(), "commoditylist", recommend));
        });
        b.rules.put("ShopMall/UC04List", c -> {
            JSONArray list = ((JSONObject) c.seed("ShopMall/UC04List")).getJSONArray(String.valueOf(c.num("id")));
            return of("addresslist", list == null ? new JSONArray() : list);
        });
        b.rules.put("ShopMall/AddressList", c -> of("addresslist", c.list("addresses")));
        b.rules.put("ShopMall/AddAddress", c -> {
            String contacts = c.need("contacts", "请输入收货人");
            String phone = c.need("phone", "请输入手机号");
            if (!phone.matches("1\\d{10}")) throw new Backend.Fail(400, "手机号格式不正确");
            String detailed = c.need("detailed", "请输入详细地址");
            JSONObject regions = (JSONObject) c.seed("ShopMall/UC04List");
            JSONArray path = new JSONArray();
            String parent = "0";
            StringBuilder district = new StringBuilder();
            for (String level : new String[]{"province", "city", "area", "street"}) {
                JSONObject r = regions.containsKey(parent) ? find(regions.getJSONArray(parent), "id", c.str(level)) : null;
                if (r == null) throw new Backend.Fail(400, "请选择所在地区");
                path.add(r);
                district.append(r.getString("name"));
                parent = r.getString("id");
            }
            JSONArray list = c.list("addresses");
            JSONObject a = c.num("id") > 0 ? find(list, "id", c.num("id")) : null;
            if (a == null) {
                int id = b.nextId();
                list.add(a = of("id", id, "aid", id));
            }
            int isDefault = c.num("status") == 2 ? 1 : 0;
            if (isDefault > 0) for (Object o : list) ((JSONObject) o).put("isdefault", 0);
            a.putAll(of("contacts", contacts, "phone", phone, "district", district.toString(), "detailed", detailed,
                    "address", district + detailed, "isdefault", isDefault, "uco4list", path));
            return new Backend.Msg("保存成功", "");
        });
        b.rules.put("ShopMall/DeleteAddress", c -> {
            if (!c.list("addresses").remove(find(c.list("addresses"), "id", c.num("id")))) throw new Backend.Fail(400, "地址不存在");
            return new Backend.Msg("删除成功", "");
        });
        b.rules.put("ShopMall/SubmitOrder", c -> {
            if (!c.str("content").isEmpty()) return sureOrder(newOrder(b, c, lines(c.str("content"))));
            JSONObject order = newOrder(b, c, c.list("cart"));
            c.list("cart").clear();
            return sureOrder(order);
        });
        b.rules.put("ShopMall/GetOrder", c -> sureOrder(order(c, "ordernumber", c.str("orderNumber"))));
        b.rules.put("ShopMall/DefineOrder", c -> {
            JSONObject order = order(c, "oid", c.num("id"));
            JSONObject address = find(c.list("addresses"), "id", c.num("aid"));
            if (address == null) throw new Backend.Fail(400, "请选择收货地址");
            order.put("addressinfo", address);
            if (c.num("cashid") > 0) {
                JSONObject coupon = find(c.list("coupons"), "cid", c.num("cashid"));
                if (coupon == null || coupon.getIntValue("status") != 1) throw new Backend.Fail(400, "优惠券不可用");
                java.math.BigDecimal paid = new java.math.BigDecimal(order.getString("price")).subtract(coupon.getBigDecimal("price"));
                order.put("paidin", paid.max(java.math.BigDecimal.ZERO).toPlainString());
                order.put("cashid", coupon.get("cid"));
            }
            return new Backend.Msg("订单已确认", "");
        });
        b.rules.put("ShopMall/PayOrder", c -> {
            JSONObject order = order(c, "oid", c.num("id"));
            if (order.getIntValue("status") != 0) throw new Backend.Fail(400, "订单状态已变更");
            if (c.num("type") == 3) {
                addCoins(b, c, order.getBigDecimal("paidincoin").negate(), "商城订单" + order.getString("ordernumber"));
                usedCoupon(c, order);
                setStatus(order, 1);
                return new Backend.Msg("支付成功", "");
            }
            // WeChat is paid by the store's PayUtils from payModel, as for the app's own orders
            return of("orderid", order.get("oid"), "ordernumber", order.get("ordernumber"), "price", order.get("paidin"),
                    "paytype", c.num("type"), "payModel", wxPayModel(order)).toJSONString();
        });
        b.rules.put("ShopMall/PaySuccess", c -> {
            order(c, "oid", c.str("id"));
            JSONArray recommend = new JSONArray();
            for (Object g : goods(c)) if (((JSONObject) g).getIntValue("isrecommend") == 1) recommend.add(g);
            return of("successinfo", of("commoditylist", recommend));
        });
        b.rules.put("ShopMall/MyOrder", c -> {
            JSONArray list = new JSONArray();
            for (Object o : c.list("orders")) {
                int status = ((JSONObject) o).getIntValue("status");
                if (c.num("type") == 0 || ORDER_TABS[c.num("type")].contains("," + status + ",")) list.add(o);
            }
            return of("orderlist", c.num("page") > 1 ? new JSONArray() : list, "page", Math.max(1, c.num("page")));
        });
        b.rules.put("ShopMall/SignOrder", c -> {
            JSONObject order = order(c, "oid", c.num("id"));
            if (order.getIntValue("status") != 2) throw new Backend.Fail(400, "订单未发货");
            setStatus(order, 3);
            return new Backend.Msg("已确认收货", "");
        });
        b.rules.put("ShopMall/DeleteOrder", c -> {
            JSONObject order = order(c, "oid", c.num("id"));
            if (c.num("type") == 1 && order.getIntValue("status") == 0) {
                setStatus(order, -1);
                return new Backend.Msg("订单已取消", "");
            }
            c.list("orders").remove(order);
            return new Backend.Msg("删除成功", "");
        });
        b.rules.put("ShopMall/AgainByOrder", c -> {
            for (Object o : order(c, "oid", c.num("id")).getJSONArray("ordersublist")) {
                JSONObject item = (JSONObject) o;
                JSONObject line = find(c.list("cart"), "id", item.get("id"));
                if (line == null) c.list("cart").add(of("id", item.get("id"), "number", item.getIntValue("number")));
                else line.put("number", line.getIntValue("number") + item.getIntValue("number"));
            }
            return new Backend.Msg("已加入购物车", "");
        });
        b.rules.put("ShopMall/OrderTrajectory", c -> {
            order(c, "ordernumber", c.str("orderNumber"));
            return c.seed("ShopMall/OrderTrajectory");
        });
        b.rules.put("ShopMall/ReturnsOrderView", c -> {
            JSONObject view = (JSONObject) c.seed("ShopMall/ReturnsOrderView");
            JSONObject order = order(c, "ordernumber", c.str("orderNumber"));
            JSONObject item = find(order.getJSONArray("ordersublist"), "id", c.str("commodityId"));
            if (item == null) throw new Backend.Fail(400, "商品不存在");
            view.put("commodityinfo", item);
            view.put("addressinfo", order.get("addressinfo"));
            return view;
        });
        b.rules.put("ShopMall/ReturnsOrder", c -> {
            JSONObject order = order(c, "ordernumber", c.str("orderNumber"));
            JSONObject item = find(order.getJSONArray("ordersublist"), "id", c.str("commodityId"));
            if (item == null) throw new Backend.Fail(400, "商品不存在");
            if (c.num("reasonId") == 0) throw new Backend.Fail(400, "请选择原因");
            int id = b.nextId();
            JSONObject ret = pick(item, "name", "image", "specif", "price");
            ret.putAll(of("id", id, "ordernumber", order.get("ordernumber"), "type", c.num("type"),
                    "typestr", c.num("type") == 2 ? "换货" : "退货", "number", c.num("number"), "status", 0, "statusstr", "审核中", "describes", "售后申请已提交，等待商家审核",
                    "remarks", c.str("remarks"), "images", c.str("images")));
            c.list("returns").add(0, ret);
            return new Backend.Msg("申请已提交", "");
        });
        b.rules.put("ShopMall/SalesOrder", c -> of("returnorderlist", c.num("page") > 1 ? new JSONArray() : c.list("returns")));
        b.rules.put("ShopMall/SubmitLogistics", c -> {
            JSONObject ret = find(c.list("returns"), "id", c.num("id"));
            if (ret == null) throw new Backend.Fail(400, "售后单不存在");
            ret.put("waybill", c.need("waybill", "请输入运单号"));
            ret.put("logistics", c.need("logistics", "请选择物流公司"));
            return new Backend.Msg("提交成功", "");
        });
        b.rules.put("ShopMall/CommodityEvaluate", c -> {
            JSONObject order = order(c, "ordernumber", c.str("orderNumber"));
            String text = c.need("evaluate", "请输入评价内容");
            JSONArray images = new JSONArray();
            for (String url : c.str("images").split(",")) if (!url.isEmpty()) images.add(of("image", url));
            b.evaluations.add(0, of("id", b.nextId(), "commodityid", c.num("id"), "nickname", c.info().get("nikename"),
                    "image", c.info().get("headimg"), "evaluate", text, "time", java.time.LocalDate.now().toString(), "eimagelist", images));
            order.put("evaluated", 1);
            return new Backend.Msg("评价成功", "");
        });
        b.rules.put("ShopMall/EvaluateList", c -> {
            JSONObject seed = (JSONObject) c.seed("ShopMall/EvaluateList");
            for (int i = b.evaluations.size() - 1; i >= 0; i--) {
                if (b.evaluations.getJSONObject(i).getIntValue("commodityid") == c.num("id")) seed.getJSONArray("evaluatelist").add(0, b.evaluations.get(i));
            }
            return c.num("page") > 1 ? of("evaluatelist", new JSONArray()) : seed;
        });
        b.rules.put("Live/CommodityList", c -> of("commoditylist", c.seed("state/live")));
        b.rules.put("Live/LiveCommodity", c -> of("commoditylist", c.seed("state/live")));
        b.rules.put("Live/UserSeckill", c -> {
            JSONObject item = find((JSONArray) c.seed("state/live"), "cid", c.need("commodityId", "参数错误"));
            if (item == null || item.getIntValue("type") != 2) throw new Backend.Fail(400, "该商品不参与秒杀");
            if (c.list("seckills").contains(item.getString("cid"))) throw new Backend.Fail(400, "您已抢购过该商品");
            int sold = b.seckillSold.merge(item.getString("cid"), 1, Integer::sum);
            if (sold > item.getIntValue("stock")) throw new Backend.Fail(400, "已抢光");
            c.list("seckills").add(item.getString("cid"));
            return new Backend.Msg("抢购成功", "");
        });
        b.rules.put("Live/SeckillOrder", c -> {
            String cid = c.need("commodityId", "参数错误");
            if (!c.list("seckills").contains(cid)) throw new Backend.Fail(400, "请先抢购");
            JSONObject order = newOrder(b, c, lines(cid));
            JSONObject item = find((JSONArray) c.seed("state/live"), "cid", cid);
            order.put("price", item.get("seckillprice"));
            order.put("paidin", item.get("seckillprice"));
            order.getJSONArray("ordersublist").getJSONObject(0).put("price", item.get("seckillprice"));
            return order.getString("ordernumber");
        });
        b.rules.put("Activity/GiftExchange", c -> {
            String gift = c.need("id", "参数错误");
            JSONObject address = find(c.list("addresses"), "id", c.num("addid"));
            if (address == null) throw new Backend.Fail(400, "请选择收货地址");
            if (find(c.list("gifts"), "id", gift) != null) throw new Backend.Fail(400, "该奖品已兑换");
            c.list("gifts").add(of("id", gift, "addressinfo", address));
            return new Backend.Msg("兑换成功", "");
        });
        b.rules.put("UsersTwo/MyCashCoupon", c -> {
            JSONArray list = new JSONArray();
            for (Object o : c.list("coupons")) {
                if (c.num("type") == 0 || ((JSONObject) o).getIntValue("status") == c.num("type")) list.add(o);
            }
            return of("cashcouponlist", c.num("page") > 1 ? new JSONArray() : list);
        });
    }

    private static void usedCoupon(Backend.Call c, JSONObject order) {
        JSONObject coupon = find(c.list("coupons"), "cid", order.get("cashid"));
        if (coupon != null) coupon.put("status", 2);
    }

    private static JSONObject paper(Backend.Call c, String id) {
        JSONObject paper = ((JSONObject) c.seed("state/papers")).getJSONObject(id);
        if (paper == null && c.user != null && c.user.containsKey("generated")) paper = c.user.getJSONObject("generated").getJSONObject(id);
        if (paper == null) throw new Backend.Fail(400, "试卷不存在");
        return paper;
    }

    private static boolean collected(Backend.Call c, int type, Object id) {
        if (c.user == null) return false;
        for (Object o : c.list("collections")) {
            JSONObject k = (JSONObject) o;
            if (k.getIntValue("type") == type && String.valueOf(id).equals(k.getString("objects"))) return true;
        }
        return false;
    }

    private static String norm(String answer) {
        char[] a = String.valueOf(answer).replaceAll("[\\s,，]", "").toUpperCase().toCharArray();
        java.util.Arrays.sort(a);
        return new String(a);
    }

    /** The paper's questions, each with the caller's answer and mark from the attempt when one is given. */
    private static JSONArray marked(Backend.Call c, JSONObject paper, JSONObject attempt) {
        JSONArray parts = JSONArray.parseArray(paper.getJSONArray("paperpaperlist").toJSONString());
        for (Object part : parts) {
            for (Object o : ((JSONObject) part).getJSONArray("questionstypelist")) {
                JSONObject q = (JSONObject) o;
                q.put("iscollection", collected(c, 1, q.get("qid")) ? 1 : 0);
                JSONObject r = attempt == null ? null : attempt.getJSONObject("results").getJSONObject(q.getString("qid"));
                if (r != null) q.putAll(r);
            }
        }
        return parts;
    }

    private static JSONObject attempt(Backend.Call c, String pgid, int id) {
        for (Object o : c.list("answers")) {
            JSONObject a = (JSONObject) o;
            if (id > 0 ? a.getIntValue("id") == id : pgid.equals(a.getString("pgid"))) return a;
        }
        throw new Backend.Fail(400, "没有作答记录");
    }

    private static void papers(Backend b) {
        b.rules.put("Examination/PaperInfo", c -> {
            String id = c.need("id", "参数错误");
            JSONObject paper = paper(c, id);
            JSONArray types = new JSONArray();
            int count = 0, total = 0;
            for (Object part : paper.getJSONArray("paperpaperlist")) {
                int score = 0;
                for (Object q : ((JSONObject) part).getJSONArray("questionstypelist")) {
                    score += ((JSONObject) q).getIntValue("score");
                    count++;
                }
                total += score;
                types.add(of("name", ((JSONObject) part).get("name"), "score", String.valueOf(score)));
            }
            return of("paperinfo", of("id", id, "title", paper.get("title"), "coursename", paper.get("coursename"),
                    "difficulty", paper.get("difficulty"), "quescount", String.valueOf(count), "totalscore", String.valueOf(total),
                    "paperurl", paper.get("paperurl"), "part", types.size(), "typelist", types,
                    "iscollection", collected(c, 2, id) ? 1 : 0));
        });
        b.rules.put("Examination/PaperQuesList", c -> {
            JSONObject paper = paper(c, c.need("id", "参数错误"));
            if (paper.getIntValue("isvip") == 1 && (c.user == null || c.info().getIntValue("isvip") != 1)) throw new Backend.Fail(400, "该试卷为会员专享，请先开通会员");
            return of("paperpaperlist", marked(c, paper, null));
        });
        Backend.Rule submit = c -> {
            String pgid = c.need("pgid", "参数错误");
            JSONObject paper = paper(c, pgid);
            JSONObject given = new JSONObject();
            for (Object o : JSONArray.parseArray(c.need("answerdate", "请先作答"))) {
                JSONObject a = (JSONObject) o;
                given.put(a.getString("qid"), a);
            }
            JSONObject earlier = c.num("arid") > 0 ? find(c.list("answers"), "id", c.num("arid")) : null;
            JSONObject results = new JSONObject(true);
            int score = 0, total = 0, right = 0, count = 0;
            for (Object part : paper.getJSONArray("paperpaperlist")) {
                for (Object o : ((JSONObject) part).getJSONArray("questionstypelist")) {
                    JSONObject q = (JSONObject) o;
                    JSONObject a = given.getJSONObject(q.getString("qid"));
                    String mine = a == null ? "" : a.getString("answer");
                    if ((mine == null || mine.isEmpty()) && earlier != null && earlier.getJSONObject("results").containsKey(q.getString("qid"))) {
                        mine = earlier.getJSONObject("results").getJSONObject(q.getString("qid")).getString("myanswer");
                    }
                    boolean ok = "yes".equals(mine) || !norm(mine).isEmpty() && norm(mine).equals(norm(q.getString("answer")));
                    results.put(q.getString("qid"), of("myanswer", mine == null ? "" : mine, "iscorrect", ok ? 1 : 2));
                    total += q.getIntValue("score");
                    count++;
                    if (ok) {
                        score += q.getIntValue("score");
                        right++;
                        // a wrong question answered right is listed as corrected (WrongQuestionPage type 3)
                        if (find(c.list("wrong"), "qid", q.get("qid")) != null) find(c.list("wrong"), "qid", q.get("qid")).put("corrected", 1);
                    } else if (find(c.list("wrong"), "qid", q.get("qid")) != null) {
                        find(c.list("wrong"), "qid", q.get("qid")).put("myanswer", mine);
                    } else {
                        c.list("wrong").add(0, of("qid", q.get("qid"), "pgid", pgid, "cid", paper.get("cid"),
                                "title", q.get("title"), "type", q.getJSONArray("childrenquestion").isEmpty() ? 0 : 1, "typename", q.get("questionTypeStr"),
                                "color", paper.get("color"), "time", java.time.LocalDate.now().toString(), "myanswer", mine));
                    }
                }
            }
            int id = c.num("arid") > 0 ? c.num("arid") : b.nextId();
            c.list("answers").remove(find(c.list("answers"), "id", id));
            c.list("answers").add(0, of("id", id, "pgid", pgid, "status", 1, "score", score, "totlescore", total,
                    "correctrate", (count == 0 ? 0 : right * 100 / count) + "%", "recordtypes", c.num("recordtypes"), "hwid", c.str("hwid"),
                    "results", results));
            return new Backend.Msg("提交成功", of("arid", id, "score", score));
        };
        b.rules.put("Examination/SubmitPaper", submit);
        b.rules.put("BrushProblem/SubmitPaper", submit);
        b.rules.put("Examination/Achievements", c -> {
            JSONObject a = attempt(c, c.str("pgid"), c.num("id"));
            JSONObject paper = paper(c, a.getString("pgid"));
            JSONArray parts = new JSONArray();
            for (Object part : marked(c, paper, a)) {
                JSONArray qs = new JSONArray();
                for (Object q : ((JSONObject) part).getJSONArray("questionstypelist")) qs.add(pick((JSONObject) q, "pqid", "qid", "iscorrect"));
                parts.add(of("name", ((JSONObject) part).get("name"), "questionstypelist", qs));
            }
            return of("achievementsinfo", of("id", a.get("id"), "title", paper.get("title"), "correctrate", a.get("correctrate"),
                    "difficulty", paper.get("difficulty"), "score", a.get("score"), "whenused", "", "grouptypes", 1,
                    "totlescore", a.get("totlescore"), "types", 1, "paperpaperlist", parts));
        });
        Backend.Rule analysis = c -> {
            JSONObject a = attempt(c, c.str("pgid"), c.num("id"));
            JSONArray parts = marked(c, paper(c, a.getString("pgid")), a);
            if (c.num("type") == 2) {
                // 错题解析: the wrong questions alone, parts left empty dropped
                for (Object part : parts) ((JSONObject) part).getJSONArray("questionstypelist").removeIf(q -> ((JSONObject) q).getIntValue("iscorrect") == 1);
                parts.removeIf(part -> ((JSONObject) part).getJSONArray("questionstypelist").isEmpty());
            }
            return of("paperpaperlist", parts);
        };
        b.rules.put("BrushProblem/PaperAnalysis", analysis);
        b.rules.put("Examination/PaperAnalysis", analysis);
        b.rules.put("Users/SetCollection", c -> {
            String objects = c.need("objects", "参数错误");
            int type = c.num("type");
            for (Object o : c.list("collections")) {
                JSONObject k = (JSONObject) o;
                if (k.getIntValue("type") == type && objects.equals(k.getString("objects"))) {
                    c.list("collections").remove(k);
                    return new Backend.Msg("已取消收藏", 0);
                }
            }
            JSONObject item = of("aid", objects, "type", type, "objects", objects, "masterque", 0,
                    "time", java.time.LocalDate.now().toString(), "count", "1");
            if (type == 2) {
                JSONObject paper = paper(c, objects);
                item.putAll(of("title", paper.get("title"), "forgrade", paper.get("forgrade"), "typename", paper.get("coursename"),
                        "color", paper.get("color"), "cid", paper.get("cid")));
            } else {
                JSONObject q = question(c, objects);
                item.putAll(of("title", q.get("title"), "typename", q.get("questionTypeStr"), "color", "#4A90E2",
                        "forgrade", "", "cid", q.get("cid"), "masterque", q.getJSONArray("childrenquestion").isEmpty() ? 0 : 1));
            }
            c.list("collections").add(0, item);
            return new Backend.Msg("收藏成功", 1);
        });
        b.rules.put("Users/MyCollection", c -> {
            JSONArray list = new JSONArray();
            for (Object o : c.list("collections")) {
                JSONObject k = (JSONObject) o;
                if (k.getIntValue("type") == c.num("type") && (c.num("id") == 0 || k.getIntValue("cid") == c.num("id"))
                        && k.getString("title").contains(c.str("search"))) list.add(k);
            }
            return of("collectionlist", c.num("page") > 1 ? new JSONArray() : list);
        });
        b.rules.put("Examination/WrongQuestionView", c -> {
            JSONArray view = new JSONArray();
            for (Object o : ((JSONObject) c.seed("Examination/PaperView")).getJSONObject("paperview").getJSONArray("courselist")) {
                JSONObject course = (JSONObject) o;
                int n = 0;
                for (Object w : c.list("wrong")) if (((JSONObject) w).getIntValue("cid") == course.getIntValue("cid")) n++;
                view.add(of("cid", course.getString("cid"), "name", course.get("name"), "code", "", "count", n, "image", course.get("image")));
            }
            return of("wrongview", view);
        });
        b.rules.put("Examination/WrongQuestionPage", c -> {
            JSONArray list = new JSONArray();
            JSONArray chapters = ((JSONObject) c.seed("Examination/ChapterList")).getJSONArray("chapterlist");
            for (Object o : c.list("wrong")) {
                if (c.num("id") != 0 && ((JSONObject) o).getIntValue("cid") != c.num("id")) continue;
                if (c.num("type") == 2 && !collected(c, 1, ((JSONObject) o).get("qid"))) continue;
                if (c.num("type") == 3 && ((JSONObject) o).getIntValue("corrected") != 1) continue;
                if (!c.str("chapterid").isEmpty()) {
                    JSONObject ch = find(chapters, "cid", question(c, ((JSONObject) o).getString("qid")).get("chapter"));
                    if (ch == null || !c.str("chapterid").equals(ch.getString("cid")) && !c.str("chapterid").equals(ch.getString("parentid"))) continue;
                }
                list.add(o);
            }
            return of("wrongquestionlist", c.num("page") > 1 ? new JSONArray() : list);
        });
        b.rules.put("Examination/DeleteWrongQuestion", c -> {
            JSONObject w = find(c.list("wrong"), "qid", c.str("id").isEmpty() ? c.str("qid") : c.str("id"));
            if (w == null) throw new Backend.Fail(400, "错题不存在");
            c.list("wrong").remove(w);
            return new Backend.Msg("删除成功", "");
        });
    }

    private static JSONObject question(Backend.Call c, String qid) {
        JSONObject papers = (JSONObject) c.seed("state/papers");
        for (String id : papers.keySet()) {
            for (Object part : papers.getJSONObject(id).getJSONArray("paperpaperlist")) {
                JSONObject q = find(((JSONObject) part).getJSONArray("questionstypelist"), "qid", qid);
                if (q != null) {
                    q.put("cid", papers.getJSONObject(id).get("cid"));
                    return q;
                }
            }
        }
        throw new Backend.Fail(400, "试题不存在");
    }

    static final int[] SIGN_COINS = {1, 2, 3, 4, 5, 6, 10};

    /** Days signed in a row, ending today or yesterday. */
    private static int streak(Backend.Call c) {
        java.time.LocalDate day = java.time.LocalDate.now();
        if (!c.list("signin").contains(day.toString())) day = day.minusDays(1);
        int n = 0;
        while (c.list("signin").contains(day.toString())) {
            n++;
            day = day.minusDays(1);
        }
        return n;
    }

    static void addCoins(Backend b, Backend.Call c, java.math.BigDecimal coins, String why) {
        java.math.BigDecimal balance = new java.math.BigDecimal(c.info().getString("balance")).add(coins);
        if (balance.signum() < 0) throw new Backend.Fail(203, "学币不足，请先充值");
        c.info().put("balance", balance.toPlainString());
        c.list("coinlog").add(0, of("aid", b.nextId(), "content", why, "time", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '),
                "price", (coins.signum() > 0 ? "+" : "") + coins.toPlainString()));
    }

    private static void coins(Backend b) {
        b.rules.put("Users/SignInView", c -> {
            boolean today = c.list("signin").contains(java.time.LocalDate.now().toString());
            int done = streak(c) % 7;
            if (today && done == 0) done = 7;
            JSONArray days = new JSONArray();
            for (int i = 0; i < 7; i++) {
                days.add(of("cid", i + 1, "name", "第" + (i + 1) + "天", "price", SIGN_COINS[i], "issignin", i < done ? 1 : 0));
            }
            int next = today ? done - 1 : done % 7;
            return of("signinview", of("todaysignin", today ? 1 : 0, "signprice", SIGN_COINS[Math.max(next, 0)],
                    "isperfect", c.info().getIntValue("isnew") == 0 && !c.info().getString("grades").isEmpty() ? 1 : 0,
                    "signinlist", days));
        });
        b.rules.put("Users/AccountSignIn", c -> {
            String today = java.time.LocalDate.now().toString();
            if (c.list("signin").contains(today)) throw new Backend.Fail(400, "今天已经签到过了");
            int coins = SIGN_COINS[streak(c) % 7];
            c.list("signin").add(today);
            addCoins(b, c, java.math.BigDecimal.valueOf(coins), "每日签到");
            return new Backend.Msg("签到成功，获得" + coins + "学币", coins);
        });
        b.rules.put("UsersTwo/CashCouponInfo", c -> {
            JSONObject k = find(c.list("coupons"), "cid", c.need("id", "参数错误"));
            if (k == null) throw new Backend.Fail(400, "优惠券不存在");
            JSONObject info = pick(k, "cid", "price", "type", "cashnumber", "date", "min");
            info.put("typename", k.get("typenames"));
            info.put("restrictlist", java.util.Arrays.asList(k.getString("restricts"), "仅限本人使用，转赠后不可撤回"));
            return of("cashcouponinfo", info);
        });
        b.rules.put("UsersTwo/TransferCashCoupon", c -> {
            String phone = c.need("phone", "请输入手机号");
            b.checkSms(phone, c.need("code", "请输入验证码"));
            JSONObject k = find(c.list("coupons"), "cid", c.need("id", "参数错误"));
            if (k == null || k.getIntValue("status") != 1) throw new Backend.Fail(400, "优惠券不可转赠");
            JSONObject to = b.userByPhone(phone);
            if (to == null || to == c.user) throw new Backend.Fail(400, "该手机号未注册");
            k.put("status", 3);
            JSONObject given = JSONObject.parseObject(k.toJSONString());
            given.put("status", 1);
            given.put("isnew", 1);
            if (!to.containsKey("coupons")) to.put("coupons", new JSONArray());
            to.getJSONArray("coupons").add(0, given);
            return new Backend.Msg("转赠成功", "");
        });
        b.rules.put("Question/SubmitOrder", c -> {
            String type = c.need("type", "参数错误");
            JSONObject plan = find(((JSONObject) c.seed("Sys/VipConfig@type=" + type)).getJSONArray("tvipconfiglist"), "vid", c.need("configid", "请选择套餐"));
            if (plan == null) throw new Backend.Fail(400, "套餐不存在");
            String number = "VIP" + (20261200000L + b.nextId());
            c.list("payorders").add(of("ordernumber", number, "type", Integer.parseInt(type), "plan", plan, "status", 0));
            return number;
        });
        b.rules.put("Question/PayOrder", c -> {
            JSONObject order = find(c.list("payorders"), "ordernumber", c.need("ordernumber", "参数错误"));
            if (order == null) order = find(askedOfMe(b, c), "ordernumber", c.str("ordernumber"));
            if (order == null || !order.containsKey("plan")) return qaPay(b, c, c.str("ordernumber"));
            if (order.getIntValue("status") != 0) throw new Backend.Fail(400, "订单已支付");
            JSONObject plan = order.getJSONObject("plan");
            int payType = c.num("type");
            if (payType == 3) {
                if (order.getIntValue("type") != 1) throw new Backend.Fail(400, "充值不支持学币支付");
                addCoins(b, c, plan.getBigDecimal("price").negate(), "开通" + plan.getString("name"));
                (order.containsKey("from") ? user(b, order.get("from")).getJSONObject("userinfo") : c.info()).put("isvip", 1);
                order.put("status", 1);
                return new Backend.Msg("开通成功", "");
            }
            if (payType == 4) return askToPay(b, c, order);
            // WeChat (type 2) is paid by the app's PayUtils from payModel, the prepay parameters as text
            return of("ordernumber", order.get("ordernumber"), "price", plan.get("price"), "paytype", payType,
                    "payModel", wxPayModel(order)).toJSONString();
        });
        b.rules.put("Users/BalanceHistoryDetails", c -> of("balancehistorylist", c.num("page") > 1 ? new JSONArray() : c.list("coinlog")));
    }

    private static JSONObject courses(Backend.Call c, String kind) {
        return ((JSONObject) c.seed("state/courses")).getJSONObject(kind);
    }

    private static boolean bought(Backend.Call c, String kind, Object id) {
        return c.user != null && c.list("bought").contains(kind + ":" + id);
    }

    /** Whom a course order is for: the child a parent names (childId), else the caller. */
    private static JSONObject buyer(Backend b, Backend.Call c) {
        JSONArray children = c.me().getJSONArray("children");
        return children != null && children.contains(c.num("childId")) ? user(b, c.num("childId")) : c.user;
    }

    private static JSONObject user(Backend b, Object uid) {
        for (Object o : b.users) if (String.valueOf(uid).equals(((JSONObject) o).getJSONObject("userinfo").getString("uid"))) return (JSONObject) o;
        return null;
    }

    /** A lesson is open when it is free, bought on its own, or its course is bought. */
    private static JSONObject video(Backend.Call c, String id) {
        JSONObject v = courses(c, "videos").getJSONObject(id);
        if (v == null) throw new Backend.Fail(400, "视频不存在");
        String course = v.getString("cid");
        boolean open = v.getIntValue("ischarge") == 0 || bought(c, "video", id) || bought(c, "nine", course) || bought(c, "real", course);
        v.put("isbuy", open ? 1 : 0);
        return v;
    }

    private static JSONObject courseInfo(Backend.Call c, String kind) {
        JSONObject info = courses(c, kind).getJSONObject(c.need("id", "参数错误"));
        if (info == null) throw new Backend.Fail(400, "课程不存在");
        boolean mine = bought(c, kind, c.str("id"));
        info.put("isbuy", mine ? 1 : 0);
        for (Object o : info.getJSONArray("curriculumlist")) {
            JSONObject lesson = (JSONObject) o;
            lesson.put("isbuy", video(c, lesson.getString("videoid")).getIntValue("isbuy"));
        }
        return of("classinfo", info);
    }

    /** Creates an unpaid order for a course or a lesson; the order number is the answer. */
    private static Object courseOrder(Backend b, Backend.Call c, String kind, JSONObject item, String price) {
        String id = item.getString(kind.equals("video") ? "id" : "cid");
        JSONObject buyer = buyer(b, c);
        if (buyer.getJSONArray("bought") != null && buyer.getJSONArray("bought").contains(kind + ":" + id)) throw new Backend.Fail(400, "您已购买过该课程");
        String number = "C" + (20261200000L + b.nextId());
        c.list("payorders").add(of("ordernumber", number, "kind", kind, "id", id, "price", price, "name", item.get("name"), "status", 0,
                "for", buyer.getJSONObject("userinfo").getString("uid")));
        return number;
    }

    /** The caller's state of an evaluation course: -1 not yet tested, 0 answers handed in and awaiting grading, 1 graded: the report exists. */
    private static int isread(Backend b, Backend.Call c, String id) {
        JSONObject course = courses(c, "real").getJSONObject(id);
        if (c.user == null) return -1;
        if (c.list("reports").contains(course.getInteger("cid"))) return 1;
        return b.handedIn.contains(c.info().getString("uid") + "/" + course.getJSONObject("paperinfo").getString("papergroupid") + "/" + id) ? 0 : -1;
    }

    /** Every class of the home page, evaluation classes with the caller's own state. */
    private static List<JSONObject> homeClasses(Backend b, Backend.Call c) {
        List<JSONObject> all = new java.util.ArrayList<>();
        for (Object o : ((JSONObject) c.seed("Home/HomeViewV2")).getJSONObject("homeview").getJSONArray("homeconfiglist")) {
            for (Object k : ((JSONObject) o).getJSONArray("openingclasslist")) {
                if (((JSONObject) o).getIntValue("type") == 3) ((JSONObject) k).put("isread", isread(b, c, ((JSONObject) k).getString("oid")));
                all.add((JSONObject) k);
            }
        }
        return all;
    }

    private static void courses(Backend b) {
        b.rules.put("Home/MoreClass", c -> {
            // one section's classes (HomeTypeActivity sends its hid), or every class (SelectedCoursesActivity sends none)
            JSONObject section = find(((JSONObject) c.seed("Home/HomeViewV2")).getJSONObject("homeview").getJSONArray("homeconfiglist"), "hid", c.num("hid"));
            if (section == null && !c.str("hid").isEmpty()) throw new Backend.Fail(400, "栏目不存在");
            JSONArray tabs = new JSONArray(), list = new JSONArray();
            for (JSONObject k : homeClasses(b, c)) {
                if (section != null && find(section.getJSONArray("openingclasslist"), "oid", k.get("oid")) == null) continue;
                if (find(tabs, "oid", k.get("cid")) == null) tabs.add(of("oid", k.get("cid"), "name", k.get("coursename"), "type", section == null ? k.get("type") : section.get("type")));
                if (c.num("id") == 0 || k.getIntValue("cid") == c.num("id")) list.add(k);
            }
            return of("courselist", tabs, "openingclasslist", c.num("page") > 1 ? new JSONArray() : list);
        });
        b.rules.put("Home/HomeSearch", c -> {
            String q = c.need("search", "请输入搜索内容");
            JSONArray classes = new JSONArray(), teachers = new JSONArray();
            for (JSONObject k : homeClasses(b, c)) if ((k.getString("name") + k.getString("coursename")).contains(q)) classes.add(k);
            for (Object t : (JSONArray) c.seed("state/teachers")) if (((JSONObject) t).getString("name").contains(q)) teachers.add(t);
            return of("searchview", of("openingclasslist", classes, "employeelist", teachers));
        });
        b.rules.put("OnlineCourse/OnlineCourseTop", c -> {
            JSONArray subjects = new JSONArray(), types = new JSONArray();
            for (Object o : ((JSONObject) c.seed("Home/HomeViewV2")).getJSONObject("homeview").getJSONArray("homeconfiglist")) {
                JSONObject section = (JSONObject) o;
                types.add(of("hid", section.get("type"), "id", section.get("type"), "name", section.get("name")));
                for (Object k : section.getJSONArray("openingclasslist")) {
                    JSONObject cls = (JSONObject) k;
                    if (find(subjects, "cid", cls.get("cid")) == null) subjects.add(of("cid", cls.get("cid"), "id", cls.get("cid"), "name", cls.get("coursename")));
                }
            }
            return of("courselist", subjects, "homeconfiglist", types);
        });
        b.rules.put("OnlineCourse/MyOnlineCourse", c -> {
            JSONArray list = new JSONArray();
            for (JSONObject k : homeClasses(b, c)) {
                String oid = k.getString("oid");
                if (!bought(c, "nine", oid) && !bought(c, "real", oid)) continue;
                if (c.num("cid") > 0 && k.getIntValue("cid") != c.num("cid") || c.num("hid") > 0 && k.getIntValue("type") != c.num("hid")) continue;
                JSONObject row = pick(k, "oid", "name", "coursename", "gradename", "hoursnumber", "classteacherlist");
                row.putAll(of("color", "#4A90E2", "isend", 0, "hometypes", k.get("type"), "recentlearning", ""));
                list.add(row);
            }
            return of("openingclasslist", c.num("page") > 1 ? new JSONArray() : list);
        });
        b.rules.put("Home/EvaluationHistory", c -> {
            JSONArray list = new JSONArray();
            for (JSONObject k : homeClasses(b, c)) if (k.getIntValue("type") == 3 && (bought(c, "real", k.get("oid")) || c.user != null && c.list("reports").contains(k.get("oid")))) list.add(k);
            return of("openingclasslist", c.num("page") > 1 ? new JSONArray() : list);
        });
        b.rules.put("Home/ClassInfo", c -> {
            JSONObject reply = courseInfo(c, "real");
            reply.getJSONObject("classinfo").put("isread", isread(b, c, c.str("id")));
            return reply;
        });
        b.rules.put("Home/EntranceClassInfo", c -> courseInfo(c, "nine"));
        b.rules.put("OnlineCourse/VideoInfo", c -> of("videoinfo", video(c, c.need("id", "参数错误"))));
        b.rules.put("OnlineCourse/EntranceVideoInfo", c -> of("videoinfo", video(c, c.need("id", "参数错误"))));
        b.rules.put("OnlineCourse/CreatClassOrder", c -> {
            String id = c.need("id", "参数错误");
            String kind = courses(c, "nine").containsKey(id) ? "nine" : "real";
            JSONObject course = courses(c, kind).getJSONObject(id);
            if (course == null) throw new Backend.Fail(400, "课程不存在");
            return courseOrder(b, c, kind, course, course.getString("discountprice"));
        });
        b.rules.put("OnlineCourse/CreatOrder", c -> {
            JSONObject v = video(c, c.need("id", "参数错误"));
            return courseOrder(b, c, "video", v, v.getString("discountprice"));
        });
        Backend.Rule pay = c -> {
            JSONObject order = find(c.list("payorders"), "ordernumber", c.need("id", "参数错误"));
            if (order == null || !order.containsKey("kind")) throw new Backend.Fail(400, "订单不存在");
            if (order.getIntValue("status") != 0) throw new Backend.Fail(400, "订单已支付");
            if (c.num("type") == 3) {
                java.math.BigDecimal coins = order.getBigDecimal("price").multiply(new java.math.BigDecimal(String.valueOf(c.seed("OnlineCourse/Proportion"))));
                addCoins(b, c, coins.negate(), "购买" + order.getString("name"));
                JSONObject buyer = user(b, order.get("for"));
                if (!buyer.containsKey("bought")) buyer.put("bought", new JSONArray());
                buyer.getJSONArray("bought").add(order.getString("kind") + ":" + order.getString("id"));
                order.put("status", 1);
                return new Backend.Msg("购买成功", "");
            }
            return of("ordernumber", order.get("ordernumber"), "price", order.get("price"), "paytype", c.num("type"),
                    "payModel", wxPayModel(order)).toJSONString();
        };
        b.rules.put("OnlineCourse/PayClassOrder", pay);
        b.rules.put("OnlineCourse/PayOrder", pay);
        b.rules.put("OnlineCourse/StartPlay", c -> {
            JSONObject played = find(c.list("played"), "aliyunid", c.need("aliyunid", "参数错误"));
            if (played == null) c.list("played").add(0, played = of("aliyunid", c.str("aliyunid"), "seconds", 0));
            return of("seconds", played.get("seconds"));
        });
        b.rules.put("OnlineCourse/EndPlay", c -> {
            JSONObject played = find(c.list("played"), "aliyunid", c.need("aliyunid", "参数错误"));
            if (played == null) c.list("played").add(0, played = of("aliyunid", c.str("aliyunid")));
            played.put("seconds", c.num("seconds"));
            return "";
        });
    }

    /** Every seeded question, with its paper's subject. */
    private static List<JSONObject> allQuestions(Backend.Call c) {
        List<JSONObject> all = new java.util.ArrayList<>();
        JSONObject papers = (JSONObject) c.seed("state/papers");
        for (String id : papers.keySet()) {
            for (Object part : papers.getJSONObject(id).getJSONArray("paperpaperlist")) {
                for (Object q : ((JSONObject) part).getJSONArray("questionstypelist")) {
                    ((JSONObject) q).put("cid", papers.getJSONObject(id).get("cid"));
                    ((JSONObject) q).put("coursename", papers.getJSONObject(id).get("coursename"));
                    all.add((JSONObject) q);
                }
            }
        }
        return all;
    }

    /** How many of the text's two-letter words (pairs of letters or digits, as Chinese is written without spaces) the title holds. */
    private static int shared(String title, String text) {
        String t = text.replaceAll("[^\\p{L}\\p{N}]", ""), in = title.replaceAll("[^\\p{L}\\p{N}]", "");
        java.util.Set<String> words = new java.util.HashSet<>();
        for (int i = 0; i + 1 < t.length(); i++) if (in.contains(t.substring(i, i + 2))) words.add(t.substring(i, i + 2));
        return words.size();
    }

    /** Makes a paper of the given questions for the caller; its id is the answer. */
    private static String generate(Backend b, Backend.Call c, String title, List<JSONObject> questions) {
        if (!c.me().containsKey("generated")) c.user.put("generated", new JSONObject());
        String id = "G" + b.nextId();
        JSONObject first = questions.get(0);
        c.user.getJSONObject("generated").put(id, of("title", title, "coursename", "", "cid", first.get("cid"), "difficulty", "中等",
                "color", "#4A90E2", "paperurl", "", "paperpaperlist", new JSONArray(java.util.Collections.singletonList(
                        of("name", "练习题", "questionstypelist", new JSONArray(new java.util.ArrayList<Object>(questions)))))));
        return id;
    }

    /** A question as the wrong-question and collection pages show it. */
    private static JSONObject questionInfo(Backend.Call c, String qid) {
        JSONObject q = question(c, qid);
        JSONObject info = pick(q, "qid", "title", "answer", "correctrate", "errorprone", "knowledge", "questype", "analysis");
        JSONObject wrong = find(c.list("wrong"), "qid", qid);
        info.put("erroritem", wrong == null ? "" : wrong.getString("myanswer"));
        info.putAll(of("color", "#4A90E2", "questypename", q.get("questionTypeStr"), "type", q.get("questype"),
                "iscollection", collected(c, 1, qid) ? 1 : 0, "childrenquestion", new JSONArray()));
        JSONArray choices = new JSONArray();
        for (Object o : q.getJSONArray("questionchoice")) {
            JSONObject ch = (JSONObject) o;
            choices.add(of("serial", ch.get("serial"), "options", ch.get("options"),
                    "iscorrect", norm(q.getString("answer")).contains(ch.getString("serial")) ? 1 : 0));
        }
        info.put("questionchoice", choices);
        return info;
    }

    private static void practice(Backend b) {
        b.rules.put("Examination/CrusePaperView", c -> {
            JSONObject grades = new JSONObject(true);
            JSONArray types = ((JSONObject) c.seed("Examination/QuestionTypeList")).getJSONArray("questiontypelist");
            JSONArray tgrades = new JSONArray(), ttypes = new JSONArray();
            for (Object g : ((JSONObject) c.seed("Sys/GradeList")).getJSONArray("grouplist")) {
                for (Object v : ((JSONObject) g).getJSONArray("gradelist")) tgrades.add(of("tgid", ((JSONObject) v).get("vid"), "gardename", ((JSONObject) v).get("name")));
            }
            ttypes.add(of("tid", 1, "typename", "期中"));
            ttypes.add(of("tid", 2, "typename", "单元"));
            grades.put("tgradelist", tgrades);
            grades.put("testtypelist", ttypes);
            grades.put("papergrouplist", paperPage(c));
            return of("paperview", grades, "questiontypelist", types);
        });
        b.rules.put("Examination/CrusePaperPage", c -> of("papergrouplist", c.num("page") > 1 ? new JSONArray() : paperPage(c)));
        b.rules.put("Examination/GenerateExercises", c -> {
            String chapter = c.need("chapterId", "请选择章节");
            JSONArray chapters = ((JSONObject) c.seed("Examination/ChapterList")).getJSONArray("chapterlist");
            List<JSONObject> picked = new java.util.ArrayList<>();
            for (JSONObject q : allQuestions(c)) {
                JSONObject ch = find(chapters, "cid", q.get("chapter"));
                if (chapter.equals(q.getString("chapter")) || ch != null && chapter.equals(ch.getString("parentid"))) picked.add(q);
            }
            if (picked.isEmpty()) throw new Backend.Fail(400, "该章节暂无练习题");
            return generate(b, c, "章节练习", picked);
        });
        b.rules.put("BrushProblem/WrongRedo", c -> {
            List<JSONObject> picked = new java.util.ArrayList<>();
            for (Object w : c.list("wrong")) picked.add(question(c, ((JSONObject) w).getString("qid")));
            if (picked.isEmpty()) throw new Backend.Fail(400, "暂无错题");
            return generate(b, c, "错题练习", picked);
        });
        b.rules.put("BrushProblem/PaperQuesListPost", c -> of("paperpaperlist", marked(c, paper(c, c.need("pgid", "参数错误")), null)));
        b.rules.put("Examination/ContinueAnswer", c -> {
            JSONObject a = attempt(c, c.need("pgid", "参数错误"), c.num("arid"));
            return of("paperpaperlist", marked(c, paper(c, a.getString("pgid")), a));
        });
        b.rules.put("Examination/ExerciseBook", c -> {
            JSONArray records = new JSONArray();
            int total = 0, right = 0;
            for (Object o : c.list("answers")) {
                JSONObject a = (JSONObject) o;
                JSONObject paper = paper(c, a.getString("pgid"));
                if (c.num("id") > 0 && paper.getIntValue("cid") != c.num("id")) continue;
                for (Object r : a.getJSONObject("results").values()) {
                    total++;
                    if (((JSONObject) r).getIntValue("iscorrect") == 1) right++;
                }
                records.add(of("aid", a.get("id"), "pgid", a.get("pgid"), "name", paper.get("coursename"), "title", paper.get("title"),
                        "score", String.valueOf(a.get("score")), "scoredou", a.getFloatValue("score"), "totlecount", a.getJSONObject("results").size(),
                        "difficulty", paper.get("difficulty"), "grouptypes", 1, "types", 1, "status", a.get("status"), "issubmit", a.getIntValue("status") == 1 ? 1 : 2,
                        "updatetime", java.time.LocalDate.now().toString(), "consuming", "", "color", paper.get("color")));
            }
            return of("exercisebook", of("totlecount", total, "correctcount", right, "correctrate", (total == 0 ? 0 : right * 100 / total) + "%",
                    "pointcount", total, "papercount", records.size(), "answerrecordlist", c.num("page") > 1 ? new JSONArray() : records));
        });
        b.rules.put("Examination/Homework", c -> of("homework", c.seed("state/homework")));
        b.rules.put("Examination/HomeworkPage", c -> {
            JSONArray done = new JSONArray();
            for (Object day : (JSONArray) c.seed("state/homework")) {
                JSONArray papers = new JSONArray();
                for (Object p : ((JSONObject) day).getJSONArray("paperlist")) {
                    if (find(c.list("answers"), "hwid", ((JSONObject) p).get("id")) != null) papers.add(p);
                }
                if (!papers.isEmpty()) done.add(of("date", ((JSONObject) day).get("date"), "paperlist", papers));
            }
            return of("homework", c.num("page") > 1 ? new JSONArray() : done);
        });
        b.rules.put("Examination/WrongInfo", c -> {
            String qid = c.need("qid", "参数错误");
            if (find(c.list("wrong"), "qid", qid) == null) throw new Backend.Fail(400, "错题不存在");
            return of("questioninfo", questionInfo(c, qid));
        });
        b.rules.put("Examination/QuestionsInfo", c -> {
            JSONObject k = find(c.list("collections"), "aid", c.need("qid", "参数错误"));
            return of("questioninfo", questionInfo(c, k == null ? c.str("qid") : k.getString("objects")));
        });
        b.rules.put("Examination/CollectionInfo", c -> of("paperpaperlist", questionInfo(c, c.need("qid", "参数错误"))));
        b.rules.put("Users/CollectionView", c -> {
            JSONArray view = new JSONArray();
            for (Object o : ((JSONObject) c.seed("Examination/PaperView")).getJSONObject("paperview").getJSONArray("courselist")) {
                JSONObject course = (JSONObject) o;
                int n = 0;
                for (Object k : c.list("collections")) if (((JSONObject) k).getIntValue("cid") == course.getIntValue("cid")) n++;
                JSONObject row = pick(course, "cid", "name", "image");
                row.put("count", n);
                view.add(row);
            }
            return of("collectionview", view);
        });
    }

    private static JSONArray paperPage(Backend.Call c) {
        JSONArray list = new JSONArray();
        JSONObject papers = (JSONObject) c.seed("state/papers");
        for (String id : papers.keySet()) {
            JSONObject p = papers.getJSONObject(id);
            int count = 0;
            for (Object part : p.getJSONArray("paperpaperlist")) count += ((JSONObject) part).getJSONArray("questionstypelist").size();
            if (c.num("id") > 0 && p.getIntValue("cid") != c.num("id") || p.getIntValue("isvip") != c.num("vip")
                    || c.num("gradeid") > 0 && p.getIntValue("grade") != c.num("gradeid") || c.num("typeid") > 0 && p.getIntValue("type") != c.num("typeid")
                    || !p.getString("title").contains(c.str("search"))) continue;
            list.add(of("tid", id, "title", p.get("title"), "usecount", p.get("usecount"), "quescount", String.valueOf(count), "isvip", p.get("isvip")));
        }
        return list;
    }

    private static void downloads(Backend b) {
        b.rules.put("Examination/WordDownload", c -> {
            String paperId = c.need("paperId", "参数错误");
            JSONObject paper = paper(c, paperId);
            JSONObject course = courses(c, "real").getJSONObject(c.str("classId"));
            JSONObject row = find(c.list("downloads"), "pgid", paperId);
            if (row == null) {
                c.list("downloads").add(0, row = of("wid", b.nextId(), "pgid", paperId, "classid", c.str("classId"),
                        "classname", course == null ? "" : course.get("name"), "title", paper.get("title"),
                        "coursename", paper.get("coursename"), "color", paper.get("color"), "status", 1, "paperurl", paper.get("paperurl")));
            }
            return of("paperurl", paper.get("paperurl"));
        });
        b.rules.put("UsersTwo/MyDownload", c -> of("worddownloadlist", c.num("page") > 1 ? new JSONArray() : c.list("downloads")));
        b.rules.put("Examination/EntranceDownload", c -> {
            String id = c.need("classid", "参数错误");
            if (!courses(c, "nine").containsKey(id) && !courses(c, "real").containsKey(id)) throw new Backend.Fail(400, "课程不存在");
            if (!c.list("classdownloads").contains(id)) c.list("classdownloads").add(0, id);
            for (Object o : courses(c, "videos").values()) if (((JSONObject) o).getString("cid").equals(id)) c.list("deletedlessons").remove(((JSONObject) o).getString("id"));
            return "";
        });
        b.rules.put("UsersTwo/DownloadView", c -> {
            JSONArray list = new JSONArray();
            for (Object id : c.list("classdownloads")) {
                JSONObject course = courses(c, "nine").containsKey(id) ? courses(c, "nine").getJSONObject((String) id) : courses(c, "real").getJSONObject((String) id);
                JSONObject home = null;
                for (JSONObject k : homeClasses(b, c)) if (k.getString("oid").equals(id)) home = k;
                list.add(of("oid", course.get("cid"), "name", course.get("name"), "coursename", home == null ? "" : home.get("coursename"), "color", "#4A90E2"));
            }
            return of("openingclasslist", list);
        });
        b.rules.put("UsersTwo/DownloadList", c -> {
            String id = c.need("classId", "参数错误");
            if (!c.list("classdownloads").contains(id)) throw new Backend.Fail(400, "暂无下载");
            JSONArray list = new JSONArray();
            for (Object o : courses(c, "videos").values()) {
                JSONObject v = (JSONObject) o;
                if (v.getString("cid").equals(id) && !c.list("deletedlessons").contains(v.getString("id"))) list.add(of("oid", v.get("id"), "describes", v.get("name"), "courseware", v.get("courseware"), "homework", v.get("homework")));
            }
            return of("worddownloadlist", list);
        });
        b.rules.put("UsersTwo/DeleteDownload", c -> {
            int n = 0;
            for (String id : c.need("ids", "请选择要删除的文件").split(",")) {
                n += c.list("downloads").remove(find(c.list("downloads"), "wid", id)) ? 1 : 0;
                n += c.list("classdownloads").remove(id) ? 1 : 0;
                JSONObject lesson = courses(c, "videos").getJSONObject(id);
                if (lesson != null && c.list("classdownloads").contains(lesson.getString("cid")) && !c.list("deletedlessons").contains(id)) {
                    c.list("deletedlessons").add(id);
                    n++;
                }
            }
            if (n == 0) throw new Backend.Fail(400, "文件不存在");
            return new Backend.Msg("删除成功", "");
        });
        b.rules.put("report.example/test/SaveStuAnswerPic", c -> {
            for (String pic : c.need("answerimgs", "请上传答题图片").split(",")) if (!pic.startsWith("http")) throw new Backend.Fail(400, "请上传答题图片");
            b.handedIn.add(c.str("stuid") + "/" + c.need("papergroupid", "参数错误") + "/" + c.str("appcourseid"));
            return new Backend.Msg("提交成功", "");
        });
        b.rules.put("report.example/test/CheckRead", c ->
                b.handedIn.contains(c.str("stuid") + "/" + c.need("papergroupid", "参数错误") + "/" + c.str("appcourseid")) ? "2" : "1");
    }

    private static void security(Backend b) {
        b.rules.put("Users/MyCurriculum", c -> {
            JSONArray week = new JSONArray();
            java.time.LocalDate monday = java.time.LocalDate.now().with(java.time.DayOfWeek.MONDAY);
            JSONArray tpl = (JSONArray) c.seed("state/timetable");
            for (int d = 0; d < 7; d++) {
                // the day of the month: the app puts the current year and month before it when it asks for leave
                String date = String.format("%02d", monday.plusDays(d).getDayOfMonth());
                JSONArray day = tpl.getJSONArray(d);
                for (Object o : day) {
                    JSONObject lesson = (JSONObject) o;
                    if (c.list("leaves").contains(java.time.YearMonth.now() + "-" + date + "/" + lesson.get("id"))) {
                        lesson.put("isleave", 1);
                        lesson.put("leavestatus", 1);
                    }
                }
                week.add(of("date", date, "weeks", "周" + "一二三四五六日".charAt(d), "courselist", day));
            }
            return of("weeklist", week);
        });
        b.rules.put("Users/AccountLeave", c -> {
            String date = c.need("date", "请选择日期");
            c.need("reason", "请输入请假原因");
            String key = date + "/" + c.need("cuid", "参数错误");
            if (c.list("leaves").contains(key)) throw new Backend.Fail(400, "已请假，请勿重复提交");
            c.list("leaves").add(key);
            return new Backend.Msg("请假已提交", "");
        });
        b.rules.put("Users/VideoVerification", c -> {
            c.need("password", "请输入验证码");
            throw new Backend.Fail(400, "该教室暂未开通视频监控");
        });
        b.rules.put("UsersTwo/IsConfirm", c -> c.user.getIntValue("confirmed") == 1 ? "1" : "0");
        b.rules.put("SmdSchool/ConfirmIdentity", c -> {
            if (c.num("type") < 1 || c.num("type") > 4) throw new Backend.Fail(400, "请选择身份");
            c.user.put("confirmed", 1);
            c.info().put("role", c.num("type"));
            c.info().put("rolestr", ROLES[c.num("type")]);
            return new Backend.Msg("确认成功", "");
        });
        b.rules.put("Users/BindSmade", c -> {
            String smade = c.need("smade", "请输入学号");
            for (Object o : b.users) {
                JSONObject info = ((JSONObject) o).getJSONObject("userinfo");
                if (o != c.user && smade.equals(info.getString("smadenumber"))) throw new Backend.Fail(400, "该学号已被绑定");
            }
            c.info().put("smadenumber", smade);
            return new Backend.Msg("绑定成功", "");
        });
        b.rules.put("Users/Authentication", c -> {
            String phone = c.need("phone", "请输入手机号");
            if (!phone.equals(c.info().getString("phone"))) throw new Backend.Fail(400, "手机号与账号不一致");
            b.checkSms(phone, c.need("code", "请输入验证码"));
            return new Backend.Msg("验证成功", "");
        });
        b.rules.put("Users/RealName", c -> {
            String name = c.need("name", "请输入姓名");
            if (!c.str("idcard").matches("\\d{17}[\\dXx]")) throw new Backend.Fail(400, "身份证号格式不正确");
            c.info().put("isrealname", 1);
            c.user.put("realname", name);
            return new Backend.Msg("认证成功", "");
        });
        b.rules.put("Users/BindPromoCode", c -> {
            String code = c.need("promoCode", "请输入邀请码");
            if (!c.info().getString("superior").isEmpty()) throw new Backend.Fail(400, "您已绑定过推荐人");
            for (Object o : b.users) {
                JSONObject info = ((JSONObject) o).getJSONObject("userinfo");
                if (code.equals(info.getString("promocode")) || code.equals(info.getString("phone"))) {
                    if (o == c.user) throw new Backend.Fail(400, "不能绑定自己的邀请码");
                    c.info().put("superior", info.getString("nikename"));
                    return new Backend.Msg("绑定成功", "");
                }
            }
            throw new Backend.Fail(400, "邀请码不存在");
        });
    }

    static final String[] ROLES = {"", "学生", "爸爸", "妈妈", "其他亲属"};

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

    /** The WeChat prepay parameters, as text, that the pay code parses. */
    private static String wxPayModel(JSONObject order) {
        // The prepay parameters are made here from the order number, with fixed values for every
        // field but prepay_id and timeStamp, and a sign that is not computed over the fields.
        // WeChat Pay is different: its prepay_id comes back from WeChat's unified order API, and
        // the parameters the app pays with must carry a signature made with the merchant's key.
        return of("appid", "wx-standin", "mch_id", "1000", "prepay_id", "wx" + order.get("ordernumber"),
                "nonce_str", "standin", "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "standin").toJSONString();
    }
}
