/*
 * Uses one ETagServiceImpl through both of its ETagService interfaces to show they share one
 * store: tags stored through either are read back through the other.
 */
package net.obvevo.hateoas.conditional.etag;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.net.URI;

import org.junit.jupiter.api.Test;

class ETagServiceImplTest {

	@Test
	void storesETagsByParentPathAndEvictsThem() {
		ETagServiceImpl impl = new ETagServiceImpl(new PathETagRepositoryImpl());
		ETagService service = impl;
		net.obvevo.hateoas.conditional.service.ETagService other = impl;
		URI first = URI.create("/orders/1");
		URI second = URI.create("/orders/2");
		service.store(first, "a");
		other.store(second, "b");
		assertEquals("a", other.get(first));
		assertEquals("b", service.get(second));

		service.evict(first);
		assertNull(other.get(first));
		assertEquals("b", other.get(second));

		other.store(first, "c");
		// evictAll takes the parent URI /orders and removes the tags of both children.
		other.evictAll(URI.create("/orders"));
		assertNull(service.get(first));
		assertNull(service.get(second));
	}

}
