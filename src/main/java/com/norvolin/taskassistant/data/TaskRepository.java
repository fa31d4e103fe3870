package com.norvolin.taskassistant.data;

import androidx.lifecycle.LiveData;

import com.norvolin.taskassistant.data.entities.Task;

import java.util.List;

/**
 * Access to tasks stored in the database and to tasks fetched from the web service.
 */
public interface TaskRepository {

    /**
     * Get task with given id.
     * @param id identification number of task that is queried for
     * @return task that matches given id
     */
    public Task getTask(int id);

    /**
     * Get all tasks from database.
     * @return list of stored tasks from database
     */
    public List<Task> getTasks();

    /**
     * Get all tasks from database as live data.
     */
    public LiveData<List<Task>> getTasksLive();

    /**
     * Today's tasks kept in memory, filtered by the current user's groups.
     */
    public List<Task> getTodayTasksCached();

    /**
     * Live data for today's tasks, filtered by the current user's groups on every emission.
     */
    public LiveData<List<Task>> getTodayTasksLive();

    /**
     * Fetch new tasks from web service and update database.
     * If no new tasks can be fetched, update today's tasks from the database.
     */
    public void runSync();

    public void updateTasks(List<Task> tasks);
}
