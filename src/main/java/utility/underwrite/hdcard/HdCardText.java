package utility.underwrite.hdcard;


/**
 * Members the underwriting jobs call. The card process IDs are the two-digit codes the English
 * card jobs write to their process file: 01 request (NewEnglishCard), 02 print, 03 send and 04
 * receive (PrintEnglishCard, which prints, sends and receives at the head office at once), 06
 * deliver (DeliverEngCard); 05 is a returned mail (ReturnMail). Constants without a value implied
 * by the code hold their own name.
 */
public class HdCardText
{
  /**
   * Process codes are two-digit text compared as strings, so "2" does not match "02".
   */
  public static final String PC_PRINT = "02";

  public static final String PC_RECEIVE = "04";

  public static final String PC_REQUEST = "01";

  public static final String USERNAME_NOT_FOUND = "USERNAME_NOT_FOUND";

  public static final String MOO = "MOO";

  public static final String VILLAGE = "VILLAGE";

  public static final String BUILDING = "BUILDING";

  public static final String FLOOR = "FLOOR";

  public static final String ROOM = "ROOM";

  public static final String SOI = "SOI";

  public static final String ROAD = "ROAD";

  public static final String TEL = "TEL";

  /**
   * PC_CANCEL holds its own name, not a two-digit code, so it never equals a code 01 to 06 written
   * to the process file.
   */
  public static final String PC_CANCEL = "PC_CANCEL";

  public static final String PC_SEND = "03";

  public static final String TUMBOL_1 = "TUMBOL_1";

  public static final String AMPHUR_1 = "AMPHUR_1";

  public static final String PROVINCE = "PROVINCE";

  public static final String TUMBOL_2 = "TUMBOL_2";

  public static final String AMPHUR_2 = "AMPHUR_2";

  public static final String PC_DELIVER = "06";
}
