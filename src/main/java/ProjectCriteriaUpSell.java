/*
 * Builds CSV contact lists of policyholders from the policy, person and screening files. The
 * constructor opens every shared cursor and first runs createCampaign1, which fills temp with
 * holders of "91" ordmast policies and writes two files split by area. It then builds temp2 and
 * runs createCampaign2 for types "O" and "P", skipping anyone already in temp or temp2, and writes
 * four files split by area and type. Both passes share the same status, AMLO, blacklist and
 * bankruptcy screening, the same phone rules and the same address layout. temp must be filled
 * before createCampaign2, because that method reads it to exclude holders.
 */
import insure.Insure;
import insure.PlanType;

import java.io.FileOutputStream;
import java.util.Vector;

import manit.M;
import manit.Mrecord;

import utility.address.AddressFnc;
import utility.address.Damphur;
import utility.address.Dbaan;
import utility.address.Dprovince;
import utility.address.Dsoi;
import utility.address.Dtambon;
import utility.address.Dtanon;
import utility.address.Dtrok;
import utility.address.Dvillage;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.prename.Prename;
import utility.support.DateInfo;
import utility.support.TextUtility;

class ProjectCriteriaUpSell
{
	/**
	 * temp holds campaign 1 rows and temp2 campaign 2 rows; both are keyed on nameID, so equal()
	 * checks on them stop a holder from being added twice.
	 */
	TempFile temp, temp2;

	/**
	 * These cursors are shared by all methods, so each lookup moves a position that later reads in
	 * the same loop rely on; checkBankRupt switches the bkk and inp indexes on every call.
	 */
	Mrecord name, person, address, amlo, tele, ord1, ind1, blacklist, dmmaster, bene, bkk, inp;
	/**
	 * Any policyStatus1 found as a substring here disqualifies, e.g. "B" or "NB"; a blank status
	 * gives indexOf 0 and is also rejected.
	 */
	String status = "*NBWDX";
	String sysDate;
	ProjectCriteriaUpSell() throws Exception
	{
		bkk = CFile.opens("mstperson", "bankruptcy");
		inp = CFile.opens("srvservice", "insolventpeople");
		name = CFile.opens("name@mstperson");
		person = CFile.opens("person@mstperson");
		address = CFile.opens("address@mstperson");
		amlo = CFile.opens("checklaunder@cunderwrite");
		blacklist = CFile.opens("dmblacklist@cunderwrite");
		tele = CFile.opens("telephone@mstperson");
		ord1 = CFile.opens("ordmast@mstpolicy");
		ind1 = CFile.opens("indmast@mstpolicy");
		dmmaster = CFile.opens("dmmaster@cunderwrite");
		bene = CFile.opens("beneficiary@mstperson");
		// ord1 and ind1 use index 1 because getAllPolicy looks them up by nameID; amlo uses index
		// 3 because isAMLO looks it up by type plus first name.
		ord1.start(1);
		ind1.start(1);
		amlo.start(3);
		sysDate = DateInfo.sysDate();
		createCampaign1();
		System.out.println("temp 1 " + temp.fileSize());
		// Same columns as temp plus reCode and policyType, which writeFile filters and prints for
		// campaign 2.
		temp2 = new TempFile(new String[]
		{ "nameID", "addFlage", "age", "policyNo", "address1", "address2", "address3", "firstName", "lastName", "preName", "policyPA", "phone", "mobilePhone", "reCode",
				"policyType" }, new int[]
		{ 13, 1, 2, 8, 200,	200, 200, 30, 30, 30, 8, 100, 100, 20, 1 });
		temp2.setNoOfKey(1);
		temp2.setKey(0, new String[]
		{ "nameID" });
		// Both passes read ordmast; a holder taken in the "O" pass is skipped in the "P" pass
		// through the temp2 check.
		createCampaign2("ordmast@mstpolicy", "O");
		createCampaign2("ordmast@mstpolicy", "P");
		System.out.println("temp 2 " + temp2.fileSize());
		// The four outputs are addFlage B or P crossed with policyType O or P.
		writeFile(temp2, "condition3_bangkok_ORD", "B", "O");
		writeFile(temp2, "condition3_country_ORD", "P", "O");
		writeFile(temp2, "condition2_bangkok_PA", "B", "P");
		writeFile(temp2, "condition2_country_PA", "P", "P");
	}

