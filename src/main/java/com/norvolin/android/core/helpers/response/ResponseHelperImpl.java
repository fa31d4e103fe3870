/*
 * Stores response objects through ResponseDAO as JSON under a key, using Gson in both directions.
 * Lists are saved as a JSONArray and maps as a JSONObject. Every read loads a JSON object for the
 * key and parses it into a Map from String to the requested class, and the list and id lookups are
 * built on that map. A failed read yields an empty map, and a JSON error while saving is
 * swallowed, so callers get no error signal.
 */
package com.norvolin.android.core.helpers.response;

import android.content.Context;

import com.google.gson.Gson;
import com.norvolin.android.core.utils.database.ResponseDAO;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class ResponseHelperImpl implements ResponseHelper  {

    /*_______________ Private gadgets ________________*/
    private final String TAG = getClass().getSimpleName();
    private final ResponseDAO responseDAO;
    private final Gson gson;

    /*______________ Constructor ______________*/
    ResponseHelperImpl(Context context) {
        this.responseDAO = new ResponseDAO(context);
        this.gson = new Gson();
    }

    /* Map<String, T> type used by Gson to parse stored responses */
    public class GenericJsonMap<T> implements ParameterizedType {
        private Class<?> wrapped, other;

        public GenericJsonMap(Class<T> wrapped) {
            this.other = String.class;
            this.wrapped = wrapped;
        }

        @Override
        public Type[] getActualTypeArguments() {
            return new Type[]{other, wrapped};
        }

        @Override
        public Type getOwnerType() {
            return null;
        }

        @Override
        public Type getRawType() {
            return Map.class;
        }
    }

    /*_______________ Interface methods _______________*/
    @Override
    public void deleteByKey(String key) {
        responseDAO.deleteByKey(key);
    }

    @Override
    public <T> Object findByIdAndKey(String id, String key, Class<T> classOfT) {
        Map<String, T> responseMap = getMap(key, classOfT);
        // Each lookup parses the whole stored map; an id that is not present yields null.
        return responseMap.get(id);
    }

    @Override
    public <T> ArrayList<T> getList(String key, Class<T> classOfT) {
        Map<String, T> responseMap = getMap(key, classOfT);
        // Copies the values into a new list, so changing the list does not touch the parsed map.
        return new ArrayList<T>(responseMap.values());
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> Map<String, T> getMap(String key, Class<T> classOfT) {
        // Returned unchanged when the DAO or Gson throws; for example, if getResponseMapByKey
        // returns null, the toString call throws and this empty map comes back.
        Map<String, T> map = new HashMap<>();

        try{
            JSONObject jsonResponse = responseDAO.getResponseMapByKey(key);
            map = gson.fromJson(jsonResponse.toString(), new GenericJsonMap<>(classOfT));
        }catch(Exception e){
            e.toString();
        }

        return map;
    }

    @Override
    public <T> void persist(List<T> objects, String key) {
        try {
            // Goes through Gson's JSON string to get an org.json array for the DAO; persistMap
            // does the same with an object.
            JSONArray jsonArray = new JSONArray(gson.toJson(objects));
            responseDAO.saveOrUpdate(jsonArray, key);
        } catch (JSONException exception) {
            exception.toString();
        }
    }

    @Override
    public void persistMap(Map<String, Object> objects, String key) {
        try {
            JSONObject jsonObject = new JSONObject(gson.toJson(objects));
            responseDAO.saveOrUpdateMap(jsonObject, key);
        } catch (JSONException exception) {
            exception.toString();
        }
    }

}
