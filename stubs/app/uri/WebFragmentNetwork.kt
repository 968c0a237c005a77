// Stand-in for the ads SDK's privacy-sandbox measurement client (AndroidX ads-adservices
// MeasurementManager as the shrunk SDK names it: getMeasurementApiStatus, registerTrigger,
// registerSource). Offline: registrations stay in memory and the API reports itself disabled (0).
package app.uri

import android.net.Uri
import android.view.InputEvent

class WebFragmentNetwork {
    val fileUtils = Measurement()

    class Measurement {
        companion object {
            const val MEASUREMENT_API_STATE_DISABLED = 0
        }

        val triggers = ArrayList<Uri>()
        val sources = ArrayList<Pair<Uri, InputEvent>>()

        /** The API status; offline the measurement API is always disabled. */
        suspend fun reload(): Int = MEASUREMENT_API_STATE_DISABLED

        suspend fun openUri(uri: Uri) {
            triggers.add(uri)
        }

        suspend fun openWithEvent(uri: Uri, event: InputEvent) {
            sources.add(uri to event)
        }
    }
}
