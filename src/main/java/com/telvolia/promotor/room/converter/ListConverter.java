/*
 * Room type converters that store each list-typed column as one JSON string and rebuild it on
 * read. Every element type has a str2X/X2Str pair that must stay inverse. Each call creates its
 * own Gson, so no state is shared between conversions.
 */
package com.telvolia.promotor.room.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvolia.mcsappframework.entity.Attachment;
import com.telvolia.promotor.model.DicDataItem;
import com.telvolia.promotor.model.ExpandeablePDTDetail;
import com.telvolia.promotor.model.FreshScope;
import com.telvolia.promotor.model.InspectResult;
import com.telvolia.promotor.model.InspectTemplate_Item;
import com.telvolia.promotor.model.TraceCode;

import java.util.ArrayList;
import java.util.List;

public class ListConverter {
    /**
     * The anonymous TypeToken subclass keeps the generic element type that erasure would drop; a
     * plain List.class would make Gson fill the list with generic maps rather than Attachment
     * objects. Gson returns null for a null input string.
     */
    @TypeConverter
    public static List<Attachment> str2Att(String value) {
        return new Gson().fromJson(value, new TypeToken<List<Attachment>>() {
        }.getType());
    }

    /**
     * Gson writes a null list as the text null, which the matching reader turns back into null.
     */
    @TypeConverter
    public static String att2Str(List<Attachment> list) {
        return new Gson().toJson(list);
    }

    @TypeConverter
    public static List<DicDataItem> str2Dic(String value) {
        return new Gson().fromJson(value, new TypeToken<List<DicDataItem>>() {
        }.getType());
    }

    @TypeConverter
    public static String dic2Str(List<DicDataItem> list) {
        return new Gson().toJson(list);
    }

    @TypeConverter
    public static List<InspectTemplate_Item> str2ITI(String value) {
        return new Gson().fromJson(value, new TypeToken<List<InspectTemplate_Item>>() {
        }.getType());
    }

    @TypeConverter
    public static String iTI2Str(List<InspectTemplate_Item> list) {
        return new Gson().toJson(list);
    }

    @TypeConverter
    public static List<InspectResult> str2IR(String value) {
        return new Gson().fromJson(value, new TypeToken<List<InspectResult>>() {
        }.getType());
    }

    @TypeConverter
    public static String iR2Str(List<InspectResult> list) {
        return new Gson().toJson(list);
    }

    @TypeConverter
    public static List<FreshScope> str2FS(String value) {
        return new Gson().fromJson(value, new TypeToken<List<FreshScope>>() {
        }.getType());
    }

    @TypeConverter
    public static String fS2Str(List<FreshScope> list) {
        return new Gson().toJson(list);
    }

    @TypeConverter
    public static List<TraceCode> str2TC(String value) {
        return new Gson().fromJson(value, new TypeToken<List<TraceCode>>() {
        }.getType());
    }

    @TypeConverter
    public static String tC2Str(List<TraceCode> list) {
        return new Gson().toJson(list);
    }

    /**
     * This pair is declared on ArrayList rather than List, so it serves columns whose declared
     * type is an ArrayList of LevelPrice; Gson builds an ArrayList from the token's raw type.
     */
    @TypeConverter
    public static ArrayList<ExpandeablePDTDetail.LevelPrice> str2LP(String value) {
        return new Gson().fromJson(value, new TypeToken<ArrayList<ExpandeablePDTDetail.LevelPrice>>() {
        }.getType());
    }

    @TypeConverter
    public static String lP2Str(ArrayList<ExpandeablePDTDetail.LevelPrice> list) {
        return new Gson().toJson(list);
    }
}
