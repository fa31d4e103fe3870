package com.norvolin.taskassistant.main.ui;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;

/**
 * ViewModel base class for handling common data of all InputFragments
 * The data should be observed by the according Layout Fragment.
 */
public class InputViewModel extends AndroidViewModel {

    /**
     * Shared by all input screens; bound by the layout to show the current action's name.
     */
    private final ObservableField<String> actionNameText = new ObservableField<>();

    public InputViewModel(Application context) {
        super(context);
    }

    /**
     * Returns name of current action that should be used for updating layout.
     *
     * @return  currently observed currentActionName
     */
    public final ObservableField<String> getActionNameText() {
        return this.actionNameText;
    }

    /**
     * Sets a new action Name
     * @param oneName   new action Name to be set in ObservableField actionNameText
     */
    public final void setActionNameText(String oneName) {
        this.actionNameText.set(oneName);
    }

    /**
     * Returns the actual value currently observed in actionNameText
     * @return  value observed in actionNameText
     */
    public final String getActionNameTextValue() {
        return this.actionNameText.get();
    }
}
