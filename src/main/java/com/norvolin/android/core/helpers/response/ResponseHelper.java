/*
 * Contract for caching response data under string keys: lists or maps of objects are stored, then
 * read back as typed maps, as lists or as single entries by id.
 */
package com.norvolin.android.core.helpers.response;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface ResponseHelper {

    void deleteByKey(String key);
    <T> Object findByIdAndKey(String id, String key, Class<T> classOfT);
    <T> ArrayList<T> getList(String key, Class<T> classOfT);
    <T> Map<String, T> getMap(String key, Class<T> classOfT);
    <T> void persist(List<T> objects, String key);
    void persistMap(Map<String, Object> objects, String key);

}
