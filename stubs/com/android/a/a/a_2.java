// Stand-in for the in-app billing service (not served; it runs inside the store app of a device).
package com.android.a.a;

import android.os.Bundle;
import android.os.RemoteException;

public interface a_2 {
	/** Asks for the intent that buys a product. */
	Bundle a(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;
}
