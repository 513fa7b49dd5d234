/*
 * Runs one fixed check of an underwriting service class, chosen by a number given as the first
 * command-line argument. main converts that argument with M.ctoi, and the constructor dispatches
 * on it to one test method. Each method builds the service, calls it with fixed sample values and
 * prints what comes back. Numbers with no case, as well as 3 and 4, run nothing, and main prints
 * any exception.
 */
package rte.bl.underwrite.urte;

import java.util.Vector;

import layout.underwrite.Rapplnyymm;
import layout.underwrite.Rbranchaddress;

import manit.M;
import manit.Record;

public class TestRteUrte {
/**
 * TestRteUrte constructor comment.
 */
public TestRteUrte(int sub) throws Exception {
	// The switch runs inside the constructor, so creating the object is what runs the test.
	switch (sub) {
		case 1 :
			testIsRegionBranch();
			break;
		case 2 :
			testJobWarning();
			break;
		case 3 :
			break;
		case 4 :
			break;
		case 5 :
			testSearchTransByName();
			break;
		case 6 :
			testGetCheckAppln();
			break;
		case 7 :
			testGetSignerForDoc();
			break;
		case 8 :
			testGetCheckQueue();
			break;
		case 9 :
			testGetBranchHead();
			break;
		case 10 :
			testReserveReceiptRange();
			break;
		case 11 :
			testUpdateInformBook();
			break;
		case 12 :
			testSetBranchAddress();
			break;
		case 13 :
			testGetPortRecord();
			break;
		case 14 :
			testGetNextPolicyNo();
			break;
		case 15 :
			testInsertPostQueue();
			break;
		case 16 :
			testInsertLab();
			break;
		case 17 :
			testInsertPremMissing();
			break;
		case 18 :
			testUpdateWhenIssued();
			break;
		case 19 :
			testUpdateWhenIssued_Old();
			break;
		case 20 :
			testUpdateTotalPaid();
			break;
	}
}
/**
 * An entry point.
 *
 * @param args java.lang.String[]
 */
public static void main(String[] args) {
	try { 
	// args[0] must be present; if it is missing, the error ends up in the catch and is only
	// printed.
	int sub = M.ctoi(args[0]);
	TestRteUrte instance = new TestRteUrte(sub);
	} catch (Exception ex) {
		System.out.println("ERROR : " + ex.getMessage());
	}
	
	
	

}
void testIsRegionBranch() throws Exception {
	IsRegionBranch rg = new IsRegionBranch();
	System.out.println(rg.result("999"));
}
void testJobWarning() throws Exception {
	JobWarning jb = new JobWarning();
	Vector v = (Vector) jb.result("987");
	System.out.println("v.size() : " + v.size());
	// Each element of the result is an int[][] grid; only cells above zero are printed, with their
	// row and column indexes.
	for (int k = 0; k < v.size(); k++) {
		int[][] x = (int[][]) v.elementAt(k);
		
		for (int i = 0; i < x.length; i++) {
			for (int j = 0; j < x[i].length; j++) {
				if (x[i][j] > 0)
					System.out.println(i + " " + j + " " + x[i][j]);
			}
		}
	}
}
void testSearchTransByName() throws Exception {
}
void testGetCheckAppln() throws Exception {
	GetCheckAppln app = new GetCheckAppln();
	Record hpol = new Rapplnyymm();
	// The result is an array of byte rows; the first is loaded into an Rapplnyymm record so its
	// fields can be read by name.
	byte[][] hn = (byte[][]) app.result(new String[] { "6102", "020795267" });
	hpol.putBytes(hn[0]);
	System.out.println(
		hpol.get("applicationNo")
			+ " "
			+ hpol.get("firstName")
			+ " "
			+ hpol.get("lastName"));

}
void testGetSignerForDoc() throws Exception {
	GetSignerForDoc doc = new GetSignerForDoc();
	// GetSignerForDoc is called through execute with a null first argument and a String array of
	// two values.
	doc.execute(null, new String[] { "007", "1" });

}
void testGetCheckQueue() throws Exception {
	GetCheckQueue queue = new GetCheckQueue();
	queue.result(new String[] { "001", "o" });
}
void testGetBranchHead() throws Exception {
	GetBranchHead head = new GetBranchHead();
	System.out.println(">>>>> " + head.result("032"));
}
void testReserveReceiptRange() throws Exception {
	ReserveReceiptRange range = new ReserveReceiptRange();
	range.result(
		new String[] { "YYY", "O", "0000B0000101", "0000B0000200" });
}
void testUpdateInformBook() throws Exception {
	UpdateInformBook upt = new UpdateInformBook();

}
void testSetBranchAddress() throws Exception {
	// Builds a full branch address record in memory, starting from a blank record, and passes its
	// bytes to SetBranchAddress with the same branch code; that class updates the row for branch
	// 999 if it exists and inserts it otherwise.
	Record rb = new Rbranchaddress();
	rb.set(' ');
	rb.set("branch", "999");
	rb.set("number", "82000491");
	rb.set("moo", "4");
	rb.set("soi", "");
	rb.set("road", "");
	rb.set("tumbol", "");
	rb.set("amphur", "");
	rb.set("province", "\u0e01\u0e17\u0e21.");
	rb.set("zipCode", "00000");
	rb.set("phoneNo", "");
	SetBranchAddress adr = new SetBranchAddress();
	adr.result(new Object[] { "999", rb.getBytes()});

}
void testGetPortRecord() throws Exception {
	GetPortRecord upt = new GetPortRecord();
	Object rec = upt.result(new String("041"));
	// GetPortRecord is expected to return a String array with at least three entries.
	String[] str = (String[]) rec;
	
	System.out.println(
		"portBranch " + str[0] + " " +  str[1] + " " + str[2]);

}
void testGetNextPolicyNo() throws Exception {
}
void testInsertPostQueue() throws Exception {
	// InsertPostQueue takes a Vector of a number string followed by a five-element String array,
	// and returns the receipt number as a String.
	String[] arr={"1","1","1","1","1"}; 
	Vector v=new Vector();
	v.addElement("33172620");
	v.addElement(arr);
	InsertPostQueue insert = new InsertPostQueue();
	String rpNo = (String) insert.result(v);
	System.out.println("Receipt No. : " + rpNo);

}
void testInsertLab() throws Exception {
	InsertLab lab = new InsertLab();
	lab.insertLab("\u0e40\u0e0a\u0e35\u0e22\u0e07\u0e43\u0e2b\u0e21\u0e48", "\u0e23\u0e1e.\u0e17\u0e14\u0e2a\u0e2d\u0e1a");

}
void testInsertPremMissing() throws Exception {
	InsertPremMissing prem = new InsertPremMissing();
	prem.result(new String("21415989"));

}
void testUpdateWhenIssued() throws Exception {
	UpdateWhenIssued issue = new UpdateWhenIssued();
	issue.result(new String[]{"6107", "070900013", "P2"});

}
void testUpdateWhenIssued_Old() throws Exception {
	// Uses the same sample shape as the previous test, but runs it through TestUpdateWhenIssued
	// with another application number.
	TestUpdateWhenIssued issue = new TestUpdateWhenIssued();
	issue.result(new String[]{"6107", "070900011", "P4"});
}
void testUpdateTotalPaid() throws Exception {
	UpdateTotalPaid update = new UpdateTotalPaid();
	update.result(new String[]{"6107", "070900015"});
}
}
