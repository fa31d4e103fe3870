/*
 * Holds process-wide session state in static fields behind a single INSTANCE: the current mobile
 * user and the converter used for temperatures. The converter starts as one built for the default
 * temperature scale, and the setters replace either value for every caller.
 */
package com.norvolin.taskassistant;

import com.norvolin.taskassistant.data.entities.HaccpMobileUser;
import com.norvolin.taskassistant.utils.conversion.TemperatureScale;
import com.norvolin.taskassistant.utils.conversion.ValueConverter;

public final class HaccpApplicationHandler {

    public static final HaccpApplicationHandler INSTANCE = new HaccpApplicationHandler();

    private static HaccpMobileUser currentUser = null;
    private static ValueConverter temperatureConverter = ValueConverter.Companion.create(TemperatureScale.DEFAULT);

    public HaccpMobileUser getCurrentUser() {
        return currentUser;
    }

    public void setCurrentUser(HaccpMobileUser currentUser) {
        HaccpApplicationHandler.currentUser = currentUser;
    }

    public boolean noUserSet() {
        // Counts a null user, or a user whose id is exactly 0, as no user; a user whose id is null
        // counts as set.
        return (currentUser == null || (currentUser.getId() != null && currentUser.getId() == 0));
    }

    public ValueConverter getTemperatureConverter() {
        return temperatureConverter;
    }

    public void setTemperatureConverter(ValueConverter temperatureConverter) {
        HaccpApplicationHandler.temperatureConverter = temperatureConverter;
    }

    private HaccpApplicationHandler() {}
}
