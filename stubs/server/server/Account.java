// Stand-in for the app's server, not part of the app.
package server;

import java.util.ArrayList;
import java.util.List;

/**
 * One user account with the persons and requests it holds.
 */
class Account {
    final long userId;
    final String privateKey;
    String email;
    /**
     * Null for an account made through Facebook.
     */
    String password;
    final List<Person> persons = new ArrayList<Person>();
    final List<Request> requests = new ArrayList<Request>();

    Account(long userId, String privateKey, String email, String password) {
        this.userId = userId;
        this.privateKey = privateKey;
        this.email = email;
        this.password = password;
    }

    /**
     * The user's own person (type 1).
     */
    Person own() {
        for (Person person : persons) {
            if (person.type == 1) {
                return person;
            }
        }
        return null;
    }

    /**
     * The person (types 3 to 6) standing for the user with the given id, or null.
     */
    Person shared(long userId) {
        for (Person person : persons) {
            if (person.type >= 3 && person.type <= 6 && person.user_id == userId) {
                return person;
            }
        }
        return null;
    }

    Person custom(long customPersonId) {
        for (Person person : persons) {
            if (person.type == 2 && person.custom_person_id == customPersonId) {
                return person;
            }
        }
        return null;
    }

    Request request(long serverRequestId) {
        for (Request request : requests) {
            if (request.server_request_id == serverRequestId) {
                return request;
            }
        }
        return null;
    }

    /**
     * True when a request of the type from the given user is neither declined nor accepted yet.
     */
    boolean pending(long userId, int type) {
        for (Request request : requests) {
            if (request.type == type && request.target_user_id == userId && request.deleted == 0) {
                return true;
            }
        }
        return false;
    }
}
