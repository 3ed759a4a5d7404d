// Stand-in for the app's server, not part of the app.
package server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The accounts held in memory and the account operations (login, registration, Facebook login,
 * forgotten password, change email, change password).
 */
class Accounts {
    private static final String LETTERS = "abcdefghijkmnopqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final String HEX = "0123456789abcdef";

    private final List<Account> accounts = new ArrayList<Account>();
    private final Map<String, String> generatedPasswords = new HashMap<String, String>();
    private final SecureRandom random = new SecureRandom();
    private long lastUserId = 0;
    private long lastCustomPersonId = 0;
    private long lastRequestId = 0;

    Account byId(long userId) {
        for (Account account : accounts) {
            if (account.userId == userId) {
                return account;
            }
        }
        return null;
    }

    Account byEmail(String email) {
        for (Account account : accounts) {
            if (account.email.equalsIgnoreCase(email)) {
                return account;
            }
        }
        return null;
    }

    long newCustomPersonId() {
        return ++lastCustomPersonId;
    }

    long newRequestId() {
        return ++lastRequestId;
    }

    String generatedPassword(String email) {
        return generatedPasswords.get(email.toLowerCase());
    }

    JsonObject login(String email, String password) {
        Account account = byEmail(email);
        if (account == null || account.password == null || !account.password.equals(password)) {
            return response(2);
        }
        return withLists(response(1), account);
    }

    JsonObject registration(String email, String password) {
        Account account = byEmail(email);
        if (account != null) {
            return response(account.password != null ? 2 : 3);
        }
        int at = email.indexOf('@');
        return withLists(response(1), create(email, password, at > 0 ? email.substring(0, at) : email, null));
    }

    JsonObject facebookLogin(String email, String url, String name) {
        Account account = byEmail(email);
        if (account != null && account.password != null) {
            return response(2);
        }
        if (account == null) {
            account = create(email, null, name, url);
        }
        return withLists(response(1), account);
    }

    JsonObject forgottenPassword(String email) {
        Account account = byEmail(email);
        if (account == null) {
            return response(2);
        }
        account.password = randomText(LETTERS, 8);
        generatedPasswords.put(account.email.toLowerCase(), account.password);
        System.out.println("StubServer: new password for " + account.email + ": " + account.password);
        return response(1);
    }

    JsonObject changeEmail(Account account, String email) {
        Account other = byEmail(email);
        if (other != null && other != account) {
            return response(2);
        }
        account.email = email;
        account.own().email = email;
        return response(1);
    }

    JsonObject changePassword(Account account, String oldPassword, String password) {
        if (account.password == null || !account.password.equals(oldPassword)) {
            return response(2);
        }
        account.password = password;
        return response(1);
    }

    /**
     * Adds user_id, private_key and the account's lists (shared persons refreshed) to a response.
     */
    JsonObject withLists(JsonObject response, Account account) {
        refresh(account);
        response.addProperty("user_id", account.userId);
        response.addProperty("private_key", account.privateKey);
        response.add("person_list", StubServer.GSON.toJsonTree(account.persons));
        response.add("request_list", StubServer.GSON.toJsonTree(account.requests));
        return response;
    }

    /**
     * Shared persons (types 3 to 6) take the current data of the user they stand for.
     */
    void refresh(Account account) {
        for (Person person : account.persons) {
            Account source = person.type >= 3 && person.type <= 6 ? byId(person.user_id) : null;
            if (source != null) {
                person.share(source.own());
            }
        }
    }

    /**
     * A new account with its own person (type 1): measures 0, edited now.
     */
    private Account create(String email, String password, String name, String photo) {
        Account account = new Account(++lastUserId, randomText(HEX, 32), email, password);
        Person own = new Person();
        own.user_id = account.userId;
        own.type = 1;
        own.email = email;
        own.name = name != null ? name : email;
        own.photo = photo;
        own.edit_time = StubServer.now();
        account.persons.add(own);
        accounts.add(account);
        return account;
    }

    private String randomText(String alphabet, int length) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < length; i++) {
            text.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return text.toString();
    }

    static JsonObject response(int code) {
        JsonObject response = new JsonObject();
        response.addProperty("response", code);
        return response;
    }
}
