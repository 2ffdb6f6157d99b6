// Stand-in for Minecraft's client player.
package net.minecraft;

public class class_746 {
    /** Shows the message as one chat line. */
    public void method_7353(class_2561 message, boolean overlay) {
        // Ignores overlay, which Minecraft shows above the hotbar.
        System.out.println(message.getString());
    }
}
