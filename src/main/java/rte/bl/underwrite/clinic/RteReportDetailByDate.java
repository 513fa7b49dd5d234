/*
 * Lists the checkup records of one company whose checkDate lies between two dates. param is
 * {fromDate, toDate, company}. clinic_checkup is positioned with great(company) and walked with
 * next while the company field still equals it. Each record in range becomes a six-string row of
 * employeeID, checkDate, checkType, sequenceNo, disease and checker.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.CheckParam;
import rte.Mrte;

import utility.cfile.CFile;

public class RteReportDetailByDate extends Mrte {
      public boolean paramOK(Object param){   	
    	return  CheckParam.checkObjectArray(param, 3);
      }
      public Object result(Object param)throws Exception{ 
     	System.out.println("===== RteReportDetailByDate =====");
    	String[] arr=(String[])param;   	
    	Mrecord check = CFile.opens("clinic_checkup@cunderwrite");
        Vector v = new Vector();
    	System.out.println(arr[0]+"  "+arr[1]+"  "+arr[2]);    	
    	M.ctoi(arr[0]);
    	M.ctoi(arr[1]);
    	String com = arr[2];
    	boolean tf=check.great(com);
    	// The loop ends at the first record of another company, and dates are compared as strings,
    	// so both bounds and stored dates need a format that sorts as text.
    	while(tf&&M.cmps(check.get("company"),com)==0){
    		// Both date bounds are inclusive.
    		if(M.cmps(check.get("checkDate"),arr[0])>=0&&M.cmps(check.get("checkDate"),arr[1])<=0){
    			String[] arr2= new String[6];
    			 int i=0;
                 arr2[i++] = check.get("employeeID"); 
                 arr2[i++] = check.get("checkDate");
                 arr2[i++] = check.get("checkType");
                 arr2[i++] = check.get("sequenceNo");
                 arr2[i++] = check.get("disease");
                 arr2[i++] = check.get("checker");
                 v.addElement(arr2);
                 tf =check.next(); 
    		}else tf =check.next();
    	}
    	return v;  	
      }
  }
