/*
 * Stores a list of MoreTasteBean in one greenDAO column as a JSON string and parses it back into
 * an ArrayList. The Gson comes from GsonFactory on first use in either direction and is kept in
 * mGson. A null value maps to null both ways, and the anonymous TypeToken keeps the element type
 * that erasure would drop.
 */
package com.bradelor.commen.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.bradelor.goods.bean.MoreTasteBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class GoodsChildListConverter  implements PropertyConverter<List<MoreTasteBean>,String> {

    public Gson mGson;

    @Override
    public ArrayList<MoreTasteBean> convertToEntityProperty(String databaseValue) {
        if(databaseValue != null) {
            return mGson == null ? (mGson = GsonFactory.getSingletonGson()).fromJson(databaseValue,new TypeToken<ArrayList<MoreTasteBean>>(){}.getType()) :
                    mGson.fromJson(databaseValue,new TypeToken<ArrayList<MoreTasteBean>>(){}.getType());
        }

        return null;
    }

    @Override
    public String convertToDatabaseValue(List<MoreTasteBean> entityProperty) {
        if(entityProperty != null) {
            return mGson == null ? (mGson = GsonFactory.getSingletonGson()).toJson(entityProperty) : mGson.toJson(entityProperty);
        }
        return null;
    }
}
