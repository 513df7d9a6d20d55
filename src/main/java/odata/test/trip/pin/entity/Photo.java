/*
 * Maps an OData Photo entity to and from JSON through Jackson and updates it by copying. Jackson
 * injects the context path, the unmapped-field store and the change set when it reads JSON.
 * Builder records each property name it sets in a ChangedFields instead. Each withX method returns
 * an altered copy that adds its property name to the change set. patch and put send the entity to
 * its context path through RequestHelper and then return a copy with the change set cleared.
 */
package odata.test.trip.pin.entity;

import com.fasterxml.jackson.annotation.JacksonInject;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.github.davidmoten.odata.client.NameValue;
import com.github.davidmoten.odata.client.ODataEntityType;
import com.github.davidmoten.odata.client.RequestOptions;
import com.github.davidmoten.odata.client.StreamProvider;
import com.github.davidmoten.odata.client.Util;
import com.github.davidmoten.odata.client.annotation.Property;
import com.github.davidmoten.odata.client.internal.ChangedFields;
import com.github.davidmoten.odata.client.internal.RequestHelper;
import com.github.davidmoten.odata.client.internal.UnmappedFields;

import java.util.Optional;

/**
 * NON_NULL makes Jackson leave null fields out, so an unset Id or Name is absent from the JSON
 * rather than written as null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "@odata.type", "Id", "Name" })
public class Photo implements ODataEntityType {

    // Comes from Jackson's injectables and never appears in JSON; postInject rewrites it, and
    // patch, put and getStream address their requests with it.
    @JacksonInject
    @JsonIgnore
    protected com.github.davidmoten.odata.client.ContextPath contextPath;

    @JacksonInject
    @JsonIgnore
    protected UnmappedFields unmappedFields;

    // Holds the names of properties set through Builder or withX; the copies that patch and put
    // return hold null here.
    @JacksonInject
    @JsonIgnore
    protected com.github.davidmoten.odata.client.internal.ChangedFields changedFields;

    @JsonProperty("@odata.type")
    protected String odataType;
    @JsonProperty("Id")
    protected Long id;
    @JsonProperty("Name")
    protected String name;

    public String odataTypeName() {
        return "Microsoft.OData.SampleService.Models.TripPin.Photo";
    }

    protected Photo() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private Long id;
        private String name;
        /**
         * Starts empty, and each setter keeps the ChangedFields that add returns, so a property
         * set even to null is recorded.
         */
        private ChangedFields changedFields = new ChangedFields();

        Builder() {
        }

        public Builder id(Long id) {
            this.id = id;
            changedFields = changedFields.add("Id");
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            changedFields = changedFields.add("Name");
            return this;
        }

        public Photo build() {
            Photo _x = new Photo();
            // A built Photo carries no context path, and patch, put and getStream read this field
            // as it stands.
            _x.contextPath = null;
            _x.changedFields = changedFields;
            _x.unmappedFields = new UnmappedFields();
            _x.odataType = "Microsoft.OData.SampleService.Models.TripPin.Photo";
            _x.id = id;
            _x.name = name;
            return _x;
        }

    }

    @JsonIgnore
    public com.github.davidmoten.odata.client.internal.ChangedFields getChangedFields() {
        return changedFields;
    }

    // Call this after injection. When the flag is true and Id is present, it drops query options
    // from the context path and appends the Id as the key, so Id 7 adds key "7". The context path
    // must be non-null in that case.
    public void postInject(boolean addKeysToContextPath) {
        if (addKeysToContextPath && id != null) {
            contextPath = contextPath.clearQueries().addKeys(new NameValue(id.toString()));
        }
    }

    @Property(name = "Id")
    @JsonIgnore
    public Optional<Long> getId() {
        return Optional.ofNullable(id);
    }

    public Photo withId(Long id) {
        Photo _x = _copy();
        _x.changedFields = changedFields.add("Id");
        // A Photo read without @odata.type gets the Photo type name here, so the edited copy still
        // serializes its type.
        _x.odataType = Util.nvl(odataType, "Microsoft.OData.SampleService.Models.TripPin.Photo");
        _x.id = id;
        return _x;
    }

    @Property(name = "Name")
    @JsonIgnore
    public Optional<String> getName() {
        return Optional.ofNullable(name);
    }

    public Photo withName(String name) {
        Photo _x = _copy();
        _x.changedFields = changedFields.add("Name");
        _x.odataType = Util.nvl(odataType, "Microsoft.OData.SampleService.Models.TripPin.Photo");
        _x.name = name;
        return _x;
    }

    // Jackson sends JSON properties with no mapped field here; the store is created lazily when
    // injection left it null.
    @JsonAnySetter
    private void setUnmappedField(String name, Object value) {
        if (unmappedFields == null) {
            unmappedFields = new UnmappedFields();
        }
        unmappedFields.put(name, value);
    }

    @Override
    @JsonIgnore
    public UnmappedFields getUnmappedFields() {
        // When the store is null, a fresh empty store comes back, and entries put into it are not
        // kept on this entity.
        return unmappedFields == null ? new UnmappedFields() : unmappedFields;
    }

    @JsonIgnore
    public Optional<StreamProvider> getStream() {
        return RequestHelper.createStream(contextPath, this);
    }

    // The request goes first, so if it throws, no copy is made. The copy shares the context path
    // and the unmapped store but has a null change set.
    public Photo patch() {
        RequestHelper.patch(this, contextPath, RequestOptions.EMPTY);
        Photo _x = _copy();
        _x.changedFields = null;
        return _x;
    }

    public Photo put() {
        RequestHelper.put(this, contextPath, RequestOptions.EMPTY);
        Photo _x = _copy();
        _x.changedFields = null;
        return _x;
    }

    private Photo _copy() {
        Photo _x = new Photo();
        _x.contextPath = contextPath;
        _x.changedFields = changedFields;
        _x.unmappedFields = unmappedFields;
        _x.odataType = odataType;
        _x.id = id;
        _x.name = name;
        return _x;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Photo[");
        b.append("Id=");
        b.append(id);
        b.append(", ");
        b.append("Name=");
        b.append(name);
        b.append("]");
        b.append(",unmappedFields=");
        b.append(unmappedFields);
        b.append(",odataType=");
        b.append(odataType);
        return b.toString();
    }

}
