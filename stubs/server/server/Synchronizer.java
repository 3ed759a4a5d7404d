// Stand-in for the app's server, not part of the app.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Synchronization. The app sends all its persons and requests; they are
 * merged into the account (the newer edit_time wins; on a tie the app's copy, which arrives
 * later), the rules between accounts are applied, and the account's lists are given back
 * (response 1) when the merge changed them or they differ from what the app sent; otherwise
 * response 2.
 */
class Synchronizer {
    private final Accounts accounts;

    Synchronizer(Accounts accounts) {
        this.accounts = accounts;
    }

    JsonObject synchronize(Account account, List<Person> persons, List<Request> requests) {
        List<String> sent = canonical(persons, requests);
        accounts.refresh(account);
        List<String> held = canonical(account.persons, account.requests);
        mergePersons(account, persons);
        mergeRequests(account, requests);
        removeDeleted(account);
        accounts.refresh(account);
        List<String> merged = canonical(account.persons, account.requests);
        if (merged.equals(held) && merged.equals(sent)) {
            return Accounts.response(2);
        }
        JsonObject response = Accounts.response(1);
        response.add("person_list", StubServer.GSON.toJsonTree(account.persons));
        response.add("request_list", StubServer.GSON.toJsonTree(account.requests));
        return response;
    }

    /**
     * The own person matches by type 1, custom persons by custom_person_id (0: new, gets one),
     * other persons by user_id.
     */
    private void mergePersons(Account account, List<Person> persons) {
        for (Person person : persons) {
            Person stored;
            if (person.type == 1) {
                stored = account.own();
            } else if (person.type == 2) {
                stored = person.custom_person_id == 0 ? null : account.custom(person.custom_person_id);
            } else if (person.type >= 3 && person.type <= 6 && person.user_id != account.userId) {
                stored = account.shared(person.user_id);
            } else {
                continue;
            }
            if (stored == null) {
                if (person.type == 2 && person.custom_person_id == 0) {
                    person.custom_person_id = accounts.newCustomPersonId();
                }
                account.persons.add(person);
            } else if (person.edit_time >= stored.edit_time) {
                account.persons.set(account.persons.indexOf(stored), person);
            }
        }
        Person own = account.own();
        own.user_id = account.userId;
        own.custom_person_id = 0;
        own.email = account.email;
        own.deleted = 0;
    }

    /**
     * Requests match by server_request_id (0: new, gets one). New requests 1 and 2 reach the
     * account of their email; accepting a request 6 shares the accepting user with the asker; a
     * decline settles the pending person it was for.
     */
    private void mergeRequests(Account account, List<Request> requests) {
        List<Request> added = new ArrayList<Request>();
        List<Long> declined = new ArrayList<Long>();
        for (Request request : requests) {
            Request stored = request.server_request_id == 0 ? null : account.request(request.server_request_id);
            if (stored == null) {
                if (request.server_request_id == 0) {
                    request.server_request_id = accounts.newRequestId();
                    added.add(request);
                }
                account.requests.add(request);
            } else if (request.edit_time >= stored.edit_time) {
                account.requests.set(account.requests.indexOf(stored), request);
                if (stored.type == 6 && request.type == 7 && request.deleted == 0) {
                    share(account, request.target_user_id);
                }
                if ((stored.type == 5 || stored.type == 6) && stored.deleted == 0 && request.deleted == 1) {
                    declined.add(request.target_user_id);
                }
            }
        }
        for (Request request : added) {
            if (request.deleted == 0) {
                deliver(account, request);
            }
        }
        for (long userId : declined) {
            settlePending(account, userId);
        }
    }

    /**
     * A new request 1 (send mine) or 2 (ask for theirs) from account to the account of its email.
     */
    private void deliver(Account from, Request request) {
        Account to = request.email == null ? null : accounts.byEmail(request.email);
        if (to == null || to == from || (request.type != 1 && request.type != 2)) {
            return;
        }
        request.target_user_id = to.userId;
        Person person = to.shared(from.userId);
        if (request.type == 1) {
            if (person != null && (person.type == 3 || person.type == 5)) {
                return; // already holds the sender's measures
            }
            if (person == null) {
                addPerson(to, from, 4);
            }
            addRequest(to, from, 5);
        } else {
            if (person == null) {
                addPerson(to, from, 6);
            } else if (person.type == 4) {
                setType(person, 6);
            }
            addRequest(to, from, 6);
        }
    }

    /**
     * The asker (a request 6 target) gets the accepting user as shared measures (type 3).
     */
    private void share(Account accepting, long askerId) {
        Account asker = accounts.byId(askerId);
        if (asker == null) {
            return;
        }
        Person person = asker.shared(accepting.userId);
        if (person == null) {
            addPerson(asker, accepting, 3);
        } else if (person.type == 6) {
            setType(person, 3);
        }
    }

    /**
     * After a decline the pending person (4 or 6) of that user stays only for a request still
     * pending: 6 while one asks, 4 while one sent, otherwise it is removed.
     */
    private void settlePending(Account account, long userId) {
        Person person = account.shared(userId);
        if (person == null || (person.type != 4 && person.type != 6)) {
            return;
        }
        if (account.pending(userId, 6)) {
            setType(person, 6);
        } else if (account.pending(userId, 5)) {
            setType(person, 4);
        } else {
            account.persons.remove(person);
        }
    }

    private void addPerson(Account to, Account of, int type) {
        Person person = new Person();
        person.user_id = of.userId;
        person.type = type;
        person.edit_time = StubServer.now();
        person.share(of.own());
        to.persons.add(person);
    }

    private void addRequest(Account to, Account from, int type) {
        Request request = new Request();
        request.server_request_id = accounts.newRequestId();
        request.target_user_id = from.userId;
        request.email = from.email;
        request.type = type;
        request.edit_time = StubServer.now();
        to.requests.add(request);
    }

    private void setType(Person person, int type) {
        if (person.type != type) {
            person.type = type;
            person.edit_time = StubServer.now();
        }
    }

    private void removeDeleted(Account account) {
        for (Iterator<Person> i = account.persons.iterator(); i.hasNext(); ) {
            if (i.next().deleted == 1) {
                i.remove();
            }
        }
        for (Iterator<Request> i = account.requests.iterator(); i.hasNext(); ) {
            if (i.next().deleted == 1) {
                i.remove();
            }
        }
    }

    /**
     * The lists as sorted JSON texts without _id (the app renumbers _id), to compare contents.
     */
    private static List<String> canonical(List<Person> persons, List<Request> requests) {
        List<String> texts = new ArrayList<String>();
        for (Person person : persons) {
            JsonObject json = StubServer.GSON.toJsonTree(person).getAsJsonObject();
            json.remove("_id");
            texts.add("person " + json);
        }
        for (Request request : requests) {
            JsonObject json = StubServer.GSON.toJsonTree(request).getAsJsonObject();
            json.remove("_id");
            texts.add("request " + json);
        }
        Collections.sort(texts);
        return texts;
    }
}
