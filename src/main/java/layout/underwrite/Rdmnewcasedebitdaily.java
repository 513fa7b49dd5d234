/*
 * Holds one dmnewcasedebitdaily row as twelve private String fields, each with a getter and a
 * setter. Every field starts as an empty string, so a new bean is blank rather than null, and
 * balance and the dates are text like the rest. copy returns a second bean with equal values that
 * can be changed apart from the first.
 */
package layout.underwrite;

/**
 * Bean of one dmnewcasedebitdaily@cunderwrite row: one String per layout field.
 */
public class Rdmnewcasedebitdaily
{
  /**
   * Fields default to "", so null appears only if a setter is given null.
   */
  private String channelCode = "";
  private String referenceNo1 = "";
  private String referenceNo2 = "";
  private String bankCode = "";
  private String receiveDate = "";
  private String balance = "";
  private String payDate = "";
  private String status = "";
  private String remark = "";
  private String approveDate = "";
  private String accountName = "";
  private String accountNo = "";

  /**
   * Returns a new bean with every field empty, the same as the constructor.
   */
  public static Rdmnewcasedebitdaily newInstance()
  {
    return new Rdmnewcasedebitdaily();
  }

  /**
   * Fills a new bean field by field from this one. Strings are immutable, so later sets on either
   * bean do not reach the other.
   */
  public Rdmnewcasedebitdaily copy()
  {
    Rdmnewcasedebitdaily b = new Rdmnewcasedebitdaily();
    b.channelCode = channelCode;
    b.referenceNo1 = referenceNo1;
    b.referenceNo2 = referenceNo2;
    b.bankCode = bankCode;
    b.receiveDate = receiveDate;
    b.balance = balance;
    b.payDate = payDate;
    b.status = status;
    b.remark = remark;
    b.approveDate = approveDate;
    b.accountName = accountName;
    b.accountNo = accountNo;
    // copy names all twelve fields by hand, so a field added to the class needs its own line here
    // to be carried over.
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

  public String getBankCode()
  {
    return bankCode;
  }

  public void setBankCode(String value)
  {
    this.bankCode = value;
  }

  public String getReceiveDate()
  {
    return receiveDate;
  }

  public void setReceiveDate(String value)
  {
    this.receiveDate = value;
  }

  public String getBalance()
  {
    return balance;
  }

  /**
   * Stores balance as given, without parsing or checking it, so a caller doing arithmetic must
   * parse it and handle "".
   */
  public void setBalance(String value)
  {
    this.balance = value;
  }

  public String getPayDate()
  {
    return payDate;
  }

  public void setPayDate(String value)
  {
    this.payDate = value;
  }

  public String getStatus()
  {
    return status;
  }

  public void setStatus(String value)
  {
    this.status = value;
  }

  public String getRemark()
  {
    return remark;
  }

  public void setRemark(String value)
  {
    this.remark = value;
  }

  public String getApproveDate()
  {
    return approveDate;
  }

  public void setApproveDate(String value)
  {
    this.approveDate = value;
  }

  public String getAccountName()
  {
    return accountName;
  }

  public void setAccountName(String value)
  {
    this.accountName = value;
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
