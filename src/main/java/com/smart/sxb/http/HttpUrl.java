/*
 * Collects the app's network addresses as string constants: a few absolute hosts, web page URLs
 * built on HTML_HOST, and many relative API paths such as "Users/PhoneLogin". A relative path
 * becomes a request URL only through makeUrl, which prepends BASE_URL, itself BASE_HOST plus
 * "api/". Page constants containing %s are format templates that still need their values, for
 * example through String.format. MINE_TOKEN_LIST is a shared list that the static initializer
 * fills with a selection of those relative paths when the class is initialized, so its entries
 * equal the unprefixed path strings.
 */
package com.smart.sxb.http;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static members, so every value is read through the class name and is fixed once the
 * class is initialized; the contents of MINE_TOKEN_LIST are the only mutable part.
 */
public class HttpUrl {

    /**
     * The trailing slash lets BASE_URL append "api/" with no separator; changing this host changes
     * the result of every makeUrl call.
     */
    public static final String BASE_HOST = "http://api-two.school.example/";
    /**
     * Page constants append a "#/pages/..." fragment straight after this value, so the trailing
     * slash must stay for the hash route to follow the root path.
     */
    public final static String HTML_HOST = "http://web-two.school.example/";
    public final static String WISDOM_SCHOOL_URL = "http://campus.school.example/";
    /**
     * Already ends in "#/pages/", so a page name appended to it must not repeat that prefix.
     */
    public static final String HTML_SHARE_HOST = "http://share.school.example/#/pages/";
    /**
     * Unlike most page constants here it holds no %s, so it can be used without String.format.
     */
    public final static String TYPE4_URL = HTML_HOST + "#/pages/class-detail/class-detail";
    public static final String QUESTION_BASE_URL = "http://qa.example/";
    /**
     * One %s fills the time query value: String.format(url, 123) yields HTML_HOST +
     * "#/pages/test/test3?time=123", while calling it with no argument throws
     * MissingFormatArgumentException.
     */
    public static final String url = HTML_HOST + "#/pages/test/test3?time=%s";//查看试卷页面
    public static final String invite_url = HTML_HOST + "#/pages/invition-frend/invition-frend?time=%s";//邀请用户页面
    public static final String GoodsDetail = HTML_HOST + "#/pages/goods-detail/goods-detail?time=%s";//礼品详情页面
    public static final String OrderDetail = HTML_HOST + "#/pages/order-detail/order-detail?time=%s";//礼品订单页面详情
    public static final String ServiceDetail = HTML_HOST + "#/pages/refund-detail/refund-detail?time=%s";//退款详情页面
    public static final String ShopCertUrl = HTML_HOST + "#/pages/goods-car/goods-car?time=%s";//礼品确认订单页面
    /**
     * A compile-time constant equal to BASE_HOST + "api/"; every relative path below resolves
     * under this prefix via makeUrl.
     */
    public static final String BASE_URL = BASE_HOST + "api/";
    public static final String sign_Rule = HTML_HOST + "#/pages/sign-rule/sign-rule?time=%s";//签到规则页面
    /**
     * Relative API paths start here; none begins with a slash, because BASE_URL already ends with
     * one and makeUrl joins them without a separator.
     */
    public static final String ACCOUNT_SIGN_UP = "Home/AccountSignUp";//绑定手机号注册账号
    public static final String ACCOUNT_SIGN = "Users/AccountSignIn";// 登录
    public final static String LOGIN = "Users/PhoneLogin";// 短信登录
    public final static String WECHAT_LOGIN = "Users/WechatLogin";// 微信登录
    public final static String MY_CENTER = "Users/MyCenter";//我的个人中心
    public final static String CLASS_DETAILS = "Home/ClassInfo";//免费课程详情
    public final static String CORRELATION = "Users/Correlation";//关联子女
    public final static String REMOVE_CORRELATION = "Users/RemoveCorrelation";//解除关联子女
    public final static String TEACHER_DETAILS = "Home/TeacherInfo";//名师详情
    public final static String CORRELATION_LIST = "Users/CorrelationList";//子女列表
    public final static String MY_FOOTPRINT = "Users/MyFootprint";//我的足迹
    public final static String NEARBY_SCHOOL = "Users/PublicSchool";//附近公校
    public final static String AUTHENTICATION = "Users/Authentication";//实名认证
    public final static String SET_COLLECTION = "Users/SetCollection"; //我的 收藏 取消收藏
    public final static String COLLECTION_LIST = "Users/MyCollection"; //我的 收藏 列表
    public final static String BALANCE_HISTORY = "Users/BalanceHistoryDetails"; // 余额明细 数据
    public final static String HOME_DATA = "Home/HomeView"; // 首页 数据
    public final static String CRUSEPAPERPAGE = "Examination/CrusePaperPage";//试卷批改提交 记录列表
    public final static String CRUSEPAPERVIEW = "Examination/CrusePaperView";//试卷批改提交 记录
    public final static String VIP = "Sys/VipConfig"; // 缴纳会员费
    public final static String VIP_LIST = "Users/TopupMember"; // 缴纳会员费 列表
    public final static String VIP_SUBJECT = "Users/VipCourse"; // 会员课程
    public final static String COURSE_ALL = "Users/CourseAll"; // 线上课程、校内课程
    public final static String SET_COURSE = "Users/SetCourse";//设置课程
    public final static String PROPORTION = "OnlineCourse/Proportion"; //课程分配比例
    public final static String CREATORDER = "OnlineCourse/CreatOrder"; // 购买课程
    public final static String CREATCLASSORDER = "OnlineCourse/CreatClassOrder";//更新版购买课程
    /**
     * Holds the same string as PayOrderClass, so both names reach one endpoint and match the same
     * MINE_TOKEN_LIST entries.
     */
    public final static String PAYCLASSORDER = "OnlineCourse/PayClassOrder";//微信支付课程
    /**
     * PAYORDER, PayOrder and PAY_ORDER differ only in case or underscore, yet their paths sit
     * under SmdSchool, OnlineCourse and Question respectively, so pick one by its path, not by its
     * name.
     */
    public final static String PAYORDER = "SmdSchool/PayOrder";//微信支付 会员
    public final static String PayOrder = "OnlineCourse/PayOrder";//微信支付 课程
    public final static String PayOrderClass = "OnlineCourse/PayClassOrder";//微信支付 课程
    public final static String CANCEL_REASON = "Question/CancelReason";//取消课程点数
    public final static String MAKE_VIEW = "Question/MakeView";//批改页面
    public final static String CANCEL_APPON = "Question/CancelAppon";//取消作答
    public final static String TEACHER_VIDEO = "Home/TeacherVideoPage";//名师查看视频
    public final static String TEACHER_COURSE = "Home/TeacherClassPage";//名师查看课程
    public final static String DELETE_PERFECT_ORDER = "Users/DeletePaidOrder";
    public final static String VIDEOINFO = "OnlineCourse/VideoInfo";//视频详情页面
    public final static String CONFIRM_ORDER = "Question/ConfirmOrder";//老师或者系统确认订单
    public final static String SUBMIT_ORDER = "Question/SubmitOrder";//新增线上辅导确认订单
    public final static String SPECIFICMAKE = "Question/SpecificMake";//新增线上辅导确认老师订单
    public final static String TEACHER_LIST = "Question/TeacherList";//新增线上辅导获取老师列表
    public final static String TEACHER_HOMEPAGE = "Question/TeacherInfo";//新增线上辅导获取老师首页信息
    public final static String PAY_ORDER = "Question/PayOrder";//新增线上辅导支付订单
    public final static String MY_PACKAGE_LIST = "Question/MyPackage";//我的套餐
    public final static String COURSEGRADE = "Users/CourseGrade";//标记轮播页
    public final static String PAPER_INFO = "Examination/PaperInfo";//作答介绍
    public final static String PAPER_QUES_LIST = "Examination/PaperQuesList";//试卷题目列表
    public final static String EXERCISE_BOOK = "Examination/ExerciseBook";//做题本
    public final static String QUESTION_PAGER = "Question/ViewPage";//线上辅导提交界面
    public final static String HOMEVIEWV2 = "Home/HomeViewV2";//首页信息
    public final static String EntranceClassInfo = "Home/EntranceClassInfo";//入门引导课程详情
    public final static String PACKAGE_VIEW = "Question/PackageView";//购买套餐确认页面
    public final static String TEACHER_MESSAGE = "Sys/TeacherMessages";//查看老师留言接口

