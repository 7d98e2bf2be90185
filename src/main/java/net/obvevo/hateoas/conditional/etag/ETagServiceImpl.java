/*
 * Stores ETags grouped by the parent path of their URI: for /orders/1 the group is /orders, whose
 * PathETagMap holds the tag under the full URI. store and evict fetch the group from the
 * repository, change it and write it back.
 */
package net.obvevo.hateoas.conditional.etag;

import java.net.URI;

/**
 * Keeps each ETag in the {@link PathETagMap} of its URI's parent path.
 */
public class ETagServiceImpl implements ETagService, net.obvevo.hateoas.conditional.service.ETagService {

	private final PathETagRepository repository;

	public ETagServiceImpl(PathETagRepository repository) {
		this.repository = repository;
	}

	@Override
	public void store(URI uri, String eTag) {
		String path = parentPath(uri);
		PathETagMap eTags = repository.get(path);
		if (eTags == null) {
			eTags = new PathETagMap();
		}
		eTags.put(uri, eTag);
		repository.store(path, eTags);
	}

	@Override
	public String get(URI uri) {
		PathETagMap eTags = repository.get(parentPath(uri));
		return eTags == null ? null : eTags.get(uri);
	}

	@Override
	public void evictAll(URI uri) {
		// Uses the URI's own path rather than its parent, so passing /orders removes the group
		// holding /orders/1 and /orders/2.
		repository.remove(uri.getPath());
	}

	@Override
	public void evict(URI uri) {
		String path = parentPath(uri);
		PathETagMap eTags = repository.get(path);
		if (eTags != null) {
			eTags.remove(uri);
			repository.store(path, eTags);
		}
	}

	private static String parentPath(URI uri) {
		String path = uri.getPath();
		// Cuts at the last slash, so /orders/1 gives /orders.
		return path.substring(0, path.lastIndexOf('/'));
	}

}
