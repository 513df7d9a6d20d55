/*
 * Models the flight entity of the TripPin sample OData service as a Jackson-bound object that adds
 * a flight number to the plan-item properties it inherits. Instances come either from JSON, with
 * the context path and field trackers supplied from outside, or from the nested Builder, which has
 * no context path. Changes are made immutably: the with-method and the server calls return copies
 * made by _copy rather than altering the receiver's fields. Each property set through the builder
 * or a with-method is recorded in changedFields, and patch() and put() hand the entity to
 * RequestHelper and then return a copy whose changedFields is null. The navigation getters only
 * build request objects from the context path and fetch nothing themselves.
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
import com.github.davidmoten.odata.client.annotation.NavigationProperty;
import com.github.davidmoten.odata.client.annotation.Property;
import com.github.davidmoten.odata.client.internal.ChangedFields;
import com.github.davidmoten.odata.client.internal.RequestHelper;
import com.github.davidmoten.odata.client.internal.UnmappedFields;

import java.time.Duration;
import java.time.OffsetDateTime;
import java.util.Optional;

import odata.test.trip.pin.entity.request.AirlineRequest;
import odata.test.trip.pin.entity.request.AirportRequest;

@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonPropertyOrder(value = { "@odata.type", "FlightNumber" })
public class Flight extends PublicTransportation implements ODataEntityType {

    @Override
    public String odataTypeName() {
        return "Microsoft.OData.SampleService.Models.TripPin.Flight";
    }

    // Bound to the JSON property "FlightNumber"; null means the value is absent, which
    // getFlightNumber reports as an empty Optional.
    @JsonProperty("FlightNumber")
    protected String flightNumber;

    protected Flight() {
    }

    public static Flight.Builder builderFlight() {
        return new Flight.Builder();
    }

    // Collects inherited and own property values in private fields, because the entity's
    // constructor is protected and the entity itself has no setters.
    public final static class Builder {
        private Integer planItemId;
        private String confirmationCode;
        private OffsetDateTime startsAt;
        private OffsetDateTime endsAt;
        private Duration duration;
        private String seatNumber;
        private String flightNumber;
        private ChangedFields changedFields = new ChangedFields();

        Builder() {
        }

        public Flight.Builder planItemId(Integer planItemId) {
            this.planItemId = planItemId;
            // ChangedFields.add returns a value that must be stored back. Recording the JSON name
            // in each setter means only properties actually set are listed as changed, even when
            // they are set to null.
            this.changedFields = changedFields.add("PlanItemId");
            return this;
        }

        public Flight.Builder confirmationCode(String confirmationCode) {
            this.confirmationCode = confirmationCode;
            this.changedFields = changedFields.add("ConfirmationCode");
            return this;
        }

        public Flight.Builder startsAt(OffsetDateTime startsAt) {
            this.startsAt = startsAt;
            this.changedFields = changedFields.add("StartsAt");
            return this;
        }

        public Flight.Builder endsAt(OffsetDateTime endsAt) {
            this.endsAt = endsAt;
            this.changedFields = changedFields.add("EndsAt");
            return this;
        }

        public Flight.Builder duration(Duration duration) {
            this.duration = duration;
            this.changedFields = changedFields.add("Duration");
            return this;
        }

        public Flight.Builder seatNumber(String seatNumber) {
            this.seatNumber = seatNumber;
            this.changedFields = changedFields.add("SeatNumber");
            return this;
        }

        public Flight.Builder flightNumber(String flightNumber) {
            this.flightNumber = flightNumber;
            this.changedFields = changedFields.add("FlightNumber");
            return this;
        }

        /**
         * The result has no context path, so its navigation getters, postInject and the server
         * calls cannot be used until a path is supplied. The type name is fixed here, not copied
         * from a server response.
         */
        public Flight build() {
            Flight _x = new Flight();
            _x.contextPath = null;
            _x.changedFields = changedFields;
            _x.unmappedFields = new UnmappedFields();
            _x.odataType = "Microsoft.OData.SampleService.Models.TripPin.Flight";
            _x.planItemId = planItemId;
            _x.confirmationCode = confirmationCode;
            _x.startsAt = startsAt;
            _x.endsAt = endsAt;
            _x.duration = duration;
            _x.seatNumber = seatNumber;
            _x.flightNumber = flightNumber;
            return _x;
        }
    }

    @JsonIgnore
    public ChangedFields getChangedFields() {
        return changedFields;
    }

    @Override
    public void postInject(boolean addKeysToContextPath) {
        // The key is added only when requested and present; for example, planItemId 7 clears the
        // path's queries and appends the key "7".
        if (addKeysToContextPath && planItemId != null)
            contextPath = contextPath.clearQueries().addKeys(new NameValue(planItemId.toString()));
    }

    @Property(name = "FlightNumber")
    @JsonIgnore
    public Optional<String> getFlightNumber() {
        return Optional.ofNullable(flightNumber);
    }

    // Works on a copy, so the receiver's fields are not reassigned. A null odataType falls back to
    // the Flight type name, and "FlightNumber" is added to the copy's changed set.
    public Flight withFlightNumber(String flightNumber) {
        Flight _x = _copy();
        _x.changedFields = changedFields.add("FlightNumber");
        _x.odataType = Util.nvl(odataType, "Microsoft.OData.SampleService.Models.TripPin.Flight");
        _x.flightNumber = flightNumber;
        return _x;
    }

    // Appends "From" to the entity's path, so a context path is required; no request is sent until
    // the returned request object is used.
    @NavigationProperty(name = "From")
    @JsonIgnore
    public AirportRequest getFrom() {
        return new AirportRequest(contextPath.addSegment("From"));
    }

    @NavigationProperty(name = "To")
    @JsonIgnore
    public AirportRequest getTo() {
        return new AirportRequest(contextPath.addSegment("To"));
    }

    @NavigationProperty(name = "Airline")
    @JsonIgnore
    public AirlineRequest getAirline() {
        return new AirlineRequest(contextPath.addSegment("Airline"));
    }

    // Jackson calls this for every JSON property that no field is bound to; the store is created
    // on first use when injection did not supply one.
    @JsonAnySetter
    private void setUnmappedField(String name, Object value) {
        if (unmappedFields == null) {
            unmappedFields = new UnmappedFields();
        }
        unmappedFields.put(name, value);
    }

    // When nothing is stored, a new empty instance is returned but not kept, so entries put into
    // it are lost.
    @JsonIgnore
    public UnmappedFields getUnmappedFields() {
        return unmappedFields == null ? new UnmappedFields() : unmappedFields;
    }

    // The copy that is returned has its changed set cleared; the receiver keeps its own changed
    // set.
    public Flight patch() {
        RequestHelper.patch(this, contextPath, RequestOptions.EMPTY);
        Flight _x = _copy();
        _x.changedFields = null;
        return _x;
    }

    public Flight put() {
        RequestHelper.put(this, contextPath, RequestOptions.EMPTY);
        Flight _x = _copy();
        _x.changedFields = null;
        return _x;
    }

    // Copies field references only, so the copy and the original share their ChangedFields and
    // UnmappedFields objects.
    private Flight _copy() {
        Flight _x = new Flight();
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
        _x.flightNumber = flightNumber;
        return _x;
    }

    // Only property values, unmapped fields and the type name are printed; the context path and
    // changed set are left out.
    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Flight[");
        b.append("PlanItemId=");
        b.append(this.planItemId);
        b.append(", ");
        b.append("ConfirmationCode=");
        b.append(this.confirmationCode);
        b.append(", ");
        b.append("StartsAt=");
        b.append(this.startsAt);
        b.append(", ");
        b.append("EndsAt=");
        b.append(this.endsAt);
        b.append(", ");
        b.append("Duration=");
        b.append(this.duration);
        b.append(", ");
        b.append("SeatNumber=");
        b.append(this.seatNumber);
        b.append(", ");
        b.append("FlightNumber=");
        b.append(this.flightNumber);
        b.append("]");
        b.append(",unmappedFields=");
        b.append(this.unmappedFields);
        b.append(",odataType=");
        b.append(this.odataType);
        return b.toString();
    }
}
