/*
 * Starts its own service and checks each kind of write by reading the entity back. patch sends
 * only changed properties, put sends the whole trip, and post creates a person. Posting a
 * duplicate key fails with 409, and an action shares a trip.
 */
package odata.test.trip.pin;

import static odata.test.trip.pin.ReadTest.all;
import static odata.test.trip.pin.ReadTest.userNames;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.github.davidmoten.odata.client.ContextPath;

import odata.test.trip.pin.entity.Person;
import odata.test.trip.pin.entity.Trip;
import odata.test.trip.pin.entity.collection.request.PersonCollectionRequest;
import odata.test.trip.pin.entity.request.TripRequest;
import odata.test.trip.pin.enums.PersonGender;
import trippin.TripPinService;

class WriteTest {

    private static TripPinService service;
    private static PersonCollectionRequest people;

    @BeforeAll
    static void start() throws IOException {
        service = new TripPinService(0);
        people = new PersonCollectionRequest(new ContextPath(service.root()).addSegment("People"));
    }

    @AfterAll
    static void stop() {
        service.stop();
    }

    @Test
    void patchSendsOnlyTheChangedProperties() {
        // Read before the other update, so this copy still holds the old LastName.
        Person russell = people.id("russellwhyte").get();
        // A second, separate copy changes LastName and is patched first.
        people.id("russellwhyte").get().withLastName("Black").patch();
        Person renamed = russell.withFirstName("Rusty");
        // Only FirstName is sent, so the stale LastName in this copy does not undo Black, as the
        // fresh read shows.
        renamed.patch();
        Person fresh = people.id("russellwhyte").get();
        assertEquals("Rusty", fresh.getFirstName().get());
        assertEquals("Black", fresh.getLastName().get());
        // Neither withFirstName nor patch alters the object first read; only the copy carries the
        // change.
        assertEquals("Russell", russell.getFirstName().get());
        assertFalse(russell.getChangedFields().contains("FirstName"));
        assertTrue(renamed.getChangedFields().contains("FirstName"));
    }

    @Test
    void putSendsTheWholeTrip() {
        TripRequest request = people.id("scottketchum").get().getTrips().id("0");
        // The whole trip is sent, so the unchanged Description and Tags stay as they were read, as
        // asserted below.
        request.get().withName("Back to Beijing").withBudget(99f).put();
        Trip fresh = request.get();
        assertEquals("Back to Beijing", fresh.getName().get());
        assertEquals(99f, fresh.getBudget().get());
        assertEquals("Trip from Shanghai to Beijing", fresh.getDescription().get());
        // Only the first page of tags is compared; the single tag fits on it.
        assertEquals(List.of("Travel"), fresh.getTags().currentPage());
    }

    @Test
    void postCreatesAPerson() {
        // The client chooses the key, lewisblack, and places it in the posted body.
        people.post(Person.builder().userName("lewisblack").firstName("Lewis").lastName("Black")
                .emails(List.of("lewis@example.com")).gender(PersonGender.Male).build());
        Person lewis = people.id("lewisblack").get();
        assertEquals("Lewis", lewis.getFirstName().get());
        assertEquals(List.of("lewis@example.com"), lewis.getEmails().currentPage());
    }

    @Test
    void postingAnExistingUserNameThrows() {
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> people.post(Person.builder().userName("scottketchum").build()));
        // A duplicate user name is rejected with 409, which shows up in the exception message.
        assertTrue(e.getMessage().contains("409"), e.getMessage());
    }

    @Test
    void sharesATripWithAFriend() {
        // shareTrip builds the action and call sends it; russellwhyte's trip 0 then appears as
        // ronaldmundy's first trip.
        people.id("russellwhyte").get().shareTrip("ronaldmundy", 0).call();
        List<Trip> trips = all(people.id("ronaldmundy").get().getTrips().get());
        assertEquals("Trip in US", trips.get(0).getName().get());
        assertEquals(List.of("russellwhyte", "ronaldmundy"), userNames(trips.get(0).getInvolvedPeople().get()));
        // Arguments are checked when the call is built, even on a built person that has no service
        // path.
        Person built = Person.builder().build();
        assertEquals("userName cannot be null",
                assertThrows(NullPointerException.class, () -> built.shareTrip(null, 1)).getMessage());
        assertEquals("tripId cannot be null",
                assertThrows(NullPointerException.class, () -> built.shareTrip("x", null)).getMessage());
    }
}
