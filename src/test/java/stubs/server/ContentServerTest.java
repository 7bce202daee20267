package stubs.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The content server on a free port, reached through the app's own URLs (Ktor and java.net.URL). */
public class ContentServerTest {
    private static ContentServer server;

    @BeforeClass
    public static void up() throws Exception {
        server = ContentServer.start(0);
        ContentHosts.install(server.baseUrl());
    }

    @AfterClass
    public static void down() {
        server.stop();
    }

    private static String viaUrl(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void catalogueThroughKtorAndUrl() throws Exception {
        String url = "https://cdn.example/phone-keyboard/result/result_v2.json";
        assertEquals("RoutingEngine", KtorFetch.engineName());
        String ktor = KtorFetch.get(url);
        JsonArray themes = JsonParser.parseString(ktor).getAsJsonArray();
        assertTrue(themes.size() > 0);
        assertEquals("pink_bunny", themes.get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(ktor, viaUrl(url));
    }

    @Test
    public void giphySearchAnswersByQuery() throws Exception {
        String base = "https://api.giphy.com/v1/gifs/search?api_key=k&limit=10&rating=g&offset=0&lang=en&q=";
        JsonArray dogs = JsonParser.parseString(KtorFetch.get(base + "dog")).getAsJsonObject().getAsJsonArray("data");
        assertEquals(1, dogs.size());
        assertEquals("gif_dog_run", dogs.get(0).getAsJsonObject().get("id").getAsString());
        JsonObject cats = JsonParser.parseString(viaUrl(base + "cat")).getAsJsonObject();
        assertEquals(2, cats.getAsJsonArray("data").size());
        String gif = cats.getAsJsonArray("data").get(0).getAsJsonObject()
                .getAsJsonObject("images").getAsJsonObject("original").get("url").getAsString();
        assertTrue(viaUrl(gif).startsWith("GIF89a"));
    }
}
