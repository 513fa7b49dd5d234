/*
 * Returns false only when the policy is found in firstissue and its payRiderComm flag starts with
 * 'N'. A missing policy or any other flag gives true, and main prints the result for a number
 * given on the command line.
 */
package rte.bl.underwrite.preunderwrite;

import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class PayRiderComm extends Mrte{
	public boolean paramOK(Object param) { return param instanceof String ;}
	public Object result(Object param)throws Exception{
		Mrecord mst = Masic.opens("firstissue@mstpolicy");
		if(!(mst.equal((String)param))){
			return new Boolean(true);
		}
		if(mst.get("payRiderComm").charAt(0) == 'N'){
			return new Boolean(false);
		}
		return new Boolean(true);
	}
	public static void main(String[] args){
		try{
			System.out.println(((Boolean)(new PayRiderComm()).result(args[0])).booleanValue());
		} catch (Exception e){
			System.out.println("Error - "+e.getMessage());
		}
	}
}
