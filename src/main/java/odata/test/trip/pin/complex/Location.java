package odata.test.trip.pin.complex;

import com.fasterxml.jackson.annotation.JacksonInject;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.github.davidmoten.odata.client.ContextPath;
import com.github.davidmoten.odata.client.ODataType;
import com.github.davidmoten.odata.client.annotation.Property;
import com.github.davidmoten.odata.client.internal.UnmappedFields;

import java.util.Optional;

@javax.annotation.Generated(value = "com.github.davidmoten.odata.client.ExtendedODataWriter")
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "@odata.type", "Address", "City" })
public class Location implements ODataType {

    protected ContextPath  contextPath;

    @JsonProperty("@odata.type") protected String  odataType;

    @JsonProperty("Address") protected String  address;
    @JsonProperty("City") protected City  city;

    @JacksonInject @JsonIgnore protected UnmappedFields unmappedFields;

    @SuppressWarnings("unused")
    protected Location() {
        super();
    }
    
    @Override
    public String odataTypeName() { 
        return "Microsoft.OData.SampleService.Models.TripPin.Location";
    }

    @Property(name = "Address") @JsonIgnore public Optional< String > getAddress() { 
        return Optional.ofNullable(address);
    }

    @Property(name = "City") @JsonIgnore public Optional< City > getCity() { 
        return Optional.ofNullable(city);
    }
    @JsonAnySetter
    private void setUnmappedField(String name, Object value) {
        if (unmappedFields == null) {
            unmappedFields = new UnmappedFields();
        }
        unmappedFields.put(name, value);
    }

    @JsonIgnore
    @Override
    public UnmappedFields getUnmappedFields() {
        return unmappedFields == null ? new UnmappedFields() : unmappedFields;
    }

    /**
     * Method invoked after injection has occured.
     */
    @Override
    public void postInject(boolean addKeysToContextPath) {
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("Location[");
        b.append("Address=");
        b.append(address);
        b.append(", ");
        b.append("City=");
        b.append(city);
        b.append("]");
        b.append(",unmappedFields=");
        b.append(unmappedFields);
        b.append(",odataType=");
        b.append(odataType);
        return b.toString();
    }

}