	void createCampaign2(String fileDat, String type) throws Exception
	{
		Mrecord mrc1 = CFile.opens(fileDat);
		String policy = "O";
		if (type.compareTo("I") == 0)
			policy = "I";
		// Policy number prefix to scan: "91" for type "P", otherwise "90".
		String key = "90";
		if (type.charAt(0) == 'P')
			key = "91";

		for (boolean have = mrc1.equalGreat(key); have; have = mrc1.next())
		{
			// Records come in policyNo order, so the first number outside the prefix ends the
			// range.
			if (!mrc1.get("policyNo").startsWith(key))
				break;
			// Holders already in campaign 1, or already added by an earlier record or pass, are
			// skipped.
			if (temp.equal(mrc1.get("nameID")))
				continue;
			if (temp2.equal(mrc1.get("nameID")))
				continue;
			// Type "O" keeps only non-DMPA plans and type "P" only DMPA plans.
			if (type.compareTo("O") == 0 && PlanType.isDMPAPlan(mrc1.get("planCode")))
				continue;
			if (type.compareTo("P") == 0 && !PlanType.isDMPAPlan(mrc1.get("planCode")))
				continue;
			if (status.indexOf(mrc1.get("policyStatus1")) >= 0)
				continue;
			// These three lookups position name, person and address for every read that follows.
			if (!name.equal(mrc1.get("nameID")))
				continue;
			if (!person.equal(name.get("personID")))
				continue;
			if (!address.equal(mrc1.get("contactAddressID")))
				continue;
			if (isAMLO(name.get("firstName"), name.get("lastName")))
				continue;
			if (isBlackList(name.get("firstName"), name.get("lastName")))
				continue;
			if (checkBankRupt(name.get("firstName"), name.get("lastName"), person.get("referenceID")))
				continue;
			// Null means an 801-803 policy of this holder has an excluded status, or there is
			// none.
			String plicy = getAllPolicy(mrc1.get("nameID"));
			if (plicy == null)
				continue;
			// getBene answers "Y", an 8-character policy number and a 2-character relationship
			// code, or "N".
			String bengen = getBene(plicy.split(","));
			if (bengen.startsWith("Y"))
			{
				// Example: "Y1234567804" gives bene1 "12345678" and relationship code "04".
				String bene1 = bengen.substring(1, 9);
				String reCode = "\u00ba\u00d4\u00b4\u00d2";
				String relationshipcode = bengen.substring(9);
				// Code "04" replaces the default reCode; any other code, such as "05", keeps the
				// default.
				if (relationshipcode.compareTo("04") == 0)
				{
					reCode = M.stou("\u00c1\u00d2\u00c3\u00b4\u00d2");
				}

				// t1 collects non-mobile numbers, t2 takes one mobile number, and c records that a
				// mobile was found.
				String t1 = "";
				String t2 = "";
				int c = 0;
				// With a dmmaster record, the holder is dropped unless the channel is 919, and its
				// mobile takes priority when non-blank and M.itis with '0' is false; without one,
				// only the telephone file is used.
				if (dmmaster.equal(mrc1.get("policyNo")))
				{
					if (dmmaster.get("channelCode").compareTo("919") != 0)
						continue;
					if (dmmaster.get("mobilePhone").trim().length() != 0 && !M.itis(dmmaster.get("mobilePhone"), '0'))
					{
						c = 1;
						t2 += AddressFnc.formatTelephone(dmmaster.get("mobilePhone"));
					}
				}

				// Telephone records are read in addressID order, so the scan stops at the first
				// record of another address; only the first mobile is kept.
				for (boolean tele1 = tele.equalGreat(mrc1.get("contactAddressID")); tele1; tele1 = tele.next())
				{
					if (tele.get("addressID").compareTo(mrc1.get("contactAddressID")) != 0)
						break;
					if (tele.get("phoneNo").trim().length() < 7)
						continue;
					if (tele.get("phoneType").compareTo("M") == 0)
					{
						if (c == 0)
						{
							t2 += AddressFnc.formatTelephone(tele.get("phoneNo"));
							c = 1;
						}
					}
					else
						t1 += ", " + AddressFnc.formatTelephone(tele.get("phoneNo"));
				}

				// Holders with no mobile number are never written.
				if (c == 0)
					continue;
				// Removes the leading ", " of the first entry, e.g. ", A, B" becomes "A, B".
				if (t1.trim().length() > 0)
					t1 = t1.substring(2);
				System.out.println("phone : " + t1);
				// Bangkok or boundary tumbons get "B", all others "P"; writeFile splits on this
				// flag.
				boolean bk = AddressFnc.itisBangkok(address.get("tumbon")) || AddressFnc.itisBoundaryForParcel(address.get("tumbon"));
				String age = Insure.getAge(person.get("birthDate"), sysDate);
				temp2.newRecord();
				System.out.println("bk : " + bk);
				String addres[] = formatFieldAddress(address.get("address"));
				String s_addres[] = formatFieldTumbon(false, address.get("tumbon"));
				// An empty tumbon text means formatFieldTumbon found no tumbon, so the two-line
				// layout from AddressFnc is used with the zip code as the third line.
				if (s_addres[0].trim().length() == 0)
				{
					s_addres = AddressFnc.format2LineAddress(address.get("address"), address.get("tumbon"));
					temp2.set("address1", s_addres[0]);
					temp2.set("address2", s_addres[1]);
					temp2.set("address3", address.get("zipCode"));
				}
				else
				{
					temp2.set("address1", addres[0]);
					temp2.set("address2", addres[1] + (" ") + s_addres[0]);
					temp2.set("address3", s_addres[1] + " " + address.get("zipCode"));
				}

				System.out.println("addr : " + s_addres);
				temp2.set("nameID", mrc1.get("nameID"));
				temp2.set("addFlage", (bk ? "B" : "P"));
				temp2.set("age", age);
				temp2.set("policyNo", plicy);
				temp2.set("firstName", name.get("firstName"));
				temp2.set("lastName", name.get("lastName"));
				temp2.set("policyPA", bene1);
				temp2.set("mobilePhone", t2);
				temp2.set("phone", t1);
				temp2.set("policyType", type);
				temp2.set("reCode", reCode);
				// A numeric preName is a code expanded with Prename.getFull; any other value is
				// stored as is.
				if (M.numeric(name.get("preName")))
					temp2.set("preName", Prename.getFull(name.get("preName")));
				else
					temp2.set("preName", name.get("preName"));
				temp2.add();
			}
		}

	}

