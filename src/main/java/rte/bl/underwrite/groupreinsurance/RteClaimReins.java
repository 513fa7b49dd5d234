/*
 * Serves group reinsurance claim screens for one month, dispatching on the name in data[0]. The
 * operations build claim report temp files, fetch policy detail, list person remarks, save a
 * claim's cause and liability, or list reinsurer contracts per policy. Each operation opens the
 * files it needs into the shared record fields. The report operations scan endorsement rows whose
 * cardCode is "DE" and join them to transactions, claims and contracts. They return the temp file
 * name with its field and fieldType arrays so the caller can read it, and any exception comes back
 * as a Result with code -1.
 */
package rte.bl.underwrite.groupreinsurance;

import java.util.Vector;

import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import rte.bl.underwrite.TempMasicFile;

import utility.cfile.CFile;
import utility.grouplife.glife.G;
import utility.support.DateInfo;
import utility.support.TextUtility;

public class RteClaimReins  implements Task {
	
	/**
	 * Reset by execute for each call; it stays null when the method name matches no branch.
	 */
	Result result;
	
	/**
	 * Temp files built by the report methods; only getData fills tmp1.
	 */
	TempMasicFile tmp,tmp1;

	/**
	 * Record cursors reused across operations; each method opens the ones it reads instead of
	 * relying on an earlier call.
	 */
	Mrecord premium,person,contract,retention,insured,hold,endorse,
					trans,claim,remark,reinsurer,entrans,policy;

	String method;
	String reinsureType;
	String startPolyear;

	public Result execute(Object obj) {


		System.out.println("=== RteClaimReins ===");

		result = null;

		try {

                        Object[] data = (Object[])obj;
	                // data must be an Object[] whose first entry is the operation name, followed
	                // by that operation's arguments as Strings, or as a Vector for saveProcess.
	                method = (String) data[0]; 
			if(method.equals("getData")) {	result = getData((String) data[1]);	

			} else if(method.equals("polDetail")) {	result = getPolDetail((String) data[1], (String) data[2]);
			} else if(method.equals("personRemark")) { result = getPersonRemark((String) data[1]);
			} else if(method.equals("saveProcess")) { result = saveProcess((Vector) data[1]); 
			} else if(method.equals("printProcess")) { result = printProcess((String) data[1]); 
			}
		} catch(Exception ex) {
			result = new Result("error "+ex.getMessage(),-1);
		}

		return result;
}

	
        public Result printProcess(String yyyymm) throws Exception {
                
                System.out.println("=== printProcess ===");

                String blank1 = "";
                String blank2 = "";

		// field and fieldType are parallel arrays with one entry per column; both go back to the
		// caller with the temp name, so they must stay in step.
		String[] field = { "reCode","accountCode","quotaShare","polno","polyear" };

	    	int[] fieldType = {  2, 4, 2, 5, 2};
	    	
                System.out.println("=== printProcess ===1");
	    	
                tmp = new TempMasicFile("rptbranch", field, fieldType );
	    	// Keys are declared in order: key 0 on reCode, accountCode and quotaShare, and key 1
	    	// on polno and polyear. start(1) below makes tmp.equal look up by policy and year.
	    	tmp.keyField( true,false,new String[]{"reCode","accountCode","quotaShare"} );
                tmp.keyField( true,false,new String[]{"polno","polyear"} );
	    	
                System.out.println("=== printProcess ===2");
	    	
                tmp.buildTemp();
                System.out.println("=== tmp1 ===");
	    	
                tmp.start(1);
                System.out.println("=== tmp2 ===");
	    	
	    	endorse = CFile.opens("endorsetrans"+yyyymm+"@groupreinsurance");
                contract = CFile.opens("groupreinscontract@groupreinsurance");
                
		// Key 2 of endorsetrans begins with cardCode, so equalGreat("DE") together with the loop
		// test reads only DE rows.
		endorse.start(2);
                System.out.println("=== tmp3 ===");
		boolean matEnd = endorse.equalGreat("DE" );

		while( matEnd && endorse.get("cardCode").equals("DE")) {
                        System.out.println("=== tmp4 ===");
                        
			
                        String polno = endorse.get("polno");
                        String polyear = endorse.get("polyear");
                        
                        // Each polno+polyear is inserted once, the first time its contract lookup
                        // succeeds; under key 1, tmp.equal skips repeats from later DE rows.
                        if(contract.equalLess(polno + polyear)  && !tmp.equal(polno + polyear)) {
                               
                            tmp.set(' ');  
                                
                            tmp.set("reCode",contract.get("reinsurerCode"));
                            tmp.set("accountCode",contract.get("accountCode"));
                            tmp.set("quotaShare",contract.get("quotaShare"));
                                
                            tmp.set("polno",endorse.get("polno"));
                            tmp.set("polyear",endorse.get("polyear"));
                            tmp.insert(); 
                        }	
                    matEnd = endorse.next();	
                }
                
                // Key 0 hands the temp to the caller in reinsurer, account and quota share order;
                // an empty temp gives code 1 and no file.
                tmp.start(0); // reCode , accountCode , quotaShare
                if(tmp.fileSize() != 0)
                        return new Result(new Object[] { tmp.name(),field,fieldType },0);
                else    return new Result("No Data!!!",1);

        }

