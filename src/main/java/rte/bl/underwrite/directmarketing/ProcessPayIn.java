/*
 * Serves two requests, chosen by the first character of the first parameter. With '0' it lists the
 * pay-in rows of a transaction-date range whose policy number starts with a given prefix, adding
 * the customer name, the life sum and a first-period flag to each row. With '1' it inserts each
 * row of a given Vector as a new pay-in record, using the supplied pay date. Each call builds its
 * own CunderwriteCenter and passes the inherited user, and result returns a Vector in both cases,
 * left empty after a save.
 */
package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import layout.bean.cunderwrite.DmpayinBean;
import layout.bean.cunderwrite.DmpayinRecord;

import manit.M;
import manit.Record;

import rte.MrteUsr;
import rte.bl.underwrite.datarequest.CunderwriteCenter;
import rte.bl.underwrite.datarequest.internal.SelectDmpayinCunderwrite;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class ProcessPayIn  extends MrteUsr{
	
	/**
	 * Only the outer type is checked, so a short array or wrong element types fail later in result
	 * with a cast or index exception.
	 */
	public boolean paramOK(Object o){
		if(o instanceof Object[]){
			return true;
		}else{
			return false;
		}
	}
	
	public Object result(Object o)throws Exception{
		Object[] param = (Object[]) o;
		String choose = (String)param[0];
		Vector vdata = new Vector();
		// A first character other than '0' or '1' returns the empty Vector and does nothing, and
		// an empty choose string throws StringIndexOutOfBoundsException.
		if(choose.charAt(0) =='0'){
			vdata = searchPayIn((String)param[1],(String)param[2],(String)param[3]);
		}else if(choose.charAt(0) =='1'){
			savePayIn((Vector)param[1],(String)param[2]);
		}
		
		return vdata;
	}
	
	public Vector searchPayIn(String policyType,String startDate,String endDate)throws Exception{
		CunderwriteCenter unw = new CunderwriteCenter();
		SelectDmpayinCunderwrite selPay = new SelectDmpayinCunderwrite();
		Vector vPay = new Vector();
		XTempList xpay = selPay.selectByTransDate(startDate,endDate);
		for(boolean w = xpay.first() ; w ; w =xpay.next()){
			if(xpay.get("policyNo").startsWith(policyType)){
				// These are the defaults kept when no dmmaster record exists: an empty name, a sum
				// of "0" and a flag of "2", which means not first.
				String cusName = "";
				String sum = "0";
				String first = "2";
				Record dm = unw.getDmmasterRecordByPolicyNo(user,xpay.get("policyNo"));
				if (dm!=null){
					cusName = dm.get("firstName")+" "+ dm.get("lastName");
					// The application table is chosen by the first four characters of referenceNo,
					// so the referenceNo must have at least four characters.
					Record app = unw.getDmapplicationYYMMRecordByPolicyNo(user,dm.get("referenceNo").substring(0,4),dm.get("policyNo"));
					if(app != null){
						sum = app.get("lifeSum");
					}
					// A six-character payPeriod has "01" appended to form a date, and the span
					// from effectiveDate that calyymmdd returns as yymmdd is compared as a string,
					// so any span below 010000 sets the flag to "1".
					if( xpay.get("payPeriod").trim().length() == 6){
						String yymmdd = DateInfo.calyymmdd(dm.get("effectiveDate"),xpay.get("payPeriod")+"01");
						if(M.cmps(yymmdd,"010000")<0){
							first = "1";
						}
					}else if(xpay.get("payPeriod").startsWith("01")){
						first = "1";
					}
				}
				
				// The elements are policyNo, payDate, payPeriod, premium, transDate, name, sum,
				// first flag, interest, fromDate and toDate, at indexes 0 to 10.
				String[] arr = {xpay.get("policyNo"),xpay.get("payDate"),xpay.get("payPeriod"),xpay.get("premium"),xpay.get("transDate"),cusName,sum,first
								,xpay.get("interest"),xpay.get("fromDate"),xpay.get("toDate")};
				vPay.add(arr);
			}
		}
		return vPay;
	}
	
	public void savePayIn(Vector vPay,String payDate)throws Exception{
		CunderwriteCenter unw = new CunderwriteCenter();
		for(int x =0;x<vPay.size();x++){
			// Each element must be a String array of at least 11 entries, and it is read by index:
			// 0 policyNo, 1 payPeriod, 3 premium, 7 interest, 8 bankCode, 9 fromDate, 10 toDate.
			String[] arr = (String[])vPay.get(x);
			Record pay = DmpayinRecord.getRecord(DmpayinBean.newInstance());
			pay.set("policyNo",arr[0].trim());
			pay.set("payPeriod",arr[1].trim());
			pay.set("payDate",payDate);
			// transDate is always today's system date, and status "P" with accFlag "N" are fixed
			// for every inserted row.
			pay.set("transDate",DateInfo.sysDate());
			pay.set("premium",arr[3].trim());
			pay.set("interest",arr[7].trim());
			pay.set("fromDate",arr[9].trim());
			pay.set("toDate",arr[10].trim());
			pay.set("bankCode",arr[8].trim());
			pay.set("status","P");
			pay.set("accFlag","N");
			// The first insert that fails ends the loop, and its cause is rethrown with a prefixed
			// message, so the rows after it are never attempted.
			try{
				DmpayinBean pyBean = DmpayinRecord.getDmpayinBean(pay);
				unw.insertDmpayin(user,pyBean);
			}catch(Exception e){
				throw new Exception("not insert payin "+e.getMessage());
			}
		}
	}
}
