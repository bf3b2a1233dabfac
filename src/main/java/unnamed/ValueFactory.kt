/*
 * Each invoke builds a new Moshi and gets the adapter from a parameterized type, which keeps the
 * element type that a raw List class would lose.
 */
package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import teltarel.cubox.ink.data.api.SearchEngineIdDto

/**
 * A merged lambda, told apart by [variant]: 8, the only one, makes the JSON adapter of a list of [SearchEngineIdDto]
 * that SearchEngineIdCodec keeps in its lazy encoder.
 */
class ValueFactory(val variant: Int) : () -> Any? {
    override fun invoke(): JsonAdapter<List<SearchEngineIdDto>> =
        Moshi.Builder().build().adapter(Types.newParameterizedType(List::class.java, SearchEngineIdDto::class.java))
}
