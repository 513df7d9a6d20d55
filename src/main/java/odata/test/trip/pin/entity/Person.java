/*
 * Models the person entity of the TripPin sample OData service as a Jackson-bound object that also
 * builds the requests for its navigation properties, bound action and functions. Objects read from
 * JSON get their context path, unmapped-field store and changed-field tracker injected, and
 * postInject can then add the UserName key to the path. Objects made by the nested Builder have a
 * null context path. Every with-method and server call returns a new instance made by _copy, and
 * each property set is recorded by its JSON name in changedFields. patch() and put() pass the
 * entity to RequestHelper and then return a copy whose changed set is null. Emails and AddressInfo
 * keep a next-page link beside their list, so the collection getters can return a page that can
 * continue on the server.
 */
package odata.test.trip.pin.entity;

import com.fasterxml.jackson.annotation.JacksonInject;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.github.davidmoten.guavamini.Preconditions;
import com.github.davidmoten.odata.client.ActionRequestNoReturn;
import com.github.davidmoten.odata.client.CollectionPageNonEntityRequest;
import com.github.davidmoten.odata.client.ContextPath;
import com.github.davidmoten.odata.client.FunctionRequestReturningNonCollection;
import com.github.davidmoten.odata.client.NameValue;
import com.github.davidmoten.odata.client.ODataEntityType;
import com.github.davidmoten.odata.client.RequestOptions;
import com.github.davidmoten.odata.client.Util;
import com.github.davidmoten.odata.client.annotation.Action;
import com.github.davidmoten.odata.client.annotation.Function;
import com.github.davidmoten.odata.client.annotation.NavigationProperty;
import com.github.davidmoten.odata.client.annotation.Property;
import com.github.davidmoten.odata.client.internal.ChangedFields;
import com.github.davidmoten.odata.client.internal.EdmSchemaInfo;
import com.github.davidmoten.odata.client.internal.ParameterMap;
import com.github.davidmoten.odata.client.internal.RequestHelper;
import com.github.davidmoten.odata.client.internal.TypedObject;
import com.github.davidmoten.odata.client.internal.UnmappedFields;

import java.util.Optional;

import odata.test.trip.pin.complex.Location;
import odata.test.trip.pin.entity.collection.request.PersonCollectionRequest;
import odata.test.trip.pin.entity.collection.request.TripCollectionRequest;
import odata.test.trip.pin.entity.request.PhotoRequest;
import odata.test.trip.pin.enums.PersonGender;
import odata.test.trip.pin.schema.SchemaInfo;

@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonPropertyOrder(
                   value = { "@odata.type", "UserName", "FirstName", "LastName", "Emails", "AddressInfo", "Gender",
                             "Concurrency" })
public class Person implements ODataEntityType {

    @Override
    public String odataTypeName() {
        return "Microsoft.OData.SampleService.Models.TripPin.Person";
    }

    // The three injected fields are filled from Jackson's injectable values when JSON is read, and
    // JsonIgnore keeps them out of both reading and writing the JSON.
    @JacksonInject
    @JsonIgnore
    protected ContextPath contextPath;

    @JacksonInject
    @JsonIgnore
    protected UnmappedFields unmappedFields;

    @JacksonInject
    @JsonIgnore
    protected ChangedFields changedFields;

    // Holds the "@odata.type" value read from JSON. With-methods keep it when it is set and fall
    // back to the Person type name when it is null.
    @JsonProperty("@odata.type")
    protected String odataType;

    @JsonProperty("UserName")
    protected String userName;

    @JsonProperty("FirstName")
    protected String firstName;

    @JsonProperty("LastName")
    protected String lastName;

    @JsonProperty("Emails")
    protected java.util.List<String> emails;

    // Holds the "Emails@nextLink" value from a server response; it is passed to getEmails as an
    // Optional so the page knows whether more entries follow.
    @JsonProperty("Emails@nextLink")
    protected String emailsNextLink;

    @JsonProperty("AddressInfo")
    protected java.util.List<Location> addressInfo;

    @JsonProperty("AddressInfo@nextLink")
    protected String addressInfoNextLink;

    @JsonProperty("Gender")
    protected PersonGender gender;

    @JsonProperty("Concurrency")
    protected Long concurrency;