	/**
	 * Writes rows of temp matching both the area flag and the policy type as colon-separated
	 * lines, each with a trailing colon; the file is recreated, and rows come in nameID key order.
	 */
	void writeFile(TempFile temp, String filedat, String code, String type) throws Exception
	{
		FileOutputStream mfw = new FileOutputStream(filedat + ".csv");
		for (boolean have = temp.first(); have; have = temp.next())
		{
			if (temp.get("addFlage").compareTo(code) != 0)
				continue;
			if (temp.get("policyType").compareTo(type) != 0)
				continue;
			mfw.write(M.utos(temp.get("preName") + ":" + temp.get("firstName") + ":" + temp.get("lastName") + ":" + temp.get("age") + ":" + temp.get("address1") + ":"
					+ temp.get("address2") + ":" + temp.get("address3") + ":" + temp.get("reCode") + ":" + temp.get("mobilePhone") + ":" + temp.get("phone") + ":"
					+ temp.get("policyPA") + ":" + temp.get("policyNo") + ":" + "\n"));

		}
		mfw.close();
	}

	// Returns "Y" + policy number + relationship code for the first parent beneficiary, otherwise "N"
	String getBene(String policy[]) throws Exception
	{
		for (int i = 0; i < policy.length; i++)
		{
			// Beneficiary keys start with "I" for "92" policies and "O" for all others, followed
			// by the policy number.
			String key = "O";
			if (policy[i].startsWith("92"))
				key = "I";
			// Cuts the "(status)" suffix from getAllPolicy, e.g. "90123456(A)" becomes "90123456";
			// this overwrites the caller's array element.
			policy[i] = policy[i].substring(0, 8);
			System.out.println("getBen : " + policy[i]);
			for (boolean have = bene.equalGreat(key + policy[i]); have; have = bene.next())
			{
				// Stops at the first beneficiary of another policy, then moves on to the next
				// policy in the list.
				if (bene.get("policyNo").compareTo(policy[i]) != 0)
					break;
				System.out.println(bene.get("relationshipCode"));
				// Only relationship codes 04 and 05 count; the first one found across the list is
				// returned.
				if (bene.get("relationshipCode").compareTo("04") != 0 && bene.get("relationshipCode").compareTo("05") != 0)
					continue;
				return "Y" + bene.get("policyNo") + bene.get("relationshipCode");
			}
		}
		return "N";
	}

