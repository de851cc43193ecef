/*
 * Starts a Rest.li HTTP server on port 8765 and points a RestClient at it. It then creates two
 * contexts, reads each one back by its id, calls the findChatRoom action, sends an OPTIONS request
 * and tries a get on an id that was never created. The shutdown in the finally block runs in
 * order: the client, then its factory, then the server.
 */
import com.linkedin.common.callback.FutureCallback;
import com.linkedin.common.util.None;
import com.linkedin.r2.transport.common.bridge.client.TransportClientAdapter;
import com.linkedin.r2.transport.http.client.HttpClientFactory;
import com.linkedin.r2.transport.http.server.HttpServer;
import com.linkedin.restli.client.RestClient;
import com.linkedin.restli.client.RestLiResponseException;
import com.linkedin.restli.common.OptionsResponse;
import com.quavalix.socialplay.server.SocialPlayContext;
import com.quavalix.socialplay.server.SocialPlayRequestBuilders;
import socialplay.SocialPlayServer;

import java.util.Collections;

/**
 * Starts the stand-in socialPlay server on localhost and runs each job through the builders.
 */
public class SocialPlayExample
{
    public static void main(String[] args) throws Exception
    {
        int port = 8765;
        HttpServer server = SocialPlayServer.start(port);
        HttpClientFactory clientFactory = new HttpClientFactory.Builder().build();
        // The base URI ends with "/", so each request's resource path is appended directly after
        // it.
        RestClient client = new RestClient(new TransportClientAdapter(clientFactory.getClient(Collections.emptyMap())),
            "http://localhost:" + port + "/");
        try
        {
            SocialPlayRequestBuilders builders = new SocialPlayRequestBuilders();
            // The id comes from the server's counter, which starts at zero in a fresh server
            // process, so lobby gets 1 and arena gets 2.
            long lobby = client.sendRequest(builders.create().input(new SocialPlayContext().setChatRoom("lobby")).build())
                .getResponseEntity().getId();
            long arena = client.sendRequest(builders.create().input(new SocialPlayContext().setChatRoom("arena")).build())
                .getResponseEntity().getId();
            System.out.println("created ids: " + lobby + ", " + arena);
            for (long id : new long[] {lobby, arena})
            {
                System.out.println("get " + id + ": " + client.sendRequest(builders.get().id(id).build()).getResponseEntity());
            }
            // The action answers the chat room of the entry with the highest id, which here is
            // "arena".
            System.out.println("findChatRoom: " + client.sendRequest(builders.actionFindChatRoom().build()).getResponseEntity());
            OptionsResponse options = client.sendRequest(builders.options().build()).getResponseEntity();
            System.out.println("options resources: " + options.getResourceSchemas().keySet());
            try
            {
                // Id 999 was never created, so the server answers 404 and getResponse throws
                // RestLiResponseException, which carries that status.
                client.sendRequest(builders.get().id(999L).build()).getResponse();
            }
            catch (RestLiResponseException e)
            {
                System.out.println("get 999: status " + e.getStatus());
            }
        }
        finally
        {
            // Each shutdown is waited on through its FutureCallback, so the factory is shut down
            // only after the client finishes, and the server is stopped last.
            FutureCallback<None> clientDone = new FutureCallback<>();
            client.shutdown(clientDone);
            clientDone.get();
            FutureCallback<None> factoryDone = new FutureCallback<>();
            clientFactory.shutdown(factoryDone);
            factoryDone.get();
            server.stop();
        }
        System.exit(0);
    }
}
