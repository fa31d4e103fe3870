/*
 * Callback from CommentListAdapter when a comment row is tapped.
 */
package com.norvolin.taskassistant.main.ui.comment;

public interface CommentSelectionListener {
    void onCommentSelected(com.norvolin.taskassistant.data.entities.Comment comment);
}
