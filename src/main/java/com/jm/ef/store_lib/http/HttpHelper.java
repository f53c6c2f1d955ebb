/*
 * Owns the single Retrofit Api proxy and wraps each endpoint in a method that subscribes an
 * AbsObserver. init must run first: it stores the base URL, builds the HttpManager with the shared
 * HeaderInterceptor and creates the Api, which every request method uses. Most methods pass their
 * arguments straight to connect, which runs the request on the IO scheduler and delivers results
 * on the Android main thread. The upload methods start from Observable.just and flatMap, so
 * uploads run on the IO thread before the final request is built from their results. The two
 * category methods return the raw Observable instead.
 */
package com.jm.ef.store_lib.http;

import com.alibaba.fastjson.JSONArray;
import com.belmeno.base.jm_http.HttpManager;
import com.belmeno.base.jm_http.MyHeaderInterceptor;
import com.belmeno.base.jm_http.OkHttpLocal;
import com.belmeno.base.jm_http.RetrofitLocal;
import com.jm.ef.store_lib.bean.AreaAddressBean;
import com.jm.ef.store_lib.bean.BaseBean;
import com.jm.ef.store_lib.bean.ClassifyEntity;
import com.jm.ef.store_lib.bean.CouponListBean;
import com.jm.ef.store_lib.bean.GoodsSingleListBean;
import com.jm.ef.store_lib.bean.HomeWorkUploadListBean;
import com.jm.ef.store_lib.bean.ImageChooseBean;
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
import com.jm.ef.store_lib.util.LogUtil;
import com.jm.ef.store_lib.util.UploadHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

public class HttpHelper {

    private static volatile HttpHelper mSingleInstance;
    /**
     * Null until init, so getHttpManager returns null before then.
     */
    private HttpManager mHttpManager;
    private Api mApi;
    /**
     * The base URL from init, read by getNewOkHttpClient to build a second client against the same
     * host.
     */
    public String Url;

    private HttpHelper() {
    }

    public static HttpHelper getInstance() {
        if (mSingleInstance == null) {
            synchronized (HttpHelper.class) {
                if (mSingleInstance == null) {
                    mSingleInstance = new HttpHelper();
                }
            }
        }
        return mSingleInstance;
    }

    public void init(String url) {
        Url = url;
        // Connect, read and write timeouts are each set to 30, and each log message from the
        // client goes to LogUtil.e.
        mHttpManager = new HttpManager.Builder()
                .setConnectTimeOut(30)
                .setHeaderInterceptor(HeaderInterceptor.getInstance())
                .setHttpUrl(url)
                .setOkHttpLocal(new OkHttpLocal())
                .setReadTimeOut(30)
                .setRetrofitLocal(new RetrofitLocal())
                .setWriteTimeOut(30)
                .setLogger((message) -> LogUtil.e(message))
                .build();

        // Calling init again replaces both the manager and the Api, so later requests use the new
        // URL.
        mApi = mHttpManager.createApi(Api.class);
    }

    public HttpManager getHttpManager() {
        return mHttpManager;
    }

    /**
     * Builds a separate HttpManager with MyHeaderInterceptor instead of HeaderInterceptor and
     * returns only its OkHttpClient; mApi is left unchanged. Url must already be set by init.
     */
    public OkHttpClient getNewOkHttpClient(boolean isChild) {
        // Sets the child flag on the shared MyHeaderInterceptor instance before it is attached to
        // the new client.
        MyHeaderInterceptor.getInstance().isChild(isChild);
        return new HttpManager.Builder()
                .setConnectTimeOut(30)
                .setHeaderInterceptor(MyHeaderInterceptor.getInstance())
                .setHttpUrl(HttpHelper.getInstance().Url)
                .setOkHttpLocal(new OkHttpLocal())
                .setReadTimeOut(30)
                .setRetrofitLocal(new RetrofitLocal())
                .setWriteTimeOut(30)
                .setLogger((message) -> LogUtil.e(message))
                .build()
                .getOkHttpClient();
    }

