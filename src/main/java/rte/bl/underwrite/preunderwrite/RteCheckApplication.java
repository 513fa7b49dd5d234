/*
 * Reports whether an application in period yymm is waiting in the underwrite file for its branch:
 * the BD file for branch 799, the DM file for branch 801. Input is a two-string array of period
 * and application number, and the result is a Boolean.
 */
package rte.bl.underwrite.preunderwrite;

import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteCheckApplication extends Mrte
{
	public boolean paramOK(Object prm){
		return CheckParam.checkStringArray(prm,2);
	}
	
	public Object result(Object prm) throws Exception{
		String []inputs = (String[]) prm;	
		String yymm = inputs[0];
		String applicationNo = inputs[1];
		
		System.out.println("RteCheckApplication : "+yymm +"  "+ applicationNo);
		Mrecord appln=CFile.opens("appln"+yymm+"@cunderwrite");
	  	if(appln.equal(applicationNo)){
	  		Mrecord underwrite;
	  		// Branches other than 799 and 801 always answer FALSE.
	  		if(appln.get("branch").equals("799")){//BB(Branch 799)
	  			underwrite = CFile.opens("bdunderwrite@cunderwrite");
	  		}else{
	  			if(appln.get("branch").equals("801")){//For DM
					underwrite = CFile.opens("dmunderwrite@cunderwrite");
				}else{
					return Boolean.FALSE;
				}	
	  		}
	  		
	  		underwrite.start(1);
	  		if(underwrite.equal(applicationNo)){
	  			
				// TRUE only when the application exists and its number is also found in the chosen
				// underwrite file.
				return Boolean.TRUE;
	  		}
	  	}
		return Boolean.FALSE;
	}
	
	public static void main(String []args) throws Exception
	{
		Object data=new RteCheckApplication().result(new String[]{args[0],args[1]});
		boolean check = ((Boolean)data).booleanValue();
		System.out.println("CHECK : "+check);
	}
}
