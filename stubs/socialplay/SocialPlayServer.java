// Stand-in for the socialPlay server: starts SocialPlayResource on a port of this machine (Jetty listens on all interfaces).
package socialplay;

import com.linkedin.r2.transport.http.server.HttpServer;
import com.linkedin.r2.transport.http.server.HttpServerFactory;
import com.linkedin.restli.docgen.DefaultDocumentationRequestHandler;
import com.linkedin.restli.server.DelegatingTransportDispatcher;
import com.linkedin.restli.server.RestLiConfig;
import com.linkedin.restli.server.RestLiServer;

import java.io.IOException;

public final class SocialPlayServer
{
    private SocialPlayServer()
    {
    }

    public static HttpServer start(int port) throws IOException
    {
        RestLiConfig config = new RestLiConfig();
        config.addResourcePackageNames(SocialPlayResource.class.getPackage().getName());
        // Rest.li answers OPTIONS only through a documentation handler.
        config.setDocumentationRequestHandler(new DefaultDocumentationRequestHandler());
        RestLiServer restLiServer = new RestLiServer(config);
        HttpServer server = new HttpServerFactory().createServer(port, new DelegatingTransportDispatcher(restLiServer, restLiServer));
        server.start();
        return server;
    }
}
