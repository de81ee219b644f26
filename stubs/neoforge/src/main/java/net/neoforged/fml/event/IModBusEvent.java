// Stand-in for NeoForge IModBusEvent.
package net.neoforged.fml.event;

public interface IModBusEvent {}
