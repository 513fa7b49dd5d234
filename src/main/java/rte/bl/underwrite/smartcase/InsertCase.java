/*
 * Stores a case received as raw records into the smartcase tables under a newly issued reference.
 * For non-channel cases it then turns the stored data into an underwriting application and returns
 * a printed consultation report. The parameter holds the user and a Vector of Vectors of byte
 * arrays, one inner Vector per table in the fixed order below. After insertion it calls
 * CInsertApplication and UpdateHistory and sets uApprove from ViewTLConsult.canIssue. It renders
 * that view to a temporary file, whose lines are returned with the reference.
 */
package rte.bl.underwrite.smartcase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.Vector;

import manit.Mfile;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;
import rte.bl.underwrite.application.CInsertApplication;
import rte.bl.underwrite.application.UpdateHistory;

import utility.cfile.CFile;

/**
 * insert record from smartcase to table
 */
public class InsertCase extends Mrte {

	public boolean paramOK(Object param) {
		return CheckParam.checkObjectArray(param, 0);
	}

	public Object result(Object param) throws Exception {

		Object os[] = (Object[]) param;

		String user = os[0].toString();
		Vector data = (Vector) os[1];
		
    // The order must match the outer Vector: data.get(i) supplies the rows for tables[i].
    String tables[] = {"nbapplication", "nbaddress", "nbtelephone",
        "nbbeneficiary", "nbguardian", "nbinsured", 
        "nbpreviousname", "nborganization", "nbpayer", "nbperson", 
        "nbrider"};

		Mrecord mRecord;
    //get running number
    String reference = RteSMC.nextReference(user);
    boolean isChannel = false;
    
    System.out.println("ReF : " + reference);

    for(int i = 0 ; i < tables.length ; i++) {
    	
      mRecord = CFile.opens("smartcase", tables[i]);
      
      Vector vData = (Vector) data.get(i);
      
      for(int j = 0 ; j < vData.size() ; j++) {
        
        mRecord.putBytes((byte[]) vData.get(j));
        // Every row is given the new reference, so all tables share one tempPolicyNo.
        mRecord.set("tempPolicyNo", reference);
        mRecord.insert();
        
        // Only nbapplication rows decide the channel flag, the last such row wins, and branch 799
        // counts as channel.
        if (i == 0)
          isChannel 
            = mRecord.get("caseOwnerBranch").compareTo("799") == 0;
      }
    }

    if (isChannel)
      return new Object[] {reference, null};

    System.out.println("*-------ReF : " + 1);

    String[] s = new String[]{user, reference, "smartcase", "Y"};
    System.out.println("*-------ReF : " + 2);

    CInsertApplication b = new CInsertApplication();
    System.out.println("*-------ReF : " + 3);

    String[] r = b.insertApplication(user, reference, "smartcase", true);      

    System.out.println("*-------ReF : " + 4);

    String applicationNo = r[0];
    // The reference is replaced by the one CInsertApplication returns, and that value is used for
    // the history, the consult view and the approve flag.
    reference = r[1];    
    System.out.println("*-------ReF : " + 5);

    UpdateHistory uh = new UpdateHistory();
    uh.updateHistory(true, applicationNo, reference);

    ViewTLConsult tl = new ViewTLConsult(reference);

    // update approve
    Mrecord appln = CFile.opens("cunderwrite", "appln" + applicationNo);
    if (appln.equal(reference)) {
      appln.set("uApprove", tl.canIssue ? "Y" : "N");
      appln.update();
    }

    File file = File.createTempFile("smart", "case");
    FileOutputStream out = new FileOutputStream(file);
    Mfile mFile = new Mfile(out);
    mFile.render(tl, 0, tl.getPageCount() -1);
    out.close();

    Vector v = new Vector();
    RandomAccessFile reader = new RandomAccessFile(file, "r");

    String line = reader.readLine();
    while (line != null) {
      v.add(line);
      line = reader.readLine();
    }
    reader.close();

    file.delete();    

		return new Object[] { reference, v };

	}

}
