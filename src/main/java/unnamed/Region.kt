/*
 * Describes one server region and provides the two built-in ones. The secondary constructor copies
 * the four display fields from a region list entry. host travels with the region, so every copy
 * keeps the address it belongs to.
 */
package unnamed

import teltarel.cubox.ink.data.region.RegionRepository

/**
 * A server region as the region list and the region preferences hold it (code, flag, English and Chinese name).
 * [host] is the authority of the server address setting that the region's requests and captcha page go to.
 */
data class Region(
    @JvmField val code: String,
    @JvmField val flag: String,
    @JvmField val nameEn: String,
    @JvmField val nameCn: String,
    private val host: String = "",
) {
    constructor(dto: RegionRepository.RegionDto, host: String) : this(dto.code, dto.flag, dto.nameEN, dto.nameCN, host)

    /**
     * title, subtitle and alternateSubtitle are plain views of flag, nameEn and nameCn for the
     * list rows.
     */
    val title: String get() = flag
    val subtitle: String get() = nameEn
    val alternateSubtitle: String get() = nameCn

    /**
     * Compared by code only, so any region whose code is CN counts as domestic, whatever its host.
     */
    fun isDomestic(): Boolean = code == DOMESTIC.code

    fun host(): String = host

    companion object {
        /**
         * The built-ins have an empty host, and defaultFor gives them a host through copy.
         */
        @JvmField val DOMESTIC = Region("CN", "\uD83C\uDDE8\uD83C\uDDF3", "China", "中国")
        @JvmField val INTERNATIONAL = Region("INTL", "\uD83C\uDF10", "International", "国际")

        /** The region assumed before one is chosen: the domestic one for a Chinese-speaking user. */
        @JvmStatic
        fun defaultFor(isChinese: Boolean, host: String = ""): Region =
            (if (isChinese) DOMESTIC else INTERNATIONAL).copy(host = host)
    }
}
