/*
 * Sets up the mod at startup by registering two client-to-server payload types and sending each
 * one to its own handler method.
 */
package com.example.bettershulkers;

import com.example.bettershulkers.network.ShulkerActionHandler;
import com.example.bettershulkers.network.ShulkerActionPayload;
import com.example.bettershulkers.network.ShulkerSortPayload;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BetterShulkers implements ModInitializer {
    public static final String MOD_ID = "bettershulkers";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        // The payload types are registered with their codecs first, because Fabric needs a type
        // registered before a receiver for its ID can be added.
        PayloadTypeRegistry.playC2S().register(ShulkerActionPayload.ID, ShulkerActionPayload.CODEC);
        PayloadTypeRegistry.playC2S().register(ShulkerSortPayload.ID, ShulkerSortPayload.CODEC);
        // Both payloads use one handler class: action payloads go to receive and sort payloads go
        // to receiveSort.
        ServerPlayNetworking.registerGlobalReceiver(ShulkerActionPayload.ID, ShulkerActionHandler::receive);
        ServerPlayNetworking.registerGlobalReceiver(ShulkerSortPayload.ID, ShulkerActionHandler::receiveSort);

        LOGGER.info("BetterShulkers initialized!");
    }
}