	void createCampaign1() throws Exception
	{
		// policyNo is 200 wide here because it stores the whole comma-joined list from
		// getAllPolicy.
		temp = new TempFile(new String[]
		{ "nameID", "addFlage", "age", "policyNo", "address1", "address2", "address3", "firstName", "lastName", "preName", "policyPA", "phone", "mobilePhone" }, new int[]
		{ 13, 1, 2, 200, 200, 200, 200, 30, 30, 30, 8, 100, 100 });
		temp.setNoOfKey(1);
		temp.setKey(0, new String[]
		{ "nameID" });
		// A fresh ordmast cursor is used so that the shared ord1 positions set by getAllPolicy do
		// not disturb this scan.
		Mrecord mrc = CFile.opens("ordmast@mstpolicy");
		String key = "91";
		for (boolean have = mrc.equalGreat(key); have; have = mrc.next())
		{
			if (!mrc.get("policyNo").startsWith(key))
				break;
			System.out.println("temp : " + temp.fileSize());
			if (temp.equal(mrc.get("nameID")))
				continue;
			if (status.indexOf(mrc.get("policyStatus1")) >= 0)
				continue;
			if (!name.equal(mrc.get("nameID")))
				continue;
			if (!person.equal(name.get("personID")))
				continue;
			if (!address.equal(mrc.get("contactAddressID")))
				continue;
			String age = Insure.getAge(person.get("birthDate"), sysDate);
			System.out.println("age " + age);
			// Keeps ages from "45" through "55" as compared by M.cmps: "44" and "56" are rejected,
			// "45" and "55" kept.
			if (M.cmps(age, "55") > 0 || M.cmps(age, "45") < 0)
				continue;
			if (isAMLO(name.get("firstName"), name.get("lastName")))
				continue;
			if (isBlackList(name.get("firstName"), name.get("lastName")))
				continue;
			if (checkBankRupt(name.get("firstName"), name.get("lastName"), person.get("referenceID")))
				continue;

			String detail = getAllPolicy(mrc.get("nameID"));

			System.out.println("detail : " + detail);
			if (detail == null)
				continue;
			String t1 = "";
			String t2 = "";
			int c = 0;
			if (dmmaster.equal(mrc.get("policyNo")))
			{
				if (dmmaster.get("channelCode").compareTo("919") != 0)
					continue;
				if (dmmaster.get("mobilePhone").trim().length() != 0 && !M.itis(dmmaster.get("mobilePhone"), '0'))
				{
					c = 1;
					t2 += AddressFnc.formatTelephone(dmmaster.get("mobilePhone"));
				}
			}

			for (boolean tele1 = tele.equalGreat(mrc.get("contactAddressID")); tele1; tele1 = tele.next())
			{
				if (tele.get("addressID").compareTo(mrc.get("contactAddressID")) != 0)
					break;
				// Campaign 1 accepts numbers of 5 or more characters, whereas campaign 2 requires
				// 7.
				if (tele.get("phoneNo").trim().length() < 5)
					continue;
				if (tele.get("phoneType").compareTo("M") == 0)
				{
					if (c == 0)
					{
						t2 += AddressFnc.formatTelephone(tele.get("phoneNo"));
						c = 1;
					}
				}
				else
					t1 += ", " + AddressFnc.formatTelephone(tele.get("phoneNo"));
			}

			if (c == 0)
				continue;
			if (t1.trim().length() > 0)
				t1 = t1.substring(2);
			System.out.println("phone : " + t1);
			temp.newRecord();
			boolean bk = AddressFnc.itisBangkok(address.get("tumbon")) || AddressFnc.itisBoundaryForParcel(address.get("tumbon"));
			System.out.println("bk : " + bk);
			String addres[] = formatFieldAddress(address.get("address"));
			String s_addres[] = formatFieldTumbon(false, address.get("tumbon"));
			if (s_addres[0].trim().length() == 0)
			{
				s_addres = AddressFnc.format2LineAddress(address.get("address"), address.get("tumbon"));
				temp.set("address1", s_addres[0]);
				temp.set("address2", s_addres[1]);
				temp.set("address3", address.get("zipCode"));
			}
			else
			{
				temp.set("address1", addres[0]);
				temp.set("address2", addres[1] + (" ") + s_addres[0]);
				temp.set("address3", s_addres[1] + " " + address.get("zipCode"));
			}

			temp.set("nameID", mrc.get("nameID"));
			temp.set("addFlage", (bk ? "B" : "P"));
			temp.set("age", age);
			temp.set("policyNo", detail);
			temp.set("firstName", name.get("firstName"));
			temp.set("lastName", name.get("lastName"));
			// policyPA holds the "91" policy that matched, while policyNo holds the holder's full
			// 801-803 list.
			temp.set("policyPA", mrc.get("policyNo"));
			temp.set("mobilePhone", t2);
			temp.set("phone", t1);
			if (M.numeric(name.get("preName")))
				temp.set("preName", Prename.getFull(name.get("preName")));
			else
				temp.set("preName", name.get("preName"));
			temp.add();
		}
		System.out.println("temp 1 " + temp.fileSize());
		// Campaign 1 output is split only by area flag.
		writeFile(temp, "condition1_bangkok", "B");
		writeFile(temp, "condition1_country", "P");
	}

