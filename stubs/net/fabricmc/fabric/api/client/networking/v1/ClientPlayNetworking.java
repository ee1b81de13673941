// Stand-in for Fabric API's ClientPlayNetworking: payloads go, encoded, to the player's own server.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.server.MinecraftServer;

public final class ClientPlayNetworking {
    @SuppressWarnings("unchecked")
    public static void send(class_8710 payload) {
        // Instead of going over the connection as in Fabric API, the payload is encoded, decoded
        // and handed straight to the server handler on the caller's thread.
        class_9139<class_9129, class_8710> codec = (class_9139<class_9129, class_8710>) PayloadTypeRegistry.CODECS.get(payload.method_56479());
        if (codec == null) {
            throw new IllegalArgumentException("Payload type " + payload.method_56479().id() + " is not registered");
        }
        class_9129 buf = new class_9129();
        codec.encode(buf, payload);
        buf.bytes.flip();
        class_8710 received = codec.decode(buf);
        class_310 client = class_310.method_1551();
        ((ServerPlayNetworking.PlayPayloadHandler<class_8710>) ServerPlayNetworking.RECEIVERS.get(received.method_56479()))
                .receive(received, new Context(client.server, client.player));
    }

    private record Context(MinecraftServer server, class_3222 player) implements ServerPlayNetworking.Context {
    }
}
