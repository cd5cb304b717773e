package com.bradelor;

import android.app.Application;
import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.robolectric.Shadows.shadowOf;

/**
 * Answers each request by its path from the start path's reply folder of the backend stand-in
 * (stubs/backend/replies/start/&lt;path&gt;.json), or from the overrides; any other path gets
 * {"code":200,"data":null}. Also finds the next screen started and the request sent to a path.
 */
public class StartReplies extends Dispatcher {
    public static final String FOLDER = "stubs/backend/replies/start/";
    public final Map<String, String> overrides = new HashMap<>();

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath().substring(1);
        String body = overrides.get(path);
        if (body == null) body = read(path);
        return new MockResponse().setBody(body);
    }

    public static String read(String path) {
        File file = new File(FOLDER + path + ".json");
        try {
            return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)
                    : "{\"code\":200,\"message\":\"\",\"data\":null}";
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The first screen started since the last call whose class is screen; fails if none. */
    public static Intent nextStarted(Class<?> screen) {
        return nextStarted(screen.getName());
    }

    public static Intent nextStarted(String screen) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(screen))
                return intent;
        }
        throw new AssertionError(screen + " was not started");
    }

    /** The first request to path among those not yet taken. */
    public static AppTestBase.Sent sentTo(MockWebServer server, String path) throws InterruptedException {
        RecordedRequest request;
        while ((request = server.takeRequest(1, TimeUnit.SECONDS)) != null) {
            if (request.getPath().equals("/" + path))
                return new AppTestBase.Sent(path, new Gson().fromJson(request.getBody().readUtf8(), JsonObject.class));
        }
        throw new AssertionError("no request to " + path);
    }
}
