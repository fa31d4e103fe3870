/*
 * Keeps waiting targets in a local database and mirrors them to a web service. Writes go to the
 * DAO first: new rows are stored unsent and unresolved, and older rows under the same
 * series/task/target/action key are flagged resolved instead of removed. Each save and delete, and
 * each runSync with a current user id, then calls sendAllUnsent and deleteAllResolved. These post
 * the flagged rows and, on a reply, mark the echoed ids sent or delete the echoed resolved rows.
 * runSync also fetches the user's list and stores it as sent rows. Writers do their DAO work on
 * the injected executor, while the plain getters call the DAO on the caller's thread.
 */
package com.norvolin.taskassistant.data;

import androidx.lifecycle.LiveData;

import com.norvolin.android.core.models.BaseModel;
import com.norvolin.taskassistant.HaccpApplicationHandler;
import com.norvolin.taskassistant.data.db.WaitingTargetDao;
import com.norvolin.taskassistant.data.entities.WaitingTarget;
import com.norvolin.taskassistant.data.network.HaccpWebService;
import com.norvolin.taskassistant.utils.LogTool;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Singleton
public final class WaitingTargetRepositoryImpl implements WaitingTargetRepository {

    /**
     * Remote endpoint used for posting new rows, posting resolved rows and fetching the user's
     * list.
     */
    private final HaccpWebService api;
    final WaitingTargetDao dao;
    /**
     * Every DAO access in the writing methods is wrapped in a task on this executor, including the
     * follow-up writes from network callbacks.
     */
    final Executor executor;

    @Inject
    public WaitingTargetRepositoryImpl(HaccpWebService api, WaitingTargetDao dao, Executor executor) {
        this.api = api;
        this.dao = dao;
        this.executor = executor;
    }

