/*
 * Registers, or clears again, the callback that gets to handle back presses.
 */
package com.norvolin.taskassistant.main.backhandling;

public interface BackEventProvider {
    void setBackEventCallback(BackEventCallback callback);
    void clearBackEventCallback();
}
