/*
 * Exports a contact list of in-force 9-series ordinary policies. It walks ordmast and joins each
 * policy to its dmmaster, name, person and address records, fetches the last premium, and writes
 * one colon-separated line per policy. Lines for insured whose birth-month characters are 02 go to
 * feb.txt, and all others go to othermonth.txt. The joins must run in the shown order because the
 * person key comes from the name record, and a policy missing any joined record produces no line.
 */
import insure.Insure;
import insure.PlanType;

import java.io.FileOutputStream;

import manit.Masic;
import manit.Mrecord;
import manit.rte.Result;

import rte.bl.receipt.LastPremium;

import utility.address.AddressFnc;
import utility.prename.Prename;
import utility.support.DateInfo;

class Project4850 {
	public static void main(String[] args) {
		try {
			FileOutputStream fo1 = new FileOutputStream("othermonth.txt");
			FileOutputStream fo2 = new FileOutputStream("feb.txt");
			
			Mrecord ordmast = Masic.opens("ordmast@mstpolicy");
			Mrecord dm = Masic.opens("dmmaster@cunderwrite");
			Mrecord name = Masic.opens("name@mstperson");
			Mrecord person = Masic.opens("person@mstperson");
			Mrecord address = Masic.opens("address@mstperson");
			
			boolean eof = ordmast.great("9");
			
			// Scanning stops at the first key after the "9" position that is not a 9-series policy,
			// so the loop relies on key order; records whose plan is a DMIND plan are skipped.
			while (eof && ordmast.get("policyNo").charAt(0)=='9') {
				if (ordmast.get("policyStatus1").charAt(0)=='I' && !PlanType.isDMINDPlan(ordmast.get("planCode"))) {
					if (dm.equal(ordmast.get("policyNo"))) {
						if (name.equal(ordmast.get("nameID"))) {
							if (person.equal(name.get("personID"))) {
								if (address.equal(ordmast.get("contactAddressID"))) {
									
									// The last premium is looked up with source code "O" and the
									// policy's mode, pay period and rpNo, and its value() becomes
									// the third field of the line.
									Result r = new LastPremium().getLastPremium("O",ordmast.get("policyNo"),ordmast.get("mode"),ordmast.get("payPeriod"),ordmast.get("rpNo"));
									
									String name1 = Prename.getAbb(name.get("preName"))+name.get("firstName").trim()+" "+name.get("lastName");
									String address1 = AddressFnc.formatAddress(address.get("address"),address.get("tumbon"),address.get("zipCode"));
									String age = Insure.getAge(person.get("birthDate"),DateInfo.sysDate());
									// Type defaults to "2" and becomes "1" when the address's
									// tumbon lies inside the parcel boundary, so every line starts
									// with 1 or 2.
									String type = "2";
									
									if (AddressFnc.itisBoundaryForParcel(address.get("tumbon"))) {
										type = "1";
									}
									
									String data =
										type +":"+
										ordmast.get("mode")+":"+
										r.value()+":"+
										ordmast.get("policyNo")+":"+
										name1+":"+
										DateInfo.formatDate(1,person.get("birthDate"))+":"+
										age+":"+
										address1+":"+
										dm.get("mobilePhone")+"\n";
									
									// insured born in February go to a separate file
									if (person.get("birthDate").substring(4,6).compareTo("02") != 0)
										fo1.write(data.getBytes());
									else
										fo2.write(data.getBytes());
								}
							}
						}
					}
				}
				eof = ordmast.next();
			}
			ordmast.close();
		} catch (Exception e) {
			// Any exception, including a failed write, ends the whole scan after printing its
			// message, and lines already written stay in the files.
			System.out.println("e - "+e.getMessage());
		}
	}
}
