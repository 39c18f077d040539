/*
 * Performs an HTTP GET with Apache HttpClient, using an 8 s connect timeout and a 5 s read
 * timeout, and returns the body decoded as UTF-8. Failures and empty bodies are not thrown; they
 * come back as strings that begin with "XX - ", so callers must check for that prefix.
 */
package unnamed;

import android.util.Log;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

public class HttpHelper
{
	private final static String TAG = CommonUtils.simpleNameOf(HttpHelper.class);

	private HttpHelper()
	{
	}

	/**
	 * 返回Get请求的response
	 */
	public static String httpGet(String url_to_visit)
	{
		return executeRequest(new HttpGet(url_to_visit));
	}

	private static String executeRequest(HttpUriRequest http_method)
	{
		BasicHttpParams httpParameters = new BasicHttpParams();
		int timeoutConnection = 8000;
		// Set the timeout in milliseconds until a connection is established.
		HttpConnectionParams.setConnectionTimeout(httpParameters, timeoutConnection);
		// Set the default socket timeout (SO_TIMEOUT)
		// in milliseconds which is the timeout for waiting for data.
		int timeoutSocket = 5000;
		HttpConnectionParams.setSoTimeout(httpParameters, timeoutSocket);

		// A new client is made for each request, and its connection manager is shut down in the
		// finally block.
		DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);

		String result;
		try
		{
			HttpResponse response = httpClient.execute(http_method);
			Log.i(TAG, "http status line: " + response.getStatusLine());
			result = EntityUtils.toString(response.getEntity(), "UTF-8");
			// An empty body is replaced by a marker string, so callers never receive an empty
			// result.
			if (CommonUtils.isEmpty(result))
				result = "XX - No content found from http response";
		}
		catch (Exception e)
		{
			String detail = e + " # " + e.getMessage();
			result = "XX - " + detail;
		}
		finally
		{
			httpClient.getConnectionManager().shutdown();
		}

		return result;
	}
}
