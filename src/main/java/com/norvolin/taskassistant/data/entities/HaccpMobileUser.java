/*
 * Represents a mobile user tied to a customer and location, with a numeric PIN and a list of
 * integer user groups, on top of HaccpEntity's id and name. printJson logs the user's Gson form
 * with the PIN removed, and equality extends HaccpEntity's by also comparing ids.
 */
package com.norvolin.taskassistant.data.entities;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norvolin.taskassistant.utils.LogTool;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class HaccpMobileUser extends HaccpEntity {
    private int customerId;
    private int locationId;
    private int pin;
    /**
     * Immutable empty default; assign a new list via setUserGroups instead of adding to this one.
     */
    private List<Integer> userGroups = Collections.emptyList();

    public HaccpMobileUser() {
    }

    public HaccpMobileUser(int id, String name) {
        super(id, name);
    }

    public final int getCustomerId() {
        return this.customerId;
    }

    public final void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public final int getLocationId() {
        return this.locationId;
    }

    public final void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public final int getPin() {
        return this.pin;
    }

    public final void setPin(int pin) {
        this.pin = pin;
    }

    public final List<Integer> getUserGroups() {
        return this.userGroups;
    }

    public final void setUserGroups(List<Integer> userGroups) {
        this.userGroups = userGroups;
    }

    public final void printJson() {
        Gson gson = new Gson();
        // The PIN is left out of the log output.
        JsonObject json = gson.toJsonTree(this).getAsJsonObject();
        // The key matches the Java field name because a plain Gson serializes fields under their
        // own names, so renaming the pin field must be mirrored in this string.
        json.remove("pin");
        LogTool.dlog("user json " + json);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HaccpMobileUser)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        HaccpMobileUser user = (HaccpMobileUser) o;
        return Objects.equals(id, user.id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), getId());
    }
}
