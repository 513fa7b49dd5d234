/*
 * Serves investigation searches over a request-date range and returns each hit as five strings:
 * reference number, customer name, underwriter name, investigator name and order number.
 * searchInvestigation reads candidate rows from a date-range query and copies each into a fresh
 * record through getRecord. It filters them by search type, and setForReturn fills returnRow with
 * the looked-up names.
 */
package rte.bl.underwrite.investigation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import layout.bean.cunderwrite.EmployeeBean;
import layout.bean.cunderwrite.InvemployeeBean;
import layout.bean.cunderwrite.InvemployeeRecord;
import layout.bean.cunderwrite.InvestigationBean;
import layout.bean.cunderwrite.InvestigationRecord;

import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectInvestigationCunderwrite;

import utility.cfile.XTempList;

public class SearchInvestigation extends MrteUsr {

	public boolean paramOK(Object parameter){
		
		// The parameter must be an array of four objects: start date, end date, search type and
		// query string.
		return CheckParam.checkObjectArray(parameter,4);
	}

	@Override
	public Object result(Object parameter)throws Exception{
		return searchInvestigation(parameter);	
	}
	/**
	 * Performs one search with fixed arguments and prints any error message.
	 */
	public static void main(String[] argv){
		try {
			new SearchInvestigation().searchInvestigation(new Object[]{"25521224","25521224","3","21803642"});
		} catch (Exception e) {
			
			System.out.println("er = " + e.getMessage());
		} 
	}
	/**
	 * The field is replaced with a new array before every record, so each vector entry is a
	 * separate array; reusing one array would make every row show the last hit.
	 */
	String [] returnRow = new String[]{"","","","",""}; //referenceNo,customerName,underwritor,investigator,orderNo
	CunderwriteCenter cunderwrite = new CunderwriteCenter();
	Vector<String[]> searchInvestigation(Object parameter)throws Exception{		
		Object[] oParam = (Object[])parameter;	
		String[] names = {"",""};
		String start = (String)oParam[0];
		String end = (String)oParam[1];
		String typeSearch = (String)oParam[2]; 
		String qstr = (String)oParam[3];				
		System.out.println("Ask = "+start+" "+end+" "+typeSearch+" "+qstr);
		// For type 4 the query is "first-last", and a last part of "BLANK" means matching on the
		// first name alone; for example "AB-BLANK" matches any first name starting with "AB".
		if(typeSearch.charAt(0)=='4'){
			names = qstr.split("-");
		}
		if("BLANK".compareTo(names[1])==0){
			names[1] = "";
		}
		Vector<String[]>v = new Vector();
		XTempList x = new SelectInvestigationCunderwrite().selectBetweenRequestDate(start, end);
		for (boolean b = x.first();b;b = x.next()){
			Record tmpInvestigationRecord = getRecord(InvestigationRecord.getRecord(InvestigationBean.newInstance()),x);
			InvestigationBean tmpInvestigationBean = InvestigationRecord.getInvestigationBean(tmpInvestigationRecord);
			
			returnRow = new String[]{"","","","",""};
			// Types 2 and 3 look for a reference number equal to the query and stop at the first
			// match, so the vector holds at most one row.
			if(typeSearch.charAt(0)=='2' || typeSearch.charAt(0)=='3'){ 
				System.out.println("qstr - "+qstr);
				if(tmpInvestigationBean.getReferenceNo().trim().compareTo(qstr)==0){
					System.out.println("HIo ");
					setForReturn(tmpInvestigationRecord.copy());
					System.out.println("HIo 1");
					v.add(returnRow);
					break;
				}
			}else if(typeSearch.charAt(0)=='1'){
				setForReturn(tmpInvestigationRecord.copy());
				v.add(returnRow);
			}else if(typeSearch.charAt(0)=='4'){
				//names[0] name from request
				//names[1] lastname from request
				System.out.println("f "+names[0]+" "+names[1]);
				// Matching is by prefix: the record's trimmed name must be at least as long as the
				// trimmed query part, and its leading characters must equal the query part.
				int nameLen = names[0].trim().length();							
				int lastNameLen = names[1].trim().length();
				
				if(tmpInvestigationBean.getFirstName().trim().length()>=nameLen){ 	
					if(names[0].compareTo(tmpInvestigationBean.getFirstName().substring(0,nameLen))==0){
						if(names[1].length()==0){
							setForReturn(tmpInvestigationRecord.copy());
							v.add(returnRow);
						}else {
							if(tmpInvestigationBean.getLastName().trim().length()>=lastNameLen){
								if(names[1].compareTo(tmpInvestigationBean.getLastName().substring(0,lastNameLen))==0){																								
									setForReturn(tmpInvestigationRecord.copy());
									v.add(returnRow);
								}
							}
						}
					}
				}
				
			}
		}
		System.out.println("Rte v = "+v.size());
		for (int i=0;i<v.size();i++){			
			String [] ss = v.elementAt(i);
			System.out.println("vrd = "+ss[0]+" "+ss[1]+" "+ss[2]+" "+ss[3]+" "+ss[4]);
		}		 
		// A search type other than 1 to 4 leaves the vector empty.
		return v;
	}
	void setForReturn(Record tmpInvestigationRecord)throws Exception {
		returnRow[0] = tmpInvestigationRecord.get("referenceNo");
		returnRow[1] = tmpInvestigationRecord.get("preName")+tmpInvestigationRecord.get("firstName")+" "+tmpInvestigationRecord.get("lastName");
		// A name stays an empty string when its lookup returns null. The investigator is found
		// through the order's work-employee record, whose employee number is then looked up in the
		// investigator file.
		EmployeeBean tmpEmployeeBean = cunderwrite.getEmployeeByEmployeeNo(user,tmpInvestigationRecord.get("underwritor"));
		if(tmpEmployeeBean!=null){
			returnRow[2] = tmpEmployeeBean.getPreName()+tmpEmployeeBean.getFirstName()+" "+tmpEmployeeBean.getLastName();
		}
		if(cunderwrite.getInvworkemployeeByOrderNo(user,tmpInvestigationRecord.get("orderNo"))!=null){
			Record invemployeeRecord = cunderwrite.getInvemployeeRecordByEmployeeNo(user,cunderwrite.getInvworkemployeeByOrderNo(user,tmpInvestigationRecord.get("orderNo")).getEmployeeNo());
			if(invemployeeRecord!=null){
				InvemployeeBean tmpInvemployeeBean = InvemployeeRecord.getInvemployeeBean(invemployeeRecord);
				returnRow[3] = tmpInvemployeeBean.getPreName() + tmpInvemployeeBean.getFirstName()+" "+tmpInvemployeeBean.getLastName();
			}
		}
		returnRow[4] = tmpInvestigationRecord.get("orderNo");
	}
	/**
	 * Copies every default field of the list's current row into source by name, and returns that
	 * same record.
	 */
	Record getRecord(Record source, XTempList x){
		Iterator<String> it = ((ArrayList<String>)x.getDefaultFields()).iterator();
		while (it.hasNext()){
			String tmp = (String)it.next();
			source.set(tmp,x.get(tmp));
		}
		return source;
	}
}
