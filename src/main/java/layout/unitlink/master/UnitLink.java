/*
 * Holds one unit-linked policy row as 32 Strings, each starting as "" so that a fresh bean reads
 * empty rather than null. UnitLinkRecord converts it to and from a unitlink@unitlink Record
 * through BeanRecord, and UnitLinkMaster holds one as the policy part of a master, alongside its
 * premium parts and riders. Nothing here validates, trims or converts a value; every setter stores
 * exactly what it is given.
 */
package layout.unitlink.master;

/**
 * Bean of one unitlink@unitlink row: one String per layout field.
 */
public class UnitLink
{
  /**
   * The Runitlink layout gives policyNo 8 text characters, but this field has no limit. A
   * 10-character value is stored whole, and nothing in this bean cuts it to length.
   */
  private String policyNo = "";
  private String contactAddressID = "";
  private String localAddressID = "";
  private String nameID = "";
  private String salesID = "";
  private String branch = "";
  private String planCode = "";
  private String effectiveDate = "";
  /**
   * Policy statuses and their dates come as separate numbered fields. None is derived from
   * another, so setting a status leaves its date as it was.
   */
  private String policyStatus1 = "";
  private String policyStatusDate1 = "";
  private String policyStatusDate2 = "";
  private String oldPolicyStatusDate1 = "";
  private String oldPolicyStatusDate2 = "";
  private String medical = "";
  /**
   * class is a Java keyword, so the value is kept in class_. Its accessors are getJclass and
   * setJclass rather than getClass, which every object already inherits from Object.
   */
  private String class_ = "";
  private String occupationCode = "";
  private String occupationType = "";
  /**
   * Age, the rpp sum and premium, and the benefit rate are text like every other field. Callers
   * must parse them and decide what a blank "" means.
   */
  private String insuredAge = "";
  private String rppSum = "";
  private String rppPremium = "";
  /**
   * mode is a one-character column in the Runitlink layout, but any longer string set here is kept
   * unchanged.
   */
  private String mode = "";
  private String payPeriod = "";
  /**
   * Due, pay and effective dates are 8-character text columns in the Runitlink layout; this bean
   * stores them as given, with no date check.
   */
  private String dueDate = "";
  private String rpNo = "";
  private String payDate = "";
  private String remark = "";
  /**
   * In the Runitlink layout this is a one-character flag, like medical and hivFlag. An unset flag
   * reads as "" here, not as any particular flag value.
   */
  private String tabianLapseFlag = "";
  private String benefitRate = "";
  private String hivFlag = "";
  private String salesChannel = "";
  private String portfolioModel = "";
  /**
   * This is the last field. Runitlink lays out policyStatus2 and sum after oldPolicyStatus1, but
   * this bean holds neither.
   */
  private String oldPolicyStatus1 = "";

  public static UnitLink newInstance()
  {
    return new UnitLink();
  }

