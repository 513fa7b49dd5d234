/*
 * Totals policy and direct-marketing sales by day, plan and channel in a temp file, then copies
 * those totals into newdailycurrent. For each date in the range, runData reads that month's daily
 * file, skips policyType 'R', and derives an annual premium and a sum per policy; plans outside
 * the bank, industrial and package groups use the application and rider files. It then adds
 * dmmaster records approved that day under channel "999". updateDetail counts and sums into the
 * temp row keyed by date, plan and channel, and insertDataFromTemp upserts every temp row; the
 * constructor runs these steps in that order.
 */
package rte.bl.underwrite.product;

import insure.PlanType;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;

import rte.bl.underwrite.TempMasicFile;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.support.TextUtility;
import utility.underwrite.ProductFunction;

public class RunPlanPolicyDaily 
{	
	Mrecord dc;
	Mrecord dy;
	Mrecord dmmst;
	Mrecord dmapp;
	Mrecord ap;
	Mrecord hrd;
	
	/**
	 * Built in runData, filled by updateDetail and read by insertDataFromTemp.
	 */
	TempMasicFile tmp;
	Result result;
	String[] field;
	int[] len;
		
	RunPlanPolicyDaily(String fromDstr,String toDstr) 
	{
		System.out.println("----------------------- RunPlanPolicyDaily -------------------");		
		try {						
			setOpenFile();
			runData(fromDstr,toDstr);			
			insertDataFromTemp();			
		}		
		catch (Exception e) {
			System.out.println("- err : "+e.getMessage());
			System.exit(2);
		}		
	}
	//********************** Function *****************************
	
	public void setOpenFile() throws Exception
	{
		dmmst = CFile.opens("dmmaster@cunderwrite");
		// Chooses the key used later by dmmst.equal(fromDstr), whose rows are then read while
		// approveDate equals that date.
		dmmst.start(7);		
	}
	
