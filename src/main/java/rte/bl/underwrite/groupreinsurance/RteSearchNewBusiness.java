/*
 * Collects the detail rows of one month's new group reinsurance business into an in-memory temp
 * list. createReport reads that month's endorsement transactions for card codes NB, NE and EN in
 * turn and passes each to insertTemp. insertTemp chains lookups: the transaction, the contract for
 * the policy year, the insured effective date and the reinsurer retention. It then writes one
 * output row per nbrn row, with a premium rate from getRate. A failed lookup at any stage drops
 * that endorsement without error. execute stores the month in yyyymm, which the other methods
 * read, so execute must run first.
 */
package rte.bl.underwrite.groupreinsurance;

import layout.bean.groupreinsurance.EndorsetransYYYYMMBean;
import layout.bean.groupreinsurance.EndorsetransYYYYMMRecord;
import layout.bean.groupreinsurance.GroupreinsmainpolBean;
import layout.bean.groupreinsurance.TransactionYYYYMMBean;

import manit.M;
import manit.Record;
import manit.rte.Result;
import manit.rte.TaskUsr;
import manit.rte.UserInfo;

import rte.bl.underwrite.datarequest.GroupLifeData;
import rte.bl.underwrite.datarequest.ReinsuranceData;

import utility.cfile.XTempList;
import utility.support.DateInfo;

public class RteSearchNewBusiness implements TaskUsr 
{
	XTempList tmp;
        /**
         * Set per endorsement in insertTemp and written into every row produced for that
         * endorsement.
         */
        String reinsureType = "";
        String yyyymm = "000000";
	Result result;
	/**
	 * Replaced by the caller's user in execute before any lookup uses it.
	 */
	UserInfo user = UserInfo.getInstance();
	ReinsuranceData reinsData = new ReinsuranceData();
	GroupLifeData glifeData = new GroupLifeData();

	public Result execute(UserInfo user, Object param) {
		System.out.println("========================= class RteSearchNewBusiness =========================");
		result = null;
		try {
			this.user = user;
			Object[]pm = (Object[])param;
                        // Only pm[0], the month, is read from param.
                        yyyymm = (String) pm[0];
			result = createReport();
		} catch (Exception e) {
			// On any failure the Result carries code -1 with the exception message, and the stack
			// trace is printed.
			result = new Result(e.getMessage(), -1);
			e.printStackTrace();
		}
		return result;
	}

	public Result createReport() throws Exception {
            
            System.out.println("************* yyyymm=" + yyyymm);
            // Field names pair by position with tmpLen, so both arrays must change together.
            String[] tmpField = {
                    "endorseNo", "transactionID", "cardCode", "polno", "mpolno", "personid", 
                    "personType", "polyear", "benefitPlan", "effDate", "endDate", "preName", 
                    "firstName", "lastName", "birthDate", "feffDate", "age", "sex", "reinsureType", 
                    "retentionLimit", "benefitType", "retentionRate", "sumAssure", "markSum", 
                    "retentionAmount", "reinsureAmount", "extraRate", "basicRate",	"basicPremium", "extraPremium", 
            };
            int[] tmpLen = { 
                    7, 4, 2, 5,  5, 10, 3, 
                    2, 3, 8, 8, 15, 20, 40, 
                    8, 8, 2, 1, 1, 12, 2,
                    8, 12, 1, 12, 12, 7, 7, 
                    11, 11 
            };
            tmp = new XTempList(tmpField, tmpLen);
            // Output rows are keyed by policy, year, person, person type, endorsement and benefit
            // type.
            tmp.addKey(new String[]{"polno","polyear","personid","personType","endorseNo","benefitType"});
            tmp.start(0);
            // Card codes are processed in the order NB, NE, EN, and all three feed the same temp
            // list.
            XTempList endorsesNb	= reinsData.selectEndorsetransYYYYMMByCardCode(yyyymm,"NB");
            for(boolean nbFound = endorsesNb.first() ; nbFound ; nbFound = endorsesNb.next()){
                System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>"+endorsesNb.get("cardCode")+" "+endorsesNb.get("transactionID"));
                
                insertTemp(endorsesNb.getRecord(EndorsetransYYYYMMRecord.getRecord(EndorsetransYYYYMMBean.newInstance())).copy());
            }
            XTempList endorsesNe	= reinsData.selectEndorsetransYYYYMMByCardCode(yyyymm,"NE");
            for(boolean neFound = endorsesNe.first() ; neFound ; neFound = endorsesNe.next()){
                System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>"+endorsesNe.get("cardCode")+" "+endorsesNe.get("transactionID"));
                insertTemp(endorsesNe.getRecord(EndorsetransYYYYMMRecord.getRecord(EndorsetransYYYYMMBean.newInstance())).copy());
            }
            XTempList endorsesEn	= reinsData.selectEndorsetransYYYYMMByCardCode(yyyymm,"EN");
            for(boolean enFound = endorsesEn.first() ; enFound ; enFound = endorsesEn.next()){
                System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>"+endorsesEn.get("cardCode")+" "+endorsesEn.get("transactionID"));
                insertTemp(endorsesEn.getRecord(EndorsetransYYYYMMRecord.getRecord(EndorsetransYYYYMMBean.newInstance())).copy());
            }
            
            // Code 1 means the month produced no row. Code 0 returns the temp list object itself,
            // not a file name.
            if (tmp.recordSize() <= 0) {
                result = new Result("No data!!!", 1);
            } else {
                Object[] returnObj = { tmp };
                result = new Result(returnObj, 0);
            }
            return result;
	}
        
