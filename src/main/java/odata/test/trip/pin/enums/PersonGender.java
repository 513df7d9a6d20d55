package odata.test.trip.pin.enums;

/**
 * Read and written by its names: Male, Female, Unknown.
 */
public enum PersonGender {

    Male, Female, Unknown;
}
