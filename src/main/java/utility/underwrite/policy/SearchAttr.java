package utility.underwrite.policy;


/**
 * Members the underwriting jobs call. Constants without a value implied by the code hold their
 * own name; method bodies that still return an empty value have no rule worked out yet.
 */
public class SearchAttr
{
  /**
   * Every field starts at its Java default (0, false, null) until a search fills it.
   */
  public int planType;

  public boolean found;

  public String insuredName;

  public String yymm;

  public String appno;

  public String portBranch;

  public String policyNo;

  public String planCode;

  public String policyDate;

  public String waterMark;

  public String plainPaper;

  public String ownerCard;

  public String sequenceNo;
}
