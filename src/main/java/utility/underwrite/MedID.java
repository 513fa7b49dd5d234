package utility.underwrite;


/**
 * Whose medical record a row is about (insured, parent, father, mother, spouse). The code is the
 * five-character person id that leads a book's type-05 messageCode (MdUpdate writes it, MdInform
 * and TestMdInform read it back with substring(0, 5)); dependents are "DP00" + person type. The
 * values are not implied by the code: five-digit codes given in order.
 */
public class MedID
{
  /**
   * These ids are written into stored messageCode text and read back by their first five
   * characters; changing a value leaves older rows unmatched.
   */
  public static final String INSURED = "00001";

  public static final String PARENT = "00002";

  public static final String FATHER = "00003";

  public static final String MOTHER = "00004";

  public static final String SPOUSE = "00005";
}
