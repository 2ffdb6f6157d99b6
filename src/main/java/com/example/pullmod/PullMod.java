/*
 * Watches incoming game and chat messages for a whisper whose text equals a trigger word, then
 * holds an input for a few client ticks. checkWhisper parses the message and, on a match, calls
 * method_23481(true) on client.field_1690.field_1904 and sets a three-tick countdown. The
 * end-of-tick handler counts that down and calls method_23481(false) when it reaches zero. Client
 * commands change the trigger word, the sender filter and the enabled flag, all static fields read
 * by checkWhisper.
 */
package com.example.pullmod;

import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.minecraft.class_2561;
import net.minecraft.class_310;

public class PullMod implements ClientModInitializer {

    // ── Konfiguration ────────────────────────────────────────────────────────
    private static String triggerWord = "pull";
    /**
     * An empty string means no sender filter. A set name is stored lowercased so it compares
     * directly with the lowercased sender in checkWhisper.
     */
    private static String fromPlayer = "";
    /**
     * When false, checkWhisper returns at once, but the commands still work and a countdown
     * already running still ends with its release.
     */
    private static boolean enabled = true;

    // ── Interner Tick-Zähler ─────────────────────────────────────────────────
    private static final AtomicInteger pendingUseTicks = new AtomicInteger(0);

    // ── Regex: nur "/msg" ────────────────────────────────────────────────────
    private static final Pattern WHISPER_PATTERN = Pattern.compile(
        "^(.+?) whispers(?: to you)?: (.+)$",
        Pattern.CASE_INSENSITIVE
    );

    @Override
    public void onInitializeClient() {

        // ── Tick-Ausführung (Taste nach Ablauf wieder loslassen) ─────────────
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // checkWhisper sets the counter to 3, so successive end ticks decrement it to 2, 1, 0
            // and the release happens on the third. If field_1690 is null at zero, the counter
            // still stops but no release call is made.
            if (pendingUseTicks.get() > 0) {
                int remaining = pendingUseTicks.decrementAndGet();
                if (remaining == 0 && client.field_1690 != null) {
                    client.field_1690.field_1904.method_23481(false);
                }
            }
        });

        // ── Chat-Lauscher – horcht auf eingehende Spielnachrichten ───────────
        ClientReceiveMessageEvents.ALLOW_GAME.register((message, overlay) -> {
            // Both listeners return true, so no message is ever suppressed; they only read its
            // plain text.
            checkWhisper(message.getString());
            return true;
        });
        // Whispers from /msg arrive as player chat.
        ClientReceiveMessageEvents.ALLOW_CHAT.register((message, signedMessage, sender, params, receptionTimestamp) -> {
            checkWhisper(message.getString());
            return true;
        });

        // ── Client-Befehle ───────────────────────────────────────────────────
        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {

            // Triggerwort setzen: /pullword <wort>
            dispatcher.register(ClientCommandManager.literal("pullword")
                .then(ClientCommandManager.argument("wort", StringArgumentType.word())
                    .executes(ctx -> {
                        // StringArgumentType.word() accepts a single unquoted token, so the
                        // trigger is always one word. It is lowercased to match the lowercased
                        // message content.
                        triggerWord = StringArgumentType.getString(ctx, "wort").toLowerCase();
                        sendFeedback("§aTriggerwort gesetzt auf: " + triggerWord);
                        return 1;
                    })
                )
            );

            // Nur auf einen bestimmten Spieler reagieren: /pullfrom <name>
            // /pullfrom  → wieder auf alle reagieren
            dispatcher.register(ClientCommandManager.literal("pullfrom")
                .then(ClientCommandManager.argument("spieler", StringArgumentType.word())
                    .executes(ctx -> {
                        fromPlayer = StringArgumentType.getString(ctx, "spieler").toLowerCase();
                        sendFeedback("§aReagiere nur noch auf private Nachrichten von: " + fromPlayer);
                        return 1;
                    })
                )
                .executes(ctx -> {
                    // Runs when /pullfrom is given without an argument, clearing the sender
                    // filter.
                    fromPlayer = "";
                    sendFeedback("§aReagiere jetzt auf private Nachrichten von jedem.");
                    return 1;
                })
            );

            // Mod an/aus: /pulltoggle
            dispatcher.register(ClientCommandManager.literal("pulltoggle")
                .executes(ctx -> {
                    enabled = !enabled;
                    sendFeedback(enabled ? "§aMod aktiviert." : "§7Mod deaktiviert.");
                    return 1;
                })
            );

            // Status anzeigen: /pullstatus
            dispatcher.register(ClientCommandManager.literal("pullstatus")
                .executes(ctx -> {
                    sendFeedback("§7Status: " + (enabled ? "§aan" : "§caus")
                        + " §7| Wort: §f" + triggerWord
                        + " §7| Von: §f" + (fromPlayer.isEmpty() ? "jedem" : fromPlayer)
                        + " §7| Nur private Nachrichten (/msg)");
                    return 1;
                })
            );
        });
    }

    /**
     * Example: "Steve whispers to you: PULL" gives sender "steve" and content "pull", which equals
     * the default trigger, so it fires. The whole trimmed text must match, " to you" is optional,
     * and the content must equal the trigger exactly, so "pull now" does nothing.
     */
    private void checkWhisper(String rawText) {
        if (!enabled) return;

        String stripped = rawText.trim();
        Matcher m = WHISPER_PATTERN.matcher(stripped);
        if (!m.matches()) return;

        // Group 1 is lazy, so the sender ends at the earliest " whispers" after which the rest of
        // the pattern still matches.
        String sender = m.group(1).trim().toLowerCase();
        String content = m.group(2).trim().toLowerCase();

        // Optional: Nur von einem bestimmten Spieler
        if (!fromPlayer.isEmpty() && !sender.equals(fromPlayer)) return;

        if (content.equals(triggerWord)) {
            class_310 client = class_310.method_1551();

            // Benutzen-Taste gedrückt halten
            if (client.field_1690 != null) {
                client.field_1690.field_1904.method_23481(true);
            }

            // Taste für 3 Ticks halten, danach wieder loslassen
            pendingUseTicks.set(3);
        }
    }

    /**
     * client.execute queues the message on the client thread. If field_1724 is null when it runs,
     * the message is dropped.
     */
    private static void sendFeedback(String message) {
        class_310 client = class_310.method_1551();
        client.execute(() -> {
            if (client.field_1724 != null) {
                client.field_1724.method_7353(class_2561.method_43470("[PullMod] " + message), false);
            }
        });
    }
}
