/*
 * Lists provinces as "provinceName provinceCode" strings for a combo box, reading every row that
 * CunderwriteCenter.selectAllArea returns. execute ignores both the user and the input. It returns
 * status 1 with a non-empty Vector, 0 with an empty one, and -1 with the message of any exception.
 * main runs getProvince directly and prints the result.
 */
package rte.bl.underwrite.general;

import java.util.Vector;

import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.CunderwriteCenter;

import utility.cfile.XTempList;

public class LoadCmbProvince implements TaskUsr {
    public Result execute(UserInfo u, Object input) {
        Result result = null;
        Vector vResult=new Vector ();
        
    try {
    		vResult = getProvince();
	
    	} catch (Exception e) {
    		return new Result(e.getMessage(), -1);
    	}

       if (vResult.size() != 0) {
        	result = new Result(vResult,1);
        	
        } else {
        	result = new Result(vResult,0);	
        }


        return result;
    }
    
    Vector getProvince() throws Exception{  
    	UserInfo u = UserInfo.getInstance();
    	CunderwriteCenter unw= new CunderwriteCenter();
   	    
   	 	Vector vData = new Vector();
   	 	XTempList fileAreaSel= unw.selectAllArea();
   	 	
   	 	boolean chkArea= fileAreaSel.first();
   	 	while(chkArea==true){
   	 		// String.valueOf turns a null provinceName into the text "null". The name comes first,
   	 		// then a single space, then the code, e.g. "North 10".
   	 		String data= new StringBuilder(String.valueOf(fileAreaSel.get("provinceName"))).append(" ").append(fileAreaSel.get("provinceCode")).toString();
   	 		vData.addElement(data);

   	 		chkArea= fileAreaSel.next();
   	 	}//end while
   
    	return vData;
    }
    
    public static void main(String[] args){
    	try{
    		LoadCmbProvince cmp= new LoadCmbProvince();
    		Vector v = cmp.getProvince();
    		System.out.println(v);
    	}catch(Exception ex){
    		System.out.println(ex.getMessage());
    	}
    }
}
