/*
 * Returns the rider rows of a receipt. Given `{policyType, rpNo}`, it opens rprider when the type
 * starts with 'O' and irprider otherwise. It returns a Vector of the bytes of each row whose
 * `rpNo` equals the input, in key order.
 */
package rte.bl.underwrite.postunderwrite;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class GetRpRiderPremium extends Mrte{

	/**
	 * Wraps the command-line arguments in a Vector and runs `UpdateRiderOfferEndorsed` with it. It
	 * exits with status 0 on success and 2 on any exception.
	 */
	public static void main(String[] args) {
		
		try{
			Vector vec = new Vector();
			vec.add(args);
			new UpdateRiderOfferEndorsed().result(vec);
			System.exit(0);
		}catch(Exception e){
			System.out.println("e="+e.getMessage());
			System.exit(2);
		}
	}
	
	public boolean paramOK(Object obj) {
		System.out.println("paraok");
		return (obj instanceof String[]);
	}

	public Object result(Object obj) throws Exception  {
		String thisPolicy[] = (String[])obj;
		return this.findRpDetail(thisPolicy[0],thisPolicy[1]);
	}

	Vector findRpDetail(String policyType,String rpNo)throws Exception{
		Object typeOfRp=null;
		Mrecord rprider;
		if  ( policyType.charAt(0) =='O')
			rprider = CFile.opens("rprider@receipt");
		else
			rprider = CFile.opens("irprider@receipt");
		Vector v = new Vector();
		boolean find = rprider.great(rpNo);
		
		// The scan starts at the first key at or above `rpNo` and stops at the first row with
		// another number; no match gives an empty Vector.
		while(find && rprider.get("rpNo").compareTo(rpNo)==0){
			v.add(rprider.copy().getBytes());
			find = rprider.next();
		}
		rprider.close();
		return v;
	}
}
