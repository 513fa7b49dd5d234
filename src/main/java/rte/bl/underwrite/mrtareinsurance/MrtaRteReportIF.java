/*
 * Builds a temporary report file of in-force MRTA records for one year. execute unpacks the year
 * and policy number and hands them to startSearch. startSearch opens the yearly in-force list and
 * the reinsurance file, then writes each chosen in-force record into the temp file as one row. The
 * in-force record supplies the reinsurance type, policy, certificate, current insured age, risk
 * amounts and premiums. The reinsurance record, found by policy plus certificate, supplies the
 * account code, the dates, the policy year and its own insured age. On success the result carries
 * the temp file's name with code 0.
 */
package rte.bl.underwrite.mrtareinsurance;

import insure.PlanSpec;
import insure.TLPlan;

import manit.M;
import manit.Mrecord;
import manit.rte.Result;
import manit.rte.Task;

import rte.bl.underwrite.TempMasicFile;

import utility.cfile.CFile;
import utility.underwrite.MrtaReinsFunction;

// This is for finding mrtainforcelistYYYY@cunderwrite
// YYYY is the year passed in [0] at calling a task.
// There are 2 main criteria, partial search and all search.
// When you choose all search criteria, you set an empty
// policy number into [1] at calling a task.
public class MrtaRteReportIF implements Task
{
	static final long serialVersionUID = 25550720001L;    
	Mrecord inf;
	Mrecord rein;
	TempMasicFile temp;
	
