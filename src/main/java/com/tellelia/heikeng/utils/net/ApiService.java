/*
 * Declares the HTTP endpoints the app calls on its backend: fishing activities and ponds, seat
 * allocation, event orders and settlement, freight info and waybills, invoices, wallet and
 * withdrawals, insurance quotes, coupons, logins, document OCR and messages. Each method maps one
 * Java call to one request. @Query values go into the URL, @Field and @FieldMap values go into a
 * form-encoded body, and the reply is converted into Resp<T> for the declared T. Retrofit builds
 * the implementation at runtime from these annotations, so a malformed declaration fails when that
 * method is first used, not at compile time. The interface itself holds no state and imposes no
 * call order.
 */
package com.tellelia.heikeng.utils.net;

import com.tellelia.heikeng.model.ActList;
import com.tellelia.heikeng.model.ActiveList;
import com.tellelia.heikeng.model.Actorder;
import com.tellelia.heikeng.model.Actorderfol;
import com.tellelia.heikeng.model.AddressBean;
import com.tellelia.heikeng.model.AddressDetailsBean;
import com.tellelia.heikeng.model.AmountCount;
import com.tellelia.heikeng.model.AmountList;
import com.tellelia.heikeng.model.AppCode;
import com.tellelia.heikeng.model.ApplyUser;
import com.tellelia.heikeng.model.AreaBean;
import com.tellelia.heikeng.model.ArticleInfo;
import com.tellelia.heikeng.model.BankCard;
import com.tellelia.heikeng.model.Bind;
import com.tellelia.heikeng.model.Business;
import com.tellelia.heikeng.model.Card;
import com.tellelia.heikeng.model.Checkdrive;
import com.tellelia.heikeng.model.CollectList;
import com.tellelia.heikeng.model.CompreBean;
import com.tellelia.heikeng.model.ContestList;
import com.tellelia.heikeng.model.CountData;
import com.tellelia.heikeng.model.Coupon;
import com.tellelia.heikeng.model.CouponShare;
import com.tellelia.heikeng.model.CvDriving;
import com.tellelia.heikeng.model.CvVehicle;
import com.tellelia.heikeng.model.DataInfoBean;
import com.tellelia.heikeng.model.DriverBean;
import com.tellelia.heikeng.model.FishNum;
import com.tellelia.heikeng.model.FishNumList;
import com.tellelia.heikeng.model.Fishpond;
import com.tellelia.heikeng.model.FishpondBean;
import com.tellelia.heikeng.model.FishpondSeat;
import com.tellelia.heikeng.model.Getbypid;
import com.tellelia.heikeng.model.Getlogs;
import com.tellelia.heikeng.model.Gettypelist;
import com.tellelia.heikeng.model.GrabInfo;
import com.tellelia.heikeng.model.IconData;
import com.tellelia.heikeng.model.Idcard;
import com.tellelia.heikeng.model.ImageSign;
import com.tellelia.heikeng.model.InfoBean;
import com.tellelia.heikeng.model.InfoEditBean;
import com.tellelia.heikeng.model.InfoListBean;
import com.tellelia.heikeng.model.InsurancePlan;
import com.tellelia.heikeng.model.Invoice;
import com.tellelia.heikeng.model.InvoiceList;
import com.tellelia.heikeng.model.InvoiceTotal;
import com.tellelia.heikeng.model.ListUser;
import com.tellelia.heikeng.model.ListUserexport;
import com.tellelia.heikeng.model.LoginBean;
import com.tellelia.heikeng.model.MsgGet;
import com.tellelia.heikeng.model.MsgList;
import com.tellelia.heikeng.model.MyFishNumList;
import com.tellelia.heikeng.model.OrderEva;
import com.tellelia.heikeng.model.OrderGet;
import com.tellelia.heikeng.model.OrderPay;
import com.tellelia.heikeng.model.OrderconSeat;
import com.tellelia.heikeng.model.Own;
import com.tellelia.heikeng.model.PingLun;
import com.tellelia.heikeng.model.PremiumTrial;
import com.tellelia.heikeng.model.RedList;
import com.tellelia.heikeng.model.SendSmsBean;
import com.tellelia.heikeng.model.ServiceInfo;
import com.tellelia.heikeng.model.User;
import com.tellelia.heikeng.model.UserLis;
import com.tellelia.heikeng.model.UserinfoMore;
import com.tellelia.heikeng.model.WaybillDetails;
import com.tellelia.heikeng.model.Weather;
import com.tellelia.heikeng.model.Withdraw;
import com.tellelia.heikeng.model.Withdrawlist;
import com.tellelia.heikeng.model.WxMsgList;
import com.tellelia.heikeng.model.bean.DateBean;
import com.torverio.base.net.Resp;

import io.reactivex.Observable;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service for the app's backend, in two calling styles. Methods that end in a
 * Continuation parameter and return Object are Kotlin suspend functions as seen from Java, and
 * Retrofit treats that trailing Continuation as the suspend marker. The others return Observable<...> and
 * take no Continuation. No path has a leading slash, so each one resolves relative to the base
 * URL, and Retrofit requires that base URL to end in "/".
 */
public interface ApiService {
    /**
     * Sends no parameters, only the path. Like every suspend method here, a network failure or
     * non-2xx status is thrown at the call site instead of arriving as a Resp.
     */
    @GET("api/common/getweather")
    Object getweather(Continuation<? super Resp<Weather>> continuation);

    /**
     * First of three overloads on api/activity/my_index. Java tells them apart by parameter count
     * and type, and each sends only the keys it declares. A null status is dropped from the URL,
     * while the int p is always sent.
     */
    @GET("api/activity/my_index")
    Object activityList(@Query("status") String status, @Query("p") int p, Continuation<? super Resp<List<ActiveList>>> continuation);
    /**
     * Filtered overload. Retrofit omits any null String here, so passing null for star_time_s and
     * end_time_e sends only the remaining bounds plus p. The keys are spelled star_time_s and
     * star_time_e exactly as written.
     */
    @GET("api/activity/my_index")
    Object activityList(@Query("k") String k, @Query("star_time_s") String star_time_s, @Query("star_time_e") String star_time_e,
        @Query("end_time_s") String end_time_s, @Query("end_time_e") String end_time_e, @Query("type") String type, @Query("is_pay") String is_pay,
        @Query("p") int p, Continuation<? super Resp<List<ActiveList>>> continuation);
    /**
     * Unfiltered overload that sends only the page. For example, p=1 gives
     * api/activity/my_index?p=1.
     */
    @GET("api/activity/my_index")
    Object activityList(@Query("p") int p, Continuation<? super Resp<List<ActiveList>>> continuation);
    /**
     * The detail result uses the same ActiveList type as the list items above, so one model
     * describes both a list entry and a single activity.
     */
    @GET("api/activity/info")
    Object activityInfo(@Query("k_id") String k_id, Continuation<? super Resp<ActiveList>> continuation);
    /**
     * Submits an activity as seventeen form fields, all Strings. Numbers, times and flags must
     * already be formatted by the caller. A null argument leaves that key out of the body
     * entirely.
     */
    @FormUrlEncoded
    @POST("api/activity/add")
    Object activityAdd(@Field("k_id") String k_id,
                            @Field("fid") String fid,
                            @Field("name") String name,
                            @Field("images") String images,
                            @Field("fish_num") String fish_num,
                            @Field("fish_price") String fish_price,
                            @Field("star_time") String star_time,
                            @Field("end_time") String end_time,
                            @Field("seat_num") String seat_num,
                            @Field("price") String price,
                            @Field("is_pay") String is_pay,
                            @Field("seat_type") String seat_type,
                            @Field("content") String content,
                            @Field("names") String names,
                            @Field("tags") String tags,
                            @Field("front_money") String front_money,
                            @Field("state") String state,
                            Continuation<? super Resp<Object>> continuation);
    /**
     * Deletes through a GET with k_id in the query string. The del method further down issues the
     * identical request to the same route.
     */
    @GET("api/activity/del")
    Object activityDel(@Query("k_id") String k_id, Continuation<? super Resp<Object>> continuation);
    /**
     * Sends no user identifier, so the User returned depends on whatever identifies the request
     * outside this signature.
     */
    @GET("api/user/getuserinfo")
    Object getUser(Continuation<? super Resp<User>> continuation);

