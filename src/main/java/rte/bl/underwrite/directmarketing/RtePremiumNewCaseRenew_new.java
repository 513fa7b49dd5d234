package rte.bl.underwrite.directmarketing;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import rte.bl.underwrite.TempMasicFile;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class RtePremiumNewCaseRenew_new implements Task
{
	/**
	 Mrecord			: ordmast, indmast, dmmaster	*/
	Mrecord ordinaryMaster, individualMaster, dmMaster;
	/**
	 Mrecord			: orctrl, irctrl				*/
	Mrecord ordinaryRc, individualRc;
	/**
	 TempMasicFile	: สำหรับสร้าง ไฟล์ tmp			*/
	TempMasicFile tempFile;
	/**
	 Result			: ค่าที่ส่งกลับ						*/
	Result result;
	/**
	 String[]		: ชื่อ field ของไฟล์ tmp			*/
	String[] field = { "channelCode", "month", "year", "newCase", "newPrem", "renewCase", "renewPrem" };
	/**
	 int[]			: ขนาด field ของไฟล์ tmp			*/
	int[] len = { 3, 2, 4, 30, 50, 30, 50 };

	//-------------------------------------------------------------------------------------
	public RtePremiumNewCaseRenew_new()
	{
	} // RtePremiumNewCaseRenew_new
	//-------------------------------------------------------------------------------------
	public Result execute(Object o)
	{
		System.out.println("-------------------- class RtePremiumNewCaseRenew_new -------------------");
		result = null;
		try
		{
			/** step 1 :: เปิดไฟล์ tmp ไปใช้งาน */
			tempFile  = new TempMasicFile("rptcunw", field, len);
			// Both keys are non-unique and cover the same three fields. The first key is in
			// channelCode, month, year order, which is the order insertTmp concatenates for its
			// lookup. The second key orders the same rows by year, month, channelCode.
			tempFile.keyField(false, false, new String[]{ "channelCode", "month", "year" });
			tempFile.keyField(false, false, new String[]{ "year", "month", "channelCode" });
			// The widths in len must match the values written. channelCode is 3 characters, month
			// 2 and year 4, so a lookup key such as channel "A01" in month "07" of year "2020" is
			// "A01072020".
			tempFile.buildTemp();
			System.out.println("-->> step 1 :: create temp");
			/** step 2 :: เปิดไฟล์ mstpolicy */
			dmMaster        = CFile.opens("dmmaster@cunderwrite");
			ordinaryMaster  = CFile.opens("ordmast@mstpolicy");
			individualMaster= CFile.opens("indmast@mstpolicy");
			System.out.println("----->> step 2 :: open master");
			/** ส่งค่าไปประมวลผลใน method ที่กำหนด */
			Object[] os = (Object[])o;
			// The first element selects the operation and the rest are its arguments. An unmatched
			// selector leaves result null, and null is what gets returned.
			if (os[0].equals("getChannelName")) result = getChannelName((Vector)os[1]);
			else if (os[0].equals("byPayDate")) result = byPayDate((String)os[1], (String)os[2]);
			else if (os[0].equals("byPolicy")) result = byPolicy((Vector)os[1]);
			System.out.println("============>>> tmp from rte size = " + tempFile.fileSize());
		}
		catch (Exception e) {	result = new Result(e.getMessage(), -1); }

		return result;
	}
	/**----------------------------------------------------------------------------------
	     method				: getChannelName
	     วัตถุประสงค์		: รับ vector vcc(channelCode) จาก client ส่งกลับ ชื่อ channelName
	 @param					: vector vcc(channelCode)
	 @result [class result]	:
		@return				: vector ของชื่อ channelName
	  ------------------------------------------------------------------------------------*/
	 public Result getChannelName(Vector vcc) throws Exception
	 {
	 	System.out.println("======: getChannel :=====");
	 	Mrecord dmChannel = CFile.opens("dmsalechannel@cunderwrite");
	 	Vector vccNew = new Vector<String[]>();
	 	for (int x = 0; x < vcc.size(); x ++)
	 	{
	 		if (dmChannel.equal((String)vcc.get(x)))
	 			vccNew.add(new String[] { dmChannel.get("channelCode"), dmChannel.get("channelName") });
	 		else
	 			vccNew.add(new String[] { (String)vcc.get(x), "" });
	 	}
	 	System.out.println("====>> vccNew size = " + vccNew.size());
	 	return new Result(vccNew, 0);
	 } // getChannelName
	/**----------------------------------------------------------------------------------
	     method				: byPayDate
	     วัตถุประสงค์		: อ่าน ordinary และ individual
	     ของ collecting ที่มีการรับชำระเงิน ของ
	     	month1 <= payDate <= month2
	     ให้ส่งกลับ ไฟล์ ทีเก็บข้อมูล ในเงื่อนไข
	     	ได้แก่ string ของ
	     		month      : เดือน
	     		year       : ปี
	     		channelCode: ช่องทาง ขาย
	     		newCase    : รู้ยอด New Case
	     		newPrem    : รู้ยอด New Premium
	     		renewCase  : รู้ยอด Renewal Case
	     		renewPrem  : รู้ยอด Renewal Premium
	     		เมื่อ icp เป็น "95" หมายความว่า เป็น New Case
	     		เมื่อ icp ไม่ใช่ "95" หมายความว่า เป็น Renewal Case
	 @param					: month1, month2
	 @result [class result]	:
		@return				: ชื่อไฟล์ tmp, field, len
	  ------------------------------------------------------------------------------------*/
	 public Result byPayDate(String month1, String month2) throws Exception
	 {
		 System.out.println("======: byPayDate :=====");
		 String icp;
		 String yyyy = month1.substring(0, 4);
		 boolean hasCurYear = false; // <<-- ถ้าปีปัจจุบันอยู่ในช่วง ไฟล์ xxctrl@receipt ถูกอ่านในลูปแล้ว
		 // month1 and month2 are "yyyymm" strings. One pair of receipt files is read per year,
		 // from month1's year up to month2's year inclusive. Rows are then filtered by the first
		 // six characters of payDate.
		 while (M.cmps(yyyy, month2.substring(0, 4)) <= 0)
		 {
			 System.out.println("----->> step 3 :: yyyy = " + yyyy);
			 String orcName = "orctrl@receipt";
			 String ircName = "irctrl@receipt";
			 // The current year's files have no year in their name, and only past years use the
			 // "orctrl"/"irctrl" + yyyy form. hasCurYear records whether the current file was
			 // already read, so the pass after this loop does not count it twice.
			 if (M.cmps(yyyy, DateInfo.sysDate().substring(0, 4)) == 0) hasCurYear = true;
			 else
			 {
				 orcName = "orctrl" + yyyy + "@receipt";
				 ircName = "irctrl" + yyyy + "@receipt";
			 }
			 ordinaryRc = CFile.opens(orcName);
			 individualRc = CFile.opens(ircName);
			 ordinaryRc.start(1);
			 individualRc.start(1);
			 boolean ic;

			 System.out.println("----->> step 4 :: " + orcName + " loop");
			 // This scans only policy numbers starting with "9", in key order from the first key
			 // >= "9". It stops at the first number without that prefix.
			 ic = ordinaryRc.equalGreat("9");
			 while (ic && ordinaryRc.get("policyNo").startsWith("9"))
			 {
				 // In a past year's pass, currentStatus must be one of P, B or E; the current file
				 // takes any status but C, as the pass after the loop does. The policy must
				 // also exist in the master file with policyStatus1 not starting with '#', and it
				 // must be in dmmaster. The dmMaster.equal call comes last, so channelCode is read
				 // from the record it just positioned on.
				 if ((orcName.equals("orctrl@receipt") ? ordinaryRc.get("currentStatus").charAt(0) != 'C' : "PBE".indexOf(ordinaryRc.get("currentStatus")) >= 0) && (M.cmps(ordinaryRc.get("payDate").substring(0,6), month1) >= 0) &&
				     (M.cmps(ordinaryRc.get("payDate").substring(0,6), month2) <=0) && (ordinaryMaster.equal(ordinaryRc.get("policyNo"))) &&
				     (ordinaryMaster.get("policyStatus1").charAt(0) != '#') &&
					 (dmMaster.equal(ordinaryRc.get("policyNo"))))
				 {
					 icp = "00";
					 // For ordinary policies, a payPeriod starting with "01" counts as a new case
					 // and anything else counts as a renewal.
					 if (M.cmps(ordinaryRc.get("payPeriod").substring(0, 2), "01") == 0) icp = "95";
					 insertTmp(icp.equals("95"), ordinaryRc.get("payDate"), dmMaster.get("channelCode"), ordinaryRc.get("premium"));
				 } // if
				 ic = ordinaryRc.next();
			 }
			 System.out.println("----->> step 5 :: " + ircName + " loop");
			 // Individual receipts are scanned only for policy numbers starting with "92".
			 ic = individualRc.equalGreat("92");
			 while (ic && individualRc.get("policyNo").startsWith("92"))
			 {
				 if ((ircName.equals("irctrl@receipt") ? individualRc.get("currentStatus").charAt(0) != 'C' : "PBE".indexOf(individualRc.get("currentStatus")) >= 0) &&
				     (M.cmps(individualRc.get("payDate").substring(0,6), month1) >= 0) &&
					 (M.cmps(individualRc.get("payDate").substring(0,6), month2) <= 0) &&
					 (individualMaster.equal(individualRc.get("policyNo"))) &&
					 (individualMaster.get("policyStatus1").charAt(0) != '#') &&
					 (dmMaster.equal(individualRc.get("policyNo"))))
				 {
					 icp = DateInfo.calyymmdd(individualRc.get("effectiveDate"), individualRc.get("payPeriod") + "01");
					 // For individual policies, the case is new when the first two characters of
					 // calyymmdd(effectiveDate, payPeriod + "01") are "00".
					 if (M.cmps(icp.substring(0, 2), "00") == 0) icp = "95";
					 else icp = "00";
					 insertTmp(icp.equals("95"), individualRc.get("payDate"), dmMaster.get("channelCode"), individualRc.get("premium"));
				 } // if
				 ic = individualRc.next();
			 }
			 // yyyy is a numeric string, so M.addnum advances it by one year for the loop test.
			 yyyy = M.addnum(yyyy, "1");
		 } // while

		// When the requested range lies wholly before the current year, the current receipt files
		// are still read. Payments dated inside the range can also sit there.
		if(!hasCurYear)
		{
			System.out.println("=====================>> open : orctrl@receipt, irctrl@receipt");
			ordinaryRc = CFile.opens("orctrl@receipt");
			individualRc = CFile.opens("irctrl@receipt");
			ordinaryRc.start(1);
			individualRc.start(1);
			boolean ic;

			System.out.println("=== cur =====>> step 8 :: orc loop");
			ic = ordinaryRc.equalGreat("9");
			while (ic && ordinaryRc.get("policyNo").startsWith("9"))
			{
				// This pass filters differently from the yearly one: any status whose first
				// character is not 'C' is accepted, instead of only P, B or E.
				if (ordinaryRc.get("currentStatus").charAt(0) != 'C' &&
			       (M.cmps(ordinaryRc.get("payDate").substring(0,6), month1) >= 0) && (M.cmps(ordinaryRc.get("payDate").substring(0,6), month2) <=0) && (ordinaryMaster.equal(ordinaryRc.get("policyNo"))) &&
				     (ordinaryMaster.get("policyStatus1").charAt(0) != '#') &&
					 (dmMaster.equal(ordinaryRc.get("policyNo"))))
				 {
					 icp = "00";
					 if (M.cmps(ordinaryRc.get("payPeriod").substring(0, 2), "01") == 0) icp = "95";
					 insertTmp(icp.equals("95"), ordinaryRc.get("payDate"), dmMaster.get("channelCode"), ordinaryRc.get("premium"));
				 } // if
				 ic = ordinaryRc.next();
			 }
			 System.out.println("=== cur =====>> step 9 :: irc loop");
			 ic = individualRc.equalGreat("92");
			 while (ic && individualRc.get("policyNo").startsWith("92"))
			 {
				if (individualRc.get("currentStatus").charAt(0) != 'C' &&
				   (M.cmps(individualRc.get("payDate").substring(0,6), month1) >= 0) && (M.cmps(individualRc.get("payDate").substring(0,6), month2) <= 0) && (individualMaster.equal(individualRc.get("policyNo"))) &&
					 (individualMaster.get("policyStatus1").charAt(0) != '#') &&
					 (dmMaster.equal(individualRc.get("policyNo"))))
				 {
					 icp = DateInfo.calyymmdd(individualRc.get("effectiveDate"), individualRc.get("payPeriod") + "01");
					 if (M.cmps(icp.substring(0, 2), "00") == 0) icp = "95";
					 else icp = "00";
					 insertTmp(icp.equals("95"), individualRc.get("payDate"), dmMaster.get("channelCode") , individualRc.get("premium"));
				 } // if
				 ic = individualRc.next();
			 }
		}

		// An empty temp file is reported as code 1 instead of returning an empty file name.
		if (tempFile.fileSize() <= 0)
			 result = new Result("No data!!!", 1);
		 else
			 result = new Result(new Object[] { tempFile.name(), field, len }, 0);

		 return result;
	 } // byPayDate
	/**----------------------------------------------------------------------------------
	     method				: byPolicy
	     วัตถุประสงค์		: อ่าน ordinary และ individual
	     ของ collecting ที่มีการรับชำระเงิน ของ
	     	เลขกรมธรรม์ใน vector
	     ให้ส่งกลับ ไฟล์ ทีเก็บข้อมูล ในเงื่อนไข
	     	ได้แก่ string ของ
	     		month      : เดือน
	     		year       : ปี
	     		channelCode: ช่องทาง ขาย
	     		newCase    : รู้ยอด New Case
	     		newPrem    : รู้ยอด New Premium
	     		renewCase  : รู้ยอด Renewal Case
	     		renewPrem  : รู้ยอด Renewal Premium โดย นับ rc ที่มี
	     			payDate != 0 และสถานะไม่ใช่ C
	     		เมื่อ icp เป็น "95" หมายความว่า เป็น New Case
	     		เมื่อ icp ไม่ใช่ "95" หมายความว่า เป็น Renewal Case
	 @param					: vector ของ policyNo
	 @result [class result]	:
		@return				: ชื่อไฟล์ tmp, field, len
	  ------------------------------------------------------------------------------------*/
	 public Result byPolicy(Vector vpol) throws Exception
	 {
		 System.out.println("======: byPolicy :=====");
		 System.out.println("vpol size = " + vpol.size());

		 String icp;
		 for (int x = 0; x < vpol.size(); x ++)
		 {
			 String policyNo = (String)vpol.get(x);
			 // Policies absent from dmmaster are skipped. A successful equal also leaves dmMaster
			 // positioned, so its channelCode is used by every insertTmp for this policy.
			 if (dmMaster.equal(policyNo))
			 {
			 String curYear = DateInfo.sysDate().substring(0, 4);
			 // **************************************************************** individual
			 if (!policyNo.startsWith("90") && !policyNo.startsWith("91"))
			 {
				// The master lookup comes after this line, so effectiveDate printed here may
				// belong to a previously read record.
				System.out.println("----->> step 1 : policyNo = " + policyNo + " effectiveDate = " + individualMaster.get("effectiveDate") + " channelCode = " + dmMaster.get("channelCode"));
				if ((individualMaster.equal(policyNo)) && (individualMaster.get("policyStatus1").charAt(0) != '#'))
				{
					String yIrc = individualMaster.get("effectiveDate").substring(0, 4);
					// Yearly files are read from the effective year up to the year before the
					// current one. The current-year file is read afterwards under its undated
					// name. An effective date in the current year skips this loop.
					while (M.cmps(yIrc, curYear) < 0)
					{
						individualRc = CFile.opens("irctrl" + yIrc + "@receipt");
						System.out.println("----->> step 2 : open : irctrl" + yIrc + "@receipt");
						individualRc.start(1);
						// The scan starts at the first key >= policyNo and stops as soon as the
						// policy number changes, so only that policy's receipts are counted.
						boolean ic = individualRc.equalGreat(policyNo);
						while (ic && individualRc.get("policyNo").equals(policyNo))
						{
							// Receipts with status 'C' are skipped. So are those whose payDate is
							// all '0' characters, which are treated as unpaid.
							if ((individualRc.get("currentStatus").charAt(0) != 'C') && !M.itis(individualRc.get("payDate"), '0'))
							{
								icp = DateInfo.calyymmdd(individualRc.get("effectiveDate"), individualRc.get("payPeriod") + "01");
								if (M.cmps(icp.substring(0, 2), "00") == 0) icp = "95"; // new case
								else
								{
									System.out.println("=== byPolicy =====>> " + policyNo + " :: calPeriod : " + icp + " -> renewal");
									icp = "00"; // renewal case
								}
								insertTmp(icp.equals("95"), individualRc.get("payDate"), dmMaster.get("channelCode"), individualRc.get("premium"));
							} // if
							ic = individualRc.next();
						}
						yIrc = M.addnum(yIrc, "1");
					}
					System.out.println("----->> step 3 : open : irctrl@receipt");
					individualRc = CFile.opens("irctrl@receipt");
					individualRc.start(1);
					boolean ic = individualRc.equalGreat(policyNo);
					while (ic && individualRc.get("policyNo").equals(policyNo))
					{
						if ((individualRc.get("currentStatus").charAt(0) != 'C') && !M.itis(individualRc.get("payDate"), '0'))
						{
							icp = DateInfo.calyymmdd(individualRc.get("effectiveDate"), individualRc.get("payPeriod") + "01");
							if (M.cmps(icp.substring(0, 2), "00") == 0) icp = "95"; // new case
							else
							{
								System.out.println("=== byPolicy =====>> " + policyNo + " :: calPeriod : " + icp + " -> renewal");
								icp = "00"; // renewal case
							}
							insertTmp(icp.equals("95"), individualRc.get("payDate"), dmMaster.get("channelCode"), individualRc.get("premium"));
						} // if
						ic = individualRc.next();
					}
				} // if
			 }
			 // **************************************************************** ordinary
			 else
			 {
				 if ((ordinaryMaster.equal(policyNo)) && (ordinaryMaster.get("policyStatus1").charAt(0) != '#'))
				 {
					 System.out.println("----->> step 1 : policyNo = " + policyNo + " effectiveDate = " + ordinaryMaster.get("effectiveDate") + " channelCode = " + dmMaster.get("channelCode"));
					 String oYrc = ordinaryMaster.get("effectiveDate").substring(0, 4);
					 while (M.cmps(oYrc, curYear) < 0)
					 {
						 ordinaryRc = CFile.opens("orctrl" + oYrc + "@receipt");
						 System.out.println("----->> step 2 : open : orctrl" + oYrc + "@receipt");
						 ordinaryRc.start(1);
						 boolean ic = ordinaryRc.equalGreat(policyNo);
						 while (ic && ordinaryRc.get("policyNo").equals(policyNo))
						 {
							 if ((ordinaryRc.get("currentStatus").charAt(0) != 'C') && !M.itis(ordinaryRc.get("payDate"), '0'))
							 {
								 icp = "00";
								 // The else branch only restates the value set just above.
								 // Ordinary policies are new only when payPeriod starts with "01".
								 if (M.cmps(ordinaryRc.get("payPeriod").substring(0, 2), "01") == 0) icp = "95"; // new case
								 else icp = "00"; // renewal case
								 insertTmp(icp.equals("95"), ordinaryRc.get("payDate"), dmMaster.get("channelCode"), ordinaryRc.get("premium"));
							 } // if
							 ic = ordinaryRc.next();
						 }
						oYrc = M.addnum(oYrc, "1");
					 }
					 System.out.println("----->> step 3 : open : orctrl@receipt");
					 ordinaryRc = CFile.opens("orctrl@receipt");
					 ordinaryRc.start(1);
					 boolean ic = ordinaryRc.equalGreat(policyNo);
					 while (ic && ordinaryRc.get("policyNo").equals(policyNo))
					 {
						 if ((ordinaryRc.get("currentStatus").charAt(0) != 'C') && !M.itis(ordinaryRc.get("payDate"), '0'))
						 {
								 icp = "00";
								 if (M.cmps(ordinaryRc.get("payPeriod").substring(0, 2), "01") == 0) icp = "95"; // new case
								 else icp = "00"; // renewal case
								 insertTmp(icp.equals("95"), ordinaryRc.get("payDate"), dmMaster.get("channelCode"), ordinaryRc.get("premium"));
						} // if
						ic = ordinaryRc.next();
					 }
				 }
				} // if
			 } // if
		 } // for

		 if (tempFile.fileSize() <= 0)
			 result = new Result("No data!!!", 1);
		 else
			 result = new Result(new Object[] { tempFile.name(), field, len }, 0);

		 return result;
	 } // byPolicy
	//-------------------------------------------------------------------------------------
	public void insertTmp(boolean iNew, String payDate, String channelCode, String premium) throws Exception
	{
		String m = payDate.substring(4, 6);
		String y = payDate.substring(0, 4);
		String nc = "0", np = "0", rc ="0", rp = "0";

		if (iNew == true) { nc = "1"; np = premium; } // new case
		else { rc = "1"; rp = premium; } // renewal case
		// There is one row per channel, month and year. An existing row accumulates counts and
		// premiums, and a missing one is inserted with this receipt's values.
		if (tempFile.equal(channelCode + m + y))
		{
			// M.addnum adds numeric strings, so the totals stay text within the 30- and
			// 50-character widths of these fields.
			tempFile.set("newCase", M.addnum(tempFile.get("newCase"), nc));
			tempFile.set("newPrem", M.addnum(tempFile.get("newPrem"), np));
			tempFile.set("renewCase", M.addnum(tempFile.get("renewCase"), rc));
			tempFile.set("renewPrem", M.addnum(tempFile.get("renewPrem"), rp));
			tempFile.update();
		}
		else
		{
			tempFile.set("channelCode", channelCode);
			tempFile.set("month", m);
			tempFile.set("year", y);
			tempFile.set("newCase", nc);
			tempFile.set("newPrem", np);
			tempFile.set("renewCase", rc);
			tempFile.set("renewPrem", rp);
			tempFile.insert();
		}
	} // insertTmp
	//-------------------------------------------------------------------------------------
} // class RtePremiumNewCaseRenew_new
