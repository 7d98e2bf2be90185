/*
 * Exercises the GET and HEAD builders against a shared mock request whose If-None-Match values
 * accumulate within a test. GET answers 200 with body and headers, then 304 once a listed tag
 * matches. HEAD answers 204, then 304 for an equal entity, and building GET without an entity
 * throws.
 */
package net.obvevo.hateoas.response.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.mock.web.MockHttpServletRequest;

class ResponseBuilderImplTest {

	private final MockHttpServletRequest request = new MockHttpServletRequest();

	@Test
	void getAnswersEntityThenNotModifiedWhenIfNoneMatchListsETag() {
		// The request tag "2" differs from the built tag "3", so the first response is 200.
		request.addHeader(HttpHeaders.IF_NONE_MATCH, "\"2\"");
		ResponseEntity<String> ok = new GetResponseBuilderImpl<String>(request).entity("order").etag(3)
				.lastModified(new Date(1000000)).expireIn(60000).build();
		assertEquals(HttpStatus.OK, ok.getStatusCode());
		assertEquals("order", ok.getBody());
		HttpHeaders headers = ok.getHeaders();
		assertEquals("\"3\"", headers.getETag());
		assertEquals(1000000, headers.getLastModified());
		// expireIn of 60000 ms shows up as max-age of 60 seconds.
		assertEquals("max-age=60", headers.getCacheControl());
		assertTrue(headers.getExpires() > System.currentTimeMillis());

		// Adds a second header value; its comma-separated "3" now matches the built tag.
		request.addHeader(HttpHeaders.IF_NONE_MATCH, "\"1\", \"3\"");
		ResponseEntity<String> notModified = new GetResponseBuilderImpl<String>(request).entity("order").etag(3)
				.build();
		assertEquals(HttpStatus.NOT_MODIFIED, notModified.getStatusCode());
		assertNull(notModified.getBody());
		assertEquals("\"3\"", notModified.getHeaders().getETag());
	}

	@Test
	void headAnswersNoContentThenNotModifiedForEqualEntity() {
		ResponseEntity<Void> noContent = new HeadResponseBuilderImpl<String>(request).entity("order").etag().build();
		assertEquals(HttpStatus.NO_CONTENT, noContent.getStatusCode());

		// new String gives a distinct but equal object, so its hashCode and therefore its default
		// ETag match the earlier one.
		request.addHeader(HttpHeaders.IF_NONE_MATCH, noContent.getHeaders().getETag());
		ResponseEntity<Void> notModified = new HeadResponseBuilderImpl<String>(request)
				.entity(new String("order")).etag().build();
		assertEquals(HttpStatus.NOT_MODIFIED, notModified.getStatusCode());
	}

	@Test
	void getWithoutEntityThrows() {
		assertThrows(IllegalStateException.class, () -> new GetResponseBuilderImpl<String>(request).etag(1).build());
	}

}
