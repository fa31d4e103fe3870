/*
 * List presenter contract that adds a delete callback taking an item position.
 */
package com.norvolin.android.core;

public interface DeletableListPresenter<T> extends ListPresenter<T> {

    void onDeleteButtonClicked(int pos);
}
