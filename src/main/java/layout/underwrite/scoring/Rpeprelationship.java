/*
 * Holds one peprelationship@amlo row as six String fields, made by newInstance or the default
 * constructor and duplicated by copy. RpeprelationshipRecord converts it to and from a Record
 * through BeanRecord, and PepListDetail keeps a list of them.
 */
package layout.underwrite.scoring;

/**
 * Bean of one peprelationship@amlo row: one String per layout field.
 */
public class Rpeprelationship
{
  private String entityID = "";
  /**
   * associateEntity is a plain string, like entityID, and nothing here checks that it names an
   * existing master row.
   */
  private String associateEntity = "";
  private String relationshipType = "";
  private String sysID = "";
  private String batchDate = "";
  private String tranDate = "";

  public static Rpeprelationship newInstance()
  {
    return new Rpeprelationship();
  }

  public Rpeprelationship copy()
  {
    // Copies the six fields into a new bean, so a later setter on either one leaves the other
    // unchanged.
    Rpeprelationship b = new Rpeprelationship();
    b.entityID = entityID;
    b.associateEntity = associateEntity;
    b.relationshipType = relationshipType;
    b.sysID = sysID;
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

  public String getAssociateEntity()
  {
    return associateEntity;
  }

  public void setAssociateEntity(String value)
  {
    this.associateEntity = value;
  }

  public String getRelationshipType()
  {
    return relationshipType;
  }

  public void setRelationshipType(String value)
  {
    this.relationshipType = value;
  }

  public String getSysID()
  {
    return sysID;
  }

  public void setSysID(String value)
  {
    this.sysID = value;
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
