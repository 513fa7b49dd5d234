/*
 * Holds one unitlink_register row as eight Strings, each starting as "" and stored by its setter
 * without checks. Runitlink_registerRecord passes this class to BeanRecord to build and read
 * unitlink_register@unitlink Records, and copy gives an independent duplicate.
 */
package layout.unitlink.newcase;

/**
 * Bean of one unitlink_register@unitlink row: one String per layout field.
 */
public class Runitlink_register
{
  private String idNo = "";
  /**
   * sequence is text, so "2" and "02" are different values here; any numeric ordering is up to the
   * caller.
   */
  private String sequence = "";
  private String saleIllusCode = "";
  private String branchCode = "";
  /**
   * yymm is a single String, and nothing here splits or checks it.
   */
  private String yymm = "";
  private String applicationNo = "";
  private String bookNo = "";
  private String branchRegister = "";

  public static Runitlink_register newInstance()
  {
    return new Runitlink_register();
  }

  /**
   * Copies all eight fields into a new bean; a field added later must be copied here too, or
   * copies carry "" for it.
   */
  public Runitlink_register copy()
  {
    Runitlink_register b = new Runitlink_register();
    b.idNo = idNo;
    b.sequence = sequence;
    b.saleIllusCode = saleIllusCode;
    b.branchCode = branchCode;
    b.yymm = yymm;
    b.applicationNo = applicationNo;
    b.bookNo = bookNo;
    b.branchRegister = branchRegister;
    return b;
  }

  public String getIdNo()
  {
    return idNo;
  }

  public void setIdNo(String value)
  {
    this.idNo = value;
  }

  public String getSequence()
  {
    return sequence;
  }

  public void setSequence(String value)
  {
    this.sequence = value;
  }

  public String getSaleIllusCode()
  {
    return saleIllusCode;
  }

  public void setSaleIllusCode(String value)
  {
    this.saleIllusCode = value;
  }

  public String getBranchCode()
  {
    return branchCode;
  }

  public void setBranchCode(String value)
  {
    this.branchCode = value;
  }

  public String getYymm()
  {
    return yymm;
  }

  public void setYymm(String value)
  {
    this.yymm = value;
  }

  public String getApplicationNo()
  {
    return applicationNo;
  }

  public void setApplicationNo(String value)
  {
    this.applicationNo = value;
  }

  public String getBookNo()
  {
    return bookNo;
  }

  public void setBookNo(String value)
  {
    this.bookNo = value;
  }

  public String getBranchRegister()
  {
    return branchRegister;
  }

  public void setBranchRegister(String value)
  {
    this.branchRegister = value;
  }
}
