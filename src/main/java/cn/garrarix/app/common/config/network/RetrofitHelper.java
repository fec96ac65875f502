/*
 * Builds one Retrofit-backed ApiService lazily on the first getInstance call and hands the same
 * service to every caller after that.
 */
package cn.garrarix.app.common.config.network;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit单例
 */
public class RetrofitHelper {

    /**
     * The system property that points the app at another server; ApiFactory.BASE_URL otherwise.
     */
    public static final String BASE_URL_PROPERTY = "api.base_url";

    /**
     * Created inside the synchronized getInstance, so concurrent first calls still build a single
     * instance.
     */
    private static RetrofitHelper sInstance;

    private final ApiService mService;

    private RetrofitHelper() {
        // The base URL property is read only here, so setting it after the first getInstance has
        // no effect. Retrofit tries converters in the order they were added, so Gson takes the
        // types Scalars cannot handle.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, ApiFactory.BASE_URL))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                // Scalars first: many calls read the reply as a plain String.
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        mService = retrofit.create(ApiService.class);
    }

    public static synchronized RetrofitHelper getInstance() {
        if (sInstance == null) {
            sInstance = new RetrofitHelper();
        }
        return sInstance;
    }

    public ApiService getService() {
        return mService;
    }
}
