/*
 * Looks up the parameter on key 1 of the person file and returns the name from the last name row
 * for that person's salesID, or an empty string when either lookup finds nothing.
 */
package rte.bl.underwrite.report.other;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchSalesName extends Mrte{
	public boolean paramOK(Object param){
		return param instanceof String;
	}
	public Object result(Object param)throws Exception{
		String salesID=(String)param;
		Mrecord	  person=CFile.opens("person@sales");
		Mrecord nameRec=CFile.opens("name@sales");
		nameRec.start(1);person.start(1);
		String name="";
		if(person.equal(salesID)){
			for(boolean equal=nameRec.equal(person.get("salesID"));equal&&nameRec.get("salesID").equals(person.get("salesID"));equal=nameRec.next())
			 name=nameRec.get("firstName")+"  "+nameRec.get("lastName");
		}
		return name;
	}
	public static void	main(String[] args){
		try{
			new RteSearchSalesName().result(args[0]);
		}catch(Exception e){
			System.out.println("Error "+e.getMessage());
		}
	}
}
