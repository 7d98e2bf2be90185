/*
 * Builds the response to a HEAD request, with the same chainable entity and header setters as the
 * GET builder, all backed by the shared base class. build() never attaches a body, as the Void
 * response type shows. If an ETag header is present and compareEtagWithIfNoneMatch returns true,
 * the status is 304; otherwise it is 204, with the same headers either way.
 */
package net.obvevo.hateoas.response.impl;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import net.obvevo.hateoas.header.ETagHeaderStrategy;
import net.obvevo.hateoas.response.HeadResponseBuilder;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

/**
 * Void is the response body type, while T is the entity type that entity() accepts.
 */
public class HeadResponseBuilderImpl<T> extends AbstractEntityResponseBuilder<Void, T> implements HeadResponseBuilder<T> {

	public HeadResponseBuilderImpl(HttpServletRequest request) {
		super(request);
	}
	
	@Override
	public HeadResponseBuilder<T> entity(T entity) {
		super.setEntity(entity);
		return this;
	}

	@Override
	public HeadResponseBuilder<T> etag() {
		super.setEtagHeader();
		return this;
	}

	@Override
	public HeadResponseBuilder<T> etag(ETagHeaderStrategy strategy) {
		super.setEtagHeader(strategy);
		return this;
	}

	@Override
	public HeadResponseBuilder<T> etag(Date date) {
		super.setEtagHeader(date);
		return this;
	}

	@Override
	public HeadResponseBuilder<T> etag(Integer version) {
		super.setEtagHeader(version);
		return this;
	}

	@Override
	public HeadResponseBuilder<T> lastModified(Date date) {
		super.setLastModifiedHeader(date);
		return this;
	}

	@Override
	public HeadResponseBuilder<T> expireIn(long millis) {
		super.setExpiryHeaders(millis);
		return this;
	}

	@Override
	public ResponseEntity<Void> build() {
		ResponseEntity<Void> responseEntity;
		// When no ETag header is present, the comparison is skipped and the status is 204.
		if (headers.getETag() != null
				&& compareEtagWithIfNoneMatch(headers.getETag())) {
			responseEntity = new ResponseEntity<Void>(headers, HttpStatus.NOT_MODIFIED);
		} else {
			responseEntity = new ResponseEntity<Void>(headers, HttpStatus.NO_CONTENT);
		}
		return responseEntity;
	}

}
