/*
 * Wraps one ActionType and turns it into text for display: a localized name for the type and, for
 * some types, a short value shown instead of the recorded one. Both methods read string resources
 * through the Context passed to them, so the wrapper holds no Context of its own.
 */
package com.norvolin.taskassistant.main.ui;

import android.content.Context;

import com.norvolin.taskassistant.R;
import com.norvolin.taskassistant.data.entities.ActionType;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;

public final class ActionTypeUIWrapper {
    private final ActionType actionType;
    /**
     * Types whose recorded value is shown only as the "done" string by getSimplifiedValue.
     */
    private final ActionType[] simplifiedValueActionTypes = {
            ActionType.TEXT,
            ActionType.DATE,
            ActionType.PICTURE
    };

    public ActionTypeUIWrapper(ActionType actionType) {
        this.actionType = actionType;
    }

    public final ActionType getActionType() {
        return actionType;
    }

    /**
     * Maps each known type to its own name resource; any other type, such as NONE, gets the
     * R.string.empty resource.
     */
    public final String getNameString(Context context) {
        String name;
        switch (actionType) {
            case TEXT:
                name = context.getString(R.string.action_type_text_ui_name);
                break;
            case NUMBER:
                name = context.getString(R.string.action_type_number_ui_name);
                break;
            case ACKNOWLEDGEMENT:
                name = context.getString(R.string.action_type_acknowledgement_ui_name);
                break;
            case DATE:
                name = context.getString(R.string.action_type_date_ui_name);
                break;
            case PICTURE:
                name = context.getString(R.string.action_type_picture_ui_name);
                break;
            case PROBE_TEMPERATURE:
                name = context.getString(R.string.action_type_probe_temperature_ui_name);
                break;
            case PREDEFINED_VALUE:
                name = context.getString(R.string.action_type_predefined_value_ui_name);
                break;
            default:
                name = context.getString(R.string.empty);
                break;
        }
        return name;
    }

    /**
     * Returns the "done" string for TEXT, DATE and PICTURE and null for every other type, so
     * callers must handle null; for example NUMBER yields null.
     */
    public final String getSimplifiedValue(Context context) {
        boolean contains = ArraysKt.contains(simplifiedValueActionTypes, actionType);
        String simplifiedActionValueForView = null;
        if (contains) {
            simplifiedActionValueForView = context.getString(R.string.simplified_action_value_done);
        } else {
            if (contains) {
                throw new NoWhenBranchMatchedException();
            }
        }
        return simplifiedActionValueForView;
    }
}
