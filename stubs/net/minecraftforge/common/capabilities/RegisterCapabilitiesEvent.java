// Stand-in for Forge's net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent: makes each registered capability type known.
package net.minecraftforge.common.capabilities;

import net.minecraftforge.eventbus.api.Event;

public class RegisterCapabilitiesEvent extends Event {
	public <T> void register(Class<T> type) {
		CapabilityManager.CAPABILITIES.computeIfAbsent(type.getName().replace('$', '.'), Capability::new);
	}
}
