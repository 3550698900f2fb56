package unnamed;

import com.renderedideas.platform.ImageRegion;

public final class MathUtil {
	private static float[] sinTable;
	private static float[] cosTable;
	private static float[] tanTable;

	/**
	 * Always grows by exactly one slot, and the new last slot is null. Inner arrays are shared,
	 * not copied.
	 */
	public static int[][] growIntArray(int[][] original, int newSize) {
		int[][] resized = new int[original.length + 1][];
		System.arraycopy(original, 0, resized, 0, original.length);
		return resized;
	}

	/**
	 * Same one-slot growth, with shared inner arrays.
	 */
	public static ImageRegion[][] growStateArray(ImageRegion[][] original, int newSize) {
		ImageRegion[][] resized = new ImageRegion[original.length + 1][];
		System.arraycopy(original, 0, resized, 0, original.length);
		return resized;
	}

	// Clamps the value between 0 and max; min is not used
	public static float clamp(float value, float min, float max) {
		if (value <= 0.0F)
			return 0.0F;
		return value >= max ? max : value;
	}

	// Interpolates between a and b by amount t
	public static float lerp(float a, float b, float t) {
		return a + t * (b - a);
	}

	// Returns the direction of the vector from 'to' to 'from' in whole degrees
	public static double angleBetween(Point from, Point to) {
		Vector2F diff = new Vector2F(from.x - to.x, from.y - to.y);
		if (diff.x == 0.0F && diff.y == 0.0F)
			return 0.0;
		float lengthFactor = 1.0F / (float) Math.sqrt(diff.x * diff.x + diff.y * diff.y);
		diff.x *= lengthFactor;
		diff.y *= lengthFactor;

		int angle = 0;
		// Only the slope ratio is looked up. The quadrant is fixed afterwards from the signs.
		if (diff.x != 0.0F) {
			float ratio = Math.abs(diff.y / diff.x);
			angle = binarySearchIndex(tanTable, ratio);
		} else {
			angle = 90;
		}

		if (diff.x < 0.0F && diff.y >= 0.0F)
			angle = 180 - angle;
		else if (diff.x < 0.0F && diff.y < 0.0F)
			angle += 180;
		else if (diff.x >= 0.0F && diff.y < 0.0F)
			angle = 360 - angle;

		return angle;
	}

	// Helper method for angleBetween to find angle by tangent ratio
	private static int binarySearchIndex(float[] tanTable, float ratio) {
		// Binary search for the table entry closest to the ratio
		int low = 0;
		int high = tanTable.length - 1;
		while (low <= high) {
			int mid = (low + high) / 2;
			float tanValue = tanTable[mid];
			if (ratio == tanValue) {
				return mid;
			} else if (ratio > tanValue) {
				low = mid + 1;
				if (ratio < tanTable[low]) {
					return (tanTable[low] - ratio < ratio - tanValue) ? low : mid;
				}
			} else if (ratio < tanValue) {
				high = mid - 1;
				if (ratio > tanTable[high]) {
					return (ratio - tanTable[high] < tanTable[mid] - ratio) ? high : mid;
				}
			}
		}
		return -1;
	}

	// Computes squared distance between two points
	public static float distanceSquared(float x1, float y1, float x2, float y2) {
		return (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2);
	}

	// Computes the distance between two points
	public static float distance(float x1, float y1, float x2, float y2) {
		return (float) Math.sqrt(distanceSquared(x1, y1, x2, y2));
	}

	// Computes the distance between two values
	public static float distance(float a, float b) {
		return Math.abs(a - b);
	}

	// Computes squared difference between two values
	public static float squaredDifference(float a, float b) {
		return (a - b) * (a - b);
	}

	// Initialize sinTable, cosTable, and tanTable
	static {
		// 91 entries, so indices 0 to 90 inclusive are whole degrees.
		sinTable = new float[91];
		cosTable = new float[91];
		tanTable = new float[91];

		for (int i = 0; i <= 90; i++) {
			sinTable[i] = (float) Math.sin(Math.toRadians(i));
			cosTable[i] = (float) Math.cos(Math.toRadians(i));
			tanTable[i] = (float) Math.tan(Math.toRadians(i));
		}
	}
}