	public Result saveProcess(Vector vClaimValue) throws Exception {
		
		System.out.println("=== saveProcess ===");
		
		// This local String hides the reinsurer record field. It only feeds the returned message
		// and stays empty when the transaction is not found.
		String reinsurer = "";
		
		// vClaimValue holds Strings in this order: yymm, transactionID, reinsurer code,
		// accountCode, polno, polyear, cause and reinsureLiability.
		String yymm = (String) vClaimValue.get(0);
		String transactionID = (String) vClaimValue.get(1);
		String recode = (String) vClaimValue.get(2);
		String accountCode = (String) vClaimValue.get(3);
		String polno = (String) vClaimValue.get(4);
		String polyear = (String) vClaimValue.get(5);
		
		String cause = (String) vClaimValue.get(6);
		String reinsureLiab = (String) vClaimValue.get(7);
		
		trans = CFile.opens("transaction"+yymm+"@groupreinsurance");
                claim = CFile.opens("claim"+yymm+"@groupreinsurance");

                System.out.println("transactionID ===" + transactionID + " "
                                   +polno + " " +polyear);
                
		if(trans.equal(transactionID)){
			reinsurer = trans.get("preName").trim()+ trans.get("firstName") +" "+ trans.get("lastName");
		}
		
                // The claim key is transactionID + polno + polyear, and only cause and
                // reinsureLiability change. When no row matches, nothing is written, yet the
                // Result still reports success with code 0.
                if(claim.equal(transactionID+polno+polyear)){
                     claim.set("cause",cause);
                     claim.set("reinsureLiability",reinsureLiab);
                     claim.update();
                }
		
		return new Result("Update data : "+reinsurer+" : succeed.",0);
	}