  /**
   * Builds a new UnitLink and copies all 32 fields one by one. A field added to the class must
   * also be added here, or each copy carries "" for it. Since Strings are immutable, the copy and
   * the source never share later changes.
   */
  public UnitLink copy()
  {
    UnitLink b = new UnitLink();
    b.policyNo = policyNo;
    b.contactAddressID = contactAddressID;
    b.localAddressID = localAddressID;
    b.nameID = nameID;
    b.salesID = salesID;
    b.branch = branch;
    b.planCode = planCode;
    b.effectiveDate = effectiveDate;
    b.policyStatus1 = policyStatus1;
    b.policyStatusDate1 = policyStatusDate1;
    b.policyStatusDate2 = policyStatusDate2;
    b.oldPolicyStatusDate1 = oldPolicyStatusDate1;
    b.oldPolicyStatusDate2 = oldPolicyStatusDate2;
    b.medical = medical;
    b.class_ = class_;
    b.occupationCode = occupationCode;
    b.occupationType = occupationType;
    b.insuredAge = insuredAge;
    b.rppSum = rppSum;
    b.rppPremium = rppPremium;
    b.mode = mode;
    b.payPeriod = payPeriod;
    b.dueDate = dueDate;
    b.rpNo = rpNo;
    b.payDate = payDate;
    b.remark = remark;
    b.tabianLapseFlag = tabianLapseFlag;
    b.benefitRate = benefitRate;
    b.hivFlag = hivFlag;
    b.salesChannel = salesChannel;
    b.portfolioModel = portfolioModel;
    b.oldPolicyStatus1 = oldPolicyStatus1;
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

  public String getContactAddressID()
  {
    return contactAddressID;
  }

  public void setContactAddressID(String value)
  {
    this.contactAddressID = value;
  }

  public String getLocalAddressID()
  {
    return localAddressID;
  }

  public void setLocalAddressID(String value)
  {
    this.localAddressID = value;
  }

  public String getNameID()
  {
    return nameID;
  }

  public void setNameID(String value)
  {
    this.nameID = value;
  }

  public String getSalesID()
  {
    return salesID;
  }

  public void setSalesID(String value)
  {
    this.salesID = value;
  }

  public String getBranch()
  {
    return branch;
  }

  public void setBranch(String value)
  {
    this.branch = value;
  }

  public String getPlanCode()
  {
    return planCode;
  }

  public void setPlanCode(String value)
  {
    this.planCode = value;
  }

  public String getEffectiveDate()
  {
    return effectiveDate;
  }

  public void setEffectiveDate(String value)
  {
    this.effectiveDate = value;
  }

  public String getPolicyStatus1()
  {
    return policyStatus1;
  }

  public void setPolicyStatus1(String value)
  {
    this.policyStatus1 = value;
  }

  public String getPolicyStatusDate1()
  {
    return policyStatusDate1;
  }

  public void setPolicyStatusDate1(String value)
  {
    this.policyStatusDate1 = value;
  }

  public String getPolicyStatusDate2()
  {
    return policyStatusDate2;
  }

  public void setPolicyStatusDate2(String value)
  {
    this.policyStatusDate2 = value;
  }

  public String getOldPolicyStatusDate1()
  {
    return oldPolicyStatusDate1;
  }

  public void setOldPolicyStatusDate1(String value)
  {
    this.oldPolicyStatusDate1 = value;
  }

  public String getOldPolicyStatusDate2()
  {
    return oldPolicyStatusDate2;
  }

  public void setOldPolicyStatusDate2(String value)
  {
    this.oldPolicyStatusDate2 = value;
  }

  public String getMedical()
  {
    return medical;
  }

  public void setMedical(String value)
  {
    this.medical = value;
  }

  /**
   * Returns class_; this is the only accessor whose name does not follow its field's name.
   */
  public String getJclass()
  {
    return class_;
  }

  public void setJclass(String value)
  {
    this.class_ = value;
  }

  public String getOccupationCode()
  {
    return occupationCode;
  }

  public void setOccupationCode(String value)
  {
    this.occupationCode = value;
  }

  public String getOccupationType()
  {
    return occupationType;
  }

  public void setOccupationType(String value)
  {
    this.occupationType = value;
  }

  public String getInsuredAge()
  {
    return insuredAge;
  }

  public void setInsuredAge(String value)
  {
    this.insuredAge = value;
  }

  public String getRppSum()
  {
    return rppSum;
  }

  public void setRppSum(String value)
  {
    this.rppSum = value;
  }

  public String getRppPremium()
  {
    return rppPremium;
  }

  public void setRppPremium(String value)
  {
    this.rppPremium = value;
  }

  public String getMode()
  {
    return mode;
  }

  public void setMode(String value)
  {
    this.mode = value;
  }

  public String getPayPeriod()
  {
    return payPeriod;
  }

  public void setPayPeriod(String value)
  {
    this.payPeriod = value;
  }

  public String getDueDate()
  {
    return dueDate;
  }

  public void setDueDate(String value)
  {
    this.dueDate = value;
  }

  public String getRpNo()
  {
    return rpNo;
  }

  public void setRpNo(String value)
  {
    this.rpNo = value;
  }

  public String getPayDate()
  {
    return payDate;
  }

  public void setPayDate(String value)
  {
    this.payDate = value;
  }

  public String getRemark()
  {
    return remark;
  }

  public void setRemark(String value)
  {
    this.remark = value;
  }

  public String getTabianLapseFlag()
  {
    return tabianLapseFlag;
  }

  public void setTabianLapseFlag(String value)
  {
    this.tabianLapseFlag = value;
  }

  public String getBenefitRate()
  {
    return benefitRate;
  }

  public void setBenefitRate(String value)
  {
    this.benefitRate = value;
  }

  public String getHivFlag()
  {
    return hivFlag;
  }

  public void setHivFlag(String value)
  {
    this.hivFlag = value;
  }

  public String getSalesChannel()
  {
    return salesChannel;
  }

  public void setSalesChannel(String value)
  {
    this.salesChannel = value;
  }

  public String getPortfolioModel()
  {
    return portfolioModel;
  }

  public void setPortfolioModel(String value)
  {
    this.portfolioModel = value;
  }

  public String getOldPolicyStatus1()
  {
    return oldPolicyStatus1;
  }

  public void setOldPolicyStatus1(String value)
  {
    this.oldPolicyStatus1 = value;
  }
}
