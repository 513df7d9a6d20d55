package odata.test.trip.pin.complex;

import com.fasterxml.jackson.annotation.JacksonInject;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.github.davidmoten.odata.client.ODataType;
import com.github.davidmoten.odata.client.Util;
import com.github.davidmoten.odata.client.annotation.Property;
import com.github.davidmoten.odata.client.edm.GeographyPoint;
import com.github.davidmoten.odata.client.internal.ChangedFields;
import com.github.davidmoten.odata.client.internal.UnmappedFields;

import java.util.Optional;

@javax.annotation.Generated(value = "com.github.davidmoten.odata.client.ExtendedODataWriter")
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "@odata.type", "Loc" })
public class AirportLocation extends  Location  implements ODataType {

    @JacksonInject @JsonIgnore protected UnmappedFields unmappedFields;

    @JsonProperty("Loc") protected  GeographyPoint  loc;

    @SuppressWarnings("unused")
    protected AirportLocation() {
        super();
    }
    
    @Override
    public String odataTypeName() { 
        return "Microsoft.OData.SampleService.Models.TripPin.AirportLocation";
    }

    @Property(name = "Loc") @JsonIgnore public Optional< GeographyPoint > getLoc() { 
        return Optional.ofNullable(loc);
    }
    
    public AirportLocation withLoc( GeographyPoint loc) {
        AirportLocation _x = _copy();
        _x.odataType = Util.nvl(odataType, "Microsoft.OData.SampleService.Models.TripPin.AirportLocation");
        _x.loc = loc;
        return _x;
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
    @SuppressWarnings("unused")
    public static AirportLocation.Builder builderAirportLocation() {
        return new AirportLocation.Builder();
    }
    @javax.annotation.Generated(value = { "com.github.davidmoten.odata.client.ExtendedODataWriter" })
    public static final class Builder {

        private String address;
        private City city;
        private  GeographyPoint  loc;

        private ChangedFields changedFields = new ChangedFields();

        Builder() {
        }

        public AirportLocation.Builder address(String address) {
            this.address = address;
            changedFields = changedFields.add("Address");
            return this;
        }

        public AirportLocation.Builder city(City city) {
            this.city = city;
            changedFields = changedFields.add("City");
            return this;
        }

        public AirportLocation.Builder loc( GeographyPoint loc) {
            this.loc = loc;
            changedFields = changedFields.add("Loc");
            return this;
        }

        public AirportLocation build() {
            AirportLocation _x = new AirportLocation();
            _x.contextPath = null;
            _x.unmappedFields = new UnmappedFields();
            _x.odataType = "Microsoft.OData.SampleService.Models.TripPin.AirportLocation";
            _x.address = address;
            _x.city = city;
            _x.loc = loc;
            return _x;
        }
    }

    private AirportLocation _copy() {
        AirportLocation _x = new AirportLocation();
        _x.contextPath = contextPath;
        _x.unmappedFields = unmappedFields;
        _x.odataType = odataType;
        _x.address = address;
        _x.city = city;
        _x.loc = loc;
        return _x;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("AirportLocation[");
        b.append("Address=");
        b.append(address);
        b.append(", ");
        b.append("City=");
        b.append(city);
        b.append(", ");
        b.append("Loc=");
        b.append(loc);
        b.append("]");
        b.append(",unmappedFields=");
        b.append(unmappedFields);
        b.append(",odataType=");
        b.append(odataType);
        return b.toString();
    }

}