        /**
         * Builds output rows for one endorsement record. Each stage must find a match or nothing
         * is written for it: transaction by transactionID, then contract, insured and retention.
         */
        public void insertTemp(Record rec) throws Exception{
            //trans
            TransactionYYYYMMBean trans = reinsData.getTransactionYYYYMMByTransactionID(user,yyyymm,rec.get("transactionID"));
            if(trans!=null){
                System.out.println("trans >>>>>>>>"+rec.get("transactionID"));
                
                //contract
                XTempList contract = reinsData.selectGroupreinscontractByPolno(rec.get("polno"));
                contract.addKey(new String[]{"polno","startPolYear"});
                contract.start(0);
                // The polno check after equalLess rejects a contract row that belongs to another
                // policy.
                if(contract.equalLess(rec.get("polno")+rec.get("polyear")) && contract.get("polno").equals(rec.get("polno"))){
                    System.out.println("contract >>>>>>>>"+contract.get("reinsurerCode"));
                    
                    // Reset for each endorsement so an earlier value does not carry over. A
                    // quotaShare other than 00 marks the row Q; otherwise it stays blank.
                    reinsureType="";
                    if(!contract.get("quotaShare").equals("00")){
                        reinsureType="Q";
                    }
                    //insured
                    XTempList insured = glifeData.selectInsuredByPolyear(rec.get("polno"),rec.get("polyear"));
                    // Only the first insured row of the policy year is used. Its effdate is
                    // converted with DateInfo.toAD before being compared with retention dates.
                    if(insured.first()){
                        System.out.println("insured >>>>>>>>"+insured.get("effdate"));
                        String effdate = DateInfo.toAD(insured.get("effdate"));
                        //retention
                        XTempList retention = reinsData.selectGroupretentionByReinsurerCode(contract.get("reinsurerCode"));
                        retention.addKey(new String[]{"reinsurerCode","startDate"});
                        retention.start(0);
                        // The retention row must belong to the contract's reinsurer, and its
                        // endDate must not fall before the insured effective date.
                        if(retention.equalLess(contract.get("reinsurerCode")+effdate) && retention.get("reinsurerCode").equals(contract.get("reinsurerCode"))
                            && M.cmps(retention.get("endDate"),effdate)>=0 ){
                            System.out.println("retention >>>>>>>>"+retention.get("retentionLimit"));
                            
                            //nbrn
                            XTempList nbrn = reinsData.selectNbrnYYYYMMByTransactionID(yyyymm,rec.get("endorseNo"),rec.get("transactionID"));
                            // One output row is written per nbrn row of this endorsement and
                            // transaction.
                            for(boolean nbrnFound = nbrn.first() ; nbrnFound ; nbrnFound = nbrn.next()){
                                System.out.println("nbrn >>>>>>>>"+rec.get("transactionID"));
                                
                                String basicRate = getRate(rec.get("polno"),rec.get("polyear"),rec.get("benefitPlan"),nbrn.get("benefitType"));
                                System.out.println("premium >>>>>>>>"+basicRate);
                                String markSum = "";
                                // Stays 00000000 when no person row has the transaction's person
                                // type. If several rows match, the last one read wins.
                                String feffDate = "00000000";
                                
                                //person
                                XTempList person = glifeData.selectGNNNNNByPersonID(trans.getPolno(), trans.getPersonid());
                                for(boolean personFound = person.first() ; personFound ; personFound = person.next()){
                                    if(person.get("person_type").equals(trans.getPersonType())){
                                        feffDate = DateInfo.toAD(person.get("feffdate"));
                                    }
                                }
                                
                                
                                //insert into temp
                                tmp.set("endorseNo", nbrn.get("endorseNo"));
                                tmp.set("transactionID", trans.getTransactionID());    
                                tmp.set("cardCode", rec.get("cardCode"));
                                tmp.set("polno", trans.getPolno()); 
                                // Falls back to 00000 when no main policy record exists for the
                                // policy year.
                                GroupreinsmainpolBean groupreinsmainpol = reinsData.getGroupreinsmainpolByPolyear(user,rec.get("polno"),rec.get("polyear"));
                                if(groupreinsmainpol!=null){
                                    tmp.set("mpolno",groupreinsmainpol.getMpolno());
                                }else{
                                    tmp.set("mpolno","00000");
                                }
                                tmp.set("personid", trans.getPersonid()); 
                                tmp.set("personType", trans.getPersonType()); 
                                tmp.set("polyear", rec.get("polyear")); 
                                tmp.set("benefitPlan", rec.get("benefitPlan"));
                                tmp.set("effDate", rec.get("effDate")); 
                                tmp.set("endDate", rec.get("endDate")); 
                                tmp.set("preName", trans.getPreName());     
                                tmp.set("firstName", trans.getFirstName());
                                tmp.set("lastName", trans.getLastName()); 
                                tmp.set("birthDate", trans.getBirthDate()); 
                                tmp.set("feffDate", feffDate);
                                tmp.set("age", trans.getAge()); 
                                tmp.set("sex", trans.getSex()); 
                                tmp.set("reinsureType", reinsureType);
                                tmp.set("retentionLimit", retention.get("retentionLimit")); 
                                tmp.set("benefitType", nbrn.get("benefitType")); 
                                tmp.set("retentionRate", nbrn.get("retentionRate"));
                                tmp.set("sumAssure", nbrn.get("sumAssure")); 
                                // markSum is always written blank here.
                                tmp.set("markSum", markSum); 
                                tmp.set("retentionAmount", nbrn.get("retentionAmount"));
                                tmp.set("reinsureAmount", nbrn.get("reinsureAmount")); 
                                tmp.set("extraRate", nbrn.get("extraRate")); 
                                tmp.set("basicRate", basicRate); 
                                tmp.set("basicPremium", nbrn.get("basicPremium"));	
                                tmp.set("extraPremium", nbrn.get("extraPremium"));
                                tmp.insert();
                            }
                        }
                    }
                }
            }
            
            
        }
        
