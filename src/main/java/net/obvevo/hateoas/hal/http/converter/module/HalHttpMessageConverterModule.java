package net.obvevo.hateoas.hal.http.converter.module;

import com.theoryinpractise.halbuilder.api.ReadableRepresentation;
import com.theoryinpractise.halbuilder.api.RepresentationFactory;

/**
 * Reads and writes the types that it supports for a HalHttpMessageConverter.
 */
public interface HalHttpMessageConverterModule {

	/** Whether this module can read the type. */
	boolean canRead(Class<?> type);

	/** Whether this module can write the type. */
	boolean canWrite(Class<?> type);

	/** Writes the target as a representation created with the factory. */
	ReadableRepresentation write(Object target, RepresentationFactory factory);

	/** Reads the representation into an object of the type. */
	Object read(ReadableRepresentation representation, Class<?> type);

}
