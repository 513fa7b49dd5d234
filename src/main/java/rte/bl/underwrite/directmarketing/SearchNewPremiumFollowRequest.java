/*
 * Totals first-period premiums paid on direct-marketing policies, by plan and by pay month, using
 * the month's application file, the order and marketing master files, and receipt searches.
 * execute and the two getPremium methods call startsearch once per month and per plan. Each
 * startsearch call opens that month's files through openfile and rebuilds the skip list and the
 * sort file through loadTemp. It then appends its rows and a 13-element total array to the shared
 * info vector. Callers read element 1 of info, whose last slot sums all months, so they must empty
 * or replace info before the next call. Fields such as count, policy, vec and premium carry over
 * between calls on one instance.
 */
package rte.bl.underwrite.directmarketing;

import java.io.RandomAccessFile;
import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import receipt.ReceiptManagerClient;

import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.support.DateInfo;
import utility.underwrite.DMUtility;

public class SearchNewPremiumFollowRequest implements Task
{
	/**
	 * Output of startsearch: element 0 is the row vector vec and element 1 is the sAllPlan totals.
	 * startsearch only appends to it.
	 */
	Vector info = new Vector();
	ReceiptManagerClient  sreceipt	 = new ReceiptManagerClient();
	/**
	 * startsearch reads fields with get() straight after equal() has found the policy, so the
	 * master records read belong to the current policy.
	 */
	Mrecord 				data, ordmast, pdhist, dmmast;
	/**
	 * This value is compared as a string with payDate and policyStatusDate, so it must use the
	 * same digit layout.
	 */
	String 					finishDate;
	/**
	 * execute adds to this total and does not reset it, so repeated calls on one instance keep
	 * accumulating.
	 */
	String premium = "";
	//----------------- Main Program -------------------------
	public Result execute(Object object)
	{
		// Any exception escaping the search is returned as a Result with code -2 and the exception
		// message.
		try
		{
			job = 0;
			System.out.println(" =========== SearchNewPremiumFollowRequest ================== ");
			// obj[0] is the starting yyyymm, obj[1] the plan codes, obj[2] the channel code and
			// obj[4] the finish date; obj[3] is not read.
			if (object instanceof Object[])
			{
				Object[] obj 	= (Object[])object;
				finishDate 		= (String)obj[4];
				System.out.println(" ---------- >> finishDate = "+ finishDate);
				String[] planCode 	= (String[]) obj[1];
				displayArray(planCode);
				String smonth			= (String)obj[0];
				System.out.println(" ---------- >> smonth = "+smonth);
				String sChannel	= (String) obj[2];
				System.out.println(" ---------- >> channelCode  = "+sChannel);

					// search three consecutive months
					int count = 0;
					// Each pass calls startsearch with year "0", so ayPeriod is the searched
					// month's own year.
					while (count < 3)
					{

						for(int i = 0; i < planCode.length; i++)
						{
							// A fresh info for each call means elementAt(1) is this call's totals,
							// since startsearch only appends.
							info = new Vector();
						 startsearch(smonth, planCode[i],sChannel,"0",M.itoc(count));

						 // For example, with 100 in slot 2 and 50 in slot 5, slot 12 holds 150,
						 // and only slot 12 is added to premium.
						 String[] sumPlan = (String[])info.elementAt(1) ;
						 System.out.println(" -- sum planCode - "+planCode[i]);
						 for (int m=0; m< sumPlan.length; m++)
						 {
							System.out.println(" sum ["+m+" ] = "+sumPlan[m]);
							// index 12 holds the sum of all months
							if (m==12)
							{
							System.out.println ("=====+++ m = "+m);
							premium = M.addnum(premium, sumPlan[m]);
							}

						 }
						 System.out.println(" premium = "+ premium);
						}
					smonth = M.inc(smonth);
					count += 1;
					System.out.println(" ----------- > count = "+ count);
					System.out.println(" ----------- > smonth = "+ smonth);
				}
				System.out.println(" ----------- > Sum Premium = "+ premium);

			}
			else
				return new Result(M.stou("Parameter must be Object Array "), -1);
					System.out.println(" =============== End SearchNewPremium ================================ ");
		} catch(Exception e)
    {
        return new Result(e.getMessage(), -2);
    }
    // On success the accumulated premium string is returned with code 0.
    return new Result(premium, 0);
	}



