/*
 * Filters prepared SMS rows for a pay-date range and returns the ones that match as record byte
 * arrays in a Vector. result unpacks six parameters in order (payBy, start and end pay date, SMS
 * type, premium type, channel) and passes them to searchFromPrepare. searchFromPrepare reads the
 * prepare rows by the first three values, looks up each row's policy in dmmaster, and keeps a row
 * only when channel, premium type and status all agree. getDmpreparesmsRecord copies the row the
 * list is currently on, so it must be called before the list moves on.
 */
package rte.bl.underwrite.directmarketing;

import java.util.ArrayList;
import java.util.Vector;

import layout.bean.cunderwrite.DmpreparesmsBean;
import layout.bean.cunderwrite.DmpreparesmsRecord;

import manit.Record;

import rte.CheckParam;
import rte.MrteUsr;
import rte.bl.underwrite.datarequest.internal.SelectDmmasterCunderwrite;
import rte.bl.underwrite.datarequest.internal.SelectDmpreparesmsCunderwrite;

import utility.cfile.XTempList;

public class SearchSMSFromPrepare extends MrteUsr {
	
	public boolean paramOK(Object para){
		// Checks for six entries through CheckParam, which is the number of values result reads.
		return CheckParam.checkObjectArray(para,6);
	}

	public static void main(String[] args) throws Exception{
	    String[] param = {"C","25601001","25601031","1","R","919"};
		new SearchSMSFromPrepare().result(param);
	}

	public Object result(Object param) throws Exception{
		Object[] values = (Object[]) param;
		
		String payBy = (String) values[0];
		String stPayDate = (String) values[1];
		String enPayDate = (String) values[2];
		String smsType = (String)values[3];
		String premiumType = (String)values[4];		
		String channel = (String) values[5];

		return searchFromPrepare(payBy, stPayDate, enPayDate, smsType, premiumType, channel);
	}
	
	
	public Vector searchFromPrepare(String payBy, String stPayDate, String enPayDate, String smsType,
			String premiumType, String channel) throws Exception {
		System.out.println("-===== IN searchFromPrepare======");
		System.out.println("-===== PARA===" + payBy + ":" + stPayDate+ ":" + enPayDate + ":" + smsType
				+ ":" + premiumType);
		// Only payBy and the date range go to the query; the other filters are applied row by row
		// in the loop.
		XTempList psms = new SelectDmpreparesmsCunderwrite().selectBykey1(payBy, stPayDate, enPayDate);
		System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> "+psms.recordSize());

		Vector vResult = new Vector();

		boolean hasRecord = psms.first();
		
		int count = 0;
		while(hasRecord) {
			System.out.println("===== in Loop ===" + psms.get("policyNo") + ":"+ psms.get("payDate") + ":"+ psms.get("premiumType") + ":"+ psms.get("status"));			
			System.out.println("channelCode : "+channel);
			XTempList dmmast = new SelectDmmasterCunderwrite().selectByPolicyNo(psms.get("policyNo"));
			// A row whose policy has no dmmaster row is skipped.
			if (dmmast.first()) {				
				// A channel of "XXX" turns the channel filter off; any other value must equal the
				// master channelCode exactly.
				if (channel.compareTo("XXX")==0 || dmmast.get("channelCode").compareTo(channel) == 0) {
					System.out.println("premiumType : "+premiumType);
					// Only the first characters are compared, so premiumType "R" matches any
					// stored premiumType that starts with R.
					if (premiumType.charAt(0) == psms.get("premiumType").charAt(0)) {
						System.out.println("smsType : "+smsType);
						// SMS type '1' keeps only status 'X', type '2' keeps only status 'N', and
						// any other type keeps every status. For example, smsType "1" with status
						// "N" fails the first clause and the row is dropped.
						if ((smsType.charAt(0)!='1' || psms.get("status").charAt(0) == 'X') 
							&& (smsType.charAt(0)!='2' || psms.get("status").charAt(0) == 'N')) {

							count++;
							System.out.println("-===== OK ===" + payBy + ":" + stPayDate+ ":" + enPayDate + ":" + smsType
									+ ":" + premiumType);
							vResult.add(getDmpreparesmsRecord(psms).getBytes());
						}
					}
				}
			}
			hasRecord = psms.next();
		}
		System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>> "+vResult.size()+"|"+count);
		
		return vResult;
	}
	
	private Record getDmpreparesmsRecord(XTempList list)
	throws Exception {
		// Each default field of the list is copied by name into a new record, so the fields come
		// from the query's list, not from the record layout.
		ArrayList<String> fieldNames = list.getDefaultFields();
		Record rec = DmpreparesmsRecord.getRecord(DmpreparesmsBean.newInstance());
		for (String f: fieldNames){
			rec.set(f, list.get(f));
		}
		return rec;
	}
}
