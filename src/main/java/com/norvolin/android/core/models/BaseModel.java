package com.norvolin.android.core.models;

import java.util.Objects;

/**
 * Base of the models that the server identifies by an id; two models are equal when their ids are.
 */
public class BaseModel {

    protected Integer id;

    public BaseModel() {
    }

    public BaseModel(int id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * The key a model is stored under, its id.
     */
    public Object getKey() {
        return id;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BaseModel)) {
            return false;
        }
        return Objects.equals(id, ((BaseModel) other).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
