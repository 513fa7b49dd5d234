/*
 * Builds reinsurance records and their claim rows from the certificate records of the mortgage
 * file, all in one run started by the constructor. Each certificate that gets past two skip lists
 * is placed in one of four bands by its converted effective date. For each one, initialMrta fills
 * the output record, calNAR puts the amount at risk into the shared nar field, and getFlagEnd
 * picks flagEnd. The retained and ceded shares are then set, the record is inserted, and
 * insertlMrtaClaim writes claim rows for D and T certificates. Three later passes set lastPaid,
 * delete some claim rows and move some pStatus values from M to I.
 */
package rte.bl.underwrite.reinsurance;

import layout.grouplife.mortgage.Rclaimrate;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.cfile.CFile;
import utility.grouplife.mortgage.MortgageService;
import utility.support.DateInfo;
import utility.underwrite.MrtaReinsFunction;

/**
 * All the work runs inside the constructor. The instance fields carry open handles and
 * intermediate values between the helper methods, so the helpers depend on the order in which the
 * constructor calls them.
 */
public class CreateMrtaReinsurance
{
	static final long	serialVersionUID	= 25550720001L;
	/**
	 * oldmrta is the source and mrta and mrtaclaim are the outputs. The other handles are lookup
	 * files, each positioned with equal() before its fields are read. calNAR and insertlMrtaClaim
	 * read some of these handles from the fields rather than from their parameters.
	 */
	Mrecord	oldmrta,
		amtrisk,
		mpolicy,
		name,
		mrta,
		mrtaclaim,
		com,
		person;
		
	/**
	 * nar is written by the constructor from calNAR and read by insertlMrtaClaim for its ratio.
	 * amount1 and amount2 are overwritten by getFlagEnd and reused by the claim cleanup pass.
	 */
	String  deadDate = "00000000",
		informdate1 = "00000000",
		informdate2 = "00000000",
		paydate1 = "00000000",
		paydate2 = "00000000",
		amount1,
		amount2,
		nar="0",
		lastpaid="0",
		lifePercentPaid="00";
		