	TLPlan xplan;
	/**
	 * Working values for the row being built; each in-force record overwrites them, so only the
	 * current row's values matter.
	 */
	String iyear;
	String effDate,expDate,
				 polYear, insAge;
	/**
	 * Column widths, matched by position with the 18 names in field; adding a column means adding
	 * to both arrays at the same index.
	 */
	int len[]  = {4,1,4,8,8,8,2,2,2,10,
						   10,10,12,12,12,12,12,12};							 
	String field[] =
		{"accountCode","retype","policy","certNo","effDate","expDate","polyear","x","x+t","amtlife", 
		 "amtacc","amtterm","pmlife","pmacc","pmterm","exlife","exacc","exterm"};				 
	String policyNo;							 
	// check parameter
	public Result execute(Object param)
		{
			//check parameter
			if(!(param instanceof Object[]))
				return 	new Result("Invalid Parameter  : Object [] ",-1);
			// A missing or non-String element throws here and is returned as code 2 with the
			// exception's message, as is any failure inside startSearch.
			try{
				 Object o[]    = (Object[]) param;
				 String yyyy = (String)o[0];
				 String policyNo = (String)o[1];
				 startSearch(yyyy,policyNo);
				 return new Result(temp.name(),0);
			 }catch(Exception e)
					{ return new Result (e.getMessage(),2);}
		
		}
	//search & keep data into temp
	private void startSearch(String yyyy , String policyNo) throws Exception
		{
			inf  = CFile.opens("mrtainforcelist"+yyyy+"@cunderwrite");
			rein = CFile.opens("mrtareinsure@cunderwrite"); 
			// The temp file is keyed on account code, reinsurance type, policy and certificate, in
			// that order.
			temp = new TempMasicFile("rptcunw",field,len);
			temp.keyField(false,false,new String[]{"accountCode","retype","policy","certNo"});
			temp.buildTemp();
			// Codes are padded to four characters, so "SCOR" plus policy "1234" gives the search
			// key "SCOR1234"; only these three companies are searched in the partial case.
			String cpCode[] = {"SR  ","SCOR","TR  "};
			boolean st = false;
			// Partial Search Criteria
			if (policyNo.length()==4)
				{
					// Only a four-character policy number reaches this branch; any other non-empty
					// length matches neither branch and leaves the temp file with no rows.
					for(int i=0;i<3;i++)
						 {
							// The scan starts at the company-plus-policy key and reads forward
							// while both M checks on companyCode and policyNo pass.
							st =	inf.equalGreat(cpCode[i]+policyNo);
							while(st && M.match(4,inf.get("companyCode"),0,cpCode[i],0) && 
												 M.cmps(inf.get("policyNo"),policyNo)==0)
								 {
									// report mrtainforcelist record
									temp.set("retype",inf.get("reType"));
									temp.set("policy",inf.get("policyNo"));
									temp.set("certNo",inf.get("certNo"));
						
									// The reinsurance key is policy followed by certificate, e.g.
									// "1234" and "00000012" give "123400000012".
									if (rein.equal(inf.get("policyNo") + inf.get("certNo")))
										{
											// A record whose flagEnd starts with 'T' gets no row;
											// st must advance before continue or the loop would
											// revisit the same record. An empty flagEnd makes
											// charAt throw, which execute returns as code 2.
											if(rein.get("flagEnd").charAt(0) =='T')
												{
												 st = inf.next(); continue;
												}
											temp.set("accountCode",MrtaReinsFunction.getMrtaAccountCode(inf.get("policyNo"),
																																									rein.get("commencementDate"),
																																									rein.get("reType"),
																																									rein.get("companyCode")));
											iyear   = rein.get("payYear");
											effDate = rein.get("effectiveDate");
											// The expiry keeps the month and day of the effective
											// date and prefixes the M.addnum result of its first
											// four characters and payYear; for effDate "25500115"
											// those parts are "2550" and "0115".
											expDate = M.addnum(effDate.substring(0,4),iyear)+
																effDate.substring(4);
											// The policy year comes from the report year and the
											// effective-date year through M.subnum, M.setlen and
											// M.inc; the polyear column fits it to two characters
											// again.
											polYear = M.subnum(yyyy,effDate.substring(0,4));
											polYear = M.inc(M.setlen(polYear,2));
											insAge  = rein.get("insuredAge");
										}else	{
														// Without a reinsurance record the row is still
														// written, with account code "XXXX", zero dates and
														// policy year "00".
														temp.set("accountCode","XXXX");
														effDate = "00000000";
														expDate = "00000000";
														polYear = "00";
														insAge  = "";
													}
										temp.set("effDate",effDate);
										temp.set("expDate",expDate);
										temp.set("polyear",M.setlen(polYear,2));
										// This value comes from rein only when the lookup
										// matched.
										temp.set("x",insAge);
										temp.set("x+t",inf.get("insuredAge"));
										temp.set("amtlife",inf.get("amtRiskLife"));
										temp.set("amtacc",inf.get("amtRiskAcc"));
										temp.set("amtterm",inf.get("amtRiskTPD"));
										temp.set("pmlife",inf.get("premiumLife"));
										temp.set("pmacc",inf.get("premiumAcc"));
										temp.set("pmterm",inf.get("premiumTPD"));
										temp.set("exlife",inf.get("extraPmLife"));
										temp.set("exacc",inf.get("extraPmAcc"));
										temp.set("exterm",inf.get("extraPmTPD"));
										PlanSpec.resetPlan();
										// insert stores the values set above as one row; st then
										// moves on to the next in-force record.
										temp.insert();
										st = inf.next();
								}
						}
					// All Search Criteria
			}else if (policyNo.length()==0)
								{
									// All search: every in-force record from first to last, under
									// the same per-row rules as the partial branch.
									st = inf.first();
									while (st)
										{
											// report mrtainforcelist record
											temp.set("retype",inf.get("reType"));
											temp.set("policy",inf.get("policyNo"));
											temp.set("certNo",inf.get("certNo"));
								
											if (rein.equal(inf.get("policyNo") + inf.get("certNo")))
												{
													// Same skip rule as the partial branch: an ended
													// reinsurance record drops the in-force row.
													if(rein.get("flagEnd").charAt(0) =='T'){	st = inf.next(); continue; }
													temp.set("accountCode",MrtaReinsFunction.getMrtaAccountCode(inf.get("policyNo"),
																																											rein.get("commencementDate"),
																																											rein.get("reType"),
																																											rein.get("companyCode")));
													iyear   = rein.get("payYear");
													effDate = rein.get("effectiveDate");
													expDate = M.addnum(effDate.substring(0,4),iyear)+effDate.substring(4);
													polYear = M.subnum(yyyy,effDate.substring(0,4));
													polYear = M.inc(M.setlen(polYear,2));
													insAge  = rein.get("insuredAge");
												}else	{
																temp.set("accountCode","XXXX");
																effDate = "00000000";
																expDate = "00000000";
																polYear = "00";
																insAge  = "";
															}
												temp.set("effDate",effDate);
												temp.set("expDate",expDate);
												temp.set("polyear",M.setlen(polYear,2));
												temp.set("x",insAge);
												temp.set("x+t",inf.get("insuredAge"));
												temp.set("amtlife",inf.get("amtRiskLife"));
												temp.set("amtacc",inf.get("amtRiskAcc"));
												temp.set("amtterm",inf.get("amtRiskTPD"));
												temp.set("pmlife",inf.get("premiumLife"));
												temp.set("pmacc",inf.get("premiumAcc"));
												temp.set("pmterm",inf.get("premiumTPD"));
												temp.set("exlife",inf.get("extraPmLife"));
												temp.set("exacc",inf.get("extraPmAcc"));
												temp.set("exterm",inf.get("extraPmTPD"));
												
												PlanSpec.resetPlan();
												temp.insert();
												st = inf.next();
										}
								}

		}
	
}