    /**
     * The Observable form is cold: nothing is sent until subscription, and each new subscription
     * issues a fresh GET. Failures reach onError rather than being thrown.
     */
    @GET("api/system/infoget")
    Observable<Resp<InfoBean>> getInfoget();
    /**
     * Returns the same InfoBean type as getInfoget but from api/user/getInfo. A null type omits
     * the parameter.
     */
    @GET("api/user/getInfo")
    Observable<Resp<InfoBean>> getInfo(@Query("type") String type);
    @GET("api/user/getServiceInfo")
    Object getServiceInfo(Continuation<? super Resp<ServiceInfo>> continuation);
    /**
     * With k null the URL carries no k key at all. Passing an empty string instead sends k= with
     * an empty value, which the server sees differently.
     */
    @GET("api/driver/allDriver")
    Object allDriver(@Query("k") String k, @Query("p") int p, Continuation<? super Resp<List<DriverBean>>> continuation);
    /**
     * Same k and p shape as allDriver, but under api/owner and typed as Own. myDriver and myOwn
     * below repeat the pair for the my* routes.
     */
    @GET("api/owner/allOwn")
    Object allOwn(@Query("k") String k, @Query("p") int p, Continuation<? super Resp<List<Own>>> continuation);
    @GET("api/driver/myDriver")
    Object myDriver(@Query("k") String k, @Query("p") int p, Continuation<? super Resp<List<DriverBean>>> continuation);
    @GET("api/owner/myOwn")
    Object myOwn(@Query("k") String k, @Query("p") int p, Continuation<? super Resp<List<Own>>> continuation);

    //设置用户信息
    @FormUrlEncoded
    @POST("api/user/setInfo")
    Observable<Resp<Object>> setInfo(@Field("idcard_z") String idcard_z,
                @Field("idcard_f") String idcard_f,
                @Field("name") String name,
                @Field("idcard") String idcard);
    /**
     * Posts the four card fields as a form body. The data inside Resp is untyped, so callers can
     * only read the wrapper.
     */
    @FormUrlEncoded
    @POST("api/user/setCard")
    Object setCardBank(@Field("name") String name,
                @Field("number") String number,
                @Field("bank") String bank,
                @Field("kbank") String kbank,
                Continuation<? super Resp<Object>> continuation);
    //设置企业信息
    @FormUrlEncoded
    @POST("api/user/setCompany")
    Observable<Resp<Object>> setCompany(@Field("license_img") String license_img,
                @Field("license_sn") String license_sn,
                @Field("company_name") String company_name,
                @Field("company_addr") String company_addr);
    //设置车辆信息
    @FormUrlEncoded
    @POST("api/user/setCar")
    Observable<Resp<Object>> setCar(@Field("driver_img") String driver_img,
               @Field("driving_z") String driving_z,  //       行驶证主证
               @Field("driving_f") String driving_f,//         行驶证附证
               @Field("tonnage") String tonnage,// 核载吨位
               @Field("license_dl") String license_dl,//         营运证
               @Field("license_cy") String license_cy,
               @Field("number") String number,//     （行驶证）号牌号码
               @Field("color") String color,//       （行驶证）车牌颜色
               @Field("car_type") String car_type,
               @Field("car_load") String car_load,// （行驶证）载重
               @Field("car_brand") String car_brand,//（行驶证）品牌型号
               @Field("driving_sn") String driving_sn,
               @Field("car_weight") String car_weight,//（行驶证）整备质量
               @Field("car_size_l") String car_size_l,//（行驶证）车辆尺寸（长）
               @Field("car_size_w") String car_size_w,//（行驶证）车辆尺寸（宽）
               @Field("car_size_h") String car_size_h,//（行驶证）车辆尺寸（高）
               @Field("car_cate") String car_cate,
               @Field("car_energy") String car_energy,
               @Field("car_own") String car_own,
               @Field("car_use") String car_use,//（行驶证）使用性质
               @Field("car_sn") String car_sn,//（行驶证）车辆识别代码
               @Field("organization") String organization,//（行驶证）注册机关
               @Field("reg_date") String reg_date,//（行驶证）注册日期
               @Field("cert_date") String cert_date,//（行驶证）发证日期
               @Field("driver_org") String driver_org,//（驾驶证）发证机关
               @Field("start_date") String start_date,//（驾驶证）生效日期
               @Field("end_date") String end_date,//（驾驶证）失效日期
               @Field("car_class") String car_class);//（驾驶证）准驾车型
    /**
     * The OCR calls pass an image reference in the img query parameter and get the recognised
     * fields back as a model. Retrofit percent-encodes the value, so a reference containing & or =
     * arrives as a single parameter.
     */
    @GET("api/wxocr/cv_idcard")
    Observable<Resp<Idcard>> cvIdcard(@Query("img") String img);
    @GET("api/wxocr/cv_businessLicense")
    Observable<Resp<Business>> cvBusinessLicense(@Query("img") String img);
    @GET("api/wxocr/cv_driving")
    Observable<Resp<CvDriving>> cvDriving(@Query("img") String img);
    @GET("api/wxocr/cv_bankCard")
    Observable<Resp<BankCard>> cvBankCard(@Query("img") String img);
    /**
     * cv_vehicle and cv_driving are separate routes with separate result models, CvVehicle and
     * CvDriving.
     */
    @GET("api/wxocr/cv_vehicle")
    Observable<Resp<CvVehicle>> cvVehicle(@Query("img") String img);

    /**
     * Password login. mobile and pwd go in the POST body rather than the URL. LoginBean is also
     * the reply type of jiguangLogin, smsLogin, wxLogin, simlRegister and the eight-field
     * register.
     */
    @FormUrlEncoded
    @POST("api/index/pwdLogin")
    Observable<Resp<LoginBean>> login(@Field("mobile") String mobile, @Field("pwd") String pwd);
    /**
     * Exchanges a single loginToken form field for a LoginBean.
     */
    @FormUrlEncoded
    @POST("api/index/jiguangLogin")
    Observable<Resp<LoginBean>> jiguangLogin(@Field("loginToken") String loginToken);
    /**
     * Posts to api/index/loginSms and returns SendSmsBean. getRegisterSms further down posts the
     * same single mobile field to api/index/sendSms instead.
     */
    @FormUrlEncoded
    @POST("api/index/loginSms")
    Observable<Resp<SendSmsBean>> getRegisterCode(@Field("mobile") String mobile);
    @FormUrlEncoded
    @POST("api/index/smslogin")
    Observable<Resp<LoginBean>> smsLogin(@Field("mobile") String mobile, @Field("code") String code);
    /**
     * Sends only a code field. If code is null, the form body has no fields.
     */
    @FormUrlEncoded
    @POST("api/index/wxLogin")
    Observable<Resp<LoginBean>> wxLogin(@Field("code") String code);
    /**
     * Posts mobile and type with no verification code, and still returns LoginBean.
     */
    @FormUrlEncoded
    @POST("api/index/siml_register")
    Observable<Resp<LoginBean>> simlRegister(@Field("mobile") String mobile, @Field("type") String type);
    /**
     * The Java parameter username is sent under the form key name, and the key is what the server
     * reads. Null openid, unionid, nickname or avatar values are left out of the body.
     */
    @FormUrlEncoded
    @POST("api/index/register")
    Observable<Resp<LoginBean>> register(@Field("name") String username,
              @Field("mobile") String mobile,
              @Field("code") String code,
                @Field("type") String type,
                 @Field("openid") String openid,
                 @Field("unionid") String unionid,
                 @Field("nickname") String nickname,
                 @Field("avatar") String avatar);
    /**
     * The form keys are newPw and code in exactly that casing. The result carries untyped data.
     */
    @FormUrlEncoded
    @POST("api/index/setPassword")
    Object setPassword(@Field("newPw") String newPw,
                             @Field("code") String code, Continuation<? super Resp<Object>> continuation);

