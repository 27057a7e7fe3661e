/*
 * Callbacks for one request: prepare, parse the response text, succeed or fail, then finish.
 */
package welriro.rio.volley;

public interface RequestEvent<T> {

	void onPreExecute();

	T doInBackground(String result) throws Exception;

	void onSuccess(T response);

	void onFail(Exception ex);

	void onPostExecute();

}
