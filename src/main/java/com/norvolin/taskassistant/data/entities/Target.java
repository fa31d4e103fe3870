/*
 * Models a named item carrying a product number, a code, a completion status and a list of Limit
 * objects, layered on HaccpEntity's id and name. Equality extends HaccpEntity's by product number
 * and code, and a Companion supplies an empty instance with id 0 and an empty name.
 */
package com.norvolin.taskassistant.data.entities;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class Target extends HaccpEntity {
    private String productNumber;
    private String code;
    /**
     * Starts as UNDONE on every constructor path; the four-argument constructor sets it again to
     * the same value.
     */
    private DoneStatus doneStatus = DoneStatus.UNDONE;
    /**
     * Immutable empty default; install a new list with setLimits rather than adding to it.
     */
    private List<Limit> limits = Collections.emptyList();

    public Target() {
        this(0, "");
    }

    public Target(int id, String name) {
        super(id, name);
    }

    public Target(int id, String name, String productNumber, String code) {
        super(id, name);
        doneStatus = DoneStatus.UNDONE;
        this.productNumber = productNumber;
        this.code = code;
    }

    public static final Companion Companion = new Companion();

    public final DoneStatus getDoneStatus() {
        return this.doneStatus;
    }

    public final void setDoneStatus(DoneStatus doneStatus) {
        this.doneStatus = doneStatus;
    }

    public final String getProductNumber() {
        return this.productNumber;
    }

    public final void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    public final String getCode() {
        return this.code;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final List<Limit> getLimits() {
        return this.limits;
    }

    public final void setLimits(List<Limit> limits) {
        this.limits = limits;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Target)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        Target t = (Target) other;
        // doneStatus and limits are left out, so targets differing only in progress or limits
        // compare equal, and hashCode uses the same fields to stay consistent.
        return Objects.equals(productNumber, t.productNumber) &&
                Objects.equals(code, t.code);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), productNumber, code);
    }

    public static final class Companion {
        private Companion() {
        }

        public final Target emptyTarget() {
            return new Target(0, "");
        }
    }
}
