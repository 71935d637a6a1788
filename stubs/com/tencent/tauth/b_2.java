// Stand-in for the Tencent QQ SDK (not served; a sign-in service): told how a QQ call ended.
package com.tencent.tauth;

public interface b_2 {
	/** Cancelled. */
	void a();

	/** Completed with the response. */
	void a(Object response);

	void a(d error);
}
