/*
 * Holds one TripPin Trip entity as read from or written to JSON, and lets the caller issue OData
 * requests from it. Jackson fills the annotated fields and injects the context path and the
 * unmapped-field and changed-field holders, after which postInject can append the TripId key to
 * the path. Values are read through Optional getters and changed through with-methods, each
 * returning a new copy whose changed-field record names the property it set. patch and put send
 * the object to its context path. Navigation getters and the GetInvolvedPeople function build
 * follow-on requests by adding segments to that same path.
 */
package odata.test.trip.pin.entity;

import com.fasterxml.jackson.annotation.JacksonInject;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.github.davidmoten.odata.client.CollectionPage;
import com.github.davidmoten.odata.client.CollectionPageNonEntityRequest;
import com.github.davidmoten.odata.client.ContextPath;
import com.github.davidmoten.odata.client.NameValue;
import com.github.davidmoten.odata.client.ODataEntityType;
import com.github.davidmoten.odata.client.annotation.Function;
import com.github.davidmoten.odata.client.annotation.NavigationProperty;
import com.github.davidmoten.odata.client.annotation.Property;
import com.github.davidmoten.odata.client.internal.EdmSchemaInfo;
import com.github.davidmoten.odata.client.internal.ParameterMap;
import com.github.davidmoten.odata.client.internal.TypedObject;

import java.time.OffsetDateTime;
import java.util.Collections;
import java.util.List;

import odata.test.trip.pin.schema.SchemaInfo;

@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "@odata.type", "TripId", "ShareId", "Description", "Name", "Budget", "StartsAt", "EndsAt",
        "Tags" })
public class Trip implements ODataEntityType {

    // Injected by Jackson rather than read from JSON; every navigation, function, patch and put
    // call builds on this path, and Builder.build leaves it null.
    @JacksonInject
    @JsonIgnore
    protected ContextPath contextPath;

    // Collects JSON properties that match no field here; setUnmappedField fills it while the JSON
    // is read.
    @JacksonInject
    @JsonIgnore
    protected com.github.davidmoten.odata.client.internal.UnmappedFields unmappedFields;

    // Names the properties set since the object was made; the Builder and the with-methods extend
    // it, and the copies returned by patch and put have it set to null.
    @JacksonInject
    @JsonIgnore
    protected com.github.davidmoten.odata.client.internal.ChangedFields changedFields;

    @JsonProperty("@odata.type")
    protected String odataType;

    @JsonProperty("TripId")
    protected Integer tripId;

    @JsonProperty("ShareId")
    protected String shareId;

    @JsonProperty("Description")
    protected String description;

    @JsonProperty("Name")
    protected String name;

    @JsonProperty("Budget")
    protected Float budget;

    @JsonProperty("StartsAt")
    protected OffsetDateTime startsAt;

    @JsonProperty("EndsAt")
    protected OffsetDateTime endsAt;

    @JsonProperty("Tags")
    protected List<String> tags;

    // Link to the next page of Tags when the response splits that collection; getTags hands it on
    // as an Optional, so a null value means no further page.
    @JsonProperty("Tags@nextLink")
    protected String tagsNextLink;

    @Override
    public String odataTypeName() {
        return "Microsoft.OData.SampleService.Models.TripPin.Trip";
    }

    // Also used by _copy and Builder.build, which then fill every field directly.
    protected Trip() {
        // for jackson
    }

    public static Builder builder() {
        return new Builder();
    }

    // Gathers values before a Trip exists, recording each setter's property name so the built Trip
    // reports exactly which properties were set, including ones explicitly set to null.
    public static final class Builder {

        private Integer tripId;
        private String shareId;
        private String description;
        private String name;
        private Float budget;
        private OffsetDateTime startsAt;
        private OffsetDateTime endsAt;
        private java.util.List<String> tags;
        private String tagsNextLink;
        /**
         * Starts empty, so a Builder with no setters called yields a Trip whose changed-field
         * record names nothing.
         */
        private com.github.davidmoten.odata.client.internal.ChangedFields changedFields = new com.github.davidmoten.odata.client.internal.ChangedFields();

