/*
 * Builds the response to a GET request: each setter passes the entity or a header value to the
 * shared base class and returns this for chaining, and build() turns what was collected into a
 * ResponseEntity. Call build() last, because it reads the headers and entity as they stand at that
 * moment. If an ETag header is present and compareEtagWithIfNoneMatch returns true, the response
 * is 304 with headers only; otherwise it is 200 carrying the entity.
 */
package net.obvevo.hateoas.response.impl;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import net.obvevo.hateoas.header.ETagHeaderStrategy;
import net.obvevo.hateoas.response.GetResponseBuilder;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

public class GetResponseBuilderImpl<T> extends AbstractEntityResponseBuilder<T, T> implements GetResponseBuilder<T> {

	public GetResponseBuilderImpl(HttpServletRequest request) {
		super(request);
	}

	@Override
	public GetResponseBuilder<T> entity(T entity) {
		super.setEntity(entity);
		return this;
	}

	@Override
	public GetResponseBuilder<T> etag() {
		super.setEtagHeader();
		return this;
	}

	@Override
	public GetResponseBuilder<T> etag(ETagHeaderStrategy strategy) {
		super.setEtagHeader(strategy);
		return this;
	}

	@Override
	public GetResponseBuilder<T> etag(Date date) {
		super.setEtagHeader(date);
		return this;
	}

	@Override
	public GetResponseBuilder<T> etag(Integer version) {
		super.setEtagHeader(version);
		return this;
	}

	@Override
	public GetResponseBuilder<T> lastModified(Date date) {
		super.setLastModifiedHeader(date);
		return this;
	}

	@Override
	public GetResponseBuilder<T> expireIn(long millis) {
		super.setExpiryHeaders(millis);
		return this;
	}

	@Override
	public ResponseEntity<T> build() {
		// assertEntity runs before the status is chosen, so its check applies to both the 304 and
		// the 200 paths.
		super.assertEntity();
		ResponseEntity<T> responseEntity;
		// A null ETag short-circuits the test, so compareEtagWithIfNoneMatch is only called with a
		// header that is present.
		if (headers.getETag() != null && compareEtagWithIfNoneMatch(headers.getETag())) {
			responseEntity = new ResponseEntity<>(headers, HttpStatus.NOT_MODIFIED);
		} else {
			responseEntity = new ResponseEntity<>(entity, headers, HttpStatus.OK);
		}
		return responseEntity;
	}

}