    public static final String SUBMIT_PAPER = "Examination/SubmitPaper";//提交试卷答案
    /**
     * Same action name as SUBMIT_PAPER but under BrushProblem, so the two reach different
     * endpoints.
     */
    public static final String SUBMIT_PAPER2 = "BrushProblem/SubmitPaper";//提交试卷答案
    public final static String WRONE_DETAILS = "Examination/WrongInfo";//错题剖析
    public final static String PAPER_HOME = "Examination/PaperView";//查看试卷页面
    public final static String CONTINUEANSWER = "Examination/ContinueAnswer";//继续作答接口
    public final static String PAPER_ANALYSIS = "Examination/PaperAnalysis";//作答报告页面
    public final static String SUBMIT_ANSWER = "Examination/SubmitAnswerAll";

    public final static String ACHIEVEMENTS = "Examination/Achievements";//查看成绩单
    public final static String BUY_PACKAGE = "Question/BuyPackage";//完成套餐支付
    public final static String SET_BUY_PACKAGE = "Question/SetBuyPackage";//完成套餐支付
    public final static String QUESTION_CALENDAR = "Question/QuestionCalendar";//查看当月日历信息
    public final static String ARR_EVALUATION = "Question/EvaluaAppon";//评价作答结束
    public final static String EVALUATION_TAG = "Question/EvaluaTag";//评价老师的标签
    public final static String SUBMIT_MAKE = "Question/SubmitMake";//批改试题提交界面
    public final static String GENERATE_EXERCISES = "Examination/GenerateExercises";//生成做题本
    public final static String SETTING = "Sys/SysSet";//公共安全设置
    public final static String SEARCH_QUESTION_RECORD = "Examination/SearchQuestionRecord";//查看搜题记录
    public final static String SEARCH_RESULT = "Examination/SearchQuestion";//查看搜题结果
    public final static String MY_PACKAGE_DETAILS = "Question/PackageInfo";//我的套餐样式
    public final static String MY_ACKAGE_DETAIL_PAGE = "Question/PackagePage";//套餐历史答疑
    public final static String DETAILE_SEARCH = "Examination/DeleteSearchQuestion";//删除搜题记录

