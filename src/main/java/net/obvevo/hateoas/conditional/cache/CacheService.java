package net.obvevo.hateoas.conditional.cache;

import javax.servlet.http.HttpServletResponse;

/**
 * Service for storing and retrieving cached {@link HttpServletResponse}s.
 * 
 */
public interface CacheService {

	/**
	 * Stores the supplied response against the supplied key.
	 * 
	 * @param key
	 *            the resource identifier to generate the cache key from
	 * @param response
	 *            the cacheable response
	 */
	void store(String key, HttpServletResponse response);

	/**
	 * Stores the supplied response against the supplied key and etag.
	 * 
	 * @param key
	 *            the resource identifier to generate the cache key from
	 * @param etag
	 *            the resource representation identifier to generate the cache key from
	 * @param response
	 *            the cacheable response
	 */
	void store(String key, String etag, HttpServletResponse response);

	/**
	 * Returns the most recently generated {@link HttpServletResponse} representation for the specified
	 * key, or null if there isn't one in the cache.
	 * 
	 * @param key
	 *            the resource identifier to lookup the cache key from
	 * @return the matching cached response, or null if no cached response
	 */
	HttpServletResponse get(String key);

	/**
	 * Returns the requested {@link HttpServletResponse} representation for the specified key and etag,
	 * or null if there isn't one currently in the cache.
	 * 
	 * @param key
	 *            the resource identifier to lookup the cache key from
	 * @param etag
	 *            the resource representation identifier to lookup the cache key from
	 * @return the matching cached response, or null if no cached response
	 */
	HttpServletResponse get(String key, String etag);

	/**
	 * Evicts all representations for the specified key.
	 * 
	 * @param key
	 *            the resource identifier to map to the cache key from
	 */
	void evictAll(String key);

	/**
	 * Completely drain the cache.
	 */
	void clear();

}
