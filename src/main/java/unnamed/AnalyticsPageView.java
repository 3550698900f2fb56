package unnamed;

public final class AnalyticsPageView extends AnalyticsTracker
{
  private String pageTitle;
  private String pagePath;

  public AnalyticsPageView(String page)
  {
    this(null, page);
  }

  private AnalyticsPageView(String aTitle, String page)
  {
    if (StringUtils.isEmpty(page)) {
      throw new IllegalArgumentException("URI must not be empty.");
    }
    pageTitle = null;
    pagePath = (page.startsWith("/") ? page : new StringBuffer().append("/").append(page).toString());
  }

  final AnalyticsParams buildParams()
  {
    AnalyticsParams params = super.buildParams();

    params.put("utmp", BitmapFont.urlEncodeDefault(pagePath));

    if (!StringUtils.isEmpty(pageTitle)) {
      params.put("utmdt", BitmapFont.urlEncodeDefault(pageTitle));
    }

    return params;
  }
}
