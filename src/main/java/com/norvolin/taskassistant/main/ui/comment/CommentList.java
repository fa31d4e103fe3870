/*
 * Fragment listing the default comments for the current action, taken from the shared
 * MeasurementViewModel. A tap on a row stores that comment's name as the current comment and goes
 * back one screen. The write button instead opens the Comment fragment for free text. The fragment
 * is its own CommentSelectionListener and is passed to CommentListAdapter, so row taps come back
 * to onCommentSelected.
 */
package com.norvolin.taskassistant.main.ui.comment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.navigation.NavController;

import com.norvolin.android.core.views.recycler.SimpleDividerItemDecoration;
import com.norvolin.taskassistant.R;
import com.norvolin.taskassistant.databinding.CommentListFragmentBinding;
import com.norvolin.taskassistant.main.ActionFragment;
import com.norvolin.taskassistant.main.MeasurementViewModel;
import com.norvolin.taskassistant.main.ui.InputViewModel;
import com.norvolin.taskassistant.utils.TaskStateParser;

import java.util.List;

public final class CommentList extends ActionFragment implements CommentSelectionListener {
    private CommentListFragmentBinding binding;
    private RecyclerView recyclerView;
    /**
     * The same list reference is handed to the adapter, which reads rows from it directly.
     */
    private List<com.norvolin.taskassistant.data.entities.Comment> items;

    @Override
    public void onCommentSelected(com.norvolin.taskassistant.data.entities.Comment comment) {
        NavController navController = NavHostFragment.findNavController(this);
        MeasurementViewModel measurementViewModel = getMeasurementViewModel();
        String name = comment.getName();
        measurementViewModel.setCurrentComment(name == null ? "" : name);
        navController.popBackStack();
    }
    
    private void onButtonPressed() {
        // The Comment screen opened here later pops back to deviation itself, passing over this
        // list.
        NavHostFragment.findNavController(this).navigate(R.id.comment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Activity activity = getActivity();
        if (activity != null) {
            activity.setTitle(getString(R.string.choose_comment));
        }

        binding = (CommentListFragmentBinding) DataBindingUtil.inflate(
                inflater, R.layout.comment_list_fragment, container, false);

        InputViewModel inputViewModel = new ViewModelProvider(this).get(InputViewModel.class);
        binding.setViewModel(inputViewModel);
        
        InputViewModel viewModel = binding.getViewModel();
        if (viewModel != null) {
            viewModel.setActionNameText(getMeasurementViewModel().getActionName());
        }

        View view = binding.getRoot();
        (view.findViewById(R.id.input_write)).setOnClickListener(view1 -> onButtonPressed());
        
        // The default comments are fetched once for each view creation.
        items = getMeasurementViewModel().getDefaultComments();
        CommentListAdapter adapter = new CommentListAdapter(items, this);

        View root = binding.getRoot();
        final RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.commentList);
        // The layout manager, adapter and divider are attached only when the layout contains
        // commentList; otherwise no rows appear.
        if (recyclerView != null) {
            this.recyclerView = recyclerView;
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(
                    new SimpleDividerItemDecoration(recyclerView.getContext()));
        }

        return binding.getRoot();
    }

    @Override
    protected void showDialogForInvalidTask(TaskStateParser.TaskValidationState state) {
        
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_ok) {
            // The action_ok item selects nothing here; it only shows a short toast asking the user
            // to choose a comment, and the superclass result is still returned.
            Toast.makeText(this.getContext(), R.string.choose_comment_request, Toast.LENGTH_SHORT)
                    .show();
        }
        return super.onOptionsItemSelected(item);
    }
}
