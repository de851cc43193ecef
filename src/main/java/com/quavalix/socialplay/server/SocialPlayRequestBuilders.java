/*
 * Gives the same socialPlay request builders as SocialPlayBuilders, but keeps the base URI
 * template and request options in the BuilderBase superclass. It returns the RequestBuilder
 * classes, whose create uses the id-returning base. Each factory passes the inherited template and
 * options along with one resource spec built in the static initializer. That spec covers GET and
 * CREATE on Long keys with SocialPlayContext values, plus the findChatRoom action.
 */
package com.quavalix.socialplay.server;

import com.linkedin.data.template.DataTemplateUtil;
import com.linkedin.data.template.DynamicRecordMetadata;
import com.linkedin.data.template.FieldDef;
import com.linkedin.restli.client.OptionsRequestBuilder;
import com.linkedin.restli.client.RestliRequestOptions;
import com.linkedin.restli.client.base.BuilderBase;
import com.linkedin.restli.common.CompoundKey;
import com.linkedin.restli.common.ResourceMethod;
import com.linkedin.restli.common.ResourceSpec;
import com.linkedin.restli.common.ResourceSpecImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Request builders for /socialPlay.
 *
 */
public class SocialPlayRequestBuilders
    extends BuilderBase
{
    private static final String ORIGINAL_RESOURCE_PATH = "socialPlay";

    /**
     * Built once when the class loads and shared by every builder this class creates.
     */
    private static final ResourceSpec _resourceSpec;

    public SocialPlayRequestBuilders()
    {
        this(RestliRequestOptions.DEFAULT_OPTIONS);
    }

    public SocialPlayRequestBuilders(RestliRequestOptions requestOptions)
    {
        super(ORIGINAL_RESOURCE_PATH, requestOptions);
    }

    public SocialPlayRequestBuilders(String primaryResourceName)
    {
        this(primaryResourceName, RestliRequestOptions.DEFAULT_OPTIONS);
    }

    /**
     * The given name replaces the default resource path as the base template; options go to
     * BuilderBase without a null check here.
     */
    public SocialPlayRequestBuilders(String primaryResourceName, RestliRequestOptions requestOptions)
    {
        super(primaryResourceName, requestOptions);
    }

    /**
     * Static, so it returns the default path even when an instance was built with another
     * template.
     */
    public static String getPrimaryResource()
    {
        return ORIGINAL_RESOURCE_PATH;
    }

    public OptionsRequestBuilder options()
    {
        return new OptionsRequestBuilder(getBaseUriTemplate(), getRequestOptions());
    }

    public SocialPlayCreateRequestBuilder create()
    {
        return new SocialPlayCreateRequestBuilder(getBaseUriTemplate(), _resourceSpec, getRequestOptions());
    }

    public SocialPlayGetRequestBuilder get()
    {
        return new SocialPlayGetRequestBuilder(getBaseUriTemplate(), _resourceSpec, getRequestOptions());
    }

    public SocialPlayDoFindChatRoomRequestBuilder actionFindChatRoom()
    {
        // String.class matches the single String value field that the response metadata declares
        // for this action.
        return new SocialPlayDoFindChatRoomRequestBuilder(getBaseUriTemplate(), String.class, _resourceSpec, getRequestOptions());
    }

    static {
        Map<String, DynamicRecordMetadata> requestMetadataMap = new HashMap<String, DynamicRecordMetadata>();
        {
            final List<FieldDef<?>> fieldDefs = new ArrayList<FieldDef<?>>(0);
            // An empty field list, so findChatRoom takes no parameters.
            requestMetadataMap.put("findChatRoom", new DynamicRecordMetadata("findChatRoom", fieldDefs));
        }
        Map<String, DynamicRecordMetadata> responseMetadataMap = new HashMap<String, DynamicRecordMetadata>();
        {
            // The action's result is one String field named value.
            responseMetadataMap.put("findChatRoom", new DynamicRecordMetadata("findChatRoom", Collections.singletonList(
                            new FieldDef<String>("value", String.class, DataTemplateUtil.getSchema(String.class)))));
        }
        Map<String, CompoundKey.TypeInfo> keyParts = new HashMap<String, CompoundKey.TypeInfo>();
        // The key type is Long, and the nulls leave out complex-key classes. Values are
        // SocialPlayContext, and the empty key-part map means the key is not compound.
        _resourceSpec = new ResourceSpecImpl(EnumSet.of(ResourceMethod.GET, ResourceMethod.CREATE), requestMetadataMap, responseMetadataMap,
            Long.class, null, null, SocialPlayContext.class, keyParts);
    }
}
