/*
 * Walks every salesblacklist record with a non-blank saleCode and finds its sales person and name.
 * For each match it writes one line to tmc_salesbl.txt, which is overwritten on each run. A line
 * holds personID, then the abbreviated prename, name and branch, then the first character of
 * blackListCode and the rest of it as separate fields.
 */
import java.io.FileOutputStream;

import manit.Masic;
import manit.Mrecord;

import utility.prename.Prename;

class TMCSalesBlacklist {
  public static void main(String[] args) {
    try {
      new TMCSalesBlacklist(); 
    }
    catch(Exception e) {
      System.out.println("Error - " + e.getMessage()); 
    }
  }
  TMCSalesBlacklist() throws Exception {
    Mrecord salesblacklist = Masic.opens("salesblacklist@cunderwrite");
    Mrecord salesperson = Masic.opens("person@sales");
    salesperson.start(1);
    Mrecord salesname = Masic.opens("name@sales");
    FileOutputStream fout = new FileOutputStream("tmc_salesbl.txt");
    boolean h = false;
    int count=0;
    h = salesblacklist.first();
    while(h) {
      // Blank codes are skipped before any lookup; codes with no matching person or name record
      // write nothing.
      if(salesblacklist.get("saleCode").trim().length() != 0) {
        // salesperson is on key 1, so saleCode is matched against that key.
        if(salesperson.equal(salesblacklist.get("saleCode"))) {
          if(salesname.equal(salesperson.get("nameID"))) {
            fout.write(((salesperson.get("personID") + ":" + Prename.getAbb(salesname.get("preName")) + salesname.get("firstName") + 
              " " + salesname.get("lastName").trim() + " " + salesperson.get("branchCode") + ":" + 
              salesblacklist.get("blackListCode").substring(0,1) + ":" + salesblacklist.get("blackListCode").substring(1)).getBytes()));
            fout.write( (char) 13);
            fout.write( (char) 10);
          }
        }
      }
      h = salesblacklist.next();
    }
  }
}
