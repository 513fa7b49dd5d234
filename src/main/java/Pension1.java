/*
 * Counts pension-plan policies by plan code and channel in a keyed temporary file. Each policy
 * goes to column M or P, depending on whether AddressFnc.itisBoundaryForParcel holds for the
 * tumbon of the policy's contact address. Channel "D" comes from dmmaster and channel "A" from the
 * monthly daily files. Both passes look up the policy master and then the address file, and skip a
 * record when either lookup fails. A final pass prints plan name, code, channel and the two
 * counts.
 */
import insure.PlanSpec;
import insure.PlanType;
import insure.TLPlan;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.address.AddressFnc;
import utility.cfile.TempFile;
import utility.support.DateInfo;
import utility.support.TextUtility;

class Pension1 {
	
	static public void main(String[] args) {
		
		TempFile Pension = new TempFile(
			new String[] { "planCode", "channel","M","P" },
			new int[] { 4, 1, 5,5});
		Pension.setNoOfKey(1);
		Pension.setKey(0, new String[] {"planCode","channel"});
		String key;
		// policy and address are opened once and serve both passes, and each lookup repositions
		// them.
		Mrecord master = Masic.opens("dmmaster@cunderwrite");
		Mrecord policy = Masic.opens("ordmast@mstpolicy");
		Mrecord address = Masic.opens("address@mstperson");
		boolean found = master.great("9");
		while (found){
			if (PlanType.isPensionPlan(master.get("planCode")) ||
				PlanType.isNewPension(master.get("planCode"))){
				if (policy.equal(master.get("policyNo"))){
					if (address.equal(policy.get("contactAddressID"))){
						key = TextUtility.fillString(master.get("planCode"),4,false);
						// A true result counts under M and false under P. For example, the first
						// true hit for a plan in channel D adds a row with M "00001".
						boolean marco = AddressFnc.itisBoundaryForParcel(address.get("tumbon"));
						if (!Pension.equal(key+"D")){
							Pension.newRecord();
							Pension.initRecord('0');
							Pension.set("planCode",key);
							Pension.set("channel","D");
							if (marco)
								Pension.set("M","00001");
							else
								Pension.set("P","00001");
							Pension.add();
						}
						else{
							if (marco)
								Pension.set("M",M.inc(Pension.get("M")));
							else
								Pension.set("P",M.inc(Pension.get("P")));
							Pension.update();
						}
					}
				}
			}
			found = master.next();
		}
		master.close();
		String yyyymm = "255312";
		// Months "255312" through "255511" are read inclusive, one daily file each, stepped by
		// DateInfo.nextMonth.
		while (M.cmps(yyyymm,"255511")<=0){
			System.out.println("yyyymm = "+yyyymm);
			Mrecord daily = Masic.opens("daily"+yyyymm+"@cunderwrite");
			found = daily.first();
			while (found){
				if (PlanType.isPensionPlan(daily.get("planCode")) ||
					PlanType.isNewPension(daily.get("planCode"))){
					key = TextUtility.fillString(daily.get("planCode"),4,false);
					if (policy.equal(daily.get("policyNo"))){
						if (address.equal(policy.get("contactAddressID"))){
							boolean marco = AddressFnc.itisBoundaryForParcel(address.get("tumbon"));
							if (!Pension.equal(key+"A")){
								Pension.newRecord();
								Pension.initRecord('0');
								Pension.set("planCode",key);
								Pension.set("channel","A");
								if (marco)
									Pension.set("M","00001");
								else
									Pension.set("P","00001");
								Pension.add();
							}
							else{
								if (marco)
									Pension.set("M",M.inc(Pension.get("M")));
								else
									Pension.set("P",M.inc(Pension.get("P")));
								Pension.update();
							}
						}
					}
				}
				found = daily.next();
			}
			yyyymm = DateInfo.nextMonth(yyyymm);
		}
		found = Pension.first();
		while (found){
			TLPlan plan = PlanSpec.getPlan(Pension.get("planCode"));
			// Unlike the key order, the printed line puts the plan name first.
			System.out.println(
				plan.name() + ":"+
				Pension.get("planCode")+":"+
				Pension.get("channel")+":"+
				Pension.get("M")+":"+
				Pension.get("P"));
			found = Pension.next();
		}
	}
}
