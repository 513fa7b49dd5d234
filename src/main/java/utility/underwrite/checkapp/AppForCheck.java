package utility.underwrite.checkapp;

import java.util.Vector;

/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class AppForCheck
{
  public String idno;

  /**
   * The String fields stay null until a caller sets them; only vname and vdpd start as empty
   * Vectors.
   */
  public Vector vname = new Vector();

  public String name;

  public String surname;

  public String kbid;

  public String plan;

  public Vector vdpd = new Vector();

  public String tmppol;

  public String appno;

  public String polno;

  public String dob;

  public String age;

  public String agent;

  public String branch;

  public String tambon1;

  public String tambon2;

  public String kbname;

  public String kbsurname;
}
