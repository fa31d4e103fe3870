/*
 * Uploads queued data to the REST service: first a pending device registration from the request
 * queue, then measurement batches through the repository. doWork must build the DAO and repository
 * before calling push, since both are lateinit. The device step's Result gates the measurement
 * step. Failure or retry stops there and is returned; otherwise the repository's Result is
 * returned.
 */
package com.norvolin.taskassistant.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.norvolin.android.core.models.AndroidDevice
import com.norvolin.android.core.utils.database.RequestQueueDAO
import com.norvolin.taskassistant.data.MeasurementRepository
import com.norvolin.taskassistant.data.MeasurementRepositoryImpl
import com.norvolin.taskassistant.data.db.AppDatabase
import com.norvolin.taskassistant.data.network.HaccpHttpClient
import java.io.IOException
import java.util.concurrent.Executors

class PushWorker(context: Context, workerParams: WorkerParameters) :
    Worker(context, workerParams) {

    private lateinit var measurementRepository: MeasurementRepository
    private lateinit var requestQueueDAO: RequestQueueDAO
    private val gson = Gson()

    companion object {
        const val PUSH_WORK_TAG = "com.norvolin.taskassistant.services.push"
        const val TAG = "PushWorker"
    }

    /**
     * Only the first queued request for the devices endpoint is used. If its body is not valid
     * JSON, the queue row with id DEVICE_RQ is deleted and null is returned, which pushDeviceInfo
     * treats as nothing to send.
     */
    private fun getDeviceFromQueue(): AndroidDevice? {
        val queuedRequests =
            requestQueueDAO.findAll().filter { it.endpoint == "rest/v2/mobile/devices" }
        if (queuedRequests.isEmpty()) return null
        val queueItem = queuedRequests[0]
        var device: AndroidDevice? = null
        try {
            device = gson.fromJson(
                queueItem.body,
                AndroidDevice::class.java
            )
        } catch (e: JsonSyntaxException) {
            requestQueueDAO.deleteById("DEVICE_RQ")
        }
        return device
    }

    private fun push(): Result {
        var pushResult = pushDeviceInfo()

        if (!(pushResult == Result.failure() || pushResult == Result.retry()))
            pushResult = measurementRepository.pushMeasurementBatches()

        return pushResult
    }

    private fun pushDeviceInfo(): Result {
        var result = Result.success()
        // No queued device counts as success, which lets the measurement batches go out.
        val device = getDeviceFromQueue() ?: return result
        try {
            val res = HaccpHttpClient.INSTANCE.postDevice(device).execute()
            if (res.code() in 200..299) {
                // Deletion runs on a fresh executor, so the Result can be returned before the row
                // is gone.
                Executors.newSingleThreadExecutor().execute {
                    requestQueueDAO.deleteById("DEVICE_RQ")
                }
            } else {
                // These codes drop the queued request. Any other non-2xx code fails but keeps the
                // request for a later run.
                if (res.code() in arrayOf(400, 405, 406)) {
                    result = Result.failure()
                    // Database contains a request pushing the device to REST
                    // that can't be processed by the REST service anymore
                    Executors.newSingleThreadExecutor().execute {
                        requestQueueDAO.deleteById("DEVICE_RQ")
                    }
                } else {
                    result = Result.failure()
                }
            }
        } catch (e: IOException) {
            // Network errors ask WorkManager to reschedule the work.
            result = Result.retry()
        }
        return result
    }

    override fun doWork(): Result {
        // Without a database instance, the whole push fails immediately and nothing is sent.
        val db = (AppDatabase.Companion as AppDatabase.Companion).getInstance(applicationContext)?.let {
                it.measurementDao()
            } ?: return Result.failure()
        requestQueueDAO = RequestQueueDAO(applicationContext)
        measurementRepository = MeasurementRepositoryImpl(
            HaccpHttpClient.INSTANCE,
            db,
            Executors.newSingleThreadExecutor()
        )
        return push()
    }
}
