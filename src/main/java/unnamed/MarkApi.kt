/*
 * Declares the three suspend calls that create, update and delete a card's highlights on the
 * server. Each is a form-encoded POST. Its path has no leading slash, so it resolves under the
 * Retrofit base address. Create sends the start and end anchors of the range (parent tag, parent
 * index, text offset) with its text and styling, and gets back the server's mark. Update and
 * delete name that mark by the markId the server assigned. Retrofit leaves null fields out of the
 * form body, so a null note, ratio or url is not sent.
 */
package unnamed

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import teltarel.cubox.ink.data.api.CuboxResponse
import teltarel.cubox.ink.data.api.MarkCreateResponseDto

/** The server's highlight API (Retrofit), beside [ApiService]: form-encoded POSTs under api/mark/. */
interface MarkApi {
    /** Creates a highlight of a card; the answer holds the server's mark, under the server's id. */
    @FormUrlEncoded
    @POST("api/mark/create")
    suspend fun createMark(
        @Field("cardId") cardId: String,
        @Field("startParentTagName") startParentTagName: String?,
        @Field("startTextOffset") startTextOffset: Int,
        @Field("startParentIndex") startParentIndex: Int,
        @Field("endParentTagName") endParentTagName: String?,
        @Field("endTextOffset") endTextOffset: Int,
        @Field("endParentIndex") endParentIndex: Int,
        @Field("text") text: String?,
        @Field("type") type: Int,
        @Field("seq") seq: Int,
        @Field("sourceType") sourceType: Int,
        @Field("colorType") colorType: Int,
        @Field("ratio") ratio: Float?,
        @Field("url") url: String?,
    ): CuboxResponse<MarkCreateResponseDto>

    /** Sets a highlight's note (null: none) and colour (0: the colour stays). */
    @FormUrlEncoded
    @POST("api/mark/update")
    suspend fun updateMark(
        @Field("cardId") cardId: String,
        @Field("markId") markId: String,
        @Field("noteText") noteText: String?,
        @Field("colorType") colorType: Int,
    ): CuboxResponse<Any>

    /**
     * Deletes one highlight, named by its card and the server's markId, and the answer's data is
     * left untyped as Any.
     */
    @FormUrlEncoded
    @POST("api/mark/delete")
    suspend fun removeMark(@Field("cardId") cardId: String, @Field("markId") markId: String): CuboxResponse<Any>
}
