/*
 * Static Gson converters that Room can use to store list fields as JSON text in one column and
 * read them back. Each method builds a fresh Gson, so calls share no state.
 */
package com.telvolia.promotor.room.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvolia.mcsappframework.entity.Attachment;
import com.telvolia.promotor.model.ExpandeablePDTDetail;
import com.telvolia.promotor.model.FreshScope;
import com.telvolia.promotor.model.TraceCode;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ListConverters {

    /**
     * Gson writes a null list as the text null and an empty list as [].
     */
    @TypeConverter
    public static String attachmentsToJson(List<Attachment> attachments) {
        return new Gson().toJson(attachments);
    }

    @TypeConverter
    public static String freshScopesToJson(List<FreshScope> list) {
        return new Gson().toJson(list);
    }

    @TypeConverter
    public static String traceCodesToJson(List<TraceCode> list) {
        return new Gson().toJson(list);
    }

    @TypeConverter
    public static ArrayList<ExpandeablePDTDetail.LevelPrice> jsonToLevelPrices(String json) {
        // The anonymous TypeToken subclass keeps the element type past erasure; without it Gson
        // would fill the list with generic maps instead of LevelPrice objects.
        Type type = new TypeToken<ArrayList<ExpandeablePDTDetail.LevelPrice>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }

    @TypeConverter
    public static List<TraceCode> jsonToTraceCodes(String json) {
        // A null column value yields a null list, not an empty one.
        Type type = new TypeToken<List<TraceCode>>() {
        }.getType();
        return new Gson().fromJson(json, type);
    }

    @TypeConverter
    public static String levelPricesToJson(ArrayList<ExpandeablePDTDetail.LevelPrice> list) {
        return new Gson().toJson(list);
    }
}
