/*
 * Carries one fund balance line of a policy as five Strings: policyNo, seriesNo, premiumType,
 * fundID and fundUnit. Each starts as "", newInstance returns such an empty bean, and copy
 * duplicates it.
 */
package layout.unitlink.accountvalue;

/**
 * Bean the callers fill and read (no catalog table): one String per value they use.
 */
public class SerieFundBalance
{
  private String policyNo = "";
  private String seriesNo = "";
  private String premiumType = "";
  private String fundID = "";
  /**
   * fundUnit is text. Nothing here parses or checks it, so the caller must convert it to a number
   * and handle blanks.
   */
  private String fundUnit = "";

  public static SerieFundBalance newInstance()
  {
    return new SerieFundBalance();
  }

  /**
   * Copies all five values field by field; the result can be changed without touching the source.
   */
  public SerieFundBalance copy()
  {
    SerieFundBalance b = new SerieFundBalance();
    b.policyNo = policyNo;
    b.seriesNo = seriesNo;
    b.premiumType = premiumType;
    b.fundID = fundID;
    b.fundUnit = fundUnit;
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

  public String getSeriesNo()
  {
    return seriesNo;
  }

  public void setSeriesNo(String value)
  {
    this.seriesNo = value;
  }

  public String getPremiumType()
  {
    return premiumType;
  }

  public void setPremiumType(String value)
  {
    this.premiumType = value;
  }

  public String getFundID()
  {
    return fundID;
  }

  public void setFundID(String value)
  {
    this.fundID = value;
  }

  public String getFundUnit()
  {
    return fundUnit;
  }

  public void setFundUnit(String value)
  {
    this.fundUnit = value;
  }
}
