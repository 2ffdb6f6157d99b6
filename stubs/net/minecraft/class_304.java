// Stand-in for Minecraft's key binding.
package net.minecraft;

public class class_304 {
    boolean pressed;

    /** Sets whether the key is pressed. */
    public void method_23481(boolean pressed) {
        this.pressed = pressed;
    }
}