	// -----openfile , load temp----------------

	public void openfile(String yyyymm) throws Exception
	{
		System.out.println("In openfile = "+ yyyymm +"   "+DateInfo.sysDate().substring(0,6));
		System.out.println(" === " + yyyymm.compareTo(DateInfo.sysDate().substring(0, 6)));
		// only months up to the current one are opened
		if ( yyyymm.compareTo(DateInfo.sysDate().substring(0, 6)) < 1 )
		{
			// The file name drops the first two characters of yyyymm and keeps the rest.
			data = CFile.opens(	"dmapplication"
						+ yyyymm.substring(2)
						+ "@unwmarkettrans");
			// The master files are opened again on each startsearch, because startsearch always
			// calls openfile.
			ordmast = CFile.opens( "ordmast@thailife");

			dmmast = CFile.opens("dmmaster@unwmarketmaster");
		}
	}

	//----------- Extract Data ------------------------------
	Vector vResult = new Vector();
	/**
	 * Rows from startsearch, each a 19-element String array. Every call adds this same vector to
	 * info, and it is not emptied between calls.
	 */
	Vector vec = new Vector();
	/**
	 * Policy number of the last row written; the same policy met again adds no second row.
	 */
	String policy = "";
	/**
	 * Row number, kept as a numeric string, that keeps counting across startsearch calls.
	 */
	String count = "0";
	/**
	 * Set when the current record is the policy's first period in the searched yyyymm.
	 */
	boolean fst = false;
	/**
	 * temp holds listed policies to skip, and sort holds PA receipts keyed by payDate. loadTemp
	 * builds both anew on each call.
	 */
	TempFile temp, sort;

