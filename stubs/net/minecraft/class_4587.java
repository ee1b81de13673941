// Stand-in for Minecraft's MatrixStack.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_4587 {
    private final Deque<float[]> stack = new ArrayDeque<>();
    private float[] top = {0, 0, 1};

    public void method_22903() {
        stack.push(top.clone());
    }

    public void method_22909() {
        top = stack.pop();
    }

    public void method_46416(float x, float y, float z) {
        top[0] += x * top[2];
        top[1] += y * top[2];
    }

    /**
     * Both axes are scaled by x alone, and y and z are ignored, unlike the game's scale for each
     * axis.
     */
    public void method_22905(float x, float y, float z) {
        top[2] *= x;
    }

    String at(int x, int y) {
        return Math.round(top[0] + x * top[2]) + "," + Math.round(top[1] + y * top[2]);
    }

    float scale() {
        return top[2];
    }
}
