package utility.underwrite;


/**
 * Whose medical record a row is about (insured, parent, father, mother, spouse). The values are
 * not implied by the code: one-digit codes given in order.
 */
public class MedID
{
  public static final String INSURED = "1";

  public static final String PARENT = "2";

  public static final String FATHER = "3";

  public static final String MOTHER = "4";

  public static final String SPOUSE = "5";
}
