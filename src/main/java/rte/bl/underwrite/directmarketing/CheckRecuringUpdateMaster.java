/*
 * Lists each dmrecuring record for one pay date and bank code beside its ordmast current and next
 * pay period, writing each row to a CSV file and to the console. A row is flagged when a paid
 * recurring item matches the master's next period.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;

public class CheckRecuringUpdateMaster{
    CheckRecuringUpdateMaster(String payDate,String bankcode){
        try{
            FileOutputStream fout = new FileOutputStream("/logfile/underwrite/checkRecuringUpdateMaster_"+payDate+"_"+bankcode+".csv");
            String buffer = "policyNo|payPeriod_recuring|payPeriod_master|next_period_master|sendDate|receiveDate|payStatus|status\n";
            fout.write(M.utos(buffer));
            System.out.println("payDate : " + payDate + " bankCode : " + bankcode);
            Mrecord recuring = CFile.opens("dmrecuring@cunderwrite");
            Mrecord master = CFile.opens("ordmast@mstpolicy");
            String status = "";
            String nextPayPeriod = "";
            recuring.start(1);
            // Starts at payDate + bankcode under index 1 and stops at the first record whose
            // payDate or bankCode differs.
            for ( boolean st = recuring.equalGreat(payDate+bankcode);st && recuring.get("payDate").compareTo(payDate) == 0 && recuring.get("bankCode").compareTo(bankcode) == 0;st = recuring.next()){
    			// Recurring records with no ordmast entry are skipped and never appear in the
    			// report.
    			if(master.equal(recuring.get("policyNo"))){
    				status = "";
                                nextPayPeriod = Insure.nextPayPeriod(master.get("payPeriod"),master.get("mode"));
                                // For example, if Insure.nextPayPeriod returns "0301" and the
                                // recurring item is "0301" with status "P", the row is marked "not
                                // update master"; any other case leaves status empty, since it is
                                // reset for each record.
                                if(nextPayPeriod.compareTo(recuring.get("payPeriod")) == 0 && recuring.get("status").compareTo("P") == 0){
                                    status = "not update master";
                                }
	    			buffer = (recuring.get("policyNo")+"|"+recuring.get("payPeriod")+"|"+master.get("payPeriod")+"|"+nextPayPeriod+"|"+recuring.get("sendDate")+"|"+recuring.get("receiveDate")+"|"+recuring.get("status")+"|"+status)+"\n";
	    			System.out.println(buffer);
	    			fout.write(M.utos(buffer));
    			}
            }
        }catch(Exception e){
            System.out.println("Error : " + e.getMessage());
        }
    }
    /**
     * arg[0] is the pay date and arg[1] the bank code; both also form part of the output file
     * name.
     */
    public static void main(String[] arg){
        new CheckRecuringUpdateMaster(arg[0],arg[1]);
    }
}
