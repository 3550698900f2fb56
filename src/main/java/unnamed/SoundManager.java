/*
 * Keeps a static map from sound ids to Sound players. Each per-scene loader first releases every
 * player and then registers that scene's sounds. playSound and stopSound look players up by id and
 * do nothing when no map exists. removeAllSounds releases every player and drops the map, and the
 * next addSound creates a new one.
 */
package unnamed;

import com.renderedideas.platform.ObjectMap;
import com.renderedideas.platform.Sound;
import java.util.Enumeration;

public final class SoundManager
{
  private static ObjectMap sounds;

  public static void initSounds()
  {
    sounds = new ObjectMap();
    // The last argument is passed to Sound as its loop count.
    addSound(Constants.facePunch, 100, "/Audio/facepunch.wav", 1);
  }

  public static void addSound(Object soundId, int volume, String sourceName, int numOfLoops)
  {
    // Creates the map on first use. If the id is already in the map, the call does nothing and the
    // first player registered keeps its volume and source.
    if (sounds == null) {
      sounds = new ObjectMap();
    } else if (sounds.table.containsKey(soundId)) {
      return;
    }
    sounds.put(soundId, new Sound(volume, sourceName, numOfLoops));
  }

  public static void loadBedroomSounds()
  {
    try
    {
      // The old players are released before the bedroom set is added. An exception is caught and
      // printed, so a failed load can leave only some of the sounds registered.
      removeAllSounds();

      System.out.println("removed all sounds from NEW BEDROOM");
      addSound(Constants.horn, 100, "/Audio/airhorn.wav", -1);
      addSound(Constants.alarm, 100, "/Audio/alarmClock.wav", -1);
      addSound(Constants.shadow, 100, "/Audio/scared.wav", 2);
      addSound(Constants.gramophone, 100, "/Audio/gramophone.wav", -1);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public static void loadBathroomSounds()
  {
    try
    {
      removeAllSounds();

      System.out.println("removed all sounds from BATHROOM");
      addSound(Constants.shower, 100, "/Audio/shower.wav", -1);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public static void loadTreadmillSounds()
  {
    System.out.println("is loaded - treadmill sounds - sound manager class");
    try
    {
      removeAllSounds();

      System.out.println("removed all sounds from TREADMILL");
      addSound(Constants.treadmill, 100, "/Audio/treadmill.wav", -1);
      addSound(Constants.fallOnCarpet, 100, "/Audio/fallOnCarpet.wav", 1);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public static void loadCyclingSounds()
  {
    try
    {
      removeAllSounds();

      System.out.println("removed all sounds from CYCLING");
      addSound(Constants.fallOnCarpet, 100, "/Audio/fallOnCarpet.wav", 1);
      addSound(Constants.cycling, 100, "/Audio/bicycle.wav", -1);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public static void loadPullupsSounds()
  {
    try
    {
      removeAllSounds();

      System.out.println("removed all sounds from PULLUPS");
      // The pull-ups scene registers only the fall sound.
      addSound(Constants.fallOnCarpet, 100, "/Audio/fallOnCarpet.wav", 1);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public static void loadHallSounds()
  {
    try
    {
      removeAllSounds();

      System.out.println("removed all sounds from HALLLLLL");
      addSound(Constants.beforeFalling, 100, "/Audio/before falling.wav", 1);
      addSound(Constants.bodyFalls, 100, "/Audio/BodyFalls.wav", 1);
      addSound(Constants.facePunch, 100, "/Audio/facepunch.wav", 1);
      addSound(Constants.footHurt, 100, "/Audio/foothurt.wav", 1);
      addSound(Constants.slap, 100, "/Audio/slap.wav", 1);
      addSound(Constants.shiveringTeeth, 100, "/Audio/shiveringTeeth.wav", -1);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public static void stopSound(Object soundId)
  {
    if (sounds == null) {
      return;
    }
    // A missing id prints a message here, while playSound skips a missing id without printing
    // anything.
    Sound sound = (Sound)sounds.get(soundId);
    if (sound != null)
      sound.stop();
    else
      System.out.println("sound is null " + soundId);
  }

  public static void playSound(Object soundId)
  {
    if (sounds == null) {
      return;
    }
    Sound sound = (Sound)sounds.get(soundId);
    if (sound != null)
      sound.play();
  }

  public static void removeAllSounds()
  {
    System.out.println("REMOVED ALLL SOUNDS,,,,,,");
    if (sounds == null) {
      return;
    }

    // The players are copied into an array first, so release runs only after the table has been
    // fully enumerated.
    Object[] players = new Object[sounds.table.size()];

    Enumeration elements = sounds.table.elements();

    int i = 0;
    while (elements.hasMoreElements()) {
      players[(i++)] = elements.nextElement();
    }

    for (int j = 0; j < players.length; j++)
    {
      Sound player = (Sound)players[j];
      player.release();
    }

    sounds.table.clear();
    // Setting the map to null makes play and stop do nothing until addSound or initSounds creates
    // a new map.
    sounds = null;
  }
}