        public Result getData(String yyyymm) throws Exception {
                
                System.out.println("=== getData ===");

                String blank1 = "";
                String blank2 = "";

                String conTID = "";

		// Columns shared by tmp and tmp1: 24 field names with 24 matching fieldType entries.
		String[] field = { "transactionID","reCode","polno","accountCode","quotaShare",
		                   "personid","personType","polyear","seq","effDate","endowDate",
                                   "expDate","preName","firstName","lastName","birthDate",
                                   "firstDate","eventDate","benefitPlan","benefitType",
                                   "total","reinsure","percentPaid","cause" };

	    	int[] fieldType = {  4,      2,   5,   4,     2,
	    	                    10,      3,   2,   2,     8,
                                     8,      8,  15,  20,    40,
	    	                     8,      8,   8,   3,     2,
	    	                    12,     12,   3, 100 };
	    	
                tmp = new TempMasicFile("rptbranch", field, fieldType );
	    	// tmp is ordered by polno, personid, personType, benefitPlan, seq and benefitType,
	    	// which is the order its rows are later copied into tmp1.
	    	tmp.keyField( false,false,new String[]{"polno","personid","personType","benefitPlan","seq","benefitType"} );
                tmp.buildTemp();
                
                tmp1 = new TempMasicFile("rptbranch", field, fieldType );
                // tmp1 holds the same rows in reinsurer, account, quota share and policy order.
                tmp1.keyField( true,false,new String[]{"reCode","accountCode","quotaShare","polno"} );
                tmp1.buildTemp();

		openFile(yyyymm);

		// openFile set endorse to key 2, which begins with cardCode, so only "DE" rows are read.
		boolean matEnd = endorse.equalGreat("DE" );
		
		while( matEnd && endorse.get("cardCode").equals("DE")) {
			
			String polno = endorse.get("polno");
			String polyear = endorse.get("polyear");

                        // A DE row is reported only when its transaction, the insured year and the
                        // policy all exist; the && order means insured and policy are looked up
                        // only after the transaction matches.
                        if(trans.equal(endorse.get("transactionID"))
				&& insured.equal(polno + polyear)	&& policy.equal(polno)
                            ) { // Offer Claim 
                                
                                System.out.println("trans polno >>>>>>>>" + trans.get("polno"));
                                	
                                // The person file is named per policy, "G" followed by the
                                // transaction's polno, and is opened for each qualifying DE row.
                                person	= CFile.opens("G"+trans.get("polno")+"@glife");
                                		
				// The person key is benefitPlan followed by personid and personType, each passed
				// through G.fblank with 10 and 3.
				if( person.equal(endorse.get("benefitPlan")
                                           + G.fblank(trans.get("personid"),10) + G.fblank(trans.get("personType"),3))) {
                                    
                                    System.out.println("trans >>>>>>>>" + endorse.get("transactionID"));
			
                                    // The polno test rejects a contract row that equalLess found
                                    // under a different policy.
                                    if(contract.equalLess(polno + polyear) && contract.get("polno").equals(polno)) {
                                               // every claim row of this transaction
                                               boolean claimEnd = claim.equalGreat(endorse.get("transactionID"));
                                               // Adds one temp row per claim row of the
                                               // transaction; every such row carries the same
                                               // contract, person and policy columns.
                                               while( claimEnd && claim.get("transactionID").equals(endorse.get("transactionID"))) {
                                                   
                                                  tmp.set('0');
                                                  
                                                  //transactionID
                                                  tmp.set("transactionID",trans.get("transactionID"));
                                          
                                                  tmp.set("reCode",contract.get("reinsurerCode"));
                                                  tmp.set("accountCode",contract.get("accountCode"));
                                                  tmp.set("quotaShare",contract.get("quotaShare"));
                                                          
                                                  tmp.set("polno",trans.get("polno"));
                                                  tmp.set("personid",trans.get("personid"));
                                                  tmp.set("personType",trans.get("personType"));
                                          
                                                  tmp.set("polyear",endorse.get("polyear"));
                                                  tmp.set("seq",claim.get("seq"));

                                                  // effDate, endowDate, expDate and firstDate go
                                                  // through DateInfo.toAD, while birthDate and
                                                  // eventDate are copied as stored.
                                                  tmp.set("effDate",DateInfo.toAD(policy.get("feffdate")));
                                                  tmp.set("endowDate",DateInfo.toAD(insured.get("effdate")));
                                                  tmp.set("expDate",DateInfo.toAD(insured.get("expdate")));
                                                  
                                                  //name
                                                  tmp.set("preName",trans.get("preName"));
                                                  tmp.set("firstName",trans.get("firstName"));
                                                  tmp.set("lastName",trans.get("lastName"));
                                                  tmp.set("birthDate",trans.get("birthDate"));	
                                                  
                                                  //date
                                                  tmp.set("firstDate",DateInfo.toAD(person.get("feffdate")));
                                                  tmp.set("eventDate",claim.get("accidentDate"));
                                                  tmp.set("benefitPlan",endorse.get("benefitPlan"));
                                                  tmp.set("benefitType",claim.get("benefitType"));
                                                  
                                                  //amount
                                                  tmp.set("total",claim.get("totalLiability"));
                                                  tmp.set("reinsure",claim.get("reinsureLiability"));
                                                  
                                                  tmp.set("percentPaid",claim.get("percentPaid"));
                                                  
                                                  // conTID keeps the last polno+personid+personType
                                                  // written, so only the first claim row in a run for
                                                  // the same person carries the cause. Claims A and B
                                                  // for one person followed by C for another give
                                                  // cause, blank, cause. This follows insertion order,
                                                  // not tmp's key order.
                                                  System.out.println("cause >>>>>>>>" + claim.get("cause"));

                                                  //Check Personid for Show Cause
                                                  if(!conTID.equals(trans.get("polno") + trans.get("personid") + trans.get("personType")) ) {
                                                        tmp.set("cause",claim.get("cause"));
                                                        conTID = trans.get("polno") + trans.get("personid") + trans.get("personType");
                                                  }   else tmp.set("cause","");

                                                  System.out.println("cause >>>>>>>>" + claim.get("cause"));

                                                  tmp.insert();
                                                    
                                                  claimEnd = claim.next();
                                             }
					}
				}
			 }
			 matEnd = endorse.next();	
		}

                // add Data Temp Show
                boolean isT = tmp.first();
                // After the scan, every tmp row is copied into tmp1, so both hold the same rows
                // under different keys.
                while(isT) {
                         tmp1.insert(tmp.copy());
                         isT = tmp.next();
                }

		// Returns tmp's name, the column arrays and tmp1's name; an empty tmp gives code 1.
		if(tmp.fileSize() != 0)
                    return new Result(new Object[] { tmp.name(),field,fieldType,tmp1.name() },0);
                else    return new Result("No Data!!!",1);

	}

