// Stand-in for Minecraft's HandledScreen.
package net.minecraft;

public abstract class class_465<T extends class_1703> extends class_437 {
    protected int field_2792 = 176;
    protected int field_2779 = 166;
    protected int field_2776;
    protected int field_2800;
    private final T handler;

    protected class_465(T handler) {
        super(null);
        this.handler = handler;
    }

    protected void method_25426() {
        field_2776 = (field_22789 - field_2792) / 2;
        field_2800 = (field_22790 - field_2779) / 2;
    }

    public T method_17577() {
        return handler;
    }

    /**
     * This always returns false, whereas the game's screen closes on the escape or inventory key
     * and handles hotbar slot keys.
     */
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    public boolean method_25402(double mouseX, double mouseY, int button) {
        for (class_364 child : children) {
            if (child instanceof class_4185 widget && mouseX >= widget.x && mouseX < widget.x + widget.width
                    && mouseY >= widget.y && mouseY < widget.y + widget.height) {
                method_25395(widget);
                widget.method_25306();
                return true;
            }
        }
        return false;
    }
}
