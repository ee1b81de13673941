// Stand-in for Fabric Loader's Knot: passes the classes in folders through Mixin, starts the mods, runs the game.
package net.fabricmc.loader;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class Knot extends ClassLoader {
    static final Knot INSTANCE = new Knot();
    public static final List<Object> MOD_MENU = new ArrayList<>();
    private static IMixinTransformer transformer;

    private Knot() {
        super(Knot.class.getClassLoader());
    }

    protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        URL url = getParent().getResource(name.replace('.', '/') + ".class");
        // Only classes read from folders pass through Mixin here; classes in jars and this
        // package's own classes go to the parent loader, whereas Fabric Loader's Knot transforms
        // classes from mod jars too.
        if (findLoadedClass(name) != null || name.startsWith("net.fabricmc.loader.") || url == null || !url.getProtocol().equals("file")) {
            return super.loadClass(name, resolve);
        }
        try (InputStream in = url.openStream()) {
            byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
            return defineClass(name, bytes, 0, bytes.length);
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    @SuppressWarnings("unchecked")
    public static synchronized ClassLoader start() throws Exception {
        if (transformer != null) {
            return INSTANCE;
        }
        System.setProperty("mixin.service", MixinServiceKnot.class.getName());
        MixinBootstrap.init();
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(INSTANCE.getResources("fabric.mod.json"))) {
            mods.add(read(url, JsonObject.class));
            mods.get(mods.size() - 1).getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        transformer = MixinServiceKnot.transformerFactory.createTransformer();

        Map<String, String> lang = (Map<String, String>) INSTANCE.loadClass("net.minecraft.class_2561").getField("LANG").get(null);
        for (JsonObject mod : mods) {
            lang.putAll(read(INSTANCE.getResource("assets/" + mod.get("id").getAsString() + "/lang/en_us.json"), Map.class));
        }
        // Every main entrypoint runs before any client one; modmenu entrypoints are only built and
        // kept in MOD_MENU, as Fabric Loader leaves that kind for the mod that asks for it.
        for (String kind : List.of("main", "client", "modmenu")) {
            for (JsonObject mod : mods) {
                for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
                    Object entrypoint = INSTANCE.loadClass(name.getAsString()).getConstructor().newInstance();
                    if (kind.equals("modmenu")) {
                        MOD_MENU.add(entrypoint);
                    } else {
                        entrypoint.getClass().getMethod(kind.equals("main") ? "onInitialize" : "onInitializeClient").invoke(entrypoint);
                    }
                }
            }
        }
        return INSTANCE;
    }

    private static <T> T read(URL url, Class<T> type) throws IOException {
        try (InputStreamReader reader = new InputStreamReader(url.openStream())) {
            return new Gson().fromJson(reader, type);
        }
    }

    public static void main(String[] args) throws Exception {
        Thread.currentThread().setContextClassLoader(start());
        INSTANCE.loadClass("net.minecraft.client.main.Main").getMethod("main", String[].class).invoke(null, (Object) args);
    }
}
