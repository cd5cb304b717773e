/*
 * Launches an external map app with a driving route to one stored shop location, sent as a URI
 * intent. start() checks the baidumap, amapuri and qqmap schemes in that order and hands off to
 * the first one that resolves. When none resolves and FuckRomUtils.isHuawei() is true, it tries
 * two package-specific launches whose exceptions are caught, and otherwise it shows a toast. Every
 * route method reads the shop fields set by the constructor, and the amapuri and qqmap builders
 * first convert the coordinates with bdToGaoDe.
 */
package com.bradelor.navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.hjq.gson.factory.GsonFactory;
import com.bradelor.commen.bean.BDBean;
import com.bradelor.commen.bean.BDPlanBean;
import com.bradelor.commen.utils.FuckRomUtils;
import com.bradelor.commen.utils.ToastUtils;

import java.util.List;

public class MapNavigation {

    /**
     * Used for PackageManager lookups, every startActivity call and the final toast.
     */
    public Context context;
    /**
     * 店铺名称
     */
    public String shopName = "终端店铺";

    /**
     * Read only by the baidumap builders, and only as destination text when both coordinates are
     * 0.
     */
    public String shopAddress;

    /**
     * 纬度
     */
    public double shopLatitude = 0;

    /**
     * 经度
     */
    public double shopLongitude = 0;

    public MapNavigation(Context context, String shopName, double shopLatitude, double shopLongitude, String shopAddress) {
        this.context = context;
        this.shopName = shopName;
        this.shopLatitude = shopLatitude;
        this.shopLongitude = shopLongitude;
        this.shopAddress = shopAddress;
    }

    /**
     * Each probe returns as soon as one route method runs, so at most one app is launched per
     * call.
     */
    public void start() {

        //判断是否安装百度地图
        Intent baiduMap = new Intent();
        baiduMap.setData(Uri.parse("baidumap://map/direction"));
        // resolveActivity returns null when no installed activity handles the intent, so a
        // non-null result means the scheme is available.
        if (baiduMap.resolveActivity(this.context.getPackageManager()) != null) {
            baiduRoutePlan();
            return;
        }

        //判断是否安装高德地图
        Intent gaodeMap = new Intent(Intent.ACTION_VIEW, Uri.parse("amapuri://route/plan/?"));
        if (gaodeMap.resolveActivity(this.context.getPackageManager()) != null) {
            gaodeRoutePlan();
            return;
        }

        //判断是否安装腾讯地图
        Intent tencentMap = new Intent();
        tencentMap.setAction(Intent.ACTION_VIEW);
        tencentMap.addCategory(Intent.CATEGORY_DEFAULT);
        tencentMap.setData(Uri.parse("qqmap://map/routeplan?type=drive"));
        if (tencentMap.resolveActivity(this.context.getPackageManager()) != null) {
            tencentRoutePlan();
            return;
        }

        //判断是否为华为，高德与百度地图分别有各自的页面
        if (FuckRomUtils.isHuawei()) {
            if (baiduHarmonyRoutePlan()) {
                return;
            }
            if (gaodeHarmonyRoutePlan()) {
                return;
            }
        }

        Toast.makeText(this.context, "请安装百度地图或者高德地图", Toast.LENGTH_SHORT).show();
    }


    /**
     * 百度地图导航
     */
    public void baiduRoutePlan() {
        String uri = "baidumap://map/direction?destination=" + shopAddress + "&mode=driving&coord_type=bd09ll&src=andr.bradelor";

        // An exact (0, 0) pair counts as no location, so the address text stays the destination.
        // If either value is nonzero, "lat,lon" replaces it.
        if (shopLatitude != 0 || shopLongitude != 0) {//经纬度不为空时
            uri = "baidumap://map/direction?destination=" +
                    shopLatitude +
                    "," +
                    shopLongitude +
                    "&mode=driving&coord_type=bd09ll&src=andr.bradelor";
        }
        Intent intent = new Intent();
        intent.setData(Uri.parse(uri));
        context.startActivity(intent);
    }