        Builder() {
        }

        public Builder tripId(Integer tripId) {
            this.tripId = tripId;
            this.changedFields = this.changedFields.add("TripId");
            return this;
        }

        public Builder shareId(String shareId) {
            this.shareId = shareId;
            this.changedFields = this.changedFields.add("ShareId");
            return this;
        }

        public Builder description(String description) {
            this.description = description;
            this.changedFields = this.changedFields.add("Description");
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            this.changedFields = this.changedFields.add("Name");
            return this;
        }

        public Builder budget(Float budget) {
            this.budget = budget;
            this.changedFields = this.changedFields.add("Budget");
            return this;
        }

        public Builder startsAt(OffsetDateTime startsAt) {
            this.startsAt = startsAt;
            this.changedFields = this.changedFields.add("StartsAt");
            return this;
        }

        public Builder endsAt(OffsetDateTime endsAt) {
            this.endsAt = endsAt;
            this.changedFields = this.changedFields.add("EndsAt");
            return this;
        }

        public Builder tags(java.util.List<String> tags) {
            this.tags = tags;
            this.changedFields = this.changedFields.add("Tags");
            return this;
        }

        /**
         * Records the change under "Tags", the same name the tags setter uses, so setting either
         * one marks the Tags property.
         */
        public Builder tagsNextLink(String tagsNextLink) {
            this.tagsNextLink = tagsNextLink;
            this.changedFields = this.changedFields.add("Tags");
            return this;
        }

        /**
         * Copies the gathered values into a new Trip, gives it an empty unmapped-field holder,
         * fixes odataType to the TripPin Trip name and leaves contextPath null.
         */
        public Trip build() {
            Trip instance = new Trip();
            instance.contextPath = null;
            instance.changedFields = changedFields;
            instance.unmappedFields = new com.github.davidmoten.odata.client.internal.UnmappedFields();
            instance.odataType = "Microsoft.OData.SampleService.Models.TripPin.Trip";
            instance.tripId = tripId;
            instance.shareId = shareId;
            instance.description = description;
            instance.name = name;
            instance.budget = budget;
            instance.startsAt = startsAt;
            instance.endsAt = endsAt;
            instance.tags = tags;
            instance.tagsNextLink = tagsNextLink;
            return instance;
        }
    }

    @JsonIgnore
    public com.github.davidmoten.odata.client.internal.ChangedFields getChangedFields() {
        return changedFields;
    }

    // When addKeysToContextPath is true and tripId is set, replaces contextPath with itself minus
    // query options and plus the key; for tripId 1003 the key value is the string "1003". With a
    // null tripId or a false flag the path is left as it is.
    @Override
    public void postInject(boolean addKeysToContextPath) {
        if (addKeysToContextPath) {
            if (tripId != null) {
                // Queries are cleared first so options from the request that fetched this entity
                // are not carried onto the path that addresses it.
                contextPath = contextPath.clearQueries().addKeys(new NameValue(tripId.toString()));
            }
        }
    }

    // Each property getter wraps its field in an Optional, which is empty when the JSON lacked the
    // property or held null for it.
    @Property(name = "TripId")
    @JsonIgnore
    public java.util.Optional<Integer> getTripId() {
        return java.util.Optional.ofNullable(tripId);
    }

    // Copies this object, adds TripId to this object's changed-field record for the copy, makes
    // sure the copy has a type name, then sets the new value; the remaining with-methods follow
    // the same four steps for their own property.
    public Trip withTripId(Integer tripId) {
        Trip _x = _copy();
        _x.changedFields = changedFields.add("TripId");
        // Keeps an odataType read from JSON, such as a derived type name, and falls back to the
        // fixed TripPin Trip name only when it is null.
        _x.odataType = com.github.davidmoten.odata.client.Util.nvl(odataType, "Microsoft.OData.SampleService.Models.TripPin.Trip");
        _x.tripId = tripId;
        return _x;
    }

    @Property(name = "ShareId")
    @JsonIgnore
    public java.util.Optional<String> getShareId() {
        return java.util.Optional.ofNullable(shareId);
    }

