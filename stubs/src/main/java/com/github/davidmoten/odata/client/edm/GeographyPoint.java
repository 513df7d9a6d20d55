// Stand-in for the OData client runtime, written from its callers in this project and not from
// any published code.
package com.github.davidmoten.odata.client.edm;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/** A point on the globe, read and written as GeoJSON: {"type":"Point","coordinates":[lon,lat]}. */
@JsonPropertyOrder({ "type", "coordinates" })
public final class GeographyPoint {

    private final double latitude;
    private final double longitude;

    public GeographyPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @JsonCreator
    static GeographyPoint fromCoordinates(@JsonProperty("coordinates") double[] coordinates) {
        return new GeographyPoint(coordinates[1], coordinates[0]);
    }

    @JsonProperty("type")
    String type() {
        return "Point";
    }

    @JsonProperty("coordinates")
    double[] coordinates() {
        return new double[] { longitude, latitude };
    }

    public double latitude() {
        return latitude;
    }

    public double longitude() {
        return longitude;
    }

    @Override
    public String toString() {
        return "GeographyPoint[latitude=" + latitude + ", longitude=" + longitude + "]";
    }
}
