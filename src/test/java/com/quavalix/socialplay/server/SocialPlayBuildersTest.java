/*
 * Integration tests that start the server once per class on a free port and share one RestClient
 * across all tests. They exercise both builder families, SocialPlayRequestBuilders and
 * SocialPlayBuilders, for create, get, the findChatRoom action and OPTIONS. They also build a URI
 * from a path template and check refused or missing gets. The server's store is static and lives
 * for the whole class, so no test assumes particular ids or an empty store.
 */
package com.quavalix.socialplay.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.linkedin.common.callback.FutureCallback;
import com.linkedin.common.util.None;
import com.linkedin.r2.transport.common.bridge.client.TransportClientAdapter;
import com.linkedin.r2.transport.http.client.HttpClientFactory;
import com.linkedin.r2.transport.http.server.HttpServer;
import com.linkedin.restli.client.Request;
import com.linkedin.restli.client.RestClient;
import com.linkedin.restli.client.RestLiResponseException;
import com.linkedin.restli.client.RestliRequestOptions;
import com.linkedin.restli.client.uribuilders.RestliUriBuilderUtil;
import com.linkedin.restli.common.OptionsResponse;
import com.linkedin.restli.internal.common.AllProtocolVersions;
import com.linkedin.restli.restspec.ResourceSchema;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import socialplay.SocialPlayServer;

import java.net.ServerSocket;
import java.util.Collections;
import java.util.List;

public class SocialPlayBuildersTest
{
    /**
     * Set once in startServerAndClient and released in stopServerAndClient; every test uses the
     * same instances.
     */
    private static HttpServer server;
    private static HttpClientFactory clientFactory;
    private static RestClient client;

    @BeforeClass
    public static void startServerAndClient() throws Exception
    {
        int port;
        // Binding to port 0 makes the OS pick a free port; the socket is closed so the server can
        // bind that port next.
        try (ServerSocket socket = new ServerSocket(0))
        {
            port = socket.getLocalPort();
        }
        server = SocialPlayServer.start(port);
        clientFactory = new HttpClientFactory.Builder().build();
        client = new RestClient(new TransportClientAdapter(clientFactory.getClient(Collections.emptyMap())),
            "http://localhost:" + port + "/");
    }

    @AfterClass
    public static void stopServerAndClient() throws Exception
    {
        // Teardown runs in the reverse order of setup and waits for each shutdown before starting
        // the next.
        FutureCallback<None> clientDone = new FutureCallback<>();
        client.shutdown(clientDone);
        clientDone.get();
        FutureCallback<None> factoryDone = new FutureCallback<>();
        clientFactory.shutdown(factoryDone);
        factoryDone.get();
        server.stop();
    }

    private static SocialPlayContext context(String chatRoom)
    {
        return new SocialPlayContext().setChatRoom(chatRoom);
    }

    @Test
    public void createThenGetWithRequestBuilders() throws Exception
    {
        SocialPlayRequestBuilders builders = new SocialPlayRequestBuilders();
        // In this family, create answers a typed entity whose getId already returns a Long.
        Long lobby = client.sendRequest(builders.create().input(context("lobby")).build()).getResponseEntity().getId();
        Long arena = client.sendRequest(builders.create().input(context("arena")).build()).getResponseEntity().getId();

        assertEquals("lobby", client.sendRequest(builders.get().id(lobby).build()).getResponseEntity().getChatRoom());
        assertEquals("arena", client.sendRequest(builders.get().id(arena).build()).getResponseEntity().getChatRoom());
    }

    @Test
    public void createThenGetWithBuilders() throws Exception
    {
        SocialPlayBuilders builders = new SocialPlayBuilders();
        // In this family, the created id is read from the response as a string and parsed; a
        // non-numeric id would throw NumberFormatException.
        long lounge = Long.parseLong(client.sendRequest(builders.create().input(context("lounge")).build()).getResponse().getId());
        long stage = Long.parseLong(client.sendRequest(builders.create().input(context("stage")).build()).getResponse().getId());

        assertEquals("lounge", client.sendRequest(builders.get().id(lounge).build()).getResponseEntity().getChatRoom());
        assertEquals("stage", client.sendRequest(builders.get().id(stage).build()).getResponseEntity().getChatRoom());
    }

    @Test
    public void findChatRoomAnswersTheLatestRoomInBothFamilies() throws Exception
    {
        // Other tests also add entries to the shared store, so this test creates "den" immediately
        // before asking. Ids only grow, so "den" is the latest entry when both families call the
        // action.
        client.sendRequest(new SocialPlayRequestBuilders().create().input(context("den")).build()).getResponse();
        assertEquals("den", client.sendRequest(new SocialPlayRequestBuilders().actionFindChatRoom().build()).getResponseEntity());
        assertEquals("den", client.sendRequest(new SocialPlayBuilders().actionFindChatRoom().build()).getResponseEntity());
    }

    @Test
    public void optionsAnswersTheResourceSchemaInBothFamilies() throws Exception
    {
        for (Request<OptionsResponse> request : List.of(new SocialPlayBuilders().options().build(),
            new SocialPlayRequestBuilders().options().build()))
        {
            // The schema map is keyed by namespace plus resource name.
            ResourceSchema schema = client.sendRequest(request).getResponseEntity().getResourceSchemas()
                .get("com.quavalix.socialplay.server.socialPlay");
            assertEquals("socialPlay", schema.getName());
            // The collection has actions because the resource declares findChatRoom.
            assertTrue(schema.getCollection().hasActions());
        }
    }

    @Test
    public void anotherPathTemplateTakesThePathKeyAndDefaultOptions()
    {
        String template = "games/{gameId}/socialPlay";
        // Passing null request options makes both families fall back to DEFAULT_OPTIONS, as the
        // next asserts check.
        SocialPlayBuilders builders = new SocialPlayBuilders(template, null);
        SocialPlayRequestBuilders requestBuilders = new SocialPlayRequestBuilders(template, null);
        assertSame(RestliRequestOptions.DEFAULT_OPTIONS, builders.getRequestOptions());
        assertSame(RestliRequestOptions.DEFAULT_OPTIONS, requestBuilders.getRequestOptions());

        // pathKey fills {gameId} in the template and the id is appended, so gameId 3 and id 7 give
        // "games/3/socialPlay/7" in both families.
        for (Request<SocialPlayContext> request : List.of(builders.get().pathKey("gameId", 3).id(7L).build(),
            requestBuilders.get().pathKey("gameId", 3).id(7L).build()))
        {
            assertEquals("games/3/socialPlay/7",
                RestliUriBuilderUtil.createUriBuilder(request, AllProtocolVersions.LATEST_PROTOCOL_VERSION).build().toString());
        }
    }

    @Test
    public void getOfUnknownIdAnswers404AndGetWithoutIdIsRefused()
    {
        RestLiResponseException missing = assertThrows(RestLiResponseException.class,
            () -> client.sendRequest(new SocialPlayRequestBuilders().get().id(Long.MAX_VALUE).build()).getResponse());
        assertEquals(404, missing.getStatus());

        // A get without an id is refused when it is built, with IllegalArgumentException, so
        // nothing reaches the server.
        assertThrows(IllegalArgumentException.class, () -> new SocialPlayBuilders().get().build());
        assertThrows(IllegalArgumentException.class, () -> new SocialPlayRequestBuilders().get().build());
    }
}
