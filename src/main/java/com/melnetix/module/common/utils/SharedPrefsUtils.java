/*
 * Reads and writes values in one app-private SharedPreferences file named by SHAREDPREFS_FILENAME.
 * For scalars, the simple class name of the value passed in picks the matching typed getter or
 * putter. Maps and lists go through Gson as JSON strings and are rebuilt with an element class the
 * caller gives. Writes use apply, so they reach memory at once and disk in the background.
 */
package com.melnetix.module.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：获取存储在软件本地的一些只观察字段
 */
public class SharedPrefsUtils {
    //SharedPreferences文件
    private final static String SHAREDPREFS_FILENAME = "melnetix_android_pref";


    /**
     * The type comes from defaultObject, so it must be non-null and match the stored type, or the
     * typed getter throws ClassCastException. Only String, Integer, Boolean, Float and Long are
     * handled; any other class, such as Double, returns null.
     */
    public static Object getPreference(Context context, String key, Object defaultObject){

        Object preference = null;


        String className = defaultObject.getClass().getSimpleName();
        SharedPreferences settings = context.getSharedPreferences(SHAREDPREFS_FILENAME, Context.MODE_PRIVATE);

        if ("String".equals(className)) {
            preference = settings.getString(key, (String) defaultObject);
        } else if ("Integer".equals(className)) {
            preference = settings.getInt(key, (Integer) defaultObject);
        } else if ("Boolean".equals(className)) {
            preference = settings.getBoolean(key, (Boolean) defaultObject);
        } else if ("Float".equals(className)) {
            preference = settings.getFloat(key, (Float) defaultObject);
        } else if ("Long".equals(className)) {
            preference = settings.getLong(key, (Long) defaultObject);
        }



        return preference;
    }

    /**
     * A null object throws NullPointerException. An unhandled class puts nothing, yet apply still
     * runs on the empty editor.
     */
    public static void putPreference(Context context, String key, Object object){
        String className = object.getClass().getSimpleName();
        SharedPreferences settings = context.getSharedPreferences(SHAREDPREFS_FILENAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        if ("String".equals(className)) {
            editor.putString(key, (String) object);
        } else if ("Integer".equals(className)) {
            editor.putInt(key, (Integer) object);
        } else if ("Boolean".equals(className)) {
            editor.putBoolean(key, (Boolean) object);
        } else if ("Float".equals(className)) {
            editor.putFloat(key, (Float) object);
        } else if ("Long".equals(className)) {
            editor.putLong(key, (Long) object);
        }
        editor.apply();
    }

    /**
     * Stores the map as one JSON string. True means the edit was applied; false means Gson failed,
     * and the apply below then writes nothing new.
     */
    public static <K, V> boolean putMap(Context context, String key, Map<K, V> map){
        SharedPreferences settings = context.getSharedPreferences(SHAREDPREFS_FILENAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        try {
            Gson gson = new Gson();
            String mapString = gson.toJson(map);
            editor.putString(key, mapString);
            editor.apply();
            return true;
        }catch (Exception e){
            e.printStackTrace();
        }
        editor.apply();
        return false;
    }
    public static void removePreference(Context context, String key){
        SharedPreferences settings = context.getSharedPreferences(SHAREDPREFS_FILENAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.remove(key);
        editor.apply();
    }


    public static <V> HashMap<String, V> getMap(Context context, String key, Class<V> clazz) {
        SharedPreferences settings = context.getSharedPreferences(SHAREDPREFS_FILENAME, Context.MODE_PRIVATE);
        // A missing key reads as an empty string and yields an empty map, unlike getList, which
        // returns null.
        String json = settings.getString(key, "");
        HashMap<String,V> map = new HashMap<>();

        if(TextUtils.isEmpty(json)){
            return map;
        }

        Gson gson = new Gson();
        JsonParser parser = new JsonParser();
        // The stored JSON must be an object; any other JSON makes getAsJsonObject throw.
        JsonObject jsonObject = parser.parse(json).getAsJsonObject();
        for(Map.Entry<String, JsonElement> entry : jsonObject.entrySet()){
            // Each value is re-serialized and parsed as clazz, so all values share one type:
            // {"a":1} read with Integer.class gives "a" mapped to 1.
            V value = gson.fromJson(entry.getValue().toString(), clazz);
            map.put(entry.getKey().toString(),value);
        }
        return map;
    }

    /**
     * Same as putMap but for a list; on a Gson failure, nothing is applied and false is returned.
     */
    public static <T> boolean putList(Context context, String key, List<T> list){
        SharedPreferences settings = context.getSharedPreferences(SHAREDPREFS_FILENAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        try {
            Gson gson = new Gson();
            String listString = gson.toJson(list);
            editor.putString(key, listString);
            editor.apply();
            return true;
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Returns null, not an empty list, when the key is absent or empty. Each element is built as
     * clazz, the class the list was stored with.
     */
    public static <T> List<T> getList(Context context, String key, Class<T> clazz) {
        SharedPreferences settings = context.getSharedPreferences(SHAREDPREFS_FILENAME, Context.MODE_PRIVATE);
        String listString = settings.getString(key, null);
        List<T> objectList = null;
        if(!TextUtils.isEmpty(listString)){
            Gson gson = new Gson();
            // Builds the runtime type List<clazz>, so Gson creates clazz elements rather than
            // generic maps.
            Type type = TypeToken.getParameterized(List.class, clazz).getType();
            objectList = gson.fromJson(listString,type);
        }
        return objectList;
    }
}
