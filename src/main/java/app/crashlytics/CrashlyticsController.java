/*
 * Holds seven untyped Object fields that each instance method casts to the type it needs, so one
 * slot may act as a file root, a per-track map, a detector or a callback, depending on how the
 * instance was built and what was assigned later. Static helpers create directories and delete
 * them recursively. The segment methods keep a current and a requested index for each track type,
 * build a new pipeline segment when the two differ, and flush a finished segment to move on.
 * processImage runs one frame through thresholding, contour tracing, polygon extraction, optional
 * corner adjustment and edge refinement, then quad-triple matching, and times each stage. The
 * remaining methods tear down EGL window surfaces and forward OkHttp results to an API client.
 */
package app.crashlytics;

import app.arrays.DoubleQueue;
import app.auth.AuthStore;
import app.bias.BiasAdjuster;
import app.binarize.BinaryBuffers;
import app.collections.BooleanQueue;
import app.collections.LineSampling;
import app.config.ControllerConfig;
import app.contour.ContourFinder;
import app.contour.Thresholder;
import app.core.DataUpdateRunnable;
import app.core.UserApi;
import app.detect.FiducialDetector;
import app.edges.EdgeContrast;
import app.edges.LineFitter;
import app.egl.EglConstants;
import app.egl.EglDisplayRef;
import app.egl.EglSurfaceRef;
import app.eglcore.EglCore;
import app.events.MetadataKeys;
import app.events.NoWhenBranchException;
import app.fit.PolygonSplitter;
import app.geometry.GeneralLine;
import app.geometry.LineSegment;
import app.geometry.PolarLine;
import app.gl.SurfaceRenderer;
import app.graph.QuadEdge;
import app.holder.TargetHolder;
import okhttp3.Call;
import app.image.ByteRaster;
import app.image.GrayRaster;
import app.image.RasterBase;
import app.index.IndexMath;
import app.input.ImageInput;
import app.integral.LineIntegral;
import app.integral.PixelSampler;
import app.intersect.Intersections;
import app.lines.LineUtils;
import app.logging.Logger;
import app.mapping.TrackMaps;
import app.media.LineRefiner;
import app.media.Segment;
import app.media.TrackEncoder;
import app.media.TrackEncoders;
import app.media.TrackLists;
import app.media.TrackValues;
import okhttp3.Callback;
import okhttp3.Response;
import app.output.SegmentOutput;
import app.packed.PackedPoints;
import app.packed.PackedSet;
import app.pattern.PatternMatcher;
import app.pipeline.FinishedState;
import app.pipeline.Pipeline;
import app.pipeline.PipelineState;
import app.pipeline.PipelineStep;
import app.points.MutablePoint;
import app.points.PixelPoint;
import app.polygon.EdgeIntensity;
import app.polygon.FoundPolygon;
import app.polygon.PolygonDetector;
import app.quads.QuadNode;
import app.quads.QuadTriple;
import app.queue.IntQueue;
import app.queue.ObjectQueue;
import app.queue.QueueBase;
import app.queue.QueueView;
import app.render.ImageTarget;
import app.sampling.ImageSampler;
import app.segments.SegmentFactory;
import app.session.SessionState;
import app.shape.ShapeChecks;
import app.shapes.Polygon;
import app.state.ValueStore;
import app.stats.TimingAverage;
import app.store.ControllerHolder;
import app.sync.ApiClient;
import app.text.MessageFormatter;
import app.track.TrackType;
import app.tracer.ContourInfo;
import app.tracer.ContourTracer;
import app.ui2.ApiCallback;
import kotlin.collections.CollectionsKt;
import app.vector.PointD;
import app.window.WindowSurface;

import android.opengl.EGL14;
import android.util.Log;
import android.view.Surface;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

import org.json.JSONObject;

/**
 * As an OkHttp Callback, onFailure and onResponse run when an enqueued call ends. The field slots
 * have no fixed meaning: each instance method chooses its own casts, so the caller must have
 * stored objects of the matching types beforehand, or the cast throws ClassCastException.
 */
public final class CrashlyticsController implements Callback {
   /**
    * Set to a ControllerHolder by the three-argument constructor; read as a File, an AuthStore, an
    * ApiCallback or a LineRefiner, depending on the method.
    */
   public Object fileRoot;
   /**
    * Starts as an unmarked AtomicMarkableReference holding null; read as the requested-index map,
    * as a UserApi and as the match-time TimingAverage.
    */
   public Object indexes;
   /**
    * Starts as the session id; read as the per-track output lists and as the FiducialDetector.
    */
   public Object key;
   /**
    * Read as the base File for getFile, as a Logger, as the Thresholder and as a String.
    */
   public Object rootDir;
   /**
    * Read as the current-segment map, the BinaryBuffers, the TrackEncoders and a String.
    */
   public Object segments;
   /**
    * Read as the SegmentFactory, the PatternMatcher and a String.
    */
   public Object config;
   /**
    * Starts as a ValueStore; read as the current-index map, the threshold-time TimingAverage and a
    * String.
    */
   public Object counters;

   /**
    * Both MetadataKeys receive this instance and differ only in their flag. The other controller
    * is wrapped in a holder rather than stored directly.
    */
   public CrashlyticsController(String sessionId, CrashlyticsController controller, ControllerConfig config) {
      this.rootDir = new MetadataKeys(this, false);
      this.segments = new MetadataKeys(this, true);
      this.counters = new ValueStore();
      this.indexes = new AtomicMarkableReference<>(null, false);
      this.key = sessionId;
      this.fileRoot = new ControllerHolder(controller);
      this.config = config;
   }

   /**
    * Synchronized on the class, so concurrent callers cannot interleave the exists, delete and
    * mkdirs steps. A path that is already a directory returns at once, and failures are only
    * logged.
    */
   public static synchronized void ensureDirectory(File directory) {
      if (directory.exists()) {
         if (directory.isDirectory()) {
            return;
         }

         String message = "Unexpected non-directory file: " + directory + "; deleting file and creating new directory.";
         // Level 3 is Log.DEBUG, so the notice is written only when debug logging is enabled for
         // the tag.
         if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", message, (Throwable)null);
         }

         // The result of delete is ignored. If the file survives, the mkdirs call below fails and
         // the error is logged instead.
         directory.delete();
      }

