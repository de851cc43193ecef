/*
 * Builds GET requests for one socialPlay entity by its Long key, decoding a SocialPlayContext.
 * SocialPlayBuilders.get supplies the shared template, spec and options.
 */
package com.quavalix.socialplay.server;

import com.linkedin.restli.client.RestliRequestOptions;
import com.linkedin.restli.client.base.GetRequestBuilderBase;
import com.linkedin.restli.common.ResourceSpec;

public class SocialPlayGetBuilder
    extends GetRequestBuilderBase<Long, SocialPlayContext, SocialPlayGetBuilder>
{

    public SocialPlayGetBuilder(String baseUriTemplate, ResourceSpec resourceSpec, RestliRequestOptions requestOptions)
    {
        super(baseUriTemplate, SocialPlayContext.class, resourceSpec, requestOptions);
    }

}
