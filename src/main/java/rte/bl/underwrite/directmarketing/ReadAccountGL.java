/*
 * Declares record handles named glacc and billpm, a String array pType and a set of methods that
 * take date, pic and plan strings or an Mrecord. The constructor and every method, main included,
 * throw an Error as soon as they are called. No instance can therefore be created, and no record
 * is read, inserted or deleted through this class.
 */
package rte.bl.underwrite.directmarketing;

import manit.Mrecord;

public class ReadAccountGL {

	static final long serialVersionUID = 25550720001L;
	/**
	 * These package-private fields are never assigned, because no code path gets past a thrown
	 * Error.
	 */
	Mrecord glacc,billpm;
	String[] pType;
	
	/**
	 * Although the constructor declares throws Exception, it raises an Error, which a caller
	 * catching only Exception will not intercept.
	 */
	ReadAccountGL(String pdate,String ppic,String pplan) throws Exception{
		throw new Error("Unresolved compilation problem: \n\tThe declared package \"\" does not match the expected package \"rte.bl.underwrite.directmarketing\"\n");
	}
	
	void calculateAndInsertAcc(String pdate,String ppic,String pplan,String year)throws Exception{
		throw new Error("Unresolved compilation problem: \n");
	}
	
	void payByRecuringRenewal(String ppic,String pplan,String pdate,Mrecord bill)throws Exception{
		throw new Error("Unresolved compilation problem: \n");
	}

	void payByBillpayment(String ppic,String pplan,String pdate,Mrecord bill)throws Exception{
		throw new Error("Unresolved compilation problem: \n");
	}
	
	void payByDirectDebit(String ppic,String pplan,String pdate,Mrecord bill)throws Exception{
		throw new Error("Unresolved compilation problem: \n");
	}
	
	void payByRecuringNewCase(String ppic,String pplan,String pdate,Mrecord bill)throws Exception{
		throw new Error("Unresolved compilation problem: \n");
	}
	
	void insertGL(String ppic,String pplan,String pdate,String ptype,String ptrs,String preceipt,String pamount,String acc)throws Exception{
		throw new Error("Unresolved compilation problem: \n");
	}
	
	String getSeqNo(String acc,String date)throws Exception{
		throw new Error("Unresolved compilation problem: \n");
	}
	
	String[] getAccCode(String picCode){
		throw new Error("Unresolved compilation problem: \n");
	}
	
	void delGlacc(String pdate,String ppic){
		throw new Error("Unresolved compilation problem: \n");
	}
	public static void main(String args[]){
		throw new Error("Unresolved compilation problem: \n");
	}
}
