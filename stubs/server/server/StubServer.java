// Stand-in for the app's server, not part of the app.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The app's server: POST / takes a JsonRequest and answers a JsonResponse, GET /update.zip serves
 * the size-chart database zipped with the update password. All data lives in memory. Run main
 * (port from the first argument, default 18080) or start(port) in tests.
 */
public class StubServer implements HttpHandler {

    /**
     * Password of update.zip: the same literal as the app's KeyControler.getPublicKey().
     */
    private static final String UPDATE_PASSWORD = "sizeid-update";
    private static final String DATABASE_ENTRY = "export.db";
    private static final int DEFAULT_PORT = 18080;

    private static final Type PERSON_LIST = new TypeToken<List<Person>>() {}.getType();
    private static final Type REQUEST_LIST = new TypeToken<List<Request>>() {}.getType();
    private static final Type LOG_LIST = new TypeToken<List<LogItem>>() {}.getType();

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Accounts accounts = new Accounts();
    private final Synchronizer synchronizer = new Synchronizer(accounts);
    private final List<LogItem> logItems = new ArrayList<LogItem>();
    private final Set<String> pushIds = new LinkedHashSet<String>();
    private final File updateZip;
    private final int dataTime;
    private final HttpServer httpServer;

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        System.out.println("StubServer listens on http://localhost:" + server.getPort() + "/");
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    private StubServer(int port) throws IOException {
        updateZip = buildUpdateZip(new File(System.getProperty("stub.exportDb", "src/main/assets/export.db")));
        dataTime = now();
        httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        httpServer.createContext("/", this);
        httpServer.start();
    }

    public void stop() {
        httpServer.stop(0);
        updateZip.delete();
    }

    public int getPort() {
        return httpServer.getAddress().getPort();
    }

    /**
     * The time (seconds) update.zip was built; an update_time before it gets response 1.
     */
    public int getDataTime() {
        return dataTime;
    }

    public synchronized List<LogItem> getLogItems() {
        return new ArrayList<LogItem>(logItems);
    }

    /**
     * The password the last forgotten-password request generated for the email, or null.
     */
    public synchronized String getGeneratedPassword(String email) {
        return accounts.generatedPassword(email);
    }

    /**
     * Every non-empty push_id that came with a request.
     */
    public synchronized Set<String> getPushIds() {
        return new LinkedHashSet<String>(pushIds);
    }

    /**
     * The persons the account of the email holds (empty for an unknown email).
     */
    public synchronized List<Person> getPersons(String email) {
        Account account = accounts.byEmail(email);
        return account == null ? new ArrayList<Person>() : new ArrayList<Person>(account.persons);
    }

