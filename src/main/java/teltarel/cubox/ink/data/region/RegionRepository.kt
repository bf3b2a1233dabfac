package teltarel.cubox.ink.data.region

import unnamed.p41

class RegionRepository {
    /**
     * All four fields are non-null; decoding fails if any is missing or null.
     */
    @p41(generateAdapter = true)
    data class RegionDto(
        val nameEN: String,
        val nameCN: String,
        val code: String,
        val flag: String,
    )
}
