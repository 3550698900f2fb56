/*
 * Checks that AnalyticsPageView builds its query string from its fields in a fixed order, and that
 * an empty page name is refused when constructed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AnalyticsPageViewTest {
	@Test
	public void pageViewGivesItsParametersInOrder() {
		AnalyticsPageView view = new AnalyticsPageView("menu/credits");
		view.setAccountId("UA-1234-5");
		view.setDomainHash(1);
		view.setVisitorId(2);
		view.setInitialVisitTime(3);
		view.setPreviousVisitTime(4);
		view.setCurrentVisitTime(5);
		view.setSessionCount(6);
		view.setScreenWidth(240);
		view.setScreenHeight(400);
		view.setColorDepth(16777216);
		// The six numbers are joined by dots, 16777216 colours (2 to the 24th) show as 24-bit, and
		// the page gets a leading slash before URL encoding.
		assertEquals("utmac=UA-1234-5&utmcc=__utma%3D1.2.3.4.5.6;&utmsr=240x400"
				+ "&utmsc=24-bit&utmp=%2Fmenu%2Fcredits", view.buildRequest().toQueryString());
	}

	@Test(expected = IllegalArgumentException.class)
	public void emptyPageIsRefused() {
		new AnalyticsPageView("");
	}
}