    /**
     * subscribeOn runs the subscription and the network call on an IO thread. observeOn delivers
     * onNext, onError and onComplete on the main thread, while onSubscribe runs on the calling
     * thread.
     */
    public static <T> void connect(Observable<T> observable, Observer<T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    //===========================================  对外商城接口  ===========================================//
    public void HomeView(AbsObserver<StoreHomeEntity> observer) {
        connect(mApi.HomeView(), observer);
    }

    /**
     * Returns the unscheduled Observable, so the caller must choose threads and subscribe itself,
     * unlike the connect-based methods.
     */
    public Observable<BaseBean<ClassifyEntity>> CategoryView(int categoryId) {
        return mApi.CategoryView(categoryId);
    }

    /**
     * Like CategoryView, this is not scheduled here; page and pageSize pass through unchanged.
     */
    public Observable<BaseBean<GoodsSingleListBean>> CategoryCommodityList(int id, int cid, int page,
                                                                           int pageSize) {
        return mApi.CategoryCommodityList(id, cid, page, pageSize);
    }

    /**
     * Called storeUser here but requests the UserCenter endpoint.
     */
    public void storeUser(AbsObserver<StoreMineEntity> observer) {
        connect(mApi.UserCenter(), observer);
    }

    public void AddressList(AbsObserver<MyAddressBean> observer) {
        connect(mApi.AddressList(), observer);
    }

    public void SubmitOrder(String content, String type, AbsObserver<OrderSureBean> observer) {
        connect(mApi.SubmitOrder(content, type), observer);
    }

    public void UC04List(int cid, AbsObserver<AreaAddressBean> observer) {
        connect(mApi.UC04List(cid), observer);
    }

    public void AddAddress(Map<String, Object> param, AbsObserver<String> observer) {
        connect(mApi.AddAddress(param), observer);
    }

    public void DefineOrder(int id, int aid, int cashid, AbsObserver<String> observer) {
        connect(mApi.DefineOrder(id, aid, cashid), observer);
    }

    public void PaySuccess(String id, AbsObserver<PaySuccessBean> observer) {
        connect(mApi.PaySuccess(id), observer);
    }

    /**
     * pageSize is fixed at 20; callers control only type and page.
     */
    public void MyOrder(int type, int page, AbsObserver<OrderListBean> observer) {
        connect(mApi.MyOrder(type, page, 20), observer);
    }

    public void DeleteOrder(int type, int id, AbsObserver<String> observer) {
        connect(mApi.DeleteOrder(type, id), observer);
    }

    public void DeleteAddress(int id, AbsObserver<String> observer) {
        connect(mApi.DeleteAddress(id), observer);
    }

    public void PayOrder(String id, int type,AbsObserver<String> observer) {
        connect(mApi.PayOrder(id, type), observer);
    }

    public void SignOrder(int id, AbsObserver<String> observer) {
        connect(mApi.SignOrder(id), observer);
    }

    /**
     * Uploads every chosen image and then submits the evaluation with the returned values. If an
     * upload throws inside flatMap, the exception reaches observer.onError and no evaluation is
     * sent.
     */
    public void CommodityEvaluate(List<ImageChooseBean> urls, int id, String orderNumber, String evaluate,
                                  AbsObserver<String> observer) {

        connect(Observable.just(urls).flatMap(imgs -> {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < imgs.size(); i++) {
                // A comma follows each upload result, so two images give u1,u2, with a trailing
                // comma, and an empty list gives an empty string.
                sb.append(UploadHelper.getInstance().uploadHeadUrl(imgs.get(i).filePath) + ",");
            }
            return mApi.CommodityEvaluate(id, orderNumber,evaluate,sb.toString());
        }), observer);
    }

    public void OrderTrajectory(String orderNumber, String type, AbsObserver<LogisticsInfoBean> observer) {
        connect(mApi.OrderTrajectory(orderNumber, type), observer);
    }

    public void ReturnsOrderView(Map<String, Object> param, AbsObserver<ServicePageBean> observer) {
        connect(mApi.ReturnsOrderView(param), observer);
    }