	/**
	 * Same output as the four-argument writeFile, but without a type filter and without the reCode
	 * column.
	 */
	void writeFile(TempFile temp, String filedat, String code) throws Exception
	{
		FileOutputStream mfw = new FileOutputStream(filedat + ".csv");
		for (boolean have = temp.first(); have; have = temp.next())
		{
			if (temp.get("addFlage").compareTo(code) != 0)
				continue;
			mfw.write(M.utos(temp.get("preName") + ":" + temp.get("firstName") + ":" + temp.get("lastName") + ":" + temp.get("age") + ":" + temp.get("address1") + ":"
					+ temp.get("address2") + ":" + temp.get("address3") + ":" + temp.get("mobilePhone") + ":" + temp.get("phone") + ":" + temp.get("policyPA") + ":"
					+ temp.get("policyNo") + ":" + "\n"));

		}
		mfw.close();
	}

	/**
	 * Returns the comma-joined "policyNo(status)" entries from branches 801-803 across ordmast and
	 * indmast. Returns null if any of them has an excluded status or none is found.
	 */
	String getAllPolicy(String key) throws Exception
	{
		String detail = "";

		// Reads every ordmast record of this nameID through the shared ord1 cursor, then does the
		// same for indmast.
		for (boolean have = ord1.equal(key); have; have = ord1.next())
		{
			if (!key.equals(ord1.get("nameID")))
				break;
			// Only branches 801, 802 and 803 are collected; policies of other branches are ignored
			// whatever their status.
			if ((ord1.get("branch").compareTo("801") == 0 || ord1.get("branch").compareTo("802") == 0 || ord1.get("branch").compareTo("803") == 0))
			{
				// One excluded status among these policies rejects the holder entirely.
				if (status.indexOf(ord1.get("policyStatus1")) >= 0)
				{
					return null;
				}
				// Each entry is preceded by a comma, e.g. ",A(x),B(y)", which the final substring
				// turns into "A(x),B(y)".
				detail += "," + ord1.get("policyNo") + "(" + ord1.get("policyStatus1") + ")";
			}
		}
		for (boolean have = ind1.equal(key); have; have = ind1.next())
		{
			if (!key.equals(ind1.get("nameID")))
				break;
			if (ind1.get("branch").compareTo("801") == 0 || ind1.get("branch").compareTo("802") == 0 || ind1.get("branch").compareTo("803") == 0)
			{
				if (status.indexOf(ind1.get("policyStatus1")) >= 0)
				{
					return null;
				}
				detail += "," + ind1.get("policyNo") + "(" + ind1.get("policyStatus1") + ")";
			}
		}
		System.out.println("policyNo : " + detail);
		// Returns null when no branch 801-803 policy was found, because detail is then empty.
		if (detail.length() == 0)
			return null;
		return detail.substring(1);
	}

