// Stand-in for the socialPlay server: a small in-memory Rest.li collection that serves /socialPlay.
package socialplay;

import com.linkedin.restli.common.HttpStatus;
import com.linkedin.restli.server.CreateResponse;
import com.linkedin.restli.server.RestLiServiceException;
import com.linkedin.restli.server.annotations.Action;
import com.linkedin.restli.server.annotations.RestLiCollection;
import com.linkedin.restli.server.resources.CollectionResourceTemplate;
import com.quavalix.socialplay.server.SocialPlayContext;

import java.util.Map;
import java.util.concurrent.ConcurrentNavigableMap;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.concurrent.atomic.AtomicLong;

@RestLiCollection(name = "socialPlay", namespace = "com.quavalix.socialplay.server")
public class SocialPlayResource extends CollectionResourceTemplate<Long, SocialPlayContext>
{
    // Rest.li makes a new resource object per request, so the store is static.
    private static final ConcurrentNavigableMap<Long, SocialPlayContext> CONTEXTS = new ConcurrentSkipListMap<>();
    private static final AtomicLong LAST_ID = new AtomicLong();

    @Override
    public CreateResponse create(SocialPlayContext context)
    {
        long id = LAST_ID.incrementAndGet();
        CONTEXTS.put(id, context);
        return new CreateResponse(id);
    }

    @Override
    public SocialPlayContext get(Long id)
    {
        // Rest.li answers 404 for null.
        return CONTEXTS.get(id);
    }

    /**
     * The chat room of the most recently created context.
     */
    @Action(name = "findChatRoom")
    public String findChatRoom()
    {
        Map.Entry<Long, SocialPlayContext> latest = CONTEXTS.lastEntry();
        if (latest == null)
        {
            throw new RestLiServiceException(HttpStatus.S_404_NOT_FOUND, "no social play was created");
        }
        return latest.getValue().getChatRoom();
    }
}