	public CreateMrtaReinsurance()
	{
		try
		{
			// count goes up once for each certificate that reaches initialMrta, including
			// certificates whose nar later fails its threshold.
			int count=0;
			oldmrta  	= Masic.opens("cert@mortgage");
			amtrisk 	= Masic.opens("sumaverage@mortgage");
			mpolicy 	= Masic.opens("mortpolicy@mortgage");
			name 	= Masic.opens("name@mstperson");
			person 	= Masic.opens("person@mstperson");
			
			// CFile.build runs for each output file before Masic.opens opens that file below.
			CFile.build("mrtareinsure@cunderwrite");
			CFile.build("mrtaclaim@cunderwrite");
			mrta = Masic.opens("mrtareinsure@cunderwrite");
			mrtaclaim = Masic.opens("mrtaclaim@cunderwrite");
			com = Masic.opens("compensateid@mstperson");
			
			// flag holds policyNo and certNo run together with no separator, and the second skip
			// list is compared against it.
			String flag = "";
			// first() and next() return the flag that keeps the loop going, so the variable named
			// empty is true while a current record exists.
			for(boolean empty = oldmrta.first(); empty; empty = oldmrta.next())
			{
				// A certificate is passed over when M.cmps of its policyNo against any listed code
				// returns 0, or when M.cmps of its certyyyymm against the fixed value returns a
				// positive number. Nothing is written for a certificate that is passed over.
				if( M.cmps(oldmrta.get("policyNo"),"B002")==0 ||
				    M.cmps(oldmrta.get("policyNo"),"M601")==0 ||
				    M.cmps(oldmrta.get("policyNo"),"M602")==0 ||	
				    M.cmps(oldmrta.get("policyNo"),"M801")==0 ||
				    M.cmps(oldmrta.get("policyNo"),"M901")==0 ||
				    M.cmps(oldmrta.get("policyNo"),"M903")==0 ||
				    M.cmps(oldmrta.get("policyNo"),"M904")==0 ||
				    M.cmps(oldmrta.get("policyNo"),"M905")==0 ||
				    M.cmps(oldmrta.get("policyNo"),"M906")==0 ||
				    M.cmps(oldmrta.get("policyNo"),"M908")==0 ||
				    M.cmps(oldmrta.get("policyNo"),"M909")==0 ||
				    M.cmps(oldmrta.get("policyNo"),"M910")==0 ||
				    M.cmps(oldmrta.get("policyNo"),"M911")==0 ||
				    M.cmps(oldmrta.get("policyNo"),"M912")==0 ||
				    M.cmps(oldmrta.get("policyNo"),"M915")==0 ||
				    M.cmps(oldmrta.get("policyNo"),"M916")==0 ||
				    M.cmps(oldmrta.get("policyNo"),"M935")==0 ||
				    M.cmps(oldmrta.get("policyNo"),"ML03")==0 ||
				    M.cmps(oldmrta.get("policyNo"),"NS01")==0 ||
				    M.cmps(oldmrta.get("policyNo"),"NS02")==0 ||
				    M.cmps(oldmrta.get("policyNo"),"NS03")==0 ||
				    M.cmps(oldmrta.get("policyNo"),"NS04")==0 ||
				    M.cmps(oldmrta.get("policyNo"),"NS05")==0 ||
				    M.cmps(oldmrta.get("policyNo"),"NS06")==0 ||
					M.cmps(oldmrta.get("certyyyymm"),"255409")>0)continue;
				flag =oldmrta.get("policyNo")+
				      oldmrta.get("certNo");

				// These are single certificates, skipped when M.cmps of the joined key against a
				// listed entry returns 0.
				if(M.cmps(flag,"M00100029049")==0 ||    
				   M.cmps(flag,"M00100035908")==0 ||
				   M.cmps(flag,"M00100035909")==0 ||
				   M.cmps(flag,"M00100036035")==0 ||
				   M.cmps(flag,"M00100036036")==0 ||
				   M.cmps(flag,"M00100036037")==0 ||
				   M.cmps(flag,"M00100036050")==0 ||
				   M.cmps(flag,"M00100036051")==0 ||
				   M.cmps(flag,"M00100036052")==0 ||
				   M.cmps(flag,"M00100036061")==0 ||
				   M.cmps(flag,"M00100036062")==0 ||
				   M.cmps(flag,"M00100036063")==0 ||
				   M.cmps(flag,"M00100036064")==0 ||
				   M.cmps(flag,"M00100036065")==0 ||
				   M.cmps(flag,"M00300016904")==0 ||
				   M.cmps(flag,"M00400028056")==0 ||
				   M.cmps(flag,"M00400028485")==0)continue;

				// initialMrta applies the same M.subnum offset, so the band tests here and the
				// dates written to mrta use the same converted form.
				String EffecDate = M.subnum(oldmrta.get("effectiveDate"),"05430000"); //call effective in mrta mortgage

				// 5 mrta ทีส่งประกันต่อ Q(OLD SCOR) 0.50:0.50
				if(M.cmps(EffecDate,"20080101")<0)
				{
					// In the first band, every certificate that remains produces a record of
					// reType Q. There is no threshold on lifeSum or nar, and both share fields get
					// M.multiply of nar by the same factor.
					count ++;
					initialMrta(oldmrta,mrta,name,person,com);
					mrta.set("reType","Q");

					String flagEnd=getFlagEnd(mrta,oldmrta,mpolicy);
					mrta.set("flagEnd",flagEnd);

					// calNAR builds its lookup key from sex in the mrta field, so initialMrta must
					// fill the record first. The result also stays in the nar field, which
					// insertlMrtaClaim reads for its ratio.
					nar = calNAR(oldmrta,amtrisk,mpolicy,mrta.get("policyNo"),mrta.get("sumLife"),mrta.get("sex"));
					mrta.set("psRetLife",M.multiply(nar,"0.50",0));
					mrta.set("psReLife",M.multiply(nar,"0.50",0));

					// The insert must come before insertlMrtaClaim, because that method may set
					// flagEnd on this record and call mrta.update.
					mrta.insert();
					// The raw oldmrta dates and amounts are passed in as they are, and
					// insertlMrtaClaim converts the dates itself.
					insertlMrtaClaim(mrta,oldmrta.get("deadDate"),oldmrta.get("payDate1"),oldmrta.get("payDate2"),oldmrta.get("amount1"),oldmrta.get("amount2"));
				}	
				// 4 mrta ทีป ษัทฯประกันต่อ  T 2 Mil
				else if(M.cmps(EffecDate,"20110101")<0)
				{
					// In the second band, a record is written only when M.cmps is positive for
					// both lifeSum and nar against the same limit. If lifeSum passes but nar does
					// not, initialMrta has already filled mrta and count has risen, but nothing is
					// inserted.
					if(M.cmps( oldmrta.get("lifeSum"),"2000000")>0)    
					{
					        count ++;

						initialMrta(oldmrta,mrta,name,person,com);
						nar = calNAR(oldmrta,amtrisk,mpolicy,mrta.get("policyNo"),mrta.get("sumLife"),mrta.get("sex"));

						if(M.cmps(nar,"2000000")>0)
						{
							String flagEnd=getFlagEnd(mrta,oldmrta,mpolicy);
							mrta.set("reType","T");
							mrta.set("flagEnd",flagEnd);
							// psRetLife takes the limit itself, and psReLife takes M.subnum of nar
							// and that limit.
							mrta.set("psRetLife","2000000");
							mrta.set("psReLife",M.subnum(nar,"2000000")); 
							mrta.insert();
							insertlMrtaClaim(mrta,oldmrta.get("deadDate"),oldmrta.get("payDate1"),oldmrta.get("payDate2"),oldmrta.get("amount1"),oldmrta.get("amount2"));
						}
					}
				}
					// 3 mrta ทีปประกันต่อ 2 Mil, M005 5 Mil
	  			else if(M.cmps(EffecDate,"20110701")<0) {
					// In the third band, M.match of policyNo against M005 chooses the limit. When
					// it returns false the limit below is used; otherwise the else branch uses the
					// higher limit. Apart from the limit, the steps are the same as in the second
					// band.
					if(!M.match(4,oldmrta.get("policyNo"),0,"M005",0))
					{
						if(M.cmps(oldmrta.get("lifeSum"),"2000000")>0)
						{
						        count ++;

							initialMrta(oldmrta,mrta,name,person,com);
							nar = calNAR(oldmrta,amtrisk,mpolicy,mrta.get("policyNo"),mrta.get("sumLife"),mrta.get("sex"));

							if(M.cmps(nar,"2000000")>0)
							{
								String flagEnd=getFlagEnd(mrta,oldmrta,mpolicy);
								mrta.set("reType","T");
								mrta.set("flagEnd",flagEnd);
								mrta.set("psRetLife","2000000");
								mrta.set("psReLife",M.subnum(nar,"2000000"));
								mrta.insert();
								insertlMrtaClaim(mrta,oldmrta.get("deadDate"),oldmrta.get("payDate1"),oldmrta.get("payDate2"),oldmrta.get("amount1"),oldmrta.get("amount2"));
							}
						}
					}
					else
					{
						if(M.cmps( oldmrta.get("lifeSum"),"5000000")>0)
						{
							 count ++;

							initialMrta(oldmrta,mrta,name,person,com);
							nar = calNAR(oldmrta,amtrisk,mpolicy,mrta.get("policyNo"),mrta.get("sumLife"),mrta.get("sex"));

							if(M.cmps(nar,"5000000")>0)
							{
								String flagEnd=getFlagEnd(mrta,oldmrta,mpolicy);
								mrta.set("reType","T");
								mrta.set("flagEnd",flagEnd);
								mrta.set("psRetLife","5000000");
								mrta.set("psReLife",M.subnum(nar,"5000000"));
								mrta.insert();		
								insertlMrtaClaim(mrta,oldmrta.get("deadDate"),oldmrta.get("payDate1"),oldmrta.get("payDate2"),oldmrta.get("amount1"),oldmrta.get("amount2"));
							}
						}
					}	
				}
				// 1 mrta ทีปประกันต่อ 3 Mil, M005 5 Mil
				else {
					// The last band covers every later effective date. It repeats the third band's
					// structure with a different limit for policies that fail the M005 match.
					if(!M.match(4,oldmrta.get("policyNo"),0,"M005",0))
					{
						if(M.cmps( oldmrta.get("lifeSum"),"3000000")>0)
						{
						        count ++;

							initialMrta(oldmrta,mrta,name,person,com);
							nar = calNAR(oldmrta,amtrisk,mpolicy,mrta.get("policyNo"),mrta.get("sumLife"),mrta.get("sex"));

							if(M.cmps(nar,"3000000")>0)
							{
								String flagEnd=getFlagEnd(mrta,oldmrta,mpolicy);
								mrta.set("reType","T");
								mrta.set("flagEnd",flagEnd);
								mrta.set("psRetLife","3000000");
								mrta.set("psReLife",M.subnum(nar,"3000000"));
								mrta.insert();
								insertlMrtaClaim(mrta,oldmrta.get("deadDate"),oldmrta.get("payDate1"),oldmrta.get("payDate2"),oldmrta.get("amount1"),oldmrta.get("amount2"));
							}
						}
					}
					else
					{
						if(M.cmps( oldmrta.get("lifeSum"),"5000000")>0)
						{
						        count ++;

							initialMrta(oldmrta,mrta,name,person,com);
							nar = calNAR(oldmrta,amtrisk,mpolicy,mrta.get("policyNo"),mrta.get("sumLife"),mrta.get("sex"));

							if(M.cmps(nar,"5000000")>0)
							{
								String  flagEnd=getFlagEnd(mrta,oldmrta,mpolicy);
								mrta.set("reType","T");
								mrta.set("flagEnd",flagEnd);
								mrta.set("psRetLife","5000000");
								mrta.set("psReLife",M.subnum(nar,"5000000"));
								mrta.insert();
								insertlMrtaClaim(mrta,oldmrta.get("deadDate"),oldmrta.get("payDate1"),oldmrta.get("payDate2"),oldmrta.get("amount1"),oldmrta.get("amount2"));
							}
						}
					}	
				}	
			} //for

			/*************************/
			/*** insert lastpaid*/
			/**************************/
			String yymmdd="20110930";
			String asisAcc="";

			// Second pass, over every record in mrta. It replaces the "00" that initialMrta stored
			// in lastPaid.
			for(boolean empty = mrta.first(); empty; empty = mrta.next())
			{
				// paidYear takes the first two characters returned by DateInfo.calyymmdd for
				// effectiveDate and the fixed yymmdd, and goes through M.inc. When M.cmps ranks it
				// above payYear, payYear is used instead, so payYear caps lastPaid.
				String paidYear = DateInfo.calyymmdd(mrta.get("effectiveDate"),yymmdd);
				paidYear = M.inc(paidYear.substring(0,2));
				if(M.cmps(paidYear,mrta.get("payYear"))>0) //payYear = P
				paidYear = mrta.get("payYear");
				mrta.set("lastPaid",paidYear);
				mrta.update();
			}

			
			/*******************************************/
			/**** 1.edit data of reinsure -> amount1=0 ****/
			/******************************************/
			for(boolean empty = mrtaclaim.first(); empty; empty = mrtaclaim.next())
			{
			    // Third pass, over every claim row. The shared amount1 field is reused here to
			    // hold the row's totalLife.
			    amount1 = M.undot(mrtaclaim.get("totalLife"));
			    // Rows where M.itis finds the undotted totalLife to be '0' are printed and
			    // deleted. These include second rows that insertlMrtaClaim wrote with a zero a2.
			    if(M.itis(M.undot(amount1),'0')) {
                                System.out.println("policy : "+mrtaclaim.get("policyNo")+" certNo : "+mrtaclaim.get("certNo")); 
				mrtaclaim.delete();
			    }


			}

			
			/******************************************/
			/**** 2.edit data of reinsmrta -> pStatus M to I ****/
			/******************************************/
			for(boolean empty = mrta.first(); empty; empty = mrta.next())
			{
				// Fourth pass. Only records whose pStatus is exactly "M" are examined, and
				// insertlMrtaClaim writes claim rows only for D and T, so these certificates have
				// no claim rows from this run.
				if(mrta.get("pStatus").equals("M"))
				{
					System.out.println("policyNo :"+mrta.get("policyNo")+" certNo :"+
						           mrta.get("certNo")+"  effectiveDate : "+mrta.get("effectiveDate") );
					// The value added to effectiveDate is "00", then lastPaid as stored, then
					// "0000". It therefore depends on the lastPaid pass having run first.
					String sed = M.addnum(mrta.get("effectiveDate"),"00"+mrta.get("lastPaid")+"0000");
					System.out.println("sed : "+ sed);
					if(M.cmps(sed.substring(0,6),"201110") >= 0)
					{
					    System.out.println("policyno : "+mrta.get("policyNo")+"  certNo : "+mrta.get("certNo")); 
					    mrta.set("pStatus","I");
					    mrta.update();
					}	 

				}   

			}//for


			/***** close file **********/
			oldmrta.close();
			// These closes are reached only when nothing above threw.
			mrta.close();
			amtrisk.close();
			mpolicy.close();
			mrtaclaim.close();
			name.close();
			person.close();
			com.close();

		System.out.println("the end");
		}
			
		catch(Exception ex)
		{
			// Any exception in the constructor ends all remaining passes, and only its message is
			// printed. Exceptions inside insertlMrtaClaim are caught there and never reach this
			// point.
			System.out.println("error view:" + ex.getMessage());
		}
	}

