// Plain stand-in for NeoForge's RegisterEvent: posted once on the mod bus; every attached
// DeferredRegister resolves its entries then.
package net.neoforged.neoforge.registries;

import net.neoforged.bus.api.Event;

public class RegisterEvent extends Event {}
