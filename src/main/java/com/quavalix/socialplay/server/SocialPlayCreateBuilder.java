/*
 * Builds CREATE requests that send a SocialPlayContext to the Long-keyed socialPlay resource,
 * passing template, spec and options to the base class.
 */
package com.quavalix.socialplay.server;

import com.linkedin.restli.client.RestliRequestOptions;
import com.linkedin.restli.client.base.CreateRequestBuilderBase;
import com.linkedin.restli.common.ResourceSpec;

public class SocialPlayCreateBuilder
    extends CreateRequestBuilderBase<Long, SocialPlayContext, SocialPlayCreateBuilder>
{

    public SocialPlayCreateBuilder(String baseUriTemplate, ResourceSpec resourceSpec, RestliRequestOptions requestOptions)
    {
        super(baseUriTemplate, SocialPlayContext.class, resourceSpec, requestOptions);
    }

}
