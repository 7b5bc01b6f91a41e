/*
 * Wraps a non-empty URL string and uses that exact string as its text, cache key and identity, so
 * equality and hashing follow the string character for character.
 */
package unnamed;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * The URL of an image; equal strings are equal images and share cache entries.
 */
public class ImageUrl {
    public final String stringUrl;

    public ImageUrl(String url) {
        // Null and empty strings are refused here, so every other method can use stringUrl without
        // checking it.
        if (url == null || url.isEmpty()) {
            throw new IllegalArgumentException("String url must not be empty or null: " + url);
        }
        this.stringUrl = url;
    }

    public String toStringUrl() {
        return stringUrl;
    }

    public URL toURL() throws MalformedURLException {
        // Parsing waits until this call, so a malformed string is accepted by the constructor and
        // fails only here.
        return new URL(stringUrl);
    }

    public String getCacheKey() {
        return stringUrl;
    }

    @Override
    public String toString() {
        return stringUrl;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageUrl && stringUrl.equals(((ImageUrl) o).stringUrl);
    }

    @Override
    public int hashCode() {
        return stringUrl.hashCode();
    }
}
