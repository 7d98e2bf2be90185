/*
 * Spring message converter for HAL JSON and XML that hands each type to the first registered
 * module able to read or write it. Modules are added with addModule after construction and tried
 * in insertion order. Reading parses the body as UTF-8 through the representation factory, using
 * the request's content type to pick the format, then passes the representation to the reading
 * module. Writing asks the writing module for a representation and renders it in the response's
 * content type.
 */
package net.obvevo.hateoas.hal.http.converter;

import com.theoryinpractise.halbuilder.api.ReadableRepresentation;
import com.theoryinpractise.halbuilder.api.RepresentationFactory;

import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.obvevo.hateoas.hal.http.converter.module.HalHttpMessageConverterModule;

import org.springframework.http.HttpInputMessage;
import org.springframework.http.HttpOutputMessage;
import org.springframework.http.MediaType;
import org.springframework.http.converter.AbstractHttpMessageConverter;
import org.springframework.util.StreamUtils;

/**
 * Reads and writes application/hal+json and application/hal+xml for the types
 * that its modules support.
 */
public class HalHttpMessageConverter extends AbstractHttpMessageConverter<Object> {

	private final RepresentationFactory factory;
	private final List<HalHttpMessageConverterModule> modules = new ArrayList<>();

	public HalHttpMessageConverter(RepresentationFactory factory) {
		super(MediaType.valueOf(RepresentationFactory.HAL_JSON), MediaType.valueOf(RepresentationFactory.HAL_XML));
		this.factory = factory;
	}

	public void addModule(HalHttpMessageConverterModule module) {
		modules.add(module);
	}

	@Override
	protected boolean supports(Class<?> clazz) {
		// True if any module handles the class in either direction; canRead and canWrite below
		// each check only their own direction, so a type that is only written is not offered for
		// reading.
		return module(clazz, true) != null || module(clazz, false) != null;
	}

	@Override
	public boolean canRead(Class<?> clazz, MediaType mediaType) {
		return module(clazz, true) != null && canRead(mediaType);
	}

	@Override
	public boolean canWrite(Class<?> clazz, MediaType mediaType) {
		return module(clazz, false) != null && canWrite(mediaType);
	}

	@Override
	protected Object readInternal(Class<?> clazz, HttpInputMessage inputMessage) throws IOException {
		ReadableRepresentation representation = factory.readRepresentation(
				inputMessage.getHeaders().getContentType().toString(),
				new InputStreamReader(inputMessage.getBody(), StandardCharsets.UTF_8));
		return module(clazz, true).read(representation, clazz);
	}

	@Override
	protected void writeInternal(Object target, HttpOutputMessage outputMessage) throws IOException {
		ReadableRepresentation representation = module(target.getClass(), false).write(target, factory);
		// The output content type selects JSON or XML rendering, and the text is encoded as UTF-8.
		StreamUtils.copy(representation.toString(outputMessage.getHeaders().getContentType().toString()),
				StandardCharsets.UTF_8, outputMessage.getBody());
	}

	/**
	 * First match wins, so the order of addModule calls decides between overlapping modules; null
	 * when none matches.
	 */
	private HalHttpMessageConverterModule module(Class<?> clazz, boolean read) {
		for (HalHttpMessageConverterModule module : modules) {
			if (read ? module.canRead(clazz) : module.canWrite(clazz)) {
				return module;
			}
		}
		return null;
	}

}
