/*
 * Keeps the login flag, token, user, chosen child and child list in Hawk storage, and quitLogin
 * clears them together. getToken is what the HTTP header interceptor reads; it chooses between the
 * account's own token and the chosen child's. The rest are small helpers for question screens:
 * whether a question type is answered by choice, HTML display in a TextView, and the two fixed
 * options of a judgement question, built for each of three choice bean types.
 */
package com.smart.sxb.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.belmeno.base.jm_http.MyHeaderInterceptor;
import com.jm.ef.store_lib.http.HeaderInterceptor;
import com.orhanobut.hawk.Hawk;
import com.smart.sxb.bean.ErrorQuestionDetailsData;
import com.smart.sxb.base.App;
import com.smart.sxb.bean.Childrenlist;
import com.smart.sxb.bean.UserData;
import com.smart.sxb.constant.AppConstant;
import com.smart.sxb.constant.HawkConstant;
import com.smart.sxb.module_answer.bean.CquestionChoiceBean;
import com.smart.sxb.module_answer.bean.QuestionChoiceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Login state, the stored user and child, and small helpers shared by the question screens.
 */
public class AppUtil {

    /**
     * Parallel arrays: index i of one pairs with index i of the other, so both must keep the same
     * length.
     */
    private static final String[] JUDGE_SERIALS = {"A", "B"};
    private static final String[] JUDGE_OPTIONS = {"正确", "错误"};

    public static boolean isLogin() {
        // False until setIsLogin(true) has been stored.
        return Hawk.get(HawkConstant.Hawk_Is_Login, false);
    }

    public static void setIsLogin(boolean isLogin) {
        Hawk.put(HawkConstant.Hawk_Is_Login, isLogin);
    }

    public static void setToken(String token) {
        Hawk.put(HawkConstant.Hawk_Token, token);
    }

    /**
     * The parent's own token for the paths of HttpUrl.MINE_TOKEN_LIST (useToken), otherwise the
     * chosen child's token when a parent has chosen one.
     */
    public static String getToken(boolean useToken) {
        // An empty string when no token has been stored.
        String token = Hawk.get(HawkConstant.Hawk_Token, "");
        // Only a role 2 user whose stored child has a non-empty token is switched to the child's
        // token, and only for paths outside MINE_TOKEN_LIST. Any other role, or a child without a
        // token, falls through to the stored token.
        if (!useToken && getUserModel().role == 2 && !TextUtils.isEmpty(getUserChildren().getToken())) {
            return getUserChildren().getToken();
        }
        return token;
    }

    public static UserData getUserModel() {
        // Returns a fresh empty UserData when nothing is stored, so callers get an object rather
        // than null.
        return Hawk.get(HawkConstant.Hawk_User_Info, new UserData());
    }

    public static void setUserModel(UserData userData) {
        Hawk.put(HawkConstant.Hawk_User_Info, userData);
    }

    public static Childrenlist.MychildrenlistBean getUserChildren() {
        return Hawk.get(HawkConstant.Hawk_User_Child, new Childrenlist.MychildrenlistBean());
    }

    public static void setUserChildren(Childrenlist.MychildrenlistBean child) {
        Hawk.put(HawkConstant.Hawk_User_Child, child);
    }

    public static void setChildrenList(Childrenlist childrenlist) {
        Hawk.put(HawkConstant.Hawk_CHILDE_LIST, childrenlist);
    }

    public static List<Childrenlist.MychildrenlistBean> getChildrenList(Childrenlist defaultValue) {
        // Uses defaultValue when no list is stored, so defaultValue must not be null. A null inner
        // list becomes a new empty list.
        List<Childrenlist.MychildrenlistBean> list = Hawk.get(HawkConstant.Hawk_CHILDE_LIST, defaultValue).getMychildrenlist();
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * 退出登录: forgets the user, the children and the tokens the headers carry.
     */
    public static void quitLogin() {
        setIsLogin(false);
        Hawk.delete(HawkConstant.Hawk_Token);
        Hawk.delete(HawkConstant.Hawk_User_Info);
        Hawk.delete(HawkConstant.Hawk_User_Child);
        Hawk.delete(HawkConstant.Hawk_CHILDE_LIST);
        // Also tells the header interceptors of the two libraries to drop their tokens, not just
        // this app's storage.
        HeaderInterceptor.getInstance().removeToken();
        MyHeaderInterceptor.getInstance().removeToken();
    }

    public static void clearClipboard() {
        ClipboardManager manager = (ClipboardManager) App.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager != null) {
            // Replaces the primary clip with an empty plain-text clip; does nothing when the
            // clipboard service is unavailable.
            manager.setPrimaryClip(ClipData.newPlainText("", ""));
        }
    }

    /**
     * 单选、多选、判断 are answered by choice (AppConstant.ChoiceModel); the other types by filling in.
     */
    public static int quesTypeModel(int questype) {
        // Types 1, 7, 14 and 25 give ChoiceModel; every other value, including unknown ones, gives
        // FillModel.
        if (questype == 1 || questype == 7 || questype == 14 || questype == 25) {
            return AppConstant.ChoiceModel;
        }
        return AppConstant.FillModel;
    }

    public static void showRichText(String text, TextView textView) {
        // Null or empty text clears the view instead of being passed to Html.fromHtml.
        textView.setText(TextUtils.isEmpty(text) ? "" : Html.fromHtml(text));
    }

    public static void showRichText(String text, TextView textView, Context context) {
        showRichText(text, textView);
    }

    /**
     * 判断题的两个选项
     */
    public static List<QuestionChoiceBean> getJudgeList() {
        // Builds new beans on each call, so callers can change the returned options without
        // affecting later calls.
        List<QuestionChoiceBean> list = new ArrayList<>();
        for (int i = 0; i < JUDGE_SERIALS.length; i++) {
            QuestionChoiceBean bean = new QuestionChoiceBean();
            bean.setSerial(JUDGE_SERIALS[i]);
            bean.setOptions(JUDGE_OPTIONS[i]);
            list.add(bean);
        }
        return list;
    }

    public static List<CquestionChoiceBean> getCJudgeList() {
        List<CquestionChoiceBean> list = new ArrayList<>();
        for (int i = 0; i < JUDGE_SERIALS.length; i++) {
            CquestionChoiceBean bean = new CquestionChoiceBean();
            bean.setCserial(JUDGE_SERIALS[i]);
            bean.setCoptions(JUDGE_OPTIONS[i]);
            list.add(bean);
        }
        return list;
    }

    public static List<CquestionChoiceBean> getJudgeChildList() {
        return getCJudgeList();
    }

    /**
     * The same A/B pairs for the error-question detail bean, which is filled through public fields
     * instead of setters.
     */
    public static List<ErrorQuestionDetailsData.ChildrenquestionData.CquestionchoiceData> getECJudgeList() {
        List<ErrorQuestionDetailsData.ChildrenquestionData.CquestionchoiceData> list = new ArrayList<>();
        for (int i = 0; i < JUDGE_SERIALS.length; i++) {
            ErrorQuestionDetailsData.ChildrenquestionData.CquestionchoiceData bean = new ErrorQuestionDetailsData.ChildrenquestionData.CquestionchoiceData();
            bean.cserial = JUDGE_SERIALS[i];
            bean.coptions = JUDGE_OPTIONS[i];
            list.add(bean);
        }
        return list;
    }
}
