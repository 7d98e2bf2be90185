package net.obvevo.hateoas.conditional.etag;

import java.net.URI;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The ETag values stored for one path, by {@link URI}.
 */
public class PathETagMap extends ConcurrentHashMap<URI, String> {

}
