/*
 * Serves a group reinsurance alteration screen through a single Task entry point: execute reads a
 * method name from the argument array and dispatches to a lookup, report or save method, returning
 * a Result. getData and getPersonRemark fill a temporary keyed file from endorsement records
 * selected by card code and return its name with its field layout for the caller to read. getData
 * must run openFile first, because insertTemp, getRate and getRetention rely on the file cursors
 * and on retentionLimit and reinsureType held in instance fields. Those fields are reassigned on
 * each call, so one instance should serve one request at a time. saveProcess writes edited amounts
 * back to the alter file.
 */
package rte.bl.underwrite.groupreinsurance;

import java.util.Vector;

import manit.M;
import manit.Mrecord;
import manit.Record;
import manit.rte.Result;
import manit.rte.Task;

import rte.bl.underwrite.TempMasicFile;

import utility.cfile.CFile;
import utility.grouplife.glife.G;
import utility.support.DateInfo;
import utility.support.TextUtility;

/**
 * Every Mrecord field is a file cursor; which record it points at is state shared between methods,
 * so the order of equal, equalGreat and next calls decides what later get calls read.
 */
public class RteAlterationMaintenance implements Task{
       Result      result;
       TempMasicFile tmp;
       Mrecord     premium,person,contract,retention,insured,
                   hold,endorse,trans,alter,remark,reinsurer,entrans,gx,uPerson,mainpol,enddetail;

       /**
        * method holds the dispatched name; retentionLimit and reinsureType are written by
        * insertTemp and read by getRetention and by each temp row, while sumAssure and year are
        * scratch values used inside insertTemp.
        */
       String      method,reinsureType,startPolyear,retentionLimit,sumAssure,year;



        /**
         * Expects arg to be an Object array whose first element is the method name and whose later
         * elements are that method's String or Vector arguments in order.
         */
        public Result execute(Object arg){
        System.out.println("=== RteAlterationMaintenance ===");
        // An unmatched method name leaves result null, so the caller receives null rather than an
        // error Result.
        result = null;
        try{
            Object[] obj = (Object[]) arg;
            method      = (String)obj[0];
            if(method.equals("getData"))
                result = (Result)getData((String)obj[1],(String)obj[2]);
            else if(method.equals("polDetail"))
                result = (Result)getPolDetail((String)obj[1],(String)obj[2]);
            else if(method.equals("personRemark"))
                result = (Result)getPersonRemark((String)obj[1],(String)obj[2]);
            else if(method.equals("saveProcess"))
                result = (Result)saveProcess((Vector)obj[1]);
            else if(method.equals("getMaxType"))
            	result = (Result)getMaxType((String)obj[1],(String)obj[2],(String)obj[3],(String)obj[4],(String)obj[5]);
        }
        catch(Exception ex){
            // Any exception from a handler, including a wrong array length or cast, becomes a
            // Result with code -1 and the message text; normal handlers use 0 for data and 1 for
            // no data.
            result = new Result("error "+ex.getMessage(),-1);
        }
        return result;
    }


	/**
	 * Returns, with code 0, the benefitType of the last alter record for the person's transaction
	 * under the given endorsement, or "00" when the person or alter rows are not found.
	 */
	public Result getMaxType(String project, String polno, String endorseNo, String personid, String personType) throws Exception{
		trans = CFile.opens("transaction"+project+"@groupreinsurance");
		alter = CFile.opens("alter"+project+"@groupreinsurance");
		System.out.println("=== getMaxType === " + polno + G.fblank(personid,10) + G.fblank(personType,3));
		String maxType = "00";
		boolean flag;
		// Index 1 of the transaction file is searched by policy number plus person id padded to 10
		// and person type padded to 3; index 1 of alter is searched by endorsement number plus
		// transaction id.
		trans.start(1);
		alter.start(1);
		
		System.out.println("equal = "+trans.equal(polno + G.fblank(personid,10) + G.fblank(personType,3)));
		
		if (trans.equal(polno + G.fblank(personid,10) + G.fblank(personType,3))){
			
			System.out.println(" transactionID ===> "+ trans.get("transactionID"));
			flag = alter.equalGreat(endorseNo + trans.get("transactionID"));
			// Alter rows come back in key order, so each pass overwrites maxType and the value
			// left is the one from the last matching row.
			while (flag && alter.get("endorseNo").equals(endorseNo) && alter.get("transactionID").equals(trans.get("transactionID"))){
					maxType = alter.get("benefitType");
					System.out.println("maxType ===> " + maxType);
				flag = alter.next();
			}
		}
		return new Result(maxType, 0 );
		
	}

