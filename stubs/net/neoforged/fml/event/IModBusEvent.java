// Stand-in for the host.
package net.neoforged.fml.event;

public interface IModBusEvent {
}
