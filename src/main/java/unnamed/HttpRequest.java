/*
 * An unchangeable request made of a URL and headers. A mutable Builder assembles it, and its
 * header builder is turned into the final header set when build creates the request.
 */
package unnamed;

public final class HttpRequest {
    public final RequestUrl url;
    public final HeaderSet headers;

    public HttpRequest(Builder builder) {
        url = builder.url;
        headers = builder.headersBuilder.build();
    }

    public RequestUrl url() {
        return url;
    }

    public HeaderSet headers() {
        return headers;
    }

    @Override
    public String toString() {
        // The headers are left out of the string form.
        return "Request{url=" + url + '}';
    }

    public static class Builder {
        public RequestUrl url;
        public HeaderSet.Builder headersBuilder = new HeaderSet.Builder();

        public Builder() {

        }

        public Builder url(RequestUrl url) {
            // Null is rejected here with IllegalArgumentException; build separately throws
            // IllegalStateException if no URL was ever set.
            if (url == null) {
                throw new IllegalArgumentException("url == null");
            }
            this.url = url;
            return this;
        }

        public Builder addHeader(String key, String value) {
            headersBuilder.add(key, value);
            return this;
        }

        public HttpRequest build() {
            if (url == null) {
                throw new IllegalStateException("url == null");
            }

            return new HttpRequest(this);
        }
    }
}