	/********  function getFlagEnd ************/
	
	public String getFlagEnd(Mrecord mrta,Mrecord oldmrta,Mrecord mpolicy)
	{
		// Chooses "T" or "N" for the current oldmrta certificate from its statCer, its amount1 and
		// amount2, and a lifeSum that may be reduced by a claim rate. The caller stores the result
		// in mrta's flagEnd.
		String flagEnd="";
		String termRate="";  			
		String claimRate="";
		String lifeSum;
		Rclaimrate rclaimrate = null;

		// endownmentYear is split into a two-character year part and a two-character month part. A
		// field shorter than four characters makes substring throw, and that exception ends the
		// constructor's run.
		String yearPaid   = (oldmrta.get("endownmentYear")).substring(0,2); 
		String monthPaid = (oldmrta.get("endownmentYear")).substring(2,4); 
		yearPaid 	= M.setlen(yearPaid,2);
		monthPaid	= M.setlen(monthPaid,2);

		// month is yearPaid passed through M.multiply with "12" and M.addnum with monthPaid, then
		// set to three characters. When M.itis(monthPaid,'0') is false, yearPaid goes through
		// M.inc before both are passed to the claim rate lookup.
		String month = M.setlen(M.addnum(M.multiply(yearPaid,"12",0),monthPaid,0),3);   
		if(!M.itis(monthPaid,'0')) yearPaid = M.inc(yearPaid);


		// When mpolicy has no record for the policy, or its type has no claim rate, lifeSum is the
		// certificate's lifeSum unchanged.
		if(mpolicy.equal(oldmrta.get("policyNo")))
		{
			if(MortgageService.haveClaimRate(mpolicy.get("type")))
			{
				// A null result from MortgageService.accessClaimRate falls back to the claim rate
				// "0.000". lifeSum is then the certificate's lifeSum passed through M.divide by
				// "1000" and M.multiply by that rate.
				rclaimrate = MortgageService.accessClaimRate ("EQUAL",mpolicy.get("type"),mpolicy.get("rate"),M.setlen(oldmrta.get("period"),2),yearPaid,month);
				claimRate =  rclaimrate != null? rclaimrate.get("claimrate") : "0.000";
				lifeSum   =  M.multiply(M.divide(oldmrta.get("lifeSum"),"1000",2),claimRate,2);
			}
			else lifeSum = oldmrta.get("lifeSum");
		}
		else lifeSum = oldmrta.get("lifeSum");

		// These assignments overwrite the shared amount1 and amount2 fields. insertlMrtaClaim
		// receives its amounts as arguments, so it does not read these values.
		amount1 = M.undot(oldmrta.get("amount1")); 
		amount2 = M.undot(oldmrta.get("amount2")); 	

		// The first test compares the raw amount1 field with lifeSum; the second tests the
		// undotted copy. statCer 'I', or 'T' with amount1 failing and amount2 passing the M.itis
		// test, gives "N". Every other case, including 'D', gives "T". An empty statCer makes
		// charAt throw.
		if(oldmrta.get("statCer").charAt(0)=='T' &&
		   M.cmps(oldmrta.get("amount1"),lifeSum)==0 &&
		   M.itis(amount2,'0'))flagEnd = "T";
		else if(oldmrta.get("statCer").charAt(0)=='I'||
			(oldmrta.get("statCer").charAt(0)=='T'&&!M.itis(amount1,'0')&&M.itis(amount2,'0')))flagEnd = "N";   
		else flagEnd = "T";

		return flagEnd;

	}	 

