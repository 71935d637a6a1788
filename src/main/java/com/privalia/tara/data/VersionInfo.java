/*
 * Public-field holder for a version record: version string, registration date and sequence number.
 */
package com.privalia.tara.data;

public class VersionInfo {
	public String regDate;
	public String version;
	public long versionSeq;
}
