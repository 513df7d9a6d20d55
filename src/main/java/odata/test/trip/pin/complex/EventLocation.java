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
import com.github.davidmoten.odata.client.internal.ChangedFields;
import com.github.davidmoten.odata.client.internal.UnmappedFields;

import java.util.Optional;

@javax.annotation.Generated(value = "com.github.davidmoten.odata.client.ExtendedODataWriter")
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "@odata.type", "BuildingInfo" })
public class EventLocation extends  Location  implements ODataType {

    @JacksonInject @JsonIgnore protected UnmappedFields unmappedFields;

    @JsonProperty("BuildingInfo") protected String  buildingInfo;

    @SuppressWarnings("unused")
    protected EventLocation() {
        super();
    }
    
    @Override
    public String odataTypeName() { 
        return "Microsoft.OData.SampleService.Models.TripPin.EventLocation";
    }

    @Property(name = "BuildingInfo") @JsonIgnore public Optional< String > getBuildingInfo() { 
        return Optional.ofNullable(buildingInfo);
    }
    
    public EventLocation withBuildingInfo( String buildingInfo) {
        EventLocation _x = _copy();
        _x.odataType = Util.nvl(odataType, "Microsoft.OData.SampleService.Models.TripPin.EventLocation");
        _x.buildingInfo = buildingInfo;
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
    public static EventLocation.Builder builderEventLocation() {
        return new EventLocation.Builder();
    }
    @javax.annotation.Generated(value = { "com.github.davidmoten.odata.client.ExtendedODataWriter" })
    public static final class Builder {

        private String address;
        private City city;
        private String buildingInfo;

        private ChangedFields changedFields = new ChangedFields();

        Builder() {
        }

        public EventLocation.Builder address(String address) {
            this.address = address;
            changedFields = changedFields.add("Address");
            return this;
        }

        public EventLocation.Builder city(City city) {
            this.city = city;
            changedFields = changedFields.add("City");
            return this;
        }

        public EventLocation.Builder buildingInfo( String buildingInfo) {
            this.buildingInfo = buildingInfo;
            changedFields = changedFields.add("BuildingInfo");
            return this;
        }

        public EventLocation build() {
            EventLocation _x = new EventLocation();
            _x.contextPath = null;
            _x.unmappedFields = new UnmappedFields();
            _x.odataType = "Microsoft.OData.SampleService.Models.TripPin.EventLocation";
            _x.address = address;
            _x.city = city;
            _x.buildingInfo = buildingInfo;
            return _x;
        }
    }

    private EventLocation _copy() {
        EventLocation _x = new EventLocation();
        _x.contextPath = contextPath;
        _x.unmappedFields = unmappedFields;
        _x.odataType = odataType;
        _x.address = address;
        _x.city = city;
        _x.buildingInfo = buildingInfo;
        return _x;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("EventLocation[");
        b.append("Address=");
        b.append(address);
        b.append(", ");
        b.append("City=");
        b.append(city);
        b.append(", ");
        b.append("BuildingInfo=");
        b.append(buildingInfo);
        b.append("]");
        b.append(",unmappedFields=");
        b.append(unmappedFields);
        b.append(",odataType=");
        b.append(odataType);
        return b.toString();
    }

}
