/*
 * Holds an Airport read from the service, keyed by its ICAO code, with its location as a nested
 * AirportLocation value. Jackson fills the four properties from their JSON names and injects the
 * context path, the unmapped-field store and the changed-field set. postInject then re-keys the
 * path so that later requests address this airport by its code. Getters return Optional because
 * any property may be missing from the JSON.
 */
package odata.test.trip.pin.entity;

import com.fasterxml.jackson.annotation.JacksonInject;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.github.davidmoten.odata.client.ContextPath;
import com.github.davidmoten.odata.client.NameValue;
import com.github.davidmoten.odata.client.ODataEntityType;
import com.github.davidmoten.odata.client.annotation.Property;
import com.github.davidmoten.odata.client.internal.ChangedFields;
import com.github.davidmoten.odata.client.internal.UnmappedFields;

import java.util.Optional;

import odata.test.trip.pin.complex.AirportLocation;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "@odata.type", "IcaoCode", "Name", "IataCode", "Location" })
public class Airport implements ODataEntityType {

    @JacksonInject
    @JsonIgnore
    protected ContextPath contextPath;

    @JacksonInject
    @JsonIgnore
    protected UnmappedFields unmappedFields;

    @JacksonInject
    @JsonIgnore
    protected ChangedFields changedFields;

    @JsonProperty("@odata.type")
    protected String odataType;
    // The key: a null code leaves the context path as it was injected.
    @JsonProperty("IcaoCode")
    protected String icaoCode;
    @JsonProperty("Name")
    protected String name;
    @JsonProperty("IataCode")
    protected String iataCode;
    // A complex value, not a link to another entity, so it arrives inside the airport's own JSON
    // and needs no extra request.
    @JsonProperty("Location")
    protected AirportLocation location;

    public String odataTypeName() {
        return "Microsoft.OData.SampleService.Models.TripPin.Airport";
    }

    protected Airport() {
    }

    @JsonIgnore
    public ChangedFields getChangedFields() {
        // Returned as is, so this is null if nothing was injected.
        return changedFields;
    }

    // Runs only when asked and when IcaoCode is set: queries are dropped and IcaoCode becomes the
    // key.
    public void postInject(boolean addKeysToContextPath) {
        if (addKeysToContextPath && icaoCode != null) {
            // For example, an airport read with IcaoCode KSFO gets its path's queries cleared and
            // KSFO added as the key.
            contextPath = contextPath.clearQueries().addKeys(new NameValue(icaoCode.toString()));
        }
    }

    @Property(name = "IcaoCode")
    @JsonIgnore
    public Optional<String> getIcaoCode() {
        return Optional.ofNullable(icaoCode);
    }

    @Property(name = "Name")
    @JsonIgnore
    public Optional<String> getName() {
        return Optional.ofNullable(name);
    }

    @Property(name = "IataCode")
    @JsonIgnore
    public Optional<String> getIataCode() {
        return Optional.ofNullable(iataCode);
    }

    @Property(name = "Location")
    @JsonIgnore
    public Optional<AirportLocation> getLocation() {
        return Optional.ofNullable(location);
    }

    @JsonAnySetter
    private void setUnmappedField(String name, Object value) {
        // The store is created on first use; an airport whose JSON holds only mapped properties
        // keeps it null.
        if (unmappedFields == null) {
            unmappedFields = new UnmappedFields();
        }
        unmappedFields.put(name, value);
    }

    @Override
    @JsonIgnore
    public UnmappedFields getUnmappedFields() {
        // When none exists, each call returns a new empty store, so writes to it are lost.
        return unmappedFields == null ? new UnmappedFields() : unmappedFields;
    }

    @Override
    public String toString() {
        // Properties are printed in declaration order, then unmapped fields and type name; absent
        // values print as null, e.g. Airport[IcaoCode=KSFO, Name=null, ...].
        StringBuilder b = new StringBuilder();
        b.append("Airport[");
        b.append("IcaoCode=");
        b.append(icaoCode);
        b.append(", ");
        b.append("Name=");
        b.append(name);
        b.append(", ");
        b.append("IataCode=");
        b.append(iataCode);
        b.append(", ");
        b.append("Location=");
        b.append(location);
        b.append("]");
        b.append(",unmappedFields=");
        b.append(unmappedFields);
        b.append(",odataType=");
        b.append(odataType);
        return b.toString();
    }

}
