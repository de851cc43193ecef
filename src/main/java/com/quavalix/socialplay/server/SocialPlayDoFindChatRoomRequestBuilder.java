/*
 * Builds findChatRoom action requests that send no input and decode a String result.
 * SocialPlayRequestBuilders.actionFindChatRoom supplies the shared template, spec and options.
 */
package com.quavalix.socialplay.server;

import com.linkedin.restli.client.RestliRequestOptions;
import com.linkedin.restli.client.base.ActionRequestBuilderBase;
import com.linkedin.restli.common.ResourceSpec;

/**
 * {@code ActionRequestBuilder} for action findChatRoom on resource socialPlay.
 *
 */
public class SocialPlayDoFindChatRoomRequestBuilder
    extends ActionRequestBuilderBase<Void, String, SocialPlayDoFindChatRoomRequestBuilder>
{

    public SocialPlayDoFindChatRoomRequestBuilder(String baseUriTemplate, Class<String> returnClass, ResourceSpec resourceSpec, RestliRequestOptions requestOptions)
    {
        super(baseUriTemplate, returnClass, resourceSpec, requestOptions);
        // Fixes the action name to the key under which the resource spec keeps this action's
        // parameter and result metadata.
        super.name("findChatRoom");
    }

}
