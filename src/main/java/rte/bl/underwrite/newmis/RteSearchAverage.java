/*
 * Looks up one averageindex record keyed by the three parameter strings joined together. It
 * returns that record's position and adjust fields as a two-element array, or {"0","0"} when no
 * record matches.
 */
package rte.bl.underwrite.newmis;

import java.util.Vector;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchAverage extends Mrte{
		
	public boolean paramOK(Object param){
		return CheckParam.checkStringArray(param,3);
	}//end param
	
	Vector rows = new Vector();
	Mrecord average;
	public Object result(Object param) throws Exception{
		System.out.println("========== RteSearchAverage ==========");
		
		average = CFile.opens("averageindex@cumis");
		
		String [] temp = (String [])param;
		System.out.println("str [0] : " + temp[0]);
		System.out.println("str [1] : " + temp[1]);
		System.out.println("str [2] : " + temp[2]);
		
		// The key is a plain concatenation, so {"15","03","1"} looks up "15031".
		String yymm = temp[0] + temp[1] + temp[2];
		String [] arrA = new String [2];
		if(average.equal(yymm)){
			System.out.println("----- EQUAL -----");
			arrA[0] = average.get("position");
			arrA[1] = average.get("adjust");
		}else{
			System.out.println("----- NOT EQUAL -----");
			arrA[0] = "0";
			arrA[1] = "0";
		}
			
		return arrA;
	}//end method
}//end Class
