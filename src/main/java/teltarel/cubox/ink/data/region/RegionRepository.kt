package teltarel.cubox.ink.data.region

import com.squareup.moshi.JsonClass

class RegionRepository {
    /**
     * All four fields are non-null; decoding fails if any is missing or null.
     */
    @JsonClass(generateAdapter = true)
    data class RegionDto(
        val nameEN: String,
        val nameCN: String,
        val code: String,
        val flag: String,
    )
}
