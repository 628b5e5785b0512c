/*
 * Lets Room keep an InspectTemplate in a single text column: strIT parses the stored JSON with a
 * fresh Gson, and iT2Str serialises the object back.
 */
package com.telvolia.promotor.room.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.telvolia.promotor.model.InspectTemplate;

public class EntityConverter {

    @TypeConverter
    public static InspectTemplate strIT(String value) {
        return new Gson().fromJson(value, InspectTemplate.class);
    }

    @TypeConverter
    public static String iT2Str(InspectTemplate entity) {
        return new Gson().toJson(entity);
    }
}
