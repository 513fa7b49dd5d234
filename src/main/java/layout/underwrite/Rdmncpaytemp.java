package layout.underwrite;

/**
 * Bean of one dmncpaytemp@cunderwrite row: one String per layout field.
 */
public class Rdmncpaytemp
{
  private String channelCode = "";
  private String referenceNo1 = "";
  private String referenceNo2 = "";
  private String receiveDate = "";
  private String firstName = "";
  private String lastName = "";

  public static Rdmncpaytemp newInstance()
  {
    return new Rdmncpaytemp();
  }

  public Rdmncpaytemp copy()
  {
    Rdmncpaytemp b = new Rdmncpaytemp();
    b.channelCode = channelCode;
    b.referenceNo1 = referenceNo1;
    b.referenceNo2 = referenceNo2;
    b.receiveDate = receiveDate;
    b.firstName = firstName;
    b.lastName = lastName;
    return b;
  }

  public String getChannelCode()
  {
    return channelCode;
  }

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
}