      // A false result, for example when the file above could not be deleted, is logged as an
      // error and the method still returns normally.
      if (!directory.mkdirs()) {
         Log.e("FirebaseCrashlytics", "Could not create Crashlytics-specific directory: " + directory, (Throwable)null);
      }
   }

   /**
    * Deletes depth first, so each directory is already empty when its own delete runs. The result
    * reports only whether the top-level file went away: a child that cannot be deleted is skipped
    * silently, which then makes the parent's delete return false.
    */
   public static boolean deleteRecursively(File file) {
      // listFiles returns null for a plain file or for a directory that cannot be read, so those
      // cases go straight to the single delete.
      File[] children = file.listFiles();
      if (children != null) {
         int count = children.length;

         for(int index = 0; index < count; ++index) {
            deleteRecursively(children[index]);
         }
      }

      return file.delete();
   }

   /**
    * A null array gives the immutable empty list. Otherwise Arrays.asList returns a fixed-size
    * list backed by the array, so add and remove throw and writes through set reach the array.
    */
   public static List toList(Object[] objects) {
      return objects == null ? Collections.emptyList() : Arrays.asList(objects);
   }

   /**
    * Needs fileRoot to hold a File when called. The debug message is logged only when the
    * directory existed and the recursive delete reported success; a missing directory or a partial
    * delete passes silently.
    */
   public void deleteOldFileSystem(String id) {
      File directory = new File((File)this.fileRoot, id);
      if (directory.exists() && deleteRecursively(directory)) {
         String message = "Deleted previous Crashlytics file system: " + directory.getPath();
         if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", message, (Throwable)null);
         }
      }

   }

   /**
    * Ends a segment. It releases each pipeline step's component, releases the segment's output for
    * its track when that track is enabled, then sets the track's requested index to the segment's
    * index plus one. getSegment then sees requested above current and builds the next segment; for
    * example, flushing index 2 of a track sets its requested index to 3.
    */
   public void flushSegment(Segment segment) {
      Pipeline pipeline = segment.pipeline;
      int index = segment.index;
      TrackType type = segment.type;
      Iterator steps = pipeline.steps.iterator();

      while(steps.hasNext()) {
         ((PipelineStep)steps.next()).component.release();
      }

      // The output is looked up with the segment's own index before the increment below, so it is
      // the output this segment wrote to.
      SegmentOutput output = (SegmentOutput) ((TrackLists)this.key).get(type).get(index);
      if (((TrackValues)((AuthStore)this.fileRoot).enabled).has(type)) {
         output.release(type);
      }

      TrackValues requested = (TrackValues)this.indexes;
      index++;
      requested.set(type, index);
   }

   /**
    * Returns rootDir/directoryName/id without creating the file itself. mkdirs creates the parent
    * chain and its result is ignored, so the returned path may lie in a directory that could not
    * be made.
    */
   public File getFile(String directoryName, String id) {
      File base = (File)this.rootDir;
      File directory = new File(base, directoryName);
      directory.mkdirs();
      return new File(directory, id);
   }

   /**
    * Reports whether a track still needs a segment. It returns false when the track has no
    * outputs, true when no segment exists for it yet, and false once the current segment has
    * finished at or past the last output index. With three outputs, lastIndex is 2: a finished
    * segment at index 1 gives true and one at index 2 gives false.
    */
   public boolean shouldCreateSegment(TrackType type) {
      TrackLists tracks = (TrackLists)this.key;
      if (tracks.has(type)) {
         TrackValues segmentMap = (TrackValues)this.segments;
         Segment segment = (Segment) TrackMaps.getOrNull(segmentMap, type);
         if (segment != null) {
            List trackList = (List) TrackMaps.getOrNull(tracks, type);
            if (trackList == null) {
               return false;
            }

            // For an empty list this is -1, so any finished segment counts as past the end.
            int lastIndex = CollectionsKt.getLastIndex(trackList);
            PipelineState pipelineState = segment.state;
            if (pipelineState != null && pipelineState instanceof FinishedState && segment.index >= lastIndex) {
               return false;
            }
         }

         return true;
      }

      return false;
   }

   /**
    * Compares the track's requested index (indexes) with its current index (counters). Requested
    * below current breaks the invariant and throws. Requested above current builds a segment for
    * the requested output, or returns null when no output exists at that index. Equal returns the
    * existing segment unless its pipeline has finished.
    */
   public Segment getSegment(TrackType type) {
      TrackValues segmentMap = (TrackValues)this.segments;
      TrackValues currentIndexes = (TrackValues)this.counters;
      int currentIndex = ((Number)currentIndexes.get(type)).intValue();
      int requestedIndex = ((Number)((TrackValues)this.indexes).get(type)).intValue();
      if (requestedIndex < currentIndex) {
         throw new IllegalStateException(("Requested index " + requestedIndex + " smaller than " + currentIndex + ".")
                 .toString());
      }

      if (requestedIndex > currentIndex) {
         AuthStore store = (AuthStore)this.fileRoot;
         TrackValues enabled = (TrackValues)store.enabled;
         TrackLists tracks = (TrackLists)this.key;
         // getOrNull yields null past the end of the list. The current index is then left
         // unchanged, so later calls keep returning null for this track.
         SegmentOutput output = (SegmentOutput) CollectionsKt.getOrNull(tracks.get(type), requestedIndex);
         if (output == null) {
            return null;
         }

         ((Logger)this.rootDir).log("tryCreateSegment(" + type + ", " + requestedIndex + "): created!");
         activation: {
            // The output is prepared only when the track is enabled; a disabled track still gets a
            // segment, but its output is not prepared.
            if (enabled.has(type)) {
               output.prepare(type);
               // Ordinal 0 maps the other track to VIDEO and ordinal 1 maps it to AUDIO; any other
               // ordinal throws NoWhenBranchException.
               int ordinal = type.ordinal();
               TrackType otherType;
               if (ordinal != 0) {
                  if (ordinal != 1) {
                     throw new NoWhenBranchException(0);
                  }

                  otherType = TrackType.AUDIO;
               } else {
                  otherType = TrackType.VIDEO;
               }

               // The search compares references with !=, so the output is prepared for the other
               // track only when the identical object is listed there too. An empty list ends the
               // block without the second prepare.
               if (enabled.has(otherType)) {
                  List otherOutputs = tracks.get(otherType);
                  if (otherOutputs == null || !otherOutputs.isEmpty()) {
                     Iterator iterator = otherOutputs.iterator();

                     do {
                        if (!iterator.hasNext()) {
                           break activation;
                        }
                     } while ((SegmentOutput)iterator.next() != output);

                     // The same output also serves the other track
                     output.prepare(otherType);
                  }
               }
            }
         }

         // The current index moves before the factory runs, so if create throws, the track is
         // already recorded at the new index.
         currentIndexes.set(type, requestedIndex);
         // The factory receives the track, the segment's index, the total number of outputs for
         // the track, and the track's format and options from the store.
         Pipeline pipeline = (Pipeline) ((SegmentFactory)this.config)
                 .create(type, requestedIndex, tracks.get(type).size(), ((TrackValues)store.formats).get(type), ((TrackValues)store.options).get(type));
         Segment segment = new Segment(type, requestedIndex, pipeline);
         segmentMap.set(type, segment);
         return segment;
      }

      // With equal indexes the existing segment is reused. This path reads segmentMap.get(type)
      // without a null check, so a segment must already exist for the track.
      PipelineState pipelineState = ((Segment)segmentMap.get(type)).state;
      if (pipelineState != null && pipelineState instanceof FinishedState) {
         this.flushSegment((Segment)segmentMap.get(type));
         // flushSegment raised the requested index by one, so this recursive call takes the
         // creation branch and recurses at most once. For example, current 0 and requested 0 with
         // a finished segment: the flush sets requested to 1, and the call returns a segment for
         // output 1, or null if there is none.
         return this.getSegment(type);
      }

      return (Segment)segmentMap.get(type);
   }

   /**
    * The IOException itself is not passed on; the API client only learns that the call failed,
    * through the callback held in fileRoot.
    */
   @Override
   public void onFailure(Call request, IOException cause) {
      ((UserApi)indexes).notifyFailure((ApiCallback)fileRoot);
   }

   /**
    * Processes one grayscale frame. The slots are read here as the detector (key), binary buffers
    * (segments), thresholder (rootDir), threshold timer (counters), candidate connector
    * (fileRoot), pattern matcher (config) and match timer (indexes). Stage results pass through
    * reused queues: found polygons, then candidates, then triples sorted into matched and others.
    */
   public void processImage(ByteRaster image) {
      FiducialDetector detector = (FiducialDetector) key;
      long timeStart = System.nanoTime();
      BinaryBuffers buffers = (BinaryBuffers) segments;
      int width = image.width;
      int height = image.height;
      GrayRaster binary = (ByteRaster) buffers.binary;
      // Without a padded finder the binary raster matches the image size. With one, it gets a
      // one-pixel frame on every side, so 640x480 becomes 642x482, and interior is set from the
      // region (1,1) to (641,481) so that thresholding fills only the inside.
      if ((ContourFinder) buffers.paddedFinder == null) {
         binary.reshape(width, height);
      } else {
         // Leave a one pixel border around the thresholded interior
         binary.reshape(width + 2, height + 2);
         GrayRaster paddedBinary = (ByteRaster) buffers.binary;
         ByteRaster interior = (ByteRaster) buffers.interior;
         Objects.requireNonNull(interior);
         paddedBinary.subRegion(1, 1, width + 1, height + 1, interior);
      }

      Thresholder thresholder = (Thresholder) rootDir;
      ByteRaster thresholdTarget;
      if ((ContourFinder) buffers.paddedFinder == null) {
         thresholdTarget = (ByteRaster) buffers.binary;
      } else {
         thresholdTarget = (ByteRaster) buffers.interior;
         Objects.requireNonNull(thresholdTarget);
      }

      thresholder.process(image, thresholdTarget);
      long timeThreshold = System.nanoTime();
      ((TimingAverage) counters).add((timeThreshold - timeStart) * 1e-06);
      ByteRaster binaryImage = (ByteRaster) buffers.binary;
      // The tracer's maximum contour length is four thirds of the shorter image side, truncated:
      // 640x480 gives 640.
      int maxContour = (int) (Math.min(image.width, image.height) * 1.3333333333333333);
      SessionState state = (SessionState) detector.state;
      PolygonDetector polygonDetector = (PolygonDetector) state.detector;
      EdgeContrast edgeContrast = (EdgeContrast) state.edgeContrast;
      LineRefiner refiner = (LineRefiner) state.refiner;
      ContourFinder mainFinder = polygonDetector.contourFinder;
      PolarLine maxLength = PolarLine.fixed(maxContour);
      ((ContourTracer) mainFinder.tracer).maxLength = maxLength;
      ((ImageInput) detector.input).setImage(image);
      BiasAdjuster biasAdjuster = (BiasAdjuster) state.biasAdjuster;
      EdgeIntensity edgeIntensity = polygonDetector.edgeIntensity;
      PolygonSplitter splitter = polygonDetector.splitter;
      ObjectQueue found = polygonDetector.found;
      ContourFinder contourFinder = polygonDetector.contourFinder;
      ContourFinder auxiliaryFinder = polygonDetector.auxiliaryFinder;
      // The binary raster must be two pixels larger than the image only when an auxiliary finder
      // exists and does not pad its own input; otherwise it must match the image exactly. The
      // buffer setup above has to agree with this, or one of these checks throws.
      if (auxiliaryFinder != null && !auxiliaryFinder.padInput) {
         if (image.width + 2 != binaryImage.width || image.height + 2 != binaryImage.height) {
            throw new IllegalArgumentException(MessageFormatter.format(image.width + 2, image.height + 2,
                    "Including padding, expected a binary image with shape ", "x"));
         }
      } else {
         ShapeChecks.checkSameShape(image, binaryImage);
      }

      int lastWidth = polygonDetector.imageWidth;
      int imageWidth = image.width;
      // The minimum contour size and area depend only on image size, so they are recomputed only
      // when the size changes.
      if (lastWidth != imageWidth || polygonDetector.imageHeight != image.height) {
         int imageHeight = image.height;
         polygonDetector.imageWidth = imageWidth;
         polygonDetector.imageHeight = imageHeight;
         // distance is an absolute length and angle is a fraction of sqrt(width*height); when the
         // fraction is non-negative, the larger of the two wins. For 640x480 with fraction 0.05
         // and distance 10, sqrt is about 554.3, so length is about 27.7.
         PolarLine minLength = (PolarLine) ((ContourTracer) contourFinder.tracer).minLength;
         double length = minLength.distance;
         double fraction = minLength.angle;
         double sqrt = Math.sqrt(imageWidth * imageHeight);
         if (fraction >= 0.0) {
            length = Math.max(sqrt * fraction, length);
         }

         int minSize;
         // A negative length becomes Integer.MAX_VALUE, so no contour can pass the size test
         // below.
         if (length >= 0.0) {
            minSize = (int) Math.round(length);
         } else {
            minSize = Integer.MAX_VALUE;
         }

         polygonDetector.minContourSize = minSize;
         // The size is raised to at least 4, and the minimum area is (size / 4) squared: a size of
         // 28 gives 7 squared, an area of 49.
         polygonDetector.minArea = Math.pow((polygonDetector.minContourSize = Math.max(4, minSize)) / 4.0, 2.0);
      }

      // Found records are reused across frames, so each one is reset before the count drops to
      // zero. The edge values return to -1, the same value stored when no edge intensity is
      // measured.
      for (int i = 0; i < found.size; i++) {
         FoundPolygon info = (FoundPolygon) found.get(i);
         info.edgeOutside = -1.0;
         info.edgeInside = -1.0;
         info.borderCorners.size = 0;
         info.splits.size = 0;
         ((ObjectQueue) info.polygon.vertexes).size = 0;
         ((ObjectQueue) info.undistorted.vertexes).size = 0;
      }

      found.size = 0;
      // Setting imageWidth here satisfies the nonzero check in the contour loop for any non-empty
      // image.
      if (edgeIntensity != null) {
         edgeIntensity.sampler.setImage(image);
         edgeIntensity.imageWidth = image.width;
         edgeIntensity.imageHeight = image.height;
      }

      long timeContourStart = System.nanoTime();
      ObjectQueue contours = (ObjectQueue) contourFinder.contours;
      ContourTracer tracer = (ContourTracer) contourFinder.tracer;
      ByteRaster padded = (ByteRaster) contourFinder.paddedImage;
      // When the finder pads its input, the binary image is copied into a raster two pixels
      // larger. row is incremented before the offset is computed, so source row r lands on padded
      // row r + 1, and tracing then starts at (1,1).
      if (contourFinder.padInput) {
         padded.reshape(binaryImage.width + 2, binaryImage.height + 2);
         int copyWidth = binaryImage.width;
         int copyHeight = binaryImage.height;
         if (padded.width < 1 + copyWidth || padded.height < 1 + copyHeight) {
            throw new IllegalArgumentException("Copy region must be contained in the output image");
         }

         int row = 0;
         while (row < copyHeight) {
            int sourceStart = binaryImage.startIndex;
            int sourceIndex = binaryImage.stride * row + sourceStart;
            int targetStart = padded.startIndex;
            row = 1 + row;
            int targetIndex = IndexMath.rowOffset(row, padded.stride, targetStart, 1);
            System.arraycopy(binaryImage.data, sourceIndex, padded.data, targetIndex, copyWidth);
         }

         tracer.process(1, 1, padded);
      } else {
         tracer.process(contourFinder.adjustX, contourFinder.adjustY, binaryImage);
      }

      // One ContourInfo is made per traced point set, with the set's index as its id, so the loop
      // below can find the points again.
      contours.size = 0;
      PackedPoints packed = (PackedPoints) tracer.packed;
      for (int i = 0; i < ((ObjectQueue) packed.sets).size; i++) {
         ((ContourInfo) contours.grow()).id = i;
      }

      long timeContourEnd = System.nanoTime();
      BooleanQueue borderFlags = polygonDetector.borderFlags;
      ArrayList splitPoints = polygonDetector.splitPoints;
      Polygon undistortedPolygon = polygonDetector.undistortedPolygon;
      Polygon pixelPolygon = polygonDetector.pixelPolygon;
      ObjectQueue contourPoints = polygonDetector.contourPoints;
      IntQueue splits = polygonDetector.splits;
      QueueView contourList = ((ObjectQueue) contourFinder.contours).view;
      for (int i = 0; i < contourList.queue.size; i++) {
         ContourInfo info = (ContourInfo) contourList.get(i);
         contourPoints.size = 0;
         QueueView points = contourPoints.view;
         int contourId = info.id;
         PackedPoints packedPoints = (PackedPoints) ((ContourTracer) contourFinder.tracer).packed;
         contourPoints.size = 0;
         PackedSet set = (PackedSet) ((ObjectQueue) packedPoints.sets).get(contourId);
         for (int k = 0; k < set.length; k++) {
            // Each point takes two ints. The set's start is offset by 2k, then split into a block
            // number and a position inside the block: with blockLength 100 and start 96, point 2
            // gives offset 100, which is block + 1, element 0. x and y are read from the same
            // block at element and element + 1, so a pair must not cross a block edge.
            int offset = k * 2 + set.start;
            int block = set.block;
            int blockLength = packedPoints.blockLength;
            int blockIndex = offset / blockLength + block;
            int element = offset % blockLength;
            int[] data = (int[]) ((ObjectQueue) packedPoints.blocks).get(blockIndex);
            PixelPoint point = (PixelPoint) contourPoints.grow();
            int x = data[element];
            int y = data[element + 1];
            point.x = x;
            point.y = y;
         }

         // Shorter contours are skipped without further work.
         if (contourPoints.size >= polygonDetector.minContourSize) {
            int maxX = polygonDetector.imageWidth - 1;
            int maxY = polygonDetector.imageHeight - 1;
            int index = 0;
            int touchesBorder;
            // Scans for any point on the image's outer rows or columns. A contour that touches the
            // border sets touchesBorder to 1 and is skipped entirely by the check below.
            while (true) {
               if (index >= points.queue.size) {
                  touchesBorder = 0;
                  break;
               }

               PixelPoint point = (PixelPoint) points.get(index);
               int x = point.x;
               if (x != 0) {
                  int y = point.y;
                  if (y != 0 && x != maxX && y != maxY) {
                     index++;
                     continue;
                  }
               }

               touchesBorder = 1;
               break;
            }

            if (touchesBorder == 0) {
               float edgeInside;
               float edgeOutside;
               if (edgeIntensity != null) {
                  PixelSampler sampler = edgeIntensity.sampler;
                  if (edgeIntensity.imageWidth == 0) {
                     throw new RuntimeException("You didn't call setImage()");
                  }

                  int count = points.queue.size;
                  int step;
                  // Samples about 30 points around the contour. With 200 points, step is 6, and
                  // the neighbour used for the direction sits offset = clamp(step / 2, 1, 5)
                  // points ahead, here 3.
                  if (count <= 30) {
                     step = 1;
                  } else {
                     step = count / 30;
                  }

                  int offset = Math.max(1, Math.min(step / 2, 5));
                  edgeIntensity.leftIntensity = 0.0F;
                  edgeIntensity.rightIntensity = 0.0F;
                  int rightCount = 0;
                  int leftCount = 0;
                  // Sample the image on both sides of the contour, along its normal
                  for (int k = 0; k < points.queue.size; k += step) {
                     PixelPoint a = (PixelPoint) points.get(k);
                     PixelPoint b = (PixelPoint) points.get((k + offset) % points.queue.size);
                     float dx = b.x - a.x;
                     float dy = b.y - a.y;
                     float length = (float) Math.sqrt(dy * dy + dx * dx);
                     float distance = 1 * edgeIntensity.tangentDistance;
                     float ax = a.x;
                     // The perpendicular is (dy, -dx) / length scaled by tangentDistance; the
                     // right sample is a plus this vector and the left sample is a minus it.
                     // Samples outside the image are dropped and not counted.
                     float offsetX = dy / length * distance;
                     float rightX = ax + offsetX;
                     float ay = a.y;
                     float offsetY = dx / length * distance;
                     float rightY = ay - offsetY;
                     if (rightX >= 0.0F && rightY >= 0.0F && (rightX <= edgeIntensity.imageWidth - 1 && rightY <= edgeIntensity.imageHeight - 1)) {
                        float sum = edgeIntensity.rightIntensity;
                        edgeIntensity.rightIntensity = sampler.get(rightX, rightY) + sum;
                        rightCount++;
                     }

                     float leftX = a.x - offsetX;
                     float leftY = a.y + offsetY;
                     if (leftX >= 0.0F && leftY >= 0.0F && leftX <= edgeIntensity.imageWidth - 1 && leftY <= edgeIntensity.imageHeight - 1) {
                        float sum = edgeIntensity.leftIntensity;
                        edgeIntensity.leftIntensity = sampler.get(leftX, leftY) + sum;
                        leftCount++;
                     }
                  }

                  // If no sample on a side was in bounds, the float division 0/0 gives NaN. The
                  // comparison below with NaN is false, so the contour is not rejected on that
                  // ground.
                  edgeOutside = edgeIntensity.rightIntensity / rightCount;
                  edgeIntensity.rightIntensity = edgeOutside;
                  edgeInside = edgeIntensity.leftIntensity / leftCount;
                  edgeIntensity.leftIntensity = edgeInside;
                  // Contours whose two sides differ by less than edgeThreshold are dropped.
                  if (Math.abs(edgeOutside - edgeInside) < polygonDetector.edgeThreshold) {
                     continue;
                  }
               } else {
                  edgeOutside = -1.0F;
                  edgeInside = -1.0F;
               }

               // When the splitter succeeds, splits holds indices into the contour points that
               // become the polygon's corners; otherwise the contour is dropped.
               if (splitter.process(points, splits)) {
                  splitPoints.clear();
                  for (int k = 0; k < splits.size; k++) {
                     splitPoints.add((PixelPoint) points.get(splits.get(k)));
                  }

                  int size = splitPoints.size();
                  int turns = 0;
                  int next;
                  // Walks every cyclic triple of corners, adding or subtracting one according to
                  // the call's result. A negative total marks the order as clockwise: four corners
                  // that each yield false give -4.
                  for (int k = 0; k < size; k = next) {
                     next = k + 1;
                     int second = next % size;
                     int third = (k + 2) % size;
                     if (com.bumptech.glide.d_2.z((PixelPoint) splitPoints.get(k), (PixelPoint) splitPoints.get(second), (PixelPoint) splitPoints.get(third))) {
                        turns++;
                     } else {
                        turns--;
                     }
                  }

                  boolean clockwise;
                  if (turns < 0) {
                     clockwise = true;
                  } else {
                     clockwise = false;
                  }

                  // For counter-clockwise order the sampled sides are swapped, so edgeInside and
                  // edgeOutside refer to the polygon's interior and exterior. A polygon whose
                  // inside value exceeds its outside value is dropped.
                  if (edgeIntensity != null) {
                     if (!clockwise) {
                        float swap = edgeOutside;
                        edgeOutside = edgeInside;
                        edgeInside = swap;
                     }

                     if (edgeInside > edgeOutside) {
                        continue;
                     }
                  }

                  // When the found order matches the detector's clockwise setting, the split
                  // indices are reversed from position 1 on. For four splits [a, b, c, d], k = 1
                  // swaps positions 1 and 3 and k = 2 swaps position 2 with itself, giving [a, d,
                  // c, b].
                  if (polygonDetector.clockwise == clockwise) {
                     // Reverse the order, keeping the first split in place
                     int[] data = splits.data;
                     int count = splits.size;
                     int half = count / 2;
                     for (int k = 1; k <= half; k++) {
                        int other = count - k;
                        int swap = data[k];
                        data[k] = data[other];
                        data[other] = swap;
                     }
                  }

                  ((ObjectQueue) pixelPolygon.vertexes).resize(splits.size);
                  ((ObjectQueue) undistortedPolygon.vertexes).resize(splits.size);
                  // Vertex k of both polygons takes the contour point at split index k.
                  for (int k = 0; k < splits.size; k++) {
                     PixelPoint pixel = (PixelPoint) points.get(splits.get(k));
                     PixelPoint contourPoint = (PixelPoint) contourPoints.get(splits.get(k));
                     PointD vertex = pixelPolygon.get(k);
                     int x = pixel.x;
                     int y = pixel.y;
                     vertex.x = x;
                     vertex.y = y;
                     PointD undistorted = undistortedPolygon.get(k);
                     double undistortedX = contourPoint.x;
                     double undistortedY = contourPoint.y;
                     undistorted.x = undistortedX;
                     undistorted.y = undistortedY;
                  }

                  if (touchesBorder != 0) {
                     borderFlags.size = 0;
                     for (int k = 0; k < ((ObjectQueue) undistortedPolygon.vertexes).size; k++) {
                        PointD vertex = undistortedPolygon.get(k);
                        double x = vertex.x;
                        double y;
                        boolean onBorder;
                        if (!(x <= 1.0) && !((y = vertex.y) <= 1.0) && !(x >= polygonDetector.imageWidth - 2) && !(y >= polygonDetector.imageHeight - 2)) {
                           onBorder = false;
                        } else {
                           onBorder = true;
                        }

                        int flagCount = borderFlags.size;
                        if (flagCount == ((boolean[]) borderFlags.data).length) {
                           boolean[] grown;
                           try {
                              grown = new boolean[flagCount * 2 + 5];
                           } catch (OutOfMemoryError e) {
                              System.gc();
                              grown = new boolean[borderFlags.size * 3 / 2];
                           }

                           System.arraycopy((boolean[]) borderFlags.data, 0, grown, 0, borderFlags.size);
                           borderFlags.data = grown;
                        }

                        ((boolean[]) borderFlags.data)[borderFlags.size++] = onBorder;
                     }
                  } else {
                     borderFlags.resize(0);
                  }

                  // Shoelace area of the pixel polygon
                  PointD previous = pixelPolygon.get(0);
                  PointD current = pixelPolygon.get(1);
                  int vertexIndex = 2;
                  // Sums x_i times (y_{i+1} - y_{i-1}) around the polygon: the loop covers the
                  // middle vertices, and the two terms after it close the wrap for the last and
                  // first vertex. The square (0,0), (10,0), (10,10), (0,10) gives 100 + 100 + 0 +
                  // 0 = 200, halved to an area of 100. At least two vertices are needed for
                  // get(1).
                  double area = 0.0;
                  while (vertexIndex < ((ObjectQueue) pixelPolygon.vertexes).size) {
                     PointD following = pixelPolygon.get(vertexIndex);
                     double currentX = current.x;
                     area = (following.y - previous.y) * currentX + area;
                     vertexIndex++;
                     previous = current;
                     current = following;
                  }

                  PointD first = pixelPolygon.get(0);
                  double lastX = current.x;
                  double areaSum = (first.y - previous.y) * lastX + area;
                  PointD second = pixelPolygon.get(1);
                  double firstX = first.x;
                  // Polygons with an area below minArea are dropped.
                  if (Math.abs(((second.y - current.y) * firstX + areaSum) / 2.0) < polygonDetector.minArea) {
                     continue;
                  }

                  // grow returns a reused record, so every field is overwritten here, including
                  // the border flags copied from borderFlags.
                  FoundPolygon result = (FoundPolygon) found.grow();
                  result.splits.setTo(splits);
                  result.edgeInside = edgeInside;
                  result.edgeOutside = edgeOutside;
                  result.polygon.set(pixelPolygon);
                  result.undistorted.set(undistortedPolygon);
                  BooleanQueue corners = result.borderCorners;
                  corners.resize(borderFlags.size);
                  System.arraycopy((boolean[]) borderFlags.data, 0, (boolean[]) corners.data, 0, corners.size);
               }
            }
         }
      }

      long timePolygons = System.nanoTime();
      polygonDetector.contourTimer.add((timeContourEnd - timeContourStart) * 1e-06);
      polygonDetector.polygonTimer.add((timePolygons - timeContourEnd) * 1e-06);
      // The line fitter and the edge-contrast sampler are pointed at the current image before the
      // adjustment and refinement steps below use them.
      if (refiner != null) {
         LineSampling fitterSampling = (LineFitter) refiner.fitter;
         ImageSampler fitterSampler = (ImageSampler) fitterSampling.sampler;
         fitterSampler.image = image;
         ((LineIntegral) fitterSampling.integral).sampler = fitterSampler;
      }

      LineSampling contrastSampling = edgeContrast.sampling;
      ImageSampler contrastSampler = (ImageSampler) contrastSampling.sampler;
      contrastSampler.image = image;
      ((LineIntegral) contrastSampling.integral).sampler = contrastSampler;
      long timeAdjustStart = System.nanoTime();
      if (biasAdjuster != null) {
         int minSides = splitter.minimumSides();
         // Walks found from the end, so removing entry i does not shift entries still to be
         // visited.
         for (int i = found.size - 1; i >= 0; i--) {
            Polygon polygon = ((FoundPolygon) found.get(i)).polygon;
            boolean clockwise = polygonDetector.clockwise;
            GeneralLine lineA = (GeneralLine) biasAdjuster.lineA;
            GeneralLine lineB = (GeneralLine) biasAdjuster.lineB;
            MutablePoint intersection = (MutablePoint) biasAdjuster.intersection;
            int count = ((ObjectQueue) polygon.vertexes).size;
            ObjectQueue segmentList = (ObjectQueue) biasAdjuster.segments;
            segmentList.resize(count);
            int previous;
            // Segment i always starts at vertex i. For clockwise order the index swap makes it run
            // to vertex i + 1; otherwise it runs to vertex i - 1, so segment 0 joins vertex 0 to
            // vertex count - 1.
            int last = previous = count - 1;
            int k = 0;
            // Shift every side outwards by one pixel
            while (k < count) {
               int current;
               if (clockwise) {
                  current = k;
                  k = previous;
                  previous = current;
               } else {
                  current = k;
               }

               PointD a = polygon.get(k);
               PointD b = polygon.get(previous);
               double dx = b.x - a.x;
               double dy = b.y - a.y;
               double length = Math.sqrt(dy * dy + dx * dx);
               if (length == 0.0) {
                  throw new RuntimeException("Two identical corners!");
               }

               // Negative dx and positive dy are zeroed before the offset, so each endpoint moves
               // by a non-negative amount in x and in y. A side from (0,0) to (10,0) moves one
               // pixel in +y, while the reverse side from (10,0) to (0,0) does not move at all.
               if (dx < 0.0) {
                  dx = 0.0;
               }

               if (dy > 0.0) {
                  dy = 0.0;
               }

               // Segments are kept in a separate list, so corners moved in the next loop do not
               // change the sides still to be intersected.
               LineSegment segment = (LineSegment) segmentList.get(k);
               PointD start = segment.start;
               double ax = a.x;
               double normalY = dy / length;
               start.x = ax - normalY;
               double ay = a.y;
               double normalX = dx / length;
               start.y = ay + normalX;
               PointD end = segment.end;
               end.x = b.x - normalY;
               end.y = b.y + normalX;
               k = current + 1;
               previous = current;
            }

            // Each vertex is replaced by the intersection of the two shifted sides that meet at
            // it: segments i - 1 and i for clockwise order, and segments i and i + 1 otherwise.
            int previousSide = last;
            // Move each corner to the intersection of its shifted sides
            for (int side = 0; side < count; side = previousSide + 1) {
               int current;
               if (clockwise) {
                  current = side;
               } else {
                  current = previousSide;
                  previousSide = side;
               }

               LineSegment segmentA = (LineSegment) segmentList.get(previousSide);
               LineUtils.toGeneral(segmentA.start, segmentA.end, lineB);
               LineSegment segmentB = (LineSegment) segmentList.get(current);
               LineUtils.toGeneral(segmentB.start, segmentB.end, lineA);
               // The move is kept only when the lines intersect and the point lies less than
               // sqrt(20), about 4.47 pixels, from the old corner; otherwise the corner stays
               // where it is.
               if (Intersections.intersect(lineB, lineA, intersection) != null && intersection.distanceSquared(polygon.get(current)) < 20.0) {
                  PointD vertex = polygon.get(current);
                  previousSide = side;
                  vertex.x = intersection.x;
                  vertex.y = intersection.y;
               } else {
                  previousSide = side;
               }
            }

            ObjectQueue vertexes = (ObjectQueue) polygon.vertexes;
            // Walks backwards, comparing each vertex with the one after it. nextIndex starts at 0,
            // so the last vertex is compared with the first. Corners within 1e-8 in both x and y
            // count as the same point, and at least one vertex is kept.
            int index = vertexes.size - 1;
            int nextIndex = 0;
            // Drop corners that collapsed onto their neighbour
            while (index >= 0 && vertexes.size > 1) {
               PointD a = polygon.get(index);
               PointD b = polygon.get(nextIndex);
               if (Math.abs(a.x - b.x) <= 1e-08 && Math.abs(a.y - b.y) <= 1e-08) {
                  vertexes.remove(index);
               }

               nextIndex = index--;
            }

            // Polygons left with fewer sides than the splitter's minimum are removed from found.
            if (((ObjectQueue) polygon.vertexes).size < minSides) {
               found.remove(i);
            }
         }
      }

      // The adjust time is recorded even when no bias adjuster ran.
      double adjustMs = (System.nanoTime() - timeAdjustStart) * 1e-06;
      ((TimingAverage) state.adjustTimer).add(adjustMs);
      long timeRefineStart = System.nanoTime();
      ObjectQueue candidates = (ObjectQueue) detector.candidates;
      candidates.size = 0;
      QueueView foundList = ((PolygonDetector) state.detector).found.view;
      for (int i = 0; i < foundList.queue.size; i++) {
         FoundPolygon polygonInfo = (FoundPolygon) foundList.get(i);
         double inside = polygonInfo.edgeInside;
         Polygon polygon = polygonInfo.polygon;
         // The border threshold is the midpoint of the inside and outside values, so 40 and 120
         // give 80. With no edge intensity both values are -1, and so is the threshold.
         double threshold = (inside + polygonInfo.edgeOutside) / 2.0;
         float thresholdValue = (float) threshold;
         // The second check runs only when the first fails; a polygon that passes neither check
         // does not become a candidate.
         boolean firstSide = detector.checkBorder(polygon, thresholdValue, 0);
         QueueBase vertexes = (ObjectQueue) polygon.vertexes;
         if (firstSide || detector.checkBorder(polygon, thresholdValue, 1)) {
            Polygon refined = (Polygon) state.refinedPolygon;
            boolean counterClockwise = !polygonDetector.clockwise;
            if (edgeContrast.compute(polygon, counterClockwise)) {
               // This is the contrast of the unrefined polygon, used below to decide whether the
               // refined one is kept.
               double contrast = edgeContrast.averageOutside - edgeContrast.averageInside;
               if (refiner != null) {
                  ((ObjectQueue) refined.vertexes).resize(vertexes.size);
                  int count = vertexes.size;
                  QueueBase refinedVertexes = (ObjectQueue) refined.vertexes;
                  if (count != refinedVertexes.size) {
                     throw new IllegalArgumentException(MessageFormatter.format(vertexes.size, refinedVertexes.size,
                             "Input and output sides do not match. ", " "));
                  }

                  // This loop first checks every pair of neighbouring corners; when k reaches the
                  // side count, it runs the whole refinement once and exits.
                  int k = 0;
                  int success;
                  while (true) {
                     int sides = vertexes.size;
                     if (k >= sides) {
                        // The line array only grows, with a fresh GeneralLine in every slot; a
                        // longer array left from an earlier polygon is reused as it is.
                        if (((GeneralLine[]) refiner.lines).length < sides) {
                           refiner.lines = new GeneralLine[sides];
                           int lineIndex = 0;
                           while (true) {
                              GeneralLine[] lines = (GeneralLine[]) refiner.lines;
                              if (lineIndex >= lines.length) {
                                 break;
                              }

                              lines[lineIndex] = new GeneralLine();
                              lineIndex++;
                           }
                        }

                        MutablePoint cornerNext = (MutablePoint) refiner.cornerNext;
                        MutablePoint cornerPrevious = (MutablePoint) refiner.cornerPrevious;
                        GeneralLine savedLine = (GeneralLine) refiner.savedLine;
                        Polygon work = (Polygon) refiner.work;
                        work.set(polygon);
                        QueueBase workVertexes = (ObjectQueue) work.vertexes;
                        int lineIndex = 0;
                        while (true) {
                           int lineCount = vertexes.size;
                           if (lineIndex >= lineCount) {
                              break;
                           }

                           int nextLine = lineIndex + 1;
                           int nextLineIndex = nextLine % lineCount;
                           // Line i runs through vertex i and vertex i + 1, with the last line
                           // wrapping back to vertex 0.
                           LineUtils.toGeneral(polygon.get(lineIndex), polygon.get(nextLineIndex), ((GeneralLine[]) refiner.lines)[lineIndex]);
                           lineIndex = nextLine;
                        }

                        // success becomes 1 once any side's new fit is kept, and falls back to 0
                        // when a corner intersection fails.
                        int iteration = 0;
                        success = 0;
                        // Each pass refits every side of work, then rebuilds every corner from the
                        // new lines; at most 10 passes run.
                        iterations: while (iteration < 10) {
                           int side = 0;
                           while (true) {
                              int sideCount = workVertexes.size;
                              if (side >= sideCount) {
                                 break;
                              }

                              int nextSide = side + 1;
                              int nextSideIndex = nextSide % sideCount;
                              PointD a = work.get(side);
                              PointD b = work.get(nextSideIndex);
                              GeneralLine line = ((GeneralLine[]) refiner.lines)[side];
                              savedLine.coefA = line.coefA;
                              savedLine.coefB = line.coefB;
                              savedLine.coefC = line.coefC;
                              double dx = b.x - a.x;
                              double dy = b.y - a.y;
                              double length = Math.sqrt(dy * dy + dx * dx);
                              // The side is shortened by one pixel at each end so the samples
                              // avoid the corners: the side (0,0) to (10,0) is sampled from (1,0)
                              // to (9,0).
                              PointD start = (MutablePoint) refiner.sampleStart;
                              double ax = a.x;
                              double offsetX = dx / length * 1.0;
                              start.x = offsetX + ax;
                              double ay = a.y;
                              double offsetY = dy / length * 1.0;
                              start.y = offsetY + ay;
                              PointD end = (MutablePoint) refiner.sampleEnd;
                              double endX = end.x = b.x - offsetX;
                              double endY = end.y = b.y - offsetY;
                              LineFitter fitter = (LineFitter) refiner.fitter;
                              PolarLine fitted = fitter.line;
                              PointD center = fitter.center;
                              // Samples are stored relative to the side's midpoint and divided by
                              // scale, which is half the shortened side: (1,0) to (9,0) gives
                              // centre (5,0) and scale 4.
                              center.x = (start.x + endX) / 2.0;
                              center.y = (start.y + endY) / 2.0;
                              fitter.scale = start.distance(center);
                              double segmentX = end.x - start.x;
                              double segmentY = end.y - start.y;
                              double segmentLength = Math.sqrt(segmentY * segmentY + segmentX * segmentX);
                              // The normal is (segmentY, -segmentX) / length; for a side running
                              // in +x it is (0, -1).
                              double normalX = segmentY / segmentLength;
                              double normalY = -segmentX / segmentLength;
                              double startX = start.x;
                              double startY = start.y;
                              LineIntegral integral = (LineIntegral) fitter.integral;
                              ObjectQueue samples = fitter.samples;
                              samples.size = 0;
                              DoubleQueue weights = fitter.weights;
                              weights.size = 0;
                              // Each sample line crosses the side along the normal, spanning 2 *
                              // radius + 2 pixels centred on the side: radius 2 gives 4 steps, a
                              // step limit of 5 and a span of 6.
                              int sampleSteps = fitter.radius * 2;
                              int stepLimit = sampleSteps + 1;
                              double span = sampleSteps + 2;
                              double spanX = span * normalX;
                              double spanY = span * normalY;
                              int sampleIndex = 0;
                              // Collect edge points weighted by the intensity change across the side
                              while (true) {
                                 int lineSamples = fitter.lineSamples;
                                 if (sampleIndex >= lineSamples) {
                                    break;
                                 }

                                 // lineSamples positions are spread evenly from start (fraction 0)
                                 // to end (fraction 1). A position is used only when both ends of
                                 // its crossing line lie inside the image.
                                 double fractionAlong = (double) sampleIndex / (lineSamples - 1);
                                 double x0 = segmentX * fractionAlong + startX - spanX / 2.0;
                                 RasterBase bounds = integral.sampler.image;
                                 int boundsWidth = bounds.width;
                                 int boundsHeight = bounds.height;
                                 double y0 = fractionAlong * segmentY + startY - spanY / 2.0;
                                 if (LineUtils.isInBounds(x0, y0, boundsWidth, boundsHeight)) {
                                    RasterBase farBounds = integral.sampler.image;
                                    if (LineUtils.isInBounds(x0 + spanX, y0 + spanY, farBounds.width, farBounds.height)) {
                                       LineIntegral firstIntegral = (LineIntegral) fitter.integral;
                                       double x1 = x0 + normalX;
                                       double y1 = y0 + normalY;
                                       // The integral over each one-pixel piece along the normal
                                       // is compared with the previous piece. The last step is
                                       // taken only if its far end is still inside the image.
                                       double previousValue = firstIntegral.compute(x0, y0, x1, y1);
                                       int step = 0;
                                       while (step < stepLimit) {
                                          if (step == sampleSteps) {
                                             RasterBase lastBounds = integral.sampler.image;
                                             if (!LineUtils.isInBounds(x1 + normalX, y1 + normalY, lastBounds.width, lastBounds.height)) {
                                                break;
                                             }
                                          }

                                          LineIntegral stepIntegral = (LineIntegral) fitter.integral;
                                          double x2 = x1 + normalX;
                                          double y2 = y1 + normalY;
                                          double value = stepIntegral.compute(x1, y1, x2, y2);
                                          double difference = previousValue - value;
                                          if (difference < 0.0) {
                                             difference = -difference;
                                          }

                                          // Zero differences are skipped, so every stored weight
                                          // is positive and marks a change in intensity across the
                                          // side at that point.
                                          if (difference > 0.0) {
                                             weights.add(difference);
                                             PointD sample = (MutablePoint) samples.grow();
                                             double relativeX = x1 - center.x;
                                             double scale = fitter.scale;
                                             double relativeY = (y1 - center.y) / scale;
                                             sample.x = relativeX / scale;
                                             sample.y = relativeY;
                                          }

                                          step++;
                                          x1 = x2;
                                          y1 = y2;
                                          previousValue = value;
                                       }
                                    }
                                 }

                                 sampleIndex++;
                              }

                              fit: {
                                 // With fewer than 4 samples the fit is skipped and the old line
                                 // is restored.
                                 if (samples.size >= 4) {
                                    QueueView sampleList = samples.view;
                                    double[] weightData = weights.data;
                                    int sampleCount = sampleList.queue.size;
                                    double totalWeight = 0.0;
                                    for (int q = 0; q < sampleCount; q++) {
                                       totalWeight += weightData[q];
                                    }

                                    // Weighted least-squares line fit in polar form
                                    PolarLine result;
                                    // Weighted line fit: the angle is half of atan2(-2 Sxy, Syy -
                                    // Sxx), computed over the weighted deviations from the mean,
                                    // and the distance is the mean projected onto the normal (cos,
                                    // sin). The sign of the deviations cancels in both sums.
                                    if (totalWeight == 0.0) {
                                       result = null;
                                    } else {
                                       if (fitted == null) {
                                          result = new PolarLine();
                                       } else {
                                          result = fitted;
                                       }

                                       double sumX = 0.0;
                                       double sumY = 0.0;
                                       for (int q = 0; q < sampleCount; q++) {
                                          PointD sample = (MutablePoint) sampleList.get(q);
                                          double weight = weightData[q];
                                          sumX = sample.x * weight + sumX;
                                          sumY = weight * sample.y + sumY;
                                       }

                                       double meanX = sumX / totalWeight;
                                       double meanY = sumY / totalWeight;
                                       double sumXY = 0.0;
                                       double sumDifference = 0.0;
                                       for (int q = 0; q < sampleCount; q++) {
                                          PointD sample = (MutablePoint) sampleList.get(q);
                                          double weight = weightData[q];
                                          double deltaX = meanX - sample.x;
                                          double deltaY = meanY - sample.y;
                                          sumXY = weight * deltaX * deltaY + sumXY;
                                          sumDifference = (deltaY * deltaY - deltaX * deltaX) * weight + sumDifference;
                                       }

                                       double projected = Math.cos(result.angle = Math.atan2(sumXY / totalWeight * -2.0,
                                               sumDifference / totalWeight) / 2.0) * meanX;
                                       result.distance = Math.sin(result.angle) * meanY + projected;
                                    }

                                    if (result == null) {
                                       throw new RuntimeException("All weights were zero, bug some place");
                                    }

                                    GeneralLine general;
                                    if (line == null) {
                                       general = new GeneralLine();
                                    } else {
                                       general = line;
                                    }

                                    // Writes A = cos, B = sin and C = -distance into line itself,
                                    // so the fit replaces lines[side] in place while savedLine
                                    // keeps the old values. The following line undoes the
                                    // normalisation: multiplying A(x - cx)/s + B(y - cy)/s + C = 0
                                    // by s gives C' = sC - A cx - B cy.
                                    double cos = Math.cos(fitted.angle);
                                    double sin = Math.sin(fitted.angle);
                                    general.coefA = cos;
                                    general.coefB = sin;
                                    general.coefC = -fitted.distance;
                                    // Back from the normalized frame to image coordinates
                                    line.coefC = fitter.scale * line.coefC - center.x * line.coefA - center.y * line.coefB;
                                    // The new line is kept only if it meets both neighbouring
                                    // lines at points within 2 pixels of the side's old corners.
                                    // Sides are refit in order, so the previous side already holds
                                    // this pass's fit while the next side still holds the earlier
                                    // one, except for the last side, whose next side is side 0.
                                    int lineCount = workVertexes.size;
                                    int previousSide = (side + lineCount - 1) % lineCount;
                                    GeneralLine[] lines = (GeneralLine[]) refiner.lines;
                                    if (Intersections.intersect(lines[previousSide], lines[side], cornerPrevious) != null) {
                                       GeneralLine[] currentLines = (GeneralLine[]) refiner.lines;
                                       if (Intersections.intersect(currentLines[side], currentLines[nextSideIndex], cornerNext) != null && !(cornerPrevious.distance(a) > 2.0)
                                               && !(cornerNext.distance(b) > 2.0)) {
                                          success = 1;
                                          break fit;
                                       }
                                    }
                                 }

                                 // Reached when there were too few samples or the corner checks
                                 // failed; the line reverts to its saved coefficients.
                                 GeneralLine restored = ((GeneralLine[]) refiner.lines)[side];
                                 restored.coefA = savedLine.coefA;
                                 restored.coefB = savedLine.coefB;
                                 restored.coefC = savedLine.coefC;
                              }

                              side = nextSide;
                           }

                           // Refined corner c + 1 is the intersection of lines c and c + 1, the
                           // two lines that meet at that vertex. A missing intersection stops
                           // refinement with success 0.
                           GeneralLine[] fittedLines = (GeneralLine[]) refiner.lines;
                           int corner = 0;
                           while (true) {
                              int cornerCount = refinedVertexes.size;
                              if (corner >= cornerCount) {
                                 for (int q = 0; q < refinedVertexes.size; q++) {
                                    // 0.04 is 0.2 squared, so any corner that moved more than 0.2
                                    // pixels starts another pass from the refined polygon; if none
                                    // moved that far, the fit has settled.
                                    if (refined.get(q).distanceSquared(work.get(q)) > 0.04000000000000001) {
                                       work.set(refined);
                                       iteration++;
                                       continue iterations;
                                    }
                                 }

                                 break;
                              }

                              int nextCorner = corner + 1;
                              int nextCornerIndex = nextCorner % cornerCount;
                              if (Intersections.intersect(fittedLines[corner], fittedLines[nextCornerIndex], refined.get(nextCornerIndex)) == null) {
                                 success = 0;
                                 break;
                              }

                              corner = nextCorner;
                           }

                           break;
                        }

                        break;
                     }

                     int nextK = k + 1;
                     int nextIndex = nextK % sides;
                     // Corners closer than 4 pixels apart (squared distance 16) skip refinement,
                     // leaving success at 0.
                     if (polygon.get(k).distanceSquared(polygon.get(nextIndex)) < 16.0) {
                        success = 0;
                        break;
                     }

                     k = nextK;
                  }

                  // The refined polygon replaces the original only when its contrast, multiplied
                  // by 1.5, exceeds the old contrast. With an old contrast of 60, a refined
                  // contrast of 45 gives 67.5 and is kept, while 35 gives 52.5 and is not.
                  if (success != 0 && edgeContrast.compute(refined, !polygonDetector.clockwise)) {
                     double outsideValue = edgeContrast.averageOutside;
                     double insideValue = edgeContrast.averageInside;
                     if ((outsideValue - insideValue) * 1.5 > contrast) {
                        polygonInfo.edgeInside = insideValue;
                        polygonInfo.edgeOutside = outsideValue;
                        polygon.set(refined);
                     }
                  }
               }
            }

            // Candidates are treated as quads, with vertices 0 to 3 read directly. The centre is
            // where diagonals 0-2 and 1-3 cross, and a null result from that intersection throws.
            QuadNode node = (QuadNode) candidates.grow();
            node.polygon = polygon;
            node.threshold = threshold;
            if (Intersections.intersect4(polygon.get(0), node.polygon.get(2), node.polygon.get(1), node.polygon.get(3), node.center) == null) {
               throw new RuntimeException("BAD");
            }

            node.largestSide = 0.0;
            node.smallestSide = Double.MAX_VALUE;
            // sideLengths[j] is the distance from vertex j to vertex j + 1, with side 3 wrapping
            // to vertex 0; the loop also tracks the longest and shortest side.
            int previous = 3;
            for (int k = 0; k < 4; k++) {
               double sideLength = node.polygon.get(k).distance(node.polygon.get(previous));
               node.sideLengths[previous] = sideLength;
               node.largestSide = Math.max(node.largestSide, sideLength);
               node.smallestSide = Math.min(node.smallestSide, sideLength);
               previous = k;
            }
         }
      }

      long timeRefineEnd = System.nanoTime();
      ((TimingAverage) detector.refineTimer).add((timeRefineEnd - timeRefineStart) * 1e-06);
      // The candidate view is passed to the connector in fileRoot before matching. The loop below
      // reads each node's edges, which this method does not write.
      QueueView candidateList = ((ObjectQueue) detector.candidates).view;
      ((LineRefiner) this.fileRoot).connect(candidateList);
      long timeMatchStart = System.nanoTime();
      // The matcher's target, triples and both result lists are reset for each frame, so the
      // results hold only this frame's triples.
      PatternMatcher matcher = (PatternMatcher) config;
      ((ImageTarget) ((TargetHolder) matcher.holder).target).setImage(image);
      ObjectQueue triples = (ObjectQueue) matcher.triples;
      triples.size = 0;
      ArrayList matched = (ArrayList) matcher.matched;
      matched.clear();
      ArrayList others = (ArrayList) matcher.others;
      others.clear();
      // Try every pair of neighbours around each quad
      for (int i = 0; i < candidateList.size(); i++) {
         QuadNode node = (QuadNode) candidateList.get(i);
         int previous = 3;
         for (int k = 0; k < 4; k++) {
            QuadEdge[] edges = node.edges;
            if (edges[previous] != null && edges[k] != null) {
               QuadTriple triple = (QuadTriple) triples.grow();
               // An edge links two nodes. The neighbour is whichever end is not this node, and an
               // edge that touches this node at neither end throws.
               QuadEdge edgeBefore = edges[previous];
               QuadNode before = edgeBefore.from;
               if (before == node) {
                  before = edgeBefore.to;
               } else if (edgeBefore.to != node) {
                  throw new IllegalArgumentException("BUG! src is not a or b");
               }

               QuadEdge edgeAfter = edges[k];
               QuadNode after = edgeAfter.from;
               if (after == node) {
                  after = edgeAfter.to;
               } else if (edgeAfter.to != node) {
                  throw new IllegalArgumentException("BUG! src is not a or b");
               }

               Polygon first = triple.first;
               Polygon combined = triple.combined;
               Polygon middle = triple.middle;
               Polygon last = triple.last;
               first.set(before.polygon);
               middle.set(node.polygon);
               last.set(after.polygon);
               triple.firstThreshold = before.threshold;
               triple.middleThreshold = node.threshold;
               triple.lastThreshold = after.threshold;
               // Finds which side of each neighbour points back to this node; -1 is left when none
               // does.
               int beforeSide = 0;
               while (true) {
                  if (beforeSide >= 4) {
                     beforeSide = -1;
                     break;
                  }

                  QuadEdge edge = before.edges[beforeSide];
                  if (edge != null && (edge.from == node || edge.to == node)) {
                     break;
                  }

                  beforeSide++;
               }

               int afterSide = 0;
               while (true) {
                  if (afterSide >= 4) {
                     afterSide = -1;
                     break;
                  }

                  QuadEdge edge = after.edges[afterSide];
                  if (edge != null && (edge.from == node || edge.to == node)) {
                     break;
                  }

                  afterSide++;
               }

               PatternMatcher.rotate(first, beforeSide, 3);
               PatternMatcher.rotate(middle, previous, 1);
               PatternMatcher.rotate(last, afterSide, 0);
               // The combined quad takes corner 0 from the middle quad, corner 1 from the first,
               // corner 3 from the last, and corner 2 from where line first(1)-first(2) crosses
               // line last(3)-last(2). The result of that intersection is not checked.
               combined.get(0).set(middle.get(0));
               combined.get(1).set(first.get(1));
               Intersections.intersect4(first.get(1), first.get(2), last.get(3), last.get(2), combined.get(2));
               combined.get(3).set(last.get(3));
               // Each triple lands in exactly one list: kind 1 goes to matched, and any other
               // kind, or two failed checks, goes to others.
               if (matcher.check(image, triple)) {
                  if (triple.kind == 1) {
                     matched.add(triple);
                  } else {
                     others.add(triple);
                  }
               } else {
                  // Retry with the outer quads swapped and reversed
                  Polygon temp = (Polygon) matcher.temp;
                  temp.set(last);
                  last.set(first);
                  first.set(temp);
                  PatternMatcher.reverse(middle);
                  PatternMatcher.reverse(first);
                  PatternMatcher.reverse(last);
                  // The second check runs with first and last swapped and all three quads
                  // reversed; combined keeps the corners computed above.
                  if (matcher.check(image, triple)) {
                     if (triple.kind == 1) {
                        matched.add(triple);
                     } else {
                        others.add(triple);
                     }
                  } else {
                     others.add(triple);
                  }
               }
            }

            previous = k;
         }
      }

      // The match time goes into the TimingAverage held by indexes.
      long timeMatchEnd = System.nanoTime();
      ((TimingAverage) this.indexes).add((timeMatchEnd - timeMatchStart) * 1e-06);
   }

   /**
    * For each encoder that has a renderer, destroys its EGL window surface, marks the window as
    * empty, and releases the Android Surface and then the EGL core. Encoders without a renderer
    * are skipped.
    */
   public void releaseSurfaces() {
      TrackEncoders encoders = (TrackEncoders)segments;
      Iterator iterator = TrackMaps.iterator(encoders);
      while (iterator.hasNext()) {
         SurfaceRenderer renderer = ((TrackEncoder) iterator.next()).renderer;
         if (renderer != null) {
            WindowSurface windowSurface = (WindowSurface) renderer.windowSurface;
            EglCore eglCore = (EglCore) windowSurface.eglCore;
            EglSurfaceRef eglSurface = (EglSurfaceRef) windowSurface.eglSurface;
            // The surface is destroyed on the core's display before the core is released below,
            // since this call needs that display handle.
            EGL14.eglDestroySurface(((EglDisplayRef) eglCore.display).handle, eglSurface.handle);
            // NO_SURFACE together with a size of -1 marks the window as having no surface.
            windowSurface.eglSurface = EglConstants.NO_SURFACE;
            windowSurface.width = -1;
            windowSurface.height = -1;
            Surface surface = windowSurface.surface;
            if (surface != null) {
               // A window without an Android Surface skips this release but is still reset.
               surface.release();
            }

            windowSurface.surface = null;
            ((EglCore) renderer.eglCore).release();
         }
      }
   }

   @Override
   public void onResponse(Call request, Response response) {
      // Assigning the UserApi cast to an ApiClient variable compiles only because UserApi is
      // assignable to ApiClient.
      ApiCallback callback = (ApiCallback)fileRoot;
      ApiClient apiClient = (UserApi)indexes;
      // The body is read before the success check. A successful response only notifies the
      // callback and never schedules the update runnable.
      JSONObject responseBody = ApiClient.readResponseBody(response);
      if (response.isSuccessful()) {
         apiClient.notifyCompleted(callback);
         return;
      }
      // On failure, five slots are read as Strings (null also passes the cast). They are handed,
      // together with this controller and the callback, to a DataUpdateRunnable, which goes to
      // handleResponse along with the body already read.
      String sessionId = (String) key;
      String first = (String) config;
      String second = (String) rootDir;
      String third = (String) segments;
      String fourth = (String) counters;
      ApiClient.handleResponse(response, responseBody, callback, new DataUpdateRunnable(this, sessionId, first, second, third, fourth, callback));
   }

   /**
    * Leaves all seven fields null. The instance methods read them through casts, so they must be
    * assigned before use.
    */
   public CrashlyticsController() {}
}
