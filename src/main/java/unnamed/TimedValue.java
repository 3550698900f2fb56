package unnamed;

/** Represents a value with a timestamp. */
public class TimedValue {
	private TimedValue() {
	}

	public int value;
	public long timestamp;
}