    /**
     * First of two infoList overloads. This one hits api/invoice/infoList with a date range, while
     * the nineteen-argument infoList further down hits api/info/infoList, so the argument list
     * decides the route.
     */
    @GET("api/invoice/infoList")
    Object infoList(@Query("start_time") String start_time, @Query("end_time") String end_time, @Query("p") int p, Continuation<? super Resp<List<InvoiceList>>> continuation);
    @GET("api/invoice/invoiceList")
    Object invoiceList(@Query("p") int p, Continuation<? super Resp<ArrayList<Invoice>>> continuation);
    @GET("api/invoice/invoiceGet")
    Observable<Resp<Invoice>> invoiceGet();
    /**
     * Paged by p but returns a single InvoiceTotal object, not a list.
     */
    @GET("api/invoice/invoiceTotal")
    Object invoiceTotal(@Query("time") String time, @Query("p") int p, Continuation<? super Resp<InvoiceTotal>> continuation);

    /**
     * ids is a single String, so several ids must be joined by the caller into the one format the
     * server parses. money also travels as a String.
     */
    @FormUrlEncoded
    @POST("api/invoice/invoiceAdd")
    Object invoiceAdd(@Field("ids") String ids,
                   @Field("money") String money, Continuation<? super Resp<Object>> continuation);
    /**
     * Seven form fields keyed by invoice_id. Any null argument is dropped, so only the non-null
     * fields are sent.
     */
    @FormUrlEncoded
    @POST("api/invoice/invoiceEdit")
    Observable<Resp<Object>> invoiceEdit(@Field("invoice_id") String invoice_id,
                   @Field("company") String company,
                   @Field("sn") String sn,
                   @Field("addr") String addr,
                   @Field("tel") String tel,
                   @Field("bank") String bank,
                   @Field("number") String number);
    /**
     * The path is spelled order/submmit and sits outside the api/ prefix that most routes here
     * share. It resolves against the same base URL.
     */
    @GET("order/submmit")
    Observable<Resp<String>> order_submmit();

    @GET("api/info/carList")
    Object carList(@Query("info_id") String info_id, @Query("p") int p, Continuation<? super Resp<List<DriverBean>>> continuation);
    /**
     * The Java parameter amount is sent under the form key money. pay_pwd is a form field in the
     * POST body.
     */
    @FormUrlEncoded
    @POST("api/info/carPay")
    Observable<Resp<Object>> carPay(@Field("money") String amount,
               @Field("order_id") String order_id,
               @Field("pay_pwd") String pay_pwd);
    /**
     * Nineteen query parameters in fixed order. The same filter set is used by infoListDriver and
     * the second infoList, differing only in the status key: order_state here, info_state in
     * infoList, none in infoListDriver. Null filters are omitted, so clearing every filter sends
     * just p.
     */
    @GET("api/order/myList")
    Object myList(@Query("k") String k, @Query("sp") String sp, @Query("sc") String sc, @Query("sa") String sa,
               @Query("rp") String rp, @Query("rc") String rc, @Query("ra") String ra, @Query("type_id") String type_id,
               @Query("s_time1") String s_time1, @Query("s_time2") String s_time2, @Query("r_time1") String r_time1,
               @Query("r_time2") String r_time2, @Query("price1") String price1, @Query("price2") String price2,
               @Query("sort") String sort, @Query("asc") String asc, @Query("order_state") String order_state,
               @Query("goods_type") String goods_type,
               @Query("p") int p, Continuation<? super Resp<List<InfoListBean>>> continuation);
    @GET("api/info/orderEva")
    Object orderEva(@Query("order_id") String order_id, @Query("p") int p, Continuation<? super Resp<List<OrderEva>>> continuation);
    /**
     * Hits api/order/infoList, not api/info/infoList. Every filter except p is a String, so
     * swapping two positional arguments compiles silently and sends each value under the wrong
     * key.
     */
    @GET("api/order/infoList")
    Object infoListDriver(@Query("k") String k, @Query("sp") String sp, @Query("sc") String sc, @Query("sa") String sa,
               @Query("rp") String rp, @Query("rc") String rc, @Query("ra") String ra, @Query("type_id") String type_id,
               @Query("s_time1") String s_time1, @Query("s_time2") String s_time2, @Query("r_time1") String r_time1,
               @Query("r_time2") String r_time2, @Query("price1") String price1, @Query("price2") String price2,
               @Query("sort") String sort, @Query("asc") String asc,
               @Query("goods_type") String goods_type,
               @Query("p") int p, Continuation<? super Resp<List<InfoListBean>>> continuation);
    /**
     * Same key set as myList, except that info_state replaces order_state.
     */
    @GET("api/info/infoList")
    Object infoList(@Query("k") String k, @Query("sp") String sp, @Query("sc") String sc, @Query("sa") String sa,
                         @Query("rp") String rp, @Query("rc") String rc, @Query("ra") String ra, @Query("type_id") String type_id,
                         @Query("s_time1") String s_time1, @Query("s_time2") String s_time2, @Query("r_time1") String r_time1,
                         @Query("r_time2") String r_time2, @Query("price1") String price1, @Query("price2") String price2,
                         @Query("sort") String sort, @Query("asc") String asc, @Query("info_state") String info_state,
                         @Query("goods_type") String goods_type,
                         @Query("p") int p, Continuation<? super Resp<List<InfoListBean>>> continuation);
    /**
     * orderGet and orderGetDriver issue the identical GET to api/info/orderGet with the same
     * order_id. Only the method name differs.
     */
    @GET("api/info/orderGet")
    Observable<Resp<WaybillDetails>> orderGet(@Query("order_id") String order_id);
    @GET("api/info/orderGet")
    Observable<Resp<WaybillDetails>> orderGetDriver(@Query("order_id") String order_id);
    @GET("api/info/checkdrive")
    Object checkdrive(Continuation<? super Resp<Checkdrive>> continuation);

