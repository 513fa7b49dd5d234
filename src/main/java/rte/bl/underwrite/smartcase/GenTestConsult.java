/*
 * Copies up to 50 applications from the testunw files, suffixed with the command-line argument,
 * into the cunderwrite files suffixed "8888", giving each copy a new BRA-prefixed application
 * number. It walks appln records in key order from policy number "3" onward and skips channel
 * branches. Each copy has its policy, payment and receipt fields cleared and status set to N. Then
 * every row of ten related tables that shares the old application number is copied with
 * applicationNo rewritten.
 */
package rte.bl.underwrite.smartcase;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.Branch;

public class GenTestConsult {

  public static void main(String[] args) {

    try {
      new GenTestConsult(args[0]);
    } catch(Exception e) {
      System.out.println("Exception : " + e.getMessage());    	
    }
    
  }

  private GenTestConsult(String todb) throws Exception {
    
    String fromdb = "8888";
    
    String tables[] = {"name", "adr", "familypolicy", "hkbn", "phone", "person", 
    	"organize", "bnf", "payer", "hrid"};
    
    Mrecord a_m_cu = CFile.opens("cunderwrite", "appln" + fromdb);
    Mrecord a_r_cu = CFile.opens("testunw", "appln" + todb);
    
    a_r_cu.start(1);
    
    // This is the first number used when the target holds no BRA record: "BRA" followed by "1" set
    // to length 6.
    String newApplicationNo = "BRA" + M.setlen("1", 6);
    // Finds the highest key at or below "BRA" plus six 9s; if that key starts with BRA, numbering
    // continues from it, incremented by M.inc.
    if (a_m_cu.equalLess("BRA" + M.clears('9', 6)) 
    	&& a_m_cu.get("applicationNo").startsWith("BRA")) {
      newApplicationNo = M.inc(a_m_cu.get("applicationNo"));
    }
    
    int count = 0;    
    
    Mrecord mrecord[] = new Mrecord[tables.length];
    Mrecord rrecord[] = new Mrecord[tables.length];
    
    for (int i = 0 ; i < mrecord.length ; i++) {    	
      mrecord[i] = CFile.opens("cunderwrite", tables[i] + fromdb);
      rrecord[i] = CFile.opens("testunw", tables[i] + todb);
    }
    
    // great("3") positions on the first key above "3", and the loop stops as soon as policyNo no
    // longer starts with "3".
    boolean findOK = a_r_cu.great("3");
    while (findOK && a_r_cu.get("policyNo").startsWith("3")) {     	
      
      if (!Branch.isChannelBranch(a_r_cu.get("branch"))) {
        
        count++;
        
        //insert applicatio
        
        String oldapplicationNo = a_r_cu.get("applicationNo");
        
        a_r_cu.copyTo(a_m_cu);
        a_m_cu.set("applicationNo", newApplicationNo);
        a_m_cu.set("payDate", M.clears('0', 8));
        a_m_cu.set("policyDate", M.clears('0', 8));
        a_m_cu.set("policyNo", M.clears('0', 8));
        a_m_cu.set("tempRpNo", M.clears('0', 12));
        a_m_cu.set("submitNo", M.clears('0', 12));
        a_m_cu.set("rpNo", M.clears(' ', 12));
        a_m_cu.set("tempPolicyNo", "");
        a_m_cu.set("status", "N");
        a_m_cu.set("totalPaid", "0");
        a_m_cu.insert();
        
        for (int i = 0 ; i < rrecord.length ; i++) {
          // equalGreat lands on the first row at or after the old application number; the inner
          // loop copies consecutive rows while applicationNo still matches it.
          boolean fRecord = rrecord[i].equalGreat(oldapplicationNo);
          while (fRecord 
              && rrecord[i].get("applicationNo").compareTo(oldapplicationNo) == 0) {
        	  
            rrecord[i].copyTo(mrecord[i]);
            mrecord[i].set("applicationNo", newApplicationNo);                
            mrecord[i].insert();
            
            fRecord = rrecord[i].next(); 
          }          	                  	
        }
              
        newApplicationNo = M.inc(newApplicationNo);

        // Only non-channel cases are counted, so the run ends after 50 copied applications.
        if (count == 50) 
          break;
        
      }

      findOK = a_r_cu.next();
    }     
  }
}
