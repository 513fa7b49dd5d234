/*
 * Stores data[0] as code and data[1] as name in a new errorname row and returns whether the insert
 * succeeded as a Boolean.
 */
package rte.bl.underwrite.scoring;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteInsertNewErrorCode extends Mrte{
	public boolean paramOK(Object param){
		return(CheckParam.checkStringArray(param ,2)) ;
	}
	
	public Object result(Object param)throws Exception{
		String [] data = (String[])param ;
		
		Mrecord errorname = CFile.opens("errorname@cunderwrite") ;
		
		errorname.set("code" ,data[0]) ;
		errorname.set("name" ,data[1]) ;
		
		if(errorname.insert())
			return(new Boolean(true)) ;
		else
			return(new Boolean(false)) ;
	}
}
