package utility.underwrite.newcase;


/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class AppDoc
{
  public static final String SING_DOC = "SING_DOC";

  public static final String HIV_DOC = "HIV_DOC";

  public static final String INS_DOC = "INS_DOC";

  public static final String KB_APP = "KB_APP";

  public static final String GRD_DOC = "GRD_DOC";
}