	/**
	 * Scans every record of the month's application file and keeps matching policies. For each, it
	 * spreads the premiums paid in ayPeriod by pay month into one row and adds that row to the
	 * plan totals.
	 */
	public void startsearch(String yyyymm, String planCode, String channelCode,
		String year,String strQType) throws Exception
	{
		System.out.println("yyyymm = "+yyyymm+"/planCode = "+planCode+"/channelCode = "+channelCode+"/year = "+year);

		// If the month is after the current one, openfile opens nothing, so data keeps whatever an
		// earlier call opened.
		openfile(yyyymm);
		loadTemp();

		String	firstPeriod = "", planCode2 = "", policyNo ="";
		// sMonth gathers one policy's amounts by pay month. In sAllPlan, slots 0-11 add up every
		// row by month and slot 12 adds up the row totals.
		String[] sMonth 		= new String[12];
		String[] sAllPlan		= new String[13];
		clearStringArray(sMonth, "0");
		clearStringArray(sAllPlan, "0");


		// Sum a year
		String ayPeriod;
		// Example: year "0" with yyyymm starting "2566" gives ayPeriod "2566"; any other year
		// value gives 2566 plus one.
		if ( year.compareTo("0") == 0)
			ayPeriod	= yyyymm.substring(0, 4);
		else
			ayPeriod	= M.addnum(yyyymm.substring(0, 4), "1" );
		System.out.println("ayPeriod = "+ayPeriod);

		boolean	b;
		String stringYeartoMonth = "";
		for (b = data.first(); b; b = data.next() )	// Load all records in file
		{
			// -- Get planCode From CFile data
			planCode2	 = data.get("planCode");
			// -- Get PolicyNo
			policyNo			=	data.get("policyNo");
			// -- Get Effective Date, the approve date in dmmaster if present
			String strEffectiveDate = data.get("effectiveDate");
			if (dmmast.equal( data.get("policyNo")) )
			{
				strEffectiveDate  = dmmast.get("approveDate");
			}

			System.out.println(" -----------------------------------------> policyNo 1 = "+ data.get("policyNo"));
				// Only the month characters are compared here, so a record from any year passes.
				// The full yyyymm test is made when fst is set below.
				if ( strEffectiveDate.substring(4, 6).equals(yyyymm.substring(4)) )
				{
				dmmast.start(0);




				if	(
					//	policy is in ordmast and dmmaster but not in the temporary policy list
						ordmast.equal( data.get("policyNo") )
					&&		dmmast.equal( data.get("policyNo") )
					&&	  (!temp.equal(data.get( "policyNo" )))
					)
				{

						// When padirecthist holds the policy, its own effective date decides fst,
						// not the dmmaster or application date.
						if	(pdhist.equal(ordmast.get( "policyNo")) )
						{


							//	policy in padirecthist: first period if its effective month is the searched one
							if ( pdhist.get("effectiveDate").substring(
                                 0, 6).equals(
                                  yyyymm)   )

							{
								fst = true;
							}
							else
								fst = false;
						}
						else

						//	no policy in padirecthist: compare the effective month
						if	(strEffectiveDate.substring
							(   0,6 ).equals(yyyymm))
							{
								fst = true;
							}
							else
							{
									fst = false;
									System.out.println("POLICY >>>>>>>> "+ ordmast.get("policyNo"));
							}
						// ---------------------- Filter Record by Planname ---------------------

						if (data.get("planCode").trim().equals(planCode)
							&& dmmast.get("channelCode").equals(channelCode)
							&& fst	)
						try {
							// Store Paid Pemium data
							String payDate, payPeriod, premium;

							String pcode = data.get( "policyNo" );

							// Each result is a String array read as [0] pay period, [1] pay date
							// and [4] premium.
							vResult = sreceipt.searchReceipt(
                       "O",
                       data.get("policyNo"),
                       strEffectiveDate,
                       "100");

							for (int i = 0; i < vResult.size(); i++)
							{
								System.out.println(" i = "+i);
								String[] drec = (String[])vResult.elementAt(i);
								// policies with status "#" before the finish date count no premium
								if(ordmast.get("policyStatus").equals("#") && ordmast.get("policyStatusDate").compareTo(finishDate)<0)
								{
										// This overwrites the month slot with zero instead of
										// adding, so an amount already in that month is dropped.
										premium = "0";
										payDate = drec[1];
										sMonth[M.ctoi(payDate.substring(4, 6)) - 1] = premium;
								}
								else
								{
									// PA plans with year "1" go through the sort file so that they
									// can be taken in pay-date order and cut off at period "0101".
									if(ckPlanPA(planCode2) && year.compareTo("1")==0 )
									{

										// Load paid premium of PA plans into the sort file
										payDate = drec[1];
										// Only the first two characters of the period are tested,
										// but the sort file stores all four.
										payPeriod = drec[0].substring(0, 2);
										// pick out only payperiod that equal "01"
										if (payDate.substring(0, 4).equals(ayPeriod)
										&& payPeriod.equals("01")  )
										{

											premium = drec[4];
											sort.newRecord();
											sort.set("payDate", payDate);
											sort.set("payPeriod", drec[0]);
											sort.set("premium", premium);
											sort.add();
										}
									}
									else
									{


										// Load paid premium
										payDate = drec[1];
										payPeriod = drec[0].substring(0, 2);
										// pick out only payperiod that equal "01" up to the finish date
										if (payDate.substring(0, 4).equals(ayPeriod)
										&& payPeriod.equals("01")
										&& payDate.compareTo(finishDate) <= 0	)
										{

											// A receipt of 500 paid in month 03 adds 500 to
											// sMonth[2].
											premium = drec[4];
											int imonth = M.ctoi(payDate.substring(4, 6)) - 1;
											sMonth[imonth] = M.addnum(sMonth[imonth], premium);
										}
									}
								}
							}
							if(ckPlanPA(planCode2) && year.compareTo("1")==0 )
							{
									// sum the sorted PA premiums up to pay period "0101"
									boolean bnext=true;
									// The first record whose period is "0101" stops the sum and is
									// not itself added, so only receipts dated before it count.
									for (bnext = sort.first(); bnext; bnext = sort.next())
									{
										if (sort.get("payPeriod").equals("0101"))
											break;
										else
										{
											int imonth = M.ctoi(sort.get("payDate").substring(4, 6)) - 1;
											sMonth[imonth] = M.addnum(sMonth[imonth], sort.get("premium"));
										}
									}
							}

							// Check Last insert Policy No
							sort.removeAllData();
							// A policy seen again right after itself adds no second row. sMonth is
							// cleared after a skipped duplicate too, so its amounts do not carry
							// into the next row written.
							if (!policy.equals(data.get("policyNo")))
							{
								// Row layout: 0 row number, 1 effective date, 2 policy, 3-4
								// insured name, 5-16 the month amounts (sMonth[k] at k+5), 17 row
								// total, 18 status.
								String rec[] = new String[19]; // Set a Record
								rec[0] = M.addnum(count, "1");
								count = rec[0];
								rec[1] = strEffectiveDate;
								rec[2] = data.get("policyNo");
								// Get Insured Info
								rec[3] = data.get("firstName");
								rec[4] = data.get("lastName");
								rec[5] = sMonth[0];
								sAllPlan[0] = M.addnum(sMonth[0],
									sAllPlan[0]);
								rec[6] = sMonth[1];
								sAllPlan[1] = M.addnum(sMonth[1],
									sAllPlan[1]);
								rec[7] = sMonth[2];
								sAllPlan[2] = M.addnum(sMonth[2],
									sAllPlan[2]);
								rec[8] = sMonth[3];
								sAllPlan[3] = M.addnum(sMonth[3],
									sAllPlan[3]);
								rec[9] = sMonth[4];
								sAllPlan[4] = M.addnum(sMonth[4],
									sAllPlan[4]);
								rec[10] = sMonth[5];
								sAllPlan[5] = M.addnum(sMonth[5],
									sAllPlan[5]);
								rec[11] = sMonth[6];
								sAllPlan[6] = M.addnum(sMonth[6],
									sAllPlan[6]);
								rec[12] = sMonth[7];
								sAllPlan[7] = M.addnum(sMonth[7],
									sAllPlan[7]);
								rec[13] = sMonth[8];
								sAllPlan[8] = M.addnum(sMonth[8],
									sAllPlan[8]);
								rec[14] = sMonth[9];
								sAllPlan[9] = M.addnum(sMonth[9],
									sAllPlan[9]);
								rec[15] = sMonth[10];
								sAllPlan[10] = M.addnum(sMonth[10],
									sAllPlan[10]);
								rec[16] = sMonth[11];
								sAllPlan[11] = M.addnum(sMonth[11],
									sAllPlan[11]);
								// The row total is built with addnum, as are the plan totals.
								rec[17] = "0";
								// Example: sMonth[2]=100 and sMonth[5]=50 give rec[7]=100,
								// rec[10]=50 and rec[17]=150, and 150 is added to sAllPlan[12].
								for (int k = 0; k < 12; k++)
									rec[17] = M.addnum(rec[17], sMonth[k]);
								sAllPlan[12] = M.addnum(rec[17],
									sAllPlan[12]); // Sum All Month

								// Status "I" is shown blank; any other status is shown after two
								// spaces.
								if (!ordmast.get("policyStatus").equals("I"))
									rec[18] = "  "+ordmast.get("policyStatus");
								else
									rec[18] = "";
								// add to Vector
									MUMU(rec);
								// Recording the policy and clearing sMonth prepares for the next
								// kept record.
								policy = data.get("policyNo");
								clearStringArray(sMonth, "0");

							}
							else
								clearStringArray(sMonth, "0");
						} catch (Exception e) {
								// A failure on one policy is printed, and the scan goes on with
								// the next record.
								System.out.println(e.getMessage());
						}
					}

				}


			}


			// ---------------------- return Data -------------------
			info.addElement(vec);
			// Callers read the totals at index 1, which is right only when info was empty before
			// this call.
			info.addElement(sAllPlan);
}

