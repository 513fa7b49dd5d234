/*
 * Looks up an employee by ID in the employee file and returns the trimmed first and last names
 * joined by a space.
 */
package rte.bl.underwrite.newmis;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class GetEmployee extends Mrte{
	Vector<Object[]> results=new Vector<Object[]>();
	Mrecord emp;
	/**
	 * Only a String parameter is accepted, since result casts it.
	 */
	public boolean paramOK(Object prm){
		return prm instanceof String;
	}
	public Object result(Object prm)throws Exception{
		System.out.println("========== RteSearchGrading ==========");
		emp=CFile.opens("employee@cunderwrite");
		String str=(String)prm;
		System.out.println("str : "+str); 
		
		String data="";
		// An ID with no exact match throws instead of returning an empty name.
		if(emp.equal(str)){
			data=emp.get("firstName").trim()+" "+emp.get("lastName").trim();
		}else{
			throw new Exception(M.stou("===== ERROR ====="));
		}
		
		return data;
	}
}