	/********** function calNAR *****************/

	public String calNAR(Mrecord oldmrta,Mrecord amtrisk,Mrecord mpolicy,String policynow,String sumpolicy,String sex)
	{
		// Returns "0" unless both lookups succeed: mpolicy on policynow, then amtrisk on the key
		// built below. The key takes sex from the mrta field that initialMrta filled, along with
		// type, rate, "01" and the certificate's period.
		String nar = "0";
		String sumAver = "0";

		if(mpolicy.equal(policynow))
		{
			String amtriskKey = mpolicy.get("type") +   // 1
				    	mpolicy.get("rate") + 	// 2
				    	"01"                  + // 3
				    	mrta.get("sex")+  // 4  *05 ตำแหน่งนี้เป็นเพศ ของ peroson pay ไม่ใช่ person
				    	oldmrta.get("period");    // 5

			if(amtrisk.equal(amtriskKey))
			{
				sumAver = amtrisk.get("sumrate");
				// nar is sumrate passed through M.divide by "1000" and then M.multiply with
				// sumpolicy. The callers pass mrta's sumLife, which initialMrta copied from the
				// certificate's lifeSum.
				nar = M.multiply(M.divide(sumAver,"1000",3),sumpolicy,0);
			}
		}
		return nar;
	}   

	/******** function initialMrta ****************/

