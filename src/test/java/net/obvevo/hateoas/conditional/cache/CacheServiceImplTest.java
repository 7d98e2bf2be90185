/*
 * Checks in one pass that CacheServiceImpl keeps the latest response per key alongside responses
 * by ETag, that evictAll drops both for a key, and that clear empties the cache.
 */
package net.obvevo.hateoas.conditional.cache;

import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import javax.servlet.http.HttpServletResponse;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletResponse;

class CacheServiceImplTest {

	@Test
	void keepsResponsesByKeyAndETag() {
		CacheService cache = new CacheServiceImpl();
		HttpServletResponse first = new MockHttpServletResponse();
		HttpServletResponse second = new MockHttpServletResponse();
		cache.store("/orders", "a", first);
		cache.store("/orders", "b", second);
		assertSame(second, cache.get("/orders"));
		assertSame(first, cache.get("/orders", "a"));
		assertNull(cache.get("/orders", "c"));
		// Storing without an ETag replaces only the latest response and leaves the ETag map alone.
		cache.store("/orders", first);
		assertSame(first, cache.get("/orders"));

		cache.evictAll("/orders");
		assertNull(cache.get("/orders"));
		assertNull(cache.get("/orders", "b"));

		cache.store("/items", first);
		cache.clear();
		assertNull(cache.get("/items"));
	}

}
