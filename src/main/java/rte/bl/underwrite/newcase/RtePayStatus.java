/*
 * Scans every submission returned for the parameter string and each of its payment detail rows,
 * reporting whether any detail is marked incomplete and the running total of real plus cash
 * amounts.
 */
package rte.bl.underwrite.newcase;

import manit.M;

import rte.Mrte;

import utility.cfile.TempFile;

public class RtePayStatus extends Mrte { 

	public boolean paramOK(Object param){
			return param instanceof String;
	}
	public Object result(Object param) throws Exception{
			TempFile temp = PaymentInfo.getAllSubmit(param.toString());
			boolean hasN = false;
			String sum = "0";
			for(boolean ok=temp.first();ok;ok=temp.next()){
					TempFile tt = PaymentInfo.getPaymentDetail(temp.get("submitBranch"),
					temp.get("paymentID"),temp.get("submitNo"),temp.get("submitAmount"));
					
					for(boolean first=tt.first();first;first=tt.next()){
						if(tt.get("complete").compareTo("N")==0) 
							hasN = true;
						sum=M.addnum(sum,M.addnum(tt.get("realAmount"),tt.get("cashAmount")));
			}		}
			// With no submissions or details, the result is {false, "0"}.
			return new Object[]{new Boolean(hasN),sum};
		}
	}
