/*
 * Presenter contract that is given a list of items of type T.
 */
package com.norvolin.android.core;

import java.util.List;

public interface ListPresenter<T> extends BaseContract.Presenter {

    void setItems(List<T> items);
}
