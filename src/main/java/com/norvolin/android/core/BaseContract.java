/*
 * Holds an empty presenter marker and a view contract that creates its typed presenter.
 */
package com.norvolin.android.core;

public class BaseContract {

    public interface Presenter { }

    public interface View<T extends Presenter> {

        T createPresenter();
    }

}