    public synchronized List<Request> getRequests(String email) {
        Account account = accounts.byEmail(email);
        return account == null ? new ArrayList<Request>() : new ArrayList<Request>(account.requests);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        try {
            if (path.equals("/") && method.equals("POST")) {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                String host = exchange.getRequestHeaders().getFirst("Host");
                reply(exchange, 200, "application/json; charset=utf-8",
                        answer(body, host != null ? host : "localhost:" + getPort()).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/update.zip") && method.equals("GET")) {
                reply(exchange, 200, "application/zip", Files.readAllBytes(updateZip.toPath()));
            } else {
                reply(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    /**
     * Reads a JsonRequest and answers a JsonResponse: error 0 with the response object as the
     * data string, or error 1 with a message.
     */
    synchronized String answer(String body, String host) {
        try {
            JsonObject request = JsonParser.parseString(body).getAsJsonObject();
            JsonElement pushId = request.get("push_id");
            if (pushId != null && !pushId.isJsonNull() && !pushId.getAsString().isEmpty()) {
                pushIds.add(pushId.getAsString());
            }
            JsonObject data = JsonParser.parseString(text(request, "data")).getAsJsonObject();
            JsonObject response = operate(request.get("request_id").getAsInt(), request, data, host);
            return envelope(0, "", GSON.toJson(response));
        } catch (Refusal e) {
            return envelope(1, e.getMessage(), null);
        } catch (RuntimeException e) {
            System.err.println("StubServer: cannot read the request: " + e);
            return envelope(1, "The server cannot read the request.", null);
        }
    }

    private JsonObject operate(int requestId, JsonObject request, JsonObject data, String host) {
        switch (requestId) {
            case 1:
                return accounts.login(text(data, "email"), text(data, "password"));
            case 2:
                return accounts.registration(text(data, "email"), text(data, "password"));
            case 3:
                return accounts.facebookLogin(text(data, "email"), optionalText(data, "url"), optionalText(data, "name"));
            case 4:
                return accounts.forgottenPassword(text(data, "email"));
            case 5:
                return accounts.changeEmail(account(request), text(data, "email"));
            case 6:
                return accounts.changePassword(account(request), text(data, "old_password"), text(data, "password"));
            case 7:
                return synchronizer.synchronize(account(request), list(data, "person_list", PERSON_LIST),
                        list(data, "request_list", REQUEST_LIST));
            case 8:
                return update(data.get("update_time").getAsInt(), host);
            case 9:
                return uploadLog(list(data, "log_list", LOG_LIST));
            default:
                throw new Refusal("Unknown request_id " + requestId + ".");
        }
    }

    private JsonObject update(int updateTime, String host) {
        if (updateTime >= dataTime) {
            return Accounts.response(2);
        }
        JsonObject response = Accounts.response(1);
        response.addProperty("url", "http://" + host + "/update.zip");
        return response;
    }

    private JsonObject uploadLog(List<LogItem> items) {
        if (items.isEmpty()) {
            return Accounts.response(2);
        }
        logItems.addAll(items);
        return Accounts.response(1);
    }

    private Account account(JsonObject request) {
        Account account = accounts.byId(request.get("user_id").getAsLong());
        if (account == null) {
            throw new Refusal("Unknown user.");
        }
        return account;
    }

    private static String text(JsonObject json, String key) {
        String text = optionalText(json, key);
        if (text == null) {
            throw new Refusal("The request lacks " + key + ".");
        }
        return text;
    }

    private static String optionalText(JsonObject json, String key) {
        JsonElement element = json.get(key);
        return element == null || element.isJsonNull() ? null : element.getAsString();
    }

    private static <T> List<T> list(JsonObject json, String key, Type type) {
        List<T> list = GSON.fromJson(json.get(key), type);
        return list != null ? list : new ArrayList<T>();
    }

    private static String envelope(int error, String message, String data) {
        JsonObject response = new JsonObject();
        response.addProperty("error", error);
        response.addProperty("message", message);
        response.addProperty("data", data);
        return GSON.toJson(response);
    }

    static int now() {
        return (int) (System.currentTimeMillis() / 1000);
    }

    /**
     * Zips the database as export.db with standard zip encryption into a temporary file.
     */
    private static File buildUpdateZip(File database) throws IOException {
        if (!database.isFile()) {
            throw new FileNotFoundException("No size-chart database at " + database.getAbsolutePath());
        }
        File zip = File.createTempFile("stub-update", ".zip");
        zip.delete(); // zip4j makes the file itself
        zip.deleteOnExit();
        ZipParameters parameters = new ZipParameters();
        parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
        parameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);
        parameters.setEncryptFiles(true);
        parameters.setEncryptionMethod(Zip4jConstants.ENC_METHOD_STANDARD);
        parameters.setPassword(UPDATE_PASSWORD);
        parameters.setFileNameInZip(DATABASE_ENTRY);
        parameters.setSourceExternalStream(true);
        InputStream in = new FileInputStream(database);
        try {
            new ZipFile(zip).addStream(in, parameters);
        } catch (ZipException e) {
            throw new IOException(e);
        } finally {
            in.close();
        }
        return zip;
    }

    private static void reply(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /**
     * A request the server refuses with error 1 and this message.
     */
    private static class Refusal extends RuntimeException {
        Refusal(String message) {
            super(message);
        }
    }
}