	public void runData(String fromDstr,String toDstr) throws Exception
	{
		String ybtemp = "";
		String py = "";	
		
		System.out.println("------->> runData : "+fromDstr+" - "+toDstr);
				
		{
			String[] fld = {"transDate", "planCode", "channelCode", "amount", "sum", "premium", "package"};
			int length[] = {8, 4, 3, 9, 12, 12, 1};
			tmp = new TempMasicFile("rptcunw", fld, length);
			// The temp key is transDate (8) plus planCode (4) plus channelCode (3), matching the
			// string updateDetail concatenates.
			tmp.keyField(false,false,new String[]{ "transDate", "planCode", "channelCode"});
			tmp.buildTemp();
			System.out.println("--------->> createTemp");
		}
		
		// The bounds are compared as strings, so both must share the fixed-width format that the
		// substrings below split.
		while (M.cmps(fromDstr, toDstr) <= 0) {
		//**************************** Daily **************************************************			
			ybtemp = fromDstr.substring(0,6);
			py = fromDstr.substring(6);
			
			dy = CFile.opens("daily"+ybtemp+"@cunderwrite");
			dy.start(2);					
			boolean eof = dy.equal(py);
										
			while (eof && dy.get("policyDate").equals(py)) {
					// Policies of type 'R' are left out of the totals.
					if (dy.get("policyType").charAt(0) == 'R') {
						//not sum
					}
					else {
						String channel = ProductFunction.channelCodeFromPlan(dy.get("planCode"));
						System.out.println("-- "+fromDstr+" --- policyNo = "+dy.get("policyNo")+" :  planCode = "+dy.get("planCode")+" channel : "+channel);
						String premium = "0";
						String sum = "0";
						if (PlanType.isBankMRTA(dy.get("planCode"))) {
							// Premium per installment is totalPremium divided by firstPay, then
							// annualized: a total of 3000 over 3 payments with mode '0' gives 1000
							// * 12 = 12000.
							premium = calAmountTL(M.divide(dy.get("totalPremium"), dy.get("firstPay"), 0), dy.get("mode"));
							sum = dy.get("lifeSum");
							updateDetail(fromDstr, dy.get("planCode"), channel, sum, premium, "Y");									
						}//endBank
						else if (PlanType.isIndustrialPlan(dy.get("planCode"))) {
							premium = calAmountTL(M.divide(dy.get("totalPremium"), dy.get("firstPay"), 0), dy.get("mode"));								
							sum = dy.get("lifeSum");
							updateDetail(fromDstr, dy.get("planCode"), channel, sum, premium, "Y");										
						}
						else if (PlanType.isPackagePlan(dy.get("planCode"))) {
							premium = calAmountTL(M.divide(dy.get("totalPremium"), dy.get("firstPay"), 0), dy.get("mode"));
							sum = dy.get("lifeSum");
							// PA package plans report the accident sum instead of the life sum.
							if (PlanType.isPAPlan(dy.get("planCode"))) {
								sum = dy.get("accidentSum");
							}
							updateDetail(fromDstr, dy.get("planCode"), channel, sum, premium, "Y");								
						}		
						else {							
							//getretailmin
							boolean exist = CFile.isFileExist("appln"+dy.get("yymm")+"@cunderwrite");
							if (exist) {
								ap = CFile.opens("appln"+dy.get("yymm")+"@cunderwrite");
								if (ap.equal(dy.get("applicationNo"))) {
									premium = calAmountTL(ap.get("lifePremium"), ap.get("mode"));
									sum = ap.get("lifeSum");
									updateDetail(fromDstr, dy.get("planCode"), channel, sum, premium, "N");															
								}
							}//endretail min
							//suppplementary
							boolean exist2 = CFile.isFileExist("hrid"+dy.get("yymm")+"@cunderwrite");
							if (exist2) {
								hrd = CFile.opens("hrid"+dy.get("yymm")+"@cunderwrite");
								boolean eofhrd = hrd.equalGreat(dy.get("applicationNo"));
								// Each rider row is totalled under its riderType as the plan code,
								// using the policy's mode.
								while (eofhrd && hrd.get("applicationNo").equals(dy.get("applicationNo"))) {
									premium = calAmountTL(hrd.get("premium"), dy.get("mode"));
									sum = hrd.get("sum");
									updateDetail(fromDstr, hrd.get("riderType"), channel, sum, premium, "N");
																				
									eofhrd = hrd.next();									
								}									
							}//endsupple
						}						
					}//not replace
					eof = dy.next();
				}//while daily				
			//************************** Dmmst = Other ***************************
			boolean eofdm = dmmst.equal(fromDstr);
			while (eofdm && (dmmst.get("approveDate").equals(fromDstr))) {
				// Rows with a blank planCode are skipped. For the others, the first four
				// characters of referenceNo choose the dmapplication file and the rest is its key.
				if (dmmst.get("planCode").trim().length() == 0) {
				}
				else {
					dmapp = CFile.opens("dmapplication"+dmmst.get("referenceNo").substring(0,4)+"@cunderwrite");
					if (dmapp.equal(dmmst.get("referenceNo").substring(4))) {
						//cal dmapp
						String prem = M.addnum(dmapp.get("lifePremium"), dmapp.get("riderPremium"));
						String newprem = calAmountTL(prem, dmmst.get("mode"));
						updateDetail(fromDstr, dmmst.get("planCode"), "999", dmapp.get("lifeSum"), newprem, "Y");															
					}										
				}				
				eofdm = dmmst.next();
			}		
			//********************************************************************						
			// เพิ่ม วัน+ 1วัน ตามระยะ
			fromDstr = DateInfo.nextDay(fromDstr, 1);
		}
	}// runData
	
