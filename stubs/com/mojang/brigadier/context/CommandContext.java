// Stand-in for Brigadier's command context.
package com.mojang.brigadier.context;

import java.util.HashMap;
import java.util.Map;

public class CommandContext<S> {
    public final Map<String, String> arguments = new HashMap<>();
}