    public final static String CHAPTER_LIST = "Examination/ChapterList";//章节分类
    public final static String BACKCONFIG_LIST = "Examination/BackConfigList";//返还项列表
    public final static String SUBMIT_BACKCONFIG = "Examination/SearchQuestionFeedback";//提交返还
    public final static String UPDATE_DATA = "Users/UpdateData";//提交用户信息
    public final static String BIND_PHONE = "Users/BindPhone";//绑定手机号
    public final static String UPDATE_BIND_PHONE = "Users/ChangePhone";//修改绑定手机号
    public final static String COLLECTION_INFO = "Examination/QuestionsInfo";//获取收藏详情
    public final static String QUESTION_INFO = "Examination/QuestionInfo";//获取提问详情
    public final static String QUESTION_TYPE = "Examination/QuestionTypeList";//获取题型列表
    public final static String QUESTION_HOME = "Question/HomeView";//获取线上辅导信息
    public final static String QUESTION_VIEW = "Examination/WrongQuestionView";//错题查看
    public final static String WRONGQUESTIONPAGE = "Examination/WrongQuestionPage";//错题列表
    public final static String WRONG_EXERCISE_PAGE = "Examination/WrongExercisePage";//错题练习列表
    public final static String HOMEWORK = "Examination/Homework";//历次作业列表
    public final static String UPDATE_PACKAGE = "Question/UpdatePackage";//提交详情
    public final static String BIND_WX = "Users/BindWechat";//绑定微信
    public final static String SIGN_IN = "Users/SignInView";//签到
    public final static String HOMEWORK_HISTORY = "Examination/HomeworkPage";//历史作答记录页面
    public final static String PERFECT_DATA = "Users/PerfectData";//完善资料
    public static final String GETVERSION = "Sys/GetVersion";//获取版本号
    public final static String DELETE_WRONE_QUESTION = "Examination/DeleteWrongQuestion";//删除错题
    public final static String BOOKVER_LIST = "Examination/BookVerList";//学科列表
    public final static String GRADE_LIST = "Sys/GradeList";//获取年级列表
    /**
     * Already absolute, with its own scheme and port; makeUrl would prepend BASE_URL to it, so it
     * is a complete address by itself.
     */
    public final static String SK_URL = "https://api.school.example:8089/sys/initToken";//获取尚课token
    /**
     * Takes two %s values in order, stuarrangeid first and time second:
     * String.format(student_test_report, "42", "123") ends in "?stuarrangeid=42&time=123".
     */
    public final static String student_test_report = "http://qa.example//smdtest/myreport?stuarrangeid=%s&time=%s";//尚课报告(测试)
    public final static String REAL_NAME = "Users/RealName";//更新真实姓名
    public final static String BIND_SMADE = "Users/BindSmade";//绑定shangke
    public final static String PERFECT_ORDER = "Users/PaidOrder";//已支付订单
    public final static String ACTIVITYPOPUP = "SmdSchool/ActivityPopup";//查看活动弹框
    public final static String COURSEHOMEVIEW = "Home/CourseHomeView";//获取首页信息
    public final static String COURSE_SIGN_UP = "Home/SignUpView";//拼课参考成功弹框
    /**
     * Same string as MY_PACKAGE_LIST, so the two names are interchangeable for requests.
     */
    public final static String MY_PACKKAGE = "Question/MyPackage";//我的套餐
    /**
     * Like LUCKY_DIAL below, it has no %s, so it is usable as is.
     */
    public final static String support_type = HTML_HOST + "#/pages/support-type";//客服会话
    public final static String LUCKY_DIAL = HTML_HOST + "#/pages/luck-draw/luck-draw";//大转盘
    public final static String LOGIN_PWD = "UsersTwo/IsSetPassWord";//设置登录时控制密码登录
    public final static String LOGIN_SET_PWD = "UsersTwo/SetPassWord";//设置登录密码
    public final static String MYCHILDREN = "SmdSchool/MyChildren";//获取当前孩子信息
    public final static String ISCONFIRM = "UsersTwo/IsConfirm";//是否需要绑校
    public final static String CollectionView = "Users/CollectionView";//清空收藏
    public final static String TEACHER_MORE = "Home/MoreTeacher";
    public final static String MORE_CLASS = "Home/MoreClass";
    public final static String MY_COURSE = "Users/MyCourse";
    public final static String MY_CURRICULUM = "Users/MyCurriculum";
    public final static String SYSTEM_MESSAGE = "Sys/SysMessages";//消息通知分类
    public final static String SYSTEM_MESSAGE_LIST = "Sys/SysMessagesView";//消息通知列表
    public final static String TRANSFERCASHCOUPON = "UsersTwo/TransferCashCoupon";//增加优惠券
    public final static String MYCASHCOUPON = "UsersTwo/MyCashCoupon";//获取优惠券列表信息
    public final static String BINDPROMOCODE = "Users/BindPromoCode";//填写推广人手机号
    public final static String SEARCH_LIST="Home/HomeSearch";//首页搜索
    public final static String ISACTIVITY="Activity/IsActivity";//判断用户是否为学生
    /**
     * The final modifier fixes only the reference. Any code can still change the contents at
     * runtime, and an ArrayList offers no synchronization and scans linearly in contains().
     * Entries are relative paths, so a membership check has to use the path before makeUrl adds
     * BASE_URL.
     */
    public final static List<String> MINE_TOKEN_LIST = new ArrayList<>();

