/*
 * Builds a per-bank summary for one month and one region. Bank-channel rows of the month's daily
 * file (agent starting "034") are merged into one temporary record per bank code. Each record
 * holds a case count and summed life sum, premium and ov. Bank names and ov rates come from
 * bankbaac, and the result is a Vector of raw record bytes ordered by bank name.
 */
package rte.bl.underwrite.channel;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import rte.CheckParam;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.underwrite.HUtility;

/**
* <pre>
* รายงานงานรับประกันภัยรายธนาคาร
* 
*	[IN]
* 		month
* 		regionCode
* 	[OUT]
* 		bankCode (3)
* 		bankName (30)
* 		newcase (3)
* 		sum (9)
* 		premium (9)
* 		ov (9)
* </pre>
*/
public class SearchReport02 implements Task {

	/**
	 * Success gives code 0 with the rows; a failed parameter check or any exception gives code -1
	 * and a message.
	 */
	public Result execute(Object p) {
		Result res = null;
		Vector vec = new Vector();
		try{
			if(!CheckParam.checkStringArray(p, 2)){
				return new Result("Invalid Parameter",-1);
			}
			String[] param = (String[])p;
			vec = searchReport02(param[0],param[1]);
			res = new Result(vec, 0);
		}catch(Exception e){
			res = new Result(e.getMessage(), -1);
		}
		return res;
	}
	
	Vector searchReport02(String month,String regionCode) throws Exception{
		System.out.println("month = "+month);
		System.out.println("regionCode = "+regionCode);
		
		Vector list = new Vector();
		Mrecord daily = CFile.opens("cunderwrite","daily"+month);
		Mrecord bankbaac = CFile.opens("cunderwrite","bankbaac");
		
		String[] nametrans={"bankCode","bankName","newcase","sum","premium","ov"};
		int[] sizetrans={3,30,3,9,9,9};
		String[] keytrans = {"bankCode"};
		
		TempFile tempTrans = new TempFile(nametrans,sizetrans);
		tempTrans.setNoOfKey(1);
		tempTrans.setKey(0,keytrans);
		
		// The loop ends at the first row with another regionCode, so only the run of rows reached
		// from this position is read.
		boolean foundRegion = daily.great(regionCode);
		while(foundRegion && M.cmps(daily.get("regionCode"),regionCode) == 0){
			if(M.match(3,daily.get("agent"),0,"034",0)){
				// The agent from index 5 on is the bank code, the temp file's only key, so all
				// rows of one bank merge into one record.
				String bankCode = daily.get("agent").substring(5);
				// Default ov multiplier, used when bankbaac has no entry for the bank.
				String ov = "0.40";
				if(bankbaac.equal(bankCode)){
					ov = M.endot(bankbaac.get("ovRate"),2);//ov = ovrate in bankcode
				}
				if(tempTrans.equal(bankCode)){
					tempTrans.set("newcase",M.inc(tempTrans.get("newcase")));//รวมนับจำนวนงาน
					tempTrans.set("sum",M.setlen(M.addnum(tempTrans.get("sum"),daily.get("lifeSum")),9));//ผลรวมจำนวนทุนเบื้องหลัง
					tempTrans.set("premium",M.setlen(M.addnum(tempTrans.get("premium"),daily.get("totalPremium")),9));//ผลรวมเบี้ยประกัน
					String com = "";
					// Commission is premium times a plan rate: BWD 0.40, BWQ 0.28, BNP 0.06, any
					// other plan 0.35; premium 1000 on BWQ gives 280.00.
					if(M.cmps(daily.get("planCode"),"BWD") == 0){
						com = M.multiply(daily.get("totalPremium"),"0.40",2);
					}else if(M.cmps(daily.get("planCode"),"BWQ") == 0){
						com = M.multiply(daily.get("totalPremium"),"0.28",2);
					}else if(M.cmps(daily.get("planCode"),"BNP") == 0){
						com = M.multiply(daily.get("totalPremium"),"0.06",2);
					}else{
						com = M.multiply(daily.get("totalPremium"),"0.35",2);
					}
					// With the default ov of 0.40 that commission gives 112.00, which is added to
					// the running ov without its dot and kept to nine characters.
					String ovCal = M.multiply(com,ov,2);//ovCAl = com*ov
					tempTrans.set("ov",M.setlen(M.addnum(tempTrans.get("ov"),M.undot(ovCal)),9));//ผลรวม ov
					tempTrans.update();
				}
				else{
					// First row for a bank: every field starts as spaces, so bankName stays blank
					// if bankbaac has no entry, and the case count starts at 001.
					tempTrans.newRecord();
					tempTrans.initRecord(' ');
					tempTrans.set("bankCode",bankCode);
					if(bankbaac.equal(bankCode)){
						tempTrans.set("bankName",bankbaac.get("bankName"));
					}
					tempTrans.set("newcase","001");
					tempTrans.set("sum",daily.get("lifeSum"));
					tempTrans.set("premium",daily.get("totalPremium"));
					String com = "";
					if(M.cmps(daily.get("planCode"),"BWD") == 0){
						com = M.multiply(daily.get("totalPremium"),"0.40",2);
					}else if(M.cmps(daily.get("planCode"),"BWQ") == 0){
						com = M.multiply(daily.get("totalPremium"),"0.28",2);
					}else if(M.cmps(daily.get("planCode"),"BNP") == 0){
						com = M.multiply(daily.get("totalPremium"),"0.06",2);
					}else{
						com = M.multiply(daily.get("totalPremium"),"0.35",2);
					}
					tempTrans.set("ov",M.setlen(M.undot(M.multiply(com,ov,2)),9));
					tempTrans.add();
				}//else
			}//if equal agent 034
			foundRegion = daily.next();
		}//while daily
		daily.close();
		bankbaac.close();
		
		// sort by bank name, the bank code is appended as the last 3 characters
		Vector vec = new Vector();
		boolean foundBank = tempTrans.first();
		while(foundBank){
			vec.addElement(tempTrans.get("bankName")+tempTrans.get("bankCode"));
			
			foundBank = tempTrans.next();
		}
		vec = HUtility.sortVector(vec);
		for(int i = 0; i < vec.size(); i++){
			String bank = (String)vec.elementAt(i);
			// Bank code is three characters wide, so the last three characters of a sorted entry
			// give it back, and equal() positions tempTrans on that record before its bytes are
			// copied.
			String cut = bank.substring((bank.length()-3));
			if(tempTrans.equal(cut)){
				list.addElement(tempTrans.tempRecord().getBytes());
			}
		}
		
		return list;
	}


}
