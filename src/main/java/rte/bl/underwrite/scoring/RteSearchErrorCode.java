/*
 * Returns every errorname row as a three-string array of code, name and score. Any parameter is
 * accepted, and an empty file gives an empty Vector.
 */
package rte.bl.underwrite.scoring;

import java.util.Vector;

import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteSearchErrorCode extends Mrte{
	public boolean paramOK(Object param){
		return(true) ;
	}
	
	public Object result(Object param)throws Exception{
		Vector indata = new Vector() ;
		Mrecord error = CFile.opens("errorname@cunderwrite") ;
		boolean flag = error.first() ;
		while(flag){
			String [] row = new String[3] ;
			row[0] = error.get("code") ;
			row[1] = error.get("name") ;
			row[2] = error.get("score") ;
			indata.addElement(row) ;
			flag = error.next() ;
		}
		return(indata) ;
	}
}
