// Stand-in for the Tencent QQ SDK (not served; a sign-in service): a failed QQ call.
package com.tencent.tauth;

public final class d {
	public final int code;
	public final String message;

	public d(int code, String message) {
		this.code = code;
		this.message = message;
	}
}
