/*
 * Builds a report of direct-marketing policy periods whose due dates fall in a date range, or in
 * the same range one year earlier. makeReport stores its ten parameters in fields, derives the
 * previous-year range, creates the keyed temp file with setTemp and fills it with startCreateFile.
 * startCreateFile walks ordmast or indmast and checks each policy's address, dmmaster row,
 * channel, mode, payment type, premium type and address type. Each accepted policy adds its
 * current due period plus any receipts whose due date is in range. The report status is then
 * recorded as 1 when nothing matched, 0 after writing, and 9 on any exception.
 */
package rte.bl.underwrite.directmarketing;

import insure.Insure;

import java.util.Vector;

import manit.M;
import manit.Mrecord;

import rte.bl.underwrite.RteRpt;
import rte.bl.underwrite.TempMasicFile;
import rte.bl.underwrite.UnwRpt;

import utility.address.AddressFnc;
import utility.branch.SMFunction;
import utility.cfile.CFile;
import utility.support.DateInfo;

public class SearchStaticPayment implements UnwRpt {

	// ชื่อไฟล์บันทึกPolicy หรือไม่ ก็ได้
	TempMasicFile temp;
	String startDate;
	String endDate;
	String planType;
	String paymentType;
	String premiumType;
	String mode;
	String channelCode;
	String addressType;
	String preStartDate;
	String preEndDate;

	public void makeReport(String[] param) {
		String appserv = param[0];
		String filename = param[1];
		try {
			startDate = param[2];
			endDate = param[3];
			planType = param[4];
			paymentType = param[5]; // credit card , ธนาคาร
			premiumType = param[6]; // ค่าเบี้ยแรก หรือ ค่าเบี๋ยรายงวด
			mode = param[7]; // modeCode
			channelCode = param[8]; // ช่องทาง
			addressType = param[9]; // compared against whether the contact address is in Bangkok
			System.out.println("startDate : " + startDate + " endDate : "
					+ endDate + " planType " + planType + " paymentType "
					+ paymentType + " premiumType " + premiumType + " mode "
					+ mode + " channelCode " + channelCode + " addressType "
					+ addressType);

			// Moving both ends back one year gives the second accepted range; for example,
			// startDate 25601001 gives a preStartDate one year earlier.
			preStartDate = DateInfo.nextYear(startDate, -1);
			preEndDate = DateInfo.nextYear(endDate, -1);
			System.out.println("PreStartDate " + preStartDate
					+ " PreEndDate " + preEndDate);
			setTemp();
			startCreateFile();
			System.out.println("temp size : " + temp.fileSize());
			// An empty temp file is not written; only its status is recorded.
			if (temp.fileSize() == 0) {
				RteRpt.insertReportStatus(appserv, filename, 1);
				return;
			} else {
				// write ข้อมูลลงไฟล์
				RteRpt.recToTemp(temp, filename);
				// บันทึกสถานะว่าทำ report เสร็จ
				RteRpt.insertReportStatus(appserv, filename, 0);
			}
		} catch (Exception e) {
			System.out.println("error : " + e.getMessage());
			RteRpt.insertReportStatus(appserv, filename, 9);
		}
	}

	/**
	 * creat field
	 */
	private void setTemp() throws Exception {
		String[] field = { "policyNo", "payPeriod", "payDate", "paymentType",
				"premiumType", "mode", "channelCode", "addressType", "year","dueDate" };
		// Each width pairs by position with the field name above it.
		int[] len = { 8, 6, 8, 1, 1, 1, 3, 1, 4,8 };
		temp = new TempMasicFile("rptcunw", field, len);
		String[] key = { "policyNo", "payPeriod" };
		temp.keyField(false, false, key);
		temp.buildTemp();
		System.out.println("filename : " + temp.name());
	}

