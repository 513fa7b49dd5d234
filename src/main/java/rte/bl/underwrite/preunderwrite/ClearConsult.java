/*
 * Deletes every consult record whose consultDate starts with the four characters given as the
 * first argument, printing each deleted referenceNo.
 */
package rte.bl.underwrite.preunderwrite;

import manit.Masic;
import manit.Mrecord;

class ClearConsult{
public static void main(String args[]){
	Mrecord consult = Masic.opens("consult@cunderwrite");
	boolean goon = consult.first();
	while(goon){
		if((consult.get("consultDate").substring(0,4)).compareTo(args[0])==0){
		consult.delete();
		System.out.println(consult.get("referenceNo"));
		}
		goon = consult.next();
	}
	consult.close();
}
}
