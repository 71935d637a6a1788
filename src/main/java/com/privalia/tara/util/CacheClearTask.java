/*
 * A Runnable that, when run, empties the given ImageDownloader's memoryCache and the static
 * softCache that every ImageDownloader shares.
 */
package com.privalia.tara.util;

final class CacheClearTask implements Runnable {

  final ImageDownloader downloader;

  CacheClearTask(ImageDownloader downloader) {

    this.downloader = downloader;
  }

  @Override
  public final void run() {

    this.downloader.memoryCache.clear();
    ImageDownloader.softCache.clear();
  }
}
