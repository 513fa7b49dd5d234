/*
 * Loads bill-detail rows into the billdet record file, keyed by policyNo and receiptNo, from the
 * comma-separated temp.txt in a log directory named with M.getDate0(). All the work runs in the
 * constructor: it builds the field layout, opens the record file and the text file, then inserts
 * one record per input line, with fixed values for every other field.
 */
package rte.bl.underwrite.directmarketing;

import java.io.BufferedReader;
import java.io.FileReader;

import manit.M;

import utility.cfile.CFile;
import utility.support.OString;

class AddBillDetail
{
  AddBillDetail()
  {
	    // Both arrays hold 50 slots, but only the first 37 are filled: 15 named fields, 2 reserve
	    // fields and 20 more. field and fieldLength stay index-aligned because i advances only on
	    // the length assignment.
	    String field[] = new String[50];
	    int fieldLength[]= new int[50];
	    String key[] = new String[2];
	    int i = 0;
	    field[i] = "policyNo"; fieldLength[i++] = 8;
	    field[i] = "sequenceNo"; fieldLength[i++] = 3;
	    field[i] = "receiptNo"; fieldLength[i++] = 15;
	    field[i] = "periodNo"; fieldLength[i++] = 1;
	    field[i] = "loginCode"; fieldLength[i++] = 10;
	    field[i] = "salesCode"; fieldLength[i++] = 10;
	    field[i] = "paymentCode"; fieldLength[i++] = 13;
	    field[i] = "paymentDate"; fieldLength[i++] = 8;
	    field[i] = "paymentTime"; fieldLength[i++] = 6;
	    field[i] = "verifyName"; fieldLength[i++] = 10;
	    field[i] = "formNo"; fieldLength[i++] = 15;
	    field[i] = "verifyCode"; fieldLength[i++] = 13;
	    field[i] = "ipAddress"; fieldLength[i++] = 20;
	    field[i] = "repairPolicy"; fieldLength[i++] = 8;
	    field[i] = "repairSeq"; fieldLength[i++] = 8;
	    for(int j=0;j<2;j++)
	    {
	    	field[i] = "reserve"+j; fieldLength[i++] = 1;
	    }
	    for(int j=0;j<20;j++)
	    {
	    	field[i] = "reserve"+j+10; fieldLength[i++] = 1;
	    }
	    // Together these two fields form the key of the billdet record file, in this order.
	    key[0] = "policyNo";
	    key[1] = "receiptNo";

	    try
	    {
	      CFile.record r = new CFile.record("/c/cdata/cboidd/billdet", field, fieldLength, key);
	      BufferedReader fin = new BufferedReader(new FileReader("/logfile/boi"+M.getDate0()+"/temp.txt"));
	      i=0;
	      String strl = "";
	      while((strl = fin.readLine()) != null)
	      {
	          // Only the first three comma-separated values are used, taken in the order receipt,
	          // policy, period.
	          String receiptNo = OString.head(strl, ",");strl = OString.rest(strl, ",");
	          String policyNo = OString.head(strl, ",");strl = OString.rest(strl, ",");
	          String period = OString.head(strl, ",");strl = OString.rest(strl, ",");
	          String loginCode = "myhome"; 
	          String salesCode =  "Online"; 
	          String paymentCode =  "Credit Card"; 
	          String paymentDate =  "00000000"; 
	          String paymentTime =  "000000"; 
	          String verifyName =  "myHome"; 
	          String formNo =  "-"; 
	          String verifyCode =  "999"; 
	          String ipAddress =  "192.168.3.200"; 
	          String repairPolicy =  "-"; 
	          String repairSeq =  "-";
	          
	          r.table.newRecord();
	          r.put("policyNo", policyNo);
	          // The period read from the line goes into sequenceNo, while periodNo is always
	          // written as "2".
	          r.put("sequenceNo", period);
	          r.put("receiptNo", receiptNo);
	          r.put("periodNo", "2"); 
	          r.put("loginCode", loginCode);
	          r.put("salesCode", salesCode);
	          r.put("paymentCode", paymentCode);
	          r.put("paymentDate", paymentDate);
	          r.put("paymentTime", paymentTime);
	          r.put("verifyName", verifyName);
	          r.put("formNo", formNo);
	          r.put("verifyCode", verifyCode);
	          r.put("ipAddress", ipAddress);
	          r.put("repairPolicy", repairPolicy);
	          r.put("repairSeq", repairSeq);
	          // The 22 reserve fields are never put, so their content is whatever insertWithNull
	          // writes for unset fields.
	          r.insertWithNull();
	          
	          i++;
	          // Counts inserted lines and prints the count with M.pl whenever
	          // OString.remove(i,1000) returns 0.
	          if(OString.remove(i,1000)==0)
	        	  M.pl(i);
	      }
	      fin.close();
	      r.close();
	    }
	    catch(Exception e)
	    {
	    	// errors are ignored
	    }
  }
  public static void main(String args[])
  {
	  // Everything happens inside the constructor, so main only creates the instance and drops it
	  // before asking for finalization and garbage collection.
	  AddBillDetail ins = new AddBillDetail();ins = null;System.runFinalization(); System.gc();
  }
}
