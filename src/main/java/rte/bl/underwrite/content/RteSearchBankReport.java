/*
 * Collects daily underwriting rows over a date range, one month at a time, keeping only rows that
 * have an attachment and whose region code is P99 or one of the Branch.ADC_BRANCH codes. result
 * runs one SelectDailyYYYYMMCunderwrite query per month and copies each returned row into a
 * DailyYYYYMM record with getRecord. It then filters the row and appends a five-element String
 * array to the Vector it returns. Dates are eight-character strings: the first six characters are
 * the year and month, and the last two are the day.
 */
package rte.bl.underwrite.content;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import layout.bean.cunderwrite.DailyYYYYMMBean;
import layout.bean.cunderwrite.DailyYYYYMMRecord;

import manit.M;
import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.internal.SelectDailyYYYYMMCunderwrite;

import utility.cfile.XTempList;
import utility.support.Branch;
import utility.support.DateInfo;

/**
 * ค้นหารายงานส่งธนาคาร
 */
public class RteSearchBankReport extends MrteUsr {

	public boolean paramOK(Object p_param){
		System.out.println("----------- RteSearchBankReport --------------");

		return CheckParam.checkStringArray(p_param, 2);		// dateStart, dateEnd

	}

	public Object result(Object p_object) throws Exception{
		String[] param	   = (String[]) p_object;
		String   dateStart = param[0];
		String   dateEnd   = param[1];

		System.out.println("- dateStart = " + dateStart);
		System.out.println("- dateEnd   = " + dateEnd);

		String [] SV;

		Vector v = new Vector();

		// step 1.1 : เตรียม region code สำหรับ filter
		//
		int sizeBranch = Branch.ADC_BRANCH.length;
		// Holds the allowed region codes; any row whose region code is not in this Vector is
		// skipped.
		Vector pProv = new Vector();
		pProv.add("P99");
		for (int i=0 ; i<sizeBranch ; i++)
			pProv.add(Branch.ADC_BRANCH[i]);

		// define daily data access
		SelectDailyYYYYMMCunderwrite dailyDAO = new SelectDailyYYYYMMCunderwrite();
		DailyYYYYMMBean dailyBean  		;	// for search
		DailyYYYYMMBean dailyReBean ;	// for return

		String  pPolDate = "";
		String	pDate		 = "";
		
		// while loop ตั้งแต่ เดือน ของ date start ไปจนถึง end
		while(true){

			// Stops once the start month passes the end month, so a start month later than the end
			// month yields an empty Vector without any query.
			if (M.cmps(dateStart.substring(0,6),dateEnd.substring(0,6)) > 0) break;

			// Only in the end month is the upper bound the end date's own day; every earlier month
			// runs to its last day. For a range from day 15 of month M to day 05 of month M+1, the
			// first query covers days 15 to the last day of M, and the second covers days 01 to 05
			// of M+1.
			if (M.cmps(dateEnd.substring(0,6),dateStart.substring(0,6)) == 0)
				pDate = dateEnd.substring(6);
			else
				pDate = DateInfo.lastDayOfMonth(dateStart).substring(6);

			XTempList out = dailyDAO.selectBetweenPolicyDate( dateStart.substring(0,6)	// yymm
																											, dateStart.substring(6)
																											, pDate );

			System.out.println("**out size : "+out.recordSize());
			if (out.recordSize() != 0) {
		
				for (boolean flag = out.first();flag==true;flag = out.next() ) {
					dailyBean		= DailyYYYYMMBean.newInstance();
					// Each row is copied into a record built from a new bean and converted back to
					// a bean so that its fields can be read.
					dailyReBean = DailyYYYYMMRecord.getDailyYYYYMMBean(
					getRecord(DailyYYYYMMRecord.getRecord( dailyBean ), out ));
				
					// Rows with a blank attachment are dropped before the region check.
					if (dailyReBean.getAttachment().trim().length() == 0) continue;

					if (pProv.contains( dailyReBean.getRegionCode() ) == false ) continue;

					System.out.println( "----- key >>" + dailyReBean.getAttachment()
																+dailyReBean.getPolicyDate()			// key
																+dailyReBean.getRegionCode()+"<<"
					);

					System.out.println("-- policyNo = "+dailyReBean.getPolicyNo());
					
					// Prefixes the row's policy date with the queried year and month to form the
					// date returned as element 3.
					pPolDate = dateStart.substring(0,6)+dailyReBean.getPolicyDate();
					
					SV = new String[5];
					SV[0] = dailyReBean.getPolicyNo();
					SV[1] = dailyReBean.getRegionCode();
					SV[2] = dailyReBean.getInsuredName();
					SV[3] = pPolDate;
					// Element 4 is always the fixed string "00000000".
					SV[4] = "00000000";
					v.add(SV);
				}
			}
	
			// + date start
			dateStart = DateInfo.nextMonth(dateStart.substring(0,6))+"01";
	
		} // for month loop

		System.out.println("-- End Loop");

    	return v;

	}

	/**
	*  ย้ายตำแหน่ง data จาก XTempList --->>  Record
	*/
	Record getRecord(Record p_record, XTempList p_xtList ){
		// Copies each default field of the list's current row into p_record under the same name
		// and returns that record; the caller must already have positioned the list with first or
		// next.
		ArrayList al=p_xtList.getDefaultFields();

		for(Iterator it=al.iterator();it.hasNext();) {
			String key=(String)it.next();
			p_record.set(key,p_xtList.get(key));
			System.out.println("-- key : " + key + " -->> value : " + p_xtList.get(key));
		}

		return p_record;
	}

	/*****
	 * TEST!!
	 */
	public static void main(String args[]) {
		// Runs a one-day range and prints the first four elements of each returned array.
		try {

			System.out.println("====>>start date "+DateInfo.sysDate() + " time "+ DateInfo.sysTime(6));
			String[] params = new String[]{"25601121", "25601121"};

			Vector v = (Vector)new RteSearchBankReport().result(params);

			System.out.println("****v size "+v.size());
			String[] a;
			for(int i=0; i<v.size() ;i++){
				a = (String[])v.get(i);
				System.out.println("-->>policyNo "+a[0]);
				System.out.println("regionCode "+a[1]);
				System.out.println("insuredName "+a[2]);
				System.out.println("policyDate "+a[3]);

			}

			System.out.println("====>>end date "+DateInfo.sysDate() + " time "+ DateInfo.sysTime(6));

		}
		catch(Exception e){	System.out.println("Error : "+e.getMessage()); }
	}

}
