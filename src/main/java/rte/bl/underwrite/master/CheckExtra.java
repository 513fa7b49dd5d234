/*
 * Deletes life extra-premium records whose premium, emRate and epUnderwrt fields all pass M.itis
 * with '0', for policies in ordmast with status I, R or L. Each deleted policy is written to a
 * dated ckextra file. It runs as an Mrte service or from main, and any error is printed before the
 * process exits with code 2.
 */
package rte.bl.underwrite.master;

import insure.RiderType;

import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

import utility.support.DateInfo;

public class CheckExtra extends Mrte{
	public boolean paramOK(Object param){ return true; }
	public Object result(Object param)throws Exception{
		check();
		return null;
	}
	public static void main(String param[]){
		new CheckExtra().check();
	}
	public void check(){
		try{
				Mrecord extra = Masic.opens("extrapremium@mstpolicy");
				Mrecord ordm = Masic.opens("ordmast@mstpolicy");
				FileOutputStream out = new FileOutputStream("ckextra"+DateInfo.sysDate());
				for(boolean b = extra.first(); b ; b = extra.next()){
					// For emRate and epUnderwrt, the check below runs on the value after trimming
					// and M.undot.
					if(M.itis(extra.get("extraPremium"),'0') && 
					   ordm.equal(extra.get("policyNo")) &&
					   RiderType.isLife(extra.get("extraType")) &&
					   "IRL".indexOf(ordm.get("policyStatus1")) >= 0){
					   	if(M.itis(M.undot(extra.get("emRate").trim()),'0')){
					   		if(M.itis(M.undot(extra.get("epUnderwrt").trim()),'0')){
					   			extra.delete();
								// The log line is built after the delete, from the values still
								// held in the extra record.
								String text = extra.get("policyNo")+" "+
											  ordm.get("policyStatus1")+" "+
											  ordm.get("effectiveDate")+" "+
											  extra.get("emRate")+" "+
											  extra.get("epUnderwrt");
								out.write(text.getBytes());
					   			out.write('\n');
					   		}
					   	}
					   }
		}
		extra.close();
		}catch(Exception e){
			System.out.println("Err - "+e.getMessage());
			System.exit(2);
		}
	}
}