        public Result getPolDetail(String polno , String polyear) throws Exception {
                
                System.out.println("=== getPolDetail ===");
                
                System.out.println("polno ===> "+polno+", polyear ===>"+polyear);
                
                Vector vDetail = new Vector();
		Vector vRemark = new Vector();

		// The nine defaults are fclLimit, quotaShare, accountCode, reinsurer name, insured
		// effdate, insured expdate, policy feffdate, instalseq and a remark list; each stays when
		// its lookup below misses.
		vDetail.add(0,"0");
		vDetail.add(1,"0");
		vDetail.add(2,"");
		vDetail.add(3,"");
		vDetail.add(4,"00000000");
		vDetail.add(5,"00000000");
		vDetail.add(6,"00000000");
		vDetail.add(7,"");
		vDetail.add(8,new Vector());

		contract	= CFile.opens("groupreinscontract@groupreinsurance");
	        reinsurer   = CFile.opens("reinsurer@groupreinsurance");

		//Policy
		policy 		= CFile.opens("policy@glife");
		insured		= CFile.opens("insured@glife"); 
		remark		= CFile.opens("groupreinsureremark@groupreinsurance");

		insured.start(0);

		if(contract.equalLess(polno+polyear) && contract.get("polno").equals(polno)){
			// set(index, …) replaces the default at that position, so the positions line up
			// with the defaults.
			vDetail.set(0,contract.get("fclLimit"));
			vDetail.set(1,contract.get("quotaShare"));
			vDetail.set(2,contract.get("accountCode"));

                        // Index 3 gets a name only when a reinsurer row matches the contract's
                        // reinsurerCode, and stays empty otherwise.
                        if(reinsurer.equal(contract.get("reinsurerCode")))
		            vDetail.set(3,reinsurer.get("name"));
                }

                System.out.println("policy " + policy.equal(polno));
                System.out.println("insured " + insured.equal(polno+polyear));

		// The dates and instalseq need both the policy and the insured year; otherwise the
		// "00000000" and empty defaults remain.
		if(policy.equal(polno) && insured.equal(polno+polyear)){

			vDetail.set(4,DateInfo.toAD(insured.get("effdate")));
			vDetail.set(5,DateInfo.toAD(insured.get("expdate")));

                        System.out.println("feffDate >>>>>>>>" + DateInfo.toAD(policy.get("feffdate")));

			vDetail.set(6,DateInfo.toAD(policy.get("feffdate")));

			vDetail.set(7,insured.get("instalseq"));
		}
                
                // Collects the remark text of every groupreinsureremark row for polno, in key
                // order.
                boolean rmk = remark.equalGreat(polno);
                while( rmk && remark.get("polno").equals(polno) ) {

                    vRemark.add(remark.get("remark"));	
                    rmk = remark.next();
                }
                 
		// add inserts rather than replaces, so the remarks sit at index 8 and the placeholder list
		// moves to index 9, giving ten entries.
		vDetail.add(8,vRemark);

		if(vDetail.size() > 0)
			return new Result(vDetail,0);
		else 	return new Result("No Policy Detail",1);	
        }

