/*
 * Fragment where the user types a free-text comment for the current action. onCreateView inflates
 * the data-bound layout, shows the action name through an InputViewModel, and pre-fills the text
 * field with the comment already held by the shared MeasurementViewModel. The on-screen OK button
 * and the action_ok menu item both call onButtonPressed. That method writes the text back to
 * MeasurementViewModel and returns to the deviation destination.
 */
package com.norvolin.taskassistant.main.ui.comment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import androidx.navigation.NavController;

import com.google.android.material.textfield.TextInputEditText;
import com.norvolin.taskassistant.R;
import com.norvolin.taskassistant.databinding.CommentFragmentBinding;
import com.norvolin.taskassistant.main.ActionFragment;
import com.norvolin.taskassistant.main.MeasurementViewModel;
import com.norvolin.taskassistant.main.ui.InputViewModel;
import com.norvolin.taskassistant.utils.FragmentExtensionsKt;
import com.norvolin.taskassistant.utils.TaskStateParser;

public final class Comment extends ActionFragment {
    private CommentFragmentBinding binding;

    @Override
    protected void showDialogForInvalidTask(TaskStateParser.TaskValidationState state) {
        
    }

    /**
     * Stores the field's text as the current comment, then pops every destination above deviation.
     * Because inclusive is false, deviation itself stays, while any screen between them, such as
     * the comment list that navigates here, is removed as well.
     */
    private void onButtonPressed() {
        NavController navController = NavHostFragment.findNavController(this);
        MeasurementViewModel measurementViewModel = getMeasurementViewModel();
        View view = binding.getRoot();
        measurementViewModel.setCurrentComment(
                String.valueOf(((TextInputEditText) view.findViewById(R.id.comment_text)).getText()));
        navController.popBackStack(R.id.deviation, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Activity activity = getActivity();
        if (activity != null) {
            activity.setTitle(getString(R.string.comment));
        }

        binding = (CommentFragmentBinding) DataBindingUtil.inflate(
                inflater, R.layout.comment_fragment, container, false);

        // The ViewModelProvider is scoped to this fragment, so this InputViewModel is separate
        // from the one CommentList creates.
        InputViewModel inputViewModel = new ViewModelProvider(this).get(InputViewModel.class);
        binding.setViewModel(inputViewModel);
        
        View root = binding.getRoot();
        InputViewModel viewModel = binding.getViewModel();
        // Reads the model back from the binding, and sets the action name only when one is bound.
        if (viewModel != null) {
            viewModel.setActionNameText(getMeasurementViewModel().getActionName());
        }
        ( (TextInputEditText) root.findViewById(R.id.comment_text))
                .setText(getMeasurementViewModel().getCurrentComment());
        (root.findViewById(R.id.input_ok)).setOnClickListener(view -> onButtonPressed());

        return binding.getRoot();
    }
    
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The done icon is tinted white before it is shown in the menu.
        inflater.inflate(R.menu.action_menu_no_delay, menu);
        MenuItem okMenu = menu.findItem(R.id.action_ok);
        okMenu.setIcon(FragmentExtensionsKt.getColorFilteredIcon(this,
                R.drawable.ic_done,
                R.color.white));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_ok) {
            onButtonPressed();
        }
        // The superclass result is returned even when action_ok was handled above.
        return super.onOptionsItemSelected(item);
    }
}
