package net.obvevo.hateoas.response;

import java.util.Date;

import net.obvevo.hateoas.header.ETagHeaderStrategy;

import org.springframework.http.ResponseEntity;

/**
 * Builds the response to a HEAD: the headers that {@link GetResponseBuilder}
 * sets, with 204, or 304 when the request's If-None-Match matches the ETag.
 */
public interface HeadResponseBuilder<T> {

	/** Sets the entity that etag() and etag(strategy) derive from. */
	HeadResponseBuilder<T> entity(T entity);

	/** @see GetResponseBuilder#etag() */
	HeadResponseBuilder<T> etag();

	/** @see GetResponseBuilder#etag(ETagHeaderStrategy) */
	HeadResponseBuilder<T> etag(ETagHeaderStrategy strategy);

	/** @see GetResponseBuilder#etag(Date) */
	HeadResponseBuilder<T> etag(Date date);

	/** @see GetResponseBuilder#etag(Integer) */
	HeadResponseBuilder<T> etag(Integer version);

	/** @see GetResponseBuilder#lastModified(Date) */
	HeadResponseBuilder<T> lastModified(Date date);

	/** @see GetResponseBuilder#expireIn(long) */
	HeadResponseBuilder<T> expireIn(long millis);

	/** Builds the response, which has no body. */
	ResponseEntity<Void> build();

}