    public Trip withShareId(String shareId) {
        Trip _x = _copy();
        _x.changedFields = changedFields.add("ShareId");
        _x.odataType = com.github.davidmoten.odata.client.Util.nvl(odataType, "Microsoft.OData.SampleService.Models.TripPin.Trip");
        _x.shareId = shareId;
        return _x;
    }

    @Property(name = "Description")
    @JsonIgnore
    public java.util.Optional<String> getDescription() {
        return java.util.Optional.ofNullable(description);
    }

    public Trip withDescription(String description) {
        Trip _x = _copy();
        _x.changedFields = changedFields.add("Description");
        _x.odataType = com.github.davidmoten.odata.client.Util.nvl(odataType, "Microsoft.OData.SampleService.Models.TripPin.Trip");
        _x.description = description;
        return _x;
    }

    @Property(name = "Name")
    @JsonIgnore
    public java.util.Optional<String> getName() {
        return java.util.Optional.ofNullable(name);
    }

    public Trip withName(String name) {
        Trip _x = _copy();
        _x.changedFields = changedFields.add("Name");
        _x.odataType = com.github.davidmoten.odata.client.Util.nvl(odataType, "Microsoft.OData.SampleService.Models.TripPin.Trip");
        _x.name = name;
        return _x;
    }

    @Property(name = "Budget")
    @JsonIgnore
    public java.util.Optional<Float> getBudget() {
        return java.util.Optional.ofNullable(budget);
    }

    public Trip withBudget(Float budget) {
        Trip _x = _copy();
        _x.changedFields = changedFields.add("Budget");
        _x.odataType = com.github.davidmoten.odata.client.Util.nvl(odataType, "Microsoft.OData.SampleService.Models.TripPin.Trip");
        _x.budget = budget;
        return _x;
    }

    @Property(name = "StartsAt")
    @JsonIgnore
    public java.util.Optional<OffsetDateTime> getStartsAt() {
        return java.util.Optional.ofNullable(startsAt);
    }

    public Trip withStartsAt(OffsetDateTime startsAt) {
        Trip _x = _copy();
        _x.changedFields = changedFields.add("StartsAt");
        _x.odataType = com.github.davidmoten.odata.client.Util.nvl(odataType, "Microsoft.OData.SampleService.Models.TripPin.Trip");
        _x.startsAt = startsAt;
        return _x;
    }

    @Property(name = "EndsAt")
    @JsonIgnore
    public java.util.Optional<OffsetDateTime> getEndsAt() {
        return java.util.Optional.ofNullable(endsAt);
    }

    public Trip withEndsAt(OffsetDateTime endsAt) {
        Trip _x = _copy();
        _x.changedFields = changedFields.add("EndsAt");
        _x.odataType = com.github.davidmoten.odata.client.Util.nvl(odataType, "Microsoft.OData.SampleService.Models.TripPin.Trip");
        _x.endsAt = endsAt;
        return _x;
    }

    // Wraps the tags list already held here, with its optional next link, into a page tied to
    // contextPath.
    @Property(name = "Tags")
    @JsonIgnore
    public CollectionPage<String> getTags() {
        return new CollectionPage<String>(contextPath, String.class, tags, java.util.Optional.ofNullable(tagsNextLink),
                EdmSchemaInfo.INSTANCE,Collections.emptyList());
    }

    // Adds the Photos segment to contextPath and returns a collection request for the photos under
    // this trip.
    @NavigationProperty(name = "Photos")
    @JsonIgnore
    public odata.test.trip.pin.entity.collection.request.PhotoCollectionRequest getPhotos() {
        return new odata.test.trip.pin.entity.collection.request.PhotoCollectionRequest(contextPath.addSegment("Photos"));
    }

    // Adds the PlanItems segment to contextPath, giving a collection request for this trip's plan
    // items.
    @NavigationProperty(name = "PlanItems")
    @JsonIgnore
    public odata.test.trip.pin.entity.collection.request.PlanItemCollectionRequest getPlanItems() {
        return new odata.test.trip.pin.entity.collection.request.PlanItemCollectionRequest(contextPath.addSegment("PlanItems"));
    }

