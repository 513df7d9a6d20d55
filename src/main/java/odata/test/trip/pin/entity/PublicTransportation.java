/*
 * Extends PlanItem with a SeatNumber property for the PublicTransportation OData type, mapped to
 * and from JSON by Jackson. Its own Builder repeats every PlanItem property plus seatNumber and
 * records each name it sets. It overrides patch and put so they return PublicTransportation copies
 * made by its own _copy, which also copies seatNumber. withSeatNumber follows the same
 * copy-on-write rule as the inherited withX methods. postInject, getChangedFields and
 * getUnmappedFields repeat the PlanItem logic over the inherited fields.
 */
package odata.test.trip.pin.entity;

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
@JsonPropertyOrder({ "@odata.type", "SeatNumber" })
public class PublicTransportation extends PlanItem implements ODataEntityType {

    // The only field added here; the context path, change set, unmapped store and PlanItem values
    // are inherited protected fields.
    @JsonProperty("SeatNumber")
    protected String seatNumber;

    @Override
    public String odataTypeName() {
        return "Microsoft.OData.SampleService.Models.TripPin.PublicTransportation";
    }

    protected PublicTransportation() {
    }

    // The name is distinct because a static builder() returning this Builder would hide
    // PlanItem.builder() with an incompatible return type, which Java rejects.
    public static Builder builderPublicTransportation() {
        return new Builder();
    }

    // Inside this class, Builder refers to this nested type, which hides PlanItem.Builder.
    public static final class Builder {

        private Integer planItemId;
        private String confirmationCode;
        private OffsetDateTime startsAt;
        private OffsetDateTime endsAt;
        private Duration duration;
        private String seatNumber;
        /**
         * Starts empty, and each setter stores the result of add, so every property set, including
         * SeatNumber, is recorded.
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

        public Builder seatNumber(String seatNumber) {
            this.seatNumber = seatNumber;
            changedFields = changedFields.add("SeatNumber");
            return this;
        }

        public PublicTransportation build() {
            PublicTransportation _x = new PublicTransportation();
            _x.contextPath = null;
            // The built entity has no context path and gets a fresh unmapped store, as PlanItem's
            // builder does.
            _x.changedFields = changedFields;
            _x.unmappedFields = new UnmappedFields();
            // Uses the subclass type name, so the JSON says PublicTransportation rather than
            // PlanItem.
            _x.odataType = "Microsoft.OData.SampleService.Models.TripPin.PublicTransportation";
            _x.planItemId = planItemId;
            _x.confirmationCode = confirmationCode;
            _x.startsAt = startsAt;
            _x.endsAt = endsAt;
            _x.duration = duration;
            _x.seatNumber = seatNumber;
            return _x;
        }

    }

    @Override
    @JsonIgnore
    public com.github.davidmoten.odata.client.internal.ChangedFields getChangedFields() {
        return changedFields;
    }

    @Override
    public void postInject(boolean addKeysToContextPath) {
        if (addKeysToContextPath && planItemId != null) {
            contextPath = contextPath.clearQueries().addKeys(new NameValue(planItemId.toString()));
        }
    }

    @Property(name = "SeatNumber")
    @JsonIgnore
    public Optional<String> getSeatNumber() {
        return Optional.ofNullable(seatNumber);
    }

    public PublicTransportation withSeatNumber(String seatNumber) {
        PublicTransportation _x = _copy();
        _x.changedFields = changedFields.add("SeatNumber");
        // Fills in the PublicTransportation type name only where odataType is null.
        _x.odataType = Util.nvl(odataType, "Microsoft.OData.SampleService.Models.TripPin.PublicTransportation");
        _x.seatNumber = seatNumber;
        return _x;
    }

    // Private, so it does not override PlanItem's method. It still puts unknown JSON properties
    // into the inherited store, creating the store if it is null.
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
        // A null store gives a new empty one that is not kept on the entity.
        return unmappedFields == null ? new UnmappedFields() : unmappedFields;
    }

    // The covariant return type lets callers keep the subclass. The request is sent before
    // copying, and the copy's change set is null.
    @Override
    public PublicTransportation patch() {
        RequestHelper.patch(this, contextPath, RequestOptions.EMPTY);
        PublicTransportation _x = _copy();
        _x.changedFields = null;
        return _x;
    }

    @Override
    public PublicTransportation put() {
        RequestHelper.put(this, contextPath, RequestOptions.EMPTY);
        PublicTransportation _x = _copy();
        _x.changedFields = null;
        return _x;
    }

    // Shallow copy that includes seatNumber; the context path, change set and unmapped store are
    // shared with the source.
    private PublicTransportation _copy() {
        PublicTransportation _x = new PublicTransportation();
        _x.contextPath = contextPath;
        _x.changedFields = changedFields;
        _x.unmappedFields = unmappedFields;
        _x.odataType = odataType;
        _x.planItemId = planItemId;
        _x.confirmationCode = confirmationCode;
        _x.startsAt = startsAt;
        _x.endsAt = endsAt;
        _x.duration = duration;
        _x.seatNumber = seatNumber;
        return _x;
    }

    @Override
    public String toString() {
        // Prints the five PlanItem values, then SeatNumber inside the brackets, followed by the
        // unmapped fields and the type name.
        StringBuilder b = new StringBuilder();
        b.append("PublicTransportation[");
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
        b.append(", ");
        b.append("SeatNumber=");
        b.append(seatNumber);
        b.append("]");
        b.append(",unmappedFields=");
        b.append(unmappedFields);
        b.append(",odataType=");
        b.append(odataType);
        return b.toString();
    }

}
