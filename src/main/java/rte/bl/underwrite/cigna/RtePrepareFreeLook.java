/*
 * Scans every cigmaster record and collects the raw bytes of the freelook record for each policy
 * whose master policyStatusDate1 equals the given date. All three conditions, master found, date
 * equal and freelook found, must hold for a record to be added.
 */
package rte.bl.underwrite.cigna;

import java.util.Vector;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import rte.Mrte;

public class RtePrepareFreeLook extends Mrte{
   public boolean paramOK(Object param){
       return param instanceof String;
   }
   public Object result(Object param)throws Exception{
   		String date = (String) param;
		return inProcess(date);
   }
   public Vector inProcess(String date){
		System.out.println("Start......");
		Vector v  = new Vector();
		Mrecord rCigMaster = Masic.opens("cigmaster@cigna");
		Mrecord rPolicy = Masic.opens("ordmast@mstpolicy");
		Mrecord rFreeLook = Masic.opens("freelook@cunderwrite");
		for(boolean r = rCigMaster.first();r;r=rCigMaster.next()){
			System.out.println("aaaaa");
			if(rPolicy.equal(rCigMaster.get("policyNo"))
				&& M.cmps(rPolicy.get("policyStatusDate1"),date)==0
				&& rFreeLook.equal(rPolicy.get("policyNo"))){
					v.add(rFreeLook.getBytes());
				}
			  		
		}
		return v;
	}
		/**
		 * Runs the scan with the date from the first argument; the collected Vector is discarded.
		 */
		public static void main(String[] arg){
 		new RtePrepareFreeLook().inProcess(arg[0]);
	}
}