    @FormUrlEncoded
    @POST("api/order/setStatus")
    Observable<Resp<Object>> setStatus(
        @FieldMap HashMap<String, String> params);
    /**
     * Follows the same FieldMap rules as setStatus. Here, a rejected null entry surfaces as an
     * exception from the suspend call.
     */
    @FormUrlEncoded
    @POST("api/order/setImg")
    Object setImg(@FieldMap HashMap<String, String> params, Continuation<? super Resp<Object>> continuation);
    /**
     * The form keys are whatever the caller puts in the map; this declaration fixes none of them.
     */
    @FormUrlEncoded
    @POST("api/user/setPwd")
    Object setPwd(@FieldMap HashMap<String, String> params, Continuation<? super Resp<Object>> continuation);
    /**
     * infoGet reads api/info/infoGet as an Observable, while infoGetDriver reads api/order/infoGet
     * as a suspend call. Both parse DataInfoBean.
     */
    @GET("api/info/infoGet")
    Observable<Resp<DataInfoBean>> infoGet(@Query("info_id") String info_id);
    @GET("api/order/infoGet")
    Object infoGetDriver(@Query("info_id") String info_id, Continuation<? super Resp<DataInfoBean>> continuation);
    /**
     * Posts to api/info/infoPay. info_id and pay_pwd are both form fields.
     */
    @FormUrlEncoded
    @POST("api/info/infoPay")
    Observable<Resp<Object>> infoGetPay(@Field("info_id") String info_id,
                   @Field("pay_pwd") String pay_pwd);
    /**
     * Eleven String fields. data, send and receive are single fields, so any structure in them
     * must be serialised into one string by the caller. Unlike most edit calls here, the reply is
     * typed as InfoEditBean.
     */
    @FormUrlEncoded
    @POST("api/info/infoEdit")
    Observable<Resp<InfoEditBean>> infoEdit(@Field("info_id") String info_id,
                 @Field("type_id") String type_id,
                 @Field("total") String total,
              @Field("driver") String driver,
              @Field("nums") String nums,
                 @Field("is_public") String is_public,
                 @Field("is_insurance") String is_insurance,
                 @Field("type") String type,
                 @Field("data") String data,
                 @Field("send") String send,
                 @Field("receive") String receive);
    @GET("api/info/infoCancel")
    Observable<Resp<Object>> infoCancel(@Query("info_id") String info_id);
    /**
     * score is a String field, so a numeric score such as 5 must be converted by the caller and is
     * sent as score=5.
     */
    @FormUrlEncoded
    @POST("api/info/eva")
    Observable<Resp<Object>> eva(@Field("order_id") String order_id,
            @Field("score") String score,
            @Field("content") String content);
    /**
     * The method bytimelist maps to the route bytimelist2. lng and lat are Strings, so their
     * precision is whatever the caller's formatting keeps; for example, 120.15 and 120.153412 are
     * sent as written.
     */
    @GET("api/activity/bytimelist2")
    Object bytimelist(@Query("lng") String lng, @Query("lat") String lat, @Query("time") String time,
                   @Query("p") int p, Continuation<? super Resp<List<Fishpond>>> continuation);
    /**
     * A null lng or lat drops only that coordinate from the URL, while the other one and order are
     * still sent.
     */
    @GET("api/fishpond")
    Object fishpondList(@Query("order") String order, @Query("lng") String lng, @Query("lat") String lat, @Query("p") int p, Continuation<? super Resp<List<Fishpond>>> continuation);
    @GET("api/fishpond/info")
    Object fishpondInfo(@Query("k_id") String k_id, Continuation<? super Resp<Fishpond>> continuation);

    @GET("api/fishpond/my_index")
    Object fishpond(@Query("p") int p, Continuation<? super Resp<List<Fishpond>>> continuation);
    /**
     * Unpaged, and typed as FishpondBean rather than the Fishpond model the neighbouring calls
     * use.
     */
    @GET("api/fishpond/is_index")
    Object fishpondIsIndex(Continuation<? super Resp<List<FishpondBean>>> continuation);
    /**
     * Two fishpondAdd overloads post to api/fishpond/add. This one has eleven fields; the next has
     * fifteen, adding tags, price_info, desc and server. price is second here but eighth there, so
     * arguments must follow the chosen overload's order.
     */
    @FormUrlEncoded
    @POST("api/fishpond/add")
    Object fishpondAdd(@Field("k_id") String k_id,
                    @Field("price") String price,
                    @Field("name") String name,
                    @Field("tel") String tel,
                    @Field("images") String images,
                    @Field("address") String address,
                    @Field("lat") String lat,
                    @Field("lng") String lng,
                    @Field("pro_name") String pro_name,
                    @Field("city_name") String city_name,
                    @Field("dic_name") String dic_name,
                    Continuation<? super Resp<Object>> continuation);
    /**
     * Fifteen-field overload. Java picks between the two by argument count, so eleven Strings plus
     * the continuation always resolve to the previous method.
     */
    @FormUrlEncoded
    @POST("api/fishpond/add")
    Object fishpondAdd(@Field("k_id") String k_id,
                    @Field("name") String name,
                    @Field("tel") String tel,
                    @Field("images") String images,
                    @Field("address") String address,
                    @Field("lat") String lat,
                    @Field("lng") String lng,
                    @Field("price") String price,
                    @Field("tags") String tags,
                    @Field("price_info") String price_info,
                    @Field("desc") String desc,
                    @Field("server") String server,
                    @Field("pro_name") String pro_name,
                    @Field("city_name") String city_name,
                    @Field("dic_name") String dic_name,
                    Continuation<? super Resp<Object>> continuation);
    @GET("api/fishpond/del")
    Object fishpondDel(@Query("k_id") String k_id, Continuation<? super Resp<Object>> continuation);
    @GET("api/collect/index")
    Object collectIndex(@Query("k_id") String k_id, Continuation<? super Resp<Object>> continuation);
    @GET("api/collect/mylist")
    Object collectList(@Query("p") int p, Continuation<? super Resp<List<CollectList>>> continuation);
    /**
     * Returns the same ActiveList type as activityInfo and activityconInfo, but from
     * api/activityhost/info.
     */
    @GET("api/activityhost/info")
    Object activityHostInfo(@Query("k_id") String k_id, Continuation<? super Resp<ActiveList>> continuation);
    /**
     * Sends no page parameter, only fid.
     */
    @GET("api/activity/bylist")
    Object bylist(@Query("fid") String fid, Continuation<? super Resp<List<ActiveList>>> continuation);

    /**
     * Reads the seats of one activity by act_id. fishpondseat below reads a pond's seats by fid
     * into the same FishpondSeat model.
     */
    @GET("api/activityseat")
    Object activityseat(@Query("act_id") String act_id, Continuation<? super Resp<List<FishpondSeat>>> continuation);

    /**
     * All seat names travel in the single names field, so the caller joins them into one string in
     * the format the server splits.
     */
    @FormUrlEncoded
    @POST("api/activityseat/add")
    Object activityseatAdd(@Field("act_id") String act_id,
                    @Field("names") String names, Continuation<? super Resp<Object>> continuation);

    @GET("api/fishpondseat")
    Object fishpondseat(@Query("fid") String fid, Continuation<? super Resp<List<FishpondSeat>>> continuation);

    /**
     * Pond-level counterpart of activityseatAdd, keyed by fid instead of act_id.
     */
    @FormUrlEncoded
    @POST("api/fishpondseat/add")
    Object fishpondseatAdd(@Field("fid") String fid,
                                @Field("names") String names, Continuation<? super Resp<Object>> continuation);

    /**
     * Eleven form fields, with lat and lng as Strings. The accepted values of type and is_default
     * are set by the server. A null addr_id is omitted from the body.
     */
    @FormUrlEncoded
    @POST("api/address/addressEdit")
    Observable<Resp<Object>> addressEdit(@Field("addr_id") String addr_id,
                       @Field("lat") String lat,
                       @Field("lng") String lng,
                       @Field("province") String province,
                       @Field("city") String city,
                       @Field("area") String area,
                       @Field("address") String address,
                       @Field("name") String name,
                       @Field("mobile") String mobile,
                       @Field("type") String type,
                       @Field("is_default") String is_default);

