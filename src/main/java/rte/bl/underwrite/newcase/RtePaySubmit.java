/*
 * Fetches all submissions for the parameter string, wraps them in a VRecord, prints it and returns
 * its byte form; main runs this on the first command-line argument.
 */
package rte.bl.underwrite.newcase;

import rte.Mrte;

import utility.cfile.TempFile;
import utility.underwrite.newcase.VRecord;

public class RtePaySubmit extends Mrte {
	static public void main(String argc[]){
		try{
			RtePaySubmit rp = new RtePaySubmit();
			rp.result(argc[0]);
		}catch(Exception e){
			System.out.println("Exception : "+e.getMessage());
	}	}

	public boolean paramOK(Object param){
			return param instanceof String;
	}
	public Object result(Object param) throws Exception{
			TempFile temp = PaymentInfo.getAllSubmit(param.toString());
			VRecord rec = new VRecord(temp);
			rec.printRecord();
			return rec.byteArray();
		}
	}
