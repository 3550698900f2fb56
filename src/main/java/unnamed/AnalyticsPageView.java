/*
 * Builds a page-view analytics request by adding the page path and an optional title to the
 * parameters produced by the parent request. The path is made to start with "/", and both values
 * are URL-encoded before they are stored.
 */
package unnamed;

public final class AnalyticsPageView extends AnalyticsRequest
{
  private String pageTitle;
  private String pagePath;

  public AnalyticsPageView(String page)
  {
    this(null, page);
  }

  /**
   * Rejects an empty page before storing anything. A page without a leading slash gets one, so
   * "home" becomes "/home". The public constructor passes a null title, which means requests built
   * from it carry no title parameter.
   */
  private AnalyticsPageView(String aTitle, String page)
  {
    if (StringUtils.isEmpty(page)) {
      throw new IllegalArgumentException("URI must not be empty.");
    }
    pageTitle = aTitle;
    pagePath = (page.startsWith("/") ? page : "/" + page);
  }

  final RequestParams buildRequest()
  {
    // Starts from the parent's parameters and adds only the page-specific keys on top of them.
    RequestParams params = super.buildRequest();

    params.put("utmp", BitmapFont.urlEncodeDefault(pagePath));

    // The title parameter is added only when a title is present. With a null or empty title, the
    // request holds just the path.
    if (!StringUtils.isEmpty(pageTitle)) {
      params.put("utmdt", BitmapFont.urlEncodeDefault(pageTitle));
    }

    return params;
  }
}
