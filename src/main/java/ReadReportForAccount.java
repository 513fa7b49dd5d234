/*
 * Builds a colon-separated report of premium receipts for one processing date given as yyyymmdd.
 * searchData walks the submission records whose sysDate equals that date and matches each one to
 * the half-month account file by submitNo. It keeps only rows whose account branch is "799" and
 * whose submitLinker passes M.itis(..., '0'), resolves a branch code through the application and
 * distributor files, and collects the rows in a keyed temp file. writeFile then reads that temp
 * file twice: first it writes the payPeriod "01" rows, then all other rows, and after each section
 * it writes premium totals for codes 034, 066 and 799. Because searchData fills temp and then
 * calls writeFile itself, the report exists only if the search finishes without an exception.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.TempFile;
import utility.support.DateInfo;

public class ReadReportForAccount
{
	/**
	 * Submission records, read in key order 2 and positioned by date.
	 */
	Mrecord	dsub;
	Mrecord	nbapp;
	Mrecord	dis;
	/**
	 * Account file for the half of the month that holds the date; searchData chooses which one to
	 * open.
	 */
	Mrecord	ac;

	/**
	 * Work file of matched rows, keyed on branchCode + tempPolicyNo + payPeriod.
	 */
	TempFile temp;

	/**
	 * Expects the date in args[0]; running with no argument throws before any file is opened.
	 */
	public static void main(String[] args)
	{
		new ReadReportForAccount(args[0]);
	}

	ReadReportForAccount(String date)
	{
		searchData(date);
	}

	public void searchData(String date)
	{
		try
		{
			// Field widths run parallel to the names, so the key built at 36 is 3 + 8 + 6 = 17
			// characters long.
			temp	= new TempFile(new String[]{ "branchCode" , "tempPolicyNo", "sysDate", "payDate", "premium", "payPeriod", "forBranch", "submitNo", "rpNo", "docNo", "planCode"}, new int[]{ 3, 8, 8, 8, 13, 6, 3, 12, 12, 5, 4} );
			temp.setNoOfKey(1);
			// Lookups at 112 must build the key by concatenating these same three fields in this
			// order.
			temp.setKey(0, new String[]{"branchCode", "tempPolicyNo", "payPeriod"});

			dsub	= Masic.opens("dsubmit@cbranch");
			// The loop below relies on equalGreat(date) under this key landing on a run of records
			// that share that sysDate.
			dsub.start(2);

			nbapp	= Masic.opens("nbapplication@cbranch");
			dis	= Masic.opens("distributor@cunderwrite");

			System.out.println("===== yyyymmdd ====="+date);
			// For a date ending in "10", DD is "10", date1 is the same year and month with day
			// "15", and date2 is the month's last day.
			String DD		= date.substring(6);
			String date1	= date.substring(0, 6) +"15";
			String date2	= DateInfo.lastDayOfMonth(date);
			String[] dat	= { date1, date2};

			// the account file is named after the 15th or the last day of the month
			if(M.cmps(DD, "15") <= 0)
			{
				// Days up to and including 15 read the account file named "ac" + yyyymm15.
				System.out.println(" <<<<< 15 ");
				ac	= Masic.opens("ac"+ dat[0]+ "@cbranch");
			}else if(M.cmps(DD, "15") >= 0){
				// Days 16 and later read the file named after the last day; day 15 never reaches
				// here, because the first test already takes it.
				System.out.println(" >>>>> 15 ");
				ac	= Masic.opens("ac"+ dat[1]+ "@cbranch");
			}

			String branchCode 	= "";
			String policyNo   	= "";
			String sysDate		= "";
			String payDate		= "";
			String submitLinker = "";
			// ok is false when no record is at or past the date; the loop then never runs and the
			// report has only headers and zero totals.
			boolean ok	= dsub.equalGreat(date);

			// Stops at the first record whose sysDate differs, so later dates are never read.
			for(; ok && dsub.get("sysDate").compareTo(date) == 0; ok = dsub.next())
			{
				policyNo  	= dsub.get("tempPolicyNo");
				submitLinker= dsub.get("submitLinker");
				sysDate		= dsub.get("sysDate");
				payDate		= dsub.get("payDate");

					// Key 3 is selected again on every row, right before the submitNo lookup.
					ac.start(3);
					if(ac.equal(dsub.get("submitNo")))
					{
						System.out.println("+-+-+-+-+-+- "+ac.get("branch")+" "+ policyNo+" : "+ dsub.get("payPeriod")+" : "+ dsub.get("premium"));

						// Rows that fail either test are dropped and never reach temp.
						if(ac.get("branch").compareTo("799") == 0	&& M.itis(submitLinker, '0'))
						{
							 boolean isOK1		= false;
							 boolean isOK2		= false;
							 String submitNo	= ac.get("submitNo");

							 // Numeric policy numbers are looked up under key 3, and all others
							 // under key 0.
							 if(M.numeric(policyNo))
							 {
								nbapp.start(3);
							 }else nbapp.start(0);

							// Found: branchCode is "799" unless the salesID holds "799" in
							// characters 1–3 and the distributor exists; then chars 1–3 of
							// parentStrID win. A parentStrID of "A034..." gives "034". Not found:
							// branchCode is "799".
							if(nbapp.equal(policyNo))
							{
								if(ac.get("branch").compareTo("799") == 0)	branchCode="799";

								String salesID = nbapp.get("salesID");

								// A salesID shorter than 4 characters throws here; the handler at
								// 175 then ends the run before writeFile.
								if(salesID.substring(1, 4).compareTo("799") == 0)
								{
									isOK1 = dis.equal(salesID);
								}

								if(isOK1)
								{
									branchCode = dis.get("parentStrID").substring(1, 4);
								}

							}else{
								branchCode = "799";
							}

							// Short pay periods are deduplicated by key: an existing record is
							// overwritten through update, and a new one is added. Longer periods
							// are always added, with no check.
							if(dsub.get("payPeriod").trim().length() <= 4)
							{
								isOK2 = temp.equal(branchCode+policyNo+dsub.get("payPeriod"));

								if(isOK2)
								{
									temp.newRecord();
									temp.initRecord('0');

									temp.set("branchCode", branchCode);
									temp.set("tempPolicyNo", policyNo);
									temp.set("sysDate", DateInfo.formatDate(0 , sysDate));
									temp.set("payDate", DateInfo.formatDate(0 , payDate));
									temp.set("premium", dsub.get("premium"));
									temp.set("payPeriod", dsub.get("payPeriod"));
									temp.set("forBranch", ac.get("forBranch"));
									temp.set("submitNo", dsub.get("submitNo"));
									temp.set("rpNo", dsub.get("rpNo"));
									temp.set("docNo", ac.get("docNo"));
									temp.set("planCode", dsub.get("planCode"));

									// Replaces the record found by equal at 112, so when several
									// submissions share a branch, policy and period, only the last
									// one read is kept.
									temp.update();

								}else{
									temp.newRecord();
									temp.initRecord('0');

									temp.set("branchCode", branchCode);
									temp.set("tempPolicyNo", policyNo);
									temp.set("sysDate", DateInfo.formatDate(0 , sysDate));
									temp.set("payDate", DateInfo.formatDate(0 , payDate));
									temp.set("premium", dsub.get("premium"));
									temp.set("payPeriod", dsub.get("payPeriod"));
									temp.set("forBranch", ac.get("forBranch"));
									temp.set("submitNo", dsub.get("submitNo"));
									temp.set("rpNo", dsub.get("rpNo"));
									temp.set("docNo", ac.get("docNo"));
									temp.set("planCode", dsub.get("planCode"));

									temp.add();
								}
							}else{
								temp.newRecord();
								temp.initRecord('0');

								temp.set("branchCode", branchCode);
								temp.set("tempPolicyNo", policyNo);
								temp.set("sysDate", DateInfo.formatDate(0 , sysDate));
								temp.set("payDate", DateInfo.formatDate(0 , payDate));
								temp.set("premium", dsub.get("premium"));
								temp.set("payPeriod", dsub.get("payPeriod"));
								temp.set("forBranch", ac.get("forBranch"));
								temp.set("submitNo", dsub.get("submitNo"));
								temp.set("rpNo", dsub.get("rpNo"));
								temp.set("docNo", ac.get("docNo"));
								temp.set("planCode", dsub.get("planCode"));

								temp.add();
							}
						}
					}
			}
			writeFile(temp, date);
		}catch(Exception e)
		{
			// Any failure, such as a missing account file, prints the message and writes no CSV.
			System.out.println("ERROR : "+ e.getMessage());
		}
	}

	/**
	 * Writes the report to date + ".csv" in the working directory, with fields separated by ':'
	 * and each text line passed through M.utos. The order is a title, a header row, the period
	 * "01" rows with their totals, a second header, and then the remaining rows with their totals.
	 */
	public void writeFile(TempFile temp, String date)
	{
		try
		{
			// Running premium totals as strings summed by M.addnum: isbalance for 034, isbalance2
			// for 066, isbalance3 for 799. They are reset at 246 for the second section.
			String isbalance = "";
			String isbalance2 = "";
			String isbalance3 = "";

			FileOutputStream dbf = new FileOutputStream(date+".csv");
			dbf.write(M.utos("\u00c3\u00d2\u00c2\u00a7\u00d2\u00b9\u00bb\u00c3\u00d0\u00a1\u00cd\u00ba\u00a1\u00d2\u00c3\u00c3\u00d1\u00ba\u00aa\u00d3\u00c3\u00d0\u00e0\u00ba\u00d5\u00e9\u00c2 \u00bb\u00c3\u00d0\u00a8\u00d3\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8  "+ DateInfo.formatDate(0, date)+"  (\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8\u00ba\u00d1\u00b9\u00b7\u00d6\u00a1\u00a2\u00e9\u00cd\u00c1\u00d9\u00c5)\n"));
			dbf.write(M.utos("::::\u00e0\u00a4\u00ca\u00e3\u00cb\u00c1\u00e8\n"));
			dbf.write(M.utos("\u00ca\u00d2\u00a2\u00d2:\u00e0\u00c5\u00a2\u00a1\u00b8. \u00aa\u00d1\u00e8\u00c7\u00a4\u00c3\u00d2\u00c7:\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8\u00aa\u00d3\u00c3\u00d0\u00e0\u00ba\u00d5\u00e9\u00c2 :\u00e1\u00ba\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9:\u00aa\u00e8\u00cd\u00a7\u00b7\u00d2\u00a7\u00a1\u00d2\u00c3\u00aa\u00d3\u00c3\u00d0\u00e0\u00ba\u00d5\u00e9\u00c2:\u00e3\u00ba\u00e0\u00ca\u00c3\u00e7\u00a8\u00c3\u00d1\u00ba\u00e0\u00a7\u00d4\u00b9\u00aa\u00d1\u00e8\u00c7\u00a4\u00c3\u00d2\u00c7:\u00a7\u00c7\u00b4:\u00e0\u00ba\u00d5\u00e9\u00c2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9:\u00e0\u00c5\u00a2\u00e3\u00ba\u00ca\u00d3\u00a4\u00d1\u00ad\n"));

			System.out.println("SIZE ::: "+temp.fileSize());

			boolean ok = temp.first();

			// records whose pay period starts with "01"
			for(; ok; ok = temp.next())
			{
				// The first two characters of payPeriod pick the section; "0103" gives "01".
				String period = temp.get("payPeriod").substring(0,2).trim();
				String branchName = "";
				String submitNo = "";

				// Codes 799, 066 and 034 get labels, and code 034 is labelled with text starting
				// "027". Any other code leaves branchName empty.
				if(temp.get("branchCode").compareTo("799") == 0)
				{
					branchName = M.stou("799 (\u00e0\u00a7\u00d4\u00b9\u00ca\u00b4)");
				}else if(temp.get("branchCode").compareTo("066") == 0)
				{
					branchName = M.stou("066 (iBank)");
				}else if(temp.get("branchCode").compareTo("034") == 0)
				{
					branchName = M.stou("027 (\u00b8\u00a1\u00ca. \u00a8\u00b5\u00d8\u00a8\u00d1\u00a1\u00c3)");
				}else if(temp.get("branchCode").trim().length() == 0)
				{
					branchName = "";
				}

				// Splits payPeriod for display: "0103  " trims to 4 characters and becomes "01/03
				// ", while "123456" becomes "1234/56".
				if(temp.get("payPeriod").trim().length() <= 4)
				{
					submitNo = temp.get("payPeriod").substring(0,2)+"/"+temp.get("payPeriod").substring(2);
				}else{
					submitNo = temp.get("payPeriod").substring(0,4)+"/"+temp.get("payPeriod").substring(4);
				}

				if(period.equals("01"))
				{
					System.out.println("tempPolicyNo 01 "+ temp.get("tempPolicyNo")+ " : "+ temp.get("premium")+ " : "+ temp.get("branchCode"));

					// Only these three codes are totalled; rows with other codes are still
					// written.
					if(temp.get("branchCode").compareTo("034") == 0)	isbalance = M.addnum(isbalance,temp.get("premium"));
					else if(temp.get("branchCode").compareTo("066") == 0)	isbalance2 = M.addnum(isbalance2,temp.get("premium"));
					else if(temp.get("branchCode").compareTo("799") == 0)	isbalance3 = M.addnum(isbalance3,temp.get("premium"));

					// Nine fields: forBranch, policy, payDate, plan, branch label, rpNo, formatted
					// period, edited premium and docNo.
					dbf.write(M.utos(temp.get("forBranch")+":"+ temp.get("tempPolicyNo")+":"+ temp.get("payDate")+":"+temp.get("planCode")+":"+ branchName+":"+temp.get("rpNo")+":"+ submitNo+":"+M.edits(temp.get("premium"))+":"+ temp.get("docNo")+"\n"));
				}
			}
			dbf.write(M.utos("\n"));
			// Four leading colons put the label in field 5 and the total in field 8, which lines
			// up under the branch label and premium columns of the rows.
			dbf.write(M.utos("::::"+M.stou("027 (\u00b8\u00a1\u00ca. \u00a8\u00b5\u00d8\u00a8\u00d1\u00a1\u00c3)")+":"+":"+":"+M.edits(isbalance)+"\n"));
			dbf.write(M.utos("::::"+M.stou("066 (ibank)")+":"+":"+":"+M.edits(isbalance2)+"\n"));
			dbf.write(M.utos("::::"+M.stou("799 (\u00e0\u00a7\u00d4\u00b9\u00ca\u00b4)")+":"+":"+":"+M.edits(isbalance3)+"\n"));
			dbf.write(M.utos("\n"));

			dbf.write(M.utos("::::\u00e0\u00ba\u00d5\u00e9\u00c2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9\u00bb\u00d5\u00b5\u00e8\u00cd\u00e4\u00bb\n"));
			dbf.write(M.utos("\u00ca\u00d2\u00a2\u00d2:\u00e0\u00c5\u00a2\u00a1\u00b8. \u00aa\u00d1\u00e8\u00c7\u00a4\u00c3\u00d2\u00c7:\u00c7\u00d1\u00b9\u00b7\u00d5\u00e8\u00aa\u00d3\u00c3\u00d0\u00e0\u00ba\u00d5\u00e9\u00c2 :\u00e1\u00ba\u00ba\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9:\u00aa\u00e8\u00cd\u00a7\u00b7\u00d2\u00a7\u00a1\u00d2\u00c3\u00aa\u00d3\u00c3\u00d0\u00e0\u00ba\u00d5\u00e9\u00c2:\u00e3\u00ba\u00e0\u00ca\u00c3\u00e7\u00a8\u00c3\u00d1\u00ba\u00e0\u00a7\u00d4\u00b9\u00aa\u00d1\u00e8\u00c7\u00a4\u00c3\u00d2\u00c7:\u00a7\u00c7\u00b4:\u00e0\u00ba\u00d5\u00e9\u00c2\u00bb\u00c3\u00d0\u00a1\u00d1\u00b9:\u00e0\u00c5\u00a2\u00e3\u00ba\u00ca\u00d3\u00a4\u00d1\u00ad\n"));

			boolean ok2 = false;

			isbalance = "";
			isbalance2 = "";
			isbalance3 = "";
			// The second pass rewinds temp and reads every record again.
			ok2 = temp.first();

			// all other pay periods
			for(; ok2; ok2 = temp.next())
			{
				String period = temp.get("payPeriod").substring(0,2).trim();
				String branchName = "";
				String submitNo = "";

				if(temp.get("branchCode").compareTo("799") == 0)
				{
					branchName = M.stou("799 (\u00e0\u00a7\u00d4\u00b9\u00ca\u00b4)");
				}else if(temp.get("branchCode").compareTo("066") == 0)
				{
					branchName = M.stou("066 (iBank)");
				}else if(temp.get("branchCode").compareTo("034") == 0)
				{
					branchName = M.stou("027 (\u00b8\u00a1\u00ca. \u00a8\u00b5\u00d8\u00a8\u00d1\u00a1\u00c3)");
				}else if(temp.get("branchCode").trim().length() == 0)
				{
					branchName = "";
				}

				if(temp.get("payPeriod").trim().length() <= 4)
				{
					submitNo = temp.get("payPeriod").substring(0,2)+"/"+temp.get("payPeriod").substring(2);
				}else{
					submitNo = temp.get("payPeriod").substring(0,4)+"/"+temp.get("payPeriod").substring(4);
				}

				// This is the exact complement of the test at 224, so each stored row appears in
				// exactly one section.
				if(!period.equals("01"))
				{
					System.out.println("tempPolicyNo "+temp.get("tempPolicyNo")+" : "+ temp.get("premium")+ " : "+ temp.get("branchCode")+" "+branchName);

					if(temp.get("branchCode").compareTo("034") == 0)		isbalance = M.addnum(isbalance,temp.get("premium"));
					else if(temp.get("branchCode").compareTo("066") == 0)		isbalance2 = M.addnum(isbalance2,temp.get("premium"));
					else if(temp.get("branchCode").compareTo("799") == 0)		isbalance3 = M.addnum(isbalance3,temp.get("premium"));

					dbf.write(M.utos(temp.get("forBranch")+":"+temp.get("tempPolicyNo")+":"+temp.get("payDate")+":"+temp.get("planCode")+":"+branchName+":"+temp.get("rpNo")+":"+submitNo+":"+M.edits(temp.get("premium"))+":"+temp.get("docNo")+"\n"));
				}
			}
			dbf.write(M.utos("\n"));
			dbf.write(M.utos("::::"+M.stou("027 (\u00b8\u00a1\u00ca. \u00a8\u00b5\u00d8\u00a8\u00d1\u00a1\u00c3)")+":"+":"+":"+M.edits(isbalance)+"\n"));
			dbf.write(M.utos("::::"+M.stou("066 (ibank)")+":"+":"+":"+M.edits(isbalance2)+"\n"));
			dbf.write(M.utos("::::"+M.stou("799 (\u00e0\u00a7\u00d4\u00b9\u00ca\u00b4)")+":"+":"+":"+M.edits(isbalance3)+"\n"));

		}catch(Exception e)
		{
			// A failure after the file is opened leaves a partly written CSV.
			System.out.println("ERROR : "+ e.getMessage());
			e.printStackTrace();
		}
	}
}
