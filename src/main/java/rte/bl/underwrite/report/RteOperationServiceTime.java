/*
 * Collects service-time rows month by month, from month 01 up to the parameter's month, for the
 * parameter's year and then the year before. For each year it opens that year's operservice file
 * and, per month, seeks the first key at or after the month text and gathers the consecutive rows
 * whose month matches. The result is two year Vectors, current year first, each holding one Vector
 * of String[]{month, processNo, serviceTime} per month, which may be empty.
 */
package rte.bl.underwrite.report;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.Mrte;

import utility.cfile.CFile;

public class RteOperationServiceTime extends Mrte {
    public boolean paramOK(Object param){
		return param instanceof String;	//yyyymm
    }
    public Object result(Object param) throws Exception{
        String yyyymm = (String)param; 
        String yyyy = yyyymm.substring(0,4);
        String mmEnd = yyyymm.substring(4,6);
        System.out.println(
		"========== Rte OperationServiceTime ==========  "+
							   yyyy+" "+
							   mmEnd);
        Vector allYearVec = new Vector();
		for(int yy=0;yy<2;yy++){ //2 years
		    // Reset for each year so both years scan from month 01.
		    String monthBegin = "01";
            Vector yearVec = new Vector();
            System.out.println("operservice"+yyyy);
            Mrecord operService = CFile.opens("operservice"+
                                              yyyy+"@cunderwrite");
			for(int mm=0;mm<M.ctoi(mmEnd);mm++){
                boolean found = false;
                Vector monthVec = new Vector();
                found = operService.great(monthBegin);
				// great only positions at or after the month key, so the loop also checks that the
				// month still matches and stops at the next month.
				while(found && M.cmps(operService.get("month"),monthBegin)==0){
                    monthVec.addElement(new String[]{
                                        operService.get("month"),
                                        operService.get("processNo"),
                                        operService.get("serviceTime")
                    });
					found = operService.next();
                }
                monthBegin = M.inc(monthBegin);
				yearVec.addElement(monthVec);
            }
            allYearVec.addElement(yearVec);
			// The year text is moved back one year for the second pass.
			yyyy = M.dec(yyyy);
		}

        return allYearVec;
    }
}