	public void updateDetail(String trans, String plan, String channel, String sum, String pre, String pack) throws Exception
	{
		// Padded to fixed widths of 4 and 3 so the concatenated key lines up with the temp file's
		// key fields.
		plan = TextUtility.fillString(plan, 4, false);
		channel = TextUtility.fillString(channel, 3, false);
		boolean ch = tmp.equal(trans+plan+channel);		
		if (ch) {
				// An existing row gains one in count and adds the sum and premium; its package
				// flag stays as first inserted.
				tmp.set("amount", M.addnum(tmp.get("amount"), "1"));
				tmp.set("sum", M.addnum(tmp.get("sum"), sum));
				tmp.set("premium", M.addnum(tmp.get("premium"), pre));				
				boolean update = tmp.update();
				System.out.println("-- "+trans+" --- planCode = "+plan+" channel : "+channel+" -- update --"+update);			
		}
		else {
			//not equ add 
			tmp.set("transDate", trans);
			tmp.set("planCode", plan);
			tmp.set("channelCode", channel);
			tmp.set("amount","1");
			tmp.set("sum", sum);
			tmp.set("premium",pre);
			tmp.set("package", pack);

			boolean insert = tmp.insert();
			System.out.println("-- "+trans+" --- planCode = "+plan+" channel : "+channel+" -- insert --"+insert);			
		}
	}
	//***********************************	
	
	public void insertDataFromTemp() throws Exception
	{
		System.out.println("====================================>> insertDataFromTemp <<=========");
		dc = CFile.opens("newdailycurrent@cunderwrite");
		boolean eoftmp = tmp.first();					
		while (eoftmp) {
			String plan = TextUtility.fillString(tmp.get("planCode"), 4, false);
			String channel = TextUtility.fillString(tmp.get("channelCode"), 3, false);
			boolean ck = dc.equal(tmp.get("transDate")+plan+channel);
			// Existing rows are overwritten with the temp totals rather than added to, so
			// rerunning a range replaces its figures instead of doubling them.
			if (ck) {
				dc.set("amount", tmp.get("amount"));
				dc.set("sum", tmp.get("sum"));
				dc.set("premium", tmp.get("premium"));				
				boolean update = dc.update();
				System.out.println("-- "+tmp.get("transDate")+" --- planCode = "+plan+" channel : "+channel+" -- update --"+update);			
			}
			else {
				dc.set("transDate", tmp.get("transDate"));
				dc.set("planCode", tmp.get("planCode"));
				dc.set("channelCode", tmp.get("channelCode"));
				dc.set("amount", tmp.get("amount"));
				dc.set("sum", tmp.get("sum"));
				dc.set("premium", tmp.get("premium"));
				dc.set("package", tmp.get("package"));
				// remark is only set when a new row is inserted.
				dc.set("remark","");
				boolean insert = dc.insert();
				System.out.println("-- "+tmp.get("transDate")+" --- planCode = "+plan+" channel : "+channel+" -- insert --"+insert);	
			}			
			eoftmp = tmp.next();											
		}
	}// insertDataFromTemp
	
	/**
	 * Annualizes a premium by the first character of the mode: '0' times 12, '2' times 2, '4'
	 * times 4, and '1' or '9' unchanged; any other character returns an empty string.
	 */
	public String calAmountTL(String premium, String m) throws Exception
	{
		String result = "";
		char md = m.charAt(0);
		switch (md) {
			// รายเดือน
			case '0'	: result = M.multiply(premium, "12", 0);
						  break;
			// รายปี
			case '1'	: result = premium;
						  break;
			// รายครึ่งปี
			case '2'	: result = M.multiply(premium, "2", 0);
						  break;
			// รายไตรมาส
			case '4'	: result = M.multiply(premium, "4", 0);
						  break;
			case '9'	: result = premium;
						  break;
		}
		return result;
	}
	
	public static void main(String[] args) 
	{
		System.out.println("-->> startRun : "+DateInfo.sysDate()+"_"+DateInfo.sysTime(6));
		if (args.length == 0) {
			// With no arguments the range runs from seven days ago through today; with two
			// arguments it uses the given range; any other count skips the run but still exits
			// with status 0.
			RunPlanPolicyDaily rd = new RunPlanPolicyDaily(DateInfo.nextDay(DateInfo.sysDate(), -7), DateInfo.sysDate());
		}
		else if (args.length == 2) {
			
			RunPlanPolicyDaily rd = new RunPlanPolicyDaily(args[0], args[1]);
		}
		System.out.println("-->> EndRun : "+DateInfo.sysDate()+"_"+DateInfo.sysTime(6));
		System.exit(0);
	}

}
