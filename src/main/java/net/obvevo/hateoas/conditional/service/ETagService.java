package net.obvevo.hateoas.conditional.service;

import java.net.URI;

/**
 * Service for storing and retrieving eTag values.
 * 
 */
public interface ETagService {

	/**
	 * Stores the most recent representation identifier for the specified uri.
	 * 
	 * @param uri
	 *            the uri that constitutes the cache key
	 * @param eTag
	 *            the most recent representation identifier
	 */
	void store(URI uri, String eTag);

	/**
	 * Returns the most recent representation identifier for the specified uri, or null if there
	 * isn't one.
	 * 
	 * @param uri
	 *            the uri of the resource
	 * @return the most recent representation identifier, or null if there isn't one
	 */
	String get(URI uri);

	/**
	 * Evicts any eTag by the specified uri
	 * 
	 * @param uri
	 *            the uri of the resource to remove the eTag from
	 */
	void evict(URI uri);

	/**
	 * Evicts all representations for the specified uri.
	 * 
	 * @param uri
	 *            the uri of the resource representations to be removed
	 */
	void evictAll(URI uri);

}
