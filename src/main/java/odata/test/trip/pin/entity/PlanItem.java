/*
 * Maps an OData PlanItem entity with five typed properties to and from JSON through Jackson and
 * updates it by copying. Instances come from Jackson, which injects the context path,
 * unmapped-field store and change set, or from Builder, which records each property name it sets.
 * The withX methods copy the entity through _copy, add one property name to the change set and
 * fill in the type name. patch and put send the entity through RequestHelper and return a copy
 * with the change set cleared. PublicTransportation extends this class and relies on its protected
 * fields.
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
import com.github.davidmoten.odata.client.Util;
import com.github.davidmoten.odata.client.annotation.Property;
import com.github.davidmoten.odata.client.internal.ChangedFields;
import com.github.davidmoten.odata.client.internal.RequestHelper;
import com.github.davidmoten.odata.client.internal.UnmappedFields;

import java.time.Duration;
import java.time.OffsetDateTime;
import java.util.Optional;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "@odata.type", "PlanItemId", "ConfirmationCode", "StartsAt", "EndsAt", "Duration" })
public class PlanItem implements ODataEntityType {

    // Comes from Jackson's injectables rather than the JSON body; postInject may append the key to
    // it, and patch and put send requests to it.
    @JacksonInject
    @JsonIgnore
    protected com.github.davidmoten.odata.client.ContextPath contextPath;

    @JacksonInject
    @JsonIgnore
    protected UnmappedFields unmappedFields;

    // Holds the property names set since creation or the last patch or put; withX adds to it, and
    // patch and put return copies with null here.
    @JacksonInject
    @JsonIgnore
    protected com.github.davidmoten.odata.client.internal.ChangedFields changedFields;

    // Serialized as the @odata.type annotation; Builder and withX fill in the PlanItem type name
    // so written JSON names its type.
    @JsonProperty("@odata.type")
    protected String odataType;
    // Used as the key: postInject appends its string form to the context path.
    @JsonProperty("PlanItemId")
    protected Integer planItemId;
    @JsonProperty("ConfirmationCode")
    protected String confirmationCode;
    @JsonProperty("StartsAt")
    protected OffsetDateTime startsAt;
    @JsonProperty("EndsAt")
    protected OffsetDateTime endsAt;
    @JsonProperty("Duration")
    protected Duration duration;

    public String odataTypeName() {
        return "Microsoft.OData.SampleService.Models.TripPin.PlanItem";
    }

    // Protected so instances come from Jackson, Builder, _copy or a subclass constructor such as
    // PublicTransportation's.
    protected PlanItem() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        private Integer planItemId;
        private String confirmationCode;
        private OffsetDateTime startsAt;
        private OffsetDateTime endsAt;
        private Duration duration;
        /**
         * Starts empty and is replaced by the result of each add call, so build hands over exactly
         * the names of the setters called.
         */
        private ChangedFields changedFields = new ChangedFields();

        Builder() {
        }

        public Builder planItemId(Integer planItemId) {
            this.planItemId = planItemId;
            changedFields = changedFields.add("PlanItemId");
            return this;
        }

        public Builder confirmationCode(String confirmationCode) {
            this.confirmationCode = confirmationCode;
            changedFields = changedFields.add("ConfirmationCode");
            return this;
        }

        public Builder startsAt(OffsetDateTime startsAt) {
            this.startsAt = startsAt;
            changedFields = changedFields.add("StartsAt");
            return this;
        }

        public Builder endsAt(OffsetDateTime endsAt) {
            this.endsAt = endsAt;
            changedFields = changedFields.add("EndsAt");
            return this;
        }

        public Builder duration(Duration duration) {
            this.duration = duration;
            changedFields = changedFields.add("Duration");
            return this;
        }

        public PlanItem build() {
            PlanItem _x = new PlanItem();
            // A built PlanItem has no context path, so nothing addresses it until a path is set by
            // other means.
            _x.contextPath = null;
            _x.changedFields = changedFields;
            // Gives the built entity its own empty store rather than leaving it null.
            _x.unmappedFields = new UnmappedFields();
            _x.odataType = "Microsoft.OData.SampleService.Models.TripPin.PlanItem";
            _x.planItemId = planItemId;
            _x.confirmationCode = confirmationCode;
            _x.startsAt = startsAt;
            _x.endsAt = endsAt;
            _x.duration = duration;
            return _x;
        }

    }

    @JsonIgnore
    public com.github.davidmoten.odata.client.internal.ChangedFields getChangedFields() {
        return changedFields;
    }

    // Run once injection has set contextPath. When the flag is true and PlanItemId is non-null, it
    // clears the path's query options and adds the id as the key, so id 12 adds key "12". With the
    // flag false or a null id, the path stays as injected. A null contextPath in the first case
    // throws.
    public void postInject(boolean addKeysToContextPath) {
        if (addKeysToContextPath && planItemId != null) {
            contextPath = contextPath.clearQueries().addKeys(new NameValue(planItemId.toString()));
        }
    }

    @Property(name = "PlanItemId")
    @JsonIgnore
    public Optional<Integer> getPlanItemId() {
        return Optional.ofNullable(planItemId);
    }

    // Copy-on-write: this entity keeps its values and its change set, and only the returned copy
    // carries the new id and the added "PlanItemId" name.
    public PlanItem withPlanItemId(Integer planItemId) {
        PlanItem _x = _copy();
        _x.changedFields = changedFields.add("PlanItemId");
        // Fills in the PlanItem type name only where odataType is null; a value already read from
        // JSON is kept.
        _x.odataType = Util.nvl(odataType, "Microsoft.OData.SampleService.Models.TripPin.PlanItem");
        _x.planItemId = planItemId;
        return _x;
    }

    @Property(name = "ConfirmationCode")
    @JsonIgnore
    public Optional<String> getConfirmationCode() {
        return Optional.ofNullable(confirmationCode);
    }

    public PlanItem withConfirmationCode(String confirmationCode) {
        PlanItem _x = _copy();
        _x.changedFields = changedFields.add("ConfirmationCode");
        _x.odataType = Util.nvl(odataType, "Microsoft.OData.SampleService.Models.TripPin.PlanItem");
        _x.confirmationCode = confirmationCode;
        return _x;
    }

    @Property(name = "StartsAt")
    @JsonIgnore
    public Optional<OffsetDateTime> getStartsAt() {
        return Optional.ofNullable(startsAt);
    }

    public PlanItem withStartsAt(OffsetDateTime startsAt) {
        PlanItem _x = _copy();
        _x.changedFields = changedFields.add("StartsAt");
        _x.odataType = Util.nvl(odataType, "Microsoft.OData.SampleService.Models.TripPin.PlanItem");
        _x.startsAt = startsAt;
        return _x;
    }

    @Property(name = "EndsAt")
    @JsonIgnore
    public Optional<OffsetDateTime> getEndsAt() {
        return Optional.ofNullable(endsAt);
    }

    public PlanItem withEndsAt(OffsetDateTime endsAt) {
        PlanItem _x = _copy();
        _x.changedFields = changedFields.add("EndsAt");
        _x.odataType = Util.nvl(odataType, "Microsoft.OData.SampleService.Models.TripPin.PlanItem");
        _x.endsAt = endsAt;
        return _x;
    }

    @Property(name = "Duration")
    @JsonIgnore
    public Optional<Duration> getDuration() {
        return Optional.ofNullable(duration);
    }

    public PlanItem withDuration(Duration duration) {
        PlanItem _x = _copy();
        _x.changedFields = changedFields.add("Duration");
        _x.odataType = Util.nvl(odataType, "Microsoft.OData.SampleService.Models.TripPin.PlanItem");
        _x.duration = duration;
        return _x;
    }

    // Jackson calls this for each JSON property with no mapped field, such as annotations the
    // model does not declare; the store is created lazily if injection left it null.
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
        // When the field is null, a new empty store is returned on each call and is not kept on
        // the entity.
        return unmappedFields == null ? new UnmappedFields() : unmappedFields;
    }

    // The request is made with this entity before the copy, so an exception from RequestHelper
    // leaves no copy. The copy keeps every value but has a null change set.
    public PlanItem patch() {
        RequestHelper.patch(this, contextPath, RequestOptions.EMPTY);
        PlanItem _x = _copy();
        _x.changedFields = null;
        return _x;
    }

    public PlanItem put() {
        RequestHelper.put(this, contextPath, RequestOptions.EMPTY);
        PlanItem _x = _copy();
        _x.changedFields = null;
        return _x;
    }

    // Shallow copy: the copy shares the context path, change set and unmapped store, so callers
    // replace changedFields rather than change it in place.
    private PlanItem _copy() {
        PlanItem _x = new PlanItem();
        _x.contextPath = contextPath;
        _x.changedFields = changedFields;
        _x.unmappedFields = unmappedFields;
        _x.odataType = odataType;
        _x.planItemId = planItemId;
        _x.confirmationCode = confirmationCode;
        _x.startsAt = startsAt;
        _x.endsAt = endsAt;
        _x.duration = duration;
        return _x;
    }

    @Override
    public String toString() {
        // Produces text such as PlanItem[PlanItemId=3, ConfirmationCode=null, …]; null values
        // print as "null", and the unmapped fields and type come after the bracket.
        StringBuilder b = new StringBuilder();
        b.append("PlanItem[");
        b.append("PlanItemId=");
        b.append(planItemId);
        b.append(", ");
        b.append("ConfirmationCode=");
        b.append(confirmationCode);
        b.append(", ");
        b.append("StartsAt=");
        b.append(startsAt);
        b.append(", ");
        b.append("EndsAt=");
        b.append(endsAt);
        b.append(", ");
        b.append("Duration=");
        b.append(duration);
        b.append("]");
        b.append(",unmappedFields=");
        b.append(unmappedFields);
        b.append(",odataType=");
        b.append(odataType);
        return b.toString();
    }

}
