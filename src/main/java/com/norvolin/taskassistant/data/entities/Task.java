/*
 * Holds one task as received from the server: an id and name from HaccpEntity plus instruction
 * text, user groups, targets, actions, time strings, status flags and a done status. Equality
 * rests on the inherited check, the id and the done status. hashCode uses only the parent hash and
 * the id, so two tasks that are equal always hash alike. targetsEqual and actionsEqual compare
 * lists as unordered collections through one shared helper. The list fields start as empty lists
 * and their setters reject null, so callers can iterate them without null checks.
 */
package com.norvolin.taskassistant.data.entities;

import com.google.gson.Gson;
import com.norvolin.taskassistant.utils.LogTool;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

public final class Task extends HaccpEntity {
  public static final Companion Companion = new Companion(null);

  private Integer sourceTaskId;
  private String instruction = "";
  private List<UserGroup> userGroups = CollectionsKt.emptyList();
  private List<Target> targets = CollectionsKt.emptyList();
  private List<Action> actions = CollectionsKt.emptyList();
  private String startTime;
  private String endTime;
  private String code;
  private DeviationStatus deviationStatus;
  private boolean allDay;
  private Reminder reminder;
  private boolean productLine;
  /**
   * New tasks start UNDONE, and the setter rejects null, so this field is never null.
   */
  private DoneStatus doneStatus = DoneStatus.UNDONE;

  public Task() {
    // Mask 3 sets both default bits, so this builds a task with id 0 and an empty name.
    this(0, null, 3, null);
  }

  // Defaults: bit 1 -> id 0, bit 2 -> empty name
  public Task(int id, String name, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? "" : name);
  }

  public Task(int id, String name) {
    super(id, name);
    Intrinsics.checkNotNullParameter(name, "name");
  }

  /**
   * Returns null when other is null. Otherwise it returns true when both have the same size and
   * every element of other is in collection. Order is ignored and duplicates are not counted: [a,
   * a, b] and [a, b, b] both have size 3 and each contains the other's elements, so they compare
   * equal.
   */
  private final <T> Boolean sameContentWith(Collection<? extends T> collection, Collection<? extends T> other) {
    return other == null ? null : Boolean.valueOf(collection.size() == other.size() && collection.containsAll(other));
  }

  public final boolean actionsEqual(Task task) {
    Intrinsics.checkNotNullParameter(task, "o");
    Boolean sameContentWith = sameContentWith(this.actions, task.actions);
    // A null result from the helper counts as not equal.
    return sameContentWith == null ? false : sameContentWith.booleanValue();
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Task)) {
      return false;
    }
    if (!super.equals(obj)) {
      return false;
    }
    Task task = (Task) obj;
    // Done status is part of equality, so the same task marked done and marked undone counts as
    // two different values.
    return Intrinsics.areEqual(getId(), task.getId()) && this.doneStatus == task.doneStatus;
  }

  public final List<Action> getActions() {
    return this.actions;
  }

  public final boolean getAllDay() {
    return this.allDay;
  }

  public final String getCode() {
    return this.code;
  }

  public final DeviationStatus getDeviationStatus() {
    return this.deviationStatus;
  }

  public final DoneStatus getDoneStatus() {
    return this.doneStatus;
  }

  public final String getEndTime() {
    return this.endTime;
  }

  public final String getInstruction() {
    return this.instruction;
  }

  public final boolean getProductLine() {
    return this.productLine;
  }

  public final Reminder getReminder() {
    return this.reminder;
  }

  public final Integer getSourceTaskId() {
    return this.sourceTaskId;
  }

  public final String getStartTime() {
    return this.startTime;
  }

  public final List<Target> getTargets() {
    return this.targets;
  }

  public final List<UserGroup> getUserGroups() {
    return this.userGroups;
  }

  @Override
  public int hashCode() {
    // doneStatus is not hashed, so tasks that differ only in done status share a hash, which
    // equals permits.
    return Objects.hash(super.hashCode(), getId());
  }

  public final void printJson() {
    StringBuilder sb =  new StringBuilder();
    sb.append("task json ");
    // Serializes the task's fields, including the nested lists, with a fresh Gson instance and
    // writes the result to the debug log.
    sb.append(new  Gson().toJson((Object) this));
    LogTool.dlog(sb.toString());
  }

  public final void setActions(List<Action> actions) {
    Intrinsics.checkNotNullParameter(actions, "<set-?>");
    this.actions = actions;
  }

  public final void setAllDay(boolean allDay) {
    this.allDay = allDay;
  }

  public final void setCode(String code) {
    this.code = code;
  }

  public final void setDeviationStatus(DeviationStatus deviationStatus) {
    this.deviationStatus = deviationStatus;
  }

  public final void setDoneStatus(DoneStatus doneStatus) {
    Intrinsics.checkNotNullParameter(doneStatus, "<set-?>");
    this.doneStatus = doneStatus;
  }

  public final void setEndTime(String endTime) {
    this.endTime = endTime;
  }

  public final void setInstruction(String instruction) {
    this.instruction = instruction;
  }

  public final void setProductLine(boolean productLine) {
    this.productLine = productLine;
  }

  public final void setReminder(Reminder reminder) {
    this.reminder = reminder;
  }

  public final void setSourceTaskId(Integer sourceTaskId) {
    this.sourceTaskId = sourceTaskId;
  }

  public final void setStartTime(String startTime) {
    this.startTime = startTime;
  }

  public final void setTargets(List<Target> targets) {
    Intrinsics.checkNotNullParameter(targets, "<set-?>");
    this.targets = targets;
  }

  public final void setUserGroups(List<UserGroup> userGroups) {
    Intrinsics.checkNotNullParameter(userGroups, "<set-?>");
    this.userGroups = userGroups;
  }

  public final boolean targetsEqual(Task task) {
    Intrinsics.checkNotNullParameter(task, "o");
    Boolean sameContentWith = sameContentWith(this.targets, task.targets);
    return sameContentWith == null ? false : sameContentWith.booleanValue();
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    public final Task emptyTask() {
      // Goes through the defaulting constructor, then sets the id and name explicitly to the same
      // defaults.
      Task task = new Task(0, null, 3, null);
      task.id = 0;
      task.setName("");
      return task;
    }
  }
}
