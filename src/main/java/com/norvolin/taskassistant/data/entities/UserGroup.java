package com.norvolin.taskassistant.data.entities;

/**
 * A user group a task is assigned to; a task is shown to users who belong to one of its groups.
 */
public final class UserGroup extends HaccpEntity {
}
