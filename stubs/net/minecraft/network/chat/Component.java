// Stand-in for Minecraft 1.20.1's net.minecraft.network.chat.Component, not the real type. It also
// keeps the language the game loads from assets/<namespace>/lang/en_us.json on the class path.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class Component {
    private static final Map<String, String> LANGUAGE = new HashMap<>();
    private final String key;

    private Component(String key) {
        this.key = key;
    }

    public static Component m_237115_(String key) {
        return new Component(key);
    }

    public static void loadLanguage(String namespace) throws IOException {
        String file = "assets/" + namespace + "/lang/en_us.json";
        for (URL url : Collections.list(Component.class.getClassLoader().getResources(file))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                // Only en_us is read; the game loads the chosen language over en_us.
                LANGUAGE.putAll(new Gson().<Map<String, String>>fromJson(reader, new TypeToken<Map<String, String>>() {}.getType()));
            }
        }
    }

    public String getString() {
        return LANGUAGE.getOrDefault(key, key);
    }
}
