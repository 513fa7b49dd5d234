/*
 * Writes tsu<yymm>.txt from daily<yymm>. For each portbook branch whose isRegionBranch is "Y", it
 * reads that region's policy-type "O" daily records and keeps those whose rpNo contains "C" and
 * whose trimmed planCode is TS or TU. Each output line is the branch and a colon, then policyNo,
 * insuredName, branch, saleName and planCode each followed by a semicolon, ending with a bare
 * newline.
 */
package rte.bl.underwrite.report;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

public class PlanTSU {
    //----------------------------
//--------   MAIN PROGRAM ---------//
//----------------------------
  public static void main(String[] args) {
    try {
      String yymm = args[0];
      PlanTSU myApp = new PlanTSU(yymm);
    }
    catch (Exception e) {
      System.out.println("Exception = " + e.getMessage());
    }
  }
//
//-----------------------------------------
//--------   CONSTURCTURE --------------//
//---------------------------------------
  private PlanTSU(String yymm) throws Exception{
    Mrecord daily=CFile.opens("cunderwrite", "daily"+yymm);
    Mrecord portBook=CFile.opens("cunderwrite", "portbook");

    String[] valReport = {"policyNo","insuredName","branch","saleName","planCode"};

    FileOutputStream fout =new FileOutputStream("tsu"+yymm+".txt");
    
    boolean more=portBook.first();
    while(more){
			if(portBook.get("isRegionBranch").compareTo("Y")!=0){            
				more=portBook.next();
				continue;
			}
      // The carriage return makes each branch overwrite the previous one on the console as a
      // progress line.
      System.out.print(portBook.get("branch")+"\r");
    	String beginKey=portBook.get("regionCode")+"O";
    	boolean more2=daily.great(beginKey);
			// The loop runs only while regionCode plus policyType equals beginKey. Only for yymm
			// "255309", it also stops at the first record whose policyDate compares above "06"
			// under M.cmps.
			while (more2 && beginKey.compareTo(daily.get("regionCode")+daily.get("policyType"))==0 
          &&(!(yymm.compareTo("255309")==0 && M.cmps(daily.get("policyDate"),"06")>0))){
        if(daily.get("rpNo").indexOf("C")>=0
            &&(daily.get("planCode").trim().compareTo("TS")==0 
                || daily.get("planCode").trim().compareTo("TU")==0)){                 
          String line = portBook.get("branch")+":";
          for(int i=0;i<valReport.length;i++){
           line+=daily.get(valReport[i])+";";
          } 
          fout.write(M.utos(line+"\n")); 
        } 
        more2=daily.next();
      }
      more = portBook.next();    
      } 
    }
  }
