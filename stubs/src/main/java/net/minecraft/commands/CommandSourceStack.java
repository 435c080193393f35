// Plain stand-in for Minecraft's CommandSourceStack: nothing here reads who ran a command.
package net.minecraft.commands;

import net.minecraft.server.level.ServerLevel;

public class CommandSourceStack {
    public CommandSourceStack withLevel(ServerLevel level) { return this; }
    public CommandSourceStack withSuppressedOutput() { return this; }
}