	/**
	 * Key is the first name, s2 the last name and idNo the reference ID; four lookups are tried in
	 * turn, and the first hit returns true.
	 */
	boolean checkBankRupt(String key, String s2, String idNo) throws Exception
	{

		// Index 2 is searched by ID number; a record with a blank courtName counts as a match.
		bkk.start(2);

		for (boolean have = bkk.equal(idNo); have; have = bkk.next())
		{
			if (bkk.get("idNo").compareTo(idNo) != 0)
				break;
			if (bkk.get("courtName").trim().length() != 0)
				continue;
			return true;
		}

		DateInfo.sysDate();
		// Index 0 is searched by first name; the loop ends when the first name changes and skips
		// other last names.
		bkk.start(0);
		for (boolean have = bkk.equal(key); have; have = bkk.next())
		{
			if (bkk.get("firstName").trim().compareTo(key.trim()) != 0)
				break;
			if (bkk.get("lastName").trim().compareTo(s2.trim()) != 0)
				continue;
			if (bkk.get("courtName").trim().length() != 0)
				continue;
			return true;
		}
		// Insolvency records are matched by ID number, ignoring those with status "C".
		inp.start(1);
		if (idNo != null)
		{
			for (boolean have = inp.equal(idNo); have; have = inp.next())
			{
				if (inp.get("idNo").compareTo(idNo) != 0)
					break;
				if (inp.get("status").equals("C"))
					continue;
				return true;
			}
		}
		// Index 2 is searched by first name from the first key at or above it; the scan ends once
		// the first name differs.
		inp.start(2);
		for (boolean have = inp.equalGreat(key); have; have = inp.next())
		{
			if (inp.get("firstName").trim().equals(key.trim()))
			{
				if (!inp.get("lastName").trim().equals(s2.trim()))
				{
					continue;
				}
			}
			else
				break;
			if (inp.get("status").equals("C"))
				continue;
			return true;
		}
		return false;
	}

	boolean isBlackList(String key, String surname) throws Exception
	{
		// Both names are brought to 30 characters, so the lookup key is the exact 60-character
		// concatenation.
		key = TextUtility.fillString(key, 30, false);
		surname = TextUtility.fillString(surname, 30, false);

		key += surname;
		if (blacklist.equal(key))
			return true;
		return false;
	}

