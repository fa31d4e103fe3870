/*
 * Holds the configuration of one step a user performs: which kind of input it takes, optional
 * numeric bounds with a unit and label, default comments, predefined choices, and flags for
 * whether it may be commented, photographed, redone or skipped. Identity and name come from
 * HaccpEntity, and equality is inherited from it unchanged. A Kotlin-style Companion singleton
 * supplies an empty instance, matching what the no-argument constructor builds.
 */
package com.norvolin.taskassistant.data.entities;

import java.util.Collections;
import java.util.List;

public final class Action extends HaccpEntity {
    /**
     * Starts as NONE, so an Action built by the short constructors never has a null input type;
     * only setInputType or the full constructor can store null here.
     */
    private ActionType inputType = ActionType.NONE;
    /**
     * Boxed Double, so either bound may be left null independently of the other.
     */
    private Double lowerLimit;
    private Double upperLimit;
    private String unit;
    private String label;
    /**
     * Starts as the shared immutable empty list, so adding to it before calling setDefaultComments
     * throws UnsupportedOperationException.
     */
    private List<Comment> defaultComments = Collections.emptyList();
    private boolean commentable;
    private boolean photographable;
    private boolean redoable;
    private boolean skippable;
    /**
     * Same immutable empty default as defaultComments; replace the list through the setter rather
     * than mutating it.
     */
    private List<PredefinedValue> predefinedValues = Collections.emptyList();

    public Action() {
        this(0, "");
    }

    public Action(int id, String name) {
        super(id, name);
    }

    /**
     * Leaves the comment and predefined-value lists empty and all four flags false; those are set
     * afterwards through setters.
     */
    public Action(int id, String name, Double lowerLimit, Double upperLimit, String unit, String label, ActionType inputType) {
        super(id, name);
        this.lowerLimit = lowerLimit;
        this.upperLimit = upperLimit;
        this.unit = unit;
        this.label = label;
        this.inputType = inputType;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public final Action emptyAction() {
            return new Action(0, "");
        }
    }

    public final List<Comment> getDefaultComments() {
        return this.defaultComments;
    }

    public final void setDefaultComments(List<Comment> defaultComments) {
        this.defaultComments = defaultComments;
    }

    public final ActionType getInputType() {
        return this.inputType;
    }

    public final void setInputType(ActionType inputType) {
        this.inputType = inputType;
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

    public final String getUnit() {
        return this.unit;
    }

    public final void setUnit(String unit) {
        this.unit = unit;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final boolean getCommentable() {
        return this.commentable;
    }

    public final void setCommentable(boolean commentable) {
        this.commentable = commentable;
    }

    public final boolean getPhotographable() {
        return this.photographable;
    }

    public final void setPhotographable(boolean photographable) {
        this.photographable = photographable;
    }

    public final boolean getRedoable() {
        return this.redoable;
    }

    public final void setRedoable(boolean redoable) {
        this.redoable = redoable;
    }

    public final boolean getSkippable() {
        return this.skippable;
    }

    public final void setSkippable(boolean skippable) {
        this.skippable = skippable;
    }

    public final List<PredefinedValue> getPredefinedValues() {
        return this.predefinedValues;
    }

    public final void setPredefinedValues(List<PredefinedValue> predefinedValues) {
        this.predefinedValues = predefinedValues;
    }
}
