/*
 * Declares the server endpoints for Retrofit, which builds the implementation: each method maps to
 * a path relative to the configured base URL, sends a body via POST or query parameters via GET,
 * and returns an RxJava Observable of the raw response body. Callers parse the response
 * themselves, and no request is made until the Observable is subscribed.
 */
package com.smart.sxb.netapi;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HttpApi {
    @POST("Users/PhoneLogin")
    Observable<ResponseBody> phoneLogin(@Body Object body);

    /* 发送验证码 */
    @POST("Sys/SmsCode")
    Observable<ResponseBody> smsCode(@Body Object body);

    @GET("Sys/GradeList")
    Observable<ResponseBody> sysGradeList();

    @POST("Users/PerfectData")
    Observable<ResponseBody> usersPerfectData(@Body Object body);

    /**
     * Retrofit leaves a null id out of the query string rather than sending it empty.
     */
    @GET("Examination/PaperView")
    Observable<ResponseBody> examinationPaperView(@Query("id")String id);

    @GET("Examination/PaperQuesList")
    Observable<ResponseBody> examinationPaperQuesList(@Query("id")String id);

    @POST("Examination/PaperAnalysis")
    Observable<ResponseBody> examinationPaperAnalysis(@Body Object body);

    @GET("Home/HomeView")
    Observable<ResponseBody> homeHomeView();

    @GET("Question/HomeView")
    Observable<ResponseBody> questionHomeView();

    @POST("Question/ViewPage")
    Observable<ResponseBody> questionViewPage(@Body Object body);

    @POST("BrushProblem/PaperAnalysis")
    Observable<ResponseBody> paperAnalysis(@Body Object body);

    @POST("BrushProblem/SubmitPaper")
    Observable<ResponseBody> submitPaper(@Body Object body);

    @GET("OnlineCourse/HomeView")
    Observable<ResponseBody> onlineCourseHomeView();

    @POST("OnlineCourse/EndPlay")
    Observable<ResponseBody> onlineCourseEndPlay(@Body Object body);

    @POST("OnlineCourse/CourseVideo")
    Observable<ResponseBody> onlineCourseCourseVideo(@Body Object body);

    @GET("OnlineCourse/StartPlay")
    Observable<ResponseBody> onlineCourseStartPlay(@Query("aliyunid")String aliyunid);

    /**
     * Both values go into the query string; for example, id "5" and type 1 give
     * Users/MyCurriculum?id=5&type=1.
     */
    @GET("Users/MyCurriculum")
    Observable<ResponseBody> usersMyCurriculum(@Query("id")String id,@Query("type")int type);

    @POST("Users/SetCollection")
    Observable<ResponseBody> usersSetCollection(@Body Object body);

    @POST("Users/UpdateData")
    Observable<ResponseBody> usersUpdateData(@Body Object body);

    @POST("Users/VideoVerification")
    Observable<ResponseBody> usersVideoVerification(@Body Object body);

    @POST("Users/AccountLeave")
    Observable<ResponseBody> usersAccountLeave(@Body Object body);


}