    protected Person() {
    }

    public static Builder builder() {
        return new Builder();
    }

    // Collects property values before the entity exists, since Person's constructor is protected
    // and it has no setters.
    public final static class Builder {
        private String userName;
        private String firstName;
        private String lastName;
        private java.util.List<String> emails;
        private String emailsNextLink;
        private java.util.List<Location> addressInfo;
        private String addressInfoNextLink;
        private PersonGender gender;
        private Long concurrency;
        private ChangedFields changedFields = new ChangedFields();

        Builder() {
        }

        public Builder userName(String userName) {
            this.userName = userName;
            // add returns the ChangedFields to keep, so the result is stored back; only properties
            // whose setter was called count as changed.
            this.changedFields = changedFields.add("UserName");
            return this;
        }

        public Builder firstName(String firstName) {
            this.firstName = firstName;
            this.changedFields = changedFields.add("FirstName");
            return this;
        }

        public Builder lastName(String lastName) {
            this.lastName = lastName;
            this.changedFields = changedFields.add("LastName");
            return this;
        }

        public Builder emails(java.util.List<String> emails) {
            this.emails = emails;
            this.changedFields = changedFields.add("Emails");
            return this;
        }

        /**
         * Setting the next link records "Emails" as changed, because the link has no JSON name of
         * its own in the changed set.
         */
        public Builder emailsNextLink(String emailsNextLink) {
            this.emailsNextLink = emailsNextLink;
            this.changedFields = changedFields.add("Emails");
            return this;
        }

        public Builder addressInfo(java.util.List<Location> addressInfo) {
            this.addressInfo = addressInfo;
            this.changedFields = changedFields.add("AddressInfo");
            return this;
        }

        public Builder addressInfoNextLink(String addressInfoNextLink) {
            this.addressInfoNextLink = addressInfoNextLink;
            this.changedFields = changedFields.add("AddressInfo");
            return this;
        }

        public Builder gender(PersonGender gender) {
            this.gender = gender;
            this.changedFields = changedFields.add("Gender");
            return this;
        }

        public Builder concurrency(Long concurrency) {
            this.concurrency = concurrency;
            this.changedFields = changedFields.add("Concurrency");
            return this;
        }

        /**
         * The built person has no context path, so navigation, action, function and server calls
         * all need a path from elsewhere before use. The type name is fixed here.
         */
        public Person build() {
            Person _x = new Person();
            _x.contextPath = null;
            _x.changedFields = changedFields;
            _x.unmappedFields = new UnmappedFields();
            _x.odataType = "Microsoft.OData.SampleService.Models.TripPin.Person";
            _x.userName = userName;
            _x.firstName = firstName;
            _x.lastName = lastName;
            _x.emails = emails;
            _x.emailsNextLink = emailsNextLink;
            _x.addressInfo = addressInfo;
            _x.addressInfoNextLink = addressInfoNextLink;
            _x.gender = gender;
            _x.concurrency = concurrency;
            return _x;
        }
    }

    @JsonIgnore
    public ChangedFields getChangedFields() {
        return changedFields;
    }

    public void postInject(boolean addKeysToContextPath) {
        // The UserName key is appended only when asked and when it is non-null; for a user name
        // "abc", the path's queries are cleared and the key "abc" is added.
        if (addKeysToContextPath && userName != null)
            contextPath = contextPath.clearQueries().addKeys(new NameValue(userName.toString()));
    }

    @Property(name = "UserName")
    @JsonIgnore
    public Optional<String> getUserName() {
        return Optional.ofNullable(userName);
    }

    // Returns a changed copy: the copy gets the receiver's changed set plus "UserName" and a type
    // name kept from odataType or set to the Person default; the receiver's fields are not
    // reassigned. The other with-methods follow the same steps for their own property.
    public Person withUserName(String userName) {
        Person _x = _copy();
        _x.changedFields = changedFields.add("UserName");
        _x.odataType = Util.nvl(odataType, "Microsoft.OData.SampleService.Models.TripPin.Person");
        _x.userName = userName;
        return _x;
    }

    @Property(name = "FirstName")
    @JsonIgnore
    public Optional<String> getFirstName() {
        return Optional.ofNullable(firstName);
    }

