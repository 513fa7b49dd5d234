/*
 * Holds the control row of one unit-linked receipt as 21 Strings, each starting as "". UlipReceipt
 * pairs one of these with its list of Uliprprider premium rows, which also carry an rpNo. Setters
 * store values unchecked, newInstance gives an empty bean, and copy gives an independent
 * duplicate.
 */
package layout.unitlink.receipt;

/**
 * Bean of one uliprctrl@unitlink row: one String per layout field.
 */
public class Uliprctrl
{
  private String policyNo = "";
  /**
   * rpNo also appears on each Uliprprider, but nothing in these beans checks that a receipt's rows
   * carry the same value.
   */
  private String rpNo = "";
  private String submitBranch = "";
  /**
   * effectiveDate and effectiveDateThisPeriod are kept apart, so setting one leaves the other
   * unchanged.
   */
  private String effectiveDate = "";
  private String effectiveDateThisPeriod = "";
  private String dueDate = "";
  private String payDate = "";
  /**
   * currentStatus and originalStatus are separate values; copy keeps both, so changing a status on
   * the copy leaves the source's untouched.
   */
  private String currentStatus = "";
  private String originalStatus = "";
  private String mode = "";
  /**
   * time is a plain String, separate from sysDate and the other dates.
   */
  private String time = "";
  private String gracePeriod = "";
  private String sysDate = "";
  private String submitNo = "";
  private String policyYear = "";
  private String policyMonth = "";
  private String reasonCode = "";
  /**
   * moneyOk is text like the rest; an unset value reads as "", which callers must not treat as any
   * particular flag.
   */
  private String moneyOk = "";
  private String payPeriod = "";
  /**
   * premium and extraPrem are text. Nothing here adds them or checks them against the rider rows,
   * so any total is the caller's work.
   */
  private String premium = "";
  private String extraPrem = "";

  public static Uliprctrl newInstance()
  {
    return new Uliprctrl();
  }

  /**
   * Builds a new Uliprctrl and copies all 21 fields in declaration order. A field added to the
   * class must also be added here, or copies carry "" for it.
   */
  public Uliprctrl copy()
  {
    Uliprctrl b = new Uliprctrl();
    b.policyNo = policyNo;
    b.rpNo = rpNo;
    b.submitBranch = submitBranch;
    b.effectiveDate = effectiveDate;
    b.effectiveDateThisPeriod = effectiveDateThisPeriod;
    b.dueDate = dueDate;
    b.payDate = payDate;
    b.currentStatus = currentStatus;
    b.originalStatus = originalStatus;
    b.mode = mode;
    b.time = time;
    b.gracePeriod = gracePeriod;
    b.sysDate = sysDate;
    b.submitNo = submitNo;
    b.policyYear = policyYear;
    b.policyMonth = policyMonth;
    b.reasonCode = reasonCode;
    b.moneyOk = moneyOk;
    b.payPeriod = payPeriod;
    b.premium = premium;
    b.extraPrem = extraPrem;
    return b;
  }

  public String getPolicyNo()
  {
    return policyNo;
  }

  public void setPolicyNo(String value)
  {
    this.policyNo = value;
  }

  public String getRpNo()
  {
    return rpNo;
  }

  public void setRpNo(String value)
  {
    this.rpNo = value;
  }

  public String getSubmitBranch()
  {
    return submitBranch;
  }

  public void setSubmitBranch(String value)
  {
    this.submitBranch = value;
  }

  public String getEffectiveDate()
  {
    return effectiveDate;
  }

  public void setEffectiveDate(String value)
  {
    this.effectiveDate = value;
  }

  public String getEffectiveDateThisPeriod()
  {
    return effectiveDateThisPeriod;
  }

  public void setEffectiveDateThisPeriod(String value)
  {
    this.effectiveDateThisPeriod = value;
  }

  public String getDueDate()
  {
    return dueDate;
  }

  public void setDueDate(String value)
  {
    this.dueDate = value;
  }

  public String getPayDate()
  {
    return payDate;
  }

  public void setPayDate(String value)
  {
    this.payDate = value;
  }

  public String getCurrentStatus()
  {
    return currentStatus;
  }

  public void setCurrentStatus(String value)
  {
    this.currentStatus = value;
  }

  public String getOriginalStatus()
  {
    return originalStatus;
  }

  public void setOriginalStatus(String value)
  {
    this.originalStatus = value;
  }

  public String getMode()
  {
    return mode;
  }

  public void setMode(String value)
  {
    this.mode = value;
  }

  public String getTime()
  {
    return time;
  }

  public void setTime(String value)
  {
    this.time = value;
  }

  public String getGracePeriod()
  {
    return gracePeriod;
  }

  public void setGracePeriod(String value)
  {
    this.gracePeriod = value;
  }

  public String getSysDate()
  {
    return sysDate;
  }

  public void setSysDate(String value)
  {
    this.sysDate = value;
  }

  public String getSubmitNo()
  {
    return submitNo;
  }

  public void setSubmitNo(String value)
  {
    this.submitNo = value;
  }

  public String getPolicyYear()
  {
    return policyYear;
  }

  public void setPolicyYear(String value)
  {
    this.policyYear = value;
  }

  public String getPolicyMonth()
  {
    return policyMonth;
  }

  public void setPolicyMonth(String value)
  {
    this.policyMonth = value;
  }

  public String getReasonCode()
  {
    return reasonCode;
  }

  public void setReasonCode(String value)
  {
    this.reasonCode = value;
  }

  public String getMoneyOk()
  {
    return moneyOk;
  }

  public void setMoneyOk(String value)
  {
    this.moneyOk = value;
  }

  public String getPayPeriod()
  {
    return payPeriod;
  }

  public void setPayPeriod(String value)
  {
    this.payPeriod = value;
  }

  public String getPremium()
  {
    return premium;
  }

  public void setPremium(String value)
  {
    this.premium = value;
  }

  public String getExtraPrem()
  {
    return extraPrem;
  }

  public void setExtraPrem(String value)
  {
    this.extraPrem = value;
  }
}
