package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.res.Resources;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.test.core.app.ApplicationProvider;

import api.ConfigApiService;
import api.LiveTestApiService;
import app.network.interceptor.ApiUrlInterceptor;
import app.network.interceptor.ApiUrlInterceptorInjector;
import app.network.interceptor.AuthInterceptor;

import com.blackburst.WielkiTestTVP.R;
import com.zalsavan.wielkietesty.data.pojo.LiveTestInfo;

import errors.DefaultErrorMessageHandler;

import java.nio.file.Paths;
import java.util.List;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import quizserver.QuizRestServer;

import resource.Resource;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The closest live test as the repository loads it from the REST stand-in, host and auth included. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LiveTestsRepositoryTest {
    /**
     * Resources from the application context supply the credentials and the default error text.
     */
    private final Resources resources = ApplicationProvider.<Application>getApplicationContext().getResources();
    private QuizRestServer server;

    /**
     * Runs after every test, but only stops a server that was started; the unreachable-server test
     * never starts one.
     */
    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    private void startServer() throws Exception {
        server = new QuizRestServer(Paths.get("stubs/data/rest_live_test.json"), List.of("http://localhost:8098"));
        server.start();
    }

    /**
     * Builds a fresh client chain on each call, so no interceptor or config state carries over
     * between tests.
     */
    private Resource<?> loadLiveTests(String password) throws Exception {
        DefaultErrorMessageHandler handler = new DefaultErrorMessageHandler(resources);
        ConfigApiService configApi = new Retrofit.Builder().baseUrl("https://localhost/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(ConfigApiService.class);
        ApiUrlInterceptor urlInterceptor = new ApiUrlInterceptor();
        // The URL interceptor gets its config repository here, before the client that uses it is
        // built.
        ApiUrlInterceptorInjector.injectConfigRepository(urlInterceptor,
                new ServerConfigRepository(configApi, resources, handler));
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(urlInterceptor)
                .addInterceptor(new AuthInterceptor(resources.getString(R.string.API_SECRET_USER), password))
                .build();
        LiveTestApiService api = new Retrofit.Builder().baseUrl("https://localhost/").client(client)
                .addConverterFactory(GsonConverterFactory.create()).build().create(LiveTestApiService.class);

        // Polls while the resource is LOADING for up to 10 s, idling the main looper so posted
        // values land. After the deadline it returns whatever value is there, and the callers'
        // status asserts then fail.
        LiveData<?> liveData = new LiveTestsRepository(api, handler).loadLiveTests();
        long deadline = System.currentTimeMillis() + 10_000;
        while (((Resource<?>) liveData.getValue()).getStatus() == Resource.Status.LOADING
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return (Resource<?>) liveData.getValue();
    }

    @Test
    public void loadsTodaysTestFromTheConfiguredServerWithTheAppsCredentials() throws Exception {
        startServer();

        Resource<?> resource = loadLiveTests(resources.getString(R.string.API_SECRET_PASSWORD));

        assertEquals(Resource.Status.SUCCESS, resource.getStatus());
        LiveTestInfo info = (LiveTestInfo) resource.getData();
        // The served file has one test, so it counts as both today's test and the closest one, and
        // there is no next test.
        assertEquals("test-polska", info.getTodayTest().getKey());
        assertEquals("test-polska", info.getClosestTest().getKey());
        assertNull(info.getNextTest());
    }

    @Test
    public void rejectedCredentialsGiveAnErrorWithTheServersMessage() throws Exception {
        startServer();

        // A wrong password must give ERROR, carrying the server's own "Unauthorized" text as the
        // message.
        Resource<?> resource = loadLiveTests("wrong");

        assertEquals(Resource.Status.ERROR, resource.getStatus());
        assertEquals("Unauthorized", resource.getMessage());
    }

    @Test
    public void anUnreachableConfigServerGivesAnError() throws Exception {
        // No server is started, so the request fails before any reply. The result has no data and
        // falls back to the default networking message.
        Resource<?> resource = loadLiveTests(resources.getString(R.string.API_SECRET_PASSWORD));

        assertEquals(Resource.Status.ERROR, resource.getStatus());
        assertNull(resource.getData());
        assertEquals(resources.getString(R.string.error_networking_default_message), resource.getMessage());
    }
}
