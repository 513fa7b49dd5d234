/*
 * Declares a certificate search for direct-marketing policies whose members throw java.lang.Error
 * as soon as they are entered, so none returns a value and the txl field is never set. Because
 * Error is not an Exception, a caller's catch (Exception) block does not stop it. It reaches the
 * caller's thread unless Error or Throwable is caught.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.Mrecord;

// Depends on tax and policy-lot classes that cannot be resolved, so every member fails with an Error.
public class SearchDMPolicyForCertificate
{
  public static void main(String args[])
  {
    throw new Error("Unresolved compilation problem: \n");
  }

  Mrecord txl;

  /**
   * Construction itself fails, so no instance can be obtained to call the instance methods below.
   */
  SearchDMPolicyForCertificate(String appServ,String channelCode) throws Exception
  {
    throw new Error("Unresolved compilation problems: \n\tThe import rte.bl.service cannot be resolved\n\tTaxDirectmarketing cannot be resolved to a type\n\tTaxDirectmarketing cannot be resolved to a type\n\tBlRteLoadPolicyLot cannot be resolved to a type\n\tBlRteLoadPolicyLot cannot be resolved to a type\n\tTaxDirectmarketing cannot be resolved to a type\n\tTaxDirectmarketing cannot be resolved to a type\n\tBlRteLoadPolicyLot cannot be resolved to a type\n\tBlRteLoadPolicyLot cannot be resolved to a type\n\tTaxDirectmarketing cannot be resolved to a type\n\tTaxDirectmarketing cannot be resolved to a type\n\tBlRteLoadPolicyLot cannot be resolved to a type\n\tBlRteLoadPolicyLot cannot be resolved to a type\n");
  }

  public void insertFileTaxlot(Vector receipts,String directory,String fileName,String policyNo) throws Exception
  {
    throw new Error("Unresolved compilation problem: \n");
  }

  public boolean checkPayDateInTaxYear(String payDate,String taxYear,String policyNo) throws Exception
  {
    throw new Error("Unresolved compilation problem: \n");
  }

  public boolean openReceiptFile(String directory,String fileName,String policyNo,String receiptType) throws Exception
  {
    throw new Error("Unresolved compilation problem: \n");
  }

  /**
   * Being static, this can be called without an instance, and it throws Error just the same.
   */
  public static String calNowInsuredAge(String birthDate,String asOfDate) throws Exception
  {
    throw new Error("Unresolved compilation problem: \n");
  }

  public String getEndownmentYear(String policyNo,String planCode) throws Exception
  {
    throw new Error("Unresolved compilation problem: \n");
  }

  public String getGender(String personId) throws Exception
  {
    throw new Error("Unresolved compilation problem: \n");
  }

  public String getArea(String postCode) throws Exception
  {
    throw new Error("Unresolved compilation problem: \n");
  }

}
