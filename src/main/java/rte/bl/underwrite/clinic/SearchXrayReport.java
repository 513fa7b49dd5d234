/*
 * Builds X-ray report rows for each day from param[0] through param[1], moving one day at a time
 * with DateInfo.nextDay. Type '0' reports only employee sick visits, '*' reports insured check-ups
 * and sick visits, and any other type reports insured check-ups whose insuredType matches it. The
 * selections are kept in fields so the flag helpers, getName, getAge and getSXray read the cursor
 * of the loop that calls them. The row number no runs across both kinds of row, and ld holds the
 * last check date output.
 */
package rte.bl.underwrite.clinic;

import java.util.Vector;

import layout.bean.cunderwrite.Clinic_insurednameBean;

import manit.M;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;

import utility.cfile.XTempList;
import utility.service.EmployeeInfo;
import utility.support.DateInfo;
import utility.support.TextUtility;

public class SearchXrayReport extends MrteUsr {
	XTempList sxraySel, iFileSel, xFileSel;
	Clinic_insurednameBean nFileBean;
	XTempList sickSel, employeeSel;
	Vector rows;
	CunderwriteCenter unw;

	/**
	 * All file selections go through this CunderwriteCenter instance.
	 */
	public SearchXrayReport(){
		unw = new CunderwriteCenter();
	}

	public boolean paramOK(Object obj) {
		// result reads four entries: start date, end date, type and sub (plan filter).
		return CheckParam.checkStringArray(obj , 4);

	}

	public Object result(Object obj) throws Exception {
		System.out.println("============  XrayReport  =============");
		String[] prob = (String[]) obj;
		String date = prob[0];
		String endDate = prob[1];
		String type = prob[2];
		String sub = prob[3];
		String ld = "";
		rows = new Vector();
		System.out.println("type = "+type+"   sub = "+sub);
		int no = 0;
		System.out.println("type : "+ type +"  sub : " + sub);
		while(M.cmps(date, endDate)<=0){
			// This part runs for every type except '0', including '*'.
			if(!(type.charAt(0)=='0') || type.charAt(0)=='*'){
				System.out.println("INSURED SICK");
				iFileSel = 	unw.selectClinic_insuredByCheckdate( date );
				boolean b = iFileSel.first();
				while(b && iFileSel.get("checkDate").equals(date)){
					if(iFileSel.get("insuredType").charAt(0) == type.charAt(0) ||
					   type.charAt(0) == '*'){
						xFileSel = 	unw.selectClinic_xrayfileByReferenceNo(iFileSel.get("referenceNo") );
						boolean b1 = xFileSel.first();
						while(b1 && xFileSel.get("referenceNo").equals(iFileSel.get("referenceNo"))){
							// Films pass when type is '*', when the plan equals sub, or when
							// M.itis(sub,'0') holds.
							if(type.charAt(0)=='*' || M.cmps(iFileSel.get("plan"),sub)==0 ||
							   M.itis(sub,'0')){
								String age = "";

								   nFileBean =
								unw.getClinic_insurednameByReferenceNo( user,iFileSel.get("referenceNo"));
								// Films whose name bean is missing are dropped and do not take a
								// row number.
								if(nFileBean != null){
									// Columns are date, number, name, age, five category flags,
									// four film-size flags, organ and X-ray name, 15 in all.
									rows.addElement(new String[]{
										xFileSel.get("xrayDate"),
										M.itoc(++no),
										nFileBean.getPreName().trim()+nFileBean.getFirstName().trim()+" "+
										nFileBean.getLastName().trim(),
										iFileSel.get("age"),
										isInsured( ),
										isEmployeeNew( ),
										isEmployeeOld( ),
										isSales( ),
										isOther( ),
										is_8_10( ),
										is_10_12( ),
										is_12_15( ),
										is_14_17( ),
										getXrayType( ),
										xFileSel.get("xrayName").trim()
									});
									ld = iFileSel.get("checkDate");
								 }
							}
							b1 = xFileSel.next();
						}
					}
					b = iFileSel.next();
				}
			}
			if(type.charAt(0)=='0' || type.charAt(0)=='*'){
				System.out.println("EMPLOYEE SICK   "+date+"   "+endDate);
				sickSel = unw.selectClinic_sickByCheckdate( date );
				boolean b = sickSel.first();
				while(b && sickSel.get("checkDate").equals(date)){
					sxraySel = unw.selectClinic_sickxrayfileByReferenceNo( sickSel.get("sickCode") );
					// Only sick visits with at least one sick X-ray are listed, and only the first
					// X-ray record is used.
					if(sxraySel != null && sxraySel.first()){
						System.out.println("sickCode="+sickSel.get("sickCode")+"  checkDate="+ld +"   "+sickSel.get("checkDate"));
						if(sub.charAt(0)!='0' || type.charAt(0)=='*' || sickSel.get("company").charAt(0)=='T'){
								String str[] = getSXray(sickSel.get("sickCode"));
								// Same 15 columns with fixed category flags marking an old
								// employee; the date is blanked when it equals ld, so a repeated
								// date prints once.
								rows.addElement(new String[]{
									sickSel.get("checkDate").equals(ld)? "":sickSel.get("checkDate"),
									M.itoc(++no),
									getName(),
									getAge(),
									"N",
									"N",
									"Y",
									"N",
									"N",
									str[0],
									str[1],
									str[2],
									str[3],
									str[4],
									str[5]
								});
							ld = sickSel.get("checkDate");
						}
					}
					b = sickSel.next();
				}
			}
			// Both parts run for a day before it advances, so a start date after endDate returns
			// no rows.
			date = DateInfo.nextDay(date,1);
		}
		return rows;
	}