    @GET("api/address/addressList")
    Object addressList(@Query("type") String type, @Query("k") String k, @Query("p") int p, Continuation<? super Resp<List<AddressBean>>> continuation);
    @GET("api/actorderfol")
    Object actorderfol(@Query("k") String k, @Query("state") String state,
                    @Query("p") int p, Continuation<? super Resp<List<Actorderfol>>> continuation);
    @GET("api/actorderfol/info")
    Object actorderfolInfo(@Query("order_id") String order_id, Continuation<? super Resp<Actorderfol>> continuation);
    /**
     * Routes to api/actorderfol/del with order_id.
     */
    @GET("api/actorderfol/del")
    Object orderDel(@Query("order_id") String order_id, Continuation<? super Resp<Object>> continuation);
    /**
     * Two cancel overloads share api/actorderfol/cancel: this one sends order_id and cancel_info,
     * and the next adds money between them. A third cancel further down takes only k_id and goes
     * to api/activity/cancel, so the number of Strings passed decides the route.
     */
    @GET("api/actorderfol/cancel")
    Object cancel(@Query("order_id") String order_id, @Query("cancel_info") String cancel_info, Continuation<? super Resp<Object>> continuation);
    /**
     * money sits in the middle position. Swapping it with cancel_info still compiles but sends the
     * reason as money.
     */
    @GET("api/actorderfol/cancel")
    Object cancel(@Query("order_id") String order_id, @Query("money") String money, @Query("cancel_info") String cancel_info, Continuation<? super Resp<Object>> continuation);
    /**
     * vip_level is an int, so it is always present in the body in decimal; for example, 2 becomes
     * vip_level=2. The reply data is a String.
     */
    @FormUrlEncoded
    @POST("alipay/order_info")
    Observable<Resp<String>> alipayPreOrder(@Field("vip_level") int vip_level);

    @GET("api/share/zhanbao")
    Object zhanbao(@Query("k_id") String k_id, Continuation<? super Resp<CouponShare>> continuation);

    @POST("api/baoxian/insurancePlan")
    Object insurancePlan(Continuation<? super Resp<List<InsurancePlan>>> continuation);

    /**
     * baoxianOrderGet and baoxianGetInfo take the same order_id and both parse OrderGet, but reach
     * different routes.
     */
    @GET("api/baoxian/orderGet")
    Object baoxianOrderGet(@Query("order_id") String order_id, Continuation<? super Resp<OrderGet>> continuation);
    @GET("api/baoxian/getInfo")
    Object baoxianGetInfo(@Query("order_id") String order_id, Continuation<? super Resp<OrderGet>> continuation);
    /**
     * Sends amount and schemeCode, the same two keys that insure also carries.
     */
    @FormUrlEncoded
    @POST("api/baoxian/premiumTrial")
    Object premiumTrial(@Field("amount") String amount, @Field("schemeCode") String schemeCode, Continuation<? super Resp<PremiumTrial>> continuation);
    /**
     * The list fields use the [] suffix, and Retrofit writes one pair per element. For example,
     * [A, B] becomes transfer_areaName[]=A&transfer_areaName[]=B, with the brackets
     * percent-encoded. An empty list adds nothing, and null elements are skipped.
     */
    @FormUrlEncoded
    @POST("api/baoxian/insure")
    Object insure(@Field("order_id") String order_id, @Field("amount") String amount, @Field("payMoney") String payMoney,
                 @Field("schemeCode") String schemeCode, @Field("start_areaName") String start_areaName, @Field("start_areaCode") String start_areaCode,
                 @Field("finish_areaName") String finish_areaName, @Field("finish_areaCode") String finish_areaCode,
                       @Field("transfer_areaName[]") List<String> transfer_areaName, @Field("transfer_areaCode[]") List<String> transfer_areaCode,
                       @Field("goodsName") String goodsName,
                       @Field("name") String name, @Field("personnelType") String personnelType,
                       @Field("certificateType") String certificateType, @Field("certificateNo") String certificateNo,
                       @Field("mobile") String mobile, @Field("licensePlateNo") String licensePlateNo,
                        @Field("licensePlateType") String licensePlateType,
                       Continuation<? super Resp<Object>> continuation);
    /**
     * FieldMap overload of insure on the same route. Its data is declared as List<Object>, and
     * every map value must be non-null.
     */
    @FormUrlEncoded
    @POST("api/baoxian/insure")
    Object insure(@FieldMap HashMap<String, String> params, Continuation<? super Resp<List<Object>>> continuation);
    /**
     * Route order/active, outside api/, sending one code field.
     */
    @FormUrlEncoded
    @POST("order/active")
    Observable<Resp<Object>> active(@Field("code") String code);

    /**
     * addTodo and taskSave both post to task/save. addTodo sends only title, while taskSave sends
     * an int id plus arbitrary map fields.
     */
    @FormUrlEncoded
    @POST("task/save")
    Observable<Resp<Object>> addTodo(@Field("title") String title);

    @GET("api/recommendhost/actList")
    Object actList(@Query("p") int p, Continuation<? super Resp<List<ActiveList>>> continuation);
    @GET("api/coupon/myCoupon")
    Object myCoupon(@Query("status") String status, @Query("p") int p, Continuation<? super Resp<List<Coupon>>> continuation);
    /**
     * getCoupon is overloaded across two routes. This (String, int) form hits
     * api/coupon/getCoupon; the (String, String) form below hits api/actorder/getCoupon.
     */
    @GET("api/coupon/getCoupon")
    Object getCoupon(@Query("status") String status, @Query("p") int p, Continuation<? super Resp<List<Coupon>>> continuation);
    /**
     * The parameter status is sent as su and fid as act_id. The query keys, not the Java names,
     * decide what the server reads.
     */
    @GET("api/actorder/getCoupon")
    Object getCoupon(@Query("su") String status, @Query("act_id") String fid, Continuation<? super Resp<List<Coupon>>> continuation);
    /**
     * The parameter content is sent under the query key lll. The route is written api/Share with a
     * capital S, while zhanbao and getAppCode use api/share.
     */
    @GET("api/Share/getlogs")
    Object getlogs(@Query("act_id") String act_id, @Query("uid") String uid, @Query("puid") String puid, @Query("lll") String content, @Query("p") int p, Continuation<? super Resp<List<Getlogs>>> continuation);
    @GET("api/recommendhost/index")
    Object recommendhostIndx(@Query("p") int p, Continuation<? super Resp<List<ApplyUser>>> continuation);
    /**
     * This state change goes over GET with query parameters, as do the cancel and add calls that
     * follow.
     */
    @GET("api/recommendhost/update")
    Object recommendhostUpdate(@Query("k_id") String k_id, @Query("state") String state, Continuation<? super Resp<Object>> continuation);
    @GET("api/recommendhost/cancel")
    Object recommendhostCancel(@Query("k_id") String k_id, Continuation<? super Resp<Object>> continuation);
    @GET("api/recommendhost/add")
    Object recommendhostAdd(@Query("k_id") String k_id, @Query("money") String money, Continuation<? super Resp<Object>> continuation);


    /**
     * Eight form fields; a null coupon_id is left out of the body. The reply is an Actorder, the
     * same type that getMySeat and setMySeat return.
     */
    @FormUrlEncoded
    @POST("api/actorder/add")
    Object actorderAdd(@Field("act_id") String act_id,
                    @Field("name") String name,
                    @Field("avatar") String avatar,
                    @Field("mobile") String mobile,
                    @Field("seat_id") String seat_id,
                    @Field("seat_name") String seat_name,
                    @Field("is_hide") String is_hide,
                    @Field("coupon_id") String coupon_id, Continuation<? super Resp<Actorder>> continuation);