    /**
     * As a static final boolean constant it is inlined into the classes that read it, so changing
     * it means recompiling those classes, not just this one.
     */
    public static final boolean TEST_FLAG = false;//开关发版的时候 需要关闭  值为 false
    static {
        // Adding order matters only when the list is iterated; contains() finds an entry wherever
        // it sits.
        MINE_TOKEN_LIST.add(MY_CENTER);
        MINE_TOKEN_LIST.add(ACCOUNT_SIGN);
        MINE_TOKEN_LIST.add(BALANCE_HISTORY);
        MINE_TOKEN_LIST.add(UPDATE_DATA);
        MINE_TOKEN_LIST.add(CREATCLASSORDER);
        MINE_TOKEN_LIST.add(PAYCLASSORDER);
        MINE_TOKEN_LIST.add(PROPORTION);
        MINE_TOKEN_LIST.add(CREATORDER);
        MINE_TOKEN_LIST.add(PAY_ORDER);
        MINE_TOKEN_LIST.add(ISCONFIRM);
        MINE_TOKEN_LIST.add(MYCHILDREN);
        MINE_TOKEN_LIST.add(COURSEHOMEVIEW);
        MINE_TOKEN_LIST.add(BINDPROMOCODE);
        MINE_TOKEN_LIST.add(MYCASHCOUPON);
        MINE_TOKEN_LIST.add(ISACTIVITY);
        MINE_TOKEN_LIST.add(TRANSFERCASHCOUPON);
        MINE_TOKEN_LIST.add(PAYORDER);
        MINE_TOKEN_LIST.add(PayOrder);
        // Equal to PAYCLASSORDER, which is already added above, so this path is in the list twice;
        // contains() is unaffected, but remove() with that string drops only the first copy.
        MINE_TOKEN_LIST.add(PayOrderClass);
        MINE_TOKEN_LIST.add(COURSEGRADE);
        MINE_TOKEN_LIST.add(HOMEVIEWV2);
        MINE_TOKEN_LIST.add(EntranceClassInfo);
        MINE_TOKEN_LIST.add(CLASS_DETAILS);
        MINE_TOKEN_LIST.add(VIDEOINFO);
        MINE_TOKEN_LIST.add(SUBMIT_ORDER);
        MINE_TOKEN_LIST.add(MORE_CLASS);
        MINE_TOKEN_LIST.add(PAPER_HOME);
        MINE_TOKEN_LIST.add(ACTIVITYPOPUP);
        MINE_TOKEN_LIST.add(LOGIN_SET_PWD);
    }


    /**
     * Plain concatenation with no checks: makeUrl(LOGIN) gives BASE_HOST + "api/Users/PhoneLogin",
     * a null path appends the text "null", and an absolute URL such as SK_URL is not detected and
     * lands after BASE_URL.
     */
    public static String makeUrl(String path) {
        return BASE_URL + path;
    }

   /**
    * A relative path like the others, so it goes through makeUrl; it is declared after the static
    * block but is not among the MINE_TOKEN_LIST entries.
    */
   public final static String SEND_CODE = "Sys/SmsCode";//短信验证码


}
