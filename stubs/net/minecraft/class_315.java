// Stand-in for Minecraft's game options.
package net.minecraft;

public class class_315 {
    /** The use key. */
    public final class_304 field_1904 = new class_304();
}
