package teltarel.cubox.ink.data.region

import com.squareup.moshi.JsonClass
import unnamed.AppContainer
import unnamed.Region
import unnamed.SettingsRepository

class RegionRepository(private val container: AppContainer) {
    /** The regions the server offers, in its order; none when the server cannot be reached. */
    suspend fun regions(): List<Region> = runCatching {
        val host = SettingsRepository.hostOf(container.settingsRepository().serverUrl())
        container.api().regions().data.orEmpty().map { Region(it, host) }
    }.getOrDefault(emptyList())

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
