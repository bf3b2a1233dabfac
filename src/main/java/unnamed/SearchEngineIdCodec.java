/*
 * Turns a string of search engine ids into JSON. IdListParser yields the ids, each id is wrapped
 * in a SearchEngineIdDto, and the resulting list is serialized by the Moshi adapter held in
 * ENCODER into an in-memory Okio buffer, which is read back as UTF-8.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import okio.Buffer;

import teltarel.cubox.ink.data.api.SearchEngineIdDto;

public abstract class SearchEngineIdCodec {

    public static final SynchronizedLazy ENCODER;

    static {
        ENCODER = new SynchronizedLazy(new ValueFactory(8));
    }

    public static String encodeIds(String list) {
        Iterable engineIds = IdListParser.parse(list);
        ArrayList dtos = new ArrayList(CollectionUtil.sizeOrDefault(engineIds, 10));
        for(String engineId : (Iterable<String>) engineIds) {
            dtos.add(new SearchEngineIdDto(engineId));
        }
        JsonAdapter jvmStreams = (JsonAdapter) ENCODER.getValue();
        Buffer buffer = new Buffer();
        try {
            if(false) throw new IOException();
            jvmStreams.toJson(JsonWriter.of(buffer), dtos);
        } catch(IOException e) {
            // An Okio Buffer writes to memory, so an IOException here is treated as an impossible
            // state rather than being declared.
            throw new AssertionError(e);
        }
        String encoded = buffer.readUtf8();
        return encoded;
    }
}
