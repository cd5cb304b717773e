/*
 * Stores a list of UnitBean in one greenDAO column as a JSON string and parses it back into an
 * ArrayList. The Gson comes from GsonFactory on first use in either direction and is kept in
 * mGson. A null value maps to null both ways, and the anonymous TypeToken keeps the element type
 * that erasure would drop.
 */
package com.bradelor.commen.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.goods.bean.UnitBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class GoodsUnitListConverter  implements PropertyConverter<List<UnitBean>,String> {

    public Gson mGson;

    @Override
    public ArrayList<UnitBean> convertToEntityProperty(String databaseValue) {
        if(databaseValue != null) {
            return mGson == null ? (mGson = GsonFactory.getSingletonGson()).fromJson(databaseValue,new TypeToken<ArrayList<UnitBean>>(){}.getType()) :
                    mGson.fromJson(databaseValue,new TypeToken<ArrayList<UnitBean>>(){}.getType());
        }

        return null;
    }

    @Override
    public String convertToDatabaseValue(List<UnitBean> entityProperty) {
        if(entityProperty != null) {
            return mGson == null ? (mGson = GsonFactory.getSingletonGson()).toJson(entityProperty) : mGson.toJson(entityProperty);
        }
        return null;
    }
}