    // Jackson calls this for each JSON property with no matching field; the holder is created on
    // first use in case injection left it null.
    @JsonAnySetter
    private void setUnmappedField(String name, Object value) {
        if (unmappedFields == null) {
            unmappedFields = new com.github.davidmoten.odata.client.internal.UnmappedFields();
        }
        unmappedFields.put(name, value);
    }

    // Never returns null: an object without a holder gets a new empty one, which is not stored
    // back into the field.
    @Override
    @JsonIgnore
    public com.github.davidmoten.odata.client.internal.UnmappedFields getUnmappedFields() {
        return unmappedFields == null ? new com.github.davidmoten.odata.client.internal.UnmappedFields() : unmappedFields;
    }

    // Sends this object, with its changed-field record, through RequestHelper.patch with no extra
    // options, then returns a copy whose record is null; the object patch was called on keeps its
    // own record.
    public Trip patch() {
        com.github.davidmoten.odata.client.internal.RequestHelper.patch(this, contextPath, com.github.davidmoten.odata.client.RequestOptions.EMPTY);
        Trip _x = _copy();
        _x.changedFields = null;
        return _x;
    }

    // Same as patch but uses RequestHelper.put, which sends the object as a full replacement.
    public Trip put() {
        com.github.davidmoten.odata.client.internal.RequestHelper.put(this, contextPath, com.github.davidmoten.odata.client.RequestOptions.EMPTY);
        Trip _x = _copy();
        _x.changedFields = null;
        return _x;
    }

    // Shallow copy: the new Trip shares this object's path, holders and tags list, so with-methods
    // change only the fields they set and do not rebuild the others.
    private Trip _copy() {
        Trip _x = new Trip();
        _x.contextPath = contextPath;
        _x.changedFields = changedFields;
        _x.unmappedFields = unmappedFields;
        _x.odataType = odataType;
        _x.tripId = tripId;
        _x.shareId = shareId;
        _x.description = description;
        _x.name = name;
        _x.budget = budget;
        _x.startsAt = startsAt;
        _x.endsAt = endsAt;
        _x.tags = tags;
        _x.tagsNextLink = tagsNextLink;
        return _x;
    }

    // Calls the bound GetInvolvedPeople function with no parameters by adding its qualified name
    // as a path segment; the returned request yields Person results decoded with this schema's
    // type information.
    @Function(name = "GetInvolvedPeople")
    @JsonIgnore
    public CollectionPageNonEntityRequest<Person> getInvolvedPeople() {
        java.util.Map<String, TypedObject> _parameters = ParameterMap.empty();
        return CollectionPageNonEntityRequest.forFunction(contextPath.addSegment("Microsoft.OData.SampleService.Models.TripPin.GetInvolvedPeople"), Person.class, _parameters,
                SchemaInfo.INSTANCE);
    }

    // Prints the mapped properties in declared order, then unmappedFields and odataType; null
    // values print as "null", for example "Trip[TripId=1003, ShareId=null, ...". tagsNextLink,
    // contextPath and changedFields are not printed.
    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Trip[");
        b.append("TripId");
        b.append("=");
        b.append(this.tripId);
        b.append(", ");
        b.append("ShareId");
        b.append("=");
        b.append(this.shareId);
        b.append(", ");
        b.append("Description");
        b.append("=");
        b.append(this.description);
        b.append(", ");
        b.append("Name");
        b.append("=");
        b.append(this.name);
        b.append(", ");
        b.append("Budget");
        b.append("=");
        b.append(this.budget);
        b.append(", ");
        b.append("StartsAt");
        b.append("=");
        b.append(this.startsAt);
        b.append(", ");
        b.append("EndsAt");
        b.append("=");
        b.append(this.endsAt);
        b.append(", ");
        b.append("Tags");
        b.append("=");
        b.append(this.tags);
        b.append("]");
        b.append(",unmappedFields=");
        b.append(this.unmappedFields);
        b.append(",odataType=");
        b.append(this.odataType);
        return b.toString();
    }
}
