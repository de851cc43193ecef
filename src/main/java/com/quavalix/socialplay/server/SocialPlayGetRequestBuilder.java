/*
 * Builds GET requests for one socialPlay entity by Long key, decoding a SocialPlayContext.
 * SocialPlayRequestBuilders.get supplies the shared template, spec and options.
 */
package com.quavalix.socialplay.server;

import com.linkedin.restli.client.RestliRequestOptions;
import com.linkedin.restli.client.base.GetRequestBuilderBase;
import com.linkedin.restli.common.ResourceSpec;

public class SocialPlayGetRequestBuilder
    extends GetRequestBuilderBase<Long, SocialPlayContext, SocialPlayGetRequestBuilder>
{

    public SocialPlayGetRequestBuilder(String baseUriTemplate, ResourceSpec resourceSpec, RestliRequestOptions requestOptions)
    {
        super(baseUriTemplate, SocialPlayContext.class, resourceSpec, requestOptions);
    }

}
