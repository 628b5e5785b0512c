/*
 * Stores an ArrayMap from String to Integer as a JSON object string and back, with the TypeToken
 * telling Gson to build an ArrayMap and read each value as an Integer.
 */
package com.telvolia.promotor.room.converter;

import androidx.collection.ArrayMap;
import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class MapConverter {

    @TypeConverter
    public static ArrayMap<String, Integer> strAM(String value) {
        return new Gson().fromJson(value, new TypeToken<ArrayMap<String, Integer>>() {
        }.getType());
    }

    @TypeConverter
    public static String aM2Str(ArrayMap<String, Integer> arrayMap) {
        return new Gson().toJson(arrayMap);
    }
}
