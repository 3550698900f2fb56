package unnamed;

public final class Constants
{

    public Constants()
    {
    }

    static
    {
        new Integer(1);
    }
    public static Integer intTwo = new Integer(2);
    public static Integer intThree = new Integer(3);
    public static Integer intFour = new Integer(4);
    public static Integer intSix = new Integer(6);
    public static Integer intSeven = new Integer(7);
    public static Integer intNine = new Integer(9);
    public static Integer intTen = new Integer(10);
    static
    {
        new Integer(11);
        new Integer(12);
        new Integer(13);
        new Integer(14);
    }
    public static Integer intFifteen = new Integer(15);
    public static Integer intSixteen = new Integer(16);
    public static Integer intSeventeen = new Integer(17);
    public static Integer intEighteen = new Integer(18);
    public static Integer intNineteen = new Integer(19);
    public static Integer intTwenty = new Integer(20);
    public static Integer intTwentyOne = new Integer(21);
    public static Integer intTwentyTwo = new Integer(22);
    public static Integer intTwentyThree = new Integer(23);
    public static Integer intTwentyFour = new Integer(24);
    public static final int shower = 15, horn = 18, alarm = 19, cycling = 20, THROW = 21, gramophone = 22, shadow = 23, treadmill = 24;
    public static int brushScreenId = 405;
    public static int eatScreenId = 406;

}
