/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.norvolin.taskassistant;

public class DataBindingTriggerClass {
}
