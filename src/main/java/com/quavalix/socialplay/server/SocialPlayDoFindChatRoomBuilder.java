/*
 * Builds findChatRoom action requests that send no input and decode a String result.
 * SocialPlayBuilders.actionFindChatRoom supplies the template, spec and options.
 */
package com.quavalix.socialplay.server;

import com.linkedin.restli.client.RestliRequestOptions;
import com.linkedin.restli.client.base.ActionRequestBuilderBase;
import com.linkedin.restli.common.ResourceSpec;

/**
 * {@code ActionRequestBuilder} for action findChatRoom on resource socialPlay.
 *
 */
public class SocialPlayDoFindChatRoomBuilder extends ActionRequestBuilderBase<Void, String, SocialPlayDoFindChatRoomBuilder>
{
    public SocialPlayDoFindChatRoomBuilder(String baseUriTemplate, Class<String> returnClass, ResourceSpec resourceSpec, RestliRequestOptions requestOptions)
    {
        super(baseUriTemplate, returnClass, resourceSpec, requestOptions);
        // Fixes the action name to the key under which the resource spec stores this action's
        // request and response metadata.
        super.name("findChatRoom");
    }
}
