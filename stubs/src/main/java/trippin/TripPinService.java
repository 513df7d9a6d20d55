// Stand-in for the TripPin OData sample service, which can't be reached from here: a small
// in-memory service on the JDK's HTTP server, bound to 127.0.0.1. It loads its data from
// trippin/seed.json at start and computes every answer from that data and the changes made to it.
package trippin;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public final class TripPinService {

    private static final String NS = "Microsoft.OData.SampleService.Models.TripPin.";
    private static final List<String> KEYS = List.of("UserName", "TripId", "PlanItemId", "AirlineCode", "IcaoCode",
            "Id");
    private static final Set<String> NAVIGATIONS = Set.of("Friends", "Trips", "Photo", "Photos", "PlanItems", "From",
            "To", "Airline");
    private static final Map<String, String> BASE_TYPES = Map.of("Flight", "PublicTransportation",
            "PublicTransportation", "PlanItem");
    private static final Pattern SEGMENT = Pattern.compile("([^(]*)(?:\\((.*)\\))?");

    private final ObjectMapper mapper = new ObjectMapper();
    /** The most items of a collection in one answer; the rest follow the next link. */
    private final int pageSize = Integer.getInteger("trippin.pageSize", 2);
    private final ObjectNode data;
    private final HttpServer server;

    /** Starts the service on the port; 0 takes a free one. */
    public TripPinService(int port) throws IOException {
        data = (ObjectNode) mapper.readTree(TripPinService.class.getResource("seed.json"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static void main(String[] args) throws IOException {
        System.out.println(new TripPinService(Integer.parseInt(args[0])).root());
    }

    public String root() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath().substring(1);
            String query = exchange.getRequestURI().getQuery();
            // Only a query that starts with $skiptoken is read, and it is read as the whole query,
            // so options such as $filter, $top, $orderby or $select are ignored, unlike the
            // TripPin sample service, which applies them.
            int skip = query != null && query.startsWith("$skiptoken=") ? Integer.parseInt(query.substring(11)) : 0;
            JsonNode body = method.equals("GET") ? null : mapper.readTree(exchange.getRequestBody());
            Object target;
            if (method.equals("POST") && path.endsWith("/" + NS + "ShareTrip")) {
                target = resolve(path.substring(0, path.lastIndexOf('/')));
                if (target == null || !shareTrip((ObjectNode) target, body)) {
                    throw new IllegalArgumentException("No such person, friend or trip: " + path + " " + body);
                }
                respond(exchange, 204, null);
                return;
            }
            target = resolve(path);
            if (target == null) {
                error(exchange, 404, "Not found: " + path);
            } else if (method.equals("GET")) {
                if (target instanceof byte[]) {
                    exchange.getResponseHeaders().set("Content-Type", "image/png");
                    respond(exchange, 200, (byte[]) target);
                } else {
                    respond(exchange, 200, target instanceof ArrayNode ? page((ArrayNode) target, path, skip)
                            : render((ObjectNode) target, path));
                }
            } else if (method.equals("PATCH")) {
                ((ObjectNode) target).setAll(clean(body));
                respond(exchange, 204, null);
            } else if (method.equals("PUT")) {
                ((ObjectNode) target).properties().removeIf(p -> !NAVIGATIONS.contains(p.getKey()));
                ((ObjectNode) target).setAll(clean(body));
                respond(exchange, 204, null);
            } else if (method.equals("POST") && target instanceof ArrayNode) {
                ObjectNode entity = clean(body);
                if (keyName(entity) == null || find((ArrayNode) target, entity.get(keyName(entity)).asText()) != null) {
                    error(exchange, 409, "No key, or an entity with that key exists already: " + entity);
                    return;
                }
                ((ArrayNode) target).add(entity);
                respond(exchange, 201, render(entity, path + "(" + keyLiteral(entity) + ")"));
            } else {
                error(exchange, 405, method + " is not allowed on " + path);
            }
        } catch (RuntimeException e) {
            error(exchange, 400, String.valueOf(e.getMessage()));
        }
    }

    /**
     * Follows the path from the service root: an ObjectNode for an entity or complex value, an
     * ArrayNode for a collection, the bytes of a photo for $value; null where there is nothing.
     */
    private Object resolve(String path) {
        Object current = data;
        for (String segment : path.split("/")) {
            Matcher m = SEGMENT.matcher(segment);
            if (current == null || !m.matches()) {
                return null;
            }
            String name = m.group(1);
            String args = m.group(2);
            if (current == data || current instanceof ArrayNode) {
                JsonNode set = current == data ? data.get(name)
                        : name.startsWith(NS) ? filter((ArrayNode) current, item -> isA(item, name.substring(NS.length())))
                        : null;
                current = set instanceof ArrayNode && args != null ? find((ArrayNode) set, unquote(args)) : set;
            } else if (name.startsWith(NS)) {
                // a key may follow the parameters and pick one result: GetInvolvedPeople()('russellwhyte')
                int end = args == null ? -1 : args.indexOf(")(");
                String key = end < 0 ? null : unquote(args.substring(end + 2));
                current = call((ObjectNode) current, name.substring(NS.length()), end < 0 ? args : args.substring(0, end));
                if (key != null) {
                    current = current instanceof ArrayNode ? find((ArrayNode) current, key) : null;
                }
            } else {
                current = navigate((ObjectNode) current, name);
                if (current instanceof ArrayNode && args != null) {
                    current = find((ArrayNode) current, unquote(args));
                }
            }
        }
        return current instanceof JsonNode && !((JsonNode) current).isContainerNode() ? null : current;
    }

    private Object navigate(ObjectNode entity, String name) {
        switch (name) {
        case "$value":
            return entity.has("Id") ? png(entity.get("Id").asInt()) : null;
        case "Friends":
            return friends(entity);
        case "Photo":
            return find((ArrayNode) data.get("Photos"), entity.path("Photo").asText());
        case "Photos":
            return filter((ArrayNode) data.get("Photos"), photo -> contains(entity.path("Photos"), photo.get("Id")));
        case "From":
        case "To":
            return find((ArrayNode) data.get("Airports"), entity.path(name).asText());
        case "Airline":
            return find((ArrayNode) data.get("Airlines"), entity.path(name).asText());
        default:
            return entity.get(name);
        }
    }

    /** The functions: GetFavoriteAirline, GetFriendsTrips(userName='x') and GetInvolvedPeople. */
    private Object call(ObjectNode entity, String function, String args) {
        if (function.equals("GetFavoriteAirline")) {
            return entity.withArrayProperty("Trips").valueStream()
                    .flatMap(trip -> trip.withArrayProperty("PlanItems").valueStream())
                    .filter(item -> item.has("Airline"))
                    .collect(Collectors.groupingBy(item -> item.get("Airline").asText(), Collectors.counting()))
                    .entrySet().stream().max(Map.Entry.comparingByValue())
                    .map(e -> find((ArrayNode) data.get("Airlines"), e.getKey())).orElse(null);
        } else if (function.equals("GetFriendsTrips") && args != null && args.startsWith("userName=")) {
            ObjectNode friend = find(friends(entity), unquote(args.substring("userName=".length())));
            return friend == null ? mapper.createArrayNode() : friend.withArrayProperty("Trips");
        } else if (function.equals("GetInvolvedPeople")) {
            return filter((ArrayNode) data.get("People"), person -> person.withArrayProperty("Trips").valueStream()
                    .anyMatch(trip -> trip.path("ShareId").equals(entity.path("ShareId"))));
        }
        // Any other function name gives null here, and resolve then answers 404. The TripPin
        // sample service also defines functions outside these three, such as GetNearestAirport.
        return null;
    }

    /** The friend named gets a copy of the person's trip, under a TripId free among its trips. */
    private boolean shareTrip(ObjectNode person, JsonNode parameters) {
        ObjectNode friend = find(friends(person), parameters.path("userName").asText());
        ObjectNode trip = find(person.withArrayProperty("Trips"), parameters.path("tripId").asText());
        if (friend == null || trip == null) {
            return false;
        }
        ArrayNode trips = friend.withArrayProperty("Trips");
        ObjectNode copy = trip.deepCopy();
        copy.put("TripId", trips.valueStream().mapToInt(t -> t.get("TripId").asInt() + 1).max().orElse(0));
        trips.add(copy);
        return true;
    }

    private ArrayNode friends(ObjectNode person) {
        return filter((ArrayNode) data.get("People"), p -> contains(person.path("Friends"), p.get("UserName")));
    }

    /** A page of a collection, with a next link where more items follow. */
    private ObjectNode page(ArrayNode items, String path, int skip) {
        ObjectNode out = mapper.createObjectNode();
        ArrayNode value = out.putArray("value");
        for (int i = skip; i < Math.min(items.size(), skip + pageSize); i++) {
            JsonNode item = items.get(i);
            value.add(keyName(item) == null ? item : render((ObjectNode) item, path + "(" + keyLiteral(item) + ")"));
        }
        if (skip + pageSize < items.size()) {
            out.put("@odata.nextLink", root() + path + "?$skiptoken=" + (skip + pageSize));
        }
        return out;
    }

    /** An entity without its navigations, its long collections cut to a page with a next link. */
    private ObjectNode render(ObjectNode entity, String path) {
        // The object built here carries no @odata.context, which the TripPin sample service sends
        // with its JSON answers.
        ObjectNode out = mapper.createObjectNode();
        entity.properties().stream().filter(p -> !NAVIGATIONS.contains(p.getKey())).forEach(p -> {
            if (p.getValue().isArray() && p.getValue().size() > pageSize) {
                ObjectNode first = page((ArrayNode) p.getValue(), path + "/" + p.getKey(), 0);
                out.set(p.getKey(), first.get("value"));
                out.set(p.getKey() + "@nextLink", first.get("@odata.nextLink"));
            } else {
                out.set(p.getKey(), p.getValue());
            }
        });
        if ("Id".equals(keyName(entity))) {
            out.put("@odata.mediaReadLink", "Photos(" + entity.get("Id").asText() + ")/$value");
            out.put("@odata.mediaContentType", "image/png");
        }
        return out;
    }

    /** A body's properties, without the annotations a client sends along; its type as stored. */
    private ObjectNode clean(JsonNode body) {
        ObjectNode entity = ((ObjectNode) body).deepCopy();
        entity.properties().removeIf(p -> p.getKey().contains("@") && !p.getKey().equals("@odata.type"));
        if (entity.has("@odata.type")) {
            entity.put("@odata.type", "#" + NS + type(entity));
        }
        return entity;
    }

    private static String type(JsonNode item) {
        return item.path("@odata.type").asText().replaceFirst("^#?" + Pattern.quote(NS), "");
    }

    private static boolean isA(JsonNode item, String type) {
        for (String t = type(item); t != null; t = BASE_TYPES.get(t)) {
            if (t.equals(type)) {
                return true;
            }
        }
        return false;
    }

    private static String keyName(JsonNode item) {
        return KEYS.stream().filter(item::has).findFirst().orElse(null);
    }

    private static String keyLiteral(JsonNode item) {
        JsonNode key = item.get(keyName(item));
        return key.isNumber() ? key.asText() : "'" + key.asText().replace("'", "''") + "'";
    }

    private static String unquote(String literal) {
        return literal.startsWith("'") ? literal.substring(1, literal.length() - 1).replace("''", "'") : literal;
    }

    private static ObjectNode find(ArrayNode items, String key) {
        return (ObjectNode) items.valueStream().filter(item -> keyName(item) != null
                && item.get(keyName(item)).asText().equals(key)).findFirst().orElse(null);
    }

    private ArrayNode filter(ArrayNode items, Predicate<JsonNode> predicate) {
        ArrayNode out = mapper.createArrayNode();
        items.valueStream().filter(predicate).forEach(out::add);
        return out;
    }

    private static boolean contains(JsonNode array, JsonNode value) {
        return array.valueStream().anyMatch(v -> v.asText().equals(value.asText()));
    }

    /** A small picture made from the photo's Id: its media content. */
    private static byte[] png(int id) {
        BufferedImage image = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, id * 0x10101);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private void error(HttpExchange exchange, int status, String message) throws IOException {
        ObjectNode error = mapper.createObjectNode();
        error.putObject("error").put("code", String.valueOf(status)).put("message", message);
        respond(exchange, status, error);
    }

    private void respond(HttpExchange exchange, int status, Object body) throws IOException {
        byte[] bytes = body instanceof byte[] ? (byte[]) body : body == null ? null : mapper.writeValueAsBytes(body);
        if (body instanceof JsonNode) {
            exchange.getResponseHeaders().set("Content-Type", "application/json");
        }
        exchange.sendResponseHeaders(status, bytes == null ? -1 : bytes.length);
        if (bytes != null) {
            exchange.getResponseBody().write(bytes);
        }
        exchange.close();
    }
}