	public void initialMrta(Mrecord oldmrta,Mrecord mrta,Mrecord name,Mrecord person,Mrecord com)
	{
		// Sets every output field of mrta for the current certificate, so no value from the
		// previous certificate's share fields carries over. The zero literals become the
		// present-value and share fields, and the caller later overrides psRetLife and psReLife.
		String emRate     = "0.0",
			accTime    = "0.00",
			sumAcc     = "00000000",
			pvRetLife  = "00000000",
			pvRetAcc   = "00000000",
			pvReLife   = "0000000000",
			pvReAcc	   = "0000000000",
			psRetLife  = "00000000",
			psRetAcc   = "00000000",
			psReLife   = "0000000000",
			psReAcc    = "0000000000";

		int row=0;
		// This is the same offset conversion the constructor uses for its band tests, so
		// commencementDate and effectiveDate match EffecDate there.
		String EffecDate  = M.subnum(oldmrta.get("effectiveDate"),"05430000");

		mrta.set("policyNo"	,oldmrta.get("policyNo"));
		mrta.set("certNo"	,oldmrta.get("certNo"));

		// idNo, sex and birthDate are set here only when both the name lookup and the person
		// lookup succeed.
		if(name.equal(oldmrta.get("nameID")) && person.equal(name.get("personID")))
		{
			// A referenceID that passes M.numeric is used directly. Otherwise com is looked up
			// with it and com's referenceID is used. If that lookup also fails, idNo is not set.
			if(M.numeric(person.get("referenceID")))mrta.set("idNo",person.get("referenceID"));
			else if(com.equal(person.get("referenceID")))mrta.set("idNo",com.get("referenceID"));

			String birthDate = M.subnum(person.get("birthDate"),"05430000");
			String sex = person.get("sex");
			mrta.set("sex"		,sex);
			mrta.set("birthDate"	,birthDate);
		}

		mrta.set("insuredAge"	,oldmrta.get("age"));
		mrta.set("commencementDate"	,EffecDate);
		mrta.set("effectiveDate"	,EffecDate);
		mrta.set("pvRetLife"		,pvRetLife);
		mrta.set("pvRetAcc"		,pvRetAcc);
		mrta.set("pvReLife"		,pvReLife);
		mrta.set("pvReAcc"		,pvReAcc);
		mrta.set("psRetLife"		,psRetLife);
		mrta.set("psRetAcc"		,psRetAcc);
		mrta.set("psReLife"		,psReLife);
		mrta.set("psReAcc"		,psReAcc);
		mrta.set("sumLife"		,oldmrta.get("lifeSum"));
		mrta.set("sumAcc"		,sumAcc);
		mrta.set("emRate"		,emRate);
		mrta.set("tpdRate"		,oldmrta.get("tpd"));
		mrta.set("accTime"		,accTime);
		// pStatus copies statCer. insertlMrtaClaim and the final pass both branch on this value.
		mrta.set("pStatus"		,oldmrta.get("statCer"));
		// "00" is replaced later by the lastPaid pass.
		mrta.set("lastPaid"		,"00");
		mrta.set("nameID"		,oldmrta.get("nameID"));
		mrta.set("companyCode"	,"SCOR");
		// payYear comes from period and later caps lastPaid.
		mrta.set("payYear"		,oldmrta.get("period"));
		mrta.set("reserve"		," ");
	}

	/******** function insertlMrtaClaim ****************/

