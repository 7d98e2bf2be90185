package net.obvevo.hateoas.hal.adapter;

import com.theoryinpractise.halbuilder.api.ReadableRepresentation;

/**
 * Reads a HAL representation into an object.
 */
public interface RepresentationReader<T> {

	/** Reads the representation into an object of the given type. */
	T read(ReadableRepresentation representation, Class<T> type);

}
