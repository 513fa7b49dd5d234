/*
 * Corrects premiums on control-file rows keyed from "OIC" under key 1. It starts at the orctrl
 * file for the given year and moves forward one year at a time while such files exist, then makes
 * one last pass over the plain orctrl@receipt file. Each row's policy is looked up in ordmast, and
 * plan codes TE06, TE09, TE10 and TE11 map to fixed premiums. A stored premium that differs is
 * overwritten. Problems and updates are written to a semicolon-separated text report, and an
 * exception prints a stack trace and exits with -1.
 */
import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.log.LogFile;
import utility.support.DateInfo;

public class RunUpdatePremiumOIC
{

	RunUpdatePremiumOIC(String year)
	{

		try
		{

			String planCode;
			String premiumAmt ;

			int total = 0;

			// A FileOutputStream opened without append truncates the report, so each run replaces
			// the previous one.
			FileOutputStream fos = new FileOutputStream("/logfile/underwrite/RunUpdatePremiumOIC.txt");

			Mrecord ordMast = CFile.opens("ordmast@mstpolicy");

			Mrecord ctrlRecord;

			String conFileName = "orctrl" + year.trim() + "@receipt";

			boolean hasControl = CFile.isFileExist(conFileName);

			while (hasControl)
			{

				System.out.println("---- year -> " + year + " ---- open -> "
						+ conFileName);

				ctrlRecord = CFile.opens(conFileName);

				ctrlRecord.start(1);
				boolean hasRecord = ctrlRecord.equalGreat("OIC");

				while (hasRecord && ctrlRecord.get("policyNo").startsWith("OIC"))
				{

					if (!ordMast.equal(ctrlRecord.get("policyNo")))
					{

						fos.write(M.utos(year + ";" + ctrlRecord.get("policyNo")
								+ ";" + ";" + "unequal master" + ";" + "\n"));

					} else
					{

						// "0" marks a plan code with no fixed premium; such rows are reported as
						// "not set premium" and left unchanged.
						premiumAmt = "0" ;
						planCode = ordMast.get("planCode");

						if (planCode.equals("TE06"))
						{
							premiumAmt = "200";
						} else if (planCode.equals("TE09"))
						{
							premiumAmt = "100";
						} else if (planCode.equals("TE10"))
						{
							premiumAmt = "100";
						} else if (planCode.equals("TE11"))
						{
							premiumAmt = "300";
						}

						if(M.cmps(premiumAmt, "0") == 0) {
							
							fos.write(M.utos(year + ";" + ctrlRecord.get("policyNo")
									+ ";" + ordMast.get("planCode") + ";" + "not set premium" + ";" + "\n"));

						} else if (M.cmps(ctrlRecord.get("premium"), premiumAmt) != 0)
						{

							// A stored premium of "0" is overwritten without the "premium receipt
							// unequals" line; any other differing value is reported first, then
							// overwritten.
							if (M.cmps(ctrlRecord.get("premium"), "0") != 0)
							{
								fos.write(M.utos(year + ";"
										+ ctrlRecord.get("policyNo") + ";"
										+ ordMast.get("planCode") + ";"
										+ "premium receipt unequals" + ";" + "\n"));
							}

							total++;

							ctrlRecord.set("premium", premiumAmt);
							boolean flag = ctrlRecord.update();

							System.out.println("---- update -> " + flag + " "
									+ ctrlRecord.get("policyNo") + " " + ordMast.get("planCode") + " " + ctrlRecord.get("premium"));

							fos.write(M.utos(year + ";"
									+ ctrlRecord.get("policyNo") + ";"
									+ "update-" + flag + ";" + "\n"));

						}

					}

					hasRecord = ctrlRecord.next();

				}

				// The year is empty only after the plain orctrl@receipt pass, so this break ends
				// the loop after that final file.
				if (year.trim().length() == 0)
				{
					break;
				}

				// The first four characters of DateInfo.nextYear(year, 1) become the year used to
				// build the next file name.
				year = DateInfo.nextYear(year, 1).substring(0, 4);

				conFileName = "orctrl" + year.trim() + "@receipt";

				hasControl = CFile.isFileExist(conFileName);

				// When the next yearly file is missing, the loop falls back to orctrl@receipt with
				// an empty year; if that file is missing too, the loop ends.
				if (!hasControl)
				{
					conFileName = "orctrl@receipt";
					year = "";
					hasControl = CFile.isFileExist(conFileName);
				}

			}

			System.out.println("---- update total = " + total);

		} catch (Exception e)
		{
			e.printStackTrace();
			System.exit(-1);
		}

	}

	public static void main(String[] args)
	{
		// Output and error streams go to log files under /logfile/underwrite before any processing
		// starts.
		LogFile.setOutputTo(
				"/logfile/underwrite/RunUpdatePremiumOIC.log", false);
		LogFile.setErrorTo("/logfile/underwrite/RunUpdatePremiumOIC.err",
				false);
		System.out.println("-------- START");
		// args[0] is the first year whose control file is processed.
		new RunUpdatePremiumOIC(args[0]);
		System.out.println("-------- END");
		System.exit(0);
	}
}