    /**
     * list is one String field, so the whole contest list must be serialised by the caller.
     * contestAdd below sends it the same way.
     */
    @FormUrlEncoded
    @POST("fishpond/contest/editCon")
    Object editCon(@Field("k_id") String k_id,
                    @Field("list") String list, Continuation<? super Resp<Object>> continuation);
    /**
     * Routes under fishpond/contest, outside api/. Its eleven fields reuse activityAdd's keys
     * k_id, fid, name, images, fish_num, star_time, end_time, seat_type, content and state, plus
     * list.
     */
    @FormUrlEncoded
    @POST("fishpond/contest/add")
    Object contestAdd(@Field("k_id") String k_id,
                    @Field("fid") String fid,
                    @Field("name") String name,
                    @Field("images") String images,
                    @Field("fish_num") String fish_num,
                    @Field("star_time") String star_time,
                    @Field("end_time") String end_time,
                    @Field("seat_type") String seat_type,
                    @Field("content") String content,
                    @Field("list") String list,
                    @Field("state") String state, Continuation<? super Resp<Object>> continuation);
    @GET("fishpond/contest/info")
    Object contestHostInfo(@Query("k_id") String k_id, Continuation<? super Resp<ContestList>> continuation);



    @GET("api/actorder/getMySeat")
    Object getMySeat(@Query("order_id") String order_id, Continuation<? super Resp<Actorder>> continuation);
    /**
     * Makes its change through a GET carrying order_id and seat_id, and returns an Actorder like
     * getMySeat does.
     */
    @GET("api/actorder/setMySeat")
    Object setMySeat(@Query("order_id") String order_id, @Query("seat_id") String seat_id, Continuation<? super Resp<Actorder>> continuation);
    @GET("api/actorderhost/setOneSeat")
    Object setOneSeat(@Query("k_id") String k_id, Continuation<? super Resp<Actorder>> continuation);
    @GET("api/actorderhost/getStr")
    Object getStr(@Query("act_id") String act_id, Continuation<? super Resp<Object>> continuation);

    @GET("api/amount/gettypelist")
    Object gettypelist(Continuation<? super Resp<List<Gettypelist>>> continuation);

    @GET("api/usercount/getUser")
    Object getUserList(@Query("p") int p, Continuation<? super Resp<List<UserLis>>> continuation);
    /**
     * Two getAppCode overloads reach different routes. This one POSTs id to api/coupon/share and
     * returns CouponShare; the next GETs api/share/getAppCode with k_id and type and returns
     * AppCode.
     */
    @FormUrlEncoded
    @POST("api/coupon/share")
    Object getAppCode(@Field("id") String id, Continuation<? super Resp<CouponShare>> continuation);
    @GET("api/share/getAppCode")
    Object getAppCode(@Query("k_id") String k_id, @Query("type") String type, Continuation<? super Resp<AppCode>> continuation);

    @GET("api/evaluate/evaCount")
    Object evaCount(@Query("p") int p, Continuation<? super Resp<AmountCount>> continuation);
    @GET("api/evaluate/evaList")
    Object evaList(@Query("p") int p, Continuation<? super Resp<List<OrderEva>>> continuation);

    /**
     * Takes no parameters, while amountTotal below returns the same AmountCount type filtered by
     * status, type, a time range and page.
     */
    @GET("api/amount/amountCount")
    Object amountCount(Continuation<? super Resp<AmountCount>> continuation);
    @GET("api/amount/amountTotal")
    Observable<Resp<AmountCount>> amountTotal(@Query("status") String status, @Query("type") String type,
                    @Query("time_start") String time_start, @Query("time_end") String time_end, @Query("p") int p);
    /**
     * Two amountList overloads. This one hits api/amount/amountList with the keys time_start and
     * time_end; the next hits api/amount/index with start_time and end_time. Both return
     * AmountList items.
     */
    @GET("api/amount/amountList")
    Object amountList(@Query("status") String status, @Query("type") String type,
                           @Query("time_start") String time_start, @Query("time_end") String time_end, @Query("p") int p, Continuation<? super Resp<List<AmountList>>> continuation);
    @GET("api/amount/index")
    Object amountList(@Query("type") String type, @Query("start_time") String start_time, @Query("end_time") String end_time,
                           @Query("p") int p, Continuation<? super Resp<List<AmountList>>> continuation);
    /**
     * The parameters s and e are sent as start_time and end_time. The reply is a single IconData
     * rather than a list.
     */
    @GET("api/amount/amountLine")
    Object amountLine(@Query("start_time") String s, @Query("end_time") String e, @Query("k") String k, Continuation<? super Resp<IconData>> continuation);

    @GET("api/amount/getCard")
    Observable<Resp<Card>> getCard();

    /**
     * Two withdraw overloads post to api/amount/withdraw. This one sends money (from the parameter
     * price) and pay_type; the three-String one adds queding. Because all parameters are Strings,
     * the argument count alone picks the request.
     */
    @FormUrlEncoded
    @POST("api/amount/withdraw")
    Object withdraw(@Field("money") String price,
                   @Field("pay_type") String pay_type, Continuation<? super Resp<Withdraw>> continuation);
    @GET("api/amount/withdrawlist")
    Object withdrawlist(@Query("k_id") String k_id, @Query("p") int p, Continuation<? super Resp<List<Withdrawlist>>> continuation);
    /**
     * Posts to api/amount/recharge and returns OrderPay, the same type that deposit, hongbaoAdd
     * and orderPay return.
     */
    @FormUrlEncoded
    @POST("api/amount/recharge")
    Object amountAdd(@Field("money") String money,
                    @Field("pay_type") String pay_type, Continuation<? super Resp<OrderPay>> continuation);
    @FormUrlEncoded
    @POST("api/amount/withdraw")
    Object withdraw(@Field("money") String money,
                         @Field("pay_type") String pay_type,
                         @Field("queding") String queding, Continuation<? super Resp<Withdraw>> continuation);
    @FormUrlEncoded
    @POST("api/amount/deposit")
    Object deposit(@Field("money") String money,
                         @Field("pay_type") String pay_type,
                        @Field("pay_pwd") String pay_pwd, Continuation<? super Resp<OrderPay>> continuation);

    @GET("api/article/info")
    Object articleInfo(@Query("article_id") String article_id, Continuation<? super Resp<ArticleInfo>> continuation);

    /**
     * Route user/logout, outside api/. This method only issues the request and does not touch any
     * local data.
     */
    @GET("user/logout")
    Observable<Resp<Object>> logout();
    @GET("api/activity/del")
    Object del(@Query("k_id") String k_id, Continuation<? super Resp<Object>> continuation);

    @FormUrlEncoded
    @POST("task/save")
    Observable<Resp<String>> taskSave(@Field("id") int id, @FieldMap HashMap<String, Object> params);
    @FormUrlEncoded
    @POST("task/checked")
    Observable<Resp<Object>> taskChecked(@Field("id") int id);

    /**
     * Posts four String form fields to the bare route bac, and the reply data is a String.
     */
    @FormUrlEncoded
    @POST("bac")
    Observable<Resp<String>> bac(@Field("settings") String settings, @Field("funcs") String funcs, @Field("searchs") String searchs,
            @Field("gesture") String gesture);
    /**
     * host goes into the query string, and Retrofit percent-encodes it.
     */
    @GET("func/getFuncIcon")
    Observable<Resp<String>> getFuncIcon(@Query("host") String host);