    /**
     * Posts every row the DAO reports as unsent in one request, and marks sent only the ids the
     * server returns. A failed call or an empty body changes nothing, so those rows are posted
     * again on the next save, delete or sync.
     */
    private void sendAllUnsent() {
        executor.execute(() -> {
            List<WaitingTarget> allUnsent = dao.getAllUnsent();
            // An empty list sends no request at all.
            if (!allUnsent.isEmpty()) {
                for (WaitingTarget it : allUnsent) {
                    LogTool.dlog("api sending " + it.getId());
                }
                api.postWaitingTargets(allUnsent).enqueue(new Callback<List<String>>() {
                    @Override
                    public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                        // Retrofit gives a null body for non-2xx replies, so such a reply leaves
                        // every posted row unsent.
                        List<String> sendWaitingTargetIds = response.body();
                        if (sendWaitingTargetIds != null) {
                            // Retrofit on Android delivers callbacks on the main thread, so the
                            // DAO write is moved back onto the executor.
                            executor.execute(() -> {
                                for (String it : sendWaitingTargetIds) {
                                    LogTool.dlog("api sent " + it);
                                }
                                dao.updateSentStatus(sendWaitingTargetIds);
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<List<String>> call, Throwable t) {
                        LogTool.dlog("api Could not send waitingTargets to server: " + t.getLocalizedMessage());
                    }
                });
            }
        });
    }

    /**
     * Posts every resolved row to the server and then removes locally only the rows the server
     * confirms. A failed call or an empty body leaves the resolved rows in place for the next
     * attempt.
     */
    private void deleteAllResolved() {
        executor.execute(() -> {
            List<WaitingTarget> allResolved = dao.getAllResolved();
            if (!allResolved.isEmpty()) {
                for (WaitingTarget it : allResolved) {
                    LogTool.dlog("api deleting " + it.getId());
                }
                api.resolveWaitingTargets(allResolved).enqueue(new Callback<List<String>>() {

                    @Override
                    public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                        List<String> ids = response.body();
                        if (ids != null) {
                            executor.execute(() -> {
                                for (String it : ids) {
                                    LogTool.dlog("api deleted " + it);
                                }
                                // Deletes only the posted rows whose ids the server echoed back;
                                // the rest stay resolved and are posted again next time.
                                List<WaitingTarget> confirmed = new ArrayList<>();
                                // Example: rows A, B and C are posted and the server replies [A,
                                // C], so confirmed is [A, C] and B stays flagged resolved.
                                for (WaitingTarget it : allResolved) {
                                    if (ids.contains(it.getId())) {
                                        confirmed.add(it);
                                    }
                                }
                                dao.delete(confirmed);
                            });
                        }
                    }

                    @Override
                    public void onFailure(Call<List<String>> call, Throwable t) {
                        LogTool.dlog("api Could not delete waitingTargets from server: " + t.getLocalizedMessage());
                    }
                });
            }
        });
    }

    /**
     * Each half schedules its own executor task and network call, so neither waits for the other's
     * reply.
     */
    private void updateSentAndResolved() {
        sendAllUnsent(); // sending only if not sent yet
        deleteAllResolved();
    }

    @Override
    public void save(List<WaitingTarget> waitingTargets) {
        executor.execute(() -> {

            // Example: saving C under key (s1, 2, 3, 4) while A and B share that key flags A and B
            // resolved and stores C unsent. The sync then posts C as new and A and B as resolved.
            for (WaitingTarget waitingTarget : waitingTargets) {

                // get all waitingTargets with this key and set resolved true
                List<WaitingTarget> existing = dao.getWaitingTargets(waitingTarget.getSeriesId(), waitingTarget.getTask(),
                        waitingTarget.getTarget(), waitingTarget.getAction());
                for (WaitingTarget it : existing) {
                    LogTool.dlog("dao setting resolved " + it.getId());
                    it.setResolved(true);
                }
                // Hands the flagged rows back to the DAO so their resolved state is written before
                // the new row is added.
                dao.insertWaitingTargets(existing);

                // add the new waitingTarget
                waitingTarget.setResolved(false);
                waitingTarget.setSent(false);
                dao.insertWaitingTarget(waitingTarget);

                LogTool.dlog("dao updated " + waitingTarget.getId());
            }

            // Runs once after the whole batch, so all rows in the list go out together in the same
            // two requests.
            updateSentAndResolved();

        });
    }

    @Override
    public void runSync() {
        // With no user, or a user without an id, the method returns before scheduling anything, so
        // local changes are not pushed either.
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
            // Local pushes are only scheduled here, and the fetch below starts without waiting for
            // their replies.
            updateSentAndResolved();
            api.getWaitingTargets(userId).enqueue(new Callback<List<WaitingTarget>>() {
                @Override
                public void onResponse(Call<List<WaitingTarget>> call, Response<List<WaitingTarget>> response) {
                    List<WaitingTarget> serverWaitingTargets = response.body();
                    if (serverWaitingTargets != null) {
                        executor.execute(() -> {
                            // mark all pushed as sent
                            for (WaitingTarget it : serverWaitingTargets) {
                                // Server rows are stored as sent so that sendAllUnsent does not
                                // post them back.
                                it.setSent(true);
                            }
                            // removed all that are marked as sent
                            dao.deleteSentWaitingTargets();
                            // add pushed
                            List<WaitingTarget> filtered = new ArrayList<>();
                            for (WaitingTarget it : serverWaitingTargets) {
                                // Rows without a due date or type are skipped. For example, three
                                // server rows with one missing its type insert two.
                                if (it.getDueDateTime() != null && it.getType() != null) { // only take waitingTarget with minimum data
                                    filtered.add(it);
                                }
                            }
                            dao.insertWaitingTargets(filtered);
                        });

                    }
                }

                @Override
                public void onFailure(Call<List<WaitingTarget>> call, Throwable t) {
                    LogTool.dlog("api Could not fetch waitingTargets from server: " + t.getLocalizedMessage());
                }
            });
        });
    }

    /**
     * Flags every row under the key resolved rather than deleting it, so the server is told about
     * each one before deleteAllResolved removes it locally. If no row matches, nothing is flagged,
     * but pending sends still run.
     */
    @Override
    public void delete(String seriesId, int task, int target, int action) {
        executor.execute(() -> {
            List<WaitingTarget> existing = dao.getWaitingTargets(seriesId, task, target, action);
            for (WaitingTarget it : existing) {
                LogTool.dlog("dao setting resolved " + it.getId());
                it.setResolved(true);
            }
            dao.insertWaitingTargets(existing);
            updateSentAndResolved();
        });
    }

    @Override
    public List<WaitingTarget> getWaitingTargets(String seriesId,
                                                 int task,
                                                 int target,
                                                 int action) {
        // Unlike the writers, this read and the two below go straight to the DAO on the calling
        // thread without the executor.
        return dao.getWaitingTargets(seriesId, task, target, action);
    }

    @Override
    public LiveData<List<WaitingTarget>> getAllLive() {
        return dao.getAllLive();
    }

    @Override
    public WaitingTarget getWaitingTarget(String id) {
        return dao.getWaitingTarget(id);
    }


}
