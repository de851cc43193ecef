/*
 * Builds CREATE requests for a SocialPlayContext through Rest.li's id-returning create base, so
 * the response can carry the new Long key. SocialPlayRequestBuilders.create supplies its
 * arguments.
 */
package com.quavalix.socialplay.server;

import com.linkedin.restli.client.RestliRequestOptions;
import com.linkedin.restli.client.base.CreateIdRequestBuilderBase;
import com.linkedin.restli.common.ResourceSpec;

public class SocialPlayCreateRequestBuilder
    extends CreateIdRequestBuilderBase<Long, SocialPlayContext, SocialPlayCreateRequestBuilder>
{

    public SocialPlayCreateRequestBuilder(String baseUriTemplate, ResourceSpec resourceSpec, RestliRequestOptions requestOptions)
    {
        super(baseUriTemplate, SocialPlayContext.class, resourceSpec, requestOptions);
    }

}
