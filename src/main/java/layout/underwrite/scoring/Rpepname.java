/*
 * Holds one pepname@amlo row as eleven String fields, made by newInstance or the default
 * constructor and duplicated by copy. RpepnameRecord converts it to and from a Record through
 * BeanRecord. PepListDetail uses it both for an entity's own names and for the names of related
 * entities.
 */
package layout.underwrite.scoring;

/**
 * Bean of one pepname@amlo row: one String per layout field.
 */
public class Rpepname
{
  /**
   * All eleven fields default to the empty string, so a new bean returns "" from every getter.
   */
  private String entityID = "";
  /**
   * surName, firstName, middleName and suffix are kept apart, and nothing in this class joins them
   * into one display name.
   */
  private String surName = "";
  private String firstName = "";
  private String category = "";
  private String sysID = "";
  private String nameType = "";
  private String middleName = "";
  private String suffix = "";
  private String infoSource = "";
  private String batchDate = "";
  private String tranDate = "";

  public static Rpepname newInstance()
  {
    return new Rpepname();
  }

  public Rpepname copy()
  {
    // Copies all eleven fields into a new bean; a field added later must be added here too, or
    // copies will hold the empty default for it.
    Rpepname b = new Rpepname();
    b.entityID = entityID;
    b.surName = surName;
    b.firstName = firstName;
    b.category = category;
    b.sysID = sysID;
    b.nameType = nameType;
    b.middleName = middleName;
    b.suffix = suffix;
    b.infoSource = infoSource;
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

  public String getSurName()
  {
    return surName;
  }

  /**
   * Setters store the argument as given, including null, which then replaces the empty-string
   * default for that field.
   */
  public void setSurName(String value)
  {
    this.surName = value;
  }

  public String getFirstName()
  {
    return firstName;
  }

  public void setFirstName(String value)
  {
    this.firstName = value;
  }

  public String getCategory()
  {
    return category;
  }

  public void setCategory(String value)
  {
    this.category = value;
  }

  public String getSysID()
  {
    return sysID;
  }

  public void setSysID(String value)
  {
    this.sysID = value;
  }

  public String getNameType()
  {
    return nameType;
  }

  public void setNameType(String value)
  {
    this.nameType = value;
  }

  public String getMiddleName()
  {
    return middleName;
  }

  public void setMiddleName(String value)
  {
    this.middleName = value;
  }

  public String getSuffix()
  {
    return suffix;
  }

  public void setSuffix(String value)
  {
    this.suffix = value;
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
