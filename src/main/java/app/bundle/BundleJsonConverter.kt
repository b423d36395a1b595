/*
 * Converts a BundleWrapper's extras into a JSONObject. Each value's exact runtime class is looked
 * up in a converter table, null values are skipped, and unknown classes throw
 * IllegalArgumentException.
 */
package app.bundle

import extras.BundleWrapper
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object BundleJsonConverter {

    @Throws(JSONException::class)
    fun bundleToJson(bundle: BundleWrapper?): JSONObject? {
        if (bundle == null) {
            return null
        }
        val json = JSONObject()
        val extras = bundle.bundle
        // A wrapper whose bundle is null gives an empty JSONObject, not null.
        for (key in extras?.keySet() ?: emptySet()) {
            val value = extras?.get(key)
            if (value == null) {
                continue
            }
            // The match is on the exact class, so an Int or a List value throws here.
            val converter = converters[value.javaClass]
                ?: throw IllegalArgumentException("Unsupported type: " + value.javaClass)
            converter(json, key, value)
        }
        return json
    }

    // Writes a bundle value into the JSON object, chosen by the value's runtime class
    val converters: HashMap<Class<*>, (JSONObject, String, Any) -> Unit> = hashMapOf(
        String::class.java to { json, key, value -> json.put(key, value) },
        Array<String>::class.java to { json, key, value ->
            val array = JSONArray()
            // Null entries are passed to the JSONArray as they are.
            for (stringEntry in value as Array<String?>) {
                array.put(stringEntry)
            }
            json.put(key, array)
        },
        JSONArray::class.java to { _, _, _ -> throw IllegalArgumentException("JSONArray's are not supported in bundles.") },
    )

}
