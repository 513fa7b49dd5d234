/*
 * Scans one month's daily file and runs ToReinsurance on every case whose policyType does not
 * start with 'R'. Cases that come out as auto reinsurance or facultative are checked against the
 * workreins and reinsure files, and the findings are written as "kind|yymm|applicationNo" lines to
 * a text log named after the month. Workreins lines are written only outside month "07", and
 * Reinsure lines only in month "07", when no reinsure record exists for the policyNo. Any
 * exception ends the scan, and only its message is printed.
 */
package rte.bl.underwrite.ul;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.urte.ToReinsurance;

import utility.cfile.CFile;

public class RteReadReinsure{
    /**
     * Runs the whole scan as soon as the object is constructed; main relies on this.
     */
    RteReadReinsure(String yyyymm){
        readDaily(yyyymm);
    }
        /**
         * Hold the values from the last daily record processed and the month taken from yyyymm.
         */
        String yymm = "";
        String appNo="";
    String mm = "";

    public void readDaily(String yyyymm) {
        
        try {
        	System.out.println("YYYYMM : "+ yyyymm);
            Mrecord daily = CFile.opens("daily"+yyyymm+"@cunderwrite");
            Mrecord reinsure = CFile.opens("reinsure@cunderwrite");
            // Selects key 1, which the later equal(policyNo) lookup uses.
            reinsure.start(1);
            Mrecord workreins= CFile.opens("workreins@cunderwrite");
            FileOutputStream out = new FileOutputStream("/logfile/underwrite/read"+yyyymm+".txt"); 
            
            // Takes everything after the four-digit year, for example "200707" gives "07".
            mm = yyyymm.substring(4);
            System.out.println("MM : "+mm);
            
            ToReinsurance to=new ToReinsurance();
            for(boolean b = daily.first(); b ;b = daily.next()){

                if(daily.get("policyType").charAt(0) != 'R'){

                    yymm = daily.get("yymm");
                    appNo = daily.get("applicationNo");
                    
                    to.reinsProcess(yymm,appNo);

                    if((to.isAutoRe()) || (to.facultative)){
                        System.out.println("Daily app >>>> "+daily.get("applicationNo"));
                        // This first call only positions the file for the print that follows; the
                        // second great call's result decides whether a line is written.
                        workreins.great(daily.get("applicationNo"));
                        System.out.println("Workreins app >>>> "+workreins.get("applicationNo"));
                        if(workreins.great(daily.get("applicationNo"))){
                        	// A line is written only when great finds a record and that record's
                        	// applicationNo differs from the daily one.
                        	if(!(workreins.get("applicationNo").compareTo(daily.get("applicationNo")) == 0)){
                            System.out.println("-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+-+");
                            if(mm.compareTo("07") != 0){
                                System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> Workreins = "+daily.get("yymm")+":"+daily.get("applicationNo"));
                                out.write(M.utos("Workreins|"+daily.get("yymm")+"|"+daily.get("applicationNo")+"\n"));
                            }
                        }
                        }

                        // Outside month "07" only a separator is printed; in "07" a case with no
                        // reinsure record for its policyNo is logged.
                        if(mm.compareTo("07") != 0){
                            System.out.println("***************************************");
                        }else if(!(reinsure.equal(daily.get("policyNo")))){
                                System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> Reinsure = "+daily.get("yymm")+":"+daily.get("applicationNo"));
                                out.write(M.utos("Reinsure|"+daily.get("yymm")+"|"+daily.get("applicationNo")+"\n"));                                        
                        }
                        
                    }
                }

      }        
	    daily.close();
            workreins.close();
    
            
        } catch (Exception e){
            System.out.println("Error : " + e.getMessage());
        }
        
    }    
    
    public static void main(String args[]){
            // args[0] must be the yyyymm month.
            new RteReadReinsure(args[0]);        
    }
  
}