    /**
     * 鸿蒙百度地图导航
     */
    public boolean baiduHarmonyRoutePlan() {
        try {
            String uri = "baidumap://map/direction?destination=" + shopAddress + "&mode=driving&coord_type=bd09ll&src=andr.bradelor";

            // Same fallback as baiduRoutePlan(), but the coordinate form also carries the shop
            // name through the name:…|latlng: syntax.
            if (shopLatitude != 0 || shopLongitude != 0) {//经纬度不为空时
                uri = "baidumap://map/direction?destination=name:" + shopName + "|latlng:" +
                        shopLatitude +
                        "," +
                        shopLongitude + "&mode=driving&coord_type=bd09ll&src=andr.bradelor";
            }

            Intent intent = new Intent();
            intent.setData(Uri.parse(uri));
            context.startActivity(intent);

            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 百度地图导航（可添加途经）
     */
    public void baiduRoutePlan(List<BDPlanBean> viaPoints) {
        // Unlike the no-argument overload, there is no address fallback here: with both
        // coordinates 0 it only toasts and launches nothing.
        if (shopLatitude == 0 && shopLongitude == 0) {
            ToastUtils.showToast("获取当前位置信息失败");
            return;
        }

        String uri;
        uri = "baidumap://map/direction?destination=name:" + shopName + "|latlng:" +
                shopLatitude +
                "," +
                shopLongitude + "&mode=driving&coord_type=bd09ll&src=andr.bradelor";

        if (viaPoints != null) {//途经点
            BDBean bean = new BDBean();
            bean.viaPoints = viaPoints;
            // The via points are wrapped in a BDBean and appended as its JSON string through the
            // shared Gson instance.
            uri += "&viaPoints=" + GsonFactory.getSingletonGson().toJson(bean);
        }
        Intent intent = new Intent();
        intent.setData(Uri.parse(uri));
        context.startActivity(intent);
    }

    /**
     * 高德地图导航
     */
    public void gaodeRoutePlan() {
        // The converted pair is ordered {latitude, longitude}, so index 0 feeds dlat and index 1
        // feeds dlon.
        double[] gaodeLatlng = bdToGaoDe(shopLatitude, shopLongitude);
        String uri = "amapuri://route/plan/?dlat=" + gaodeLatlng[0] +
                "&dlon=" + gaodeLatlng[1] +
                "&dname=" + shopName +
                "&dev=0&t=0";

        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
        // setPackage restricts resolution to that one package, so no other app registered for
        // amapuri is chosen.
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }

    /**
     * 鸿蒙高德地图导航
     */
    public boolean gaodeHarmonyRoutePlan() {
        try {
            double[] gaodeLatlng = bdToGaoDe(shopLatitude, shopLongitude);
            String uri = "amapuri://route/plan/?dlat=" + gaodeLatlng[0] +
                    "&dlon=" + gaodeLatlng[1] +
                    "&dname=" + shopName +
                    "&dev=0&t=0";

            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(uri));
            // Same URI as gaodeRoutePlan() but aimed at a different package. If no activity there
            // handles it, startActivity throws and the method returns false.
            intent.setPackage("com.amap.hmapp");
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 腾讯地图导航
     */
    public void tencentRoutePlan() {
        double[] gaodeLatlng = bdToGaoDe(shopLatitude, shopLongitude);
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // tocoord receives "lat,lon" from the converted pair, in the same order that bdToGaoDe
        // returns.
        intent.setData(Uri.parse("qqmap://map/routeplan?type=drive&to=" + shopName + "&tocoord=" + gaodeLatlng[0] + "," + gaodeLatlng[1]));
        context.startActivity(intent);
    }

    /**
     * 百度坐标系 (BD-09) 与 高德坐标系 (GCJ-02)的转换
     * 即 百度 转 谷歌、高德
     *
     * @param bd_lat 百度纬度
     * @param bd_lon 百度经度
     * @return 高德坐标 {纬度, 经度}
     */
    public static double[] bdToGaoDe(double bd_lat, double bd_lon) {
        double[] gaoDe = new double[2];
        // Removes the fixed offset first. Example: bd_lat 0.006 and bd_lon 0.0065 give x = 0 and y
        // = 0, so z = 0 and the result is {0, 0}.
        double x = bd_lon - 0.0065, y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * (Math.PI * 3000.0 / 180.0));
        // The radius and angle each get a small sinusoidal correction before the point is turned
        // back into Cartesian form, with sin giving latitude and cos giving longitude.
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * (Math.PI * 3000.0 / 180.0));
        gaoDe[0] = z * Math.sin(theta);
        gaoDe[1] = z * Math.cos(theta);
        return gaoDe;
    }

}
