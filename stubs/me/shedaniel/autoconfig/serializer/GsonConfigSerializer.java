// Stand-in for AutoConfig's GsonConfigSerializer: config/<name>.json; a key is written as its type and code.
package me.shedaniel.autoconfig.serializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.clothconfig2.api.Modifier;
import me.shedaniel.clothconfig2.api.ModifierKeyCode;

import net.minecraft.class_3675;

public class GsonConfigSerializer<T extends ConfigData> implements ConfigSerializer<T> {
    private final Gson gson = new GsonBuilder().setPrettyPrinting()
            .registerTypeHierarchyAdapter(ModifierKeyCode.class, (JsonSerializer<ModifierKeyCode>) (key, type, context) ->
                    new JsonPrimitive(key.getKeyCode().method_1442() + ":" + key.getKeyCode().method_1444()))
            .registerTypeAdapter(ModifierKeyCode.class, (JsonDeserializer<ModifierKeyCode>) (json, type, context) -> ModifierKeyCode.of(
                    class_3675.class_307.valueOf(json.getAsString().split(":")[0]).method_1447(Integer.parseInt(json.getAsString().split(":")[1])), Modifier.none()))
            .create();
    private final Class<T> configClass;
    private final Path path;

    public GsonConfigSerializer(Config definition, Class<T> configClass) {
        this.configClass = configClass;
        this.path = Path.of("config", definition.name() + ".json");
    }

    public void serialize(T config) {
        try {
            Files.createDirectories(path.getParent());
            Files.writeString(path, gson.toJson(config));
        } catch (IOException e) {
            // A failed write throws an unchecked RuntimeException here, whereas AutoConfig's
            // serializers throw their checked SerializationException.
            throw new RuntimeException(e);
        }
    }

    public T deserialize() {
        try {
            return gson.fromJson(Files.exists(path) ? Files.readString(path) : "{}", configClass);
        } catch (IOException e) {
            // A failed read also throws a RuntimeException instead of AutoConfig's
            // SerializationException.
            throw new RuntimeException(e);
        }
    }
}
