/*
 * Defines the intro-image directory path, whose leading dot marks a hidden directory named after
 * ServerUrls.appPrefix.
 */
package com.privalia.tara.util;

import com.privalia.tara.config.ServerUrls;

public final class IntroImagePaths {

	public static final String introImagePath = "/." + ServerUrls.appPrefix + "_intro_img/";
}
