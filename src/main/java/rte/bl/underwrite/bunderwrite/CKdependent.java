/*
 * Declares a fixed-width record holding a 9-character reference number, two one-character policy
 * statuses with 8-character dates, effective and due dates, rider and dependent status, and a
 * 9-digit numeric sum, plus a temp-file factory keyed on reference number.
 */
package rte.bl.underwrite.bunderwrite;

import utility.cfile.RRecord;
import utility.cfile.TempFile;

public class CKdependent extends RRecord{
public void defineLayout(){
	field("referenceNo",'T',9);
	field("policyStatus1",'T',1);
	field("policyStatus2",'T',1);
	field("policyStatusDate1",'T',8);
	field("policyStatusDate2",'T',8);
	field("effectiveDate",'T',8);
	field("dueDate",'T',8);
	field("riderStatus",'T',1);
	field("dependentStatus",'T',1);
	field("sum",'N',9);
	}
public static TempFile getTempFile(){
  CKdependent tr = new CKdependent();
  TempFile tmp = new TempFile(tr);
  tmp.setNoOfKey(1);
  tmp.setKey(0,new String[]{"referenceNo"});
  return tmp;
  }
}
