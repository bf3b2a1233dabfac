/*
 * Holds one required userSearchEngineID string, decoded from JSON by Moshi's generated adapter.
 */
package teltarel.cubox.ink.data.api

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchEngineIdDto(

    val userSearchEngineID: String
) {
    override fun toString(): String = "SearchEngineIdDto(userSearchEngineID=" + this.userSearchEngineID + ")"
}
