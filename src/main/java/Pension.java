/*
 * Counts pension-plan policies by plan code, channel and sex in a keyed temporary file, then
 * prints each row with the plan's name. Channel "D" comes from dmmaster, with sex taken from the
 * dmapplication file chosen by the first four characters of referenceNo. Channel "A" comes from
 * the monthly daily files, with sex taken from the appln file for each record's yymm. Both passes
 * fill the temp file before the last pass reads it.
 */
import insure.PlanSpec;
import insure.PlanType;
import insure.TLPlan;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.TempFile;
import utility.support.DateInfo;
import utility.support.TextUtility;

class Pension {
	
	static public void main(String[] args) {
		
		TempFile Pension = new TempFile(
			new String[] { "planCode", "channel","F","M" },
			new int[] { 4, 1, 5,5});
		// A single key of planCode plus channel lets equal(key+"D") or equal(key+"A") find a
		// plan's row for that channel.
		Pension.setNoOfKey(1);
		Pension.setKey(0, new String[] {"planCode","channel"});
		String key;
		
		Mrecord master = Masic.opens("dmmaster@cunderwrite");
		Mrecord application;
		String policyNo;
		
		// The master scan starts at great("9") and runs to the end of the file.
		boolean found = master.great("9");
		while (found){
			if (PlanType.isPensionPlan(master.get("planCode")) ||
				PlanType.isNewPension(master.get("planCode"))){
				policyNo = "";
				application = Masic.opens("dmapplication"+
					master.get("referenceNo").substring(0,4)+"@cunderwrite");
				if (application.equal(master.get("referenceNo").substring(4))){
					// The plan code is fitted to four characters to match the width of the
					// planCode field in the key.
					key = TextUtility.fillString(master.get("planCode"),4,false);
					// The first sighting of a key adds a row with "00001" in one sex column, and
					// later sightings update that row through M.inc. Only 'F' counts under F, and
					// any other letter counts under M.
					if (!Pension.equal(key+"D")){
						Pension.newRecord();
						Pension.initRecord('0');
						Pension.set("planCode",key);
						Pension.set("channel","D");
						if (application.get("sex").charAt(0)=='F')
							Pension.set("F","00001");
						else
							Pension.set("M","00001");
						Pension.add();
					}
					else{
						if (application.get("sex").charAt(0)=='F')
							Pension.set("F",M.inc(Pension.get("F")));
						else
							Pension.set("M",M.inc(Pension.get("M")));
						Pension.update();
					}
				}
				application.close();
			}
			found = master.next();
		}
		master.close();
		String yyyymm = "255312";
		// Months run from "255312" through "255511" inclusive, stepped by DateInfo.nextMonth, and
		// each month opens its own daily file.
		while (M.cmps(yyyymm,"255511")<=0){
			System.out.println("yyyymm = "+yyyymm);
			Mrecord daily = Masic.opens("daily"+yyyymm+"@cunderwrite");
			found = daily.first();
			while (found){
				if (PlanType.isPensionPlan(daily.get("planCode")) ||
					PlanType.isNewPension(daily.get("planCode"))){
					policyNo = "";
					key = TextUtility.fillString(daily.get("planCode"),4,false);
					application = Masic.opens("appln"+daily.get("yymm")+"@cunderwrite");
					if (application.equal(daily.get("applicationNo"))){
						if (!Pension.equal(key+"A")){
							Pension.newRecord();
							Pension.initRecord('0');
							Pension.set("planCode",key);
							Pension.set("channel","A");
							if (application.get("sex").charAt(0)=='F')
								Pension.set("F","00001");
							else
								Pension.set("M","00001");
							Pension.add();
						}
						else{
							if (application.get("sex").charAt(0)=='F')
								Pension.set("F",M.inc(Pension.get("F")));
							else
								Pension.set("M",M.inc(Pension.get("M")));
							Pension.update();
						}
						application.close();
					}
				}
				found = daily.next();
			}
			yyyymm = DateInfo.nextMonth(yyyymm);
		}
		found = Pension.first();
		while (found){
			TLPlan plan = PlanSpec.getPlan(Pension.get("planCode"));
			System.out.println(
				Pension.get("planCode")+":"+
				plan.name()+":"+
				Pension.get("channel")+":"+
				Pension.get("F")+":"+
				Pension.get("M"));
			found = Pension.next();
		}
	}
	
}
