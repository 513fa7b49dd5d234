/*
 * Counts DG5 policies in ordmast and then indmast two ways, by insured age and by province code,
 * in one keyed temporary file, and prints the totals. Both counts share the age_prv column of a
 * single planCode+age_prv key, so each qualifying policy adds or bumps two rows. The print pass
 * tells the two kinds apart by whether age_prv is numeric.
 */
import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.address.AddressFnc;
import utility.cfile.TempFile;
import utility.support.TextUtility;

class Project4860 {
	public static void main(String[] args) {
		// Columns are 4, 2 and 6 characters wide, and the key concatenates planCode and age_prv,
		// so lookups must pass the plan code padded to exactly four characters.
		TempFile temp = new TempFile(new String[] {"planCode","age_prv","totCase"},new int[] {4,2,6});
		temp.setNoOfKey(1);
		temp.setKey(0,new String[] { "planCode","age_prv"});
		
		String[] fileList = new String[] {"ordmast@mstpolicy","indmast@mstpolicy"};
		Mrecord address = Masic.opens("address@mstperson");
		
		for (int n = 0; n < fileList.length; n++) {
			
			Mrecord policy = Masic.opens(fileList[n]);
		
			String[] plan = new String[] {"DG5"};
		
			boolean eof = policy.great("9");
		
			// There is no policy-number prefix test, so every record from the great("9") position
			// to the end of each file is examined.
			while (eof) {
				if (address.equal(policy.get("contactAddressID"))) {	
					
					boolean topup = false;
					for (int p = 0; p < plan.length && !topup; p++)
						if (plan[p].trim().compareTo(policy.get("planCode").trim())==0) topup = true;
					
					if (topup) {
	
						String[] prvcd = AddressFnc.getTAPNameAndCode(address.get("tumbon"));
						
						// count by insured age
						if (!temp.equal(TextUtility.fillString(policy.get("planCode"),4,false) + policy.get("insuredAge"))) {
							temp.newRecord();
							temp.initRecord(' ');
							
							temp.set("planCode",TextUtility.fillString(policy.get("planCode"),4,false));
							temp.set("age_prv",policy.get("insuredAge"));
							// A new row starts its count at 000001, and later hits raise it with
							// M.inc and then update the row.
							temp.set("totCase","000001");
							temp.add();
						} else {
							temp.set("totCase", M.inc(temp.get("totCase")));
							temp.update();
						}
						
						// count by province code
						if (!temp.equal(TextUtility.fillString(policy.get("planCode"),4,false) + prvcd[3])) {
							temp.newRecord();
							temp.initRecord(' ');
							
							temp.set("planCode",TextUtility.fillString(policy.get("planCode"),4,false));
							temp.set("age_prv",prvcd[3]);
							temp.set("totCase","000001");
							temp.add();
						} else {
							temp.set("totCase", M.inc(temp.get("totCase")));
							temp.update();
						}
					}
				}
				
				eof = policy.next();
			}
		
			policy.close();
		}
		
		Mrecord province = Masic.opens("province@address");
		boolean eof = temp.first();
		while (eof) {
			
			if (M.numeric(temp.get("age_prv"))) {
				System.out.println(temp.get("planCode")+" "+temp.get("age_prv")+" "+temp.get("totCase"));
			} else if (province.equal(temp.get("age_prv"))) {
				System.out.println(temp.get("planCode")+" "+province.get("name")+" "+temp.get("totCase"));
			}
			
			eof = temp.next();
		}
	}
}
