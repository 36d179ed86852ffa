package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.Gson;
import com.selberen.library_network.bean.BaseBean;
import com.selberen.library_network.bean.BaseListDataBean;
import com.selberen.library_network.bean.BaseStringDataBean;
import com.selberen.module_mine.bean.GoldExchangeVipBean;

import java.io.IOException;
import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import stubs.server.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The app's MineApi against the backend stand-in on loopback. */
public class MineApiTest {
    private BackendServer server;
    private String token;
    private MineApi api;

    @Before
    public void start() throws IOException {
        server = BackendServer.start(0);
        OkHttpClient plain = new OkHttpClient();
        get(plain, "api/sendVerifyCode/13800001111");
        String code = server.lastSmsCode("13800001111");
        token = new Gson().fromJson(get(plain, "api/login/13800001111/" + code), BaseStringDataBean.class).getData();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().header("token", token).build()))
                .build();
        api = new Retrofit.Builder().baseUrl(server.baseUrl()).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(MineApi.class);
    }

    @After
    public void stop() {
        server.stop();
    }

    private String get(OkHttpClient client, String path) throws IOException {
        return client.newCall(new Request.Builder().url(server.baseUrl() + path).build()).execute().body().string();
    }

    @Test
    public void feedbackIsStoredForTheTokensUser() {
        RequestBody body = RequestBody.create("{\"feedback\":\"page turns too slowly\"}", MediaType.get("application/json"));
        assertEquals(200, api.addFeedback(body).blockingFirst().getCode());
        assertEquals(Collections.singletonList("page turns too slowly"), server.feedbackOf(server.userIdForToken(token)));
    }

    @Test
    public void goldExchangeNeedsEnoughGold() {
        BaseListDataBean<GoldExchangeVipBean> list = api.getGoldExchangeList().blockingFirst();
        assertFalse(list.getData().isEmpty());
        BaseBean reply = api.exchangeGold(list.getData().get(0).getId()).blockingFirst();
        assertEquals(400, reply.getCode());
    }
}
