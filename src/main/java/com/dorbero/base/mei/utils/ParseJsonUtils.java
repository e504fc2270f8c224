/*
 * Turns the server's JSON text into Result objects, entities and lists through one shared Gson
 * that skips View fields. Each reader parses the text itself. Empty or malformed text, or a
 * missing node, gives a default instead of an exception: a Result with status -1, null, an empty
 * list or 0. The error handlers parse an ApiException's message the same way to tell an expired
 * login from a plain error message.
 */
package com.dorbero.base.mei.utils;

import android.text.TextUtils;
import android.view.View;

import com.common.lib.core.util.ParameterizedTypeImpl;
import com.dorbero.base.mei.entity.Result;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhouyou.http.exception.ApiException;

import common.config.AdConfigManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the server's JSON answers with Gson. The list methods never return null.
 */
public final class ParseJsonUtils {

    /** View fields (ad views that lists put in their entities) are no JSON: Gson skips them. */
    private static final Gson GSON = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            // Any field whose declared type is View or a subclass of it is left out when reading
            // and when writing.
            return View.class.isAssignableFrom(f.getDeclaredClass());
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }).create();

    private ParseJsonUtils() {
    }

    /**
     * The answer's status, msg and success, and its data node as the given class (the node's
     * own JSON text for String). A text that is no JSON object gives an empty, failed Result.
     */
    public static <T> Result<T> parseDataToResult(String json, Class<T> clazz) {
        Result<T> result = new Result<>();
        // Starting at -1 means a text that is no JSON object never counts as a good answer.
        result.status = -1;
        JsonObject object = parseObject(json);
        if (object == null) {
            return result;
        }
        // A missing status also gives -1 and a missing success gives false, so isOk needs both to
        // be present.
        result.status = object.has("status") ? object.get("status").getAsInt() : -1;
        result.success = object.has("success") && object.get("success").getAsBoolean();
        result.msg = object.has("msg") && !object.get("msg").isJsonNull() ? object.get("msg").getAsString() : null;
        if (object.has("code")) {
            result.code = object.get("code").getAsInt();
        }
        if (object.has("totalElements")) {
            result.totalElements = object.get("totalElements").getAsInt();
        }
        // data and result are read the same way into the same class; a missing or JSON-null node
        // stays null.
        result.data = read(object.get("data"), clazz);
        result.result = read(object.get("result"), clazz);
        return result;
    }

    /**
     * Outcome of a failed request: an expired login (HTTP 401 or status -2), or any other error.
     */
    public interface ApiErrorCallback {
        void onError(String errorJson);

        void onTokenInvalid();
    }

    public interface ErrorCallback {
        void onError(String msg);

        void onFinish();
    }

    /** The server's message of a failed call (its msg when the error body is an answer), then onFinish. */
    public static void handlerApiError(ApiException e, ErrorCallback callback) {
        // The exception's message is taken as the error body; a body with no msg, or one that is
        // no JSON, shows the message itself.
        Result<String> result = parseDataToResult(e.getMessage(), String.class);
        callback.onError(result.msg != null ? result.msg : e.getMessage());
        callback.onFinish();
    }

    public static void handlerApiError(ApiException e, ApiErrorCallback callback) {
        String message = e.getMessage();
        // HTTP 401 and an answer with status -2 both mean an expired login; anything else passes
        // the raw message on.
        if (e.getCode() == 401 || parseDataToResult(message, String.class).status == -2) {
            callback.onTokenInvalid();
        } else {
            callback.onError(message);
        }
    }

    /**
     * An answer with status -2 (expired token) clears the stored login.
     */
    public static void handlerTokenError(String json) {
        if (parseDataToResult(json, String.class).status == -2) {
            AdConfigManager.getInstance().clearLoginInfo();
        }
    }

    public static <T> T parseData(String json, Class<T> clazz) {
        try {
            // Any parse failure, malformed JSON included, gives null instead of an exception.
            return GSON.fromJson(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> List<T> parseListData(String json, Class<T> clazz) {
        return parseArrayListData(json, clazz);
    }

    /** The list under json[key]. */
    public static <T> List<T> parseListData(String json, String key, Class<T> clazz) {
        JsonObject object = parseObject(json);
        return toList(object == null ? null : object.get(key), clazz);
    }

    /** The list under json[key1][key2]. */
    public static <T> List<T> parseListData(String json, String key1, String key2, Class<T> clazz) {
        JsonObject object = parseObject(json);
        JsonElement inner = object == null ? null : object.get(key1);
        // A key1 node that is not an object counts as absent and gives an empty list.
        return toList(inner != null && inner.isJsonObject() ? inner.getAsJsonObject().get(key2) : null, clazz);
    }

    public static <T> ArrayList<T> parseArrayListData(String json, Class<T> clazz) {
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        try {
            // The whole text must be a JSON array; an object or a primitive gives an empty list
            // through toList.
            return toList(JsonParser.parseString(json), clazz);
        } catch (RuntimeException e) {
            return new ArrayList<>();
        }
    }

    /** The int under json[key1][key2], 0 when absent. */
    public static int parseIntFieldData(String json, String key1, String key2) {
        JsonObject object = parseObject(json);
        JsonElement inner = object == null ? null : object.get(key1);
        if (inner == null || !inner.isJsonObject() || !inner.getAsJsonObject().has(key2)) {
            return 0;
        }
        return inner.getAsJsonObject().get(key2).getAsInt();
    }

    private static JsonObject parseObject(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JsonElement element = JsonParser.parseString(json);
            // A JSON array or primitive counts as no object, so callers treat it like unreadable
            // text.
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T read(JsonElement node, Class<T> clazz) {
        if (node == null || node.isJsonNull()) {
            return null;
        }
        if (clazz == String.class) {
            // For String, a primitive gives its text without quotes and an object or array gives
            // its JSON text: "ok" gives ok and {"a":1} gives {"a":1}.
            return (T) (node.isJsonPrimitive() ? node.getAsString() : node.toString());
        }
        return GSON.fromJson(node, clazz);
    }

    private static <T> ArrayList<T> toList(JsonElement node, Class<T> clazz) {
        if (node == null || !node.isJsonArray()) {
            return new ArrayList<>();
        }
        // Building the ArrayList type with clazz at run time makes Gson create instances of clazz
        // instead of generic maps.
        ArrayList<T> list = GSON.fromJson(node, new ParameterizedTypeImpl(ArrayList.class, new Class[]{clazz}));
        return list == null ? new ArrayList<>() : list;
    }
}
