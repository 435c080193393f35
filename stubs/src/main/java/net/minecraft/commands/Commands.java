// Plain stand-in for Minecraft's Commands: commands are recorded and printed, never executed.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;

public class Commands {
    private final List<String> issued = new ArrayList<>();

    public void performPrefixedCommand(CommandSourceStack source, String command) {
        issued.add(command);
        System.out.println("[command] " + command);
    }

    public List<String> issued() { return issued; }
}
