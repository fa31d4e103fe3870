/*
 * Adds a name to BaseModel's id and folds that name into equality and hashing.
 */
package com.norvolin.taskassistant.data.entities;

import com.norvolin.android.core.models.BaseModel;

import java.util.Objects;

public class HaccpEntity extends BaseModel {
    private String name;

    public HaccpEntity() {
        // Defaults to id 0 and an empty name, the same values the emptyAction and emptyTarget
        // factories use.
        this(0, "");
    }

    public HaccpEntity(int id, String name) {
        super(id);
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HaccpEntity)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        HaccpEntity entity = (HaccpEntity) other;
        // Objects.equals treats two null names as equal; hashCode uses the same name field, so
        // equal entities hash alike.
        return Objects.equals(name, entity.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), name);
    }
}
