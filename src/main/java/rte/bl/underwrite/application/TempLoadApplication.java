/*
 * Gathers one underwriting application and its related records from the month-partitioned
 * "@cunderwrite" files into an AppSet, writes that set to a Masic temp file and returns the file's
 * name. result() first finds the application row, copies it into set.app and sets the privilege
 * flags and sales-team data. It then reads each child file with the same great/next loop keyed on
 * applicationNo, and rebuilds payments from one of three sources. When privilege loading is on, it
 * also adds jobs, history, claims and health cards, and dependent sums are then computed from that
 * history. main runs the service locally and removes the temp file afterwards.
 */
package rte.bl.underwrite.application;

import insure.PlanType;
import insure.RiderType;

import java.util.Vector;

import layout.receipt.Rirctrl;
import layout.receipt.Rorctrl;

import manit.M;
import manit.Masic;
import manit.MasicOutputStream;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;

import rte.CheckParam;
import rte.Mrte;
import rte.RteException;
import rte.bl.underwrite.privilege.Customer;
import rte.bl.underwrite.privilege.Exercise;
import rte.bl.underwrite.privilege.Sale;
import rte.bl.underwrite.urte.GetSaleStruct;

import utility.branch.SMFunction;
import utility.cfile.CFile;
import utility.rteutility.PublicRte;
import utility.support.Branch;
import utility.underwrite.AppSet;
import utility.underwrite.ClientApp;
import utility.underwrite.Privilege;
import utility.underwrite.UNW;
import utility.underwrite.tempfile.TmpAdr;
import utility.underwrite.tempfile.TmpAppln;
import utility.underwrite.tempfile.TmpBnf;
import utility.underwrite.tempfile.TmpDpd;
import utility.underwrite.tempfile.TmpFamily;
import utility.underwrite.tempfile.TmpGuardian;
import utility.underwrite.tempfile.TmpHiv;
import utility.underwrite.tempfile.TmpHpol;
import utility.underwrite.tempfile.TmpHyellow;
import utility.underwrite.tempfile.TmpImp;
import utility.underwrite.tempfile.TmpJob;
import utility.underwrite.tempfile.TmpMother;
import utility.underwrite.tempfile.TmpName;
import utility.underwrite.tempfile.TmpPayer;
import utility.underwrite.tempfile.TmpPayerPhone;
import utility.underwrite.tempfile.TmpPhone;
import utility.underwrite.tempfile.TmpRider;

/**
 * Runs as an Mrte service. The set field is replaced at the start of every result() call, and each
 * later section of that call reads or extends it.
 */
public class TempLoadApplication extends Mrte
{
	/**
	 * The AppSet being assembled. Later sections depend on earlier ones: for example, the
	 * dependent sums read the tHpol rows added by the history section.
	 */
	AppSet set;

	/**
	 * Runs the service in-process with setRemote(false), passing the command-line arguments as the
	 * two-string parameter form. It prints the status and value, then purges and removes the temp
	 * file whose name the value carries, so a manual run leaves no file behind.
	 */
	static public void main(String[] arg)
	{
		PublicRte.setRemote(false);
		Result r = new TempLoadApplication().execute(arg);
		System.out.println(r.status());
		System.out.println(r.value().toString());
		String temp = r.value().toString();
		Masic.purge(temp);
		Masic.remove(temp);
	}

	/**
	 * Accepts two strings (yymm, application number) or three objects (Boolean privilege flag,
	 * yymm, application number). Any other shape is rejected before result() runs.
	 */
	public boolean paramOK(Object param)
	{
		return CheckParam.checkStringArray(param, 2) ||
			CheckParam.checkObjectArray(param, 3);
	}

