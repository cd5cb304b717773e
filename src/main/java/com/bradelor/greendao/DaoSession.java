package com.bradelor.greendao;

import com.bradelor.goods.bean.Goods;
import com.bradelor.home.bean.CustomerConfig;
import com.bradelor.location.bean.LocationBean;
import com.bradelor.print.bean.BluthBean;
import com.bradelor.print.bean.PrintSettingBean;
import com.bradelor.sale.bean.CarGoods;
import com.bradelor.score.bean.ShopScoreInfo;
import com.bradelor.shop.bean.PhotoType;
import com.bradelor.shop.bean.ShopBean;
import com.bradelor.transfer.bean.BillAllotSaveBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig goodsDaoConfig;
    private final DaoConfig carGoodsDaoConfig;
    private final DaoConfig shopBeanDaoConfig;
    private final DaoConfig photoTypeDaoConfig;
    private final DaoConfig customerConfigDaoConfig;
    private final DaoConfig locationBeanDaoConfig;
    private final DaoConfig printSettingBeanDaoConfig;
    private final DaoConfig bluthBeanDaoConfig;
    private final DaoConfig shopScoreInfoDaoConfig;
    private final DaoConfig billAllotSaveBeanDaoConfig;

    private final GoodsDao goodsDao;
    private final CarGoodsDao carGoodsDao;
    private final ShopBeanDao shopBeanDao;
    private final PhotoTypeDao photoTypeDao;
    private final CustomerConfigDao customerConfigDao;
    private final LocationBeanDao locationBeanDao;
    private final PrintSettingBeanDao printSettingBeanDao;
    private final BluthBeanDao bluthBeanDao;
    private final ShopScoreInfoDao shopScoreInfoDao;
    private final BillAllotSaveBeanDao billAllotSaveBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        goodsDaoConfig = daoConfigMap.get(GoodsDao.class).clone();
        goodsDaoConfig.initIdentityScope(type);
        goodsDao = new GoodsDao(goodsDaoConfig, this);
        registerDao(Goods.class, goodsDao);

        carGoodsDaoConfig = daoConfigMap.get(CarGoodsDao.class).clone();
        carGoodsDaoConfig.initIdentityScope(type);
        carGoodsDao = new CarGoodsDao(carGoodsDaoConfig, this);
        registerDao(CarGoods.class, carGoodsDao);

        shopBeanDaoConfig = daoConfigMap.get(ShopBeanDao.class).clone();
        shopBeanDaoConfig.initIdentityScope(type);
        shopBeanDao = new ShopBeanDao(shopBeanDaoConfig, this);
        registerDao(ShopBean.class, shopBeanDao);

        photoTypeDaoConfig = daoConfigMap.get(PhotoTypeDao.class).clone();
        photoTypeDaoConfig.initIdentityScope(type);
        photoTypeDao = new PhotoTypeDao(photoTypeDaoConfig, this);
        registerDao(PhotoType.class, photoTypeDao);

        customerConfigDaoConfig = daoConfigMap.get(CustomerConfigDao.class).clone();
        customerConfigDaoConfig.initIdentityScope(type);
        customerConfigDao = new CustomerConfigDao(customerConfigDaoConfig, this);
        registerDao(CustomerConfig.class, customerConfigDao);

        locationBeanDaoConfig = daoConfigMap.get(LocationBeanDao.class).clone();
        locationBeanDaoConfig.initIdentityScope(type);
        locationBeanDao = new LocationBeanDao(locationBeanDaoConfig, this);
        registerDao(LocationBean.class, locationBeanDao);

        printSettingBeanDaoConfig = daoConfigMap.get(PrintSettingBeanDao.class).clone();
        printSettingBeanDaoConfig.initIdentityScope(type);
        printSettingBeanDao = new PrintSettingBeanDao(printSettingBeanDaoConfig, this);
        registerDao(PrintSettingBean.class, printSettingBeanDao);

        bluthBeanDaoConfig = daoConfigMap.get(BluthBeanDao.class).clone();
        bluthBeanDaoConfig.initIdentityScope(type);
        bluthBeanDao = new BluthBeanDao(bluthBeanDaoConfig, this);
        registerDao(BluthBean.class, bluthBeanDao);

        shopScoreInfoDaoConfig = daoConfigMap.get(ShopScoreInfoDao.class).clone();
        shopScoreInfoDaoConfig.initIdentityScope(type);
        shopScoreInfoDao = new ShopScoreInfoDao(shopScoreInfoDaoConfig, this);
        registerDao(ShopScoreInfo.class, shopScoreInfoDao);

        billAllotSaveBeanDaoConfig = daoConfigMap.get(BillAllotSaveBeanDao.class).clone();
        billAllotSaveBeanDaoConfig.initIdentityScope(type);
        billAllotSaveBeanDao = new BillAllotSaveBeanDao(billAllotSaveBeanDaoConfig, this);
        registerDao(BillAllotSaveBean.class, billAllotSaveBeanDao);
    }
    
    public void clear() {
        goodsDaoConfig.clearIdentityScope();
        carGoodsDaoConfig.clearIdentityScope();
        shopBeanDaoConfig.clearIdentityScope();
        photoTypeDaoConfig.clearIdentityScope();
        customerConfigDaoConfig.clearIdentityScope();
        locationBeanDaoConfig.clearIdentityScope();
        printSettingBeanDaoConfig.clearIdentityScope();
        bluthBeanDaoConfig.clearIdentityScope();
        shopScoreInfoDaoConfig.clearIdentityScope();
        billAllotSaveBeanDaoConfig.clearIdentityScope();
    }

    public GoodsDao getGoodsDao() {
        return goodsDao;
    }

    public CarGoodsDao getCarGoodsDao() {
        return carGoodsDao;
    }

    public ShopBeanDao getShopBeanDao() {
        return shopBeanDao;
    }

    public PhotoTypeDao getPhotoTypeDao() {
        return photoTypeDao;
    }

    public CustomerConfigDao getCustomerConfigDao() {
        return customerConfigDao;
    }

    public LocationBeanDao getLocationBeanDao() {
        return locationBeanDao;
    }

    public PrintSettingBeanDao getPrintSettingBeanDao() {
        return printSettingBeanDao;
    }

    public BluthBeanDao getBluthBeanDao() {
        return bluthBeanDao;
    }

    public ShopScoreInfoDao getShopScoreInfoDao() {
        return shopScoreInfoDao;
    }

    public BillAllotSaveBeanDao getBillAllotSaveBeanDao() {
        return billAllotSaveBeanDao;
    }

}
