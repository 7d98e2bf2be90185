/*
 * Keeps HTTP responses in memory in two maps: the latest response per key, and per key a map from
 * ETag to response. Storing with an ETag writes both maps, while storing without one updates only
 * the latest. Evicting a key or clearing drops both maps together.
 */
package net.obvevo.hateoas.conditional.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletResponse;

/**
 * In-memory {@link CacheService}.
 */
public class CacheServiceImpl implements CacheService {

	private final Map<String, HttpServletResponse> latest = new ConcurrentHashMap<>();
	private final Map<String, Map<String, HttpServletResponse>> byETag = new ConcurrentHashMap<>();

	@Override
	public void store(String key, HttpServletResponse response) {
		latest.put(key, response);
	}

	@Override
	public void store(String key, String etag, HttpServletResponse response) {
		// computeIfAbsent creates the inner map once per key, so stores for the same key share it.
		byETag.computeIfAbsent(key, k -> new ConcurrentHashMap<>()).put(etag, response);
		latest.put(key, response);
	}

	@Override
	public HttpServletResponse get(String key) {
		return latest.get(key);
	}

	@Override
	public HttpServletResponse get(String key, String etag) {
		Map<String, HttpServletResponse> responses = byETag.get(key);
		// Null both when the key was never stored with an ETag and when the ETag is unknown.
		return responses == null ? null : responses.get(etag);
	}

	@Override
	public void evictAll(String key) {
		latest.remove(key);
		byETag.remove(key);
	}

	@Override
	public void clear() {
		latest.clear();
		byETag.clear();
	}

}