	/**
	 * Returns the name of the temp file holding the serialized AppSet. A missing application row
	 * raises RteException with code 9, and a failed receipt search throws.
	 */
	public Object result(Object param) throws Exception
	{
		Mrecord app;
		Mrecord tmpRecord;
		Mrecord tmp;
		String yymm;
		String appno;
		String tempName;
		boolean addPrivilege = true;

		//===========================================================
		// Load Application
		// Input:
		//    String yymm       -   file year month
		//    String apppicineNo    -   For TEMP case, table application, column
		//                      application_no will start with 'S'
		//===========================================================
		String s[] = null;

		Object obj[] = null;
		// The two-string form leaves addPrivilege true, so job, history and claim loading then
		// always runs.
		if (CheckParam.checkStringArray(param, 2))
		{
			s = (String[])param;
			yymm = s[0];
			appno = s[1];
		}
		else
		{
			obj = (Object[])param;
			addPrivilege = ((Boolean)obj[0]).booleanValue();
			yymm = obj[1].toString();
			appno = obj[2].toString();
		}

		// The unprefixed number is kept because MasterToApp is given this form, not the "S" form.
		String oldappno = appno;

		// When M.itis(yymm, '0') holds and the number is all digits, an "S" is prepended; for
		// example "1234567" becomes "S1234567". Every later key, including the one used to look up
		// the row, uses the prefixed number.
		if (M.itis(yymm, '0') && M.numeric(appno))
			appno = "S" + appno;
		System.out.println("loadapp 1 " + yymm + " " + appno);

		set = new AppSet();

		// The equal() lookup leaves app positioned on the matching row. All later app.get calls
		// and the final app.update() act on that row.
		app = CFile.opens("appln" + yymm + "@cunderwrite");
		if (!app.equal(appno))
		{
			// In a real month a missing row fails at once with code 9. In the zero month,
			// MasterToApp is built from the unprefixed number and the lookup is retried, and the
			// call fails with the same code if the row is still absent.
			if (!M.itis(yymm, '0'))
				throw new RteException(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a4\u00d3\u00a2\u00cd\u00b7\u00d5\u00e8\u00c3\u00d0\u00ba\u00d8"), 9);
			else
			{
				new MasterToApp(oldappno);
				if (!app.equal(appno))
				{
					throw new RteException(M.stou("\u00e4\u00c1\u00e8\u00be\u00ba\u00a4\u00d3\u00a2\u00cd\u00b7\u00d5\u00e8\u00c3\u00d0\u00ba\u00d8"), 9);
				}
			}
		}
		System.out.println("loadapp 2");

		set.yymm = yymm;
		set.appno = appno;
		// The new record is first filled with spaces, so any TmpAppln field with no same-named
		// field in the appln layout ends up blank rather than holding stale content.
		set.app = new TmpAppln();
		set.app.set(' ');
		String app_field_name[] = app.layout().fieldName();
		String set_field_name[] = set.app.layout().fieldName();
		// Copies by exact field-name match across both layouts. A name present in only one layout
		// is ignored, so renaming a field on either side silently stops it being copied.
		for (int i = 0; i < app_field_name.length; i++)
		{
			for (int i2 = 0; i2 < set_field_name.length; i2++)
			{
				if (app_field_name[i].compareTo(set_field_name[i2]) == 0)
				{
					set.app.set(app_field_name[i], app.get(app_field_name[i]));
				}
			}
		}
		System.out.println("loadapp 3");

		// The free-look reason defaults to a single space. It is replaced only when nofreelook has
		// a row keyed by yymm followed by the application number.
		String freereason = " ";
		tmp = CFile.opens("cunderwrite", "nofreelook");
		if (tmp.equal(yymm + appno))
			freereason = tmp.get("reason");

		// The payment header row is passed when hpay has one for this application, otherwise null,
		// together with the free-look reason.
		tmp = CFile.opens("hpay" + yymm + "@cunderwrite");
		if (tmp.equal(appno))
			set.app.setValue(app.copy(), tmp.copy(), freereason);
		else
			set.app.setValue(app.copy(), null, freereason);

		// Both privilege flags start at "N" and are only ever raised to "Y" by the checks below.
		set.app.set("salePrivilege", "N");
		set.app.set("custPrivilege", "N");

		// channel selling
		String[][] sales = null;

		System.out.println("loadapp 4");
		// The privilege date is payDate, or effectiveDate when M.itis(payDate, '0') holds, which
		// covers unpaid applications.
		String privilege_gdt = M.itis(app.get("payDate"), '0') ? app.get("effectiveDate") : app.get("payDate");
		GetSaleStruct saleStru = new GetSaleStruct();
		boolean isChannelBranch = Branch.isChannelBranch(app.get("branch"));
		// An application without a pay date, or with status "O", takes its sales team from the
		// agent master, and only when agent is non-blank. If agent is blank, sales stays null and
		// the whole sales block is skipped. A paid application uses the team stored under its temp
		// policy, falling back to the master when that is null or row 1 has a blank code.
		if (M.itis(app.get("payDate"), '0') ||
			app.get("status").compareTo("O") == 0)
		{
			if (app.get("agent").trim().length() > 0 &&
				!M.itis(app.get("agent"), '0'))
			{
				sales = saleStru.getMasterSales(isChannelBranch, app.get("agent"));
			}
		}
		else
		{
			sales = saleStru.getSales(app.get("tempPolicyNo"));
			if (sales == null || sales[1][0].trim().length() == 0)
			{
				sales = saleStru.getMasterSales(isChannelBranch, app.get("agent"));
			}
		}
		System.out.println("loadapp 5");

		// Each entry matches the sales row with the same index, so phoneA is filled from row 0,
		// phoneB from row 1, and so on.
		String[] rte_sale_fields =
		{
			"phoneA", "phoneB", "phoneD", "phoneG", "phoneH", "phoneL"
		};

		if (sales != null)
		{
			// Only one sales row is tested. Row 0's column-4 code is used when it is non-blank,
			// and row 1's only when row 0's is blank.
			if (Privilege.validDate(privilege_gdt))
			{
				System.out.println(new StringBuffer().append("Check Privilege ").append(sales[0][4]).append(" ").append(sales[1][4]).toString());
				Sale privilegeSale = new Sale();
				if (sales[0][4].trim().length() > 0)
				{
					if (privilegeSale.isQualifiedSale(sales[0][4]))
						set.app.set("salePrivilege", "Y");
					System.out.println(new StringBuffer().append("Check == ").append(set.app.get("salePrivilege")).toString());
				}
				else if (sales[1][4].trim().length() > 0)
				{
					if (privilegeSale.isQualifiedSale(sales[1][4]))
						set.app.set("salePrivilege", "Y");
					System.out.println(new StringBuffer().append("Check == ").append(set.app.get("salePrivilege")).toString());
				}
			}

			// Names join columns 1 and 2 of a row. The codes for agent and codeD use substring(1,
			// 9), which takes the eight characters after the first and needs at least nine
			// characters.
			set.app.set("nameA", sales[0][1].trim() + " " + sales[0][2].trim());
			set.app.set("nameB", sales[1][1].trim() + " " + sales[1][2].trim());
			set.app.set("agent", sales[1][0].substring(1, 9));
			set.app.set("codeD", sales[2][0].substring(1, 9));
			set.app.set("nameD", sales[2][1].trim() + " " + sales[2][2].trim());
			set.app.set("nameG", sales[3][1].trim() + " " + sales[3][2].trim());
			set.app.set("nameL", sales[5][1].trim() + " " + sales[5][2].trim());
			// rte_sale_fields has six entries and row 4 is skipped; the sales table has seven rows
			// (GetSaleStruct), the last of which has no phone field.
			for (int i = 0; i < rte_sale_fields.length; i++)
			{
				if (i == 4)
					continue;
				// Each phone field starts with a fixed default text. A non-zero search status or
				// an empty result vector leaves that default in place, and the fourth column of
				// the first match replaces it.
				set.app.set(rte_sale_fields[i], M.stou("\u00e4\u00c1\u00e8\u00c1\u00d5"));
				Result r = PublicRte.getResult("searchsales", "rte.search.sales.SearchMobilePhoneNo", new String[]
										   {
										   "S", sales[i][4], ""});
				if (r.status() == 0)
				{
					Vector ret = (Vector) r.value();
					if (!ret.isEmpty())
					{
						String[] s2 = (String[]) ret.get(0);
						set.app.set(rte_sale_fields[i], s2[3]);
					}
				}
			}
		}

		Customer c = null;
		// A customer privilege is looked for only after a sale privilege is granted. The ID check
		// runs first, and the name plus birth-date check only when the ID check fails.
		if (set.app.get("salePrivilege").compareTo("Y") == 0)
		{
			c = new Customer();
			if (c.checkByID(app.get("idNo")))
			{
				set.app.set("custPrivilege", "Y");

			}
			else if (c.checkByName(app.get("firstName"), app.get("lastName"), app.get("birthDate")))
			{
				set.app.set("custPrivilege", "Y");
			}
		}

		//===========================================================
		// name
		//===========================================================
		System.out.println("loadapp 6");
		boolean more;

		// Child-file pattern used from here on: great(appno) moves to the first key after the bare
		// number, which for keys of the form number-plus-suffix is the first child row. The loop
		// stops at the first row whose applicationNo differs.
		tmpRecord = CFile.opens("name" + yymm + "@cunderwrite");
		more = tmpRecord.great(appno);
		while (more && tmpRecord.get("applicationNo").compareTo(appno) == 0)
		{
			TmpName name = new TmpName();

			name.setValue(tmpRecord.copy());
			set.tName.insertRecord(name);
			more = tmpRecord.next();

			if (set.app.get("salePrivilege").compareTo("Y") == 0 &&
				set.app.get("custPrivilege").compareTo("N") == 0)
			{
				if (c == null)
				{
					if (c.checkByName(app.get("firstName"), app.get("lastName"), app.get("birthDate")))
					{
						set.app.set("custPrivilege", "Y");
					}
				}
			}
		}

		//===========================================================
		// ADDRESS
		//===========================================================
		Mrecord addr = CFile.opens("adr" + yymm + "@cunderwrite");
		// The same adr file holds several roles under suffixed keys: "I1" is the contact address
		// and "I2" the local address. Payer addresses are read later with "P" keys.
		if (addr.equal(appno + "I1"))
		{
			set.contact = new TmpAdr();
			set.contact.setValue(addr.copy());
		}
		if (addr.equal(appno + "I2"))
		{
			set.local = new TmpAdr();
			set.local.setValue(addr.copy());
		}
		//===========================================================
		// Mother INFORMATION
		//===========================================================
		System.out.println("loadapp 7");
		tmpRecord = CFile.opens("mother" + yymm + "@cunderwrite");
		if (tmpRecord.equal(appno))
		{
			set.mother = new TmpMother();
			set.mother.setValue(tmpRecord.copy());
		}

		//===========================================================
		// Family Policy
		//===========================================================
		tmpRecord = CFile.opens("familypolicy" + yymm + "@cunderwrite");
		// Only the family-policy row with suffix "1" is loaded. Any further sequences for the same
		// application are not read.
		if (tmpRecord.equal(appno + "1"))
		{
			set.family = new TmpFamily();
			set.family.setValue(tmpRecord.copy());
		}

		//===========================================================
		// HKBN INFORMATION
		//===========================================================
		Mrecord hkbn = CFile.opens("hkbn" + yymm + "@cunderwrite");
		// set.hkbn is set to null explicitly when there is no row, and it is passed in that state
		// to TmpHpol.fromApp below.
		if (hkbn.equal(appno))
		{
			set.hkbn = new TmpGuardian();
			set.hkbn.setValue(hkbn);
		}
		else
			set.hkbn = null;

		//===========================================================
		// PHONE INFORMATION
		//===========================================================
		tmpRecord = CFile.opens("phone" + yymm + "@cunderwrite");
		more = tmpRecord.great(appno);
		while (more && tmpRecord.get("applicationNo").compareTo(appno) == 0)
		{
			// Insured phones of type "I" are split by sequence: "1" goes to the contact list and
			// "2" to the local list, and other sequences are dropped. Payer phones of type "P" go
			// to tPhone, and any other address type is ignored.
			if (tmpRecord.get("addressType").compareTo("I") == 0)
			{
				TmpPhone phone = new TmpPhone();

				phone.setValue(tmpRecord.copy());
				if (tmpRecord.get("sequence").compareTo("1") == 0)
					set.tContact.insertRecord(phone);
				else if (tmpRecord.get("sequence").compareTo("2") == 0)
					set.tLocal.insertRecord(phone);
			}
			else if (tmpRecord.get("addressType").compareTo("P") == 0)
			{
				TmpPayerPhone phone = new TmpPayerPhone();

				phone.setValue(tmpRecord.copy());
				set.tPhone.insertRecord(phone);
			}
			more = tmpRecord.next();
		}

		//===========================================================
		// BENEFICIARY
		//===========================================================
		Mrecord person, organize;

		// The person and organize files are shared by beneficiaries and payers, keyed by number
		// plus role letter plus sequence; for example "S1234567" with sequence "1" gives
		// "S1234567B1". A beneficiary may match a person, an organization, both or neither, and
		// each missing match is passed as null.
		person = CFile.opens("person" + yymm + "@cunderwrite");
		organize = CFile.opens("organize" + yymm + "@cunderwrite");
		tmpRecord = CFile.opens("bnf" + yymm + "@cunderwrite");
		more = tmpRecord.great(appno);
		while (more && tmpRecord.get("applicationNo").compareTo(appno) == 0)
		{
			TmpBnf bnf = new TmpBnf();
			Record prec, orec;

			prec = orec = null;
			if (person.equal(appno + "B" + tmpRecord.get("sequence")))
				prec = person.copy();
			if (organize.equal(appno + "B" + tmpRecord.get("sequence")))
				orec = organize.copy();
			bnf.setValue(tmpRecord.copy(), prec, orec);
			set.tBnf.insertRecord(bnf);
			more = tmpRecord.next();
		}

		//===========================================================
		// PAYER
		//===========================================================
		tmpRecord = CFile.opens("payer" + yymm + "@cunderwrite");
		more = tmpRecord.great(appno);
		while (more && tmpRecord.get("applicationNo").compareTo(appno) == 0)
		{
			TmpPayer payer = new TmpPayer();
			Record prec, orec, arec;

			prec = orec = arec = null;
			// Payers use the same lookup with letter "P" and also pick up an address from the adr
			// file under that key.
			if (person.equal(appno + "P" + tmpRecord.get("sequence")))
				prec = person.copy();
			if (organize.equal(appno + "P" + tmpRecord.get("sequence")))
				orec = organize.copy();
			if (addr.equal(appno + "P" + tmpRecord.get("sequence")))
				arec = addr.copy();
			payer.setValue(tmpRecord.copy(), prec, orec, arec);
			set.tPayer.insertRecord(payer);
			more = tmpRecord.next();
		}

		//===========================================================
		// RIDER AND EXTRA
		//   Rider will be load under RIDER date structure
		//   however, some information will keep in extra file,
		//   so, we have to get data from both file to TmpRider structure.
		//===========================================================
		Mrecord hrid, extra;

		hrid = CFile.opens("hrid" + yymm + "@cunderwrite");
		extra = CFile.opens("extra" + yymm + "@cunderwrite");
		// The basic life cover is stored as the first rider when lifeSum is non-zero or the plan
		// code starts with "B". Its extra row is keyed by RiderType.LIFE followed by a space.
		if (!M.itis(app.get("lifeSum"), '0') || app.get("planCode").startsWith("B"))
		{
			TmpRider r = new TmpRider();
			if (extra.equal(appno + RiderType.LIFE + " "))
				r.setLife(app.copy(), extra.copy());
			else
				r.setLife(app.copy(), null);
			set.tRider.insertRecord(r);
		}
		more = hrid.great(appno);
		while (more && hrid.get("applicationNo").compareTo(appno) == 0)
		{
			TmpRider rider = new TmpRider();
			String ridertype = hrid.get("riderType");
			// Rider types are space-padded to three characters so the extra key lines up; for
			// example "AB" becomes "AB " and the key becomes the number followed by "AB ".
			while (ridertype.length() < 3)
				ridertype += " ";
			if (extra.equal(appno + ridertype))
				rider.setRider(hrid.copy(), extra.copy());
			else
				rider.setRider(hrid.copy(), null);
			set.tRider.insertRecord(rider);
			more = hrid.next();
		}

		//===========================================================
		// Imposition
		//===========================================================
		tmpRecord = CFile.opens("imp" + yymm + "@cunderwrite");
		more = tmpRecord.great(appno);
		while (more && tmpRecord.get("applicationNo").compareTo(appno) == 0)
		{
			TmpImp imp = new TmpImp();

			imp.setValue(tmpRecord.copy());
			set.tImp.insertRecord(imp);
			more = tmpRecord.next();
		}

		//===========================================================
		// Payment
		//===========================================================
		String totalPaid;

		// The total is kept as a decimal string summed with M.addnum. Status "O" skips every
		// payment source and leaves it at "0".
		totalPaid = "0";
		if (app.get("status").compareTo("O") != 0)
		{
			// Without a temp policy number, payments come from insextpm, starting at
			// equalGreat(appno). The receipt number is prefixed by M.clears('0', 4), and submitNo
			// becomes branch + "000" + submitNo; for example branch "101" and submitNo "45" give
			// "10100045".
			if (app.get("tempPolicyNo").trim().length() == 0 ||
				M.itis(app.get("tempPolicyNo"), '0'))
			{
				tmpRecord = CFile.opens("cunderwrite", "insextpm");
				more = tmpRecord.equalGreat(appno);
				while (more && tmpRecord.get("applicationNo").compareTo(appno) == 0)
				{
					set.tPayment.newRecord();
					set.tPayment.set("tempRpNo",
									 M.clears('0', 4) + tmpRecord.get("tempRpNo"));
					set.tPayment.set("payDate", tmpRecord.get("payDate"));
					set.tPayment.set("branch", tmpRecord.get("branch"));
					set.tPayment.set("submitNo", tmpRecord.get("branch") +
									 "000" + tmpRecord.get("submitNo"));
					set.tPayment.set("status", tmpRecord.get("status"));
					set.tPayment.set("premium", tmpRecord.get("premium"));
					set.tPayment.add();
					totalPaid = M.addnum(totalPaid, tmpRecord.get("premium"));
					more = tmpRecord.next();
				}
			}
			else // normal case
			{
				//=======================================================
				// TEMP case (application number starts with 'S'):
				//    payments are loaded from the receipt search and the
				//    total paid is kept from the Application file.
				// RESEARCH case:
				//    payments are linked through the Cbranch files.
				//=======================================================
				if (app.get("applicationNo").charAt(0) == 'S')
				{ //== TEMP
					Result result;
					result = PublicRte.getResult(
						"searchreceipt", "rte.search.receipt.SearchByPolicy", new String[]
						{
						PlanType.isIndustrialPlan(app.get("planCode")) ? "I" : "O", app.get("policyNo"), "PBE", ""});
					// For the "S" numbers, a failed receipt search aborts the whole load with an
					// exception rather than loading without payments.
					if (result.status() != 0)
					{
						throw new Exception(result.value().toString());
					}
					Vector v = (Vector) result.value();
					// receipts start at index 2
					for (int i = 2; i < v.size(); i++)
					{
						// The receipt layout depends on the plan type, as Rirctrl for industrial
						// plans and Rorctrl otherwise, and must match the "I" or "O" kind sent to
						// the search.
						byte[] recData = (byte[]) v.get(i);
						Record receipt;
						if (PlanType.isIndustrialPlan(app.get("planCode")))
							receipt = new Rirctrl();
						else
							receipt = new Rorctrl();
						receipt.putBytes(recData);
						set.tPayment.newRecord();
						set.tPayment.set("tempRpNo", receipt.get("rpNo"));
						set.tPayment.set("payDate", receipt.get("payDate"));
						set.tPayment.set("branch", receipt.get("submitBranch"));
						set.tPayment.set("submitNo", receipt.get("submitNo"));
						set.tPayment.set("status", receipt.get("currentStatus"));
						set.tPayment.set("premium", receipt.get("premium"));
						set.tPayment.add();
						totalPaid = M.addnum(totalPaid, receipt.get("premium"));
					}
					// Any stored total beyond the receipts becomes one extra row with status "N",
					// built from the application's own receipt fields. For example, a stored 5000
					// and receipts of 3000 add a row of 2000, while receipts that reach or exceed
					// the stored total add nothing.
					String paytere = M.subnum(app.get("totalPaid"), totalPaid);
					if (M.cmps(paytere, "0") > 0)
					{
						// paid amount not covered by the receipts
						set.tPayment.newRecord();
						set.tPayment.set("tempRpNo", app.get("tempRpNo"));
						set.tPayment.set("payDate", app.get("payDate"));
						set.tPayment.set("branch", app.get("branch"));
						set.tPayment.set("submitNo", app.get("submitNo"));
						set.tPayment.set("status", "N");
						set.tPayment.set("premium", paytere);
						set.tPayment.add();
					}
				}
				else
				{ //== RESEARCH
					// tPayment is switched to key 1, which the equal(rpNo) lookups below search,
					// so receipts already loaded can be recognized.
					set.tPayment.changeKey(1);
					// Each cbranch file that SMFunction.dsubFiles returns for the pay date is
					// scanned on key 1 for every row of this temp policy.
					String smf_files[] = SMFunction.dsubFiles(app.get("payDate"));
					for (int i = 0; i < smf_files.length; i++)
					{
						Mrecord cbranch = CFile.opens("cbranch", smf_files[i]);
						cbranch.start(1);
						more = cbranch.equal(app.get("tempPolicyNo"));
						while (more && cbranch.get("tempPolicyNo").compareTo(app.get("tempPolicyNo")) == 0)
						{
							// Rows are kept only when the status is not "B", submitNo starts with
							// the submitting branch, and submitNo does not start with "ADJ". A
							// receipt number already loaded with the same submitNo is skipped,
							// while the same number under another submitNo, or a new number, is
							// added.
							if (cbranch.get("originalStatus").compareTo("B") != 0 &&
								cbranch.get("submitNo").startsWith(cbranch.get("submitBranch")) &&
								!cbranch.get("submitNo").startsWith("ADJ"))
							{
								if (set.tPayment.equal(cbranch.get("rpNo")))
								{
									if (cbranch.get("submitNo").
										compareTo(set.tPayment.get("submitNo")) != 0)
									{
										set.tPayment.newRecord();
										set.tPayment.set("tempRpNo", cbranch.get("rpNo"));
										set.tPayment.set("payDate", cbranch.get("sysDate"));
										set.tPayment.set("branch", cbranch.get("submitBranch"));
										set.tPayment.set("submitNo", cbranch.get("submitNo"));
										set.tPayment.set("status", cbranch.get("originalStatus"));
										Result result = PublicRte.getResult("blbranch",
											"rte.bl.branch.newcase.GetPayDetail",
											new Object[]
											{
											new Boolean(false), app.get("tempPolicyNo"), cbranch.get("submitNo")});
										if (result.status() != 0)
										{
											exit("blbranch:GetPayDetail:" + result.value().toString(), 9);
										}
										// The premium returned by GetPayDetail is cut at its
										// decimal point; for example "1500.50" becomes "1500". A
										// value starting with "." is left whole because indexOf
										// must be greater than 0.
										String pre = result.value().toString();
										if (pre.indexOf(".") > 0)
											pre = pre.substring(0, pre.indexOf("."));
										set.tPayment.set("premium", pre);
										set.tPayment.add();
										totalPaid = M.addnum(totalPaid, pre);
									}
								}
								else
								{
									set.tPayment.newRecord();
									set.tPayment.set("tempRpNo", cbranch.get("rpNo"));
									set.tPayment.set("payDate", cbranch.get("sysDate"));
									set.tPayment.set("branch", cbranch.get("submitBranch"));
									set.tPayment.set("submitNo", cbranch.get("submitNo"));
									set.tPayment.set("status", cbranch.get("originalStatus"));
									Result result = PublicRte.getResult("blbranch",
										"rte.bl.branch.newcase.GetPayDetail",
										new Object[]
										{
										new Boolean(false), app.get("tempPolicyNo"), cbranch.get("submitNo")});
									if (result.status() != 0)
									{
										exit("blbranch:GetPayDetail:" + result.value().toString(), 9);
									}
									String pre = result.value().toString();
									if (pre.indexOf(".") > 0)
										pre = pre.substring(0, pre.indexOf("."));
									set.tPayment.set("premium", pre);
									set.tPayment.add();
									totalPaid = M.addnum(totalPaid, pre);
								}
							}
							more = cbranch.next();
						}
					}
					// Mature "M" applications with a policy number also take receipts from the
					// policy search, skipping any whose payDate is after M.nextdate(policyDate,
					// 12). Receipts are also skipped when their number is non-numeric or zero
					// after its first three characters. Industrial receipts are additionally
					// skipped when the number's first eight characters equal the policy number.
					if (!M.itis(app.get("policyNo"), '0') && app.get("status").compareTo("M") == 0)
					{
						String newdate = M.nextdate(app.get("policyDate"), 12);

						String kind = PlanType.isIndustrialPlan(app.get("planCode")) ? "I" : "O";
						Result result = PublicRte.getResult("searchreceipt", "rte.search.receipt.SearchByPolicy", new String[]
													   {kind, app.get("policyNo"), "PBE", ""});
						if (result.status() != 0)
						{
							Mrte.exit(result.value().toString(), result.status());
						}
						Vector v = (Vector) result.value();
						// receipts start at index 2
						for (int i = 2; i < v.size(); i++)
						{
							// These defaults are always overwritten, because each receipt either
							// fills every field in one of the two branches or is skipped by
							// continue.
							String sub_no = "";
							String rpno = "";
							String pre = "00000000";
							String paydate = "000";
							String branch = "";
							String status = "0";

							if (kind.compareTo("I") == 0)
							{
								Rirctrl rir = new Rirctrl();
								rir.putBytes((byte[]) v.get(i));
								if (!M.numeric(rir.get("rpNo")) ||
									M.itis(rir.get("rpNo").substring(3), '0') ||
									M.cmps(newdate, rir.get("payDate")) < 0 ||
									rir.get("rpNo").substring(0, 8).compareTo(app.get("policyNo")) == 0)
									continue;
								sub_no = rir.get("submitNo");
								rpno = rir.get("rpNo");
								pre = rir.get("premium");
								paydate = rir.get("payDate");
								branch = rir.get("submitBranch");
								status = rir.get("originalStatus");
							}
							else
							{
								Rorctrl rri = new Rorctrl();
								rri.putBytes((byte[]) v.get(i));
								if (!M.numeric(rri.get("rpNo")) ||
									M.itis(rri.get("rpNo").substring(3), '0') ||
									M.cmps(newdate, rri.get("payDate")) < 0)
									continue;
								sub_no = rri.get("submitNo");
								rpno = rri.get("rpNo");
								pre = rri.get("premium");
								paydate = rri.get("payDate");
								branch = rri.get("submitBranch");
								status = rri.get("originalStatus");
							}
							set.tPayment.newRecord();
							set.tPayment.set("tempRpNo", rpno);
							set.tPayment.set("payDate", paydate);
							set.tPayment.set("branch", branch);
							set.tPayment.set("submitNo", sub_no);
							set.tPayment.set("status", status);
							set.tPayment.set("premium", pre);
							set.tPayment.add();
							totalPaid = M.addnum(totalPaid, pre);
						}
					}
				}
			}
		}

		// "S" numbers keep the stored total and ignore the sum. Any other number has the computed
		// sum written back into the application row, and update() persists the row in both cases.
		if (appno.charAt(0) == 'S')
			totalPaid = app.get("totalPaid");
		else
			app.set("totalPaid", totalPaid);
		set.app.set("totalPaid", totalPaid);
		app.update();

		//===========================================================
		// HIV
		//===========================================================
		tmpRecord = CFile.opens("hiv" + yymm + "@cunderwrite");
		more = tmpRecord.great(appno);
		while (more && tmpRecord.get("applicationNo").compareTo(appno) == 0)
		{
			TmpHiv hiv = new TmpHiv();

			hiv.setValue(tmpRecord.copy());
			set.tHiv.insertRecord(hiv);
			more = tmpRecord.next();
		}

		//===========================================================
		// Region
		//===========================================================
		if (yymm.compareTo("9999") != 0)
		{
			tmpRecord = CFile.opens("region_approve" + yymm + "@cunderwrite");
			if (tmpRecord.equal(appno))
				set.comment = tmpRecord.get("comment");
		}

		//===========================================================
		// HPOL INFORMATION
		//===========================================================
		Mrecord hdpd;
		int isThisCustomer;

		// hdpd is opened outside the privilege block because the dependent export at the end runs
		// whether or not addPrivilege is set.
		hdpd = CFile.opens("hdpd" + yymm + "@cunderwrite");

		if (addPrivilege)
		{
			Exercise exercise = new Exercise();
			Mrecord confuseID, job, matchapp;

			confuseID = CFile.opens("cunderwrite", "confuseID" + yymm);
			job = CFile.opens("job" + yymm + "@cunderwrite");
			matchapp = CFile.opens("matchapp@cunderwrite");

			// The application's own jobs are flagged false. The matchapp chain is then followed
			// through each unpaidApplicationNo, and the jobs of those linked applications are
			// flagged true, each read from its own month's job file.
			more = job.great(appno);
			while (more && job.get("applicationNo").compareTo(appno) == 0)
			{
				TmpJob tjob = new TmpJob();

				tjob.setValue(false, job.copy());
				set.tJob.insertRecord(tjob);
				more = job.next();
			}

			String ano = appno, _yymm;
			while (matchapp.equal(ano))
			{
				ano = matchapp.get("unpaidApplicationNo");
				_yymm = ClientApp.getYYMM(ano);
				if (_yymm == null)
					continue;

				job = CFile.opens("job" + _yymm + "@cunderwrite");
				more = job.great(ano);
				while (more && job.get("applicationNo").compareTo(ano) == 0)
				{
					TmpJob tjob = new TmpJob();

					tjob.setValue(true, job.copy());
					set.tJob.insertRecord(tjob);
					more = job.next();
				}
			}

			// The first tHpol row describes this application itself, marked with infoType "*",
			// sequence "00" and the application number as referenceNo. It is built from the rider
			// list assembled above.
			TmpHpol tmpHpol = new TmpHpol();
			tmpHpol.init();
			tmpHpol.fromApp(set.app, set.hkbn, set.tRider.allData());
			// borrow this tmphpl as policy information
			tmpHpol.set("select", "Y");
			tmpHpol.set("infoType", "*");
			tmpHpol.set("type", "I");
			tmpHpol.set("sequence", "00");
			tmpHpol.set("referenceNo", appno);
			tmpHpol.set("confuse", "N");
			set.tHpol.insertRecord(tmpHpol);

			Mrecord hisf, cancelNewPolicy, app2;
			char infotype;
			String ptr;

			cancelNewPolicy = CFile.opens("cunderwrite", "cancelnewpolicy");
			hisf = CFile.opens("his" + yymm + "@cunderwrite");
			app2 = null;
			// Each history row is dispatched on the first character of infoType. Any exception
			// inside one row is printed and the loop moves on, so one bad index does not stop the
			// load.
			more = hisf.great(appno);
			while (more && hisf.get("applicationNo").compareTo(appno) == 0)
			{
				infotype = hisf.get("infoType").charAt(0);
				ptr = hisf.get("index");

				try
				{
					switch (infotype)
					{
						case 'A':
						case 'B':
						case 'M':
						case 'R':
						case 'T':
						case 'U':
						case 'X':
						{
							Happ hpol = new Happ(infotype, ptr);
							if (hpol.tmp != null)
							{
								// A history policy is marked confuse "Y" when confuseID holds the
								// application number followed by the confuse index parts in the
								// order 2, 1, 0. A null index means "N".
								String cid[] = UNW.getConfuseIndex(infotype, ptr);
								if (cid != null &&
									confuseID.equal(appno +
										cid[2] + cid[1] + cid[0]))
									hpol.tmp.set("confuse", "Y");
								else
									hpol.tmp.set("confuse", "N");
								set.tHpol.insertRecord(hpol.tmp);
							}
							break;
						}
						case 'C':
						case 'E':
						case 'F':
						case 'P':
						{
							// Each claim index adds its claim rows and detail rows to two separate
							// tables. Claims whose policy is missing from tHpol are resolved after
							// this loop.
							TempHclaim tclm = new TempHclaim(infotype, ptr);
							set.tHclaim.insertRecord(tclm.vClaim);
							set.tHclaimDet.insertRecord(tclm.vDetail);
							break;
						}
						case 'D':
						case 'H':
						case 'J':
						case 'Y':
						{
							// Health cards are looked up by the insured's ID and birth date by
							// default. Type D uses the dependent found in hdpd under the index's
							// first three characters, and type H uses the record loaded into hkbn.
							String id = app.get("idNo");
							String brd = app.get("birthDate");
							TmpHyellow tmpYellow;
							if (infotype == 'D')
							{
								if (hdpd.equal(ptr.substring(0, 3)))
								{
									id = hdpd.get("idNo");
									brd = hdpd.get("birthDate");
								}
							}
							else if (infotype == 'H')
							{
								id = hkbn.get("idNo");
								brd = hkbn.get("birthDate");
							}
							Hyellow yellow = new Hyellow(infotype, ptr, id, brd);
							for (tmpYellow = yellow.nextCard(); tmpYellow !=
								null; tmpYellow = yellow.nextCard())
							{
								// Cards are de-duplicated on infoType + type + sequence + yptr,
								// and a "Y" card is also skipped when a "J" card with the same
								// rest is present. Chronic detail is loaded once per healthCode,
								// because an existing detail row for that code skips the load.
								String hkey = tmpYellow.get("infoType") +
									tmpYellow.get("type") + tmpYellow.get("sequence") +
									tmpYellow.get("yptr");
								if (!set.tHyellow.equal(hkey))
								{
									if (tmpYellow.get("infoType").compareTo("Y") == 0)
									{
										hkey = "J" + tmpYellow.get("type") +
											tmpYellow.get("sequence") + tmpYellow.get("ypt" + "r");
										if (set.tHyellow.equal(hkey))
											continue;
									}
									set.tHyellow.insertRecord(tmpYellow);
									if (set.tHyellowDet.great(tmpYellow.get("healthCode")) &&
										set.tHyellowDet.get("healthCode").
										compareTo(tmpYellow.get("healthCode")) == 0)
										continue;
									HyellowDet chronic = new HyellowDet(tmpYellow.get("healthCode"));
									set.tHyellowDet.insertRecord(chronic.vector);
								}
							}
							break;
						}
						case 'G':
						case 'I':
						case 'L':
						case 'N':
						case 'O':
						case 'Q':
						case 'S':
						case 'V':
						case 'W':
						case 'Z':
						case 'a':
						{
							// Master-type history is read relative to the pay date. Policies
							// listed in cancelnewpolicy, and the application's own policy, are not
							// added.
							Hmast hpol = new Hmast(infotype, ptr, app.get("payDate"));
							if (hpol.tmp != null)
							{
								System.out.println("x - 1");
								// cancelled policies and the application's own policy are skipped
								if (cancelNewPolicy.equal(hpol.tmp.get("referenceNo")))
								{
								}
								else if (hpol.tmp.get("referenceNo").trim().compareTo(app.get("policyNo")) == 0)
								{
								}
								else
								{
									System.out.println("x - 2");
									String cid[] = UNW.getConfuseIndex(infotype, ptr);
									if (cid != null &&
										confuseID.equal(appno +
											cid[2] + cid[1] + cid[0]))
										hpol.tmp.set("confuse", "Y");
									else
										hpol.tmp.set("confuse", "N");
									System.out.println("x - 3");
									if (infotype == 'O')
									{
										System.out.println("x - 4");
										// The nbapplication file is opened once, only when the
										// first "O" entry appears, on key 3, and it is searched by
										// the history policy number to fetch its privilege code. A
										// null privilege becomes an empty string.
										if (app2 == null)
										{
											app2 = CFile.opens("cbranch", "nbapplication");
											app2.start(3);
										}
										if (app2.equal(hpol.policyNo))
										{
											String privilege = exercise.getPrivilege(app2.get("tempPolicyNo"));
											hpol.tmp.set("privilegeCode",
														 privilege == null ? "" : privilege);
										}
									}
									else
									{
										System.out.println("x - 5");
										hpol.tmp.set("privilegeCode", "");
									}
									set.tHpol.insertRecord(hpol.tmp);
									System.out.println("x - 6");
								}
							}
							else
							{
								System.out.println(ptr + " is null");
							}

							break;
						}
						default:
							break;
					}
				}
				catch (Exception e)
				{
					System.out.println("hist error = " + e.getMessage());
				}
				more = hisf.next();
			}

			// Export Claim and Add to TmpHpol
			System.out.println("bf claim");
			// Each claim whose policyNo has no tHpol row gets that policy loaded through Hmast
			// with '#' and a type + sequence + policyNo index, keeping the claim's select flag.
			// Its confuse key here is the application number plus referenceNo.
			more = set.tHclaim.first();
			Record claim;

			while (more)
			{
				System.out.println("clm 1");
				if (set.tHpol.equal(set.tHclaim.get("policyNo")))
				{
					more = set.tHclaim.next();
					continue;
				}
				System.out.println("clm 2");
				claim = set.tHclaim.tempRecord();
				System.out.println("clm 2.1");
				ptr = claim.get("type") + claim.get("sequence") + claim.get("policyNo");
				System.out.println("clm 2.2");
				Hmast clmpol = new Hmast(manit.rte.UserInfo.getInstance(), '#', ptr);
				System.out.println("clm 3");
				if (clmpol.tmp != null)
				{
					System.out.println("clm 4");
					clmpol.tmp.set("select", claim.get("select"));
					if (confuseID.equal(appno + clmpol.tmp.get("referenceNo")))
						clmpol.tmp.set("confuse", "Y");
					else
						clmpol.tmp.set("confuse", "N");
					set.tHpol.insertRecord(clmpol.tmp);
					System.out.println("clm 5");
				}
				else
				{
					System.out.println("claim index " + ptr + " is null");
				}
				more = set.tHclaim.next();
			}
			System.out.println("af claim");
		}

		//===========================================================
		// Export dpd
		//===========================================================
		System.out.println("bf dpd");
		String sr;

		// Each dependent's sum is the total of sumSr over tHpol rows whose type and sequence match
		// the dependent and whose infoType passes UNW.hisTypeOK("D", ...); for example two matches
		// of 100000 and 50000 give "150000". With privilege loading off, tHpol is empty and every
		// sum is "0".
		more = hdpd.equalGreat(appno);
		while (more && hdpd.get("applicationNo").compareTo(appno) == 0)
		{
			TmpDpd tmpdpd = new TmpDpd();
			sr = "0";
			more = set.tHpol.first();
			while (more)
			{
				Record pol = set.tHpol.tempRecord();

				isThisCustomer = 0;
				if (pol.get("infoType").compareTo("*") == 0)
					isThisCustomer = 0;
				if (!UNW.hisTypeOK("D", pol.get("infoType")))
					;
				else if (pol.get("type").compareTo(hdpd.get("type")) == 0 &&
						 pol.get("sequence").compareTo(hdpd.get("sequence")) == 0)
					isThisCustomer = 1;
				if (isThisCustomer == 1)
					sr = M.addnum(sr, pol.get("sumSr"));
				more = set.tHpol.next();
			}
			tmpdpd.setValue(hdpd.copy(), sr);
			set.tDpd.insertRecord(tmpdpd);
			more = hdpd.next();
		}
		System.out.println("af dpd");

		System.out.println("Make TEMP");
		MasicOutputStream out;
		// The temp file is written by set.send and closed before its name is returned. The caller
		// then owns the file and must purge and remove it, as main does.
		out = Masic.makeTemp("rptcunw");
		tempName = out.name();
		set.send(out);
		out.close();
		return tempName;
	}
}
