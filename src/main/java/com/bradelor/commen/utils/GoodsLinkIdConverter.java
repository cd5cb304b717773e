/*
 * Stores a list of strings in one greenDAO column as a JSON array and parses it back into an
 * ArrayList. The Gson comes from GsonFactory on first use in either direction and is kept in
 * mGson. A null value maps to null both ways, and the TypeToken keeps the generic type.
 */
package com.bradelor.commen.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class GoodsLinkIdConverter implements PropertyConverter<List<String>, String> {

    public Gson mGson;

    @Override
    public ArrayList<String> convertToEntityProperty(String databaseValue) {
        if (databaseValue != null) {
            return mGson == null ? (mGson = GsonFactory.getSingletonGson()).fromJson(databaseValue, new TypeToken<ArrayList<String>>() {}.getType()) :
                    mGson.fromJson(databaseValue, new TypeToken<ArrayList<String>>() {}.getType());
        }

        return null;
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        if (entityProperty != null) {
            return mGson == null ? (mGson = GsonFactory.getSingletonGson()).toJson(entityProperty) : mGson.toJson(entityProperty);
        }
        return null;
    }
}