    public Person withFirstName(String firstName) {
        Person _x = _copy();
        _x.changedFields = changedFields.add("FirstName");
        _x.odataType = Util.nvl(odataType, "Microsoft.OData.SampleService.Models.TripPin.Person");
        _x.firstName = firstName;
        return _x;
    }

    @Property(name = "LastName")
    @JsonIgnore
    public Optional<String> getLastName() {
        return Optional.ofNullable(lastName);
    }

    public Person withLastName(String lastName) {
        Person _x = _copy();
        _x.changedFields = changedFields.add("LastName");
        _x.odataType = Util.nvl(odataType, "Microsoft.OData.SampleService.Models.TripPin.Person");
        _x.lastName = lastName;
        return _x;
    }

    @Property(name = "Emails")
    @JsonIgnore
    public com.github.davidmoten.odata.client.CollectionPage<String> getEmails() {
        // Wraps the current list and optional next link in a page tied to this entity's path.
        // String elements use EdmSchemaInfo, the schema info for primitive types.
        return new com.github.davidmoten.odata.client.CollectionPage<String>(contextPath, String.class,
                                                                             this.emails,
                                                                             java.util.Optional
                                                                                             .ofNullable(this.emailsNextLink),
                                                                             EdmSchemaInfo.INSTANCE,
                                                                             java.util.Collections.emptyList());
    }

    @Property(name = "AddressInfo")
    @JsonIgnore
    public com.github.davidmoten.odata.client.CollectionPage<Location> getAddressInfo() {
        // Same wrapping as getEmails, but Location values are read with this schema's SchemaInfo.
        return new com.github.davidmoten.odata.client.CollectionPage<Location>(contextPath, Location.class,
                                                                               this.addressInfo,
                                                                               java.util.Optional
                                                                                               .ofNullable(this.addressInfoNextLink),
                                                                               SchemaInfo.INSTANCE,
                                                                               java.util.Collections.emptyList());
    }

    @Property(name = "Gender")
    @JsonIgnore
    public Optional<PersonGender> getGender() {
        return Optional.ofNullable(gender);
    }

    public Person withGender(PersonGender gender) {
        Person _x = _copy();
        _x.changedFields = changedFields.add("Gender");
        _x.odataType = Util.nvl(odataType, "Microsoft.OData.SampleService.Models.TripPin.Person");
        _x.gender = gender;
        return _x;
    }

    @Property(name = "Concurrency")
    @JsonIgnore
    public Optional<Long> getConcurrency() {
        return Optional.ofNullable(concurrency);
    }

    public Person withConcurrency(Long concurrency) {
        Person _x = _copy();
        _x.changedFields = changedFields.add("Concurrency");
        _x.odataType = Util.nvl(odataType, "Microsoft.OData.SampleService.Models.TripPin.Person");
        _x.concurrency = concurrency;
        return _x;
    }

    @NavigationProperty(name = "Friends")
    @JsonIgnore
    public PersonCollectionRequest getFriends() {
        // Appends the "Friends" segment to the path and returns a collection request; nothing is
        // fetched until that request is used.
        return new PersonCollectionRequest(contextPath.addSegment("Friends"));
    }

    @NavigationProperty(name = "Trips")
    @JsonIgnore
    public TripCollectionRequest getTrips() {
        return new TripCollectionRequest(contextPath.addSegment("Trips"));
    }

    @NavigationProperty(name = "Photo")
    @JsonIgnore
    public PhotoRequest getPhoto() {
        return new PhotoRequest(contextPath.addSegment("Photo"));
    }

    @JsonAnySetter
    private void setUnmappedField(String name, Object value) {
        // Jackson routes every JSON property that no field is bound to here; the store is created
        // when injection left it null.
        if (unmappedFields == null) {
            unmappedFields = new UnmappedFields();
        }
        unmappedFields.put(name, value);
    }

    @JsonIgnore
    public UnmappedFields getUnmappedFields() {
        // An empty store made here is not saved on the entity, so entries put into it are lost.
        return unmappedFields == null ? new UnmappedFields() : unmappedFields;
    }

    // Sends the entity through RequestHelper, then returns a copy whose changed set is null; the
    // receiver still has its own changed set.
    public Person patch() {
        RequestHelper.patch(this, contextPath, RequestOptions.EMPTY);
        Person _x = _copy();
        _x.changedFields = null;
        return _x;
    }

