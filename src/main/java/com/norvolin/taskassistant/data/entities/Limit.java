/*
 * Pairs an Action with its own lower and upper bounds, both boxed so either may be null; Target
 * keeps a list of these, and id handling is left to BaseModel.
 */
package com.norvolin.taskassistant.data.entities;

import com.norvolin.android.core.models.BaseModel;

public final class Limit extends BaseModel {
    private Action action;
    private Double lowerLimit;
    private Double upperLimit;

    public final Action getAction() {
        return this.action;
    }

    public final void setAction(Action action) {
        this.action = action;
    }

    public final Double getLowerLimit() {
        return this.lowerLimit;
    }

    public final void setLowerLimit(Double lowerLimit) {
        this.lowerLimit = lowerLimit;
    }

    public final Double getUpperLimit() {
        return this.upperLimit;
    }

    public final void setUpperLimit(Double upperLimit) {
        this.upperLimit = upperLimit;
    }
}
