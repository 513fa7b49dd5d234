/*
 * Holds one dmnewcasedebit row as fifteen private String fields, each with a getter and a setter.
 * Amounts, dates and codes are all kept as text and start as empty strings, so a new bean is blank
 * rather than null. copy returns a separate bean with the same values, and after that each bean
 * can be set on its own.
 */
package layout.underwrite;

/**
 * Bean of one dmnewcasedebit@cunderwrite row: one String per layout field.
 */
public class Rdmnewcasedebit
{
  /**
   * All fields default to "", so a getter returns null only after its setter was given null.
   */
  private String channelCode = "";
  private String referenceNo1 = "";
  private String referenceNo2 = "";
  private String totalPremium = "";
  private String payStatus = "";
  private String comment = "";
  private String amountSend = "";
  private String amountReceive = "";
  private String payDate = "";
  private String sendDate = "";
  private String receiveDate = "";
  private String mobilePhone = "";
  private String userID = "";
  private String bankCode = "";
  private String accountNo = "";

  /**
   * Returns a new bean with every field empty, the same as calling the constructor.
   */
  public static Rdmnewcasedebit newInstance()
  {
    return new Rdmnewcasedebit();
  }

  /**
   * Assigns all fifteen fields of a new bean from this one. Strings are immutable, so the two
   * beans stay independent when either is later set.
   */
  public Rdmnewcasedebit copy()
  {
    Rdmnewcasedebit b = new Rdmnewcasedebit();
    b.channelCode = channelCode;
    b.referenceNo1 = referenceNo1;
    b.referenceNo2 = referenceNo2;
    b.totalPremium = totalPremium;
    b.payStatus = payStatus;
    b.comment = comment;
    b.amountSend = amountSend;
    b.amountReceive = amountReceive;
    b.payDate = payDate;
    b.sendDate = sendDate;
    b.receiveDate = receiveDate;
    b.mobilePhone = mobilePhone;
    b.userID = userID;
    b.bankCode = bankCode;
    // The field list in copy is written out by hand, so any new field needs a line here or its
    // value is lost in the copy.
    b.accountNo = accountNo;
    return b;
  }

  public String getChannelCode()
  {
    return channelCode;
  }

  /**
   * Each setter stores the value as passed, without trimming and without a length or null check.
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

  public String getTotalPremium()
  {
    return totalPremium;
  }

  /**
   * totalPremium, amountSend and amountReceive are plain text like the other fields, so comparing
   * or adding them needs parsing by the caller, and an unset amount reads as "".
   */
  public void setTotalPremium(String value)
  {
    this.totalPremium = value;
  }

  public String getPayStatus()
  {
    return payStatus;
  }

  public void setPayStatus(String value)
  {
    this.payStatus = value;
  }

  public String getComment()
  {
    return comment;
  }

  public void setComment(String value)
  {
    this.comment = value;
  }

  public String getAmountSend()
  {
    return amountSend;
  }

  public void setAmountSend(String value)
  {
    this.amountSend = value;
  }

  public String getAmountReceive()
  {
    return amountReceive;
  }

  public void setAmountReceive(String value)
  {
    this.amountReceive = value;
  }

  public String getPayDate()
  {
    return payDate;
  }

  public void setPayDate(String value)
  {
    this.payDate = value;
  }

  public String getSendDate()
  {
    return sendDate;
  }

  public void setSendDate(String value)
  {
    this.sendDate = value;
  }

  public String getReceiveDate()
  {
    return receiveDate;
  }

  public void setReceiveDate(String value)
  {
    this.receiveDate = value;
  }

  public String getMobilePhone()
  {
    return mobilePhone;
  }

  public void setMobilePhone(String value)
  {
    this.mobilePhone = value;
  }

  public String getUserID()
  {
    return userID;
  }

  public void setUserID(String value)
  {
    this.userID = value;
  }

  public String getBankCode()
  {
    return bankCode;
  }

  public void setBankCode(String value)
  {
    this.bankCode = value;
  }

  public String getAccountNo()
  {
    return accountNo;
  }

  public void setAccountNo(String value)
  {
    this.accountNo = value;
  }
}
