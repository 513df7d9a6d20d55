package odata.test.trip.pin.complex;

import com.fasterxml.jackson.annotation.JacksonInject;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.github.davidmoten.odata.client.ContextPath;
import com.github.davidmoten.odata.client.ODataType;
import com.github.davidmoten.odata.client.Util;
import com.github.davidmoten.odata.client.annotation.Property;
import com.github.davidmoten.odata.client.internal.ChangedFields;
import com.github.davidmoten.odata.client.internal.UnmappedFields;

import java.util.Optional;

@javax.annotation.Generated(value = "com.github.davidmoten.odata.client.ExtendedODataWriter")
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "@odata.type", "CountryRegion", "Name", "Region" })
public class City implements ODataType {

    protected ContextPath  contextPath;

    @JsonProperty("@odata.type") protected String  odataType;

    @JsonProperty("CountryRegion") protected String  countryRegion;
    @JsonProperty("Name") protected String  name;
    @JsonProperty("Region") protected String  region;

    @JacksonInject @JsonIgnore protected UnmappedFields unmappedFields;

    @SuppressWarnings("unused")
    protected City() {
        super();
    }
    
    @Override
    public String odataTypeName() { 
        return "Microsoft.OData.SampleService.Models.TripPin.City";
    }

    @Property(name = "CountryRegion") @JsonIgnore public Optional< String > getCountryRegion() { 
        return Optional.ofNullable(countryRegion);
    }
    
    public City withCountryRegion( String countryRegion) {
        City _x = _copy();
        _x.odataType = Util.nvl(odataType, "Microsoft.OData.SampleService.Models.TripPin.City");
        _x.countryRegion = countryRegion;
        return _x;
    }

    @Property(name = "Name") @JsonIgnore public Optional< String > getName() { 
        return Optional.ofNullable(name);
    }
    
    public City withName( String name) {
        City _x = _copy();
        _x.odataType = Util.nvl(odataType, "Microsoft.OData.SampleService.Models.TripPin.City");
        _x.name = name;
        return _x;
    }

    @Property(name = "Region") @JsonIgnore public Optional< String > getRegion() { 
        return Optional.ofNullable(region);
    }
    
    public City withRegion( String region) {
        City _x = _copy();
        _x.odataType = Util.nvl(odataType, "Microsoft.OData.SampleService.Models.TripPin.City");
        _x.region = region;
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
    public void postInject(boolean addKeysToContextPath) {
    }
    @SuppressWarnings("unused")
    public static City.Builder builder() {
        return new City.Builder();
    }
    @javax.annotation.Generated(value = { "com.github.davidmoten.odata.client.ExtendedODataWriter" })
    public static final class Builder {

        private String countryRegion;
        private String name;
        private String region;

        private ChangedFields changedFields = new ChangedFields();

        Builder() {
        }

        public City.Builder countryRegion( String countryRegion) {
            this.countryRegion = countryRegion;
            changedFields = changedFields.add("CountryRegion");
            return this;
        }

        public City.Builder name( String name) {
            this.name = name;
            changedFields = changedFields.add("Name");
            return this;
        }

        public City.Builder region( String region) {
            this.region = region;
            changedFields = changedFields.add("Region");
            return this;
        }

        public City build() {
            City _x = new City();
            _x.contextPath = null;
            _x.unmappedFields = new UnmappedFields();
            _x.odataType = "Microsoft.OData.SampleService.Models.TripPin.City";
            _x.countryRegion = countryRegion;
            _x.name = name;
            _x.region = region;
            return _x;
        }
    }

    private City _copy() {
        City _x = new City();
        _x.contextPath = contextPath;
        _x.unmappedFields = unmappedFields;
        _x.odataType = odataType;
        _x.countryRegion = countryRegion;
        _x.name = name;
        _x.region = region;
        return _x;
    }

    @Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("City[");
        b.append("CountryRegion=");
        b.append(countryRegion);
        b.append(", ");
        b.append("Name=");
        b.append(name);
        b.append(", ");
        b.append("Region=");
        b.append(region);
        b.append("]");
        b.append(",unmappedFields=");
        b.append(unmappedFields);
        b.append(",odataType=");
        b.append(odataType);
        return b.toString();
    }

}
