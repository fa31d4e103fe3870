package com.norvolin.taskassistant.main.ui.passfail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.norvolin.taskassistant.R;
import com.norvolin.taskassistant.databinding.PassFailFragmentBinding;
import com.norvolin.taskassistant.main.ActionFragment;
import com.norvolin.taskassistant.main.ui.InputViewModel;

/**
 * Fragment for a pass/fail action: the two buttons finish the action directly with "OK" or "NOK",
 * so no separate confirm step is needed.
 */
public final class PassFail extends ActionFragment {

    private PassFailFragmentBinding binding;

    /**
     * [ViewModel] Method that prepares Fragment for use.
     *
     * @param inflater Data binding inflater
     * @param container Fragment container
     * @param savedInstanceState Fragment saved state
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // call super
        super.onCreateView(inflater, container, savedInstanceState);

        // create data binding
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(inflater,
                R.layout.pass_fail_fragment, container, false);
        binding = (PassFailFragmentBinding)viewDataBinding;

        // bind view-model
        InputViewModel inputViewModel = new ViewModelProvider(this).get(InputViewModel.class);
        binding.setViewModel(inputViewModel);

        LinearLayout failButton = binding.getRoot().findViewById(R.id.fail_button);
        // Fail is reported with the text "NOK" and the fail flag set; pass sends "OK" with the
        // flag cleared.
        failButton.setOnClickListener(v -> onCompleted("NOK", true));

        LinearLayout passButton = binding.getRoot().findViewById(R.id.pass_button);
        passButton.setOnClickListener(v -> onCompleted("OK", false));

        // set action name
        inputViewModel = binding.getViewModel();
        // The view-model is read back from the binding, so the action name is only set when the
        // binding actually holds one.
        if(inputViewModel!=null) {
            inputViewModel.setActionNameText(getMeasurementViewModel().getActionName());
        }

        return binding.getRoot();
    }

    /**
     * [Method] Callback that is called if a menu item has been selected.
     *
     * @param item Menu item
     * @return Result
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // check resource id
        if(item.getItemId() == R.id.action_ok) {
            // show toast
            Toast.makeText(getContext(), R.string.checkPassOrFail, Toast.LENGTH_SHORT).show();
        }
        // call super
        return super.onOptionsItemSelected(item);
    }

    /**
     * [Method] Handles a completed pass or fail selection.
     *
     * @param result Text
     * @param fail    TRUE if fail has been selected
     */
    private void onCompleted(String result, boolean fail) {
        // The last argument is true when the measurement allows a comment or a photo, so either
        // option alone is enough to request follow-up input.
        finishWithValue(result, fail, getMeasurementViewModel().isCommentable() ||
                getMeasurementViewModel().isPhotographable());
    }
}
