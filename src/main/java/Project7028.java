/*
 * Builds a report of up to ten persons whose reference IDs start with one of several prefixes, and
 * writes it to lao.txt. The constructor walks person records prefix by prefix and joins each one
 * to its name record. It then joins the name to the first of the ord, ind and whl master files
 * that holds that name ID, and keeps the policy only when its pay month lies between the two
 * arguments. For each kept policy it fills one keyed temporary record from the master, its riders,
 * the sales hierarchy and the contact address. getPremium supplies the premium and searchSales
 * writes hierarchy columns into the current record; showFileoutput then dumps every stored record.
 */
import insure.PlanType;
import insure.RiderType;
import insure.UnwCondition;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import rte.bl.receipt.LastPremium;

import utility.address.AdrFile;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.prename.Prename;
import utility.support.DateInfo;
import utility.underwrite.UNW;

public class Project7028
{
	/**
	 * Sales structure and sales name files, used by searchSales to climb the hierarchy above a
	 * policy's seller.
	 */
	Mrecord strc;
	Mrecord name;
	FileOutputStream fout = null;
	TempFile tmp;

	/**
	 * Column names of the temporary record, in output order; length gives each column's width at
	 * the same index, so both arrays must stay aligned.
	 */
	String[] field = { "id", "insuredName", "sex", "occ", "birthDate", "age",
		"effectiveDate", "planCode", "life", "sp", "vp", "rp", "ab",
		"lifePremium", "totalPremium", "mode", "branch", "N", "L", "H",
		"G", "D", "province", "policyNo", "period", "totalPrem", "payDate" };
	int[] length = { 13, 100, 1, 100, 8, 2, 8, 4, 9, 9, 9, 9, 9, 9, 9, 1, 3,
		100, 100, 100, 100, 100, 50, 8, 8, 9, 8 };
	String[] key = { "id" };

