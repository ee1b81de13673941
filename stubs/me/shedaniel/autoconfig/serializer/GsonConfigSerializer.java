// Stand-in for AutoConfig's GsonConfigSerializer: config/<name>.json; a key is written as its type and code.
package me.shedaniel.autoconfig.serializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.clothconfig2.api.Modifier;
import me.shedaniel.clothconfig2.api.ModifierKeyCode;

import net.minecraft.class_3675;

public class GsonConfigSerializer<T extends ConfigData> implements ConfigSerializer<T> {
    private final Gson gson = new GsonBuilder().setPrettyPrinting().registerTypeHierarchyAdapter(ModifierKeyCode.class, new TypeAdapter<ModifierKeyCode>() {
        @Override
        public void write(JsonWriter out, ModifierKeyCode key) throws IOException {
            out.value(key.getKeyCode().method_1442() + ":" + key.getKeyCode().method_1444());
        }

        @Override
        public ModifierKeyCode read(JsonReader in) throws IOException {
            String[] key = in.nextString().split(":");
            return ModifierKeyCode.of(class_3675.class_307.valueOf(key[0]).method_1447(Integer.parseInt(key[1])), Modifier.none());
        }
    }).create();
    private final Class<T> configClass;
    private final Path path;

    public GsonConfigSerializer(Config definition, Class<T> configClass) {
        this.configClass = configClass;
        this.path = Path.of("config", definition.name() + ".json");
    }

    @Override
    public void serialize(T config) {
        try {
            Files.createDirectories(path.getParent());
            Files.writeString(path, gson.toJson(config));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public T deserialize() {
        try {
            return Files.exists(path) ? gson.fromJson(Files.readString(path), configClass) : configClass.getConstructor().newInstance();
        } catch (IOException | ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
