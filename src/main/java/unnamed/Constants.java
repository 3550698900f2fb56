package unnamed;

public final class Constants
{

    public Constants()
    {
    }

    /** The ids of the sounds: SoundManager adds, plays and stops a sound by its id. */
    public static final int beforeFalling = 2, bodyFalls = 3, chewing = 4, facePunch = 6, footHurt = 7, slap = 9, swallow = 10, shower = 15,
            fallOnCarpet = 16, shiveringTeeth = 17, horn = 18, alarm = 19, cycling = 20, THROW = 21, gramophone = 22, shadow = 23, treadmill = 24;
    /**
     * Screen ids are mutable statics, unlike the final sound ids above.
     */
    public static int brushScreenId = 405;
    public static int eatScreenId = 406;

}
