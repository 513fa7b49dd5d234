/*
 * Walks a fixed range of months, 255401 through 255506, and for each month reads that month's
 * dmapplication table. Every record with a set effectiveDate is written to one of three
 * colon-separated CSV files, chosen by plan type: IND for plans PlanType.isDMINDPlan accepts, PA
 * for plans isDMPAPlan accepts, and ORD for the rest. Each row is built as one string in the same
 * field order as that file's header and ended with CR LF. The constructor runs the whole export,
 * so main only has to create an instance.
 */
import insure.PlanSpec;
import insure.PlanType;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.support.DateInfo;
import utility.support.StatusInfo;

public class RptPolicyIssueDM{
	
	/**
	 * Per-month output streams for the IND, PA and ORD rows; each is reopened under a new
	 * month-specific name on every pass of the month loop.
	 */
	FileOutputStream foutI;
	FileOutputStream foutP;
	FileOutputStream foutO;
		
	public static void main(String arg[]){
		new RptPolicyIssueDM();
	}
	
	/**
	 * Runs the export at once, so creating the object is all that main needs to do.
	 */
	RptPolicyIssueDM(){
		this.ReadRptPolicyIssueDM();
	}

	public void ReadRptPolicyIssueDM(){
		try{
			String type = "";
			
			// Both bounds are six-digit year-month strings and the loop includes toyymm itself, so
			// this range covers 18 months.
			String yyyymm = "255401";
			String toyymm = "255506";
			
			while(M.cmps(yyyymm,toyymm) <= 0){
				// The table name uses the last four digits of the month, e.g. 255401 opens
				// dmapplication5401@cunderwrite.
				Mrecord dmapplication = CFile.opens("dmapplication"+yyyymm.substring(2)+"@cunderwrite");
				System.out.println("=== sDate ===" +yyyymm + "------ eDate : " + toyymm);

				// Headers are written before any record is read, so each file starts with its
				// column list even when the month has no qualifying records.
				foutI = new FileOutputStream("/logfile/underwrite/dm"+yyyymm+"_I.csv");
				foutP = new FileOutputStream("/logfile/underwrite/dm"+yyyymm+"_P.csv");
				foutO = new FileOutputStream("/logfile/underwrite/dm"+yyyymm+"_O.csv");
				
				foutO.write(M.utos("Type:YYYYMM:policyDate:policyNo:effectiveDate:matureDate:planCode:age:insuredName:idNo:birthDate:lifeSum:accidentSum:healthSum:otherSum:totalSum:lifePremium:accidentPremium:healthPremium:otherPremium:totalPremium:mode:payDate:commission:agentName:licenseNo:arkorn\r\n"));
				foutI.write(M.utos("Type:YYYYMM:policyDate:policyNo:effectiveDate:matureDate:planCode:age:insuredName:idNo:birthDate:lifeSum:riderSum:totalSum:lifePremium:riderPremium:totalPremium:mode:payDate:commission:agentName:licenseNo:arkorn\r\n"));
				foutP.write(M.utos("Type:YYYYMM:policyDate:policyNo:effectiveDate:matureDate:planCode:age:insuredName:idNo:birthDate:lifeSum:lifePremium:arkorn:payDate:agentName:licenseNo:mode\r\n"));
				
			// b turns false once first or next finds no further record, which ends this month's
			// scan.
			for(boolean b = dmapplication.first(); b ; b = dmapplication.next()){
				type="";
				String planCode = dmapplication.get("planCode");
				
				// Only records whose effectiveDate M.itis does not match with '0' are exported;
				// the mature date below is sliced out of this field.
				if(!M.itis(dmapplication.get("effectiveDate"),'0')){

				// one unit per 2000 of lifeSum, rounded up, capped at 20
				String abh = M.divide(dmapplication.get("lifeSum"),"000002000",2);
				// The cap test runs on the unrounded quotient, so 20.50 becomes 20 while 19.50
				// goes through the rounding below. A capped value stays the plain text 20, without
				// the padding steps that follow.
				if(M.cmps(abh,"20") > 0){
					abh = "20";
				}
				else{
					// If the two fractional digits are not 00, one is added so that dropping them
					// afterwards rounds up; e.g. 7000 / 2000 = 3.50 ends as 4.
					if( M.cmps(abh.substring(abh.length()-2,abh.length()),"00") != 0)
					{
						abh=M.addnum(abh,"1");
					}
					// Removing the point and shifting two digits right drops the fraction, and
					// setlen gives the value a fixed width of 9.
					abh = M.rshift(M.undot(abh),2,'0');
					abh = M.setlen(abh,9);
				}

				
				// PA is tested only when the IND test fails, and every other plan falls through to
				// the ORD layout.
				if(PlanType.isDMINDPlan(planCode)){
					dmapplication.get("applicationNo");
					
					// The value endowmentYear returns for the insured's age is added to the
					// effective year while month and day are kept, e.g. 25540315 with 10 gives
					// 25640315.
					String matureAge = PlanSpec.getPlan(planCode).endowmentYear(dmapplication.get("insuredAge"));	
		
					String matureYear = dmapplication.get("effectiveDate").substring(0,4);
					matureYear=M.addnum(matureYear,matureAge);
					String matureDate = dmapplication.get("effectiveDate").substring(4);
	
					
					String buff = "IND"+":";
					buff += yyyymm +":";
					buff += DateInfo.formatDate(0,dmapplication.get("policyDate"))+":";
					buff += dmapplication.get("policyNo")+":";
					buff += DateInfo.formatDate(0,dmapplication.get("effectiveDate"))+":";
					buff += DateInfo.formatDate(0,matureYear+matureDate)+":";
					buff += dmapplication.get("planCode")+":";
					buff += dmapplication.get("insuredAge")+":";
					buff += dmapplication.get("firstName")+" "+dmapplication.get("lastName")+":";
					buff += dmapplication.get("idNo")+":";
					buff += DateInfo.formatDate(1,dmapplication.get("birthDate"))+":";
					buff += M.edits(dmapplication.get("lifeSum"))+":";
					// IND rows have no rider part, so the rider sum and rider premium columns hold
					// "-" and the totals repeat the life figures.
					buff += "-:";
					buff += M.edits(dmapplication.get("lifeSum"))+":";
					buff += M.edits(dmapplication.get("lifePremium"))+":";
					buff += "-:";
					buff += M.edits(dmapplication.get("lifePremium"))+":";
					buff += StatusInfo.modeStatus(dmapplication.get("mode"))+":";
					buff += DateInfo.formatDate(0,dmapplication.get("policyDate"))+":";
					// The commission column is always written as 0 here.
					buff += "0"+":";
					buff += dmapplication.get("saleName")+":";
					buff += dmapplication.get("licenseNo")+":";
					
					// abh fills the last column, arkorn, so no colon follows it.
					buff += abh;
					
					System.out.println("buff >>>> "+buff);	
					foutI.write(M.utos(buff));
					// CR then LF ends the row, matching the line ending of the header.
					foutI.write(13);
					foutI.write(10);
				}
				else if(PlanType.isDMPAPlan(planCode)){
					String matureAge = PlanSpec.getPlan(planCode).endowmentYear(dmapplication.get("insuredAge"));	
					System.out.println("eff"+dmapplication.get("effectiveDate"));
		
					String matureYear = dmapplication.get("effectiveDate").substring(0,4);
					matureYear=M.addnum(matureYear, matureAge);
					String matureDate = dmapplication.get("effectiveDate").substring(4);

					// PA rows put riderPremium under the lifePremium header and abh in the middle,
					// in the arkorn column, with mode last.
					String buff = "PA"+":";
					buff += yyyymm +":";
					buff += DateInfo.formatDate(0,dmapplication.get("policyDate"))+":";
					buff += dmapplication.get("policyNo")+":";
					buff += DateInfo.formatDate(0,dmapplication.get("effectiveDate"))+":";
					buff += DateInfo.formatDate(0,matureYear+matureDate)+":";
					buff += dmapplication.get("planCode")+":";
					buff += dmapplication.get("insuredAge")+":";
					buff += dmapplication.get("firstName")+" "+dmapplication.get("lastName")+":";
					buff += dmapplication.get("idNo")+":";
					buff += DateInfo.formatDate(1,dmapplication.get("birthDate"))+":";
					buff += M.edits(dmapplication.get("lifeSum"))+":";
					buff += M.edits(dmapplication.get("riderPremium"))+":";
					buff += abh +":";
					buff += DateInfo.formatDate(0,dmapplication.get("policyDate"))+":";
					buff += dmapplication.get("saleName")+":";
					buff += dmapplication.get("licenseNo")+":";
					buff += StatusInfo.modeStatus(dmapplication.get("mode"));
					System.out.println("buff >>>> "+buff);	
					foutP.write(M.utos(buff));
					foutP.write(13);
					foutP.write(10);

				}
				else{
					dmapplication.get("applicationNo");
					String matureAge = PlanSpec.getPlan(planCode).endowmentYear(dmapplication.get("insuredAge"));
					String matureYear = dmapplication.get("effectiveDate").substring(0,4);
					matureYear=M.addnum(matureYear, matureAge);
					String matureDate = dmapplication.get("effectiveDate").substring(4);
					// ORD rows write the accident, health and other sums as 0, and riderPremium
					// goes in the otherPremium column.
					String buff = "ORD"+":";
					buff += yyyymm +":";
					buff += DateInfo.formatDate(0,dmapplication.get("policyDate"))+":";
					buff += dmapplication.get("policyNo")+":";
					buff += DateInfo.formatDate(0,dmapplication.get("effectiveDate"))+":";
					buff += DateInfo.formatDate(0,matureYear+matureDate)+":";
					buff += dmapplication.get("planCode")+":";
					buff += dmapplication.get("insuredAge")+":";
					buff += dmapplication.get("firstName")+" "+dmapplication.get("lastName")+":";
					buff += dmapplication.get("idNo")+":";
					buff += DateInfo.formatDate(1,dmapplication.get("birthDate"))+":";
					buff += M.edits(dmapplication.get("lifeSum"))+":";
					buff += "0:";
					buff += "0:";
					buff += "0:";
					buff += M.edits(dmapplication.get("lifeSum"))+":";
					buff += M.edits(dmapplication.get("lifePremium"))+":";
					buff += "0:";
					buff += "0:";
					buff += M.edits(dmapplication.get("riderPremium"))+":";
					// totalPremium is lifePremium plus riderPremium, e.g. 12000 and 3000 give
					// 15000.
					String sum = M.addnum(dmapplication.get("lifePremium"),dmapplication.get("riderPremium")); 
					buff += M.edits(sum)+":";
					buff += StatusInfo.modeStatus(dmapplication.get("mode"))+":";
					buff += DateInfo.formatDate(0,dmapplication.get("policyDate"))+":";
					
					buff += "0"+":";
					buff += dmapplication.get("saleName")+":";
					buff += dmapplication.get("licenseNo")+":";
					buff += abh;
					
					foutO.write(M.utos(buff));
					foutO.write(13);
					foutO.write(10);

				}
				}
			}

			// The result of nextMonth is cut to six characters so it compares with toyymm; e.g.
			// 255412 advances to 255501.
			yyyymm = DateInfo.nextMonth(yyyymm,1);
			System.out.println("sDate ------------------- "+yyyymm);
			yyyymm = yyyymm.substring(0,6);
			System.out.println("--------------------------------------------------------------------------------------");
		}//end while

		}catch(Exception e){
			// Any exception, including one from opening a month's table or file, ends the whole
			// run here, so no later months are written.
			System.out.println("Error : "+e.getMessage());
		}
	}

}
