/*
 * Serves tasks from a local database, limited to the groups of the current user where today's
 * tasks are returned. A sync queues a request for the current user's tasks. A good reply replaces
 * obsolete rows and becomes the in-memory cache of today's tasks. A failed request or an empty
 * body reloads today's tasks from the database into that cache instead. Cached and live today
 * lists are filtered by user group on every read, not when stored.
 */
package com.norvolin.taskassistant.data;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.norvolin.android.core.models.BaseModel;
import com.norvolin.taskassistant.HaccpApplicationHandler;
import com.norvolin.taskassistant.data.db.TaskDao;
import com.norvolin.taskassistant.data.entities.HaccpMobileUser;
import com.norvolin.taskassistant.data.entities.Task;
import com.norvolin.taskassistant.data.entities.UserGroup;
import com.norvolin.taskassistant.data.network.HaccpWebService;
import com.norvolin.taskassistant.utils.LogTool;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Singleton
public final class TaskRepositoryImpl implements TaskRepository {

    private final HaccpWebService api;
    final TaskDao dao;
    final Executor executor;

    /**
     * Written from executor threads and read by getTodayTasksCached; holds the unfiltered list and
     * starts empty.
     */
    List<Task> cachedTasks;

    @Inject
    public TaskRepositoryImpl(HaccpWebService api, TaskDao dao, Executor executor) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(dao, "dao");
        Intrinsics.checkNotNullParameter(executor, "executor");

        this.api = api;
        this.dao = dao;
        this.executor = executor;
        this.cachedTasks = CollectionsKt.emptyList();
    }

    // Keeps the tasks that share at least one user group with the current user.
    private final List<Task> filterByUserGroups(List<Task> tasks) {
        // With no current user, or a user with no group list, the id list is empty, so every task
        // is dropped.
        HaccpMobileUser currentUser = HaccpApplicationHandler.INSTANCE.getCurrentUser();
        List<Integer> userGroupIds;
        if (currentUser == null) {
            userGroupIds = null;
        }
        else {
            userGroupIds = currentUser.getUserGroups();
        }

        if (userGroupIds == null) {
            userGroupIds = CollectionsKt.emptyList();
        }

        List<Task> filtered = new ArrayList<>();

        for (Task task : tasks) {
            boolean matches = false;
            for (UserGroup group : task.getUserGroups()) {
                // One shared group is enough: with user groups 1 and 3, a task in groups 2 and 3
                // is kept, a task only in group 2 is dropped, and a task with no groups is always
                // dropped.
                if (userGroupIds.contains(group.getId())) {
                    matches = true;
                    break;
                }
            }

            if (matches) {
                filtered.add(task);
            }
        }

        return filtered;
    }

    /**
     * Caches today's tasks before deleting obsolete rows, so the cache is taken from the table as
     * it stood before the deletion.
     */
    final void runTaskSyncOnFailure() {
        executor.execute(() -> {
            List<Task> todayTasks = dao.loadTodayTasks();
            Intrinsics.checkNotNullExpressionValue(todayTasks, "dao.loadTodayTasks()");
            cachedTasks = todayTasks;
            dao.deleteObsoleteTasks();
        });
    }

    @Override public Task getTask(int id) {
        return dao.loadTask(id);
    }

    @Override public List<Task> getTasks() {
        List tasks = dao.loadTasks();
        Intrinsics.checkNotNullExpressionValue(tasks, "dao.loadTasks()");
        return tasks;
    }

    @Override public LiveData<List<Task>> getTasksLive() {
        LiveData tasks = dao.loadTasksLive();
        Intrinsics.checkNotNullExpressionValue(tasks, "dao.loadTasksLive()");
        return tasks;
    }

    @Override public List<Task> getTodayTasksCached() {
        // Filtering runs on each call, so a user change takes effect without a new sync.
        return filterByUserGroups(cachedTasks);
    }

    @Override public LiveData<List<Task>> getTodayTasksLive() {
        // The filter runs on each database emission.
        LiveData tasks = Transformations.map(dao.loadTodayTasksLive(), list -> filterByUserGroups(list));
        Intrinsics.checkNotNullExpressionValue(tasks, "map(dao.loadTodayTasksLi\u2026this::filterByUserGroups)");
        return tasks;
    }

    /**
     * Does nothing, not even the database fallback, when there is no signed-in user or the user
     * has no id.
     */
    @Override public void runSync() {
        BaseModel currentUser = HaccpApplicationHandler.INSTANCE.getCurrentUser();
        if (currentUser == null) {
            return;
        }
        Number id = currentUser.getId();
        if (id == null) {
            return;
        }
        int userId = id.intValue();

        executor.execute(() -> {
            Callback callback = new Callback() {
                public void onFailure(Call call, Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    LogTool.dlog(Intrinsics.stringPlus("Could not fetch tasks from server: ", t.getLocalizedMessage()));
                    runTaskSyncOnFailure();
                }

                public void onResponse(Call call, Response response) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(response, "response");

                    List tasks = (List)response.body();
                    if (tasks != null) {
                        for (Task task : (List<Task>) tasks) {
                            LogTool.dlog(Intrinsics.stringPlus("received task ", task.getId()));
                        }

                        executor.execute(() -> {
                            Intrinsics.checkNotNullParameter(tasks, "$tasks");
                            // Obsolete rows go before the insert. The cache then takes the full
                            // server list, with the user filter applied only when it is read.
                            dao.deleteObsoleteTasks();
                            dao.insertNewTasks(tasks);
                            cachedTasks = tasks;
                        });
                    }
                    else {
                        // A reply without a body takes the same database fallback as a failed
                        // request.
                        runTaskSyncOnFailure();
                    }
                }
            };

            api.getTasksForUser(userId).enqueue((Callback<List<Task>>) callback);
        });
    }

    @Override public void updateTasks(List<Task> tasks) {
        Intrinsics.checkNotNullParameter(tasks, "tasks");
        // An empty list queues nothing, so replaceTasks never runs with no tasks.
        if (!tasks.isEmpty()) {
            executor.execute(() -> {
                Intrinsics.checkNotNullParameter(tasks, "$tasks");
                dao.replaceTasks(tasks);
            });
        }
    }

}