    public Person put() {
        RequestHelper.put(this, contextPath, RequestOptions.EMPTY);
        Person _x = _copy();
        _x.changedFields = null;
        return _x;
    }

    // Copies references only, so lists, the changed set and the unmapped-field store are shared
    // between the copy and the original.
    private Person _copy() {
        Person _x = new Person();
        _x.contextPath = contextPath;
        _x.changedFields = changedFields;
        _x.unmappedFields = unmappedFields;
        _x.odataType = odataType;
        _x.userName = userName;
        _x.firstName = firstName;
        _x.lastName = lastName;
        _x.emails = emails;
        _x.emailsNextLink = emailsNextLink;
        _x.addressInfo = addressInfo;
        _x.addressInfoNextLink = addressInfoNextLink;
        _x.gender = gender;
        _x.concurrency = concurrency;
        return _x;
    }

    @Action(name = "ShareTrip")
    @JsonIgnore
    public ActionRequestNoReturn shareTrip(String userName, Integer tripId) {
        // Both arguments are checked before the parameter map is built; for userName "abc" and
        // tripId 3 the map holds "userName" typed Edm.String and "tripId" typed Edm.Int32. The
        // action segment is the namespace-qualified name appended to this person's path.
        Preconditions.checkNotNull(userName, "userName cannot be null");
        Preconditions.checkNotNull(tripId, "tripId cannot be null");
        java.util.Map<String,TypedObject> _parameters =
                                                     ParameterMap.put("userName", "Edm.String", userName)
                                                                     .put("tripId", "Edm.Int32", tripId)
                                                                     .build();
        return new ActionRequestNoReturn(contextPath.addSegment("Microsoft.OData.SampleService.Models.TripPin.ShareTrip"),
                                         _parameters);
    }

    @Function(name = "GetFavoriteAirline")
    @JsonIgnore
    public FunctionRequestReturningNonCollection<Airline> getFavoriteAirline() {
        // The function takes no parameters, so an empty map is passed, and the result is read as
        // one Airline with this schema's SchemaInfo.
        java.util.Map<String,TypedObject> _parameters =
                                                     ParameterMap.empty();
        return new FunctionRequestReturningNonCollection<Airline>(contextPath.addSegment("Microsoft.OData.SampleService.Models.TripPin.GetFavoriteAirline"),
                                                                  Airline.class,
                                                                  _parameters,
                                                                  SchemaInfo.INSTANCE);
    }

    @Function(name = "GetFriendsTrips")
    @JsonIgnore
    public CollectionPageNonEntityRequest<Trip> getFriendsTrips(String userName) {
        // The user name is checked before being passed as the Edm.String parameter of the
        // function, and the result is a collection request of Trip built through forFunction.
        Preconditions.checkNotNull(userName, "userName cannot be null");
        java.util.Map<String,TypedObject> _parameters =
                                                     ParameterMap.put("userName", "Edm.String", userName)
                                                                     .build();
        return CollectionPageNonEntityRequest
                        .forFunction(contextPath.addSegment("Microsoft.OData.SampleService.Models.TripPin.GetFriendsTrips"),
                                   Trip.class,
                                   _parameters,
                                   SchemaInfo.INSTANCE);
    }

    @Override
    public String toString() {
        // Only property values, unmapped fields and the type name are printed; the next links,
        // context path and changed set are omitted.
        StringBuilder b = new StringBuilder();
        b.append("Person[");
        b.append("UserName=");
        b.append(this.userName);
        b.append(", ");
        b.append("FirstName=");
        b.append(this.firstName);
        b.append(", ");
        b.append("LastName=");
        b.append(this.lastName);
        b.append(", ");
        b.append("Emails=");
        b.append(this.emails);
        b.append(", ");
        b.append("AddressInfo=");
        b.append(this.addressInfo);
        b.append(", ");
        b.append("Gender=");
        b.append(this.gender);
        b.append(", ");
        b.append("Concurrency=");
        b.append(this.concurrency);
        b.append("]");
        b.append(",unmappedFields=");
        b.append(this.unmappedFields);
        b.append(",odataType=");
        b.append(this.odataType);
        return b.toString();
    }
}
