/*
 * Gathers the Spring beans that carry the Representee annotation and indexes each one, by the
 * class given in the annotation's value(), into a reader map, a writer map or both. A HAL message
 * converter can then hand reading and writing of those classes to this module. init runs after the
 * application context is injected and must finish before canRead, canWrite, read or write are
 * called, because both maps stay null until then. read and write expect the matching canRead or
 * canWrite check to have passed already.
 */
package net.obvevo.hateoas.representee;

import com.theoryinpractise.halbuilder.api.ReadableRepresentation;
import com.theoryinpractise.halbuilder.api.RepresentationFactory;
import com.theoryinpractise.halbuilder.standard.StandardRepresentationFactory;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.PostConstruct;

import net.obvevo.hateoas.hal.adapter.RepresentationReader;
import net.obvevo.hateoas.hal.adapter.RepresentationWriter;
import net.obvevo.hateoas.hal.http.converter.HalHttpMessageConverter;
import net.obvevo.hateoas.hal.http.converter.module.HalHttpMessageConverterModule;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.context.ApplicationContext;

@Configurable
public class RepresenteeAnnotationModuleImpl implements HalHttpMessageConverterModule {

	@Autowired
	private ApplicationContext context;

	/**
	 * Each map is keyed by the class named in a bean's Representee value(), not by the bean's own
	 * class, and only init fills it.
	 */
	Map<Class<?>, RepresentationReader<?>> readers;
	Map<Class<?>, RepresentationWriter<?>> writers;

	@PostConstruct
	void init() {
		Map<String, Object> representeeBeans = context
				.getBeansWithAnnotation(Representee.class);
		readers = new HashMap<>();
		writers = new HashMap<>();
		for (Object o : representeeBeans.values()) {
			Representee r = o.getClass().getAnnotation(Representee.class);
			if (o instanceof RepresentationReader) {
				// A bean that implements both interfaces goes into both maps, and a second bean
				// with the same value() replaces the first.
				readers.put(r.value(), (RepresentationReader<?>) o);
			}
			if (o instanceof RepresentationWriter) {
				writers.put(r.value(), (RepresentationWriter<?>) o);
			}
			// A bean that implements neither interface fails startup here.
			if (!(o instanceof RepresentationReader)
					&& !(o instanceof RepresentationWriter)) {
				throw new IllegalArgumentException(
						"@Represents allowed only on RepresentationReader or RepresentationWriter");
			}
		}
	}

	@Override
	public boolean canRead(Class<?> type) {
		// Matches the exact key only, so supertypes and interfaces of type are not checked.
		return readers.containsKey(type);
	}

	@Override
	public boolean canWrite(Class<?> type) {
		return writers.containsKey(type);
	}

	@Override
	public ReadableRepresentation write(Object target,
			RepresentationFactory factory) {
		@SuppressWarnings({ "unchecked", "rawtypes" })
		RepresentationWriter writer = writers.get(target.getClass());
		return writer.write(target, factory);
	}

	@Override
	public Object read(ReadableRepresentation representation, Class<?> type) {
		@SuppressWarnings({ "unchecked", "rawtypes" })
		RepresentationReader reader = readers.get(type);
		return reader.read(representation, type);
	}

	public static HalHttpMessageConverter messageConverter(
			RepresenteeAnnotationModuleImpl module) {
		// Each call builds a new factory and converter around the given module.
		RepresentationFactory factory = new StandardRepresentationFactory();
		HalHttpMessageConverter converter = new HalHttpMessageConverter(factory);
		converter.addModule(module);
		return converter;
	}
}
