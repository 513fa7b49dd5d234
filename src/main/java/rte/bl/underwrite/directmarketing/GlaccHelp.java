/*
 * Dumps glacc records from the key "125540401" onward to a pipe-delimited text file, one line per
 * record. Constructing the class runs the dump.
 */
package rte.bl.underwrite.directmarketing;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

public class GlaccHelp {
  public GlaccHelp() {
    this.backupFile();
  }
  
  public void backupFile(){
    try{
      FileOutputStream f1 = new FileOutputStream("/c/rte/bl/underwrite/directmarketing/glacc.txt");
      Mrecord glacc = CFile.opens("glacc@cunderwrite");
      boolean st = glacc.equalGreat("125540401");
      while(st){
        String buffer = glacc.get("paymentType")+"|"+glacc.get("transactionDate")+"|"+
            glacc.get("seqNo")+"|"+glacc.get("policyType")+"|"+glacc.get("premiumType")+"|"+
            glacc.get("amount")+"|"+glacc.get("fee")+"|"+glacc.get("docDate")+"|"+
            glacc.get("docNo")+"|"+glacc.get("accode")+"|"+glacc.get("partCode")+"\n";
        // Each line is converted with M.utos before writing. Any exception stops the dump, and
        // only its message is printed.
        f1.write(M.utos(buffer));
        st = glacc.next();
      }
    }catch(Exception e){
      System.out.println("*******Error :"+e.getMessage());
    }
  }
  
  public static void main(String [] args){
    new GlaccHelp();
  }
}
