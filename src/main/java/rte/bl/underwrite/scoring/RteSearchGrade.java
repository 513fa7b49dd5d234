/*
 * Returns the grade bands for one position level as rows of grade, min and max, read from the
 * first key at or after the level until the position changes. An unknown level gives an empty
 * Vector.
 */
package rte.bl.underwrite.scoring;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchGrade extends Mrte{
	public boolean paramOK(Object param){
		return(param instanceof String) ;
	}
	
	public Object result(Object param)throws Exception{
		String level = (String)param ;
		Vector indata = new Vector() ;
		Mrecord grade = CFile.opens("grade@cunderwrite") ;
		boolean flag = grade.equalGreat(level) ;
		while(flag && grade.get("position").equals(level)){
			String [] row = new String[3] ;
			row[0] = grade.get("grade") ;
			row[1] = grade.get("min") ;
			row[2] = grade.get("max") ;
			indata.addElement(row) ;
			flag = grade.next() ;
		}
		return(indata) ;
	}
}
