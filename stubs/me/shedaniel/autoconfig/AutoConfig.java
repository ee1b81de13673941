// Stand-in for AutoConfig: register loads the config file, written out with the defaults when missing.
package me.shedaniel.autoconfig;

import java.util.HashMap;
import java.util.Map;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.ConfigSerializer;

public final class AutoConfig {
    private static final Map<Class<?>, ConfigHolder<?>> HOLDERS = new HashMap<>();

    public static <T extends ConfigData> ConfigHolder<T> register(Class<T> configClass, ConfigSerializer.Factory<T> serializerFactory) {
        ConfigSerializer<T> serializer = serializerFactory.create(configClass.getAnnotation(Config.class), configClass);
        T config = serializer.deserialize();
        serializer.serialize(config);
        ConfigHolder<T> holder = new Holder<>(config, serializer);
        // Registering the same class again quietly replaces its holder here, whereas AutoConfig
        // throws for a class that is already registered.
        HOLDERS.put(configClass, holder);
        return holder;
    }

    private record Holder<T extends ConfigData>(T getConfig, ConfigSerializer<T> serializer) implements ConfigHolder<T> {
        public void save() {
            serializer.serialize(getConfig);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends ConfigData> ConfigHolder<T> getConfigHolder(Class<T> configClass) {
        if (!HOLDERS.containsKey(configClass)) {
            throw new RuntimeException("Config '" + configClass.getName() + "' has not been registered!");
        }
        return (ConfigHolder<T>) HOLDERS.get(configClass);
    }
}
