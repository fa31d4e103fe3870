/*
 * Holds a comment's numeric id and its name as plain mutable fields, with final getters and
 * setters that do no checking.
 */
package com.norvolin.taskassistant.data.entities;

/**
 * A default comment an action offers for selection.
 */
public final class Comment {
    private long id;
    private String name;

    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }
}
