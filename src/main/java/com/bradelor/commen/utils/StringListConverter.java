package com.bradelor.commen.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * greenDAO converter storing a list of strings as a JSON array; null stays null.
 */
public class StringListConverter implements PropertyConverter<List<String>, String> {
    public final Gson gson = new Gson();

    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        return databaseValue == null ? null : gson.fromJson(databaseValue, new TypeToken<List<String>>() {}.getType());
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        return entityProperty == null ? null : gson.toJson(entityProperty);
    }
}