    public void ReturnsOrder(List<ImageChooseBean> mImages, Map<String, Object> param,AbsObserver<String> observer) {
        // Same upload-then-request pattern as CommodityEvaluate, run on the IO thread by connect.
        connect(Observable.just(mImages).flatMap(imgs -> {
            StringBuffer img = new StringBuffer("");
            // Checks the captured mImages, which is the same list flatMap receives as imgs. When
            // it is empty, images is sent as an empty string.
            if (mImages.size() > 0) {
                for (int i = 0; i < imgs.size(); i++) {
                    img.append(UploadHelper.getInstance().uploadHeadUrl(imgs.get(i).filePath) + ",");
                }
            }
            // Writes into the caller's map, so param still holds the images entry after the call.
            param.put("images", img.toString());
            return mApi.ReturnsOrder(param);
        }), observer);
    }

    public void SalesOrder(Map<String, Object> map, AbsObserver<ServiceBean> observer) {
        connect(mApi.SalesOrder(map), observer);
    }

    public void SubmitLogistics(Map<String, Object> map, AbsObserver<String > observer) {
        connect(mApi.SubmitLogistics(map), observer);
    }

    public void ShoppCarNumber(AbsObserver<Integer> observer) {
        connect(mApi.ShoppCarNumber(), observer);
    }

    public void EvaluateList(Map<String, Object> param, AbsObserver<NiceShowOrderBean> observer) {
        connect(mApi.EvaluateList(param), observer);
    }

    public void AgainByOrder(int id, AbsObserver<String> observer) {
        connect(mApi.AgainByOrder(id), observer);
    }

    /**
     * Unlike MyOrder, the page size comes from the caller.
     */
    public void MyCashCoupon(int type, int page, int pageSize, AbsObserver<CouponListBean> observer) {
        connect(mApi.MyCashCoupon(type, page, pageSize), observer);
    }

    public void SearchView(String search, AbsObserver<SearchResultBean> observer) {
        connect(mApi.SearchView(search), observer);
    }

    public void GetOrder(String mId, AbsObserver<OrderSureBean> observer) {
        connect(mApi.GetOrder(mId), observer);
    }

    /**
     * giftkey is sent as the id field and the int id as addid.
     */
    public void GiftExchange(String giftkey, int id, AbsObserver<String> observer) {
        connect(mApi.GiftExchange(giftkey, id), observer);
    }

    public void LiveView(AbsObserver<LivePageBean> observer) {
        connect(mApi.LiveView(), observer);
    }

    public void LiveCommodity(AbsObserver<LiveGoodsBean> observer) {
        connect(mApi.LiveCommodity(), observer);
    }

    public void CommodityList(AbsObserver<LiveCommodityListBean> observer) {
        connect(mApi.CommodityList(), observer);
    }

    public void UserSeckill(Map<String, Object> map,AbsObserver<String> observer) {
        connect(mApi.UserSeckill(map), observer);
    }

    public void SeckillOrder(int commodityId,AbsObserver<String> observer) {
        connect(mApi.SeckillOrder(commodityId), observer);
    }

    public void GetMyWork(Map<String, Object> mapQuery, AbsObserver<List<HomeWorkUploadListBean>> observer) {
        // Overwrites any pagesize the caller set, and the change stays in the caller's map.
        mapQuery.put("pagesize", 10);
        connect(mApi.GetMyWork(mapQuery), observer);
    }

    /**
     * Uploads each file path, collects the results into a JSON array, then posts them with the
     * tag, grade name and a timestamp to the absolute album endpoint.
     */
    public void uploadhomeWork(List<String> filePath, String gradeName, String tag,AbsObserver<String> observer) {
        connect(Observable.just(filePath).flatMap(imgs -> {
            JSONArray jsonImgs = new JSONArray();
            if (filePath.size() > 0) {
                for (int i = 0; i < imgs.size(); i++) {
                    jsonImgs.add(UploadHelper.getInstance().uploadHeadUrl(imgs.get(i)));
                }
            }
            // A new map, so unlike ReturnsOrder the caller's data is not modified.
            Map mapQuery = new HashMap();
            mapQuery.put("imglist", jsonImgs);
            mapQuery.put("tag", tag);
            mapQuery.put("gradename", gradeName);
            // A new formatter is made on each call with the device's default time zone, so usetime
            // is the local time when the flatMap runs.
            mapQuery.put("usetime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            // Sent as a converter-serialized body, and its result reaches the observer as a
            // BaseBean of String.
            return mApi.SaveTempGroupAlbam(mapQuery);
        }), observer);
    }
}
