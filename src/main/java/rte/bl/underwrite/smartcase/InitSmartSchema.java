/*
 * Builds the eighteen smartcase tables, then seeds the nextReference table with one record for
 * reference type TLF whose counter starts at TLF00001.
 */
package rte.bl.underwrite.smartcase;

import manit.Masic;
import manit.Mrecord;

import utility.cfile.CFile;

public class InitSmartSchema {

  public static void main(String[] args) {

    try {
      new InitSmartSchema();
    } catch(Exception e) {
      System.out.println("Exception : " + e.getMessage());    	
    }
    
  }

  private InitSmartSchema() throws Exception {

    String tables[] = {"smartcase", "process", "nextReference",
        "nbapplication", "nbrider", "nbguardian", "nborganization",
        "nbperson", "nbbeneficiary", "nbpayer", "nbaddress",
        "nbtelephone", "nbpreviousname", "nbunderwrite", "nbinsured",
        "nbfamilypolicy", "nbdependent", "nbimpairment"};
    
    for (int i = 0 ; i < tables.length ; i++) {
    	CFile.build("smartcase", tables[i]);
    }

    Mrecord m = Masic.opens("nextReference@smartcase");
    // Filling the record with spaces first leaves every field other than the two set below blank.
    m.set(' ');
    m.set("referenceType", "TLF");
    m.set("nextReference", "TLF00001");
    m.insert();
  }
}
