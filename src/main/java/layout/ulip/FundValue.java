/*
 * Holds one fund's identifier, price date and unit price as Strings. Each starts as "", so a
 * getter returns "" instead of null until a setter passes null.
 */
package layout.ulip;

/**
 * Bean the callers fill and read (no catalog table): one String per value they use.
 */
public class FundValue
{
  private String fundID = "";
  private String priceDate = "";
  private String unitPrice = "";

  public static FundValue newInstance()
  {
    return new FundValue();
  }

  /**
   * Builds a new instance that shares the three String values; because Strings are immutable, a
   * later setter call on either object leaves the other unchanged.
   */
  public FundValue copy()
  {
    FundValue b = new FundValue();
    b.fundID = fundID;
    b.priceDate = priceDate;
    b.unitPrice = unitPrice;
    return b;
  }

  public String getFundID()
  {
    return fundID;
  }

  public void setFundID(String value)
  {
    this.fundID = value;
  }

  public String getPriceDate()
  {
    return priceDate;
  }

  public void setPriceDate(String value)
  {
    this.priceDate = value;
  }

  public String getUnitPrice()
  {
    return unitPrice;
  }

  /**
   * The value is stored as given, unparsed and unchecked, and null is accepted too.
   */
  public void setUnitPrice(String value)
  {
    this.unitPrice = value;
  }
}
