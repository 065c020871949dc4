// Stand-in for the host (Minecraft 1.20.1 / Forge), not the game itself: the en_us translations of every loaded namespace.
package net.minecraft.locale;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Language {
    private static final Map<String, String> ENTRIES = new HashMap<>();

    private Language() {
    }

    /** Reads assets/<namespace>/lang/en_us.json of each namespace from the class path. */
    public static void load(List<String> namespaces) throws IOException {
        for (String namespace : namespaces) {
            String name = "assets/" + namespace + "/lang/en_us.json";
            for (URL url : Collections.list(Language.class.getClassLoader().getResources(name))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                        ENTRIES.put(entry.getKey(), entry.getValue().getAsString());
                    }
                }
            }
        }
    }

    /** The translation of the key, or the key itself when there is none. */
    public static String get(String key) {
        return ENTRIES.getOrDefault(key, key);
    }
}