	Project7028(String beginDate, String endDate) throws Exception
	{
		tmp = new TempFile(field, length);
		tmp.setNoOfKey(1);
		tmp.setKey(0, key);

		Mrecord address = CFile.opens("address@mstperson");
		Mrecord nameh = CFile.opens("name@mstperson");
		Mrecord rider = CFile.opens("rider@mstpolicy");
		Mrecord per = CFile.opens("person@mstperson");
		strc = CFile.opens("struct@sales");
		name = CFile.opens("name@sales");

		per.start(1);
		nameh.start(1);

		boolean remain = false;
		int count = 0;
		String typeDesc;
		AdrFile adr = new AdrFile();
		// count is shared across all prefixes, so at most ten person records are examined in
		// total, and any remaining prefixes are skipped once the limit is reached.
		String[] laoId = { "LA", "MMR", "KIM", "CHN", "00" };
		for (int k = 0; k < laoId.length && count < 10; k++)
		{
			// great positions on the first key at or after the prefix; the inner loop stops when
			// the reference ID no longer starts with it.
			remain = per.great(laoId[k]);
			while (remain
				&& per
					.get("referenceID")
					.substring(0, laoId[k].length())
					.equals(laoId[k]))
			{
				if (nameh.equal(per.get("personID")))
				{
					// Only the first master file holding this name ID is used: the break below
					// leaves the loop whether or not the policy passes the date filter.
					String[] mast = { "ord", "ind", "whl" };
					for (int i = 0; i < mast.length; i++)
					{
						Mrecord mst = CFile.opens(mast[i]
							+ "mast@mstpolicy");
						mst.start(1);
						if (mst.equal(nameh.get("nameID")))
						{
							// The first six characters of payDate are compared with beginDate and
							// endDate, both inclusive; ord policies whose payPeriod starts with
							// "01" are left out.
							if (M.cmps(
								mst.get("payDate").substring(0, 6),
								beginDate) >= 0
								&& M.cmps(mst
									.get("payDate")
									.substring(0, 6), endDate) <= 0
								&& !(i == 0 && mst.get("payPeriod")
									.substring(0, 2).equals("01")))
							{
								// The row is blanked with spaces, so a column not set below stays
								// blank, e.g. life for a PA plan without a DD rider, or mode for
								// ind.
								tmp.newRecord();
								tmp.initRecord(' ');
								tmp.set("id", per
									.get("referenceID"));
								tmp.set("insuredName", nameh
									.get("firstName")
									+ " "
									+ nameh.get("lastName"));
								tmp.set("sex", per.get("sex"));
								typeDesc = UNW.occDesc(mst
									.get("occupationCode"));
								// When the occupation code has no description, it is printed and
								// the AML description is tried instead, falling back to an empty
								// string.
								if (typeDesc == null)
								{
									System.out.println(per
										.get("referenceID")
										+ "  "
										+ mst.get("occupationCode")
										+ "  " + typeDesc);
									typeDesc =
										UNW.amlOccDesc(mst
											.get("occupationCode"));
									if (typeDesc == null) typeDesc = "";

								}
								tmp.set("occ", typeDesc);
								tmp.set("birthDate", per
									.get("birthDate"));
								tmp
									.set("age", mst.get("insuredAge"));
								tmp.set("effectiveDate", mst
									.get("effectiveDate"));
								tmp
									.set("planCode", mst
										.get("planCode"));
								if (PlanType.isPAPlan(mst
									.get("planCode")))
								{
									if (rider.equal(mst.get("policyNo")
										+ "DD"))
										tmp.set("life", rider
											.get("riderSum"));
								}
								else
								{
									tmp.set("life", mst.get("sum"));
								}
								String total;
								// ind policies (i == 1) are priced with mode "0" and leave the
								// mode column blank; ord and whl pass their own mode and record
								// it.
								if (i == 1)
									total =
										getPremium(
											mast[i],
											mst.get("policyNo"),
											"0",
											mst.get("payPeriod"),
											mst.get("rpNo"));
								else
								{
									total =
										getPremium(
											mast[i],
											mst.get("policyNo"),
											mst.get("mode"),
											mst.get("payPeriod"),
											mst.get("rpNo"));
									tmp.set("mode", mst.get("mode"));
								}
								tmp.set("totalPremium", total);
								tmp.set("lifePremium", mst
									.get("lifePremium"));
								tmp.set("branch", mst.get("branch"));
								// totalPrem starts at the life premium and gains every rider's
								// premium below, whatever category the rider falls in.
								String totalPrem =
									mst.get("lifePremium");
								String sp = "0", vp = "0", rp = "0", ab = "0";
								// With no riders for this policy, all four sums stay "0".
								boolean more =
									rider.great(mst.get("policyNo"));
								while (more
									&& rider.get("policyNo").equals(
										mst.get("policyNo")))
								{
									if (RiderType.isAnySP(rider.get("riderType")))
									{
										String room =
											UnwCondition.getRoomExpense(rider
												.get("riderType"));
										// For SP and VIP riders a nonzero room expense is added in
										// place of the rider sum.
										if (room.compareTo("0") == 0)
											sp =
												M.addnum(sp, rider
													.get("riderSum"));
										else
											sp = M.addnum(sp, room);
									}
									else if (RiderType.isVip(rider
										.get("riderType")))
									{
										String room =
											UnwCondition.getRoomExpense(rider
												.get("riderType"));
										if (room.compareTo("0") == 0)
											vp =
												M.addnum(vp, rider
													.get("riderSum"));
										else
											vp = M.addnum(vp, room);

									}
									else if (RiderType.isRp(rider
										.get("riderType")))
									{
										rp =
											M.addnum(rp, rider
												.get("riderSum"));
									}
									else if (RiderType.isAnyAcc(rider
										.get("riderType")))
									{
										ab =
											M.addnum(ab, rider
												.get("riderSum"));
									}
									totalPrem =
										M.addnum(totalPrem, rider
											.get("riderPremium"));
									more = rider.next();

								}
								tmp.set("sp", sp);
								tmp.set("vp", vp);
								tmp.set("rp", rp);
								tmp.set("ab", ab);
								// Must run after newRecord, because searchSales sets the N, L, H,
								// G and D columns of the current temporary record.
								searchSales(mst.get("salesID"));
								if (address.equal(mst
									.get("contactAddressID")))
								{
									tmp.set("province", adr.provinceName(address
										.get("tumbon")));
								}
								tmp.set("policyNo", mst
									.get("policyNo"));
								tmp.set("period", mst.get("payPeriod"));
								tmp.set("totalPrem", totalPrem);
								tmp.set("payDate", mst.get("payDate"));

								tmp.add();
							}
							break;
						}
					}

				}
				remain = per.next();
				if (++count == 10) break;
			}
		}
		showFileoutput();

	}