	boolean isAMLO(String key, String surname) throws Exception
	{
		// Every amlo record of the first name is checked for the surname.
		for (boolean ok = amlo.equal("N" + key); ok && (amlo.get("type") + amlo.get("firstName")).equals("N" + key); ok = amlo.next())
		{
			// The surname is compared exactly, without trimming.
			if (surname.equals(amlo.get("lastName")))
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * Walks tumbon, then amphur, then province; returns {tumbon text, amphur and province text}.
	 * Both stay empty for an unknown tumbon or province, and only the tumbon is filled when the
	 * amphur is missing.
	 */
	public static String[] formatFieldTumbon(boolean languageEng, String tumbonCode)
	{
		String tumbon = "";
		String amphur = "";
		Dtambon dtambon = new Dtambon();
		Damphur damphur = new Damphur();
		Dprovince dprovince = new Dprovince();
		if (dtambon.equal(tumbonCode))
		{
			if (damphur.equal(dtambon.get("amphur")))
			{
				if (dprovince.equal(damphur.get("province")))
				{
					// Amphur type "1", type "0" and all other types each get their own prefixes.
					if (damphur.get("type").equals("1"))
					{
						tumbon = M.stou("\u00e1\u00a2\u00c7\u00a7") + dtambon.get("name");
						amphur = M.stou("\u00e0\u00a2\u00b5") + damphur.get("name") + (" ") + dprovince.get("name");
					}
					else
					{
						if (damphur.get("type").equals("0"))
						{
							tumbon = M.stou("\u00b5.") + dtambon.get("name");
							amphur = M.stou("\u00cd.") + damphur.get("name") + (" ") + M.stou("\u00a8.") + dprovince.get("name");
						}
						else
						{
							tumbon = M.stou("\u00b5.") + dtambon.get("name");
							amphur = M.stou("\u00a1\u00d4\u00e8\u00a7\u00cd.") + damphur.get("name") + (" ") + M.stou("\u00a8.") + dprovince.get("name");
						}
					}
				}
			}
			else
			{
				tumbon = M.stou("\u00b5.") + dtambon.get("name");
			}
		}
		return new String[]
		{ tumbon, amphur };
	}

	/**
	 * Splits the address into trimmed, non-empty lines, each starting with a one-letter tag, and
	 * returns {house detail, soi and road text}; an empty address gives two empty strings.
	 */
	public static String[] formatFieldAddress(String line)
	{
		line = line.trim();
		Vector vct = new Vector();
		int idx = -1;
		String detail1 = "";
		String streets = "";
		String installBranch = "";
		while ((idx = line.indexOf('\n')) > 0)
		{
			vct.add(line.substring(0, idx).trim());
			line = line.substring(idx + 1).trim();
		}
		if (line.length() > 0)
			vct.add(line);

		String mans = "";
		for (int i = 0; i < vct.size(); i++)
		{
			String addr2 = (String) vct.elementAt(i);
			detail1 += " " + getDetail1(i, addr2);
		}
		for (int i = 0; i < vct.size(); i++)
		{
			String addr2 = (String) vct.elementAt(i);
			// S lines are soi codes and A lines road codes, named through Dsoi and Dtanon;
			// getDetail1 returns "" for both.
			if (addr2.charAt(0) == 'S')
				streets += M.stou("\u00ab.") + Dsoi.getName(addr2.substring(1));
			if (addr2.charAt(0) == 'A')
			{
				streets += M.stou("\u00b6.") + Dtanon.getName(addr2.substring(1));

			}
		}
		return new String[]
		{ detail1.trim(), streets.trim() };
	}

	static String getDetail1(int i, String addr2)
	{
		String key = addr2.substring(0, 1);
		String value = addr2.substring(1);

		// An N tag gets its prefix only from the second line on; on the first line, e.g. "N12/3",
		// the bare value "12/3" is returned.
		if (i >= 1 && key.equals("N"))
		{
			return M.stou("\u00e0\u00c5\u00a2\u00b7\u00d5\u00e8") + value;
		}
		if (key.equals("B"))
		{
			return M.stou("\u00cd\u00d2\u00a4\u00d2\u00c3/\u00b5\u00d6\u00a1") + value;
		}
		if (key.equals("M"))
		{
			return M.stou("\u00cb\u00c1\u00d9\u00e8\u00b7\u00d5\u00e8 ") + value;
		}
		if (key.equals("R"))
		{
			return M.stou("\u00cb\u00e9\u00cd\u00a7 ") + value;
		}
		if (key.equals("F"))
		{
			return M.stou("\u00aa\u00d1\u00e9\u00b9 ") + value;
		}
		if (key.equals("H"))
		{
			// H, V and T values are codes whose names come from Dbaan, Dvillage and Dtrok.
			return M.stou("\u00ba\u00e9\u00d2\u00b9") + Dbaan.getName(value);
		}
		if (key.equals("V"))
		{
			return M.stou("\u00cb\u00c1\u00d9\u00e8\u00ba\u00e9\u00d2\u00b9") + Dvillage.getName(value);
		}
		if (key.equals("T"))
		{
			return M.stou("\u00b5\u00c3\u00cd\u00a1") + Dtrok.getName(value);
		}
		if (key.equals("S"))
			return "";
		if (key.equals("A"))
			return "";
		// Unknown tags return the value without its tag letter.
		return value;
	}

	public static void main(String args[])
	{
		try
		{
			new ProjectCriteriaUpSell();
		}
		catch (Exception e)
		{
			// Any failure ends the run after printing only the message, and files already written
			// stay in place.
			System.out.println("Err : " + e.getMessage());
		}
	}
}
