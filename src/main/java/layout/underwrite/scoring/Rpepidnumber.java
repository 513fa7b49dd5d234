/*
 * Holds one pepidnumber@amlo row as seven String fields, made by newInstance or the default
 * constructor and duplicated by copy. RpepidnumberRecord converts it to and from a Record through
 * BeanRecord.
 */
package layout.underwrite.scoring;

/**
 * Bean of one pepidnumber@amlo row: one String per layout field.
 */
public class Rpepidnumber
{
  /**
   * All seven fields default to the empty string, so a fresh bean returns "" from every getter.
   */
  private String idValue = "";
  private String entityID = "";
  private String sysID = "";
  private String idType = "";
  private String infoSource = "";
  private String batchDate = "";
  private String tranDate = "";

  public static Rpepidnumber newInstance()
  {
    return new Rpepidnumber();
  }

  public Rpepidnumber copy()
  {
    // Copies the seven fields into a new bean; setting a field on the copy afterwards does not
    // change this one, since each setter only replaces a reference.
    Rpepidnumber b = new Rpepidnumber();
    b.idValue = idValue;
    b.entityID = entityID;
    b.sysID = sysID;
    b.idType = idType;
    b.infoSource = infoSource;
    b.batchDate = batchDate;
    b.tranDate = tranDate;
    return b;
  }

  public String getIdValue()
  {
    return idValue;
  }

  public void setIdValue(String value)
  {
    this.idValue = value;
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

  public String getIdType()
  {
    return idType;
  }

  public void setIdType(String value)
  {
    this.idType = value;
  }

  public String getInfoSource()
  {
    return infoSource;
  }

  public void setInfoSource(String value)
  {
    this.infoSource = value;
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
