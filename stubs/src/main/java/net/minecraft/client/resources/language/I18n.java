// Minecraft stand-in.
package net.minecraft.client.resources.language;
import com.google.gson.Gson;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;
public final class I18n {
    private static final Map<String, String> LANGUAGE = new HashMap<>();
    public static void load(String modId) throws Exception {
        // Only en_us is read, from the class path, unlike Minecraft's language selection.
        try (Reader reader = new InputStreamReader(I18n.class.getResourceAsStream("/assets/" + modId + "/lang/en_us.json"), StandardCharsets.UTF_8)) {
            LANGUAGE.putAll(new Gson().fromJson(reader, Map.class));
        }
    }
    public static String get(String key, Object... args) { String format = LANGUAGE.get(key); return format == null ? key : String.format(format, args); }
}
