/*
 * Client start-up: registers a tooltip factory that turns ShulkerTooltipData into a
 * ShulkerTooltipComponent, then registers the config class with AutoConfig and a Gson serializer.
 * sendAction packs a slot id and action code into a ShulkerActionPayload for the server.
 */
package com.example.bettershulkers.client;

import com.example.bettershulkers.config.BetterShulkersConfig;
import com.example.bettershulkers.network.ShulkerActionPayload;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.TooltipComponentCallback;

public class BetterShulkersClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        TooltipComponentCallback.EVENT.register(data -> {
            if (data instanceof ShulkerTooltipData shulkerData) {
                return new ShulkerTooltipComponent(shulkerData);
            }
            // Returning null leaves tooltip data of any other type without a component from this
            // callback.
            return null;
        });

        // Any Throwable from registration is caught, so the client keeps running;
        // ShulkerTooltipComponent then uses a default config instance.
        try {
            AutoConfig.register(BetterShulkersConfig.class, GsonConfigSerializer::new);
        } catch (Throwable t) {
            System.err.println("Failed to load Cloth Config / AutoConfig. Continuing without config UI.");
        }
    }

    public static void sendAction(int slotId, int action) {
        ClientPlayNetworking.send(new ShulkerActionPayload(slotId, action));
    }
}
