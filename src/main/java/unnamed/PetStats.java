/*
 * Tracks four pet needs (feed, bath, play, sleep) as the time each was last met, saved in Storage
 * so it survives restarts. updateStats turns the time passed into a level that falls from 1 to 0
 * over a fixed period for each need. It then raises at most one alert per call, checking the needs
 * in a fixed order. Each need has two stages of alert: the first when its level drops below 0.3,
 * which sets a GameScene flag, and the second when it reaches 0, which sets one of this class's
 * static sent flags. The setters update the field and Storage together.
 */
package unnamed;

import com.renderedideas.platform.Storage;

public final class PetStats
{
  private int feedX;
  private int feedY;
  private int bathX;
  private int bathY;
  private int playX;
  private int playY;
  private int sleepX;
  private int sleepY;
  /**
   * Times are in milliseconds from System.currentTimeMillis.
   */
  long lastFeedTime;
  long lastPlayTime;
  long lastBathTime;
  private long now;
  long lastSleepTime;
  long sleepStartTime;
  long gymExitTime;
  public static boolean playAlertSent;
  public static boolean feedAlertSent;
  public static boolean bathAlertSent;
  public static boolean sleepAlertSent;
  private Point feedPos;
  private Point playPos;
  private Point bathPos;
  private Point sleepPos;
  private float feedLevel;
  private float playLevel;
  private float sleepLevel;
  private float bathLevel;
  private int secondsSinceFeed;
  private int secondsSincePlay;
  private int secondsSinceBath;
  private int secondsSinceSleep;

  public PetStats()
  {
    feedX = ((int)(Screen.screenWidth * 0.1F));
    feedY = ((int)(Screen.screenHeight * 0.1F));
    bathX = ((int)(Screen.screenWidth * 0.1F));
    bathY = ((int)(Screen.screenHeight * 0.2F));
    playX = ((int)(Screen.screenWidth * 0.5F));
    playY = ((int)(Screen.screenHeight * 0.2F));
    sleepX = ((int)(Screen.screenWidth * 0.5F));
    sleepY = ((int)(Screen.screenHeight * 0.2F));

    // When no time is stored, the current time is saved, so a new pet starts with every need full.
    // A stored value is parsed as a long, and text that is not a number throws
    // NumberFormatException.
    if (Storage.load("LastFeedTime") == null)
      setLastFeedTime(System.currentTimeMillis());
    else {
      lastFeedTime = Long.parseLong(Storage.load("LastFeedTime"));
    }
    if (Storage.load("LastBathTime") == null)
      setLastBathTime(System.currentTimeMillis());
    else {
      lastBathTime = Long.parseLong(Storage.load("LastBathTime"));
    }
    if (Storage.load("LastPlayTime") == null)
      setLastPlayTime(System.currentTimeMillis());
    else {
      lastPlayTime = Long.parseLong(Storage.load("LastPlayTime"));
    }
    // The key is spelled "LastSleeptime" here and in setLastSleepTime. The two must stay the same,
    // or the saved sleep time will not be read back.
    if (Storage.load("LastSleeptime") == null)
      setLastSleepTime(System.currentTimeMillis());
    else {
      lastSleepTime = Long.parseLong(Storage.load("LastSleeptime"));
    }

    // The levels stay at 1 until the first updateStats call works them out.
    feedLevel = 1.0F;
    playLevel = 1.0F;
    bathLevel = 1.0F;
    sleepLevel = 1.0F;

    feedPos = new Point();
    feedPos.x = feedX;
    feedPos.y = feedY;
    bathPos = new Point();
    bathPos.x = bathX;
    bathPos.y = bathY;
    playPos = new Point();
    playPos.x = playX;
    playPos.y = playY;
    sleepPos = new Point();
    sleepPos.x = sleepX;
    sleepPos.y = sleepY;
  }

  final void setLastFeedTime(long time)
  {
    lastFeedTime = time;
    Storage.save("LastFeedTime", Long.toString(time));
  }

  public final void setLastBathTime(long time) {
    lastBathTime = time;
    Storage.save("LastBathTime", Long.toString(time));
  }

  public final void setLastSleepTime(long time) {
    lastSleepTime = time;
    Storage.save("LastSleeptime", Long.toString(time));
  }

  public final void setLastPlayTime(long time) {
    lastPlayTime = time;
    Storage.save("LastPlayTime", Long.toString(time));
  }

  /**
   * Exercise counts as play: it resets the same timestamp and Storage key.
   */
  public final void setLastExerciseTime(long time) {
    setLastPlayTime(time);
  }

  public final void updateStats()
  {
    // Levels and alerts are updated only while GameScene.sceneId is 1; any other scene leaves them
    // as they were.
    if (GameScene.sceneId != 1) {
      return;
    }

    if (GameScene.sceneId == 1) {
      now = System.currentTimeMillis();

      // Each level is (period - seconds) / period, with no clamp, so it drops below 0 once the
      // period has passed. For feeding (5400 s), 3600 s gives (5400 - 3600) / 5400 = 0.333. It
      // falls under 0.3 after 3780 s.
      secondsSinceFeed = ((int)((now - lastFeedTime) / 1000L));
      feedLevel = ((5400.0F - secondsSinceFeed) / 5400.0F);

      secondsSincePlay = ((int)((now - lastPlayTime) / 1000L));
      // Play has the shortest period, 1200 s. After 1800 s the level is (1200 - 1800) / 1200 =
      // -0.5.
      playLevel = ((1200.0F - secondsSincePlay) / 1200.0F);

      secondsSinceBath = ((int)((now - lastBathTime) / 1000L));
      bathLevel = ((3600.0F - secondsSinceBath) / 3600.0F);

      secondsSinceSleep = ((int)((now - lastSleepTime) / 1000L));
      sleepLevel = ((2400.0F - secondsSinceSleep) / 2400.0F);

      // Every branch returns, so one call raises at most one alert. If feed and play are both low,
      // the feed alert fires on this call and the play alert on a later one, once the feed flags
      // are set.
      if ((feedLevel < 0.3F) && (GameScene.sceneId == 1) && (!GameScene.kitchenAlert)) {
        GameState.pet.alertFeed();
        GameScene.kitchenAlert = true;
        return;
      }if ((GameScene.kitchenAlert) && (feedLevel <= 0.0F) && (!feedAlertSent)) {
        GameState.pet.alertFeed();
        feedAlertSent = true;
        return;
      }if ((playLevel < 0.3F) && (GameScene.sceneId == 1) && (!GameScene.gymAlert)) {
        GameState.pet.alertPlay();
        GameScene.gymAlert = true;
        return;
      }if ((GameScene.gymAlert) && (playLevel <= 0.0F) && (!playAlertSent)) {
        GameState.pet.alertPlay();
        playAlertSent = true;
        return;
      }if ((bathLevel < 0.3F) && (GameScene.sceneId == 1) && (!GameScene.bathroomAlert)) {
        GameState.pet.alertBath();
        GameScene.bathroomAlert = true;
        return;
      }if ((GameScene.bathroomAlert) && (bathLevel <= 0.0F) && (!bathAlertSent)) {
        GameState.pet.alertBath();
        bathAlertSent = true;
        return;
      }if ((sleepLevel < 0.3F) && (GameScene.sceneId == 1) && (!GameScene.bedroomAlert)) {
        GameState.pet.alertSleep();
        GameScene.bedroomAlert = true;
        return;
      }if ((GameScene.bedroomAlert) && (sleepLevel <= 0.0F) && (!sleepAlertSent)) {
        sleepAlertSent = true;
        GameState.pet.alertSleep();
      }
    }
  }
}