	public void displayArray(String[] a) throws Exception
	{
		for(int i = 0; i < a.length;i++)
		{
			System.out.println("a ["+i+"] = "+a[i]);
		}
	}

	/**
	 * temp layout: one eight-character policyNo field, which is also its key.
	 */
	String[] field = {"policyNo"}, key = {"policyNo"};
	int[] len = {8};

	/**
	 * sort layout: payDate 8, payPeriod 4 and premium 9 characters, keyed by payDate, which the
	 * first/next walk in startsearch relies on.
	 */
	String[] field1 = 	{"payDate", "payPeriod", "premium"},
					key1 = 	{"payDate"};

	int[] len1 = {8, 4, 9};

	/**
	 * Builds both temp files from scratch, then reads the PA.txt list line by line. Each line that
	 * padirecthist does not hold adds its first eight characters to temp as a policy to skip.
	 */
	public void loadTemp() throws Exception
	{
		System.out.println(" lodTemp() ");

		temp = new TempFile(field, len);
		temp.setNoOfKey(1);
		temp.setKey(0, key);

		sort = new TempFile(field1, len1);
		sort.setNoOfKey(1);
		sort.setKey(0, key1);

		String NAME = "/g/rte/bl/underwrite/directmarketing/PA.txt";

		RandomAccessFile f = new RandomAccessFile(NAME,"r");

		String s = "";
		System.out.println ("LoadTemp before while ");
		for (int i = 0; (s = f.readLine()) != null; )
		{


			// pdhist is set only here, so PA.txt must hold at least one line before startsearch
			// first uses pdhist.
			pdhist = CFile.opens( "padirecthist@thailife");

			// keep policies of the list that are not in padirecthist
			if (!pdhist.equal(s))	{
				temp.newRecord();
				// A line shorter than eight characters throws, which ends loadTemp and the search
				// that called it.
				temp.set("policyNo", s.substring(0, 8));
				temp.add();
			}


		}


	}

