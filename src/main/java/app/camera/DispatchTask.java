/*
 * Single Runnable that picks one of four jobs from kind, casting first and second to the types
 * that job expects. Kind 1 waits for a surface to terminate and updates its usage counters. Kind 2
 * turns a barcode scan into a result Intent for the activity, optionally saving the scanned frame
 * as a JPEG. The default kind scrolls a list and reloads a fragment.
 */
package app.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.util.Size;
import android.widget.AbsListView;

import com.journeyapps.barcodescanner.b_2$a;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

import barcode.BarcodeResult;
import barcode.ImageBytes;
import barcode.SourceData;
import cameraimpl.DeferrableSurface;
import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailVerticalFragment;
import zxing.Result;
import zxing.ResultMetadataType;

public final class DispatchTask implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        // Declared at method scope only so kind 2 can number byte-segment extras from 0.
        int segmentIndex = 0;
        switch (this.kind) {
            // Kind 0 calls a on first, passing second.
            case 0:
                ((androidx.camera.core.q_2.e_2) this.first).a((androidx.camera.core.q_2.d_2) this.second);
                return;
            // Kind 1 blocks the running thread until the surface's termination future completes.
            // It then decrements the shared count of surfaces in use and logs the totals.
            case 1: {
                DeferrableSurface surface = (DeferrableSurface) this.first;
                Size undefinedSize = DeferrableSurface.SIZE_UNDEFINED;
                try {
                    surface.terminationFuture.get();
                    DeferrableSurface.USED_COUNT.decrementAndGet();
                    DeferrableSurface.TOTAL_COUNT.get();
                    surface.printGlobalDebugCounts();
                    return;
                } catch (Exception e) {
                    surface.toString();
                    Logger.isLogLevelEnabled(6, "DeferrableSurface");
                    synchronized (surface.lock) {
                        throw new IllegalArgumentException(String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                surface, Boolean.valueOf(surface.closed), Integer.valueOf(surface.useCount)), e);
                    }
                }
            }
            // Kind 2 expects first to be the scan callback and second the BarcodeResult. The
            // callback's outer object provides the activity and the flag that asks for the image
            // path.
            case 2: {
                b_2$a callback = (b_2$a) this.first;
                BarcodeResult barcodeResult = (BarcodeResult) this.second;
                com.journeyapps.barcodescanner.b_2 manager = callback.this$0;
                boolean returnImagePath = manager.d;
                Activity activity = manager.a;
                String absolutePath;
                // When the flag is set, the raw frame goes from YUV to a JPEG at quality 90 and is
                // decoded back to a Bitmap, rotated, and written to a temporary file.
                if (returnImagePath) {
                    SourceData sourceData = barcodeResult.sourceData;
                    ImageBytes imageBytes = sourceData.image;
                    Rect rect = new Rect(0, 0, imageBytes.width, imageBytes.height);
                    YuvImage image = new YuvImage(imageBytes.data, sourceData.imageFormat, imageBytes.width, imageBytes.height, null);
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    image.compressToJpeg(rect, 90, stream);
                    byte[] bytes = stream.toByteArray();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // A sample size of 2 halves each dimension, so a 1280x720 frame decodes to
                    // 640x360.
                    options.inSampleSize = 2;
                    Bitmap bitmap = BitmapFactoryInstrumentation.decodeByteArray(bytes, 0, bytes.length, options);
                    // Rotation is applied only when it is nonzero. For example, 90 turns a 640x360
                    // bitmap into 360x640.
                    int rotation = sourceData.rotation;
                    if (rotation != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(rotation);
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                    }
                    // The file goes in the activity's cache directory with a generated name; each
                    // scan creates a new file.
                    try {
                        File file = File.createTempFile("barcodeimage", ".jpg", activity.getCacheDir());
                        FileOutputStream outputStream = new FileOutputStream(file);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        outputStream.close();
                        absolutePath = file.getAbsolutePath();
                    } catch (IOException e) {
                        e.toString();
                        absolutePath = null;
                    }
                } else {
                    absolutePath = null;
                }
                // The Intent always carries the decoded text and format. Every other extra is
                // added only when its source value is present.
                Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                intent.addFlags(524288);
                intent.putExtra("SCAN_RESULT", barcodeResult.result.text);
                Result result = barcodeResult.result;
                intent.putExtra("SCAN_RESULT_FORMAT", result.format.toString());
                byte[] rawBytes = result.rawBytes;
                // Raw bytes are skipped when they are null or empty, so a receiver must allow the
                // extra to be missing.
                if (rawBytes != null && rawBytes.length > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes);
                }
                Map metadata = result.resultMetadata;
                if (metadata != null) {
                    ResultMetadataType extensionType = ResultMetadataType.UPC_EAN_EXTENSION;
                    if (metadata.containsKey(extensionType)) {
                        intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", metadata.get(extensionType).toString());
                    }
                    Number orientation = (Number) metadata.get(ResultMetadataType.ORIENTATION);
                    if (orientation != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", orientation.intValue());
                    }
                    String errorCorrectionLevel = (String) metadata.get(ResultMetadataType.ERROR_CORRECTION_LEVEL);
                    if (errorCorrectionLevel != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", errorCorrectionLevel);
                    }
                    // Each byte segment becomes its own extra with an index suffix: the first is
                    // _0, the next _1, and so on.
                    Iterable segments = (Iterable) metadata.get(ResultMetadataType.BYTE_SEGMENTS);
                    if (segments != null) {
                        for (byte[] segment : (Iterable<byte[]>) segments) {
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + segmentIndex, segment);
                            segmentIndex++;
                        }
                    }
                }
                if (absolutePath != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", absolutePath);
                }
                // The result is set before a is called on the outer object.
                activity.setResult(-1, intent);
                manager.a();
                return;
            }
            // Every kind other than 0, 1 and 2 treats first as a list view and second as the
            // product detail fragment. It scrolls to the fragment's saved position, then reloads
            // its items.
            default: {
                AbsListView view = (AbsListView) this.first;
                YLProductDetailVerticalFragment fragment = (YLProductDetailVerticalFragment) this.second;
                view.smoothScrollToPosition(fragment.scrollPosition);
                fragment.reloadItemData();
                return;
            }
        }
    }
}
