package com.bradelor.net;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.commen.bean.NetResult;
import com.bradelor.commen.cache.SharedPref;
import com.bradelor.commen.kit.Kits$Empty;
import com.bradelor.commen.kit.Kits$Random;
import com.bradelor.commen.net.ApiSubscriber;
import com.bradelor.commen.net.IModel;
import com.bradelor.commen.net.XApi;
import com.bradelor.commen.utils.DeviceUuidFactory;
import com.bradelor.commen.utils.StringUtils;
import com.bradelor.commen.utils.ToastUtils;
import com.bradelor.flash.bean.FlashPic;
import com.bradelor.goods.bean.GoodsProfileBean;
import com.bradelor.home.bean.AppInfoBean;
import com.bradelor.home.bean.CustomerConfig;
import com.bradelor.home.bean.FunctionBean;
import com.bradelor.home.bean.UnCheckResult;
import com.bradelor.home.bean.UpImageBean;
import com.bradelor.home.bean.UpImageResult;
import com.bradelor.home.bean.UserCountBean;
import com.bradelor.home.bean.UserInfo;
import com.bradelor.login.bean.CityBean;
import com.bradelor.login.bean.LoginResult;
import com.bradelor.login.bean.PostBean;
import com.bradelor.sale.bean.GoodsBean;
import com.bradelor.shop.bean.Area;
import com.bradelor.shop.bean.CustomerConfBean;
import com.bradelor.shop.bean.CustomerInfo;
import com.bradelor.shop.bean.PhotoType;
import com.bradelor.shop.bean.ShopBean;
import com.bradelor.shop.bean.ShopSignBean;
import com.bradelor.shop.bean.ShopTakeBean;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Flowable;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class NetWork {
    public static void getFlashPic(Context context, ApiSubscriber<NetResult<FlashPic>> subscriber, LifecycleTransformer<NetResult<FlashPic>> lifecycle) {
        TreeMap<String, Object> map = new TreeMap<>();
        String deviceId = SharedPref.getInstance(context).getString("device_id", "");
        if (TextUtils.isEmpty(deviceId) && SharedPref.getInstance(context).getInt("is_read_yinsi", 0) == 1) {
            DeviceUuidFactory deviceUuidFactory = new DeviceUuidFactory(context);
            deviceId = deviceUuidFactory.getDeviceUuid().toString();
            SharedPref.getInstance(context).putString("device_id", deviceId);
        }
        map.put("phone_brand", Build.BRAND);
        map.put("phone_class", Build.MODEL);
        if (!TextUtils.isEmpty(deviceId)) {
            map.put("device_id", deviceId);
        }

        setSubscribe(NetApi.getNetWorkService().getFlashPic(getBody(map)), subscriber, lifecycle);
    }

    public static void clickFlashPic(Context context, String id, int in_out, ApiSubscriber<NetResult> subscriber, LifecycleTransformer lifecycle) {
        TreeMap<String, Object> map = new TreeMap<>();
        String deviceId = SharedPref.getInstance(context).getString("device_id", "");
        if (TextUtils.isEmpty(deviceId) && SharedPref.getInstance(context).getInt("is_read_yinsi", 0) == 1) {
            DeviceUuidFactory deviceUuidFactory = new DeviceUuidFactory(context);
            deviceId = deviceUuidFactory.getDeviceUuid().toString();
            SharedPref.getInstance(context).putString("device_id", deviceId);
        }
        map.put("phone_brand", Build.BRAND);
        map.put("phone_class", Build.MODEL);
        if (!TextUtils.isEmpty(deviceId)) {
            map.put("device_id", deviceId);
        }
        map.put("id", id);
        map.put("in_out", in_out);

        setSubscribe(NetApi.getNetWorkService().clickFlashPic(getBody(map)), subscriber, lifecycle);
    }

    public static void login(String account, String password, ApiSubscriber<NetResult<LoginResult>> subscriber, LifecycleTransformer<NetResult<LoginResult>> lifecycle) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("login_user", account);
        map.put("password", password);
        setSubscribe(NetApi.getNetWorkService().login(getBody(map)), subscriber, lifecycle);
    }

    public static void getAppInfo(ApiSubscriber<NetResult<AppInfoBean>> subscriber, LifecycleTransformer lifecycle) {
        TreeMap<String, Object> map = new TreeMap<>();
        setSubscribe(NetApi.getNetWorkService().getAppInfo(getBody(map)), subscriber, lifecycle);
    }

    public static void getCaptCha(ApiSubscriber<NetResult<ArrayList<String>>> subscriber, LifecycleTransformer lifecycle) {
        TreeMap<String, Object> map = new TreeMap<>();
        setSubscribe(NetApi.getNetWorkService().getCaptCha(getBody(map)), subscriber, lifecycle);
    }

    public static void getCommonPost(ApiSubscriber<NetResult<PostBean>> subscriber, LifecycleTransformer lifecycle) {
        TreeMap<String, Object> map = new TreeMap<>();
        setSubscribe(NetApi.getNetWorkService().getCommonPost(getBody(map)), subscriber, lifecycle);
    }

    public static void register(String dealer_name, String phone, String city, String province, String worker, String company,
                                int province_id, int city_id, int indust_id, int post_id, String code, ApiSubscriber<NetResult> subscriber,
                                LifecycleTransformer<NetResult> lifecycle) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("dealer_name", dealer_name);
        map.put("phone", phone);
        map.put("city", city);
        map.put("province", province);
        map.put("worker", worker);
        map.put("comapny", company);
        map.put("province_id", province_id);
        map.put("city_id", city_id);
        map.put("indust_id", indust_id);
        map.put("post_id", post_id);
        map.put("code", code);
        setSubscribe(NetApi.getNetWorkService().register(getBody(map)), subscriber, lifecycle);
    }

    public static void getUserIndexCount(ApiSubscriber<NetResult<ArrayList<UserCountBean>>> subscriber,
                                         LifecycleTransformer<NetResult<ArrayList<UserCountBean>>> lifecycle) {
        TreeMap<String, Object> map = new TreeMap<>();
        setSubscribe(NetApi.getNetWorkService().getUserIndexCount(getBody(map)), subscriber, lifecycle);
    }

    public static void customerConf(ApiSubscriber<NetResult<CustomerConfBean>> subscriber, LifecycleTransformer<NetResult> lifecycle) {
        TreeMap<String, Object> map = new TreeMap<>();
        setSubscribe(NetApi.getNetWorkService().customerConf(getBody(map)), subscriber, lifecycle);
    }

    public static void getAllShopList(String date, ApiSubscriber<NetResult<ArrayList<ShopBean>>> subscriber,
                                      LifecycleTransformer<NetResult<ArrayList<ShopBean>>> lifecycle) {
        TreeMap<String, Object> map = new TreeMap<>();
        if (!Kits$Empty.check(date)) {
            map.put("update_time", date);
        }
        setSubscribe(NetApi.getNetWorkService().getAllShopList(getBody(map)), subscriber, lifecycle);
    }

    public static void getUserInfo(ApiSubscriber<NetResult<UserInfo>> subscriber,
                                   LifecycleTransformer<NetResult<UserInfo>> lifecycle) {
        TreeMap<String, Object> map = new TreeMap<>();
        setSubscribe(NetApi.getNetWorkService().getUserInfo(getBody(map)), subscriber, lifecycle);
    }

    public static void getCommonConf(ApiSubscriber<NetResult<CustomerConfig>> subscriber,
                                     LifecycleTransformer<NetResult<CustomerConfig>> lifecycle) {
        TreeMap<String, Object> map = new TreeMap<>();
        setSubscribe(NetApi.getNetWorkService().getCommonConf(getBody(map)), subscriber, lifecycle);
    }

    public static void skipTip(ApiSubscriber<NetResult> subscriber, LifecycleTransformer<NetResult> lifecycle) {
        TreeMap<String, Object> map = new TreeMap<>();
        setSubscribe(NetApi.getNetWorkService().skipTip(getBody(map)), subscriber, lifecycle);
    }

    public static void getPhotoType(ApiSubscriber<NetResult<ArrayList<PhotoType>>> subscriber,
                                    LifecycleTransformer<NetResult<ArrayList<PhotoType>>> lifecycle) {
        TreeMap<String, Object> map = new TreeMap<>();
        setSubscribe(NetApi.getNetWorkService().getPhotoType(getBody(map)), subscriber, lifecycle);
    }

    public static void getAllFunction(ApiSubscriber<NetResult<ArrayList<FunctionBean>>> subscriber,
                                      LifecycleTransformer<NetResult<ArrayList<FunctionBean>>> lifecycle) {
        TreeMap<String, Object> map = new TreeMap<>();
        setSubscribe(NetApi.getNetWorkService().getAllFunction(getBody(map)), subscriber, lifecycle);
    }

    public static void getUnCheckInfo(ApiSubscriber<NetResult<UnCheckResult>> subscriber,LifecycleTransformer lifecycle){
        TreeMap<String, Object> map = new TreeMap<>();
        setSubscribe(NetApi.getNetWorkService().getUnCheckInfo(getBody(map)), subscriber, lifecycle);
    }

    public static void getShopStock(int customer_id, String keyword, int page, int rows,
                                    ApiSubscriber<NetResult<ArrayList<GoodsBean>>> subscriber,
                                    LifecycleTransformer<NetResult<ArrayList<GoodsBean>>> lifecycle) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("cust_id", customer_id);
        if (!TextUtils.isEmpty(keyword)) {
            map.put("goods_name", keyword);
        }
        map.put("page", page);
        map.put("limit", rows);
        setSubscribe(NetApi.getNetWorkService().getShopStock(getBody(map)), subscriber, lifecycle);
    }

    public static void getCityArea(int pid, ApiSubscriber<NetResult<ArrayList<CityBean>>> subscriber,
                                   LifecycleTransformer<NetResult<ArrayList<CityBean>>> lifecycle) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("pid", pid);
        setSubscribe(NetApi.getNetWorkService().getCityArea(getBody(map)), subscriber, lifecycle);
    }

    public static void updateShopStock(int customer_id, String goodsData, ApiSubscriber<NetResult> subscriber,
                                       LifecycleTransformer<NetResult> lifecycle) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("cust_id", customer_id);
        map.put("goods_data", goodsData);
        setSubscribe(NetApi.getNetWorkService().updateShopStock(getBody(map)), subscriber, lifecycle);
    }

    public static void deleteShopStock(int customer_id, int goods_id, ApiSubscriber<NetResult> subscriber,
                                       LifecycleTransformer<NetResult> lifecycle) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("cust_id", customer_id);
        map.put("goods_id", goods_id);
        setSubscribe(NetApi.getNetWorkService().deleteShopStock(getBody(map)), subscriber, lifecycle);
    }

    public static void upLoadImgs(List<PhotoType> files, final ApiSubscriber<NetResult> subscriber,
                                  LifecycleTransformer<NetResult> lifecycle) {
        setSubscribe(NetApi.getNetWorkService().upPhoto(imagesToMultipartBody2(files)), subscriber, lifecycle);
    }

    public static void getGoodsProfile(String queryMap, ApiSubscriber<NetResult<GoodsProfileBean>> subscriber,
                                       LifecycleTransformer<NetResult> lifecycle) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("id", queryMap);
        setSubscribe(NetApi.getNetWorkService().getGoodsProfile(getBody(map)), subscriber, lifecycle);
    }

    /**
     * 上传图片
     */
    public static void upLoadImgList(List<PhotoType> files, final ApiSubscriber<NetResult<UpImageResult>> subscriber,
                                     LifecycleTransformer<NetResult> lifecycle) {
        setSubscribe(NetApi.getNetWorkService().upLoadImgList(imagesToMultipartBody1(files)), subscriber, lifecycle);
    }

    public static MultipartBody imagesToMultipartBody1(List<PhotoType> files) {
        return filesToMultipartBody1(MediaType.parse("multipart/form-data"), files);
    }

    public static MultipartBody filesToMultipartBody1(MediaType mediaType, List<PhotoType> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        int head = files.size();
        Gson gson = GsonFactory.getSingletonGson();
        List<UpImageBean> filesList = new ArrayList<>();
        List<UpImageBean> imgList = new ArrayList<>();
        for (int i = 0; i < head; i++) {
            PhotoType photoType = files.get(i);
            UpImageBean photoBean = new UpImageBean();
            photoBean.type_id = photoType.id;
            photoBean.latitude = photoType.latitude;
            photoBean.longitude = photoType.longitude;
            photoBean.cust_id = photoType.shopId;
            photoBean.create_at = photoType.time;
            photoBean.remark = photoType.remark;
            photoBean.img = photoType.path;
            if (!TextUtils.isEmpty(photoType.url)) {
                File file = new File(photoType.url);
                RequestBody requestBody = RequestBody.create(mediaType, file);
                builder.addFormDataPart("files[" + (i + 1) + "]", file.getName(), requestBody);
                filesList.add(photoBean);
            }else {
                imgList.add(photoBean);
            }
        }

        TreeMap<String, Object> map = new TreeMap<>();
        map.put("files_list", gson.toJson(filesList));
        map.put("img_list", gson.toJson(imgList));

        String nonce = Kits$Random.getRandomLowerCaseLetters(10);
        map.put("platform", "1");
        map.put("timestamp", System.currentTimeMillis() / 1000);
        map.put("version", 20251225);
        map.put("nonce", nonce);

        String shareToken = SharedPref.getInstance(ToastUtils.getApp().getApplicationContext())
                .getString("token", "");
        if (!TextUtils.isEmpty(shareToken)) {
            map.put("token", shareToken);
        }

        //拼接参数
        String data = StringUtils.getRequestString1(map);

        String sign = md5(data);
        map.put("sign", sign);

        addParams(builder, map);

        //设置类型
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

    public static MultipartBody imagesToMultipartBody2(List<PhotoType> files) {
        return filesToMultipartBody2(MediaType.parse("multipart/form-data"), files);
    }

    public static MultipartBody filesToMultipartBody2(MediaType mediaType, List<PhotoType> files){
        MultipartBody.Builder builder = new MultipartBody.Builder();
        int head = files.size();
        Gson gson = GsonFactory.getSingletonGson();
        List<ShopTakeBean> filesList = new ArrayList<>();
        int cust_id = 0;
        double longitude = 0.00;
        double latitude = 0.00;
        String remark = null;
        for (int i = 0; i < head; i++) {
            PhotoType photoType = files.get(i);
            if (i == 0) {
                cust_id = photoType.shopId;
                longitude = photoType.longitude;
                latitude = photoType.latitude;
                remark = photoType.remark;
            }
            if (!TextUtils.isEmpty(photoType.url)) {
                File file = new File(photoType.url);
                ShopTakeBean photoBean = new ShopTakeBean();
                photoBean.setType_id(photoType.id);
                photoBean.setImg(photoType.url);
                RequestBody requestBody = RequestBody.create(mediaType, file);
                builder.addFormDataPart("files[" + (i + 1) + "]", file.getName(), requestBody);
                filesList.add(photoBean);
            }
        }
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("cust_id", cust_id);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        if (!TextUtils.isEmpty(remark)) {
            map.put("remark", remark);
        }
        map.put("files_list", gson.toJson(filesList));

        String nonce = Kits$Random.getRandomLowerCaseLetters(10);
        map.put("platform", "1");
        map.put("timestamp", System.currentTimeMillis() / 1000);
        map.put("version", 20251225);
        map.put("nonce", nonce);

        String shareToken = SharedPref.getInstance(ToastUtils.getApp().getApplicationContext())
                .getString("token", "");
        if (!TextUtils.isEmpty(shareToken)) {
            map.put("token", shareToken);
        }

        //拼接参数
        String data = StringUtils.getRequestString1(map);

        String sign = md5(data);
        map.put("sign", sign);

        addParams(builder, map);

        //设置类型
        builder.setType(MultipartBody.FORM);
        return builder.build();
    }

    /**
     * 拼接参数
     */
    public static void addParams(MultipartBody.Builder builder, TreeMap<String, Object> params) {
        Set<String> keys = params.keySet();
        Iterator<String> iterator = keys.iterator();
        String key;
        while (iterator.hasNext()) {
            key = iterator.next();
            builder.addFormDataPart(key, params.get(key) + "");
        }
    }

    public static RequestBody getBody(TreeMap<String, Object> map){
        String nonce = Kits$Random.getRandomLowerCaseLetters(10);
        map.put("platform", "1");
        map.put("timestamp", System.currentTimeMillis() / 1000);
        map.put("version", 20251225);
        map.put("nonce", nonce);

        String shareToken = SharedPref.getInstance(ToastUtils.getApp().getApplicationContext())
                .getString("token", "");
        if (!TextUtils.isEmpty(shareToken)) {
            map.put("token", shareToken);
        }
        Gson gson = GsonFactory.getSingletonGson();
        String data = StringUtils.getRequestString1(map);
        String sign = md5(data);
        map.put("sign", sign);

        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), gson.toJson(map));
    }

    public static String md5(String data){
        if(TextUtils.isEmpty(data)) return "";
        byte[] secretBytes;
        try {
            secretBytes = MessageDigest.getInstance("MD5").digest(data.getBytes());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
        StringBuilder md5code = new StringBuilder();
        for (byte secretByte : secretBytes) {
            String temp = Integer.toHexString(0xff & secretByte);
            if (temp.length() == 1) {
                temp = "0" + temp;
            }
            md5code.append(temp);
        }
        return md5code.toString();
    }

    public static <T extends IModel> void setSubscribe(Flowable<T> flowable, ApiSubscriber<T> subscriber, LifecycleTransformer lifecycle) {
        Flowable<T> flow = flowable.compose(XApi.getApiTransformer()).compose(XApi.getScheduler());
        if (lifecycle != null){
            flow = flow.compose(lifecycle);
        }
        flow.subscribe(subscriber);
    }

    public static void customerInfo(int cust_id, ApiSubscriber<NetResult<CustomerInfo>> subscriber, LifecycleTransformer<NetResult<CustomerInfo>> lifecycle) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("cust_id", cust_id);
        setSubscribe(NetApi.getNetWorkService().getCustemInfo(getBody(map)), subscriber, lifecycle);
    }

    public static void getCustemFuns(int cust_id, String order_id, ApiSubscriber<NetResult<CustomerInfo>> subscriber,
                                     LifecycleTransformer<NetResult<CustomerInfo>> lifecycle) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("cust_id", cust_id);
        if(!TextUtils.isEmpty(order_id)) {
            map.put("order_id", order_id);
        }
        setSubscribe(NetApi.getNetWorkService().getCustemFuns(getBody(map)), subscriber, lifecycle);
    }

    public static void getHomeMenu(ApiSubscriber<NetResult<ArrayList<FunctionBean>>> subscriber,
                                   LifecycleTransformer<NetResult<ArrayList<FunctionBean>>> lifecycle){
        TreeMap<String, Object> map = new TreeMap<>();
        setSubscribe(NetApi.getNetWorkService().getHomeMenu(getBody(map)), subscriber, lifecycle);
    }

    public static void changeHomeMenu(String nodes,ApiSubscriber<NetResult> subscriber,
                                      LifecycleTransformer<NetResult> lifecycle){
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("nodes", nodes);
        setSubscribe(NetApi.getNetWorkService().changeHomeMenu(getBody(map)), subscriber, lifecycle);
    }

    public static void getArea(int is_time,ApiSubscriber<NetResult<ArrayList<Area>>>
            subscriber,LifecycleTransformer<NetResult<ArrayList<Area>>> lifecycle){
        TreeMap<String, Object> map = new TreeMap<>();
        if(is_time > -1) {
            map.put("status", is_time);
        }
        setSubscribe(NetApi.getNetWorkService().getArea(getBody(map)), subscriber, lifecycle);
    }

    public static void inShopSign(String shop_id, String address, double longitude, double latitude,String pic1,String pic2,
                                  ApiSubscriber<NetResult<ShopSignBean>>
                                          subscriber,LifecycleTransformer<NetResult<ShopSignBean>> lifecycle){
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("cust_id", shop_id);
        map.put("address", address);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        if(!TextUtils.isEmpty(pic1)) {
            map.put("img1", pic1);
        }
        if(!TextUtils.isEmpty(pic2)) {
            map.put("img2", pic2);
        }
        setSubscribe(NetApi.getNetWorkService().inShopSign(getBody(map)), subscriber, lifecycle);
    }

    public static void outShopSign(String shop_id, String address, double longitude, double latitude,
                                   ApiSubscriber<NetResult<ShopSignBean>>
                                          subscriber,LifecycleTransformer<NetResult<ShopSignBean>> lifecycle){
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("cust_id", shop_id);
        map.put("address", address);
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        setSubscribe(NetApi.getNetWorkService().outShopSign(getBody(map)), subscriber, lifecycle);
    }
}
