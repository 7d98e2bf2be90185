/*
 * Holds one PathETagMap per path in a concurrent map; get returns null for an unknown path, and
 * store replaces any map already held.
 */
package net.obvevo.hateoas.conditional.etag;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * In-memory {@link PathETagRepository}.
 */
public class PathETagRepositoryImpl implements PathETagRepository {

	private final Map<String, PathETagMap> paths = new ConcurrentHashMap<>();

	@Override
	public PathETagMap get(String path) {
		return paths.get(path);
	}

	@Override
	public void store(String path, PathETagMap eTags) {
		paths.put(path, eTags);
	}

	@Override
	public void remove(String path) {
		paths.remove(path);
	}

}
