/*
 * Declares the store's HTTP endpoints for Retrofit; each returns an RxJava Observable of a
 * BaseBean wrapper whose data type is the response model. Relative paths resolve against the base
 * URL given to HttpHelper.init. The two work-album endpoints use absolute URLs, which Retrofit
 * uses in place of the base URL. Parameters travel three ways: @Query adds them to the URL, @Field
 * builds a form body for methods marked @FormUrlEncoded, and @Body hands a map or object to the
 * configured converter. No request is sent until the returned Observable is subscribed, which
 * HttpHelper.connect does on the IO scheduler.
 */
package com.jm.ef.store_lib.http;

import com.jm.ef.store_lib.bean.AreaAddressBean;
import com.jm.ef.store_lib.bean.BaseBean;
import com.jm.ef.store_lib.bean.ClassifyEntity;
import com.jm.ef.store_lib.bean.CouponListBean;
import com.jm.ef.store_lib.bean.GoodsSingleListBean;
import com.jm.ef.store_lib.bean.HomeWorkUploadListBean;
import com.jm.ef.store_lib.bean.LogisticsInfoBean;
import com.jm.ef.store_lib.bean.MyAddressBean;
import com.jm.ef.store_lib.bean.NiceShowOrderBean;
import com.jm.ef.store_lib.bean.OrderListBean;
import com.jm.ef.store_lib.bean.OrderSureBean;
import com.jm.ef.store_lib.bean.PaySuccessBean;
import com.jm.ef.store_lib.bean.SearchResultBean;
import com.jm.ef.store_lib.bean.ServiceBean;
import com.jm.ef.store_lib.bean.ServicePageBean;
import com.jm.ef.store_lib.bean.StoreHomeEntity;
import com.jm.ef.store_lib.bean.StoreMineEntity;
import com.jm.ef.store_lib.bean.live.LiveCommodityListBean;
import com.jm.ef.store_lib.bean.live.LiveGoodsBean;
import com.jm.ef.store_lib.bean.live.LivePageBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 接口
 */
public interface Api {

    //===========================================  对外商城接口  ===========================================//
    // 首页
    @GET("api/ShopMall/HomeView")
    Observable<BaseBean<StoreHomeEntity>> HomeView();

    // 分类
    @GET("api/ShopMall/CategoryView")
    Observable<BaseBean<ClassifyEntity>> CategoryView(@Query("id") int id);

