/*
 * Stand-in for the Dropbox SDK's Android session (com.dropbox.client2.android.AndroidAuthSession),
 * which the Maven artifact dropbox-client 1.5.3 does not contain. It is a local sign-in stand-in:
 * startOAuth2Authentication completes at once with a fixed local token (no web page, no
 * AuthActivity), requests are signed "Authorization: Bearer <token>", and every request of the
 * session is routed over plain HTTP to the local replacement server named by the system property
 * "dropbox.server" (default "http://127.0.0.1:8765"), so no request leaves 127.0.0.1.
 */
package com.dropbox.client2.android;

import android.content.Context;

import com.dropbox.client2.session.AbstractSession;
import com.dropbox.client2.session.AccessTokenPair;
import com.dropbox.client2.session.AppKeyPair;

import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.client.HttpClient;
import org.apache.http.conn.routing.HttpRoute;
import org.apache.http.conn.routing.HttpRoutePlanner;
import org.apache.http.impl.client.AbstractHttpClient;
import org.apache.http.protocol.HttpContext;

import java.net.URI;

public class AndroidAuthSession extends AbstractSession {

	public static final String SERVER_PROPERTY = "dropbox.server";
	public static final String DEFAULT_SERVER = "http://127.0.0.1:8765";
	private static final String LOCAL_TOKEN = "local-token";

	private String mOAuth2AccessToken = null;
	private String mPendingToken = null;
	private HttpClient mRoutedClient = null;

	public AndroidAuthSession(AppKeyPair appKeyPair) {
		super(appKeyPair, AccessType.DROPBOX);
	}

	public void setOAuth2AccessToken(String accessToken) {
		mOAuth2AccessToken = accessToken;
	}

	public String getOAuth2AccessToken() {
		return mOAuth2AccessToken;
	}

	public void startOAuth2Authentication(Context context) {
		mPendingToken = LOCAL_TOKEN;
	}

	public boolean authenticationSuccessful() {
		return mPendingToken != null;
	}

	public String finishAuthentication() throws IllegalStateException {
		if (mPendingToken == null)
			throw new IllegalStateException("No authentication pending.");
		mOAuth2AccessToken = mPendingToken;
		return mOAuth2AccessToken;
	}

	@Override
	public AccessTokenPair getAccessTokenPair() {
		if (mOAuth2AccessToken != null)
			return new AccessTokenPair("oauth2:", mOAuth2AccessToken);
		return super.getAccessTokenPair();
	}

	@Override
	public boolean isLinked() {
		return mOAuth2AccessToken != null || super.isLinked();
	}

	@Override
	public void unlink() {
		super.unlink();
		mOAuth2AccessToken = null;
		mPendingToken = null;
	}

	@Override
	public void sign(HttpRequest request) {
		if (mOAuth2AccessToken != null)
			request.addHeader("Authorization", "Bearer " + mOAuth2AccessToken);
		else
			super.sign(request);
	}

	@Override
	public synchronized HttpClient getHttpClient() {
		HttpClient client = super.getHttpClient();
		if (client != mRoutedClient) {
			// Every request goes straight to the local server, whatever host the SDK's URL names.
			((AbstractHttpClient) client).setRoutePlanner(new HttpRoutePlanner() {
				public HttpRoute determineRoute(HttpHost target, HttpRequest request, HttpContext context) {
					URI server = URI.create(System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER));
					return new HttpRoute(new HttpHost(server.getHost(), server.getPort(), "http"));
				}
			});
			mRoutedClient = client;
		}
		return client;
	}
}
