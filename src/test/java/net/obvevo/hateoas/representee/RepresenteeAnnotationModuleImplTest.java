/*
 * Tests a HAL converter built from a Spring context in which the annotation module picks up beans
 * marked @Representee. An Order is written to HAL JSON and XML and read back from JSON, while
 * types without a representee are refused. A bean marked @Representee that implements neither
 * reader nor writer makes context startup fail.
 */
package net.obvevo.hateoas.representee;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.theoryinpractise.halbuilder.api.ReadableRepresentation;
import com.theoryinpractise.halbuilder.api.RepresentationFactory;

import net.obvevo.hateoas.hal.adapter.RepresentationReader;
import net.obvevo.hateoas.hal.adapter.RepresentationWriter;
import net.obvevo.hateoas.hal.http.converter.HalHttpMessageConverter;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.BeanCreationException;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.http.MediaType;
import org.springframework.mock.http.MockHttpInputMessage;
import org.springframework.mock.http.MockHttpOutputMessage;

class RepresenteeAnnotationModuleImplTest {

	private static final MediaType HAL_JSON = MediaType.valueOf(RepresentationFactory.HAL_JSON);

	record Order(int id, String item) {
	}

	/**
	 * Implements both reader and writer, so the converter both reads and writes Order.
	 */
	@Representee(Order.class)
	static class OrderRepresentee implements RepresentationReader<Order>, RepresentationWriter<Order> {

		@Override
		public ReadableRepresentation write(Order order, RepresentationFactory factory) {
			// The self link comes from the order id: id 1 gives /orders/1, which appears as
			// _links.self.href in JSON and as href on the XML resource element.
			return factory.newRepresentation("/orders/" + order.id()).withProperty("id", order.id())
					.withProperty("item", order.item());
		}

		@Override
		public Order read(ReadableRepresentation representation, Class<Order> type) {
			// Property values are cast to String, so the id is parsed back to an int.
			return new Order(Integer.parseInt((String) representation.getValue("id")),
					(String) representation.getValue("item"));
		}
	}

	/**
	 * Carries the annotation but neither interface; the second test expects the context to reject
	 * it.
	 */
	@Representee(Order.class)
	static class NotARepresentee {
	}

	/**
	 * Each test instance builds its own context from the module and OrderRepresentee, then asks
	 * the module for a converter.
	 */
	private final HalHttpMessageConverter converter = RepresenteeAnnotationModuleImpl.messageConverter(
			new AnnotationConfigApplicationContext(RepresenteeAnnotationModuleImpl.class, OrderRepresentee.class)
					.getBean(RepresenteeAnnotationModuleImpl.class));

	@Test
	void convertsOnlyRepresenteeTypes() throws Exception {
		assertTrue(converter.canWrite(Order.class, HAL_JSON));
		MockHttpOutputMessage json = new MockHttpOutputMessage();
		converter.write(new Order(1, "tea"), HAL_JSON, json);
		assertEquals("{\"_links\":{\"self\":{\"href\":\"/orders/1\"}},\"id\":1,\"item\":\"tea\"}",
				json.getBodyAsString());

		assertTrue(converter.canRead(Order.class, HAL_JSON));
		// The JSON just written is fed back with a HAL JSON content type, which readInternal uses
		// to choose the parser.
		MockHttpInputMessage input = new MockHttpInputMessage(json.getBodyAsBytes());
		input.getHeaders().setContentType(HAL_JSON);
		assertEquals(new Order(1, "tea"), converter.read(Order.class, input));

		MockHttpOutputMessage xml = new MockHttpOutputMessage();
		converter.write(new Order(2, "milk"), MediaType.valueOf(RepresentationFactory.HAL_XML), xml);
		assertEquals("<resource href=\"/orders/2\"><id>2</id><item>milk</item></resource>", xml.getBodyAsString());

		// No representee handles String, so both directions are refused.
		assertFalse(converter.canRead(String.class, HAL_JSON));
		assertFalse(converter.canWrite(String.class, HAL_JSON));
	}

	@Test
	void representeeThatNeitherReadsNorWritesFailsStartup() {
		assertThrows(BeanCreationException.class,
				() -> new AnnotationConfigApplicationContext(RepresenteeAnnotationModuleImpl.class, NotARepresentee.class));
	}

}