        /**
         * Returns the premium rate for a plan and benefit type within one rate start year of the
         * policy, chosen by the lookup on polno and polyear, or 0.00 when no row matches.
         */
        public String getRate(String polno,String polyear,String benefitPlan, String benefitType)throws Exception{
            System.out.println("==== getRate ===");
            System.out.println("polno = " + polno + " polyear = " +polyear  + " benefitType = "+ benefitType + " plan = " +benefitPlan);
            String premiumRate="";
            XTempList premiumRateList = reinsData.selectPremiumrateByPolno(polno);
            premiumRateList.addKey(new String[]{"polno","startPolYear","benefitPlan","benefitType"});
            premiumRateList.start(0);
            // The lookup must land on a row of the same polno. That row's startPolYear then fixes
            // which rate year is scanned.
            if(premiumRateList.equalLess(polno + polyear + "99999") && premiumRateList.get("polno").equals(polno)){
                String startPolYear = premiumRateList.get("startPolYear");
                // Scans from the first row of that start year and stops at a row of a different
                // policy or start year. The first row with a matching plan and type returns its
                // rate.
                for(boolean ok = premiumRateList.equalGreat(polno + startPolYear) ; ok && premiumRateList.get("polno").equals(polno) 
                            && premiumRateList.get("startPolYear").equals(startPolYear) ; ok = premiumRateList.next()){
                    if(premiumRateList.get("benefitPlan").equals(benefitPlan) 
                        && premiumRateList.get("benefitType").equals(benefitType)){
                        System.out.println("startPolYear    =" + premiumRateList.get("startPolYear") );
                        System.out.println("premiumRate     =" + premiumRateList.get("premiumRate") );
                        premiumRate = premiumRateList.get("premiumRate") ;
                        return premiumRate;
                    }
                }
            }
            // Also returned when the policy has no rate row at all, so a missing rate shows as
            // 0.00 rather than an error.
            return "0.00";
        }
        

}
