// Stand-in for the DK SDK's network callback.
package com.bridetra.platform.single.net;

import com.bridetra.platform.single.net.response.NetworkResponse;

public interface NetworkCallback {
	enum NetworkError { TIMEOUT, NO_CONNECTION }

	void onRequestError(int type, int errorCode, int subErrorCode, String message);
	void onProgress(long current, long total, int type);
	void onNetworkError(NetworkError error, int type);
	void onRequestSuccess(int type, NetworkResponse response, int requestType);
}
