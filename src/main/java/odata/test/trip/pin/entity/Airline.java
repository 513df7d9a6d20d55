/*
 * Holds an Airline read from the service. Jackson fills the properties from their JSON names and
 * injects the context path, the unmapped-field store and the changed-field set; postInject may
 * then rewrite the path so it addresses this airline by its code. Getters wrap properties that may
 * be absent in Optional, and any JSON property with no field goes into the unmapped fields.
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

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "@odata.type", "AirlineCode", "Name" })
public class Airline implements ODataEntityType {

    @JacksonInject
    @JsonIgnore
    protected ContextPath contextPath;

    @JacksonInject
    @JsonIgnore
    protected UnmappedFields unmappedFields;

    @JacksonInject
    @JsonIgnore
    protected ChangedFields changedFields;

    // NON_NULL on the class leaves this and every other null field out when the entity is written.
    @JsonProperty("@odata.type")
    protected String odataType;
    @JsonProperty("AirlineCode")
    protected String airlineCode;
    @JsonProperty("Name")
    protected String name;

    public String odataTypeName() {
        return "Microsoft.OData.SampleService.Models.TripPin.Airline";
    }

    protected Airline() {
    }

    @JsonIgnore
    public ChangedFields getChangedFields() {
        // Returned as is, so this is null if nothing was injected.
        return changedFields;
    }

    // Runs only when asked and when AirlineCode is set: queries are dropped and AirlineCode
    // becomes the key.
    public void postInject(boolean addKeysToContextPath) {
        if (addKeysToContextPath && airlineCode != null) {
            // For example, an airline with code AA that was read through a path carrying a query
            // ends up with that path minus the query, plus the key AA.
            contextPath = contextPath.clearQueries().addKeys(new NameValue(airlineCode.toString()));
        }
    }

    @Property(name = "AirlineCode")
    @JsonIgnore
    public Optional<String> getAirlineCode() {
        return Optional.ofNullable(airlineCode);
    }

    @Property(name = "Name")
    @JsonIgnore
    public Optional<String> getName() {
        return Optional.ofNullable(name);
    }

    @JsonAnySetter
    private void setUnmappedField(String name, Object value) {
        // The store is created on first use, so an entity without extra properties keeps null here
        // and toString prints null for it.
        if (unmappedFields == null) {
            unmappedFields = new UnmappedFields();
        }
        unmappedFields.put(name, value);
    }

    @Override
    @JsonIgnore
    public UnmappedFields getUnmappedFields() {
        // When none exists, each call returns a new empty store; anything put into it is not kept
        // on the entity.
        return unmappedFields == null ? new UnmappedFields() : unmappedFields;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Airline[");
        b.append("AirlineCode=");
        b.append(airlineCode);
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
