/*
 * Turns an error response body into an array of error entries and offers the first entry's message
 * as the default text for the failure.
 */
package com.solranex.client;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

import java.io.IOException;

import okhttp3.ResponseBody;

public class DirectoryApiErrors {

	private DirectoryApiError[] error;

	public static DirectoryApiErrors create(ResponseBody responseBody) throws IOException {
		// Gson maps snake_case JSON keys such as status_code onto the camelCase fields. string()
		// reads the whole body, and OkHttp lets a body be read only once.
		return new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create().fromJson(responseBody.string(), DirectoryApiErrors.class);
	}
	
	public DirectoryApiError[] getError() {
		return error;
	}

	public String defaultMessage() {
		// Returns null when the array is missing or empty. Otherwise only the first entry's
		// message is used and any later entries are ignored.
		return this.error != null && this.error.length > 0 ? this.error[0].getMessage() : null;
	}

	/**
	 * A single error entry sent back by the solraNex platform.
	 */
	static public class DirectoryApiError {

		private String status;

		private int statusCode;

		private String statusText;

		private String message;

		public DirectoryApiError() {
		}

		public String getStatus() {
			return this.status;
		}

		public int getStatusCode() {
			return this.statusCode;
		}

		public String getStatusText() {
			return this.statusText;
		}

		public String getMessage() {
			return this.message;
		}

	}

}