    /**
     * pushFree and pushInit send the same topic, platform and token fields and differ only in
     * route.
     */
    @FormUrlEncoded
    @POST("api/notice/free")
    Object pushFree(@Field("topic") String topic, @Field("platform") String platform, @Field("token") String token, Continuation<? super Resp<Object>> continuation);
    @FormUrlEncoded
    @POST("api/notice/init")
    Object pushInit(@Field("topic") String topic, @Field("platform") String platform, @Field("token") String token, Continuation<? super Resp<Object>> continuation);
    /**
     * unBind and wxBind both pass a code in a GET query string. wxBind returns Bind, while unBind
     * returns untyped data.
     */
    @GET("api/user/unBind")
    Object unBind(@Query("code") String code, Continuation<? super Resp<Object>> continuation);
    @GET("api/user/wxBind")
    Object wxBind(@Query("code") String code, Continuation<? super Resp<Bind>> continuation);
    @GET("api/user/getSmsCode")
    Object getSmsCode(Continuation<? super Resp<SendSmsBean>> continuation);
    @GET("api/userpwd/sendmsg")
    Object sendmsg(Continuation<? super Resp<Object>> continuation);
    @FormUrlEncoded
    @POST("api/index/getPassword")
    Object getPassword(@Field("mobile") String mobile, Continuation<? super Resp<Object>> continuation);
    @FormUrlEncoded
    @POST("api/index/sendSms")
    Observable<Resp<SendSmsBean>> getRegisterSms(@Field("mobile") String mobile);
    @GET("api/data/getymd")
    Object getymd(Continuation<? super Resp<ArrayList<DateBean>>> continuation);
    /**
     * arr is one String, so multiple entries must be joined by the caller. delDriver and setOwn
     * also send an arr key, but as a GET query.
     */
    @FormUrlEncoded
    @POST("api/driver/setDriver")
    Observable<Resp<Object>> setDriver(@Field("arr") String arr);

    /**
     * The parameter k_id is sent as the query key pid.
     */
    @GET("api/cat/getbypid")
    Object getbypid(@Query("pid") String k_id, Continuation<? super Resp<List<Getbypid>>> continuation);


    /**
     * Sends the page under the key page, not p as most paged calls here do. For example, p=3
     * becomes page=3.
     */
    @GET("api/common/getArea")
    Object getArea(@Query("code") String code, @Query("page") int p, Continuation<? super Resp<List<AreaBean>>> continuation);

    /**
     * getAddress and setAddressDel both key on addr_id, the same key that addressEdit posts.
     */
    @GET("api/address/addressGet")
    Observable<Resp<AddressDetailsBean>> getAddress(@Query("addr_id") String addrId);
    @GET("api/address/addressDel")
    Observable<Resp<Object>> setAddressDel(@Query("addr_id") String addrId);



    /**
     * The host actions on api/actorderhost are GETs. setDaochang and jiesuan take k_id, setAllSeat
     * takes act_id, and setFishNum takes order_id plus num.
     */
    @GET("api/actorderhost/setDaochang")
    Object setDaochang(@Query("k_id") String k_id, Continuation<? super Resp<Object>> continuation);
    @GET("api/actorderhost/jiesuan")
    Object jiesuan(@Query("k_id") String k_id, Continuation<? super Resp<Object>> continuation);

    @GET("api/actorderhost/setAllSeat")
    Object setAllSeat(@Query("act_id") String act_id, Continuation<? super Resp<Object>> continuation);
    @GET("api/actorderhost/setFishNum")
    Object setFishNum(@Query("order_id") String order_id, @Query("num") String num, Continuation<? super Resp<Object>> continuation);

    /**
     * One-String cancel that routes to api/activity/cancel with k_id, not to the actorderfol
     * cancel above.
     */
    @GET("api/activity/cancel")
    Object cancel(@Query("k_id") String k_id, Continuation<? super Resp<Object>> continuation);
    /**
     * The parameter names is sent as the form key titles.
     */
    @FormUrlEncoded
    @POST("api/fishpond/addpec")
    Object addpec(@Field("fid") String fid, @Field("titles") String names, Continuation<? super Resp<Object>> continuation);
    @GET("api/compre/index")
    Object compreIndex(@Query("k") String k, @Query("cat_id") String cat_id, @Query("p") int p, Continuation<? super Resp<List<CompreBean>>> continuation);

    @GET("api/msg/msgList")
    Object msgList(@Query("p") int p, Continuation<? super Resp<List<MsgList>>> continuation);
    /**
     * The parameter k is sent as the query key id.
     */
    @GET("api/msg/msgGet")
    Object msgGet(@Query("id") String k, Continuation<? super Resp<MsgGet>> continuation);
    @GET("api/msg/msgRead")
    Object msgRead(@Query("arr") String arr, Continuation<? super Resp<Object>> continuation);

    @GET("api/user/userJoined")
    Object userJoined(Continuation<? super Resp<Object>> continuation);

    /**
     * Returns InfoBean, the same type as getInfo and getInfoget.
     */
    @GET("api/user/cardList")
    Object cardList(Continuation<? super Resp<InfoBean>> continuation);
    /**
     * Three setProfile overloads post to api/user/setProfile with one, three or nine fields. Keys
     * absent from the chosen overload are not sent, so this form sends only real_name.
     */
    @FormUrlEncoded
    @POST("api/user/setProfile")
    Object setProfile(@Field("real_name") String real_name, Continuation<? super Resp<Object>> continuation);

    @FormUrlEncoded
    @POST("api/user/setProfile")
    Object setProfile(@Field("avatar") String avatar, @Field("name") String name, @Field("real_name") String real_name, Continuation<? super Resp<Object>> continuation);

    /**
     * The nine-field form carries no real_name. Only the three-field overload sends name and
     * real_name together.
     */
    @FormUrlEncoded
    @POST("api/user/setProfile")
    Object setProfile(@Field("avatar") String avatar, @Field("name") String name,
                           @Field("pro_id") String pro_id, @Field("city_id") String city_id, @Field("dic_id") String dic_id,
                           @Field("pro_name") String pro_name, @Field("city_name") String city_name, @Field("dic_name") String dic_name,
                           @Field("address") String address, Continuation<? super Resp<Object>> continuation);

    /**
     * Uses the same order_id and cancel_info keys as the actorderfol cancel, but under
     * fishpond/ordercon.
     */
    @GET("fishpond/ordercon/cancel")
    Object orderconCancel(
        @Query("order_id") String order_id,
        @Query("cancel_info") String cancel_info,
        Continuation<? super Resp<Object>> continuation);

    /**
     * Two getListUser overloads reach different routes. This six-parameter one hits
     * fishpond/ordercon/getListUser with con_id; the five-parameter one below hits
     * api/actorderdis/getListUser and starts with k. Argument count picks the route.
     */
    @GET("fishpond/ordercon/getListUser")
    Object getListUser(
        @Query("act_id") String act_id,
        @Query("con_id") String con_id,
        @Query("k") String k,
        @Query("order") String order,
        @Query("desc") String desc,
        @Query("p") int p,
        Continuation<? super Resp<ArrayList<ListUser>>> continuation);

    /**
     * A three-parameter GET returning ListUserexport. The four-parameter getListUserexport further
     * down POSTs to getListUserexport2 and returns untyped data.
     */
    @GET("api/actorderdis/getListUserexport")
    Object getListUserexport(
        @Query("act_id") String act_id,
        @Query("order") String order,
        @Query("desc") String desc,
        Continuation<? super Resp<ListUserexport>> continuation);

    /**
     * Returns a list of OrderconSeat, whereas setOneSeat on api/actorderhost returns a single
     * Actorder.
     */
    @GET("fishpond/ordercon/setOneSeat")
    Object setOrderconOneSeat(@Query("k_id") String k_id, Continuation<? super Resp<List<OrderconSeat>>> continuation);
    @GET("fishpond/ordercon/setAllSeat")
    Object setOrderconAllSeat(@Query("act_id") String act_id, Continuation<? super Resp<Object>> continuation);
    /**
     * Keyed by seat_id, unlike setFishNum, which uses order_id; returns FishNum.
     */
    @GET("fishpond/ordercon/setFishNum")
    Object setOrderconFishNum(@Query("seat_id") String seat_id, @Query("num") String num, Continuation<? super Resp<FishNum>> continuation);

