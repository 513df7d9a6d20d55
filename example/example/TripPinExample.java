/*
 * Prints the People entity set page by page, then reads one person by key and prints each of that
 * person's trips with its tags, each plan item, the airline of each flight, and the person's
 * favourite airline. Paging is handled two ways: the first loop walks the pages itself, and the
 * helper at the bottom collects every page into one list. args[0] must hold the service root and
 * is used only to build the first path.
 */
package example;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import com.github.davidmoten.odata.client.CollectionPage;
import com.github.davidmoten.odata.client.ContextPath;

import odata.test.trip.pin.entity.Flight;
import odata.test.trip.pin.entity.Person;
import odata.test.trip.pin.entity.PlanItem;
import odata.test.trip.pin.entity.Trip;
import odata.test.trip.pin.entity.collection.request.PersonCollectionRequest;

/**
 * Lists People page by page, then one person's trips with their plan items, a flight's airline and
 * the person's favourite airline. The argument is the service root, e.g. http://127.0.0.1:8080/.
 */
public final class TripPinExample {

    public static void main(String[] args) {
        PersonCollectionRequest people = new PersonCollectionRequest(new ContextPath(args[0]).addSegment("People"));
        int number = 1;
        // Each pass asks for the next page, which sends a new request; the loop ends when nextPage
        // returns empty.
        for (Optional<CollectionPage<Person>> page = Optional.of(people.get()); page.isPresent(); page = page.get()
                .nextPage()) {
            List<String> names = new ArrayList<>();
            page.get().currentPage().forEach(person -> names.add(person.getUserName().orElse("?")));
            System.out.println("People, page " + number++ + ": " + names);
        }
        Person person = people.id("russellwhyte").get();
        for (Trip trip : all(person.getTrips().get())) {
            System.out.println("Trip " + trip.getName().orElse("?") + ", tags " + all(trip.getTags()));
            for (PlanItem item : all(trip.getPlanItems().get())) {
                System.out.println("  " + item);
                // Only Flight plan items are asked for an airline, and the instanceof check guards
                // the cast; any other plan item is printed by its toString alone.
                if (item instanceof Flight) {
                    System.out.println("    airline: " + ((Flight) item).getAirline().get().getName().orElse("?"));
                }
            }
        }
        System.out.println("Favourite airline of " + person.getFirstName().orElse("?") + ": "
                + person.getFavoriteAirline().get().getName().orElse("?"));
    }

    /**
     * Joins the current page with every later page, recursing once per next link; with three pages
     * it fetches two more and recurses three deep.
     */
    private static <T> List<T> all(CollectionPage<T> page) {
        List<T> list = new ArrayList<>(page.currentPage());
        page.nextPage().ifPresent(next -> list.addAll(all(next)));
        return list;
    }
}
