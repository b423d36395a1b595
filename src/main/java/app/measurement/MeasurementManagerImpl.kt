package app.measurement

import app.adservices.AttributionRequest
import app.adservices.DeletionRequest
import app.adservices.MeasurementService
import app.adservices.WebSourceRequest
import app.adservices.WebTriggerRequest
import app.coroutines.CoroutineBuilders
import app.coroutines.CoroutineDispatchers
import app.futures.ResultFuture

import android.net.Uri
import android.view.InputEvent

import com.facebook.appevents.o_2

/**
 * Exposes MeasurementService calls as ResultFuture values; only the three override methods reach
 * the service.
 */
class MeasurementManagerImpl(@JvmField val service: MeasurementService) : MeasurementManagerFutures() {

    // Not backed by the service; always fails with a NullPointerException.
    fun deleteRegistrations(deletionRequest: DeletionRequest): ResultFuture {
        throw NullPointerException()
    }

    override fun getMeasurementApiStatus(): ResultFuture {
        // Each call starts in a new scope on CoroutineDispatchers.background, and o_2.c wraps the
        // started job as the returned future.
        return o_2.c(CoroutineBuilders.startAsync(CoroutineBuilders.createScope(CoroutineDispatchers.background)) {
            service.getMeasurementApiStatus()
        })
    }

    /**
     * inputEvent may be null and is passed through to the service unchanged.
     */
    override fun registerSource(attributionSource: Uri, inputEvent: InputEvent?): ResultFuture {
        return o_2.c(CoroutineBuilders.startAsync(CoroutineBuilders.createScope(CoroutineDispatchers.background)) {
            service.registerSource(attributionSource, inputEvent)
        })
    }

    override fun registerTrigger(trigger: Uri): ResultFuture {
        return o_2.c(CoroutineBuilders.startAsync(CoroutineBuilders.createScope(CoroutineDispatchers.background)) {
            service.registerTrigger(trigger)
        })
    }

    // Not backed by the service; always fails with a NullPointerException.
    fun registerWebSource(request: WebSourceRequest): ResultFuture {
        throw NullPointerException()
    }

    // Not backed by the service; always fails with a NullPointerException.
    fun registerWebTrigger(request: WebTriggerRequest): ResultFuture {
        throw NullPointerException()
    }

    // Not backed by the service; always fails with a NullPointerException.
    fun registerAttribution(request: AttributionRequest): ResultFuture {
        throw NullPointerException()
    }
}
