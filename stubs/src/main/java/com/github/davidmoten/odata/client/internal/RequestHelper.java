// Stand-in for the OData client runtime, written from its callers in this project and not from
// any published code.
package com.github.davidmoten.odata.client.internal;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpRequest.BodyPublishers;
import java.net.http.HttpResponse;
import java.net.http.HttpResponse.BodyHandlers;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import com.fasterxml.jackson.databind.BeanProperty;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.InjectableValues;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;
import com.github.davidmoten.odata.client.CollectionPage;
import com.github.davidmoten.odata.client.ContextPath;
import com.github.davidmoten.odata.client.ODataEntityType;
import com.github.davidmoten.odata.client.ODataType;
import com.github.davidmoten.odata.client.RequestOptions;
import com.github.davidmoten.odata.client.SchemaInfo;
import com.github.davidmoten.odata.client.StreamProvider;

/** HTTP and JSON for the request classes: java.net.http and Jackson. */
public final class RequestHelper {

    private static final HttpClient CLIENT = HttpClient.newHttpClient();

    private static final ObjectMapper MAPPER = new ObjectMapper().registerModule(new JavaTimeModule())
            .disable(SerializationFeature.WRITE_DATES_AS_TIMESTAMPS)
            .disable(SerializationFeature.WRITE_DURATIONS_AS_TIMESTAMPS)
            .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES);

    private RequestHelper() {
    }

    /** Sends the body, if any, as JSON; a status other than 2xx throws with the service's answer. */
    public static byte[] send(String method, ContextPath contextPath, Object body,
            List<Map.Entry<String, String>> headers) {
        return unchecked(() -> {
            HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(contextPath.toUrl()))
                    .header("Accept", "application/json");
            headers.forEach(header -> request.header(header.getKey(), header.getValue()));
            if (body == null) {
                request.method(method, BodyPublishers.noBody());
            } else {
                request.header("Content-Type", "application/json").method(method,
                        BodyPublishers.ofByteArray(MAPPER.writeValueAsBytes(body)));
            }
            HttpResponse<byte[]> response = CLIENT.send(request.build(), BodyHandlers.ofByteArray());
            if (response.statusCode() / 100 != 2) {
                throw new IllegalStateException(method + " " + contextPath.toUrl() + " returned status "
                        + response.statusCode() + ": " + new String(response.body(), StandardCharsets.UTF_8));
            }
            return response.body();
        });
    }

    private static JsonNode sendForJson(String method, ContextPath contextPath, Object body,
            List<Map.Entry<String, String>> headers) {
        return unchecked(() -> MAPPER.readTree(send(method, contextPath, body, headers)));
    }

    /**
     * Reads an object of the class that its @odata.type names, where that is a subtype of cls, with
     * its context path, new unmapped fields and an empty change record injected.
     */
    public static <T> T read(JsonNode node, Class<T> cls, ContextPath contextPath, SchemaInfo schemaInfo,
            boolean addKeysToContextPath) {
        Class<?> named = node.has("@odata.type")
                ? schemaInfo.getClassFromTypeWithNamespace(node.get("@odata.type").asText().replaceFirst("^#", ""))
                : null;
        Class<? extends T> c = named != null && cls.isAssignableFrom(named) ? named.asSubclass(cls) : cls;
        InjectableValues injected = new InjectableValues() {
            @Override
            public Object findInjectableValue(Object valueId, DeserializationContext ctxt, BeanProperty forProperty,
                    Object beanInstance) {
                if (ContextPath.class.getName().equals(valueId)) {
                    return contextPath;
                }
                return UnmappedFields.class.getName().equals(valueId) ? new UnmappedFields() : new ChangedFields();
            }
        };
        T value = unchecked(() -> MAPPER.readerFor(c).with(injected).readValue(node));
        if (value instanceof ODataType) {
            ((ODataType) value).postInject(addKeysToContextPath);
        }
        return value;
    }

    public static <T> T get(ContextPath contextPath, Class<T> cls, SchemaInfo schemaInfo) {
        return read(sendForJson("GET", contextPath, null, List.of()), cls, contextPath, schemaInfo, false);
    }

    /** The page of a collection at the path, each element given its key. */
    public static <T> CollectionPage<T> page(ContextPath contextPath, Class<T> cls, SchemaInfo schemaInfo,
            List<Map.Entry<String, String>> headers) {
        JsonNode json = sendForJson("GET", contextPath, null, headers);
        List<T> list = new ArrayList<>();
        json.get("value").forEach(node -> list.add(read(node, cls, contextPath, schemaInfo, true)));
        return new CollectionPage<T>(contextPath, cls, list,
                Optional.ofNullable(json.get("@odata.nextLink")).map(JsonNode::asText), schemaInfo, headers);
    }

    /** Sends only the properties named in the entity's change record. */
    public static void patch(ODataEntityType entity, ContextPath contextPath, RequestOptions options) {
        // The options argument is never read in this stub, so no request headers or query options
        // reach the PATCH, unlike the odata-client runtime, which applies them to the request it
        // sends.
        ObjectNode json = MAPPER.valueToTree(entity);
        json.properties().removeIf(property -> !entity.getChangedFields().contains(property.getKey()));
        send("PATCH", contextPath, json, List.of());
    }

    /** Sends every property that is set. */
    public static void put(ODataEntityType entity, ContextPath contextPath, RequestOptions options) {
        // As in patch, the options argument is ignored here, while the odata-client runtime
        // applies its headers and query options to the PUT.
        send("PUT", contextPath, entity, List.of());
    }

    /** Posts the entity to the collection at the path and reads the entity that the service made. */
    public static <T> T post(T entity, ContextPath contextPath, Class<T> cls, SchemaInfo schemaInfo) {
        return read(sendForJson("POST", contextPath, entity, List.of()), cls, contextPath, schemaInfo, true);
    }

    /** The media of an entity at its @odata.mediaReadLink; empty where it has none. */
    public static Optional<StreamProvider> createStream(ContextPath contextPath, ODataEntityType entity) {
        UnmappedFields fields = entity.getUnmappedFields();
        return fields.get("@odata.mediaReadLink")
                .map(link -> new StreamProvider(contextPath.link(link.toString()),
                        fields.get("@odata.mediaContentType").orElse("application/octet-stream").toString()));
    }

    private interface Call<T> {
        T call() throws IOException, InterruptedException;
    }

    private static <T> T unchecked(Call<T> call) {
        try {
            return call.call();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }
}
