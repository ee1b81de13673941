// Stand-in for Cloth Config's Modifier: only none().
package me.shedaniel.clothconfig2.api;

public final class Modifier {
    public static Modifier none() {
        return new Modifier();
    }
}
