package com.melnetix.module.common.utils.wallet.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores a list of strings in one database column as a JSON array.
 */
public class StringListConverter implements PropertyConverter<List<String>, String> {

    private static final Gson GSON = new Gson();

    @Override
    public List<String> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null || databaseValue.isEmpty()) {
            return new ArrayList<>();
        }
        List<String> list = GSON.fromJson(databaseValue, new TypeToken<List<String>>() { }.getType());
        return list == null ? new ArrayList<>() : list;
    }

    @Override
    public String convertToDatabaseValue(List<String> entityProperty) {
        return entityProperty == null ? null : GSON.toJson(entityProperty);
    }
}