    /**
     * Reads api/order/getInfo into GrabInfo, which is distinct from getInfo on api/user/getInfo.
     */
    @GET("api/order/getInfo")
    Observable<Resp<GrabInfo>> getInfoDriver(@Query("info_id") String info_id);

    @FormUrlEncoded
    @POST("api/common/getOssSign")
    Observable<Resp<ImageSign>> getSignedUrl(@Field("type") String type);

    @GET("api/activitycon/info")
    Object activityconInfo(@Query("k_id") String k_id, Continuation<? super Resp<ActiveList>> continuation);

    /**
     * Nine form fields. Any of day, start_time or end_time passed as null is omitted from the
     * body. act_ids is one String holding every activity id.
     */
    @FormUrlEncoded
    @POST("api/coupon/addCoupon")
    Object addCoupon(@Field("title") String title,
                    @Field("full_money") String full_money,
                    @Field("dec_money") String dec_money,
                    @Field("time_type") String time_type,
                    @Field("day") String day,
                    @Field("start_time") String start_time,
                    @Field("end_time") String end_time,
                    @Field("act_ids") String act_ids,
                    @Field("num") String num, Continuation<? super Resp<Object>> continuation);
    @GET("api/coupon/delCoupon")
    Object delCoupon(@Query("k_id") String k_id, Continuation<? super Resp<Object>> continuation);

    /**
     * addhost and addhostNew both return a ListUser, the element type of the getListUser lists.
     * addhostNew adds name and mobile fields.
     */
    @FormUrlEncoded
    @POST("api/actorder/addhost")
    Object addhost(@Field("act_id") String act_id, Continuation<? super Resp<ListUser>> continuation);
    @FormUrlEncoded
    @POST("api/actorder/addhost_new")
    Object addhostNew(@Field("act_id") String act_id, @Field("name") String name, @Field("mobile") String mobile,
                    Continuation<? super Resp<ListUser>> continuation);

    @GET("api/actorderhost/countData")
    Object countData(@Query("act_id") String act_id, Continuation<? super Resp<CountData>> continuation);

    @GET("api/driver/delDriver")
    Object delDriver(@Query("arr") String arr, Continuation<? super Resp<Object>> continuation);

    @GET("api/recommendhost/getActList")
    Object getActList(@Query("p") int p, Continuation<? super Resp<List<ActList>>> continuation);

    /**
     * Two getFishNumList overloads. An int argument pages api/actorderuser/getFishNumList, while a
     * String order_id reads getMyFishNumList as MyFishNumList items. Java resolves the call by the
     * argument's type.
     */
    @GET("api/actorderuser/getFishNumList")
    Object getFishNumList(@Query("p") int p, Continuation<? super Resp<List<FishNumList>>> continuation);
    @GET("api/actorderuser/getMyFishNumList")
    Object getFishNumList(@Query("order_id") String order_id, Continuation<? super Resp<List<MyFishNumList>>> continuation);

    @GET("api/hongbao/getList")
    Object getList(@Query("act_id") String act_id, @Query("p") int p, Continuation<? super Resp<List<RedList>>> continuation);
    /**
     * Route fishpond/hongbao/add sits outside api/, unlike the api/hongbao/getList read above. num
     * and money are Strings.
     */
    @FormUrlEncoded
    @POST("fishpond/hongbao/add")
    Object hongbaoAdd(@Field("act_id") String act_id, @Field("num") String num, @Field("money") String money,
                    Continuation<? super Resp<OrderPay>> continuation);

    @GET("api/actorderdis/getListByFid")
    Object getListByFid(@Query("fid") String fid, @Query("p") int p, Continuation<? super Resp<List<PingLun>>> continuation);
    @GET("api/actorderdis/getListUser")
    Object getListUser(@Query("k") String k, @Query("act_id") String act_id, @Query("order") String order,
                    @Query("desc") String desc, @Query("p") int p, Continuation<? super Resp<ArrayList<ListUser>>> continuation);
    /**
     * Posts form fields to api/actorderdis/getListUserexport2, adding k to the keys the GET export
     * sends.
     */
    @FormUrlEncoded
    @POST("api/actorderdis/getListUserexport2")
    Object getListUserexport(@Field("k") String k, @Field("act_id") String act_id, @Field("order") String order,
                    @Field("desc") String desc, Continuation<? super Resp<Object>> continuation);
    /**
     * Contest variant under fishpond/ordercon that adds con_id, with the same untyped reply.
     */
    @FormUrlEncoded
    @POST("fishpond/ordercon/getListUserexport2")
    Object getListUserexport2(@Field("k") String k, @Field("act_id") String act_id, @Field("con_id") String con_id,
                    @Field("order") String order, @Field("desc") String desc, Continuation<? super Resp<Object>> continuation);
    @FormUrlEncoded
    @POST("api/actorderdis/pingjia")
    Object pingjia(@Field("order_id") String order_id, @Field("content") String content, @Field("images") String images,
                    Continuation<? super Resp<Object>> continuation);

    @GET("api/actorderhost/getOneStr")
    Object getOneStr(@Query("k_id") String k_id, Continuation<? super Resp<Object>> continuation);
    /**
     * mark is a free-form query value. Retrofit percent-encodes it, so spaces and non-ASCII text
     * arrive intact.
     */
    @GET("api/actorderhost/setMark")
    Object setMark(@Query("k_id") String k_id, @Query("mark") String mark, Continuation<? super Resp<Object>> continuation);
    @GET("api/actorderhost/setOneJiesuan")
    Object setOneJiesuan(@Query("k_id") String k_id, Continuation<? super Resp<Object>> continuation);

    @GET("api/usercount/getUserinfo")
    Object getUserinfoMore(@Query("uid") String uid, @Query("p") int p, Continuation<? super Resp<List<UserinfoMore>>> continuation);

    @FormUrlEncoded
    @POST("api/guestbook/guestEdit")
    Object guestEdit(@Field("fk_id") String fk_id, @Field("content") String content, Continuation<? super Resp<Object>> continuation);

    /**
     * Returns a single Fishpond, the same type as fishpondInfo, but sends no id.
     */
    @GET("api/fishpond/my_info")
    Object myInfo(Continuation<? super Resp<Fishpond>> continuation);

    /**
     * All six values are Strings in the URL, and nulls are dropped. The reply is OrderPay, shared
     * with amountAdd, deposit and hongbaoAdd.
     */
    @GET("api/actorder/orderpay")
    Object orderPay(@Query("order_id") String order_id, @Query("type") String type, @Query("payfront") String payfront,
                    @Query("lat") String lat, @Query("lng") String lng, @Query("data") String data,
                    Continuation<? super Resp<OrderPay>> continuation);

    /**
     * This register overload posts to api/user/changeMobile, not api/index/register. Java selects
     * it over the eight-field register because it takes two Strings plus the continuation.
     */
    @FormUrlEncoded
    @POST("api/user/changeMobile")
    Object register(@Field("mobile") String mobile, @Field("code") String code, Continuation<? super Resp<Object>> continuation);

    /**
     * A GET with arr, matching the shape of delDriver but under api/owner.
     */
    @GET("api/owner/setOwn")
    Object setOwn(@Query("arr") String arr, Continuation<? super Resp<Object>> continuation);

    @FormUrlEncoded
    @POST("fishpond/ordercon/setstate")
    Object setstate(@Field("con_id") String con_id, Continuation<? super Resp<Object>> continuation);

    /**
     * Paged like msgList, but parsed into WxMsgList items from api/wxmsg/mylist.
     */
    @GET("api/wxmsg/mylist")
    Object wxMsgList(@Query("p") int p, Continuation<? super Resp<List<WxMsgList>>> continuation);
}
