/*
 * Builds the endpoint and the object-URL prefix for the avatar store, picking the scheme and URL
 * shape by whether the endpoint's host is a dotted IPv4 address.
 */
package app.mine.userinfo;

/**
 * Where an object of the avatar store is reached. A store named by a domain is addressed as
 * https://{bucket}.{endpoint}/; a store at an IP address (the stand-in on loopback, plain HTTP)
 * has no per-bucket host names, so the bucket goes in the path: http://{endpoint}/{bucket}/.
 */
public final class OssUrl {

    private OssUrl() {
    }

    /**
     * Drops any port after the last colon, then requires four dot-separated groups of one to three
     * digits, so a loopback address with a port matches and a host name with letters does not;
     * groups above 255 still match.
     */
    public static boolean isAddress(String endpoint) {
        String host = endpoint.contains(":") ? endpoint.substring(0, endpoint.lastIndexOf(':')) : endpoint;
        return host.matches("\\d{1,3}(\\.\\d{1,3}){3}");
    }

    /** The endpoint the upload client is given. */
    public static String endpoint(String endpoint) {
        return (isAddress(endpoint) ? "http://" : "https://") + endpoint;
    }

    /** The URL prefix of the bucket's objects, ending in "/". */
    public static String prefix(String bucket, String endpoint) {
        return isAddress(endpoint) ? "http://" + endpoint + "/" + bucket + "/" : "https://" + bucket + "." + endpoint + "/";
    }
}
