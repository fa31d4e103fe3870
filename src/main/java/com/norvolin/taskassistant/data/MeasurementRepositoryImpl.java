/*
 * Keeps measurements in a local database and syncs them with a web service. Fetching runs a queued
 * request whose results are marked as finished and inserted, except for rows already waiting
 * locally. Saving and syncing update local rows on the executor, then push every unsent row in
 * batches of 100. Each batch is posted synchronously. Ids the server accepts are marked sent, and
 * the rest of the batch is deleted. The worst batch outcome becomes the work result.
 */
package com.norvolin.taskassistant.data;

import androidx.lifecycle.LiveData;
import androidx.work.ListenableWorker;

import com.norvolin.taskassistant.data.converters.DoneStatusConverter;
import com.norvolin.taskassistant.data.db.MeasurementDao;
import com.norvolin.taskassistant.data.entities.ActionType;
import com.norvolin.taskassistant.data.entities.DoneStatus;
import com.norvolin.taskassistant.data.entities.Measurement;
import com.norvolin.taskassistant.data.entities.MeasurementFilter;
import com.norvolin.taskassistant.data.network.HaccpHttpClient;
import com.norvolin.taskassistant.data.network.HaccpWebService;
import com.norvolin.taskassistant.utils.LogTool;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Singleton
public final class MeasurementRepositoryImpl implements MeasurementRepository {
    public static final String TAG = "MeasurementRepositoryI";
    public static final Companion Companion = new Companion(null);
    /**
     * Each push posts at most this many measurements; 250 unsent rows go out as 100, 100 and 50.
     */
    public static final int MEASUREMENT_BATCH_SIZE = 100;

    private final HaccpWebService api;
    /**
     * The dao and the executor are also used inside the queued lambdas and callbacks.
     */
    final MeasurementDao dao;
    final Executor executor;

    @Inject
    public MeasurementRepositoryImpl(HaccpWebService api, MeasurementDao dao, Executor executor) {
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(dao, "dao");
        Intrinsics.checkNotNullParameter(executor, "executor");

        this.api = api;
        this.dao = dao;
        this.executor = executor;
    }

    /**
     * All accepted ids are marked sent first. Deletion runs only when fewer ids came back than
     * were sent, so 5 sent with 3 accepted deletes the 2 whose ids are missing from the reply.
     */
    private final void handleSentMeasurements(List<Measurement> sentMeasurements, List<String> acceptedIds) {
        dao.updateSentStatus(acceptedIds);
        if (sentMeasurements.size() > acceptedIds.size()) {
            List<Measurement> rejectedMeasurements = new ArrayList<>();

            for (Measurement item : sentMeasurements) {
                // Membership is tested by id against the accepted list, so ids must match exactly.
                if (!acceptedIds.contains(item.getId())) {
                    rejectedMeasurements.add(item);
                }
            }

            dao.deleteAll(rejectedMeasurements);

            for (Measurement item : rejectedMeasurements) {
                Intrinsics.stringPlus("Backend rejected following measurement: ", item.toJsonString());
            }
        }
    }

    /**
     * Blocks the calling thread on the request, so callers must be off the main thread. A
     * successful reply gives success. A success with no body still gives success but marks nothing
     * sent. A non-successful status gives failure, and an I/O error gives retry.
     */
    private final ListenableWorker.Result pushMeasurements(List<Measurement> measurements) {
        ListenableWorker.Result result = ListenableWorker.Result.success();
        Intrinsics.checkNotNullExpressionValue(result, "success()");

        try {
            Response<List<String>> sent = HaccpHttpClient.INSTANCE.postMeasurements(measurements).execute();
            List<String> body = sent.body();

            if (sent.isSuccessful()) {
                if (body != null) {
                    handleSentMeasurements(measurements, body);
                }
            }
            else {
                result = ListenableWorker.Result.failure();
                Intrinsics.checkNotNullExpressionValue(result, "failure()");
                Intrinsics.stringPlus("Measurements can't be sent to REST - HTTP status: ", sent.code());
            }
        }
        catch (IOException e) {
            result = ListenableWorker.Result.retry();
            Intrinsics.checkNotNullExpressionValue(result, "retry()");
            Intrinsics.stringPlus("Measurements can't be sent to REST ", e.getMessage());
        }

        return result;
    }

