/*
 * Builds one Retrofit instance in the constructor and hands out ApiService proxies from it. Its
 * Gson picks concrete subclasses of AbstractType and Module from each JSON object's "type" field.
 * Its OkHttp client rewrites every outgoing request: an interceptor appends the token, the last
 * known location and the current account id as query parameters. The interceptor then logs the URL
 * with the token masked, along with the headers and any form body, and forwards the rewritten
 * request.
 */
package com.solranex.client;

import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import com.solranex.DirectoryApp;
import com.solranex.model.UserProfile;
import com.solranex.model.custom.AbstractType;
import com.solranex.model.custom.HeadingType;
import com.solranex.model.custom.ImageType;
import com.solranex.model.custom.ListType;
import com.solranex.model.custom.QuoteType;
import com.solranex.model.custom.TextType;
import com.solranex.model.custom.VideoType;
import com.solranex.model.module.Article;
import com.solranex.model.module.Blog;
import com.solranex.model.module.Classified;
import com.solranex.model.module.Deal;
import com.solranex.model.module.Event;
import com.solranex.model.module.Listing;
import com.solranex.model.module.Module;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.gsonfire.GsonFireBuilder;
import io.gsonfire.TypeSelector;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

final public class ServiceCreatorImpl implements ServiceCreator {

	/**
	 * Set once in the constructor, so every service from getService shares the same converter,
	 * client and base URL.
	 */
	private final Retrofit retrofit;

	public ServiceCreatorImpl() {
		// The Gson built here also parses dates with the pattern yyyy-MM-dd'T'HH:mm:ssZ and maps
		// snake_case keys to camelCase fields.
		final Gson gson = new GsonFireBuilder().registerTypeSelector(AbstractType.class, new TypeSelector<AbstractType>() {
			@Override
			public Class<? extends AbstractType> getClassForElement(JsonElement readElement) {
				// A missing or unrecognised "type" value leaves the result null. A JSON element
				// that is not an object makes getAsJsonObject throw.
				Class<? extends AbstractType> clazz = null;
				final JsonObject jsonObject = readElement.getAsJsonObject();
				final String type = jsonObject.has("type") ? jsonObject.get("type").getAsString() : null;
				if ("heading".equals(type)) {
					clazz = HeadingType.class;
				} else if ("image".equals(type)) {
					clazz = ImageType.class;
				} else if ("quote".equals(type)) {
					clazz = QuoteType.class;
				} else if ("text".equals(type)) {
					clazz = TextType.class;
				} else if ("list".equals(type)) {
					clazz = ListType.class;
				} else if ("video".equals(type)) {
					clazz = VideoType.class;
				}
				return clazz;
			}
		}).registerTypeSelector(Module.class, new TypeSelector<Module>() {
			@Override
			public Class<? extends Module> getClassForElement(JsonElement readElement) {
				// Maps the same "type" field onto module classes; for example, "deal" selects
				// Deal. Any other value returns null.
				Class<? extends Module> clazz = null;
				final JsonObject jsonObject = readElement.getAsJsonObject();
				final String type = jsonObject.has("type") ? jsonObject.get("type").getAsString() : null;
				if ("listing".equals(type)) {
					clazz = Listing.class;
				} else if ("deal".equals(type)) {
					clazz = Deal.class;
				} else if ("article".equals(type)) {
					clazz = Article.class;
				} else if ("classified".equals(type)) {
					clazz = Classified.class;
				} else if ("event".equals(type)) {
					clazz = Event.class;
				} else if ("blog".equals(type)) {
					clazz = Blog.class;
				}
				return clazz;
			}
		}).createGsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

		// Connect and read each time out after 60 seconds. Because this is an application
		// interceptor, it runs once per call rather than once per network attempt.
		OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder()
			.connectTimeout(60, TimeUnit.SECONDS)
			.readTimeout(60, TimeUnit.SECONDS)
			.addInterceptor(new Interceptor() {

				public static final String TAG = "Interceptor"; 

				@Override
				public Response intercept(Interceptor.Chain chain) throws IOException {
                    Request original = chain.request();

                    // Request customization: add query parameters
                    HttpUrl originalHttpUrl = original.url();
                    // The token is added to every request, while the location and account id below
                    // depend on what the app currently holds.
                    HttpUrl.Builder builder = originalHttpUrl.newBuilder().addQueryParameter("token", DirectoryApp.getInstance().getToken());
                    final DirectoryApp app = DirectoryApp.getInstance();
                    if (app != null) {
                    	final Location lastLocation = app.getLastLocation(); 
	                    if (lastLocation != null) {
	                    	// Locale.ENGLISH forces a dot as the decimal separator, and %.07f
	                    	// gives seven decimals, so a latitude of 48.8566 is sent as
	                    	// 48.8566000.
	                    	builder.addQueryParameter("lat", String.format(Locale.ENGLISH, "%.07f", lastLocation.getLatitude()));
	                    	builder.addQueryParameter("lng", String.format(Locale.ENGLISH, "%.07f", lastLocation.getLongitude()));
	                    }
						UserProfile profile = UserProfile.getCurrent(app);
	                    if (profile != null) {
							// Sent only when a profile is stored for the app.
							builder.addQueryParameter("account_id", Long.toString(profile.getId()));	                    
	                    } 
                    }
                    HttpUrl url = builder.build();
                    // Keeps the original method and body, so only the URL differs from the
                    // incoming request.
                    Request.Builder request = original.newBuilder().url(url).method(original.method(), original.body());

                    Request requestEx = request.build();

                    // The token is masked so it does not end up in the log
                    Log.d(TAG, "URL: " + requestEx.url().newBuilder().setQueryParameter("token", "***").build());
                    Log.d(TAG, "HEADER: " + requestEx.headers());

					RequestBody requestBody = requestEx.body();
					// Only form bodies are logged; other body types, such as JSON or multipart,
					// are skipped.
					if (requestBody != null && requestBody instanceof FormBody) {
						FormBody formBody = (FormBody) requestBody;
						int size = formBody.size();
						String[] params = new String[size];
						for (int index = 0; index < size; index++) {
							// Uses the encoded names and values, so the logged pairs match the
							// encoding of the form body being sent.
							params[index] = formBody.encodedName(index) + "=" + formBody.encodedValue(index);
						}
						Log.d(TAG, "BODY: " + TextUtils.join("&", params));
					}

					// Forwards the rewritten request, not the original, so the added query
					// parameters reach the server.
					return chain.proceed(requestEx);
				}

            });
		final OkHttpClient client = httpClientBuilder.build();
		this.retrofit = new Retrofit.Builder()
				.addConverterFactory(GsonConverterFactory.create(gson))
				.baseUrl(DirectoryApp.getInstance().getBaseUrl())
				.client(client)
			.build();
	}

	@Override
	public ApiService getService() {
		// Retrofit creates a new proxy on every call, while all proxies share the single client
		// and Gson set up above.
		return this.retrofit.create(ApiService.class);
	}

}