    /**
     * Builds a temp report of alteration rows for every endorsement with card code CP, IS, DS, CC,
     * CE or EA, in that order, but only when dest is "AA"; any other dest gives an empty temp file
     * and the "No Data!!!" result.
     */
    public Result getData(String project,String dest)throws Exception{

        System.out.println("=== getData ===");

        // fd and sz run in parallel: each field name at position i gets the width sz[i], so both
        // arrays must change together.
        String fd[] = {
                        "endorsno","transactionID","polno","mpolno","personid","personType",
                        "polyear","seq","benefitPlan","effDate","endDate","statusDate",
                        "preName","firstName","lastName","birthDate","alterCode",
                        "age", "sex","fromDate","toDate",
                        "reinsureType","retentionLimit",
                        "benefitType","benSeq","retentionRate","sumAssure",
                        "retentionAmount","reinsureAmount","extraRate","basicRate",
                        "basicPremium","extraPremium"
                    };

        int sz[] = {
                        7,4,5,5,10,3,
                        2,2,3,8,8,8,
                        15,20,40,8,2,
                        2,1,8,8,
                        1,12,2,1,
                        8,12,12,12,
                        7,7,11,11                        
                    };

        tmp = new TempMasicFile("rptbranch",fd,sz);
        // The temp key is policy, endorsement, person id, person type, benSeq and benefitType,
        // which is why insertTemp writes the prior-value rows with benSeq "2" next to the current
        // rows with benSeq "1".
        tmp.keyField(false,false,new String[]{"polno","endorsno","personid","personType","benSeq","benefitType"});
        tmp.buildTemp();
        boolean flag;

        openFile(project);
        
        // Cleared so a limit left over from an earlier request is not applied before insertTemp
        // finds the retention row for this policy.
        retentionLimit = "";

        if(dest.equals("AA")){
            // openFile put endorse on index 2, where records are grouped by card code; equalGreat
            // lands on the first CP record and the loop stops at the first record with another
            // code.
            flag = endorse.equalGreat("CP");
            while(flag && endorse.get("cardCode").equals("CP")){
                        System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + endorse.get("cardCode")+" "+endorse.get("transactionID")+" "+endorse.get("endorseNo"));
                // Besides filtering out endorsements whose policy year has no insured record, this
                // positions the insured cursor, whose effdate insertTemp reads as the policy
                // effective date.
                if (insured.equal(endorse.get("polno") + endorse.get("polyear"))){
                        // A copy is passed because insertTemp moves other cursors and the loop
                        // still needs endorse to stay on its current record for next.
                        insertTemp(endorse.copy());
                }   
                flag = endorse.next();
            }
        }
        
