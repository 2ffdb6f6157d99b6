// Stand-in for Fabric API's chat receive events.
package net.fabricmc.fabric.api.client.message.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2561;

public interface ClientReceiveMessageEvents {
    Event<AllowGame> ALLOW_GAME = new Event<>();
    Event<AllowChat> ALLOW_CHAT = new Event<>();

    interface AllowGame {
        boolean allowReceiveGameMessage(class_2561 message, boolean overlay);
    }

    interface AllowChat {
        /**
         * Parameter types are Object here, not Fabric API's types.
         */
        boolean allowReceiveChatMessage(class_2561 message, Object signedMessage, Object sender, Object params, Object receptionTimestamp);
    }
}