        public Result getPersonRemark(String yyyymm) throws Exception {
                
                System.out.println("=== getPersonRemark ===");

                String[] field = { "polno","personid","personType","preName","firstName","lastName","seq","remark" };

                int[] fieldType = {  5,      10,      3,      15,     20,     40,     2,    200 };

                tmp = new TempMasicFile("rptbranch", field, fieldType );    

                // Keyed by polno, personid, personType and seq, so each person's remarks come back
                // together in seq order.
                tmp.keyField( true,false,new String[]{"polno","personid","personType","seq"} );
                tmp.buildTemp();

                remark = CFile.opens("groupreinspersonremark@groupreinsurance");

                endorse = CFile.opens("endorsetrans"+yyyymm+"@groupreinsurance");
                trans = CFile.opens("transaction"+yyyymm+"@groupreinsurance");                

                endorse.start(2);
                // Uses the same DE scan as getData but without the insured, policy and contract
                // checks, and reads every transaction row that shares the DE row's transactionID.
                boolean matEnd = endorse.equalGreat("DE" );

                while( matEnd && endorse.get("cardCode").equals("DE")) {

                   System.out.println("endorse.get(transactionID ===>" + endorse.get("transactionID"));
                   System.out.println(trans.equal(endorse.get("transactionID")));

                   boolean matT = trans.equal(endorse.get("transactionID"));
                   while(matT &&trans.get("transactionID").equals(endorse.get("transactionID"))) {
                        
                        // personid and personType go through TextUtility.fillString with widths 10
                        // and 3 to build the remark search key, while the loop test compares the
                        // unfilled transaction values.
                        String personid = TextUtility.fillString(trans.get("personid"),10,false);
                        String personType = TextUtility.fillString(trans.get("personType"),3,false);

                        System.out.println("personid personType===> " + personid + personType + "*");

                        boolean matRemark = remark.equalGreat(trans.get("polno") + personid + personType);

                        while(matRemark && remark.get("polno").equals(trans.get("polno")) && 
                              remark.get("personid").equals(trans.get("personid")) &&
                              remark.get("personType").equals(trans.get("personType")) ) {

                              // polno, personid, personType, seq and remark come from the remark
                              // row, and the names come from the transaction row.
                              tmp.set("polno",remark.get("polno"));
                              tmp.set("personid",remark.get("personid"));
                              tmp.set("personType",remark.get("personType"));

                              //name
                              tmp.set("preName",trans.get("preName"));
                              tmp.set("firstName",trans.get("firstName"));
                              tmp.set("lastName",trans.get("lastName"));

                              tmp.set("seq",remark.get("seq"));
                              tmp.set("remark",remark.get("remark"));

                              tmp.insert();
                              matRemark = remark.next();

                        }
                        matT = trans.next();
                    }
                    matEnd = endorse.next();
                }
                System.out.println("************* tmpRemark ==>" + tmp.fileSize());
                // Returns code 0 with the temp even when it is empty, unlike getData and
                // printProcess.
                return new Result(new Object[] { tmp.name(),field,fieldType },0);
        }

        /**
         * Opens the six records getData needs: the month's endorsetrans, transaction and claim
         * files, named from yyyymm, plus contract, insured and policy. It sets endorse to key 2
         * for the cardCode scan; the person file is opened separately per policy.
         */
        public void openFile(String yyyymm) throws Exception {

            System.out.println("=== openFile ===");

	    contract		= CFile.opens("groupreinscontract@groupreinsurance");
	    insured			= CFile.opens("insured@glife"); 
	    policy			= CFile.opens("policy@glife");
	    endorse 		= CFile.opens("endorsetrans"+yyyymm+"@groupreinsurance");
	    trans			= CFile.opens("transaction"+yyyymm+"@groupreinsurance");

		claim			= CFile.opens("claim"+yyyymm+"@groupreinsurance");

		endorse.start(2);

	}



}
