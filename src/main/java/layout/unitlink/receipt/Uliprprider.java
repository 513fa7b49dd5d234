/*
 * Holds one rider's premium row of a receipt as four Strings (rpNo, riderType, premium,
 * extraPremium), each starting as "". UlipReceipt keeps a list of these beside the receipt's
 * Uliprctrl.
 */
package layout.unitlink.receipt;

/**
 * Bean of one uliprprider@unitlink row: one String per layout field.
 */
public class Uliprprider
{
  private String rpNo = "";
  private String riderType = "";
  /**
   * Premium amounts stay text, and no total is kept here.
   */
  private String premium = "";
  private String extraPremium = "";

  public static Uliprprider newInstance()
  {
    return new Uliprprider();
  }

  /**
   * Returns an independent copy of all four values.
   */
  public Uliprprider copy()
  {
    Uliprprider b = new Uliprprider();
    b.rpNo = rpNo;
    b.riderType = riderType;
    b.premium = premium;
    b.extraPremium = extraPremium;
    return b;
  }

  public String getRpNo()
  {
    return rpNo;
  }

  public void setRpNo(String value)
  {
    this.rpNo = value;
  }

  public String getRiderType()
  {
    return riderType;
  }

  public void setRiderType(String value)
  {
    this.riderType = value;
  }

  public String getPremium()
  {
    return premium;
  }

  public void setPremium(String value)
  {
    this.premium = value;
  }

  public String getExtraPremium()
  {
    return extraPremium;
  }

  public void setExtraPremium(String value)
  {
    this.extraPremium = value;
  }
}
