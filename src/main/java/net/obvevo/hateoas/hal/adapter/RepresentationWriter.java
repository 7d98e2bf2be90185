package net.obvevo.hateoas.hal.adapter;

import com.theoryinpractise.halbuilder.api.ReadableRepresentation;
import com.theoryinpractise.halbuilder.api.RepresentationFactory;

/**
 * Writes an object as a HAL representation.
 */
public interface RepresentationWriter<T> {

	/** Writes the target as a representation created with the factory. */
	ReadableRepresentation write(T target, RepresentationFactory factory);

}