    /**
     * Returns at once. The request is queued from the executor, and its callback hands the
     * database write back to the executor.
     */
    @Override public void fetch(MeasurementFilter filter) {
        Intrinsics.checkNotNullParameter(filter, "filter");

        executor.execute(() -> {
            Intrinsics.checkNotNullParameter(filter, "$filter");

            Callback callback = new Callback() {
                public void onFailure(Call call, Throwable t) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(t, "t");
                    LogTool.dlog(Intrinsics.stringPlus("Could not fetch measurements from server: ", t.getLocalizedMessage()));
                }

                public void onResponse(Call call, Response response) {
                    Intrinsics.checkNotNullParameter(call, "call");
                    Intrinsics.checkNotNullParameter(response, "response");

                    List measurements = (List)response.body();
                    if (measurements != null) {
                        for (Measurement item : (List<Measurement>) measurements) {
                            // Server copies are stored as already sent and finished, so they never
                            // join an unsent push batch.
                            item.setSent(true);
                            item.setDoneStatus(DoneStatus.FINISHED);
                            item.setInputType(ActionType.NONE);
                        }

                        executor.execute(() -> {
                            Intrinsics.checkNotNullParameter(measurements, "$measurements");

                            List waitingInDb = dao.getAllWaiting();
                            // Works on a mutable copy, so the list from the response is not
                            // changed by removeAll.
                            List fromServer = CollectionsKt.toMutableList(measurements);

                            // removeAll compares by Measurement equality, so server copies equal
                            // to a row still waiting locally are not inserted over it.
                            fromServer.removeAll(waitingInDb);
                            dao.insert(fromServer);
                        });
                    }
                }
            };

            api.getDoneMeasurements(filter).enqueue((Callback<List<Measurement>>) callback);
        });
    }

    @Override public List<Measurement> getAll() {
        return dao.getAll();
    }

    @Override public LiveData<List<Measurement>> getAllLive() {
        return dao.getAllLive();
    }

    @Override
    public LiveData<List<Measurement>> getRecentMeasurementsBySeriesIdLive(int first, int second, String seriesId) {
        Intrinsics.checkNotNullParameter(seriesId, "seriesId");
        return dao.getRecentMeasurementsBySeriesIdLive(first, second, seriesId);
    }

    @Override public LiveData<List<Measurement>> getRecentMeasurementsLive(int first, int second) {
        return dao.getRecentMeasurementsLive(first, second);
    }

    @Override
    public Object getRecentMeasurementsSuspending(int first, int second,
            Continuation<? super List<Measurement>> continuation) {
        return dao.getRecentMeasurementsSuspending(first, second, continuation);
    }

    /**
     * Runs on the caller's thread. With no unsent rows it returns success without a network call.
     */
    @Override public ListenableWorker.Result pushMeasurementBatches() {
        ListenableWorker.Result result = ListenableWorker.Result.success();
        Intrinsics.checkNotNullExpressionValue(result, "success()");
        List unsent = dao.getAllUnsent();

        if (unsent.isEmpty()) {
            result = ListenableWorker.Result.success();
            Intrinsics.checkNotNullExpressionValue(result, "success()");
        }
        else {
            Iterator iterator = CollectionsKt.chunked(unsent, MEASUREMENT_BATCH_SIZE).iterator();

            // Stop at the first batch that doesn't succeed
            while (iterator.hasNext()) {
                List batch = (List)iterator.next();
                result = pushMeasurements(batch);
                // Stops at the first batch that is not success, so later batches wait for the next
                // run, and the result is that batch's failure or retry.
                if (!Intrinsics.areEqual(result, ListenableWorker.Result.success())) {
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Runs three steps in this order on the executor: update the done status of the series for
     * this action, insert the measurement, then push everything unsent, so the new row goes out
     * with the rest.
     */
    @Override public void runSaveSteps(Measurement measurement) {
        Intrinsics.checkNotNullParameter(measurement, "measurement");

        String seriesId = measurement.getSeriesId();
        executor.execute(() -> {
            Intrinsics.checkNotNullParameter(measurement, "$measurement");
            // The series id is read before queuing. A measurement without one makes this check
            // throw on the executor thread, before any database change.
            Intrinsics.checkNotNullParameter(seriesId, "$nullCheckedSeriesId");

            dao.updateDoneStatus(DoneStatusConverter.toInteger(measurement.getDoneStatus()), seriesId, measurement.getAction());
            dao.insert(measurement);
            pushMeasurementBatches();
        });
    }

    /**
     * Obsolete rows are deleted before pushing, so they are never sent.
     */
    @Override public void runSync() {
        executor.execute(() -> {
            dao.deleteObsoleteMeasurements();
            pushMeasurementBatches();
        });
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
