/*
 * Holds one dmncpaytemp row as nineteen private String fields, each with a getter and a setter, to
 * be filled and read by name. Each field starts as an empty string, so a new bean reads as blank
 * rather than null. newInstance gives a fresh blank bean. copy gives a second bean with the same
 * values, and that bean can then be changed without touching the first.
 */
package layout.underwrite;

/**
 * Bean of one dmncpaytemp@cunderwrite row: one String per layout field.
 */
public class Rdmncpaytemp
{
  /**
   * Every field is set to "" here, so a getter returns null only after its setter was called with
   * null.
   */
  private String channelCode = "";
  private String referenceNo1 = "";
  private String referenceNo2 = "";
  private String receiveDate = "";
  private String firstName = "";
  private String lastName = "";
  private String amountOS = "";
  private String mobilePhone = "";
  private String planCode = "";
  private String sex = "";
  private String mode = "";
  private String birthDate = "";
  private String planType = "";
  private String sum = "";
  private String spouse = "";
  private String periodOfPayment = "";
  private String occupationClass = "";
  private String birthDateGuardian = "";
  private String sexGuardian = "";

  /**
   * Static factory with the same result as the constructor: a bean whose fields are all empty
   * strings.
   */
  public static Rdmncpaytemp newInstance()
  {
    return new Rdmncpaytemp();
  }

  /**
   * Builds a new bean and assigns each of the nineteen fields from this one. String values cannot
   * change, so later setter calls on either bean leave the other as it was.
   */
  public Rdmncpaytemp copy()
  {
    Rdmncpaytemp b = new Rdmncpaytemp();
    b.channelCode = channelCode;
    b.referenceNo1 = referenceNo1;
    b.referenceNo2 = referenceNo2;
    b.receiveDate = receiveDate;
    b.firstName = firstName;
    b.lastName = lastName;
    b.amountOS = amountOS;
    b.mobilePhone = mobilePhone;
    b.planCode = planCode;
    b.sex = sex;
    b.mode = mode;
    b.birthDate = birthDate;
    b.planType = planType;
    b.sum = sum;
    b.spouse = spouse;
    b.periodOfPayment = periodOfPayment;
    b.occupationClass = occupationClass;
    b.birthDateGuardian = birthDateGuardian;
    // copy lists every field by hand, so a field added to the class must also be added here;
    // otherwise the copy keeps that field's empty default.
    b.sexGuardian = sexGuardian;
    return b;
  }

  public String getChannelCode()
  {
    return channelCode;
  }

  /**
   * Each setter stores the value as given, with no trimming and no length or null check.
   */
  public void setChannelCode(String value)
  {
    this.channelCode = value;
  }

  public String getReferenceNo1()
  {
    return referenceNo1;
  }

  public void setReferenceNo1(String value)
  {
    this.referenceNo1 = value;
  }

  public String getReferenceNo2()
  {
    return referenceNo2;
  }

  public void setReferenceNo2(String value)
  {
    this.referenceNo2 = value;
  }

  public String getReceiveDate()
  {
    return receiveDate;
  }

  public void setReceiveDate(String value)
  {
    this.receiveDate = value;
  }

  public String getFirstName()
  {
    return firstName;
  }

  public void setFirstName(String value)
  {
    this.firstName = value;
  }

  public String getLastName()
  {
    return lastName;
  }

  public void setLastName(String value)
  {
    this.lastName = value;
  }

  /**
   * amountOS is kept as text like every other field, so any arithmetic on it needs the caller to
   * parse it and to handle "".
   */
  public String getAmountOS()
  {
    return amountOS;
  }

  public void setAmountOS(String value)
  {
    this.amountOS = value;
  }

  public String getMobilePhone()
  {
    return mobilePhone;
  }

  public void setMobilePhone(String value)
  {
    this.mobilePhone = value;
  }

  public String getPlanCode()
  {
    return planCode;
  }

  public void setPlanCode(String value)
  {
    this.planCode = value;
  }

  public String getSex()
  {
    return sex;
  }

  public void setSex(String value)
  {
    this.sex = value;
  }

  public String getMode()
  {
    return mode;
  }

  public void setMode(String value)
  {
    this.mode = value;
  }

  public String getBirthDate()
  {
    return birthDate;
  }

  public void setBirthDate(String value)
  {
    this.birthDate = value;
  }

  public String getPlanType()
  {
    return planType;
  }

  public void setPlanType(String value)
  {
    this.planType = value;
  }

  public String getSum()
  {
    return sum;
  }

  public void setSum(String value)
  {
    this.sum = value;
  }

  public String getSpouse()
  {
    return spouse;
  }

  public void setSpouse(String value)
  {
    this.spouse = value;
  }

  public String getPeriodOfPayment()
  {
    return periodOfPayment;
  }

  public void setPeriodOfPayment(String value)
  {
    this.periodOfPayment = value;
  }

  public String getOccupationClass()
  {
    return occupationClass;
  }

  public void setOccupationClass(String value)
  {
    this.occupationClass = value;
  }

  public String getBirthDateGuardian()
  {
    return birthDateGuardian;
  }

  public void setBirthDateGuardian(String value)
  {
    this.birthDateGuardian = value;
  }

  public String getSexGuardian()
  {
    return sexGuardian;
  }

  public void setSexGuardian(String value)
  {
    this.sexGuardian = value;
  }
}
