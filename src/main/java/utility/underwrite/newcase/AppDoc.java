package utility.underwrite.newcase;

/**
 * The documents a new-business application may need: each has the code written in the
 * application's document field when the document came in, and a name.
 */
public class AppDoc
{
  /**
   * The code is the value matched against the application's document field.
   */
  public final String code;
  public final String name;

  /**
   * Package-private, so the documents are only the constants below.
   */
  AppDoc(String code, String name)
  {
    this.code = code;
    this.name = name;
  }

  /** Single-premium or investment plan document. */
  public static final AppDoc SING_DOC = new AppDoc("SG", "single premium / investment");
  /** HIV test consent. */
  public static final AppDoc HIV_DOC = new AppDoc("HV", "HIV test");
  /** Copy of the insured's identity card. */
  public static final AppDoc INS_DOC = new AppDoc("ID", "insured identity card");
  /** KB rider application. */
  public static final AppDoc KB_APP = new AppDoc("KB", "KB application");
  /** Copy of the guardian's identity card. */
  public static final AppDoc GRD_DOC = new AppDoc("GD", "guardian identity card");
}
