package com.norvolin.taskassistant.data.entities;

/**
 * A value an action offers for selection instead of free input; the name is what is shown and
 * stored.
 */
public final class PredefinedValue extends HaccpEntity {
}