	/**
	 * Scans the master policies and collects the matching due periods into temp.
	 */
	private void startCreateFile() throws Exception {
		// เปิดไฟล์ที่ต้องใช้
		Mrecord ordmast = CFile.opens("ordmast@mstpolicy");
		Mrecord indmast = CFile.opens("indmast@mstpolicy");
		CFile.opens("irctrl@receipt");
		CFile.opens("orctrl@receipt");
		Mrecord dmmaster = CFile.opens("dmmaster@cunderwrite");
		Mrecord address = CFile.opens("address@mstperson");
		Mrecord master = ordmast;
		System.out.println("open file");
		// Individual plans ("I") are read from indmast; any other planType uses ordmast.
		if (planType.compareTo("I") == 0) {
			master = indmast;
		}
		// set start position
		boolean st = false;
		if (planType.compareTo("O") == 0) {
			// The scan starts at the first policy number at or after the type's prefix. Any other
			// planType leaves st false, so nothing is read.
			st = master.equalGreat("90");
		} else if (planType.compareTo("P") == 0) {
			st = master.equalGreat("91");
		} else if (planType.compareTo("I") == 0) {
			st = master.equalGreat("92");
		}
		System.out.println("st : " + st);
		boolean bangkok;
		String dueDate = "00000000";

		// The loop ends at the first policy number that does not start with "9", or when the file
		// runs out.
		while (st && master.get("policyNo").startsWith("9")) {
			 // A policy is considered only when its contact address, dmmaster row, channel, mode
			 // and payment type all match; otherwise the scan moves to the next policy.
			 if (address.equal(master.get("contactAddressID"))) {
				if (dmmaster.equal(master.get("policyNo"))) {
					if (dmmaster.get("channelCode").compareTo(channelCode) == 0) {
						if (dmmaster.get("mode").compareTo(mode) == 0) {
							if (dmmaster.get("paymentType").compareTo(paymentType) == 0) {
                                // check that planType matches the policy number prefix
                                if ((planType.compareTo("P") == 0 && !master.get("policyNo").startsWith("91")) || (planType.compareTo("O") == 0 && !master.get("policyNo").startsWith("90"))) return;
								// ตรวจสอบค่าเบี้ย
								if (premiumType.compareTo("R") == 0) { // skip first-year periods
									// With premiumType "R", a policy whose premium flag for the
									// current pay period is "1" is passed over entirely, receipts
									// included.
									boolean firstYear = (SMFunction.getPremiumFlag(dmmaster.get("policyNo"),master.get("effectiveDate"),master.get("payPeriod")).compareTo("1") == 0) ? true : false;
									if (firstYear) {
                                        st = master.next();
                                        continue;
                                    }
								}
								// ตรวจสอบ addressType ว่าตรงกันไหม
								bangkok = AddressFnc.itisBangkok(address.get("tumbon"));
								// A Bangkok address is accepted unless addressType is "C", and any
								// other address unless addressType is "B". So "C" keeps only
								// non-Bangkok policies and "B" only Bangkok ones.
								if (bangkok ? (addressType.compareTo("C") != 0) : (addressType.compareTo("B") != 0)) {
									// ตัดงวดของ master
									if (planType.compareTo("I") == 0) {
										// Type "I" takes as its due date the first day of the
										// month after payPeriod, so "256010" gives "25601101";
										// other types use the stored dueDate.
										dueDate = DateInfo.nextMonth(master.get("payPeriod") + "01",1);
									} else {
										dueDate = master.get("dueDate");
									}
									// ตรวจสอบ due Date ว่าอยู่ในช่วงหรือไม่
									if (((M.cmps(dueDate, startDate) >= 0) && (M.cmps(dueDate,endDate) <= 0))
											|| ((M.cmps(dueDate, preStartDate) >= 0) && (M.cmps(dueDate,preEndDate) <= 0))) {
										// The master's own period is written with a zero-filled
										// payDate; receipt rows below carry their real payDate.
										temp.set("policyNo", master.get("policyNo"));
										temp.set("payPeriod", master.get("payPeriod"));
										temp.set("payDate", "00000000");
										temp.set("paymentType", dmmaster.get("paymentType"));
										temp.set("mode", dmmaster.get("mode"));
										temp.set("channelCode", dmmaster.get("channelCode"));
										temp.set("dueDate", dueDate);
										temp.set("addressType", "C");
										temp.set("addressType", "B");
										// year is the first four characters of the due date, for
										// example 2560 for 25601101.
										temp.set("year", dueDate.substring(0,4));
										temp.insert();
									}
									// add the already paid periods from the receipts whose due date falls in range
									Vector vReceipt = SearchReceipt.searchReceipt((planType.compareTo("I") == 0) ? "I": "O",
															master.get("policyNo"), "999");
									for (int i = 0; i < vReceipt.size(); i++) {
										String[] data = (String[]) vReceipt.get(i);
										// check duedate
										dueDate = Insure.dueDate(data[3],master.get("effectiveDate"), data[0]);
										// ตรวจสอบ
										if (((M.cmps(dueDate,startDate) >= 0)
												&& (M.cmps(dueDate,endDate) <= 0))
												|| ((M.cmps(dueDate,preStartDate) >= 0)
														&& (M.cmps(dueDate,preEndDate) <= 0))) {
											// ตรวจสอบ ค่าเบี้ยว่า เป็น ค่าเบี้ยแรก หรือ รายงวด
											boolean firstYear = (SMFunction.getPremiumFlag(
																	dmmaster.get("policyNo"),
																	master.get("effectiveDate"),
																	data[0]).compareTo("1") == 0) ? true: false;
											if (((premiumType.compareTo("F")!= 0)|| (firstYear ==true && !firstYear))
													&& (data[3].compareTo(mode)== 0)) {
												// A receipt row also requires that its mode equals
												// the requested mode; its pay period and payDate
												// come from data[0] and data[1].
												temp.set("policyNo",
														master.get("policyNo"));
												temp.set("payPeriod",data[0]);
												temp.set("payDate",data[1]);
												temp.set("paymentType",dmmaster.get("paymentType"));
												temp.set("mode",data[3]);
												temp.set("channelCode",dmmaster.get("channelCode"));
												temp.set("dueDate",dueDate);
												temp.set("addressType","C");
												temp.set("addressType","B");
												temp.set("year",
														dueDate.substring(0, 4));
												temp.insert();
											}
										}
									}
								}
							}

						}
					}
				}
			}
			// Every policy ends its pass here, whether accepted or rejected, except the first-year
			// skip, which advances on its own.
			st = master.next();
		}
	}

}
