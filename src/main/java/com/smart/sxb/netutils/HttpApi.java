/*
 * Declares the app's Retrofit endpoints; each method returns an Observable that emits the raw
 * ResponseBody and leaves parsing to the subscriber, such as OnNetCallback, which reads the Code,
 * Msg and Data keys. Relative paths are resolved against the base URL supplied when Retrofit
 * builds this interface, while the two report endpoints carry full URLs that override it. Requests
 * take one of three forms: a @Body object serialized by the registered converter, @FormUrlEncoded
 * fields, or @Query parameters on a GET. Nothing is sent until the Observable is subscribed.
 */
package com.smart.sxb.netutils;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HttpApi {

    /**
     * A plain string constant rather than an endpoint, so Retrofit never calls it; it points at
     * the same report host as CheckRead and SaveStuAnswerPic, and its stuarrangeid parameter has
     * no value.
     */
    String url = "http://report.example/test/myreport?stuarrangeid=&time=%";


    //分享app
    String achiveShareUrl = "http://download.example/#/pages/download-jump";


    @POST("Users/PhoneLogin")
    Observable<ResponseBody> phoneLogin(@Body Object body);

    @POST("Sys/SmsCode")
    Observable<ResponseBody> smsCode(@Body Object body);

    @FormUrlEncoded
    @POST("Users/WechatLogin")
    Observable<ResponseBody> WechatLogin(@Field("headimage") String headimage,
                                         @Field("nickname") String nickname,
                                         @Field("openid") String openid,
                                         @Field("sex") String sex);

    @POST("Users/UpdateData")
    Observable<ResponseBody> usersUpdateData(@Body Object body);

    //UsersTwo
    @POST("UsersTwo/SetPassWord")
    Observable<ResponseBody> setPassWord(@Body Object body);

    @GET("UsersTwo/IsSetPassWord")
    Observable<ResponseBody> isSetPassWord();

    @POST("UsersTwo/LoginPassWord")
    Observable<ResponseBody> loginPassWord(@Body Object body);

    @GET("Home/HomeViewV2")
    Observable<ResponseBody> HomeViewV2();

    @GET("UsersTwo/IsConfirm")
    Observable<ResponseBody> isConfirm();

    @POST("Users/VideoVerification")
    Observable<ResponseBody> usersVideoVerification(@Body Object body);

    @POST("Users/PerfectData")
    Observable<ResponseBody> usersPerfectData(@Body Object body);

    @POST("Users/AccountLeave")
    Observable<ResponseBody> usersAccountLeave(@Body Object body);

    @GET("Users/CourseGrade")
    Observable<ResponseBody> CourseGrade(@Query("id") int id);

    @GET("Home/HomeView")
    Observable<ResponseBody> homeHomeView();

    /**
     * The Java parameter is named epid, but it is sent under the id query key, with type as a
     * second key.
     */
    @GET("Users/MyCurriculum")
    Observable<ResponseBody> usersMyCurriculum(@Query("id") String epid, @Query("type") int type);

    @POST("Users/SetCollection")
    Observable<ResponseBody> usersSetCollection(@Body Object body);
    //问题
    @GET("Question/HomeView")
    Observable<ResponseBody> questionHomeView();

    @POST("Question/ViewPage")
    Observable<ResponseBody> questionViewPage(@Body Object body);

    /**
     * PayOrder posts id and type as form fields; type is a primitive int, so it is always present
     * in the body.
     */
    @FormUrlEncoded
    @POST("Question/PayOrder")
    Observable<ResponseBody> PayOrder(@Field("id") String id,
                                      @Field("type") int type);

    @GET("Users/MyCenter")
    Observable<ResponseBody> MyCenter();

    //试题
    @GET("Examination/PaperView")
    Observable<ResponseBody> examinationPaperView(@Query("id") String id);

    @GET("Examination/PaperQuesList")
    Observable<ResponseBody> examinationPaperQuesList(@Query("id") String id);

    /**
     * submitPaperOther posts to Examination/SubmitPaper, while submitPaper further down posts to
     * BrushProblem/SubmitPaper, so the similar names reach different server paths.
     */
    @POST("Examination/SubmitPaper")
    Observable<ResponseBody> submitPaperOther(@Body Object body);

    /**
     * Likewise, examinationPaperAnalysis posts to Examination/PaperAnalysis, while paperAnalysis
     * below posts to BrushProblem/PaperAnalysis.
     */
    @POST("Examination/PaperAnalysis")
    Observable<ResponseBody> examinationPaperAnalysis(@Body Object body);

    @FormUrlEncoded
    @POST("Examination/ContinueAnswer")
    Observable<ResponseBody> ContinueAnswer(@Field("pgid") String pgid,
                                            @Field("arid") String arid);

    /**
     * This deletion goes through a GET that carries only the qid query.
     */
    @GET("Examination/DeleteWrongQuestion")
    Observable<ResponseBody> DeleteWrongQuestion(@Query("qid") String qid);

    @GET("Examination/CollectionInfo")
    Observable<ResponseBody> CollectionInfo(@Query("qid") String qid);

    //我的收藏夹，错题本
    @GET("Users/CollectionView")
    Observable<ResponseBody> CollectionView();

    @FormUrlEncoded
    @POST("Examination/WrongInfo")
    Observable<ResponseBody> WrongInfo(@Field("qid") String qid);

    @GET("Examination/WordDownload")
    Observable<ResponseBody> WordDownload(@Query("paperId") String paperId, @Query("classId") String classId);

    @GET("Home/CourseHomeView")
    Observable<ResponseBody> CourseHomeView(@Query("type") int type);

    @POST("BrushProblem/PaperAnalysis")
    Observable<ResponseBody> paperAnalysis(@Body Object body);

    @POST("BrushProblem/SubmitPaper")
    Observable<ResponseBody> submitPaper(@Body Object body);

    @FormUrlEncoded
    @POST("BrushProblem/PaperQuesListPost")
    Observable<ResponseBody> PaperQuesListPost(@Field("hid") String hid,
                                               @Field("pgid") String pgid);

    @GET("BrushProblem/WrongRedo")
    Observable<ResponseBody> WrongRedo(@Query("code") String code);

    //课程
    @GET("OnlineCourse/HomeView")
    Observable<ResponseBody> onlineCourseHomeView();

    @GET("Sys/NewMessage")
    Observable<ResponseBody> NewMessage();

    /**
     * onlineCourseStartPlay and StartPlay build identical GET requests to OnlineCourse/StartPlay
     * with an aliyunid query, so either one can be called.
     */
    @GET("OnlineCourse/StartPlay")
    Observable<ResponseBody> onlineCourseStartPlay(@Query("aliyunid") String aliyunid);

    @GET("OnlineCourse/StartPlay")
    Observable<ResponseBody> StartPlay(@Query("aliyunid") String aliyunid);

    /**
     * onlineCourseEndPlay sends a body object to OnlineCourse/EndPlay, whereas EndPlay below sends
     * the same path as the form fields aliyunid and seconds, with seconds as a long.
     */
    @POST("OnlineCourse/EndPlay")
    Observable<ResponseBody> onlineCourseEndPlay(@Body Object body);

    @FormUrlEncoded
    @POST("OnlineCourse/EndPlay")
    Observable<ResponseBody> EndPlay(@Field("aliyunid") String aliyunid,
                                     @Field("seconds") long seconds);

    /**
     * Same path as CourseVideo further down, which sends id, gradeid, page and pageSize as form
     * fields instead of a body object.
     */
    @POST("OnlineCourse/CourseVideo")
    Observable<ResponseBody> onlineCourseCourseVideo(@Body Object body);

    @POST("UsersTwo/MyDownload")
    Observable<ResponseBody> MyDownload(@Body Object body);

    /**
     * CreatOrder takes an int id, while CreatClassOrder takes a String id; both send childId and a
     * recommdId that Retrofit omits when it is null.
     */
    @GET("OnlineCourse/CreatOrder")
    Observable<ResponseBody> CreatOrder(@Query("id") int id,
                                        @Query("childId") int childId,
                                        @Query("recommdId") String recommdId);

    @GET("OnlineCourse/CreatClassOrder")
    Observable<ResponseBody> CreatClassOrder(@Query("id") String id,
                                             @Query("childId") int childId,
                                             @Query("recommdId") String recommdId);

    @GET("OnlineCourse/OnlineCourseTop")
    Observable<ResponseBody> OnlineCourseTop();

    /**
     * Paging goes by page number: page and pageSize are ints, so both are always sent, while the
     * String filters cid, hid and status are omitted when null.
     */
    @FormUrlEncoded
    @POST("OnlineCourse/MyOnlineCourse")
    Observable<ResponseBody> MyOnlineCourse(@Field("cid") String cid,
                                            @Field("hid") String hid,
                                            @Field("status") String status,
                                            @Field("page") int page,
                                            @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("OnlineCourse/VideoListPage")
    Observable<ResponseBody> VideoListPage(@Field("type") int type,
                                           @Field("page") int page);

    @FormUrlEncoded
    @POST("OnlineCourse/EntranceVideoInfo")
    Observable<ResponseBody> EntranceVideoInfo(@Field("id") String id,
                                               @Field("classid") String classid);

    @FormUrlEncoded
    @POST("Examination/EntranceDownload")
    Observable<ResponseBody> EntranceDownload(@Field("classid") String classid,
                                              @Field("type") String type);

    @FormUrlEncoded
    @POST("UsersTwo/MyCashCoupon")
    Observable<ResponseBody> MyCashCoupon(@Field("type") int type,
                                          @Field("page") int page,
                                          @Field("pageSize") int pageSize);

    //用户优惠券移交
    @FormUrlEncoded
    @POST("UsersTwo/TransferCashCoupon")
    Observable<ResponseBody> TransferCashCoupon(@Field("phone") String phone,
                                                @Field("code") String code,
                                                @Field("id") String id);

    @GET("UsersTwo/CashCouponInfo")
    Observable<ResponseBody> CashCouponInfo(@Query("id") String id);

    //用户优惠券绑定
    @GET("Users/BindPromoCode")
    Observable<ResponseBody> BindPromoCode(@Query("promoCode") String promoCode);

    @GET("Sys/GradeList")
    Observable<ResponseBody> sysGradeList();

    @GET("OnlineCourse/Proportion")
    Observable<ResponseBody> Proportion();

    @FormUrlEncoded
    @POST("OnlineCourse/MSVideoList")
    Observable<ResponseBody> MSVideoList(@Field("page") int page);

    /**
     * The Java name classId is sent under the form key id.
     */
    @FormUrlEncoded
    @POST("OnlineCourse/BuyVideoList")
    Observable<ResponseBody> BuyVideoList(@Field("id") String classId,
                                          @Field("page") int page,
                                          @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("OnlineCourse/CourseVideo")
    Observable<ResponseBody> CourseVideo(@Field("id") String classId,
                                         @Field("gradeid") String gradeId,
                                         @Field("page") int page,
                                         @Field("pageSize") int pageSize);

    @GET("OnlineCourse/VodeoCourse")
    Observable<ResponseBody> VodeoCourse();

    @GET("OnlineCourse/VideoInfo")
    Observable<ResponseBody> VideoInfo(@Query("id") String id);

    /**
     * The Java parameter strSearch is sent as the search field.
     */
    @FormUrlEncoded
    @POST("OnlineCourse/SearchVideoList")
    Observable<ResponseBody> SearchVideoList(@Field("search") String strSearch,
                                             @Field("page") int page,
                                             @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("OnlineCourse/PayClassOrder")
    Observable<ResponseBody> PayClassOrder(@Field("id") String id,
                                           @Field("type") String type);

    /**
     * DeletePlay and DeleteDownload each pass one String for the ids key, so any group of ids
     * reaches the server as a single query value.
     */
    @GET("OnlineCourse/DeletePlay")
    Observable<ResponseBody> DeletePlay(@Query("ids") String id);

    @GET("UsersTwo/DownloadView")
    Observable<ResponseBody> DownloadView();

    @GET("UsersTwo/DownloadList")
    Observable<ResponseBody> DownloadList(@Query("classId") String classId);

    @GET("UsersTwo/DeleteDownload")
    Observable<ResponseBody> DeleteDownload(@Query("ids") String ids);

    /**
     * Same form shape as BuyVideoList, with id, page and pageSize, but sent to a different path.
     */
    @FormUrlEncoded
    @POST("OnlineCourse/playVideoList")
    Observable<ResponseBody> playVideoList(@Field("id") String classId, @Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * Unlike the other paged calls, this one sends the page size under the lowercase key pagesize.
     */
    @FormUrlEncoded
    @POST("Home/EvaluationHistory")
    Observable<ResponseBody> EvaluationHistory(@Field("page") int page,
                                               @Field("pagesize") int pagesize);

    /**
     * A full URL in the annotation replaces the base URL, so this call and SaveStuAnswerPic go to
     * the report host whatever base URL Retrofit was built with.
     */
    @POST("http://report.example/test/CheckRead")
    Observable<ResponseBody> CheckRead(@Body Object body);

    @POST("http://report.example/test/SaveStuAnswerPic")
    Observable<ResponseBody> SaveStuAnswerPic(@Body Object body);

    @GET("Activity/IsActivity")
    Observable<ResponseBody> LuckActivity();

    /**
     * In the SmdSchool group, activityPopup and myChildren take no arguments, and confirmidentity
     * sends an int type query.
     */
    @GET("SmdSchool/ActivityPopup")
    Observable<ResponseBody> activityPopup();
    @GET("SmdSchool/ConfirmIdentity")
    Observable<ResponseBody> confirmidentity(@Query("type") int type);
    @GET("SmdSchool/MyChildren")
    Observable<ResponseBody> myChildren();

}
