/*
 * Builds name-and-address rows for one policy number or a range of them, and returns each row as
 * the raw bytes of a TempFile record. execute checks the parameter and calls searchData.
 * searchData uses the first number to decide whether the ordmast or indmast master is consulted,
 * and fills one TempFile row per policy found. insertVector then copies every TempFile record into
 * vData in TempFile order. The Result holds vData with code 1, a message with code 0 when vData is
 * empty, or the exception message with code -1.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.PolicyData;

import utility.cfile.TempFile;
import utility.underwrite.DMUtility;

public class SearchHPrintAddress implements TaskUsr {
  /**
   * Rows returned to the caller. insertVector appends to it, and searchData returns this same
   * object.
   */
  Vector vData = new Vector();
  
  UserInfo user;
  
  PolicyData polData;
  
  /**
   * A parameter that is not a String array fails the cast with ClassCastException. A null
   * parameter passes the cast but fails the instanceof test. Both cases end as code -1 carrying
   * the exception's message.
   */
  public Result execute(UserInfo user, Object obj) 
  {
    System.out.println("---------------HELLO ADD----------------");
    Result result = null;
    try {
    	String[] param = (String[])obj;
    	if (!(param instanceof String[]))
    		throw new Exception(M.stou("พารามิเตอร์ที่ส่งมาไม่ถูกต้อง")); 
    	this.user = user;
    	this.polData = new PolicyData();
    	this.vData = searchData(param);
    } catch (Exception e) {
    	return new Result(e.getMessage(), -1);
    } 
    if (this.vData.size() != 0) {
    	result = new Result(this.vData, 1);
    } else {
    	result = new Result(M.stou("ไม่พบข้อมูลที่ต้องการ"), 0);
    } 
    return result;
  } 
  
  /**
   * param[0] is the first policy number and param[1] the last. When M.itis(param[1], '0') holds,
   * only param[0] is processed. The array needs at least two elements.
   */
  Vector searchData(String[] param) throws Exception {
    String policyNo = param[0];
    String policyNo2 = param[1];
    String[] tfield = { "policyNo", "name", "address1", "address2" };
    // Field widths of the TempFile record: 8 for the policy number, 60 for the name and 200 for
    // each address line.
    int[] tlen = { 8, 60, 200, 200 };
    TempFile temp = new TempFile(tfield, tlen);
    Vector vname = new Vector();
    String[] array_name = { " ", " " };
    // The first number's ordmast lookup picks the branch. When that record is found, every later
    // number in the range is also looked up in ordmast only; otherwise indmast is used for the
    // whole range.
    Record ordFile = polData.getOrdmastRecordByPolicyNo(this.user, policyNo);
    if (ordFile != null) {
      System.out.println("--------policyNo 59--------" + policyNo);
      temp.set("policyNo", policyNo);
      vname = DMUtility.getMasterNameVector(policyNo);
      System.out.println("----------vName size------------" + vname.size());
      if (vname.size() != 0) {
        // The name is elements 0 and 1 joined with no gap, then a space and element 2. A non-empty
        // name vector must therefore hold at least three Strings.
        temp.set("name", (String)vname.elementAt(0) + (String)vname.elementAt(1) + " " + (String)vname.elementAt(2));
      } else {
        // All four fields are assigned before each add(), with the name left empty when no name
        // was found.
        temp.set("name", "");
      } 
      System.out.println("------  before getMasterAddress2Line ----");
      // The returned array must hold at least two entries; elements 0 and 1 fill address1 and
      // address2.
      array_name = DMUtility.getMasterAddress2Line(policyNo);
      System.out.println("-----behind address-----");
      System.out.println("---------" + array_name.length);
      System.out.println("---------" + array_name[0]);
      System.out.println("---------" + array_name[1]);
      temp.set("address1", array_name[0]);
      temp.set("address2", array_name[1]);
      temp.add();
      System.out.println("--------temp size--------" + temp.fileSize());
      if (!M.itis(policyNo2, '0')) {
        // The numbers after policyNo come from repeated M.inc and are walked while M.cmps against
        // policyNo2 is not positive. A number with no master record is skipped and produces no
        // row.
        String nextPolicy = M.inc(policyNo);
        while (M.cmps(nextPolicy, policyNo2) <= 0) {
          System.out.println("---------nextPolicy---------" + nextPolicy);
          ordFile = polData.getOrdmastRecordByPolicyNo(this.user, nextPolicy);
          if (ordFile != null) {
            vname.removeAllElements();
            temp.set("policyNo", nextPolicy.trim());
            vname = DMUtility.getMasterNameVector(nextPolicy.trim());
            System.out.println("----------vName size------------" + vname.size());
            if (vname.size() != 0) {
              temp.set("name", (String)vname.elementAt(0) + (String)vname.elementAt(1) + " " + (String)vname.elementAt(2));
            } else {
              temp.set("name", "");
            } 
            array_name = DMUtility.getMasterAddress2Line(nextPolicy.trim());
            System.out.println(array_name[0]);
            System.out.println(array_name[1]);
            temp.set("address1", array_name[0]);
            temp.set("address2", array_name[1]);
            temp.add();
            array_name[0] = " ";
            array_name[1] = " ";
            System.out.println("--------temp size--------" + temp.fileSize());
          } 
          nextPolicy = M.inc(nextPolicy);
        } 
      } 
    } else {
      // A start number found in neither master ends the search with an exception, which execute
      // returns as code -1. A missing number later in the range is only skipped.
      Record indFile = polData.getIndmastRecordByPolicyNo(this.user, policyNo);
      if (indFile == null)
        throw new Exception(M.stou("ไม่พบเลขกรมธรรม์นี้ในระบบ")); 
      temp.set("policyNo", policyNo);
      vname = DMUtility.getMasterNameVector(policyNo);
      System.out.println("----------vName size------------" + vname.size());
      if (vname.size() != 0) {
        temp.set("name", (String)vname.elementAt(0) + (String)vname.elementAt(1) + " " + (String)vname.elementAt(2));
      } else {
        temp.set("name", "");
      } 
      System.out.println("------  before getMasterAddress2Line ----");
      array_name = DMUtility.getMasterAddress2Line(policyNo);
      System.out.println("-----behind address-----");
      System.out.println("---------" + array_name.length);
      System.out.println("---------" + array_name[0]);
      System.out.println("---------" + array_name[1]);
      temp.set("address1", array_name[0]);
      temp.set("address2", array_name[1]);
      temp.add();
      System.out.println("--------temp size--------" + temp.fileSize());
      if (!M.itis(policyNo2, '0')) {
        String nextPolicy = M.inc(policyNo);
        while (M.cmps(nextPolicy, policyNo2) <= 0) {
          System.out.println("---------nextPolicy---------" + nextPolicy);
          indFile = polData.getIndmastRecordByPolicyNo(this.user, nextPolicy);
          if (indFile != null) {
            vname.removeAllElements();
            temp.set("policyNo", nextPolicy.trim());
            vname = DMUtility.getMasterNameVector(nextPolicy.trim());
            System.out.println("----------vName size------------" + vname.size());
            if (vname.size() != 0) {
              temp.set("name", (String)vname.elementAt(0) + (String)vname.elementAt(1) + " " + (String)vname.elementAt(2));
            } else {
              temp.set("name", "");
            } 
            array_name = DMUtility.getMasterAddress2Line(nextPolicy.trim());
            System.out.println(array_name[0]);
            System.out.println(array_name[1]);
            temp.set("address1", array_name[0]);
            temp.set("address2", array_name[1]);
            temp.add();
            array_name[0] = " ";
            array_name[1] = " ";
            System.out.println("--------temp size--------" + temp.fileSize());
          } 
          nextPolicy = M.inc(nextPolicy);
        } 
      } 
    } 
    // Rows reach the caller only through insertVector; until this call they exist only in the
    // TempFile.
    insertVector(temp);
    return this.vData;
  } 
  
  /**
   * Walks the TempFile from first() and appends each record's byte array to vData. A TempFile with
   * no rows adds nothing, and execute then returns code 0.
   */
  private void insertVector(TempFile temp) {
    if (this.vData.size() < 0) {
      // nop
    } else {
      this.vData.size();
    } 
    Record rec = null;
    for (boolean ss = temp.first(); ss; ss = temp.next()) {
      rec = temp.tempRecord();
      byte[] buffer = rec.getBytes();
      this.vData.addElement(buffer);
    } 
  } 
}
