/*
 * Declares how tasks are loaded, replaced and pruned, with blocking and LiveData forms of the list
 * queries.
 */
package com.norvolin.taskassistant.data.db;

import androidx.lifecycle.LiveData;

import com.norvolin.taskassistant.data.entities.Task;

import java.util.List;

public interface TaskDao {
   /**
    * Matches tasks that started at or before the current local time and end today or later,
    * comparing the end by date only. For example, a task ending today at 06:00 still matches at
    * 18:00. Results sort by startTime, then name.
    */
   String TASK_QUERY = "SELECT * FROM tasks WHERE DATETIME(startTime, 'localtime') <= DATETIME('now', 'localtime') AND DATE(endTime, 'localtime') >= DATE('now', 'localtime') ORDER BY startTime, name";

   void deleteObsoleteTasks();

   void insertNewTasks(List<Task> tasks);

   Task loadTask(int id);

   List<Task> loadTasks();

   LiveData<List<Task>> loadTasksLive();

   List<Task> loadTodayTasks();

   LiveData<List<Task>> loadTodayTasksLive();

   void replaceTasks(List<Task> taskList);
}