	String getPremium(String type, String policyNo, String mode,
		String payPeriod, String ocb)
	{
		String prem = "0", trType = "";
		if (type.charAt(0) == 'o')
			trType = "O";
		else if (type.charAt(0) == 'i')
			trType = "I";
		else
			trType = "W";

		LastPremium lp = new LastPremium();
		prem = (String) lp.getLastPremium(trType, policyNo, mode, payPeriod, ocb).value();
		return prem;
	}

	/**
	 * Finds the seller's structure row on index 1, then switches to index 0 and follows
	 * parentStrid upward until a parent is not found. Each level whose strid starts with N, L, H,
	 * G or D sets the column named by that letter to strid, a comma, the full prename and the
	 * trimmed names.
	 */
	void searchSales(String salesId) throws Exception
	{
		name.start(1);
		strc.start(1);
		String strid = "";
		if (strc.equal(salesId))
		{
			strid = strc.get("strid");
			strc.start(0);
			boolean re = strc.equal(strid);
			while (re)
			{
				if (strc.get("strid").charAt(0) == 'N'
					|| strc.get("strid").charAt(0) == 'L'
					|| strc.get("strid").charAt(0) == 'H'
					|| strc.get("strid").charAt(0) == 'G'
					|| strc.get("strid").charAt(0) == 'D')
				{
					if (name.equal(strc.get("salesID")))
					{
						tmp
							.set(
								strc.get("strid")
									.substring(0, 1),
								strc.get("strid")
									+ ","
									+ Prename.getFull(name
										.get("preName"))
									+ name.get("firstName").trim()
									+ " "
									+ name.get("lastName").trim());
					}
				}
				// A repeated letter overwrites its column, so the highest level of that letter on
				// the chain wins.
				re = strc.equal(strc.get("parentStrid"));
			}
		}

	}

	void showFileoutput() throws Exception
	{
		System.out.println("----- showFileoutput -----");
		String outstring = "";

		fout = new FileOutputStream("lao.txt");
		for (int k = 0; k < field.length; k++)
		{
			outstring = outstring + field[k] + ":";
		}
		fout.write(M.utos(outstring));
		fout.write('\r');
		fout.write('\n');
		boolean remain = tmp.first();
		while (remain)
		{
			System.out.println(tmp.get(field[0]));
			outstring = "";
			for (int k = 0; k < field.length; k++)
			{
				// Columns 4, 6 and 26 are birthDate, effectiveDate and payDate, the only values
				// passed through DateInfo.formatDate.
				if (k == 4 || k == 6 || k == 26)
					outstring =
						outstring
							+ DateInfo.formatDate(
								1,
								tmp.get(field[k])) + ":";
				else
					outstring = outstring + tmp.get(field[k]) + ":";
			}
			fout.write(M.utos(outstring));
			fout.write('\r');
			fout.write('\n');
			remain = tmp.next();
		}
	}

	public static void main(String[] args)
	{
		try
		{
			new Project7028(args[0], args[1]);
		}
		catch (Exception e)
		{
			System.out.println("Error = " + e.getMessage());
		}
	}
}
