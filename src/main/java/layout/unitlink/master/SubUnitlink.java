/*
 * Holds one premium part of a policy (policyNo, premiumType, sum, premium) as Strings that default
 * to "". UnitLinkMaster keeps a list of these and finds one by comparing trimmed premium types, so
 * a padded value such as "RSP " still matches "RSP".
 */
package layout.unitlink.master;

/**
 * Bean of one subunitlink@unitlink row: one String per layout field.
 */
public class SubUnitlink
{
  private String policyNo = "";
  private String premiumType = "";
  private String sum = "";
  private String premium = "";

  public static SubUnitlink newInstance()
  {
    return new SubUnitlink();
  }

  /**
   * Returns an independent duplicate of all four values.
   */
  public SubUnitlink copy()
  {
    SubUnitlink b = new SubUnitlink();
    b.policyNo = policyNo;
    b.premiumType = premiumType;
    b.sum = sum;
    b.premium = premium;
    return b;
  }

  public String getPolicyNo()
  {
    return policyNo;
  }

  public void setPolicyNo(String value)
  {
    this.policyNo = value;
  }

  public String getPremiumType()
  {
    return premiumType;
  }

  public void setPremiumType(String value)
  {
    this.premiumType = value;
  }

  public String getSum()
  {
    return sum;
  }

  public void setSum(String value)
  {
    this.sum = value;
  }

  public String getPremium()
  {
    return premium;
  }

  public void setPremium(String value)
  {
    this.premium = value;
  }
}
