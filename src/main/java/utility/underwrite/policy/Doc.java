package utility.underwrite.policy;

import java.util.Vector;

/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class Doc
{
  public String docID;

  public String docType;

  /**
   * vCont starts as an empty Vector in every Doc, never null.
   */
  public Vector vCont = new Vector();

  public int operation;

  public String description;
}