    // 分类列表
    @FormUrlEncoded
    @POST("api/ShopMall/CategoryCommodityList")
    Observable<BaseBean<GoodsSingleListBean>> CategoryCommodityList(@Field("id") int id, @Field("cid") int cid,
                                                                    @Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * The response data is a plain Integer rather than a model.
     */
    @GET("api/ShopMall/ShoppCarNumber")
    Observable<BaseBean<Integer>> ShoppCarNumber();

    @GET("api/ShopMall/UserCenter")
    Observable<BaseBean<StoreMineEntity>> UserCenter();

    @GET("api/ShopMall/AddressList")
    Observable<BaseBean<MyAddressBean>> AddressList();

    /**
     * Both form fields are strings; HttpHelper.SubmitOrder passes content through unchanged.
     */
    @FormUrlEncoded
    @POST("api/ShopMall/SubmitOrder")
    Observable<BaseBean<OrderSureBean>> SubmitOrder(@Field("content") String content, @Field("type") String type);

    /**
     * Queried by id; HttpHelper passes its cid argument here.
     */
    @GET("api/ShopMall/UC04List")
    Observable<BaseBean<AreaAddressBean>> UC04List(@Query("id") int id);

    @GET("api/ShopMall/SignOrder")
    Observable<BaseBean<String>> SignOrder(@Query("id") int id);

    /**
     * The body is the caller's map from HttpHelper.AddAddress, serialized by the converter rather
     * than form-encoded.
     */
    @POST("api/ShopMall/AddAddress")
    Observable<BaseBean<String>> AddAddress(@Body Object body);

    @GET("api/ShopMall/DeleteAddress")
    Observable<BaseBean<String>> DeleteAddress(@Query("id") int id);

    /**
     * Three integer form fields, id, aid and cashid, forwarded in that order from
     * HttpHelper.DefineOrder.
     */
    @FormUrlEncoded
    @POST("api/ShopMall/DefineOrder")
    Observable<BaseBean<String>> DefineOrder(@Field("id") int id, @Field("aid") int aid, @Field("cashid") int cashid);

    @GET("api/ShopMall/AgainByOrder")
    Observable<BaseBean<String>> AgainByOrder(@Query("id") int id);

    /**
     * Uses a different path prefix from the other shop calls but shares the same base URL.
     */
    @FormUrlEncoded
    @POST("api/UsersTwo/MyCashCoupon")
    Observable<BaseBean<CouponListBean>> MyCashCoupon(@Field("type") int type, @Field("page") int page, @Field("pageSize") int pageSize);

    @POST("api/ShopMall/EvaluateList")
    Observable<BaseBean<NiceShowOrderBean>> EvaluateList(@Body Object body);

    /**
     * Retrofit ignores annotation order. images is the comma-joined string of uploaded image
     * results that HttpHelper.CommodityEvaluate builds.
     */
    @POST("api/ShopMall/CommodityEvaluate")
    @FormUrlEncoded
    Observable<BaseBean<String>> CommodityEvaluate(@Field("id") int id, @Field("orderNumber") String orderNumber,
                                                   @Field("evaluate") String evaluate,
                                                   @Field("images") String images);
    //订单支付
    @FormUrlEncoded
    @POST("api/ShopMall/PayOrder")
    Observable<BaseBean<String>> PayOrder(@Field("id") String id, @Field("type") int type);

    //支付成功
    @GET("api/ShopMall/PaySuccess")
    Observable<BaseBean<PaySuccessBean>> PaySuccess(@Query("id") String id);

    /**
     * HttpHelper always sends a pageSize of 20 for this call.
     */
    @FormUrlEncoded
    @POST("api/ShopMall/MyOrder")
    Observable<BaseBean<OrderListBean>> MyOrder(@Field("type") int type, @Field("page") int page, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("api/ShopMall/DeleteOrder")
    Observable<BaseBean<String>> DeleteOrder(@Field("type") int type, @Field("id") int id);

    /**
     * The Java parameter orderType is sent under the query key type.
     */
    @GET("api/ShopMall/OrderTrajectory")
    Observable<BaseBean<LogisticsInfoBean>> OrderTrajectory(@Query("orderNumber") String orderNumber, @Query("type") String orderType);

    /**
     * Takes the caller's map as a body. ReturnsOrder below posts to a sibling path after
     * HttpHelper adds an images entry to a map.
     */
    @POST("api/ShopMall/ReturnsOrderView")
    Observable<BaseBean<ServicePageBean>> ReturnsOrderView(@Body Object body);

    @POST("api/ShopMall/ReturnsOrder")
    Observable<BaseBean<String>> ReturnsOrder(@Body Object body);

    /**
     * Unlike most body calls here, this returns a ServiceBean model rather than a string.
     */
    @POST("api/ShopMall/SalesOrder")
    Observable<BaseBean<ServiceBean>> SalesOrder(@Body Object body);

    @POST("api/ShopMall/SubmitLogistics")
    Observable<BaseBean<String>> SubmitLogistics(@Body Object body);

    //作品批量上传接口
    @POST("https://works.store.example/par/SaveTempGroupAlbam")
    Observable<BaseBean<String>> SaveTempGroupAlbam(@Body Object body);

    //获取自己的群组作品
    @POST("https://works.store.example/par/GetMyWork")
    Observable<BaseBean<List<HomeWorkUploadListBean>>> GetMyWork(@Body Object body);

    /**
     * search goes into the query string, which Retrofit URL-encodes.
     */
    @GET("api/ShopMall/SearchView")
    Observable<BaseBean<SearchResultBean>> SearchView(@Query("search") String search);

    @GET("api/ShopMall/GetOrder")
    Observable<BaseBean<OrderSureBean>> GetOrder(@Query("orderNumber") String orderNumber);

    /**
     * id is a string here while addid is an int; HttpHelper.GiftExchange sends its giftkey as id.
     */
    @FormUrlEncoded
    @POST("api/Activity/GiftExchange")
    Observable<BaseBean<String>> GiftExchange(@Field("id") String id, @Field("addid") int addid);

    /**
     * The Live endpoints share the api/Live prefix; this one and the next two are GETs with no
     * parameters.
     */
    @GET("api/Live/LiveView")
    Observable<BaseBean<LivePageBean>> LiveView();

    @GET("api/Live/LiveCommodity")
    Observable<BaseBean<LiveGoodsBean>> LiveCommodity();

    @GET("api/Live/CommodityList")
    Observable<BaseBean<LiveCommodityListBean>> CommodityList();

    /**
     * Posted as a converter-serialized body, while SeckillOrder below takes its commodity id as a
     * query parameter.
     */
    @POST("api/Live/UserSeckill")
    Observable<BaseBean<String>> UserSeckill(@Body Object body);

    @GET("api/Live/SeckillOrder")
    Observable<BaseBean<String>> SeckillOrder(@Query("commodityId") int commodityId);
}
