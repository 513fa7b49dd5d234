package utility.underwrite.worksheet;

import java.util.Vector;

import manit.Record;

/**
 * The data of one post-underwriting worksheet: the job (policy, receive date, job number), the
 * policy's records (new case, master, name, person, guardian, family, bank, death certificate),
 * its lists (riders, extras, impairments, dependents, payments, job history, job process), the
 * sale project and structure, and the person's other policies (vHpolicy of Hpolicy), IC and
 * claim history. A subclass fills the fields.
 */
public class SheetData
{
  /**
   * Every field is public and set by a subclass. PostApp reads them all, and null records and
   * lists are allowed.
   */
  public String policyNo, receiveDate, jobNo;
  /** The master kind of the policy; ' ' when no master holds it. */
  public char policyType = ' ';
  public Record nbRec, appCLRec, mstRec, nameRec, persRec, guardRec, familyRec, bankRec, dcertRec;
  public Vector vCoDebt, vRider, vExtra, vImpair, vDepend, vPayment, vHJob, vProcess;
  public String saleProj;
  public String[][] saleStr;
  public Vector vHpolicy, vHIC, vHICDetail, vHclaim, vHclaimDet;

  /**
   * Only the job fields are set here, so every record and list stays null until filled.
   */
  public SheetData(String policyNo, String receiveDate, String jobNo)
  {
    this.policyNo = policyNo;
    this.receiveDate = receiveDate;
    this.jobNo = jobNo;
  }
}
