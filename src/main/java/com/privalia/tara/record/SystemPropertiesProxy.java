package com.privalia.tara.record;

import android.util.Log;

import java.lang.reflect.Method;

/**
 * A proxy for the android.os.SystemProperties feature which is not
 * publicly available.
 */
public final class SystemPropertiesProxy {

  /**
   * Gets a boolean property for a given key
   *
   * @param loader  The class loader used to look up SystemProperties
   * @param key     The key to lookup
   * @return True, if enabled
   */
  public static Boolean getBoolean2(final ClassLoader loader, final String key) {

    // Defaults to false; any reflection failure other than IllegalArgumentException is logged and
    // gives false.
    Object b = Boolean.valueOf(false);

    try {

      final Class<?> systemProperties = loader.loadClass("android.os.SystemProperties");
      final Class<?>[] paramTypes = new Class<?>[]{String.class, Boolean.TYPE};
      final Method getSystemProperty = systemProperties.getMethod("getBoolean", paramTypes);
      final Object[] params = new Object[]{new String(key), Boolean.valueOf(false)};

      // The target argument is ignored for a static method.
      b = getSystemProperty.invoke(systemProperties, params);

    } catch (final IllegalArgumentException iae) {

      // Passed on to the caller instead of being logged.
      throw iae;

    } catch (final Exception exc) {

      Log.e("SystemPropertiesProxy", "getBoolean(context, key: " + key + ", def:" + "false" + ")", exc);
    }

    return (Boolean) b;
  }
}