	public void insertlMrtaClaim(Mrecord mrta,String deadDate,String d1Y,String d2Y,String a1,String a2)
	{
		// Writes claim rows through the mrtaclaim field for the mrta record just inserted. D with
		// both undotted amounts failing M.itis writes rows 01 TP and 02 DE, and any other D writes
		// one DE row. T writes two TP rows when a1 fails M.itis. Any other status writes nothing.
		// The local catch keeps one failing certificate from ending the constructor's loop.
		try
		{
			String  reinslife 	= "0000000000",
				reinsacc	= M.setlen("0",3),
				narLife 	= "0000000000",
				causeNo		= "009999",
				remark		= "";
	
			String payDate1;
			String payDate2;
			String entryDate;

			// An input date equal to "00000000" stays that literal. Any other date goes through
			// the same M.subnum offset as effectiveDate, so the rows use the same form as
			// commencementDate.
			if(!d1Y.equals("00000000")){ 
				payDate1=M.subnum(d1Y,"05430000");
				
			}
			else{ 
				payDate1="00000000"; 
			}
			if(!d2Y.equals("00000000")){ 
				payDate2=M.subnum(d2Y,"05430000");
			
			}
			else{
				 payDate2="00000000"; 
			}
			if(!deadDate.equals("00000000")){ 
				entryDate = M.subnum(deadDate,"05430000");				
			}
			else{ 
				entryDate = "00000000"; 
			}

System.out.println("policyNo : " + mrta.get("policyNo") +  "   certNo" + mrta.get("certNo")  + "  pStatus  : " + mrta.get("pStatus"));

			// D  
			if(mrta.get("pStatus").equals("D"))
			{
				System.out.println("D   amount1 : " + a1 + "      amount2 : " + a2); 
				if(!M.itis(M.undot(a1),'0') && !M.itis(M.undot(a2),'0')) //undot = amount1 and amount2 not 0
				{	
					System.out.println("deadDate : " + entryDate);
					// MrtaReinsFunction.getNAR_dead is called only with a non-zero event date. A
					// null result and a zero event date both leave narLife as the zero literal.
					if(M.cmps(entryDate,"00000000")!=0)
					{
						narLife = MrtaReinsFunction.getNAR_dead(mrta.get("policyNo"),entryDate,mrta.get("commencementDate"),
											mrta.get("payYear"),mrta.get("sumLife"));
						if(narLife==null)narLife = "0000000000";
					}
					else narLife = "0000000000";
					
					System.out.println("   narClaim : " + narLife  + "   amount1  : " + a1);
					//lifePercentPaid
					String lifePercentPaid = M.multiply(M.divide(a1,narLife,2),"100",0);
System.out.println("lifePer : "+lifePercentPaid);
					if(M.cmps(lifePercentPaid,"100")>=0){
						mrta.set("flagEnd","T");
						mrta.update();
					}

					System.out.println("   lifePer : "  + lifePercentPaid);
					// ratio uses the shared nar field, the value calNAR left for this certificate.
					// Each row's reinslife is that row's amount passed through M.multiply with
					// this ratio.
					String ratio = M.divide(mrta.get("psReLife"),nar,4);
System.out.println("  ratio : "  + ratio);


					mrtaclaim.set("policyNo",mrta.get("policyNo"));
					mrtaclaim.set("certNo",mrta.get("certNo"));
					mrtaclaim.set("eventDate",entryDate);
					mrtaclaim.set("sequence","01");
					mrtaclaim.set("reType",mrta.get("reType"));
					mrtaclaim.set("altCode","TP");
					mrtaclaim.set("commencementDate",mrta.get("commencementDate"));
					mrtaclaim.set("lastRwDate","00000000");
					mrtaclaim.set("narLife",narLife);
					mrtaclaim.set("narAcc",reinslife);
					mrtaclaim.set("totalLife",a1);
					mrtaclaim.set("totalAcc","0.00");

					if(mrtaclaim.get("reType").equals("Q")){
						reinslife = M.multiply(a1,ratio,0);
						mrtaclaim.set("reinslife",reinslife);
					}
					else{
						reinslife = M.multiply(a1,ratio,0);
						mrtaclaim.set("reinslife",reinslife);
					}

					mrtaclaim.set("reinsAcc","0");
					mrtaclaim.set("causeNo",causeNo);
					mrtaclaim.set("lifePercentPaid",lifePercentPaid);
					mrtaclaim.set("accPercentPaid","000");
					mrtaclaim.set("remark","Olddata");
					mrtaclaim.set("status","P");
					mrtaclaim.set("payDate",payDate1);
					mrtaclaim.set("flagClaim","1");
					mrtaclaim.set("deathType","1");
					mrtaclaim.set("transDate","000000");
					mrtaclaim.set("reserve"," ");
					mrtaclaim.insert();

					System.out.println(" D  mrtaclaim.insert()");

					// The second row repeats the same steps for a2 and payDate2. It may set
					// flagEnd to T a second time.
					lifePercentPaid = M.multiply(M.divide(a2,narLife,2),"100",0);
System.out.println("lifePer : "+lifePercentPaid);

					if(M.cmps(lifePercentPaid,"100")>=0){
						mrta.set("flagEnd","T");
						mrta.update();
					}

					mrtaclaim.set("policyNo",mrta.get("policyNo"));
					mrtaclaim.set("certNo",mrta.get("certNo"));
					mrtaclaim.set("eventDate",entryDate);
					mrtaclaim.set("sequence","02");
					mrtaclaim.set("reType",mrta.get("reType"));
					mrtaclaim.set("altCode","DE");
					mrtaclaim.set("commencementDate",mrta.get("commencementDate"));
					mrtaclaim.set("lastRwDate","00000000");
					mrtaclaim.set("narLife",narLife);
					mrtaclaim.set("narAcc","0000000000");
					mrtaclaim.set("totalLife",a2);
					mrtaclaim.set("totalAcc","0.00");
					
					if(mrtaclaim.get("reType").equals("Q")){

						reinslife = M.multiply(a2,ratio,0);
						mrtaclaim.set("reinslife",reinslife);
					}
					else{
						reinslife = M.multiply(a2,ratio,0);
						mrtaclaim.set("reinslife",reinslife);
					}
					mrtaclaim.set("reinsAcc","0");
					mrtaclaim.set("causeNo",causeNo);
					mrtaclaim.set("lifePercentPaid",lifePercentPaid);
					mrtaclaim.set("accPercentPaid","000");
					mrtaclaim.set("remark","Olddata");
					mrtaclaim.set("status","P");
					mrtaclaim.set("payDate",payDate2);
					mrtaclaim.set("flagClaim","1");
					mrtaclaim.set("deathType","1");
					mrtaclaim.set("transDate","000000");
					mrtaclaim.set("reserve"," ");
					mrtaclaim.insert();
				
					System.out.println(" D  mrtaclaim.insert()");
				}
				else
				{
					// This branch runs when a1, a2 or both pass M.itis with '0'. It writes a
					// single DE row carrying a1 and payDate1, and a2 is not recorded.
					mrtaclaim.set("policyNo",mrta.get("policyNo"));
					mrtaclaim.set("certNo",mrta.get("certNo"));
					mrtaclaim.set("eventDate",entryDate);
					mrtaclaim.set("sequence","01");
					mrtaclaim.set("reType",mrta.get("reType"));
					mrtaclaim.set("altCode","DE");
					mrtaclaim.set("commencementDate",mrta.get("commencementDate"));
					mrtaclaim.set("lastRwDate","00000000");

					if(M.cmps(entryDate,"00000000")!=0)
					{
						narLife = MrtaReinsFunction.getNAR_dead(mrta.get("policyNo"),entryDate,mrta.get("commencementDate"),
											mrta.get("payYear"),mrta.get("sumLife"));
						if(narLife==null)narLife = "0000000000";
					}
					else narLife = "0000000000";

					System.out.println(" narClaim " + narLife);
					mrtaclaim.set("narLife",narLife);
	
					String lifePercentPaid;
					// When a1 passes the M.itis test, the percentage is "0" and no division is
					// done.
					if(!M.itis(M.undot(a1),'0'))
					{
						//lifePercentPaid
						lifePercentPaid = M.multiply(M.divide(a1,narLife,2),"100",0);
					}
					else lifePercentPaid = "0";

					if(M.cmps(lifePercentPaid,"100")>=0){
						mrta.set("flagEnd","T");
						mrta.update();
					}

					String ratio = M.divide(mrta.get("psReLife"),nar,4);
System.out.println("  ratio : "  + ratio);

					mrtaclaim.set("narAcc",reinslife);
					mrtaclaim.set("totalLife",a1);
					mrtaclaim.set("totalAcc","0.00");
					if(mrtaclaim.get("reType").equals("Q")){

						reinslife = M.multiply(a1,ratio,0);
						mrtaclaim.set("reinslife",reinslife);
					}					
					else{
						reinslife = M.multiply(a1,ratio,0);
						mrtaclaim.set("reinslife",reinslife);
					}

					mrtaclaim.set("reinsAcc","0");
					mrtaclaim.set("causeNo",causeNo);
					System.out.println("lifePer : " + lifePercentPaid);

					mrtaclaim.set("lifePercentPaid",lifePercentPaid);
					mrtaclaim.set("accPercentPaid","000");
					mrtaclaim.set("remark","Olddata");
					mrtaclaim.set("status","P");
					mrtaclaim.set("payDate",payDate1);

					mrtaclaim.set("flagClaim","1");
					mrtaclaim.set("deathType","1");
					mrtaclaim.set("transDate","000000");
					mrtaclaim.set("reserve"," ");
					mrtaclaim.insert();

					System.out.println("D mrtaclaim.insert()");
				}
			}
			// T
			else if(mrta.get("pStatus").equals("T"))
			{
				// The printout reads amount1 from the oldmrta field, while the tests below use the
				// a1 argument.
				System.out.println("policyNo : " + mrta.get("policyNo")   + "  certNo : " + mrta.get("certNo")  + "  T  amount1 : " + oldmrta.get("amount1"));

				// Nothing is written for a T certificate whose undotted a1 passes the M.itis test.
				if(!M.itis(M.undot(a1),'0'))
				{	
					mrtaclaim.set("policyNo",mrta.get("policyNo"));
					mrtaclaim.set("certNo",mrta.get("certNo"));

					if(M.cmps(entryDate,"00000000")!=0)
					{
						narLife = MrtaReinsFunction.getNAR_dead(mrta.get("policyNo"),entryDate,mrta.get("commencementDate"),
								mrta.get("payYear"),mrta.get("sumLife"));
						if(narLife==null)narLife = "0000000000";
					}
					else narLife = "0000000000";

					mrtaclaim.set("narLife",narLife);
					System.out.println(   "   narClaim : "  + narLife  + "   amount1  : " + a1);

					//calculate lifepaid
					String lifePercentPaid = M.multiply(M.divide(a1,narLife,2),"100",0);
System.out.println("lifePer : "+lifePercentPaid);

					if(M.cmps(lifePercentPaid,"100")>=0){
						mrta.set("flagEnd","T");
						mrta.update();
					}
				
					
					String ratio = M.divide(mrta.get("psReLife"),nar,4);
System.out.println("  ratio : "  + ratio);




					mrtaclaim.set("eventDate",entryDate);
					mrtaclaim.set("sequence","01");
					mrtaclaim.set("reType",mrta.get("reType"));
					mrtaclaim.set("altCode","TP");
					mrtaclaim.set("commencementDate",mrta.get("commencementDate"));
					mrtaclaim.set("lastRwDate","00000000");
					mrtaclaim.set("narAcc",reinslife);
					mrtaclaim.set("totalLife",a1);
					mrtaclaim.set("totalAcc","0.00");

					if(mrtaclaim.get("reType").equals("Q")){
						reinslife = M.multiply(a1,ratio,0);
						mrtaclaim.set("reinslife",reinslife);
					}
					else{
						reinslife = M.multiply(a1,ratio,0);
						mrtaclaim.set("reinslife",reinslife);
					}

					mrtaclaim.set("reinsAcc","0");
					mrtaclaim.set("causeNo",causeNo);
					mrtaclaim.set("lifePercentPaid",lifePercentPaid);
					mrtaclaim.set("accPercentPaid","000");
					mrtaclaim.set("remark","Olddata");
					mrtaclaim.set("status","P");
					mrtaclaim.set("payDate",payDate1);
					mrtaclaim.set("flagClaim","1");
					mrtaclaim.set("deathType","1");
					mrtaclaim.set("transDate","000000");
					mrtaclaim.set("reserve"," ");
					mrtaclaim.insert();

					System.out.println("T  mrtaclaim.insert()");

					/******** amount2 *********/

					String lifePercentPaid_2;
					System.out.println(   "   narClaim : "  + narLife  + "  amount2 : " + oldmrta.get("amount2"));
					
					// The second row is inserted even when a2 passes the test, with percentage
					// "0". The constructor's cleanup pass deletes rows whose undotted totalLife
					// passes M.itis with '0'.
					if(!M.itis(M.undot(a2),'0'))
					{
						lifePercentPaid_2 = M.multiply(M.divide(a2,narLife,2),"100",0);
System.out.println("lifePer : "+lifePercentPaid_2);
					}
					else lifePercentPaid_2 = "0";  
					
					if(M.cmps(lifePercentPaid_2,"100")>=0){
						mrta.set("flagEnd","T");
						mrta.update();
					}

					System.out.println(   "   lifePer : "  + lifePercentPaid_2);

					mrtaclaim.set("policyNo",mrta.get("policyNo"));
					mrtaclaim.set("certNo",mrta.get("certNo"));
					mrtaclaim.set("eventDate",entryDate);
					mrtaclaim.set("sequence","02");
					mrtaclaim.set("reType",mrta.get("reType"));
					// Unlike the D branch, both rows here carry altCode TP.
					mrtaclaim.set("altCode","TP");
					mrtaclaim.set("commencementDate",mrta.get("commencementDate"));
					mrtaclaim.set("lastRwDate","00000000");
					mrtaclaim.set("narLife",narLife);
					mrtaclaim.set("narAcc","0000000000");
					mrtaclaim.set("totalLife",a2);
					mrtaclaim.set("totalAcc","0.00");

					if(mrtaclaim.get("reType").equals("Q")){

						reinslife = M.multiply(a2,ratio,0);
						mrtaclaim.set("reinslife",reinslife);
					}
					else{
						reinslife = M.multiply(a2,ratio,0);
						mrtaclaim.set("reinslife",reinslife);
					}

					mrtaclaim.set("reinsAcc","0");
					mrtaclaim.set("causeNo",causeNo);
					mrtaclaim.set("lifePercentPaid",lifePercentPaid_2);
					mrtaclaim.set("accPercentPaid","000");
					mrtaclaim.set("remark","Olddata");
					mrtaclaim.set("status","P");
					mrtaclaim.set("payDate",payDate2);
					mrtaclaim.set("flagClaim","1");
					mrtaclaim.set("deathType","1");
					mrtaclaim.set("transDate","000000");
					mrtaclaim.set("reserve"," ");
					mrtaclaim.insert();
					System.out.println("T mrtaclaim.insert()");
				}
			}
		}
		catch(Exception ex){

			// Only the message is printed, and the constructor goes on to the next certificate.
			System.out.println("error view:" + ex.getMessage());
		}  
	}	

	/************************/
	/*		main		*/
	/************************/
	public static void main(String args[])
	{
		// Any command-line argument prints the banner and exits without processing anything. With
		// no arguments, creating the object runs every pass.
		if(args.length!=0)
		{	
			System.out.println("CreateMrtaReinsurance==>");
			System.exit(0);
		}	
		CreateMrtaReinsurance CreateMrtaReinsurance = new CreateMrtaReinsurance();	
	}
}
