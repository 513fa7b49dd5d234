/*
 * Writes one line per record of the hivquantity table for the given year to fileHIV<year>.txt.
 * Each line gives the branch, its app count, the unw and claim counts, and each count as a
 * percentage of app.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

public class PrintCaseHIV {
  Mrecord hiv;
  FileOutputStream fout = null;
  String yyyy;

  PrintCaseHIV(String yyyy) throws Exception {
    
    String rowdata = "";
    hiv = CFile.opens("hivquantity" + yyyy  + "@rptcunw");

    System.out.println("----- Print File Output -----");

    fout = new FileOutputStream("fileHIV" + yyyy  + ".txt");

    boolean f1 = hiv.first();
    while (f1) {
    	
    	String un = "";
    	String cl = "";
    	
    	// A blank count is replaced by "0000000" only for the percentage; the row still writes the
    	// raw field.
    	if(hiv.get("unw").trim().length() == 0){
    		un = "0000000";
    	} else {
    		un = hiv.get("unw");
    	}
    	
    	if(hiv.get("claim").trim().length() == 0) {
    		cl = "0000000";
    	} else {
    		cl = hiv.get("claim");
    	}
    	// Percent = count * 100 / app, rounded to 2 decimals, e.g. 5 / 200 gives 2.50.
    	// An app of zero goes to M.divide as is.
    	String unP = M.divide(M.multiply(un,"100",2),hiv.get("app"),2);
    	String clP = M.divide(M.multiply(cl,"100",2),hiv.get("app"),2);
    	// Output line layout: branch:app:unw:unwPercent:claim:claimPercent, ended by CR LF.
    	rowdata = hiv.get("branch") + ":" + hiv.get("app") + ":" + 
    	hiv.get("unw") + ":" + unP + ":" + hiv.get("claim") + ":" + clP;
    	fout.write(M.utos(rowdata));
        fout.write(13);
        fout.write(10);
      f1 = hiv.next();
    }

  }

  public static void main(String[] args) {
    try {
      // The year must be the first argument; a missing argument is caught and only its message is
      // printed.
      new PrintCaseHIV(args[0]);
    }
    catch (Exception e) {
      System.out.println("Error = " + e.getMessage());
    }
  }
}
