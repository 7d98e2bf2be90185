package net.obvevo.hateoas.conditional.etag;

import java.net.URI;

/**
 * Service for working with ETags in a conditional context.
 * <p>
 * Creates and stores and ETag value for a {@link URI}. Provides access to a
 * stored ETag value, and evicts ETag values when the state has changed.
 * <p>
 * The {@link URI} parameter typically represents a URI
 * which is a child of the URI that the user is requesting. However, it could
 * equally represent all URIs related to the current user request.
 */
public interface ETagService {

	/**
	 * Stores an ETag value against a URI. Any existing value will be lost.
	 * 
	 * @param uri
	 * @param eTag
	 */
	void store(URI uri, String eTag);
	
	/**
	 * Gets the ETag value for a URI.
	 * 
	 * @param uri
	 * @return
	 */
	String get(URI uri);
	
	/**
	 * Evicts all ETag values related to the parameter. The parameter typically
	 * represents the context of the user request.
	 * <p>
	 * This operation is typically used by POST and DELETE requests which will
	 * have side-effects and potentially create, modify, or remove multiple
	 * resources.
	 * 
	 * @param uri
	 */
	void evictAll(URI uri);
	
	/**
	 * Evicts the ETag behind the parameter.
	 * 
	 * @param uri
	 */
	void evict(URI uri);

}
