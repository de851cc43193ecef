/*
 * Gives client-side request builders for the socialPlay resource. Each factory method hands a new
 * builder three things: the base URI template, the request options fixed at construction, and one
 * resource spec built in the static initializer. The spec lists only GET and CREATE on Long-keyed
 * SocialPlayContext entities, plus the findChatRoom action, so builders from any instance differ
 * only in template and options.
 */
package com.quavalix.socialplay.server;

import com.linkedin.data.template.DataTemplateUtil;
import com.linkedin.data.template.DynamicRecordMetadata;
import com.linkedin.data.template.FieldDef;
import com.linkedin.restli.client.OptionsRequestBuilder;
import com.linkedin.restli.client.RestliRequestOptions;
import com.linkedin.restli.common.CompoundKey;
import com.linkedin.restli.common.ResourceMethod;
import com.linkedin.restli.common.ResourceSpec;
import com.linkedin.restli.common.ResourceSpecImpl;
import com.linkedin.restli.internal.common.URIParamUtils;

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
public class SocialPlayBuilders
{
    /**
     * Template that every builder starts from: the resource name by default, or a caller-supplied
     * template when the resource sits under another path.
     */
    private final String _baseUriTemplate;
    private RestliRequestOptions _requestOptions;

    private static final String ORIGINAL_RESOURCE_PATH = "socialPlay";

    /**
     * Assigned once when the class loads and shared by every instance and every builder they
     * create.
     */
    private static final ResourceSpec _resourceSpec;

    public SocialPlayBuilders()
    {
        this(RestliRequestOptions.DEFAULT_OPTIONS);
    }

    public SocialPlayBuilders(RestliRequestOptions requestOptions)
    {
        _baseUriTemplate = ORIGINAL_RESOURCE_PATH;
        _requestOptions = assignRequestOptions(requestOptions);
    }

    public SocialPlayBuilders(String primaryResourceName)
    {
        this(primaryResourceName, RestliRequestOptions.DEFAULT_OPTIONS);
    }

    /**
     * The given template replaces the default resource name; null options still fall back to the
     * defaults.
     */
    public SocialPlayBuilders(String primaryResourceName, RestliRequestOptions requestOptions)
    {
        _baseUriTemplate = primaryResourceName;
        _requestOptions = assignRequestOptions(requestOptions);
    }

    private String getBaseUriTemplate()
    {
        return _baseUriTemplate;
    }

    public RestliRequestOptions getRequestOptions()
    {
        return _requestOptions;
    }

    /**
     * Splits the stored template into its path components with the Rest.li URI helper.
     */
    public String[] getPathComponents()
    {
        return URIParamUtils.extractPathComponentsFromUriTemplate(_baseUriTemplate);
    }

    /**
     * Maps null to DEFAULT_OPTIONS, so getRequestOptions never returns null and every builder
     * receives options.
     */
    private static RestliRequestOptions assignRequestOptions(RestliRequestOptions requestOptions)
    {
        if (requestOptions == null)
        {
            return RestliRequestOptions.DEFAULT_OPTIONS;
        }
        return requestOptions;
    }

    /**
     * Static, so it reports the default name even for an instance built with another template.
     */
    public static String getPrimaryResource()
    {
        return ORIGINAL_RESOURCE_PATH;
    }

    public OptionsRequestBuilder options()
    {
        return new OptionsRequestBuilder(getBaseUriTemplate(), getRequestOptions());
    }

    public SocialPlayCreateBuilder create()
    {
        return new SocialPlayCreateBuilder(getBaseUriTemplate(), _resourceSpec, getRequestOptions());
    }

    public SocialPlayGetBuilder get()
    {
        return new SocialPlayGetBuilder(getBaseUriTemplate(), _resourceSpec, getRequestOptions());
    }

    public SocialPlayDoFindChatRoomBuilder actionFindChatRoom()
    {
        // String.class is the action's return type, matching the single value field in the
        // response metadata below.
        return new SocialPlayDoFindChatRoomBuilder(getBaseUriTemplate(), String.class, _resourceSpec, getRequestOptions());
    }

    static {
        Map<String, DynamicRecordMetadata> requestMetadataMap = new HashMap<String, DynamicRecordMetadata>();
        {
            final List<FieldDef<?>> fieldDefs = new ArrayList<FieldDef<?>>(0);
            // The empty field list means findChatRoom takes no parameters.
            requestMetadataMap.put("findChatRoom", new DynamicRecordMetadata("findChatRoom", fieldDefs));
        }
        Map<String, DynamicRecordMetadata> responseMetadataMap = new HashMap<String, DynamicRecordMetadata>();
        {
            // The action result is carried in one String field named value.
            responseMetadataMap.put("findChatRoom", new DynamicRecordMetadata("findChatRoom", Collections.singletonList(
                            new FieldDef<String>("value", String.class, DataTemplateUtil.getSchema(String.class)))));
        }
        Map<String, CompoundKey.TypeInfo> keyParts = new HashMap<String, CompoundKey.TypeInfo>();
        // The key type is Long, and the two nulls leave out complex-key classes. Values are
        // SocialPlayContext, and the empty key-part map reflects a key that is not compound.
        _resourceSpec = new ResourceSpecImpl(EnumSet.of(ResourceMethod.GET, ResourceMethod.CREATE), requestMetadataMap, responseMetadataMap,
            Long.class, null, null, SocialPlayContext.class, keyParts);
    }
}
