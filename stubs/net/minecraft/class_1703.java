// Stand-in for Minecraft's ScreenHandler: it syncs to the client's copy.
package net.minecraft;

public abstract class class_1703 {
    public final class_2371<class_1735> field_7761 = class_2371.method_10213(0, null);
    public class_1703 clientCopy;

    public class_1735 method_7611(int index) {
        return field_7761.get(index);
    }

    public void method_7623() {
        // Writes straight into clientCopy and sends no packets.
        for (int i = 0; clientCopy != null && i < field_7761.size(); i++) {
            clientCopy.method_7611(i).method_53512(method_7611(i).method_7677().method_7972());
        }
    }
}
