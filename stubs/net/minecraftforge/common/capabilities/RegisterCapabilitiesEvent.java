// Stand-in for Forge's net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent: marks capability types registered.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.eventbus.api.Event;

public class RegisterCapabilitiesEvent extends Event {
	public <T> void register(Class<T> type) {
		CapabilityManager.PROVIDERS.computeIfAbsent(type.getName().replace('$', '.'), Capability::new).registered = true;
	}
}
