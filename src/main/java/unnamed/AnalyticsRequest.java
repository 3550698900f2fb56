/*
 * Holds one visitor's account, cookie timing and display values, set through package-level
 * setters, and turns them into a RequestParams map in buildRequest. The cookie parameter is always
 * built, while screen size and colour depth are added only when they were set.
 */
package unnamed;

public abstract class AnalyticsRequest {
	private String accountId;
	private int visitorId;
	private int domainHash;
	private long initialVisitTime;
	private long previousVisitTime;
	private long currentVisitTime;
	private int sessionCount;
	/**
	 * A value of -1 means "not set": utmsr is added only when both width and height differ from
	 * -1, and utmsc only when colorDepth does.
	 */
	private int screenHeight = -1;
	private int screenWidth = -1;
	private int colorDepth = -1;

	final void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	final void setVisitorId(int visitorId) {
		this.visitorId = visitorId;
	}

	final void setDomainHash(int domainHash) {
		this.domainHash = domainHash;
	}

	final void setInitialVisitTime(long initialVisitTime) {
		this.initialVisitTime = initialVisitTime;
	}

	final void setPreviousVisitTime(long previousVisitTime) {
		this.previousVisitTime = previousVisitTime;
	}

	final void setCurrentVisitTime(long currentVisitTime) {
		this.currentVisitTime = currentVisitTime;
	}

	final void setSessionCount(int sessionCount) {
		this.sessionCount = sessionCount;
	}

	final void setScreenHeight(int screenHeight) {
		this.screenHeight = screenHeight;
	}

	final void setScreenWidth(int screenWidth) {
		this.screenWidth = screenWidth;
	}

	final void setColorDepth(int colorDepth) {
		this.colorDepth = colorDepth;
	}

	/**
	 * Always puts utmac and utmcc, even if the setters were never called; unset numeric parts then
	 * appear as 0.
	 */
	RequestParams buildRequest() {
		RequestParams requestParams = new RequestParams();
		requestParams.put("utmac", accountId);
		// Example: domainHash 12, visitorId 34, times 100, 200 and 300, and sessionCount 2 give
		// "__utma%3D12.34.100.200.300.2;", where %3D is the percent-encoded '='.
		String cookie = new StringBuffer()
			.append("__utma%3D")
			.append(domainHash).append(".")
			.append(visitorId).append(".")
			.append(initialVisitTime).append(".")
			.append(previousVisitTime).append(".")
			.append(currentVisitTime).append(".")
			.append(sessionCount)
			.append(";")
			.toString();
		requestParams.put("utmcc", cookie);
		// Width is written first, so width 240 and height 320 give "240x320".
		if (screenWidth != -1 && screenHeight != -1) {
			String screenRes = new StringBuffer()
				.append(screenWidth)
				.append("x")
				.append(screenHeight)
				.toString();
			requestParams.put("utmsr", screenRes);
		}
		if (colorDepth != -1) {
			StringBuffer colorDepthBuffer = new StringBuffer();
			int bits;
			// colorDepth is a number of colours, mapped to the bits that hold it (256 gives
			// "8-bit"). Any count not listed, including odd values such as 1000, falls to the
			// default and becomes "32-bit".
			switch (colorDepth) {
			case 2:
				bits = 1;
				break;
			case 4:
				bits = 2;
				break;
			case 16:
				bits = 4;
				break;
			case 256:
				bits = 8;
				break;
			case 65536:
				bits = 16;
				break;
			case 16777216:
				bits = 24;
				break;
			// assume 2^32
			default:
				bits = 32;
				break;
			}
			colorDepthBuffer.append(bits).append("-bit");
			requestParams.put("utmsc",
				colorDepthBuffer.toString());
		}
		return requestParams;
	}
}
