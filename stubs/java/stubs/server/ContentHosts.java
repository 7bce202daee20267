/*
 * The one setting that maps the app's content hosts to the ContentServer (it stands in for DNS /
 * network reachability of cdn.example, downloads.example, assets.example, api.giphy.com,
 * api.pexels.com and 192.168.1.10:3000). The app's URLs stay as written.
 *
 * The setting is the system property content.server = the server's base URL
 * (http://127.0.0.1:PORT). While it is set, a URL http(s)://<mapped host>[:port]/<path>?<query>
 * is sent to <content.server>/<host>/<path>?<query> (host segment "192.168.1.10:3000" for the
 * fixed API base). Two routes read it on every request:
 *  - java.net.URL: a URLStreamHandlerFactory installed once per JVM by install(); for http and
 *    https it hands out a handler that opens mapped URLs on the server and every other URL with
 *    the JDK's own handler;
 *  - Ktor HttpClient(): ContentEngineContainer (META-INF/services/io.ktor.client.HttpClientEngineContainer)
 *    wraps the CIO engine and rewrites the request URL of mapped hosts.
 */
package stubs.server;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;
import java.util.List;
import java.util.Locale;

public final class ContentHosts {
    /** System property holding the server's base URL. */
    public static final String PROPERTY = "content.server";
    /** Set once the URL handler factory is in the JVM (shared by every class loader). */
    private static final String INSTALLED = "content.server.urlFactory";

    /** Hosts the app names; 192.168.1.10 is mapped with its port (":3000"). */
    public static final List<String> HOSTS = List.of(
            "cdn.example", "downloads.example", "assets.example", "api.giphy.com", "api.pexels.com", "192.168.1.10");

    private ContentHosts() {
    }

    /**
     * Sets content.server to baseUrl and, the first time in this JVM, installs the URL handler
     * factory. Later calls only change the base URL.
     */
    public static synchronized void install(String baseUrl) {
        String base = baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
        System.setProperty(PROPERTY, base);
        if (System.getProperty(INSTALLED) != null) {
            return;
        }
        try {
            // URLs made before the factory keep the JDK's handlers; new URL(context, spec) with the
            // same protocol inherits the context's handler, which is how unmapped URLs reach them.
            URL http = new URL("http://localhost/");
            URL https = new URL("https://localhost/");
            URL.setURLStreamHandlerFactory(new Factory(http, https));
            System.setProperty(INSTALLED, "yes");
        } catch (MalformedURLException e) {
            throw new IllegalStateException(e);
        } catch (Error e) {
            // Another factory is already set (e.g. by an earlier copy of this class in another
            // class loader, which reads the same property); keep it.
            System.setProperty(INSTALLED, "other: " + e.getMessage());
        }
    }

    /** The base URL in use, or null when the mapping is off. */
    public static String baseUrl() {
        String v = System.getProperty(PROPERTY);
        return v == null || v.isEmpty() ? null : v;
    }

    /** True when host (no port) is one of the app's content hosts. */
    public static boolean isMapped(String host) {
        return host != null && HOSTS.contains(host.toLowerCase(Locale.ROOT));
    }

    /**
     * The server URL for an http/https URL of a mapped host, or null when the host isn't mapped or
     * content.server is not set.
     */
    public static String map(String url) {
        String base = baseUrl();
        if (base == null || url == null) return null;
        URI u;
        try {
            u = new URI(url);
        } catch (URISyntaxException e) {
            return null;
        }
        String scheme = u.getScheme();
        if (scheme == null || !(scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https"))) return null;
        if (!isMapped(u.getHost())) return null;
        String host = u.getHost().toLowerCase(Locale.ROOT);
        // Named hosts drop the port; the fixed API base keeps it ("192.168.1.10:3000").
        String segment = !host.equals("192.168.1.10") ? host
                : host + ":" + (u.getPort() >= 0 ? u.getPort() : scheme.equalsIgnoreCase("https") ? 443 : 80);
        String path = u.getRawPath() == null || u.getRawPath().isEmpty() ? "/" : u.getRawPath();
        String query = u.getRawQuery() == null ? "" : "?" + u.getRawQuery();
        return base + "/" + segment + path + query;
    }

    /** Hands out the routing handler for http and https; the JDK's own for the rest. */
    private static final class Factory implements URLStreamHandlerFactory {
        private final URL http;
        private final URL https;

        Factory(URL http, URL https) {
            this.http = http;
            this.https = https;
        }

        @Override
        public URLStreamHandler createURLStreamHandler(String protocol) {
            if (protocol.equalsIgnoreCase("http")) return new Routing(http, https, 80);
            if (protocol.equalsIgnoreCase("https")) return new Routing(http, https, 443);
            return null;
        }
    }

    private static final class Routing extends URLStreamHandler {
        private final URL http;
        private final URL https;
        private final int defaultPort;

        Routing(URL http, URL https, int defaultPort) {
            this.http = http;
            this.https = https;
            this.defaultPort = defaultPort;
        }

        private URL target(URL u) throws IOException {
            String mapped = map(u.toExternalForm());
            if (mapped != null) {
                return new URL(http, mapped);
            }
            return new URL(u.getProtocol().equalsIgnoreCase("https") ? https : http, u.toExternalForm());
        }

        @Override
        protected URLConnection openConnection(URL u) throws IOException {
            return target(u).openConnection();
        }

        @Override
        protected URLConnection openConnection(URL u, Proxy p) throws IOException {
            return target(u).openConnection(p);
        }

        @Override
        protected int getDefaultPort() {
            return defaultPort;
        }
    }
}
