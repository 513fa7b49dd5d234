/*
 * Holds one rider of a policy as eight Strings, all starting as "". RiderRecord passes this class
 * to BeanRecord to build and read rider@unitlink Records, and setters store whatever they are
 * given without checks.
 */
package layout.unitlink.master;

/**
 * Bean of one rider@unitlink row: one String per layout field.
 */
public class Rider
{
  private String policyNo = "";
  private String riderType = "";
  /**
   * riderSum and riderPremium are kept as text, so this bean does no rounding or parsing; a blank
   * value stays "".
   */
  private String riderSum = "";
  private String riderPremium = "";
  private String riderStatus = "";
  private String riderStatusDate = "";
  private String effectiveDate = "";
  private String nextPDriderPremium = "";

  public static Rider newInstance()
  {
    return new Rider();
  }

  /**
   * Copies all eight fields into a fresh Rider. Any field added to the class must be copied here
   * as well, or copies silently carry "" for it.
   */
  public Rider copy()
  {
    Rider b = new Rider();
    b.policyNo = policyNo;
    b.riderType = riderType;
    b.riderSum = riderSum;
    b.riderPremium = riderPremium;
    b.riderStatus = riderStatus;
    b.riderStatusDate = riderStatusDate;
    b.effectiveDate = effectiveDate;
    b.nextPDriderPremium = nextPDriderPremium;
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

  public String getRiderType()
  {
    return riderType;
  }

  public void setRiderType(String value)
  {
    this.riderType = value;
  }

  public String getRiderSum()
  {
    return riderSum;
  }

  public void setRiderSum(String value)
  {
    this.riderSum = value;
  }

  public String getRiderPremium()
  {
    return riderPremium;
  }

  public void setRiderPremium(String value)
  {
    this.riderPremium = value;
  }

  public String getRiderStatus()
  {
    return riderStatus;
  }

  public void setRiderStatus(String value)
  {
    this.riderStatus = value;
  }

  public String getRiderStatusDate()
  {
    return riderStatusDate;
  }

  public void setRiderStatusDate(String value)
  {
    this.riderStatusDate = value;
  }

  public String getEffectiveDate()
  {
    return effectiveDate;
  }

  public void setEffectiveDate(String value)
  {
    this.effectiveDate = value;
  }

  public String getNextPDriderPremium()
  {
    return nextPDriderPremium;
  }

  public void setNextPDriderPremium(String value)
  {
    this.nextPDriderPremium = value;
  }
}
