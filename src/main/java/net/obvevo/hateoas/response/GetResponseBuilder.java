package net.obvevo.hateoas.response;

import java.util.Date;

import net.obvevo.hateoas.header.ETagHeaderStrategy;

import org.springframework.http.ResponseEntity;

/**
 * Builds the response to a GET: 200 with the entity, or 304 with no body when
 * the request's If-None-Match matches the ETag.
 */
public interface GetResponseBuilder<T> {

	/** Sets the entity, which build() requires. */
	GetResponseBuilder<T> entity(T entity);

	/** Sets an ETag derived from the entity, equal for equal entities. */
	GetResponseBuilder<T> etag();

	/** Sets the ETag that the strategy derives from the entity. */
	GetResponseBuilder<T> etag(ETagHeaderStrategy strategy);

	/** Sets an ETag derived from the date's time. */
	GetResponseBuilder<T> etag(Date date);

	/** Sets an ETag derived from the entity's version. */
	GetResponseBuilder<T> etag(Integer version);

	/** Sets the Last-Modified header. */
	GetResponseBuilder<T> lastModified(Date date);

	/** Sets Expires and Cache-Control max-age to expire the response in millis. */
	GetResponseBuilder<T> expireIn(long millis);

	/** Builds the response; IllegalStateException when no entity was set. */
	ResponseEntity<T> build();

}
