package utility.underwrite.hdcard;


/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class HdCardText
{
  public static final String PC_PRINT = "PC_PRINT";

  public static final String PC_RECEIVE = "PC_RECEIVE";

  public static final String PC_REQUEST = "PC_REQUEST";

  public static final String USERNAME_NOT_FOUND = "USERNAME_NOT_FOUND";

  public static final String MOO = "MOO";

  public static final String VILLAGE = "VILLAGE";

  public static final String BUILDING = "BUILDING";

  public static final String FLOOR = "FLOOR";

  public static final String ROOM = "ROOM";

  public static final String SOI = "SOI";

  public static final String ROAD = "ROAD";

  public static final String TEL = "TEL";

  public static final String PC_CANCEL = "PC_CANCEL";

  public static final String PC_SEND = "PC_SEND";

  public static final String TUMBOL_1 = "TUMBOL_1";

  public static final String AMPHUR_1 = "AMPHUR_1";

  public static final String PROVINCE = "PROVINCE";

  public static final String TUMBOL_2 = "TUMBOL_2";

  public static final String AMPHUR_2 = "AMPHUR_2";

  public static final String PC_DELIVER = "PC_DELIVER";
}
