/*
 * Reports the consult state of one process of an application by scanning the job records for month
 * YYMM. The result is "N" when no record has that process number, "W" when the match has an
 * all-zero psReceiveDate, and "Y" otherwise. Because every row is checked, the last matching row
 * decides the result.
 */
package rte.bl.underwrite.preunderwrite;

import java.util.ArrayList;
import java.util.Iterator;

import layout.bean.cunderwrite.JobYYMMBean;
import layout.bean.cunderwrite.JobYYMMRecord;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.internal.SelectJobYYMMCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class GetApproveConsult extends MrteUsr {

	public boolean paramOK(Object param) {
		// Expects three strings, in order: application number, YYMM and process number.
		return CheckParam.checkStringArray(param,3);
	}

	public Object result(Object param) throws Exception {
		String[] temp = (String[])param;
		return getApproveConsult(temp[0],temp[1],temp[2]);
	}

	 String getApproveConsult(String applicationNo,String YYMM,String processNo) throws Exception{

		System.out.println("APP= "+applicationNo+" " + YYMM + " processNo = "+processNo);

		String result = "N";

		SelectJobYYMMCunderwrite da = new SelectJobYYMMCunderwrite();
		XTempList xl = da.selectByApplicationNo(YYMM , applicationNo);

		boolean ok = xl.first();
		while(ok){
			// A fresh record is made for each row, so fields that getRecord does not set keep
			// their bean defaults instead of the previous row's values.
			Record record = JobYYMMRecord.getRecord(JobYYMMBean.newInstance());
			record = getRecord(record,xl);			
			JobYYMMBean bean = JobYYMMRecord.getJobYYMMBean(record);

			if(M.cmps(bean.getProcessNo(),processNo) == 0){
				if(M.itis(bean.getPsReceiveDate(),'0')){
					result ="W";
				}else{
					result = "Y";
				}
			}
			
			ok = xl.next();
		}		

		return result;	
	}

	 /**
	  * Copies each default field of the current row into the record by name; the same record is
	  * returned.
	  */
	 Record getRecord(Record record,XTempList xl){
		ArrayList fieldNames = xl.getDefaultFields();
		
		Iterator itr = fieldNames.iterator();
		while(itr.hasNext()){
			String fieldName = (String)itr.next();
			record.set( fieldName, xl.get(fieldName) );
		}
		return record;
	}

	/**
	 * Runs one fixed sample query and prints the start and end times around it.
	 */
	public static void main(String[] a){
		try{

			System.out.println("====>>start date "+ DateInfo.sysDate()+" time " + DateInfo.sysTime(6));	
			GetApproveConsult test = new GetApproveConsult();

			Object o  = test.result(new String[]{"020795266","6102","01"} );
			System.out.println("*-*-result "+(String)o);
			System.out.println("====>>end date "+ DateInfo.sysDate()+" time " + DateInfo.sysTime(6));	
			
		}catch(Exception e){
			System.out.println("Error : "+ e.getMessage() );
		}
	}
}