	/**
	 * execute sets job to 0 and getPremiumByPlanTypeAllMonth sets it to 1. arrSum holds twelve
	 * running sums kept by addToJob.
	 */
	int job = 0;
	String[] arrSum = new String[12];

	/**
	 * Returns twelve 13-element total arrays, one per month of year a[0], for plan a[1], channel
	 * a[2] and year flag a[3].
	 */
	public Vector getPremiumByPlanTypeAllMonth(String[] a) throws Exception
	{
		job = 1;
		displayArray(a);
		Vector vecMonth = new Vector();
		clearStringArray(arrSum, "0");
		for(int month = 1; month < 13; month++)
		{
			openfile(a[0]+M.itoc(month, 2));
			// startsearch also calls openfile and loadTemp for every month, so this call is
			// repeated there.
			if (month == 1)
				loadTemp();
			startsearch(a[0]+M.itoc(month, 2),a[1], a[2], a[3],"0");
			String[] arrSumPlan = new String[13];
			System.out.println("--------------------------------loop >stup2"+ month);
			arrSumPlan = (String[])info.elementAt(1);
			System.out.println("--------------------------------loop >stup3"+ month);
			vecMonth.addElement(arrSumPlan);
			System.out.println("--------------------------------loop >stup4"+ month);
			// Emptying info keeps the next month's totals at index 1; otherwise every month would
			// read month 1's array.
			info.removeAllElements();
			System.out.println("--------------------------------loop >stup5"+ month);
			System.out.println("---------------> loop for in getPremium "+ month);
		}
		System.out.println("BEFORE RETURN getPremiumByPlanTypeAllMonth  vecMonth = "+vecMonth.size());
		return vecMonth;
	}

	/**
	 * Adds each a[i] into arrSum[i]; a must have no more than twelve elements.
	 */
	private void addToJob(String[] a) throws Exception
	{
		System.out.println(" addToJob ");
		for(int i = 0; i < a.length; i++)
		{
			System.out.println(" ----- null");
			arrSum[i] = M.addnum(arrSum[i], a[i]);
			System.out.println("arrSum ["+i+"] = "+arrSum[i]);
		}
	}

 	/**
 	 * Twelve sums used by addToArrayPlan. Local variables of the same name in
 	 * getPremiumByEffectiveDateAllPlanType hide this field.
 	 */
 	String[] arrSumPlan = new String[12];

