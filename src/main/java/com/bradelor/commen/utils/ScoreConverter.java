/*
 * Stores a list of ShopScoreClassBean in one greenDAO column as JSON and reads it back as an
 * ArrayList. It uses its own Gson rather than the shared GsonFactory one. The Gson is built on
 * first use in either direction and kept in mGson, and null maps to null both ways.
 */
package com.bradelor.commen.utils;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.bradelor.score.bean.ShopScoreClassBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ScoreConverter implements PropertyConverter<List<ShopScoreClassBean>,String> {

    public Gson mGson;

    @Override
    public ArrayList<ShopScoreClassBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue != null) {
            if (mGson == null) {
                mGson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        // Any field named "parent" or "child", in any class reached during
                        // conversion, is neither written nor read, so those fields do not survive
                        // a round trip through the database.
                        return f.getName().equals("parent") || f.getName().equals("child");
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return false;
                    }
                }).create();
            }

            // The anonymous TypeToken subclass keeps the ArrayList<ShopScoreClassBean> type that
            // erasure would otherwise lose.
            return mGson.fromJson(databaseValue, new TypeToken<ArrayList<ShopScoreClassBean>>() {

            }.getType());
        }

        return null;
    }

    @Override
    public String convertToDatabaseValue(List<ShopScoreClassBean> entityProperty) {
        if (entityProperty != null) {
            // Built the same way as in convertToEntityProperty, so whichever direction runs first
            // creates the instance that both then share.
            if (mGson == null) {
                mGson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes f) {
                        return f.getName().equals("parent") || f.getName().equals("child");
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return false;
                    }
                }).create();
            }

            return mGson.toJson(entityProperty);
        }
        return null;
    }
}
