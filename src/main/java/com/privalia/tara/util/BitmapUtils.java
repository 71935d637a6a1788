/*
 * Static bitmap helpers for Android that scale to a height, mask into a circle, decode large files
 * at reduced size, undo EXIF rotation, write JPEG or PNG files, and rewrite image URLs to sized
 * variants. decodeRotateAndSave chains either a full decode or decodeSampled, reads the EXIF
 * orientation, and passes the result to rotate, which may recycle its input. The other helpers
 * stand alone and share no state.
 */
package com.privalia.tara.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class BitmapUtils {

  /**
   * Keeps the aspect ratio by applying the factor height / h to both sides and truncating. For
   * example, 400x200 scaled to height 100 gives f = 0.5 and a 200x100 bitmap. A null bitmap
   * returns null.
   */
  public static Bitmap scaleToHeight(Bitmap bitmap, int height) {

    if (bitmap == null) {
      return null;
    }

    int w = bitmap.getWidth();
    int h = bitmap.getHeight();

    float f = (height * 1.0f) / h;

    return Bitmap.createScaledBitmap(bitmap, (int) (w * f), (int) (h * f), true);
  }

  /**
   * Returns a square bitmap whose side is the source's shorter side, holding the source's top-left
   * region inside a circle of radius side/2 - borderSize and transparent outside it. The source is
   * drawn unscaled at the origin, so a 200x100 bitmap gives a 100x100 output showing its left
   * square inside a circle centred at (50, 50). bitmap must be non-null.
   */
  public static Bitmap toCircle(Bitmap bitmap, Bitmap bitmapColor, float borderSize) {

    Bitmap output;

    if (bitmap.getWidth() > bitmap.getHeight()) {
      output = Bitmap.createBitmap(bitmap.getHeight(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    } else {
      output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getWidth(), Bitmap.Config.ARGB_8888);
    }

    Canvas canvas = new Canvas(output);

    final Paint colorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());

    float borderRadius;
    float cellRadius;

    if (bitmap.getWidth() > bitmap.getHeight()) {
      // The division is integer division, so an odd side drops half a pixel: a side of 101 gives a
      // radius of 50.
      borderRadius = cellRadius = bitmap.getHeight() / 2;
    } else {
      borderRadius = cellRadius = bitmap.getWidth() / 2;
    }

    // Clears the new canvas to fully transparent so that pixels outside the circle stay
    // see-through.
    canvas.drawARGB(0, 0, 0, 0);

    colorPaint.setAntiAlias(true);
    colorPaint.setColor(0xFFFFFFFF);
    colorPaint.setStyle(Paint.Style.FILL);

    canvas.drawCircle(borderRadius, cellRadius, borderRadius - borderSize, colorPaint);
    canvas.save();

    bitmapPaint.setAntiAlias(true);
    bitmapPaint.setColor(0xff424242);
    bitmapPaint.setStyle(Paint.Style.FILL);

    // This opaque circle is the mask: the SRC_IN mode set next keeps the bitmap's pixels only
    // where the destination is already painted, that is, inside this circle.
    canvas.drawCircle(borderRadius, cellRadius, borderRadius - borderSize, bitmapPaint);

    bitmapPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

    canvas.drawBitmap(bitmap, rect, rect, bitmapPaint);
    canvas.save();

    // The overlay is stretched into the source's rect with a plain paint, so it is not masked to
    // the circle and covers whatever it overlaps.
    if (bitmapColor != null) {
      final Paint factorColorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      Rect src = new Rect(0, 0, bitmapColor.getWidth(), bitmapColor.getHeight());
      canvas.drawBitmap(bitmapColor, src, rect, factorColorPaint);
      canvas.save();
    }

    return output;
  }

  /**
   * Decode, rotate by the EXIF orientation and write the result back to the file.
   *
   * @param file the file
   * @param thumbnailPath path of a file that is created
   * @param origin whether to decode at full size instead of sampled
   * @return the bitmap, or null if reading the EXIF data failed
   */
  public static Bitmap decodeRotateAndSave(File file, String thumbnailPath, boolean origin) {

    Bitmap bitmap = null;

    try {

      // origin decodes every pixel; otherwise decodeSampled shrinks the image by an integer factor
      // derived from its longest side.
      if (origin) {
        bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
      } else {
        bitmap = decodeSampled(file.getAbsolutePath());
      }

      ExifInterface anExifInterface = new ExifInterface(file.getAbsolutePath());
      // The value defaults to 1 when the tag is absent. That value, like any value other than the
      // three rotations below (mirrored orientations included), leaves rotate at 0 and the bitmap
      // untouched.
      int orientation = anExifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);

      int rotate = 0;
      if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
        rotate = 90;
      } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
        rotate = 180;
      } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
        rotate = 270;
      }

      // rotate may recycle the bitmap decoded above and return a new one, and it passes null
      // through when decoding failed.
      bitmap = rotate(bitmap, rotate);

      // Failures while writing are only logged, so the rotated bitmap is still returned; only an
      // IOException from reading the EXIF data makes the result null.
      try {
        File thumbnailFile = new File(thumbnailPath);
        // createNewFile leaves an existing file in place and otherwise creates an empty one at
        // thumbnailPath.
        thumbnailFile.createNewFile();

        if (bitmap != null) {
          // Overwrites the source file with the rotated image as a JPEG at quality 100.
          FileOutputStream fileOutputStream = new FileOutputStream(file);
          bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
        }

      } catch (Exception e) {
        e.printStackTrace();
      }
    } catch (IOException e) {
      e.printStackTrace();
      bitmap = null;
    }

    return bitmap;
  }

  /**
   * Decodes in two passes. The first, with inJustDecodeBounds, only fills outWidth and outHeight.
   * The second decodes pixels with a sample size of longestSide / 1000 when the longest side
   * exceeds 1000. For example, 3000x2000 gives 3, 2500 gives 2, and 1000 or less gives 1, so sides
   * from 1001 to 1999 are decoded at full size.
   */
  public static Bitmap decodeSampled(String sourcePath) {

    final BitmapFactory.Options options = new BitmapFactory.Options();
    options.inJustDecodeBounds = true;

    BitmapFactory.decodeFile(sourcePath, options);

    final int longestSideForSaveImage = 1000;
    final int longestSide = Math.max(options.outWidth, options.outHeight);
    final int reSampleSize =
        longestSide > longestSideForSaveImage ? longestSide / longestSideForSaveImage : 1;

    options.inJustDecodeBounds = false;
    options.inSampleSize = reSampleSize;
    options.inPurgeable = true;
    options.inDither = false;

    final Bitmap bitmap = BitmapFactory.decodeFile(sourcePath, options);

    return bitmap;
  }

  /**
   * Rewrites URLs from the recognised image hosts by inserting a size suffix before the extension
   * of the last path segment; null, empty and other URLs come back unchanged. For example,
   * .../photos/cat.jpg with type 1 becomes .../photos/cat_139.jpg, type 4 keeps cat.jpg, and type
   * 5 gives cat_ori.jpg.
   */
  public static String getThumbnailUrl(String url, int type) {

    if (url != null && url.length() > 0
        && (url.startsWith("http://image.photo-host.example")
        || url.startsWith("http://dev.photo-host.example")
        || url.startsWith("https://s3-ap-northeast-1.amazonaws.com")
        || url.contains("photo-host")
        || url.contains("media-host")
        || url.contains("cdn-host"))) {
      String imgUrlList[] = url.split("\\/");
      String imgName = imgUrlList[imgUrlList.length - 1];
      // Removing the file name leaves the directory part with its trailing slash, ready for the
      // new name to be appended.
      String front = url.replace(imgName, "");

      imgUrlList = imgName.split("\\.");

      // The last segment must contain a dot; otherwise reading index 1 below throws
      // ArrayIndexOutOfBoundsException.
      imgName = imgUrlList[0];

      String ext = imgUrlList[1];

      switch (type) {
        case 0:
          imgName += "_70.";
          break;
        case 1:
          imgName += "_139.";
          break;
        case 2:
          imgName += "_500.";
          break;
        case 3:
          imgName += "_588.";
          break;
        case 4:
          imgName += ".";
          break;
        case 5:
          imgName += "_ori.";
          break;
        case 6:
          imgName += "_736.";
          break;
        case 7:
          imgName += "_640.";
          break;
        case 8:
          imgName += "_720.";
          break;
      }

      url = front + imgName + ext;
    }

    return url;
  }

  /**
   * PNG is lossless, so the quality value 90 has no effect on the output. Open and write errors
   * are only logged, so callers get no sign of failure.
   */
  public static void saveAsPng(Bitmap bmp, String strFileName) {

    try {
      FileOutputStream fos = new FileOutputStream(strFileName);
      bmp.compress(Bitmap.CompressFormat.PNG, 90, fos);
      fos.flush();
      fos.close();
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Rotate.
   *
   * @param bitmap the bitmap
   * @param degrees the degrees
   * @return the bitmap
   */
  private static Bitmap rotate(Bitmap bitmap, int degrees) {

    // Rotates around the bitmap's centre, and createBitmap sizes the result to the rotated bounds,
    // so 90 or 270 degrees swaps width and height. When a new bitmap comes back the input is
    // recycled, so callers must keep only the returned reference. On OutOfMemoryError the input is
    // returned unrotated.
    if (degrees != 0 && bitmap != null) {
      Matrix m = new Matrix();
      m.setRotate(degrees, (float) bitmap.getWidth() / 2, (float) bitmap.getHeight() / 2);
      try {
        Bitmap b2 =
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        if (bitmap != b2) {
          bitmap.recycle();
          bitmap = b2;
        }
      } catch (OutOfMemoryError e) {
        e.printStackTrace();
      }
    }
    return bitmap;
  }
}