        if(dest.equals("AA")){
            flag = endorse.equalGreat("IS");
            while(flag && endorse.get("cardCode").equals("IS")){
                        System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + endorse.get("cardCode")+" "+endorse.get("transactionID"));
                if (insured.equal(endorse.get("polno") + endorse.get("polyear"))){
                        insertTemp(endorse.copy());
                }   
                flag = endorse.next();
            }
        }        
        if(dest.equals("AA")){
            flag = endorse.equalGreat("DS");
            while(flag && endorse.get("cardCode").equals("DS")){
                        System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + endorse.get("cardCode")+" "+endorse.get("transactionID"));
                if (insured.equal(endorse.get("polno") + endorse.get("polyear"))){
                        insertTemp(endorse.copy());
                }   
                flag = endorse.next();
            }
        }
        if(dest.equals("AA")){
            flag = endorse.equalGreat("CC");
            while(flag && endorse.get("cardCode").equals("CC")){
                        System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + endorse.get("cardCode")+" "+endorse.get("transactionID"));
                if (insured.equal(endorse.get("polno") + endorse.get("polyear"))){
                        insertTemp(endorse.copy());
                }   
                flag = endorse.next();
            }
        }
        if(dest.equals("AA")){
            flag = endorse.equalGreat("CE");
            while(flag && endorse.get("cardCode").equals("CE")){
                        System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + endorse.get("cardCode")+" "+endorse.get("transactionID"));
                if (insured.equal(endorse.get("polno") + endorse.get("polyear"))){
                        insertTemp(endorse.copy());
                }   
                flag = endorse.next();
            }
        }
        if(dest.equals("AA")){
            flag = endorse.equalGreat("EA");
            while(flag && endorse.get("cardCode").equals("EA")){
                        System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>" + endorse.get("cardCode")+" "+endorse.get("transactionID"));
                if (insured.equal(endorse.get("polno") + endorse.get("polyear"))){
                        insertTemp(endorse.copy());
                }   
                flag = endorse.next();
            }
        }

        // Code 0 returns the temp file name with the field names and widths so the caller can read
        // it; code 1 means no row was written.
        if(tmp.fileSize() != 0){

            Object[] obj = new Object[]{
                                tmp.name(),fd,sz
                              };

            return  new Result(obj,0);
        }else{
            return new Result("No Data!!!",1);
        }
    }



    
    /**
     * Writes one temp row per alter record of the endorsement's transaction, and for CP, IS and DS
     * also rows holding the person's earlier plan and sum assured. Nothing is written unless the
     * transaction, a contract for the policy, a matching person row and a retention row in force
     * all exist.
     */
    public void insertTemp(Record endorse) throws Exception{
        boolean flag1,flag2;
        // Cleared so a benefit type with no prior-value record does not carry a sum from an
        // earlier call into the new row.
        sumAssure = "";
        if (trans.equal(endorse.get("transactionID"))){
         System.out.println("trans >>>>>>>>"+ endorse.get("transactionID"));

            // equalLess on policy plus policy year lands on the latest contract at or before that
            // year; the polno check rejects a record that belongs to a preceding policy.
            if (contract.equalLess(endorse.get("polno")+endorse.get("polyear")) && contract.get("polno").equals(endorse.get("polno"))){
                System.out.println("contract >>>>>>>>"+ contract.get("reinsurerCode"));
                // reinsureType only becomes "Q" here; when quotaShare is "00" it keeps whatever
                // value the field already holds from an earlier call.
                if (!contract.get("quotaShare").equals("00")){
                    reinsureType = "Q";
                }
                // Each policy has its own person file and history file in the glife database,
                // named by the policy number.
                gx = CFile.opens("G"+endorse.get("polno")+"@glife");
                uPerson = CFile.opens("U"+endorse.get("polno")+"@glife");
                gx.start(3);
                // Index 3 of the policy's person file is searched by person id padded to 10; the
                // loop visits every row of that id and keeps only those whose person_type matches
                // the transaction.
                flag1= gx.equalGreat(G.fblank(trans.get("personid"),10));
                while(flag1 && gx.get("personid").equals(trans.get("personid"))){
                    if (gx.get("person_type").equals(trans.get("personType"))){
                        System.out.println("insured >>>>>>>>"+ insured.get("effdate"));
                        System.out.println("G >>>>>>>>"+ gx.get("personid"));
                        // The effective date comes from the insured record positioned by getData
                        // and is converted with DateInfo.toAD before it is compared with retention
                        // dates.
                        String fdate = DateInfo.toAD(insured.get("effdate"));
                        // Chooses the retention row for the contract's reinsurer starting at or
                        // before the effective date and still running on it; for example a row
                        // starting before the effective date but ending the day before it fails
                        // the endDate check and nothing is written.
                        if(retention.equalLess(contract.get("reinsurerCode")+fdate)
                                && retention.get("reinsurerCode").equals(contract.get("reinsurerCode"))
                                && M.cmps(retention.get("endDate"),fdate) >= 0){
                            // Stored in the field because getRetention reads it when working out
                            // the prior-value rows below.
                            retentionLimit = retention.get("retentionLimit");
                            System.out.println("retention >>>>>>>>"+ retention.get("retentionLimit"));
                            // alter is on index 1, so this walks every benefit record filed under
                            // this endorsement number and transaction id.
                            flag2 = alter.equalGreat(endorse.get("endorseNo") + endorse.get("transactionID"));
                            while (flag2 && alter.get("endorseNo").equals(endorse.get("endorseNo"))
                                    && alter.get("transactionID").equals(endorse.get("transactionID"))){
                                System.out.println("alter >>>>>>>>"+ endorse.get("transactionID"));
                                // getRate leaves the premium cursor on the matched rate row, which
                                // is what basicRate reads further down; its return value itself is
                                // only logged.
                                String plan = getRate(endorse.get("polno"),endorse.get("polyear"),endorse.get("benefitPlan"),alter.get("benefitType"));
                                System.out.println("premium >>>>>>>>"+ plan);
                                tmp.set('0');
                                tmp.set("endorsno",endorse.get("endorseNo"));
                                tmp.set("transactionID",trans.get("transactionID"));
                                tmp.set("polno",trans.get("polno"));
                                // The main policy number is looked up by policy and year, and
                                // "00000" is written when there is none.
                                if(mainpol.equal(endorse.get("polno")+endorse.get("polyear")))
                                    tmp.set("mpolno",mainpol.get("mpolno"));
                                else
                                    tmp.set("mpolno","00000");
                                tmp.set("personid",trans.get("personid"));
                                tmp.set("personType",trans.get("personType"));
                                tmp.set("polyear",endorse.get("polyear"));
                                tmp.set("benefitPlan",endorse.get("benefitPlan"));
                                tmp.set("effDate",DateInfo.toAD(gx.get("feffdate")));
                                tmp.set("statusDate",endorse.get("effDate"));
                                tmp.set("endDate",endorse.get("endDate"));
                                tmp.set("alterCode",endorse.get("cardCode"));
                                tmp.set("preName",trans.get("preName"));
                                tmp.set("firstName",trans.get("firstName"));
                                tmp.set("lastName",trans.get("lastName"));
                                tmp.set("birthDate",trans.get("birthDate"));
                                tmp.set("age",trans.get("age"));
                                tmp.set("sex",trans.get("sex"));
                                tmp.set("fromDate",endorse.get("effDate"));
                                tmp.set("toDate",endorse.get("endDate"));
                                tmp.set("reinsureType",reinsureType);
                                tmp.set("retentionLimit",retention.get("retentionLimit"));
                                tmp.set("seq",alter.get("seq"));
                                tmp.set("benefitType",alter.get("benefitType"));
                                // benSeq "1" marks the row built from the current alter values;
                                // benSeq "2" marks rows built from the person's earlier values.
                                tmp.set("benSeq","1");
                                tmp.set("retentionRate",alter.get("retentionRate"));
                                tmp.set("sumAssure",alter.get("sumAssure"));
                                tmp.set("retentionAmount",alter.get("retentionAmount"));
                                tmp.set("reinsureAmount",alter.get("reinsureAmount"));
                                tmp.set("extraRate",alter.get("extraRate"));
                                tmp.set("basicRate",premium.get("premiumRate"));
                                // Premiums default to zero; cancellations CC and CE carry the
                                // returned basic premium and EA carries the returned extra premium
                                // on this row.
                                tmp.set("extraPremium","0.00");
                                tmp.set("basicPremium","0.00");
                                
                                if (endorse.get("cardCode").equals("CC") || endorse.get("cardCode").equals("CE"))
                                	tmp.set("basicPremium",alter.get("basicPremiumReturn"));                                	
                                
                                if (endorse.get("cardCode").equals("EA")){
                                	tmp.set("extraPremium",alter.get("extraPremiumReturn"));
                                }
                                
                                // tmp keeps the values just inserted, so the branch below only
                                // overwrites the fields that differ before inserting again.
                                tmp.insert();
                                
                                // Only CP, IS and DS get prior-value rows; their returned basic
                                // premium goes on those rows while the benSeq "1" row keeps 0.00.
                                if (endorse.get("cardCode").equals("CP") || endorse.get("cardCode").equals("IS")
                                    || endorse.get("cardCode").equals("DS")){
                                  	System.out.println("==============================================basicPremiumReturn");
                                    tmp.set("benSeq","2");
                                    System.out.println("personid ===>"+trans.get("personid"));
                                    System.out.println("personType ===>"+trans.get("personType"));
                                    System.out.println("refNo ===>"+alter.get("refNo"));
                                    System.out.println("==============================================="+
                                    	uPerson.equal(G.fblank(trans.get("personid"),10)+G.fblank(trans.get("personType"),3)+alter.get("refNo")));
                                    // The U file is searched by padded person id and type plus the
                                    // alter refNo; benefit types 01, 02 and 03 take the old life,
                                    // accident and disability sums, any other type takes "0".
                                    if ( uPerson.equal(G.fblank(trans.get("personid"),10)+G.fblank(trans.get("personType"),3)+alter.get("refNo"))){
                                    	System.out.println("==============================================uPerson");
                                        if (alter.get("benefitType").equals("01"))
                                            sumAssure = uPerson.get("old_life_sum");
                                        else if (alter.get("benefitType").equals("02"))
                                            sumAssure = uPerson.get("old_accd_sum");
                                        else if (alter.get("benefitType").equals("03"))
                                            sumAssure = uPerson.get("old_tpdi_sum");
                                        else
                                        	sumAssure = "0";
                                        tmp.set("benefitPlan",uPerson.get("old_groupno"));
                                        tmp.set("sumAssure",sumAssure);
                                        // Retention and reinsurance are recomputed from the old
                                        // sum with the contract quota share and the retentionLimit
                                        // found above, since the alter values describe the current
                                        // sum.
                                        tmp.set("retentionAmount",getRetention(tmp.get("sumAssure"),contract.get("quotaShare")));
                                        tmp.set("reinsureAmount",getReinsure(tmp.get("sumAssure"),tmp.get("retentionAmount")));
                                        tmp.set("basicPremium",alter.get("basicPremiumReturn"));
                                      	tmp.insert();
                                    } 
                                                                        
                                    // Only short refNo values are also looked up in the
                                    // endorsement detail file, which supplies old group and sums
                                    // in the same way as the U file.
                                    if (alter.get("refNo").length() < 3){

	                                    // The detail file is chosen by the first two characters of
	                                    // the endorsement number, for example an endorsement
	                                    // number starting "55" opens endorsedetail55.
	                                    year = endorse.get("endorseNo").substring(0,2);
	                                    enddetail = CFile.opens("endorsedetail" + year +"@glife");
	                                    if (enddetail.equal(endorse.get("endorseNo")+G.fblank(trans.get("personid"),10)+G.fblank(trans.get("personType"),3)+alter.get("refNo"))){
	                                    	System.out.println(" === enddetail");
	                                        if (alter.get("benefitType").equals("01"))
	                                            sumAssure = enddetail.get("olifesum");
	                                        else if (alter.get("benefitType").equals("02"))
	                                            sumAssure = enddetail.get("oaccdsum");
	                                        else if (alter.get("benefitType").equals("03"))
	                                            sumAssure = enddetail.get("otpdisum");
	                                        else
	                                        	sumAssure = "0";
	                                        tmp.set("benefitPlan",enddetail.get("ogroupno"));
	                                        tmp.set("sumAssure",sumAssure);
	                                        tmp.set("retentionAmount",getRetention(tmp.get("sumAssure"),contract.get("quotaShare")));
	                                        tmp.set("reinsureAmount",getReinsure(tmp.get("sumAssure"),tmp.get("retentionAmount")));
	                                        tmp.set("basicPremium",alter.get("basicPremiumReturn"));
	                                      	tmp.insert();
	                                    }                                    	
                                    }                                    	
                                }
                                // Advancing alter here and gx further out keeps both scans going
                                // even when a row is skipped.
                                flag2 = alter.next();
                            }
                        }
                    }
                    flag1 = gx.next();
                }
            }
        }
    }


    /**
     * Looks up the premium rate for a policy, year, benefit plan and benefit type, returning
     * "0.00" when none is found.
     */
    public String getRate(String polno,String polyear,String plan,String type) throws Exception{
      System.out.println("==== getRate ===");
      System.out.println("polno = "+polno+" polyear = "+polyear+" benefitType = "+type+" plan = "+plan);
      String rate = "";
        // Appending "99999" makes equalLess land on the last rate record at or before that policy
        // year; its startPolYear then names the rate table in force, whose rows are scanned from
        // the start.
        if(premium.equalLess(polno+polyear+"99999") && premium.get("polno").equals(polno)){
            String fromYear = premium.get("startPolYear");
            boolean flag = premium.equalGreat(polno+fromYear);
            while (flag && premium.get("polno").equals(polno)
                    && premium.get("startPolYear").equals(fromYear)){
                // Rows of that table are filtered by plan and type instead of searched by key, so
                // the first row matching both wins.
                if (premium.get("benefitPlan").equals(plan)
                    && premium.get("benefitType").equals(type)){
                    System.out.println("startPolYear    ="+premium.get("startPolYear"));
                    System.out.println("premiumRate     ="+premium.get("premiumRate"));
                    rate = premium.get("premiumRate");
                    return rate;
                }
                flag = premium.next();
             }
         }
         return "0.00";
    }

    /**
     * Retention is sum times quota divided by 100, capped at retentionLimit; for example sum
     * 1000000 with quota 40 gives 400000, and a limit of 300000 cuts it to 300000.
     */
    public String getRetention(String sum,String quota) throws Exception{
        System.out.println("========== getRetention ==========");
        System.out.println("== sum for cal = "+ sum);
        String retention = M.divide(M.multiply(sum,quota,0),"100",0);
        // retentionLimit must already be set by insertTemp; the comparison uses M.cmps on the
        // numeric strings.
        if (M.cmps(retention,retentionLimit) > 0){
            String rate = M.divide(M.multiply(retentionLimit,"100",3),sum,3);
            retention = retentionLimit;
        }
        System.out.println("retentionAmount ===> "+retention);
        return retention;
    }

    /**
     * Reinsurance is the part of the sum above retention; with the figures above, 1000000 minus
     * 300000 gives 700000.
     */
    public String getReinsure(String sum,String retention) throws Exception{
        System.out.println("========== getReinsure ==========");
        String reinsure = M.subnum(sum,retention);
        System.out.println("reinsureAmount ===> "+reinsure);
        return reinsure;
    }


    /**
     * Returns a Vector holding, by index, FCL limit, quota share, account code, reinsurer name,
     * effective and expiry dates in AD form, pay mode, instalment sequence and the policy's
     * remarks.
     */
    public Result getPolDetail(String polno,String polyear) throws Exception{

        System.out.println("=== getPolDetail ===");
        System.out.println("polno ===> "+polno+", polyear ===>"+polyear);

        Vector obj = new Vector();
        Vector remarks = new Vector();
        // Defaults are in place so each index stays filled when the contract, reinsurer or insured
        // record is missing, for example "00000000" for both dates.
        obj.add(0,"0");obj.add(1,"0");obj.add(2,"");obj.add(3,"");obj.add(4,"00000000");obj.add(5,"00000000");
        obj.add(6,"");obj.add(7,"");
        obj.add(8,new Vector());
        contract    = CFile.opens("groupreinscontract@groupreinsurance");
        reinsurer   = CFile.opens("reinsurer@groupreinsurance");
        insured     = CFile.opens("insured@glife");
        remark      = CFile.opens("groupreinsureremark@groupreinsurance");
        // Index 0 of insured is searched by policy number plus policy year.
        insured.start(0);
        boolean flag;

        // equalLess takes the latest contract of this policy at or before the given policy year.
        if(contract.equalLess(polno+polyear) && contract.get("polno").equals(polno)){
            obj.set(0,contract.get("fclLimit"));
            obj.set(1,contract.get("quotaShare"));
            obj.set(2,contract.get("accountCode"));
            if(reinsurer.equal(contract.get("reinsurerCode"))){
                obj.set(3,reinsurer.get("name"));
            }
        }
        if (insured.equal(polno+polyear)){
            obj.set(4,DateInfo.toAD(insured.get("effdate")));
            obj.set(5,DateInfo.toAD(insured.get("expdate")));
            obj.set(6,insured.get("paymode"));
            obj.set(7,insured.get("instalseq"));
        }

        // Remarks are read in key order for every record whose polno matches.
        flag = remark.equalGreat(polno);
        while (flag && remark.get("polno").equals(polno)){
            remarks.add(remark.get("remark"));
            flag = remark.next();
        }

        // add at index 8 inserts the remark list ahead of the empty Vector placed there at the
        // start, which moves to index 9.
        obj.add(8,remarks);

        if(obj.size() > 0)
            return new Result(obj, 0);
        else
            return new Result("No Policy Detail", 1);
    }

    /**
     * Builds a remark listing earlier person ids when the given id is not found directly, or
     * returns "" when no id change is found.
     */
    public String checkPersonid(String polno,String id,String personType) throws Exception{
     System.out.println("=== checkPersonid ===");
     Mrecord per = CFile.opens("P"+polno+"@glife");
     // The remark starts with a fixed prefix converted by M.stou, and each earlier id is appended
     // after a comma.
     String remark = M.stou("\u00e0\u00bb\u00c5\u00d5\u00e8\u00c2\u00b9 id \u00c1\u00d2\u00a8\u00d2\u00a1 ");
     int changed = 0;
     boolean flag = false;
     per.start(1);
     // follows id changes (detail code 02) back and lists the earlier ids
     if (!per.equal(id)){
        per.start(0);
        // Index 0 is searched by padded id and person type; the scan continues only while both
        // still match.
        flag = per.equalGreat(G.fblank(id,10)+G.fblank(personType,3)) && id.equals(per.get("personid")) && personType.equals(per.get("person_type"));
		
         while (flag){
           // Detail code 02 records hold an earlier id in old_detail; the search restarts on that
           // id, so a chain of changes is followed one id at a time.
           if (per.get("detail_code").equals("02")){
                changed = 1;
                remark += ", "+per.get("old_detail").trim();
                id = per.get("old_detail");
                flag = per.equalGreat(G.fblank(id,10)+G.fblank(personType,3)) && id.equals(per.get("personid")) && personType.equals(per.get("person_type"));
            } 
            else 
            	flag = per.next() && id.equals(per.get("personid")) && personType.equals(per.get("person_type"));
         } 
        
    }
    // changed stays 0 unless at least one code 02 record was met, and then the prefix alone is not
    // returned.
    if(changed == 0)
        remark = "";
    System.out.println("remark ==> "+remark);
    return remark;
    
}

    /**
     * Builds a temp file of person remarks for CP, IS and DS endorsements when dest is "AA", and
     * returns its name and layout with code 0 even when it holds no row.
     */
    public Result getPersonRemark(String project,String dest) throws Exception{
        System.out.println("=== getPersonRemark ===");
        String fd[] =   {
                            "polno","personid","personType",
                            "preName","firstName","lastName",
                            "seq","remark"
                        };

        int sz[]    =   { 5,10,3,15,20,40,2,200 };
        tmp = new TempMasicFile("rptbranch",fd,sz);
        // The key ends in seq, which is how the generated id-change remark with seq "99" sorts
        // after the stored remarks of the same person.
        tmp.keyField(true,true,new String[]{"polno","personid","personType","seq"});
        tmp.buildTemp();
        remark      = CFile.opens("groupreinspersonremark@groupreinsurance");
        endorse     = CFile.opens("endorsetrans"+project+"@groupreinsurance");
        trans       = CFile.opens("transaction"+project+"@groupreinsurance");
        // Index 2 groups endorsements by card code, as in getData.
        endorse.start(2);
        boolean flag;
        if(dest.equals("AA")){
            System.out.println("cardCode ===>"+dest);
            flag = endorse.equalGreat("CP");
            while(flag && endorse.get("cardCode").equals("CP")){
                insertTmpRemark(endorse.copy());
                flag = endorse.next();
            }
            flag = endorse.equalGreat("IS");
            while(flag && endorse.get("cardCode").equals("IS")){
                insertTmpRemark(endorse.copy());
                flag = endorse.next();
            }
            flag = endorse.equalGreat("DS");
            while(flag && endorse.get("cardCode").equals("DS")){
                insertTmpRemark(endorse.copy());
                flag = endorse.next();
            }
        }//if AA
        System.out.println("************* tmpRemark ==>"+tmp.fileSize());
        return  new Result(new Object[]{tmp.name(),fd,sz},0);

    }

    /**
     * Copies each stored remark of every person on the endorsement's transaction into the temp
     * file, then adds one seq "99" row when checkPersonid finds earlier ids.
     */
    public void insertTmpRemark(Record e) throws Exception{
        System.out.println("=== insertTmpRemark ===");
        System.out.println("endorse.get(transactionID ===>"+e.get("transactionID"));
        System.out.println(trans.equal(e.get("transactionID")));
        boolean flag;
        String remark1 = "";
        flag = trans.equal(e.get("transactionID"));
        // The scan reads every transaction record with this id, so several people under one
        // transaction each get their remarks.
        while(flag && trans.get("transactionID").equals(e.get("transactionID"))){
            // Person id and type are padded to 10 and 3 characters so the remark search key lines
            // up with the fixed-width key.
            String spid = TextUtility.fillString(trans.get("personid"),10,false);
            String styp = TextUtility.fillString(trans.get("personType"),3,false);
            System.out.println("personid personType===> "+spid+styp+"*");
            boolean flag1 = remark.equalGreat(trans.get("polno")+spid+styp);
            while (flag1 && remark.get("polno").equals(trans.get("polno"))
                    && remark.get("personid").equals(trans.get("personid"))
                    && remark.get("personType").equals(trans.get("personType")) ){
                   
                tmp.set(' ');
                tmp.set("polno",remark.get("polno"));
                tmp.set("personid",remark.get("personid"));
                tmp.set("personType",remark.get("personType"));
                tmp.set("preName",trans.get("preName"));
                tmp.set("firstName",trans.get("firstName"));
                tmp.set("lastName",trans.get("lastName"));
                tmp.set("seq",remark.get("seq"));
                tmp.set("remark",remark.get("remark"));
                tmp.insert();
                flag1 = remark.next();
            }
            remark1 = checkPersonid(trans.get("polno"),trans.get("personid"),trans.get("personType"));
            if(!remark1.equals("")){
                // Searching with seq "99" finds the person's last existing remark row; when it
                // exists, its names are already in tmp so only seq and remark are replaced before
                // inserting.
                if ( tmp.equalLess(trans.get("polno")+spid+styp+"99")
                        && tmp.get("polno").equals(trans.get("polno"))
                        && tmp.get("personid").equals(trans.get("personid"))
                        && tmp.get("personType").equals(trans.get("personType"))){
                        System.out.println("tmp Remark ==> "+tmp.get("personid"));
                        tmp.set("seq","99");
                        tmp.set("remark",remark1);
                        tmp.insert();
                } else {
                        // Without a stored remark the row is built in full from the transaction
                        // record.
                        System.out.println("new tmp Remark ==> "+trans.get("personid"));
                        tmp.set(' ');
                        tmp.set("polno",trans.get("polno"));
                        tmp.set("personid",trans.get("personid"));
                        tmp.set("personType",trans.get("personType"));
                        tmp.set("preName",trans.get("preName"));
                        tmp.set("firstName",trans.get("firstName"));
                        tmp.set("lastName",trans.get("lastName"));
                        tmp.set("seq","99");
                        tmp.set("remark",remark1);
                        tmp.insert();
                }
            }
            flag = trans.next();
       }
    }

    /**
     * Reads the fixed positions of v: 0 project, 1 card code, 2 transaction id, 3 policy, 4 policy
     * year, 5 record, 6 seq, 7 endorsement number, 8 benSeq, 9 reinsure, 10 age, then 11 to 15 sum
     * assured, retention, reinsurance, basic and extra premium; a shorter Vector throws and
     * execute turns that into an error Result.
     */
    public Result saveProcess(Vector v)throws Exception{
    System.out.println("=== saveProcess ===");

    String name = "";
		String personType = "";
		String alterCode = "";
    String project  = (String)v.get(0);
    String cardCode  = (String)v.get(1);
    String transID  = (String)v.get(2);
    String polno = (String)v.get(3);
    String polyear = (String)v.get(4);
    String record   = (String)v.get(5);
    String seq      = (String)v.get(6);
	    String endorseNo = (String)v.get(7);
	    String benSeq = (String) v.get(8);
    String reinsure = (String)v.get(9);
    String age = (String)v.get(10);
    String sumAssure = (String)v.get(11);
    String retention = (String)v.get(12);
    String reinsureA = (String)v.get(13);
    String basicPremium = (String)v.get(14);
    String extraPremium = (String)v.get(15);
    	if (seq.length()>1){
    		seq.substring(0,1);
    		seq.substring(1);
    	}
	    	
    entrans = CFile.opens("endorsetrans"+project+"@groupreinsurance");
    trans   = CFile.opens("transaction"+project+"@groupreinsurance");
    alter   = CFile.opens("alter"+project+"@groupreinsurance");
    entrans.start(1);
    boolean flag;
    System.out.println("transactionID ==="+transID+" "+endorseNo+" "+benSeq);
        // The name is used only in the reply message and stays "" when the transaction is not
        // found.
        if (trans.equal(transID)){
            name = trans.get("preName")+trans.get("firstName")+" "+trans.get("lastName");
        }
        // entrans is on index 1, searched by policy and policy year; the loop runs for every
        // endorsement of that policy year.
        flag = entrans.equalGreat(polno+polyear);
        while(flag && entrans.get("polno").equals(polno) && entrans.get("polyear").equals(polyear)){
            if(entrans.get("transactionID").equals(transID)){
            	System.out.println("basic 1==="+basicPremium);
                // alter is used on its default index here, keyed by transaction id, endorsement
                // number and benSeq; it is updated once for each endorsement row carrying this
                // transaction id.
                if(alter.equal(transID+endorseNo+benSeq)){
                    alter.set("sumAssure",sumAssure);
                    alter.set("retentionAmount",retention);
                    alter.set("reinsureAmount",reinsureA);
                    System.out.println("basic 2==="+basicPremium);
                    alter.set("basicPremiumReturn",basicPremium);
                    alter.set("extraPremiumReturn",extraPremium);
                    alter.update();
                }
            }//if transID
            flag = entrans.next();
        }// while (flag && entrans.get("polno").equals(polno)
       // The success message is returned even when no alter record matched.
       return new Result("Update data : "+name+" : succeed.",0);
    }



//    open the files used by getData
    public void openFile(String project) throws Exception{
        // Must run before insertTemp, getRate or getRetention are used, because they read these
        // cursors without opening them.
        System.out.println("=== openFile ===");
        person      = CFile.opens("groupreinsperson@groupreinsurance");
        premium     = CFile.opens("premiumrate@groupreinsurance");
        contract    = CFile.opens("groupreinscontract@groupreinsurance");
        retention   = CFile.opens("groupretention@groupreinsurance");
        insured     = CFile.opens("insured@glife");
        mainpol     = CFile.opens("groupreinsmainpol@groupreinsurance");

        endorse     = CFile.opens("endorsetrans"+project+"@groupreinsurance");
        trans       = CFile.opens("transaction"+project+"@groupreinsurance");
        alter       = CFile.opens("alter"+project+"@groupreinsurance");

        // endorse on index 2 is scanned by card code in getData, and alter on index 1 is scanned
        // by endorsement number plus transaction id in insertTemp.
        endorse.start(2);
        alter.start(1);
    }

}
