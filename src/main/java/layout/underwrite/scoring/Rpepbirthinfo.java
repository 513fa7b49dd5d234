/*
 * Holds one pepbirthinfo@amlo row as six String fields, made by newInstance or the default
 * constructor and duplicated by copy. RpepbirthinfoRecord converts it to and from a Record through
 * BeanRecord.
 */
package layout.underwrite.scoring;

/**
 * Bean of one pepbirthinfo@amlo row: one String per layout field.
 */
public class Rpepbirthinfo
{
  /**
   * Each field starts as the empty string, so getters return "" rather than null until a setter
   * stores another value.
   */
  private String entityID = "";
  private String sysID = "";
  private String birthinfoDate = "";
  private String birthinfoCountry = "";
  private String batchDate = "";
  private String tranDate = "";

  public static Rpepbirthinfo newInstance()
  {
    return new Rpepbirthinfo();
  }

  public Rpepbirthinfo copy()
  {
    // The copy shares the same String objects, but Strings are immutable, so a later setter on
    // either bean leaves the other unchanged.
    Rpepbirthinfo b = new Rpepbirthinfo();
    b.entityID = entityID;
    b.sysID = sysID;
    b.birthinfoDate = birthinfoDate;
    b.birthinfoCountry = birthinfoCountry;
    b.batchDate = batchDate;
    b.tranDate = tranDate;
    return b;
  }

  public String getEntityID()
  {
    return entityID;
  }

  public void setEntityID(String value)
  {
    this.entityID = value;
  }

  public String getSysID()
  {
    return sysID;
  }

  public void setSysID(String value)
  {
    this.sysID = value;
  }

  public String getBirthinfoDate()
  {
    return birthinfoDate;
  }

  public void setBirthinfoDate(String value)
  {
    this.birthinfoDate = value;
  }

  public String getBirthinfoCountry()
  {
    return birthinfoCountry;
  }

  public void setBirthinfoCountry(String value)
  {
    this.birthinfoCountry = value;
  }

  public String getBatchDate()
  {
    return batchDate;
  }

  public void setBatchDate(String value)
  {
    this.batchDate = value;
  }

  public String getTranDate()
  {
    return tranDate;
  }

  public void setTranDate(String value)
  {
    this.tranDate = value;
  }
}
