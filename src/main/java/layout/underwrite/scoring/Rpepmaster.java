/*
 * Holds one pepmaster@amlo row as eight String fields, made by newInstance or the default
 * constructor and duplicated by copy. RpepmasterRecord converts it to and from a Record through
 * BeanRecord, and PepListDetail keeps one as its master.
 */
package layout.underwrite.scoring;

/**
 * Bean of one pepmaster@amlo row: one String per layout field.
 */
public class Rpepmaster
{
  /**
   * Each field starts as the empty string; gender, activeStatus and action are free text here,
   * with no check on their values.
   */
  private String entityID = "";
  private String infoSource = "";
  private String gender = "";
  private String activeStatus = "";
  private String batchDate = "";
  private String action = "";
  private String lastUpdateDate = "";
  private String tranDate = "";

  public static Rpepmaster newInstance()
  {
    return new Rpepmaster();
  }

  public Rpepmaster copy()
  {
    // Copies all eight fields one by one, so a field added to the class must also be added here,
    // or the copy will keep the empty default for it.
    Rpepmaster b = new Rpepmaster();
    b.entityID = entityID;
    b.infoSource = infoSource;
    b.gender = gender;
    b.activeStatus = activeStatus;
    b.batchDate = batchDate;
    b.action = action;
    b.lastUpdateDate = lastUpdateDate;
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

  public String getInfoSource()
  {
    return infoSource;
  }

  public void setInfoSource(String value)
  {
    this.infoSource = value;
  }

  public String getGender()
  {
    return gender;
  }

  public void setGender(String value)
  {
    this.gender = value;
  }

  public String getActiveStatus()
  {
    return activeStatus;
  }

  public void setActiveStatus(String value)
  {
    this.activeStatus = value;
  }

  public String getBatchDate()
  {
    return batchDate;
  }

  public void setBatchDate(String value)
  {
    this.batchDate = value;
  }

  public String getAction()
  {
    return action;
  }

  public void setAction(String value)
  {
    this.action = value;
  }

  public String getLastUpdateDate()
  {
    return lastUpdateDate;
  }

  public void setLastUpdateDate(String value)
  {
    this.lastUpdateDate = value;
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
