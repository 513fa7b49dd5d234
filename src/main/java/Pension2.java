/*
 * Counts pension-plan policies by plan code and channel in five age-band columns of a keyed
 * temporary file, then prints each row with the plan's name. Channel "D" reads dmmaster and takes
 * insuredAge from the dmapplication file picked by the first four characters of referenceNo.
 * Channel "A" reads the monthly daily files and takes age directly from each daily record. A row
 * is added the first time its key is seen and updated after that.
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

class Pension2 {
	
	static public void main(String[] args) {
		TempFile Pension = new TempFile(
			new String[] { "planCode", "channel","1","2","3","4","5" },
			new int[] { 4, 1, 5,5,5,5,5});
		// planCode and channel form the only key, so each plan has at most one "D" row and one "A"
		// row.
		Pension.setNoOfKey(1);
		Pension.setKey(0, new String[] {"planCode","channel"});
		Mrecord master,application,daily;
		master = Masic.opens("dmmaster@cunderwrite");
		boolean found = master.great("9");
		String key;
		while (found){
			if (PlanType.isPensionPlan(master.get("planCode")) ||
				PlanType.isNewPension(master.get("planCode"))){
				application = Masic.opens("dmapplication"+
					master.get("referenceNo").substring(0,4)+"@cunderwrite");
				if (application.equal(master.get("referenceNo").substring(4))){
					key = TextUtility.fillString(master.get("planCode"),4,false);
					int age = M.ctoi(application.get("insuredAge"));
					if (!Pension.equal(key+"D")){
						Pension.newRecord();
						Pension.initRecord('0');
						Pension.set("planCode",key);
						Pension.set("channel","D");
						// The bands are 20–29 for "1", 30–39 for "2", 40–49 for "3", 50–59 for "4"
						// and 60–65 for "5", so an age of 45 counts in "3". An age below 20 or
						// above 65 still creates the row on a key's first sighting but sets no
						// band. On later sightings such an age leaves all counts as they were
						// before update.
						if (age>=20 && age<=29)
							Pension.set("1","00001");
						else if (age>29 && age<=39)
							Pension.set("2","00001");
						else if (age>39 && age<=49)
							Pension.set("3","00001");
						else if (age>49 && age<=59)
							Pension.set("4","00001");
						else if (age>59 && age<=65)
							Pension.set("5","00001");
						Pension.add();
					}
					else{
						if (age>=20 && age<=29)
							Pension.set("1",M.inc(Pension.get("1")));							
						else if (age>29 && age<=39)
							Pension.set("2",M.inc(Pension.get("2")));							
						else if (age>39 && age<=49)
							Pension.set("3",M.inc(Pension.get("3")));							
						else if (age>49 && age<=59)
							Pension.set("4",M.inc(Pension.get("4")));							
						else if (age>59 && age<=65)
							Pension.set("5",M.inc(Pension.get("5")));							
						Pension.update();
					}
				}
				application.close();
			}
			found = master.next();
		}
		master.close();
		String yyyymm = "255312";
		// Months "255312" through "255511" inclusive are read, one daily file each.
		while (M.cmps(yyyymm,"255511")<=0){
			System.out.println("yyyymm = "+yyyymm);
			daily = Masic.opens("daily"+yyyymm+"@cunderwrite");
			found = daily.first();
			while (found){
				if (PlanType.isPensionPlan(daily.get("planCode")) ||
					PlanType.isNewPension(daily.get("planCode"))){
					key = TextUtility.fillString(daily.get("planCode"),4,false);
					// Channel A needs no application lookup, so every pension record in a daily
					// file is counted, subject to the same age bands.
					int age = M.ctoi(daily.get("age"));
					if (!Pension.equal(key+"A")){
						Pension.newRecord();
						Pension.initRecord('0');
						Pension.set("planCode",key);
						Pension.set("channel","A");
						if (age>=20 && age<=29)
							Pension.set("1","00001");
						else if (age>29 && age<=39)
							Pension.set("2","00001");
						else if (age>39 && age<=49)
							Pension.set("3","00001");
						else if (age>49 && age<=59)
							Pension.set("4","00001");
						else if (age>59 && age<=65)
							Pension.set("5","00001");
						Pension.add();
					}
					else{
						if (age>=20 && age<=29)
							Pension.set("1",M.inc(Pension.get("1")));							
						else if (age>29 && age<=39)
							Pension.set("2",M.inc(Pension.get("2")));							
						else if (age>39 && age<=49)
							Pension.set("3",M.inc(Pension.get("3")));							
						else if (age>49 && age<=59)
							Pension.set("4",M.inc(Pension.get("4")));							
						else if (age>59 && age<=65)
							Pension.set("5",M.inc(Pension.get("5")));							
						Pension.update();
					}
				}
				found = daily.next();
			}
			yyyymm = DateInfo.nextMonth(yyyymm);
		}
		found = Pension.first();
		while (found){
			TLPlan plan = PlanSpec.getPlan(Pension.get("planCode"));
			// Each line reads planCode:name:channel followed by the five band counts in order.
			System.out.println(
				Pension.get("planCode")+":"+
				plan.name()+":"+
				Pension.get("channel")+":"+
				Pension.get("1")+":"+
				Pension.get("2")+":"+
				Pension.get("3")+":"+
				Pension.get("4")+":"+
				Pension.get("5"));
			found = Pension.next();
		}
	}		
}