	/**
	 * Returns a two-element vector: a vector of per-plan arrays for DMUtility.taxPlan, then one
	 * for DMUtility.paPlan. Each array adds that plan's 13-slot totals over the twelve months of
	 * a[0]; a[1] is not read.
	 */
	public Vector getPremiumByEffectiveDateAllPlanType(String[] a) throws Exception
	{
		new DMUtility();
		Vector vecPlan = new Vector();

System.out.println(" --- > Parameter Input ----- getPremiumlByEffectiveDateAllPlanType === > ");
		displayArray(a);
System.out.println("getPremiumByEffectiveDateAllPlanType === > ");
		Vector vTaxPlan = new Vector();
		clearStringArray(arrSumPlan, "0");
		String[] mTaxPlan = DMUtility.taxPlan;
		String[] mPAPlan = DMUtility.paPlan;

		String[] amTaxPlan = new String[13];
		boolean firstTime = true;
		for(int plan=0; plan < mTaxPlan.length; plan++ )
		{
				amTaxPlan = new String[13];
				clearStringArray(amTaxPlan, "0");
				for(int month = 1; month < 13; month++)
				{
System.out.println("yyyy + concatinate = "+a[0]+M.itoc(month, 2));
					openfile(a[0]+M.itoc(month, 2));
					if (month == 1 && firstTime)
					{
						loadTemp();
						firstTime = false;
					}
					startsearch(a[0]+M.itoc(month, 2),mTaxPlan[plan].trim(), a[2], a[3],"");
					String[] arrSumPlan = new String[13];
					arrSumPlan = (String[])info.elementAt(1);
System.out.println("-----------ARAIVA----> loop 1 "+ month);
					// addArray adds slot by slot, so slot 12 ends as the plan's yearly total.
					amTaxPlan = addArray(amTaxPlan,arrSumPlan);
System.out.println("---------------> loop 2");
					info.removeAllElements();
System.out.println("---------------> loop for in getPremium "+ month);
				}
				vTaxPlan.addElement(amTaxPlan);
		}
		vecPlan.addElement(vTaxPlan);
System.out.println("================================= SEARCH TAX PLAN ===============================");

		// PA plans
		String[] amPAplan 	= new String[13];
		Vector 	 vPAPlan 	= new Vector();
		// This loop does not call loadTemp itself and relies on the loadTemp call inside
		// startsearch.
		for(int plan=0; plan < mPAPlan.length; plan++ )
		{
				amPAplan = new String[13];
				clearStringArray(amPAplan, "0");
				for(int month = 1; month < 13; month++)
				{
System.out.println("yyyy + concatinate = "+a[0]+M.itoc(month, 2));
					openfile(a[0]+M.itoc(month, 2));
					startsearch(a[0]+M.itoc(month, 2),mPAPlan[plan].trim(), a[2], a[3],"");
					String[] arrSumPlan = new String[13];
					arrSumPlan = (String[])info.elementAt(1);
System.out.println("---------------> loop 1 month = "+ month);
					amPAplan = addArray(amPAplan,arrSumPlan);
System.out.println("---------------> loop 2");
					info.removeAllElements();
System.out.println("---------------> loop for in getPremium "+ month);
				}
				vPAPlan.addElement(amPAplan);
		}
		vecPlan.addElement(vPAPlan);
System.out.println("================================= SEARCH PA PLAN ===============================");

		return vecPlan;

	}
	/**
	 * Adds a and b element by element into a new array as long as a; b must be at least that long.
	 */
	private String[] addArray(String[] a, String[] b) throws Exception
	{
			String[] rec = new String[a.length];

			for(int i = 0; i < a.length; i++)
			{
					rec[i] = M.addnum(a[i], b[i]);
			}
System.out.println("result = "+rec.length);
			return rec;

	}

	/**
	 * Works like addToJob, but adds into arrSumPlan; a must have no more than twelve elements.
	 */
	private void addToArrayPlan(String[] a) throws Exception
	{
System.out.println(" addToArrayPlan ");
		for(int i = 0; i < a.length; i++)
		{
			arrSumPlan[i] = M.addnum(arrSumPlan[i], a[i]);
System.out.println("arrSumPlan ["+i+"] = "+arrSumPlan[i]);
		}
	}

	/**
	 * True only for the codes DB, DC, DE and DF. The match is exact, so planCode2 is not trimmed
	 * before this test.
	 */
	public boolean ckPlanPA(String p)
	{
		if (p.equals("DB") || p.equals("DC")
			|| p.equals("DE") || p.equals("DF"))
				return true;
			else
			return false;
	}

	//----  Set every element of the array to clearTo
	public void clearStringArray(String[] a, String clearTo)
	{
		int len = a.length;
		for (int i = 0; i < len; i++)
		{
			a[i] = clearTo;
		}
	}

	//----  Put Result to Vector vec
	public void MUMU(String rec[])
	{
		vec.addElement(rec);
	}
}