	public String isInsured(){
		return (iFileSel.get("insuredType").equals("1") ? "Y" : "N");
	}

	/**
	 * insuredType starting with 7 or 8 marks an old employee.
	 */
	public String isEmployeeOld(){
		return ("78".indexOf(iFileSel.get("insuredType").charAt(0))>=0 ? "Y" : "N");
	}

	/**
	 * insuredType starting with 2, 3 or 9 marks a new employee.
	 */
	public String isEmployeeNew(){
		return ("239".indexOf(iFileSel.get("insuredType").charAt(0))>=0 ? "Y" : "N");
	}

	public String isSales(){
		return (iFileSel.get("insuredType").equals("4") ? "Y" : "N");
	}

	public String isOther(){
		return (iFileSel.get("insuredType").equals("6") ? "Y" : "N");
	}

	/**
	 * xraySize codes 1 to 4 are the four film sizes; getSXray uses the same coding as array
	 * positions.
	 */
	public String is_8_10(){
		return (xFileSel.get("xraySize").equals("1") ? "Y" : "N");
	}

	public String is_10_12(){
		return (xFileSel.get("xraySize").equals("2") ? "Y" : "N");
	}

	public String is_12_15(){
		return (xFileSel.get("xraySize").equals("3") ? "Y" : "N");
	}

	public String is_14_17(){
		return (xFileSel.get("xraySize").equals("4") ? "Y" : "N");
	}

	public String getXrayType(){
		return xFileSel.get("organ");
	}

	/**
	 * Company codes starting with 'T' whose second character is not '5' are looked up through
	 * EmployeeInfo (elements 5 to 7); all others use clinic_employee with the ID padded to 10.
	 */
	String getName() throws Exception{
		String str[];
		if(sickSel.get("company").charAt(0)=='T' &&
		   sickSel.get("company").charAt(1)!='5'){
			str = EmployeeInfo.searchEmployeeInfo(sickSel.get("employeeID"), false);
			return str[5]+str[6]+" "+str[7];
		}else{
			employeeSel = unw.selectClinic_employeeByemployeeID( sickSel.get("company") ,
					   			TextUtility.fillString(sickSel.get("employeeID"),10,false));
			if(employeeSel != null){
				return employeeSel.get("preName")+employeeSel.get("firstName")+" "+employeeSel.get("lastName");
			}
		}
		return "";
	}

	/**
	 * Age is the year difference between the system date and birthDate, plus one when the month
	 * difference compares above "06". For example, 2024 minus 1990 gives 34, and 8 months raises
	 * it to 35. A missing employee or a birthDate failing the M.itis '0' test gives "0".
	 */
	String getAge() throws Exception{
		String age = "0",agem;
			employeeSel = unw.selectClinic_employeeByemployeeID( sickSel.get("company") ,
					   			TextUtility.fillString(sickSel.get("employeeID"),10,false));
			if(employeeSel != null && !M.itis(employeeSel.get("birthDate"),'0')){
				age = M.subnum(DateInfo.sysDate().substring(0,4),employeeSel.get("birthDate").substring(0,4));
				agem = M.subnum(DateInfo.sysDate().substring(4,6),employeeSel.get("birthDate").substring(4,6));
				System.out.println("month age = "+ agem);
				if(M.cmps(agem,"06")>0)age = M.inc(age);
			}
		return age;
	}

	/**
	 * xraySize 1 to 4 sets slots 0 to 3 to "Y", and any other size falls outside the array; slots
	 * 4 and 5 take organ and X-ray name.
	 */
	String[] getSXray(String sickCode) throws Exception{
		String s[];
		s = new String[]{"N","N","N","N","",""};
			s[M.ctoi(sxraySel.get("xraySize"))-1] = "Y";
			s[4] = sxraySel.get("organ");
			s[5] = sxraySel.get("xrayName");
		return s;
	}

	/**
	 * Runs the report from four command-line arguments and prints the first four columns of each
	 * row.
	 */
	public static void main(String args[]) throws Exception{
		String arg[] = new String[]{args[0],args[1],args[2],args[3]};
		Vector v = (Vector) new SearchXrayReport().result(arg);
		for(int i=0;i<v.size();i++){
			String vv[] = (String[]) v.elementAt(i);
			System.out.println(vv[0]+" "+vv[1]+" "+vv[2]+" "+vv[3]);
		}
	}

}
