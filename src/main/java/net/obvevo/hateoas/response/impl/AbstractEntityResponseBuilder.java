/*
 * Collects the headers shared by GET and HEAD response builders and decides whether the request's
 * If-None-Match accepts a given ETag. Subclasses set the entity, call the header setters and
 * compare their ETag before choosing the status. Every ETag is wrapped in double quotes before it
 * enters the headers.
 */
package net.obvevo.hateoas.response.impl;

import java.util.Date;
import java.util.Enumeration;
import java.util.concurrent.TimeUnit;

import javax.servlet.http.HttpServletRequest;

import net.obvevo.hateoas.header.ETagHeaderStrategy;

import org.springframework.http.CacheControl;
import org.springframework.http.HttpHeaders;

/**
 * Headers of a conditional response: R is its body type, T the entity type.
 */
public abstract class AbstractEntityResponseBuilder<R, T> {

	/**
	 * The entity's hashCode in hex, so equal entities give equal tags; a hashCode of 255 gives ff.
	 */
	private static final ETagHeaderStrategy DEFAULT_STRATEGY = entity -> Integer.toHexString(entity.hashCode());

	private final HttpServletRequest request;

	protected final HttpHeaders headers = new HttpHeaders();

	protected T entity;

	protected AbstractEntityResponseBuilder(HttpServletRequest request) {
		this.request = request;
	}

	protected void setEntity(T entity) {
		this.entity = entity;
	}

	protected void setEtagHeader() {
		setEtagHeader(DEFAULT_STRATEGY);
	}

	protected void setEtagHeader(ETagHeaderStrategy strategy) {
		setEtag(strategy.eTag(entity));
	}

	protected void setEtagHeader(Date date) {
		setEtag(Long.toString(date.getTime()));
	}

	protected void setEtagHeader(Integer version) {
		setEtag(version.toString());
	}

	protected void setLastModifiedHeader(Date date) {
		headers.setLastModified(date.getTime());
	}

	protected void setExpiryHeaders(long millis) {
		headers.setExpires(System.currentTimeMillis() + millis);
		// Expires is absolute, counted from now, while max-age is in seconds: 60000 ms gives
		// max-age=60.
		headers.setCacheControl(CacheControl.maxAge(millis, TimeUnit.MILLISECONDS));
	}

	protected void assertEntity() {
		if (entity == null) {
			throw new IllegalStateException("No entity set");
		}
	}

	protected boolean compareEtagWithIfNoneMatch(String etag) {
		Enumeration<String> values = request.getHeaders(HttpHeaders.IF_NONE_MATCH);
		while (values.hasMoreElements()) {
			// Each header value may list several tags separated by commas, and * matches any ETag.
			// Matching is exact after trimming, so a quoted request tag such as "3" matches only a
			// quoted argument.
			for (String value : values.nextElement().split(",")) {
				if (value.trim().equals("*") || value.trim().equals(etag)) {
					return true;
				}
			}
		}
		return false;
	}

	private void setEtag(String value) {
		headers.setETag('"' + value + '"');
	}

}
