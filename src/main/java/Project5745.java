/*
 * Writes one of several colon-separated text reports over the freelook records, chosen by the
 * argument given to the constructor, into "flp_<num>.txt". The constructor opens every data file
 * as a field and puts several on index 1, and then runs one reportN method. Each report walks
 * freelook on index 2 from the first key past "255501" and stops when the M.cmps test of
 * freelookDate against "25560331" turns positive. Per record it joins related files by policy
 * number (post, nbapplication, paytest, books, claims) and writes one or more rows, each ending in
 * CR LF. findWhichRegion, getUNW, getResult and searchClm supply derived columns, and reports 2
 * and 6 share findWhichRegion.
 */
import insure.PlanType;

import java.io.FileOutputStream;
import java.util.Vector;

import layout.claim.claim.Rpayclaim;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.claim.CF;
import utility.claim.ClaimException;
import utility.prename.Prename;
import utility.support.DateInfo;
import utility.underwrite.UnderwrtMsg;

public class Project5745 {
	
	Mrecord emp;
	Mrecord flp;
	Mrecord post,nb,pt,fissue,fdetail,strc,sname,sperson,debt;
	/**
	 * sales is never opened here: findWhichRegion points it at whichever structure file matched
	 * and then reads through it. book is likewise set by report5 and report6 to book1 or book2.
	 */
	Mrecord book1,book2,ord,ind,whl,dsub,sales,oname;
	Mrecord nn, book;
	
	/**
	 * Opened in the constructor and written by whichever report runs. Rows are joined with ':' and
	 * passed through M.utos before the bytes are written.
	 */
	FileOutputStream fout = null;
	
	/**
	 * num both names the output file and picks the report. Files are opened and indexes set before
	 * the dispatch, because the report methods assume these fields are open.
	 */
	public Project5745( String num ) throws Exception{
		
			flp = CFile.opens("freelook@cunderwrite");
 			fdetail = CFile.opens("flpdetail@cunderwrite");
 				post = CFile.opens("postunderwrt@cunderwrite");
 					emp = CFile.opens("employee@cunderwrite");
 				nb = CFile.opens("nbapplication@cbranch");
 				fissue = CFile.opens("firstissue@mstpolicy");
				sname = CFile.opens("name@sales");
				oname = CFile.opens("oldname@sales");
				sperson = CFile.opens("person@sales");
				pt = CFile.opens("paytest@cbranch");
				book1 = CFile.opens("ubook2555@cunderwrite");
				book2 = CFile.opens("ubook2556@cunderwrite");
				strc = CFile.opens("struct@sales");
				debt = CFile.opens("postdebt@cunderwrite");
				ord = CFile.opens("ordmast@mstpolicy");
				ind = CFile.opens("indmast@mstpolicy");
				whl = CFile.opens("whlmast@mstpolicy");
				dsub = CFile.opens("dsubmit@cbranch");
				
				pt.start(1);
				dsub.start(1);
					sname.start(1);
					oname.start(1);
					sperson.start(1);
					
				 // The file is created before the dispatch. A num whose first character matches no
				 // branch therefore still leaves an output file, with nothing written to it.
				 fout = new FileOutputStream("flp_"+num+".txt");						
						
				if( num.charAt(0)=='1' ){
						report1();
					}
				else if( num.charAt(0)=='2' ){
						report2();
					}
				else if( num.equals("3.1")){
						report3_1();
					}
				else if( num.equals("3.2")){
						report3_2();
					}
				else if( num.charAt(0)=='3'){
						report3();
					}
				else if( num.charAt(0)=='4'){
						report4();
					}
				else if( num.charAt(0)=='5'){
						report5();
					}
				else if( num.charAt(0)=='6'){
						report6();
					}
				else if( num.charAt(0)=='7'){
						report7();
					}
					
				
	}
	
	/**
	 * Lists each freelook record with the receive date and employee of its first post entry whose
	 * jobNo is "17". iRNO numbers the rows from 1.
	 */
	void report1() throws Exception{
		
			flp.start(2);
			post.start(2);
			
			int iRNO = 1;
			
				boolean great = this.flp.great( "255501" );
				while( great & (M.cmps( flp.get("freelookDate"), "25560331" ) <=0 )  ){
					
							int P_DEBUG = 0;
					  		String UNW_DATE = "00000000";
								String EMP_NO = "0000000";
							
								// Post is on index 2 and positioned by policy number. The inner
								// loop leaves at the first job "17" entry or when the policy
								// number changes, so the defaults remain if no such entry exists.
								boolean great2 = post.great( flp.get("policyNo") );
						
							while( great2 && post.get("policyNo").equals( flp.get("policyNo")) ){
								if( post.get("jobNo").equals( "17" ) ){
								
										UNW_DATE = post.get("receiveDate");
											EMP_NO = post.get("employeeID");
										
										
									break;
									}
			
								great2 =	post.next();
								
								
								}
							
							
							
							// The post receiveDate column uses the job "17" receive date, or
							// zeros when no job "17" was found for this policy.
							String S = M.itoc(iRNO)+":"+
										DateInfo.formatDate(1,flp.get("receiveDate"))+":"+
										flp.get("bookNo")+":"+
										flp.get("policyNo")+":"+
										DateInfo.formatDate(1,UNW_DATE)+":"+
										flp.get("receivedBy")+":"+
										getUNW( EMP_NO )+
										":"+DateInfo.formatDate(1,UNW_DATE);
							
							
							fout.write( M.utos( S ) );
							fout.write( 0x0D );
							fout.write( 0x0A );
							
							iRNO++;
						
						great =	flp.next();
					}
	}
	
	/**
	 * Builds one row per freelook record with application data, plan type and the seven
	 * sales-structure columns from findWhichRegion. Fields from nbapplication stay empty, or at
	 * their zero defaults, when the policy has no nb record.
	 */
	void report2() throws Exception{
		
			flp.start(2);
			post.start(2);
				nb.start(3);
			
					
				int iRNO = 1;
				
				
				Mrecord[] refer = new Mrecord[]{ord,ind,whl};
				
				boolean great = this.flp.great("255501");
				while( great & (M.cmps( flp.get("freelookDate"), "25560331" ) <=0 ) ){
					
					
							
					String PAPER_TYPE_CODE = "";
					String mode = "";
					
					String MEDICAL_FEE = "";
					String SALE_CODE  = "";
					String PLAN_TYPE = "";
					String orPredators = "";
					
					String waitDATE = "00000000";
					String temp_POLICY="00000000";
					String appNo = "000000000";
					String FOL_RANGE = "0";
												
					if( nb.equal( flp.get("policyNo") )){
						
						temp_POLICY = nb.get("tempPolicyNo");
						appNo = nb.get("applicationNo");
						
						MEDICAL_FEE =  nb.get("medical");
						waitDATE =  nb.get("payDate");
						SALE_CODE = nb.get("salesID");
						mode = nb.get("mode");
							
							// The application file is opened per record, under a name built from
							// the nb record's yymm, so each policy reads the application file of
							// its own month.
							Mrecord appln = CFile.opens("appln"+nb.get("yymm")+"@cunderwrite");
							if(appln.equal( nb.get("applicationNo") )){
									
									String subNo = appln.get("submitNo");
									
									PAPER_TYPE_CODE = appln.get("paymentType");
								
								}
					
					}
					

					if( PlanType.isIndustrialPlan( flp.get("planCode")))
						PLAN_TYPE = "I";
					else if( PlanType.isWholeLifePlan( flp.get("planCode")))
						PLAN_TYPE = "W";
					else if( PlanType.isPAPlan( flp.get("planCode")))
						PLAN_TYPE = "P";
					else
						PLAN_TYPE = "O";

					// fall back to the policy masters when the application has no sales code
					if( SALE_CODE.trim().length() == 0 ){
							// ord, ind and whl are tried in that order, and the first one that
							// holds the policy supplies salesID.
							for(int i=0;i<refer.length;i++){
									
										Mrecord r = refer[i];
										
									if( r.equal(flp.get("policyNo")) ){
											SALE_CODE = r.get("salesID");
											break;
										}
								}
						}
					
					System.out.println( flp.get("policyNo")+"  "+SALE_CODE );
					
					
					
					// waitDATE is the nb payDate, or "00000000" if there was no nb record.
					// findWhichRegion uses it to choose the monthly structure file.
					String[] RESULT = findWhichRegion( SALE_CODE , waitDATE );
					
					String DATE0 = "00000000";
				 
					
					String S =  M.itoc(iRNO)+":"+
						flp.get("policyNo")+":"+
						Prename.getAbb(flp.get("preName"))+flp.get("firstName")+" "+flp.get("lastName")+":"+
						appNo+":"+
						temp_POLICY+":"+
						flp.get("branchCode")+":"+
						DateInfo.formatDate(1,flp.get("policyDate"))+":"+
						PLAN_TYPE+":"+
						flp.get("planCode")+":"+
						MEDICAL_FEE+":"+
						DateInfo.formatDate(1,waitDATE)+":"+
						flp.get("rpNo")+":"+
						mode+":"+
						flp.get("premium")+":"+
						PAPER_TYPE_CODE+":"+
					
						RESULT[0]+":"+RESULT[1]+":"+
						RESULT[2]+":"+RESULT[3]+":"+
						RESULT[4]+":"+RESULT[5]+":"+
						RESULT[6];
					
					
					fout.write( M.utos( S ) );
					fout.write( 0x0D );
					fout.write( 0x0A );
					
					iRNO++;
					

						great =	flp.next();
					}
	}

	/**
	 * Writes one row per freelook record with all of its paytest payments. Document numbers, pay
	 * dates and amounts are gathered into three parallel '|' separated lists.
	 */
	void report3() throws Exception{
		
			flp.start(2);
			post.start(2);
				nb.start(3);
			
				int iRNO = 1;
				boolean great;
				
				great = this.flp.great( "255501" );
					while( great & (M.cmps( flp.get("freelookDate"), "25560331" ) <=0) ){
						
						boolean FOUND_2556 = false;
					String sDocNo = "";
					String payDate = "";
					String realPay = "";
						boolean great2 = pt.equalGreat( flp.get("policyNo") );
						while( great2 && pt.get("policyNo").equals( flp.get("policyNo")) ){
							
							// Every field gets a trailing '|'. Two payments give, for example,
							// "D1|D2|", and no payment at all leaves the three lists empty.
							sDocNo = sDocNo+pt.get("documentNo")+"|";
							realPay = realPay+pt.get("realPay")+"|";
								payDate = payDate+pt.get("payDate")+"|";
							
								FOUND_2556 = true;
									great2 = pt.next();
							
							}
						
						// no payment under the policy number: try the temporary policy number
						if( !FOUND_2556 && nb.equal( flp.get("policyNo") ) ){
								String temp = nb.get("tempPolicyNo");
								
								if( pt.equal( temp )){
										boolean great3 = pt.equalGreat( temp );
										while( great3 && pt.get("policyNo").equals( temp ) ){
									
												sDocNo = sDocNo+pt.get("documentNo")+"|";
												realPay = realPay+pt.get("realPay")+"|";
												payDate = payDate+pt.get("payDate")+"|";
							
													great3 = pt.next();
							
											}
									}
							}
						
						// iDay is the DateInfo.calDay count from saleDate to freelookDate.
						int iDay = DateInfo.calDay( flp.get("saleDate"), flp.get("freelookDate"));
					
						String S = flp.get("policyNo")+":"+
									Prename.getAbb(flp.get("preName"))+flp.get("firstName")+" "+flp.get("lastName")+":"+
									flp.get("status")+":"+
									DateInfo.formatDate(1,flp.get("freelookDate"))+":"+
									DateInfo.formatDate(1,flp.get("receiveDate"))+":"+
									DateInfo.formatDate(1,flp.get("saleDate"))+":"+
									DateInfo.formatDate(1,flp.get("cancelDate"))+":"+
									M.itoc( iDay )+":"+
									sDocNo+":"+
									payDate+":"+
									realPay;
							
						fout.write( M.utos( S ) );
						fout.write( 0x0D );
						fout.write( 0x0A );
						
						
						great =	flp.next();
					}
		}

	/**
	 * Writes one row per paid claim that searchClm returns for each freelook policy. Policies
	 * without claims add no row.
	 */
	void report3_1() throws Exception{
				System.out.println("report3_1");
			flp.start(2);
			post.start(2);
				nb.start(3);
			
				int iRNO = 1;
				boolean great;
				
				great = this.flp.great( "255501" );
					while( great & (M.cmps( flp.get("freelookDate"), "25560331" ) <=0) ){
						
						String yymm = DateInfo.sysDate();
							yymm = M.subnum( yymm.substring(0,4) , "0003" )+yymm.substring(4);
					
						Vector v = searchClm( flp.get("policyNo") );
					
						System.out.println(flp.get("policyNo")+"   v = "+v.size() );
						
							for(int i=0;i<v.size();i++){
								Record claim = (Record)v.elementAt(i);
									
									// The claim column joins sectionCode and orderNo without a
									// separator, and getResult supplies the status text.
									String S = flp.get("policyNo")+":"+claim.get("sectionCode")+claim.get("orderNo")+":"+
														DateInfo.formatDate(1,claim.get("accidentDate"))+":"+
														getResult( claim )+":"+
														claim.get("payAmount");
						
									fout.write( M.utos( S ) );
									fout.write( 0x0D );
									fout.write( 0x0A );
								
								
								}
						
						
						
						great =	flp.next();
					}
		}

	
	
	/**
	 * For each post entry with job "17", it follows the unwjobprocess steps filed under that
	 * policy, receive date and job. It writes the first and the last step, each with its date, and
	 * the commander found in consult.
	 */
	void report3_2() throws Exception{
			System.out.println("report3_2");
			flp.start(2);
			post.start(2);
				nb.start(3);
			
				UnderwrtMsg ms = new UnderwrtMsg("utility.underwrite.ProcessText","utility.underwrite.ProcessID" );
					Mrecord postcmt = CFile.opens("postcomment@cunderwrite");
						// This local post is a separate handle on postunderwrt that hides the
						// field, and it is put on index 2 below.
						Mrecord post = CFile.opens("postunderwrt@cunderwrite");

						Mrecord fcom = CFile.opens("consult@unwunderwrt");
						Mrecord postjob = CFile.opens("unwjobprocess@unwjobprocess");

				fcom.start(2);
					post.start(2);

				boolean great;
				
				great = flp.great( "255501" );
					while( great & (M.cmps( flp.get("freelookDate"), "25560331" ) <=0) ){
						
					boolean great2 = post.great( flp.get("policyNo") );
					boolean nofound = false;
						while( great2 && post.get("policyNo").equals( flp.get("policyNo")) ){
								if( post.get("jobNo").equals("17") ){
									
									String policy = flp.get("policyNo");
										String postDate = post.get("receiveDate");
											String jobNo = post.get("jobNo");
										
									// The step key is built as policy + " " + receiveDate + jobNo.
									// The loop keeps going while referenceNo, receiveDate and
									// jobNo all still match.
									boolean great3 = postjob.great( policy+" "+postDate+jobNo );
									
									// Slots are first-step text, first-step date, last-step text
									// and last-step date. Dates default to "00000000" so that
									// formatDate always gets a value.
									String[] col = new String[]{"","00000000","","00000000"};
								String unw = "";
									while( great3 && M.cmps( postjob.get("referenceNo"), policy ) == 0 && M.cmps( postjob.get("receiveDate"), postDate ) == 0 && postjob.get("jobNo").equals(jobNo) ){
										
										// first process step of this policy
										if( !nofound ){
											col[0] = ms.getTextByID( postjob.get("processNo") );
												col[1] = M.itis( postjob.get("psReceiveDate"),'0') ? "00000000" : postjob.get("psReceiveDate");
											
												nofound = true;
											}
										
										// Consult is looked up with the full step key, including
										// seqNo. unw takes the commanderID of the latest step
										// whose consultDate passes the M.itis check, and stays ""
										// if none does.
										if( fcom.equal(postjob.get("referenceNo")+postjob.get("receiveDate")+postjob.get("jobNo")+postjob.get("seqNo")) ){
												if( !M.itis( fcom.get("consultDate"),'0') ){
														String p_oD = fcom.get("consultDate");
															unw = fcom.get("commanderID");
													}
											}
										// These two slots are overwritten on every step, so once
										// the loop ends they hold the last step of the job.
										col[2] = ms.getTextByID( postjob.get("processNo") );
												col[3] = M.itis( postjob.get("sendDate"),'0') ? "00000000" : postjob.get("sendDate");
											
										great3 = postjob.next();
										}
									
									String T = flp.get("policyNo")+":"+
														(col[0]+":"+
														DateInfo.formatDate(1,col[1])+":"+
														col[2]+":"+
														DateInfo.formatDate(1,col[3]))+":"+
														unw;
										
									fout.write( M.utos( T ) );
									fout.write( 0x0D );
									fout.write( 0x0A );
									
									
									}
				
							great2 =	post.next();
							}
							
						
						
						great =	flp.next();
					}
					
					
			}
			
			
		/**
		 * Fetches the paid-claim records for a policy through CF.getPassageResult and converts
		 * them with Rpayclaim.setRecord.
		 */
		Vector searchClm(String policyNo) throws Exception {
					
				Vector vResult = new Vector();
					try {
						
						String sysDate = DateInfo.sysDate();
							// The range start is built from sysDate by applying M.subnum with
							// "0003" to its first four characters and keeping the rest, and
							// sysDate itself is passed as the range end.
							String yymm = M.subnum( sysDate.substring(0,4) , "0003" )+sysDate.substring(4);
						
							Vector vR = (Vector) CF.getPassageResult( "rte.bl.claim.claim.","SearchPayClaim", new String[]{policyNo,yymm,sysDate }) ;
								System.out.println("SIZE = "+vR.size());
								
						// setRecord is called only when the passage returned rows. Otherwise
						// vResult stays the empty Vector created above.
						if( vR.size() > 0 ){
								Rpayclaim r = new Rpayclaim();
									vResult = r.setRecord( vR );
							}
						
						} catch (ClaimException ce) {
							System.out.println("SearchPayClaim : error1 = "+ce.getMessage()+" vResult = "+vResult.size() );
					} catch (Exception ex) {
							System.out.println("SearchPayClaim : error2 = "+ex.getMessage()+" vResult = "+vResult.size() );
					}
					
				Record cpayclaim = null;
					for(int i=0;i<vResult.size();i++){
												cpayclaim = (Record)vResult.elementAt(i);
								
							System.out.println( cpayclaim.get("policyNo")+" "+cpayclaim.get("sectionCode")+cpayclaim.get("orderNo")+" "+cpayclaim.get("claimFileType")+" "+cpayclaim.get("payAmount") 
									);
						}
				
			return vResult;
		}
		
	/**
	 * Writes one row per freelook record with the joined flpdetail text and charge figures.
	 * OVER_MEDICAL is derived by M.subnum from the fixed charge "500", medicalFee and premium.
	 */
	void report4() throws Exception{
		
				flp.start(2);
			post.start(2);
				nb.start(3);
			
				int iRNO = 1;
				
				boolean great;
				
				great = this.flp.great( "255501" );
					while( great & (M.cmps( flp.get("freelookDate"), "25560331" ) <=0) ){
						
					
						// Every flpdetail line for the policy is appended without separators, and
						// the result is trimmed as it is written.
						boolean great2 = fdetail.great( flp.get("policyNo") );
						String text = "";
							
							while( great2 && fdetail.get("policyNo").equals( flp.get("policyNo")) ){
								
							
									text += fdetail.get("text");
									great2 =	fdetail.next();
								}
						
						final String CHARGE_FLP = "500";
						int PA_PREMIUM = 0;
						String OVER_MEDICAL = M.subnum( CHARGE_FLP , flp.get("medicalFee") );
							OVER_MEDICAL = M.subnum(  flp.get("premium") , OVER_MEDICAL );
							
							
						
						String S = flp.get("policyNo")+":"+
									flp.get("status").trim()+":"+
									text.trim()+":"+
									flp.get("premium")+":"+
									CHARGE_FLP+":"+
									flp.get("medicalFee")+":"+
									OVER_MEDICAL+":"+
									flp.get("branchCode");
							
						fout.write( M.utos( S ) );
						fout.write( 0x0D );
						fout.write( 0x0A );
					
						
						great =	flp.next();
					}

		}
		
	/**
	 * Writes each freelook record's book number with a date. The date is the matching book's
	 * sendDate, and the policy's refuse cancelDate serves as the fallback.
	 */
	void report5() throws Exception{
			
		flp.start(2);
			post.start(2);
				nb.start(3);
			
				int iRNO = 1;
				
				boolean great;
				
				
				Mrecord refuse = CFile.opens("refuse@cunderwrite");
					refuse.start(1);
				
				
				great = this.flp.great( "255501" );
					while( great & (M.cmps( flp.get("freelookDate"), "25560331" ) <=0) ){
						
							book = book1;
					
					String DATE = "00000000";
					
					// book2 is used only when freelookDate starts with "2556", and every other
					// year uses book1. report6 instead tests for "2555".
					if( flp.get("freelookDate").substring(0,4).equals("2556"))
							book = book2;
						
							if( book.equal( flp.get("bookNo")) ){
									DATE = book.get("sendDate");
								}
							
							// The refuse fallback is keyed by policy number, not book number, and
							// is used only when DATE passes the M.itis check.
							if( M.itis( DATE, '0') ){
									if( refuse.equal( flp.get("policyNo")) ){
											DATE = refuse.get("cancelDate");
										}
								}
						String S = flp.get("policyNo")+":"+flp.get("bookNo")+":"+DateInfo.formatDate(1,DATE) ;
							
						fout.write( M.utos( S ) );
						fout.write( 0x0D );
						fout.write( 0x0A );
					
						
						great =	flp.next();
					}

		}
		
	/**
	 * For each freelook record, writes one row per book entry of type "16" or "17" filed under the
	 * policy. Rows carry the B and D structure columns, a day count and the commission from
	 * postdebt.
	 */
	void report6() throws Exception{
			
		flp.start(2);
			post.start(2);
				nb.start(3);
			
				int iRNO = 1;
				
				boolean great;
				
				
				Mrecord refer[] = new Mrecord[]{ord,ind,whl};
				
				great = this.flp.great( "255501" );
					while( great & (M.cmps( flp.get("freelookDate"), "25560331" ) <=0) ){
						
						String comm = "00000000";
						if( flp.get("freelookDate").substring(0,4).equals("2555"))
								book = book1;
							else
								book = book2;
					
						// Index 1 is set on every pass because the chosen book can change from one
						// record to the next. The lookup below then works by referenceNo, which is
						// matched against the policy number.
						book.start(1);
						
						String saleCD = "";
						String wheelDate = "00000000";
						if( nb.equal( flp.get("policyNo") ))
							{
								saleCD = nb.get("salesID");
								wheelDate  = nb.get("payDate");
								}
						
						
							if( saleCD .trim().length() == 0 ){
									for(int i=0;i<refer.length;i++){
											Mrecord r = refer[i];
												if( r.equal( flp.get("policyNo") )){
														saleCD = r.get("salesID");
														break;
													}
										}
								}
						
						boolean great2 = book.equal( flp.get("policyNo"));
							
						while( great2 && book.get("referenceNo").trim().equals( flp.get("policyNo")) ){
								
								// The debt lookup repeats for each book row, and it leaves comm at
								// "00000000" when the policy has no postdebt record.
								if( debt.equal( flp.get("policyNo") ))
										comm = debt.get("commission");
								
								if( book.get("bookType").equals("16") || book.get("bookType").equals("17")){
											
										int iRange = 0;
											if( book.get("bookType").equals("17")){
														
														System.out.println("17 date : "+flp.get("saleDate"));
													// For type "17" the count starts 31 days after
													// saleDate and runs to freelookDate.
													iRange = DateInfo.calDay(  DateInfo.nextDay( flp.get("saleDate"), 31), flp.get("freelookDate") );
													
												}
												 else{
														System.out.println("16 date : "+flp.get("saleDate")+"  :  "+flp.get("receiveDate")  );
													// For type "16" the count runs from saleDate to
													// receiveDate, and it is 0 when receiveDate is
													// "00000000".
													iRange = flp.get("receiveDate").equals("00000000") ? 0 : DateInfo.calDay(  flp.get("saleDate"), flp.get("receiveDate") );
													
													}
									
									String[] RESULT = findWhichRegion( saleCD , wheelDate );
																				
									
									String S = flp.get("policyNo")+":"+
												book.get("bookType")+":"+
												book.get("section")+":"+
												DateInfo.formatDate(1,book.get("sendDate"))+":"+
												book.get("branch")+":"+
												flp.get("rpNo")+":"+
												RESULT[1]+":"+
												RESULT[2]+":"+
												M.itoc( iRange )+":"+comm;
											
									fout.write( M.utos( S ) );
									fout.write( 0x0D );
									fout.write( 0x0A );
									
									
								}
							
								great2 =	book.next();
							}
							
						
						
						great =	flp.next();
					}

		}
		
	/**
	 * Writes policy, branch and OVER_FLP for each freelook record. OVER_FLP is built from premium,
	 * medicalFee and "500" through M.subnum and M.addnum.
	 */
	void report7() throws Exception{
		
			flp.start(2);
			post.start(2);
				nb.start(3);
			
				int iRNO = 1;
				
				boolean great;
				
				great = this.flp.great( "255501" );
					while( great & (M.cmps( flp.get("freelookDate"), "25560331" ) <=0) ){
						
					
							String OVER_MEDICAL = M.subnum(  flp.get("premium") , flp.get("medicalFee") );
								String OVER_FLP = M.subnum( OVER_MEDICAL , "500");
									OVER_FLP = M.addnum( OVER_MEDICAL , OVER_FLP );
							
					
					String S = flp.get("policyNo")+":"+
								flp.get("branchCode")+":"+
								OVER_FLP;
							
						fout.write( M.utos( S ) );
						fout.write( 0x0D );
						fout.write( 0x0A );
					
						
						great =	flp.next();
					}

		}
		
	/**
	 * Returns seven "strid,full name" slots for the structure units above a sales code, with slots
	 * 0–6 standing for strid letters A, B, D, G, H, L, N. It starts from the code's first A or B
	 * unit in the monthly file "str"+wheelDate chars 2–5, for example "25560415" gives
	 * "str5604@sales", and falls back to the struct file.
	 */
	String[] findWhichRegion( String code , String wheelDate )  throws Exception{
			
			String[] RESULT = new String[]{"","","","","","",""};
			String CORDER = "00000";
					
					// strc has to be put back on index 1 here, because an earlier call may have
					// left it on index 0 through sales.start(0).
					strc.start(1);

					String strid = "";
				boolean OR_FOUND = false;
					// If the monthly file is absent, all slots are returned empty and the struct
					// fallback is never tried. wheelDate needs at least six characters.
					if( !CFile.isFileExist("str"+wheelDate.substring(2,6)+"@sales")){
							return RESULT;
						}
					
						// monthly sales structure first, the current structure as fallback
						Mrecord strMonthly = CFile.opens("str"+wheelDate.substring(2,6)+"@sales");
							strMonthly.start(1);
					if( strMonthly.equal( code )){
								// Only rows of this salesID are scanned, and the first strid
								// starting with 'B' or 'A' is taken and becomes the walk's start.
								for(boolean hhh = strMonthly.equal( code );hhh && M.cmps( code , strMonthly.get("salesID")) == 0; hhh = strMonthly.next()){
										if( strMonthly.get("strid").charAt(0) == 'B' || strMonthly.get("strid").charAt(0) == 'A' ){
										strid = strMonthly.get("strid");
										sales = strMonthly;
										OR_FOUND = true;
										break;
										}
								}
							
							}
					if( !OR_FOUND ){
							
							for(boolean hh = strc.equal( code ) ; hh && M.cmps( code , strc.get("salesID")) == 0 ; hh = strc.next()){
									
									
									if( strc.get("strid").charAt(0) == 'B' || strc.get("strid").charAt(0) == 'A' ){
										strid = strc.get("strid");
										sales = strc;
										break;
										}
								}
							}
				
					// When neither structure file holds an A/B unit, strid stays empty and all
					// seven slots stay empty.
					if( strid.length() == 0 ){
							return RESULT;
						}
					// Index 0 is used for the walk, so the structure file can be read by strid and
					// each unit can lead to its parentStrid. The walk stops when a parentStrid
					// lookup fails.
					sales.start(0);		
				
					// walk up the structure through the parent units
					for(boolean h = sales.equal( strid ) ;h;h = sales.equal( sales.get("parentStrid") )){
							
							// Units whose strid letter is outside ABDGHLN are passed over but
							// still walked through. A later unit with the same letter overwrites
							// the earlier slot.
							if("ABDGHLN".indexOf(  sales.get("strid").charAt(0) ) >=0 ){
									
										
								String id = sales.get("strid");
								String RRR="";
		
								// Current names come first, and RRR keeps the last sname row for
								// the salesID. oldname is checked only if there is no current
								// name.
								boolean found = sname.equal( sales.get("salesID"));
								
								
										if( found ){
														for( ; found && sname.get("salesID").equals( sales.get("salesID") );){
																
																RRR = id+","+Prename.getFull(sname.get("preName"))+sname.get("firstName")+" "+sname.get("lastName");
																found = sname.next();
															}
										}
									else{
										// With no name in either file the unit is skipped, but
										// continue still runs the loop update, so the walk goes on
										// to the parent.
										if( !oname.equal( sales.get("salesID")) )
											continue;
																
										RRR = id+","+Prename.getFull(oname.get("preName"))+oname.get("firstName")+" "+oname.get("lastName");
									}
									
								{
									
								
								if( sales.get("strid").charAt(0)== 'A' )
										RESULT[0] = RRR ;
								
									else if( sales.get("strid").charAt(0)== 'B' )
										RESULT[1] = RRR;
									
										else if( sales.get("strid").charAt(0)== 'D' )
											RESULT[2] = RRR;
											
										else if( sales.get("strid").charAt(0)== 'G' )
											RESULT[3] = RRR;
											
										else if( sales.get("strid").charAt(0)== 'H' )
											RESULT[4] = RRR;
											
										else if( sales.get("strid").charAt(0)== 'L' )
											RESULT[5] = RRR;
											
										else if( sales.get("strid").charAt(0)== 'N' )
											RESULT[6] = RRR;
												
									}
									
								}
							
							}
			
			
			return RESULT;
		}
	
	/**
	 * Returns the employee's abbreviated prefix and full name, or "" when the id is not in
	 * employee. In report1 the id is "0000000" unless a job "17" entry was found.
	 */
	String getUNW( String id ){
		
			if( emp.equal( id )){
					return Prename.getAbb( emp.get("preName") )+emp.get("firstName")+" "+emp.get("lastName");
				}
			else
				return "";
		}
		
			/**
			 * Turns a claim record into a status text. The claimOkDate check under M.itis comes
			 * first, then the remarkNo groups in order: 50/51, a set of eleven codes, a set of
			 * five codes, then 96.
			 */
			public String getResult(Record l) {
				if (M.itis(l.get("claimOkDate"),'0'))
					return M.stou("\u00c3\u00cd\u00be\u00d4\u00a8\u00d2\u00c3\u00b3\u00d2");
				else if (M.cmps(l.get("remarkNo"),"50") == 0 || M.cmps(l.get("remarkNo"),"51") == 0)
					return M.stou("\u00bb\u00af\u00d4\u00e0\u00ca\u00b8");
				else if (M.cmps(l.get("remarkNo"), "30") == 0
						|| M.cmps(l.get("remarkNo"), "32") == 0
						|| M.cmps(l.get("remarkNo"), "35") == 0
						|| M.cmps(l.get("remarkNo"), "45") == 0
						|| M.cmps(l.get("remarkNo"), "46") == 0
						|| M.cmps(l.get("remarkNo"), "47") == 0
						|| M.cmps(l.get("remarkNo"), "34") == 0
						|| M.cmps(l.get("remarkNo"), "33") == 0
						|| M.cmps(l.get("remarkNo"), "36") == 0
						|| M.cmps(l.get("remarkNo"), "39") == 0
						|| M.cmps(l.get("remarkNo"), "74") == 0)
					return M.stou("\u00cd\u00b9\u00d8\u00c1\u00d1\u00b5\u00d4");
				else if (M.cmps(l.get("remarkNo"), "61") == 0
						|| M.cmps(l.get("remarkNo"), "62") == 0
						|| M.cmps(l.get("remarkNo"), "65") == 0
						|| M.cmps(l.get("remarkNo"), "67") == 0
						|| M.cmps(l.get("remarkNo"), "68") == 0)
					return M.stou("\u00ba\u00cd\u00a1\u00c5\u00e9\u00d2\u00a7");
				else if (M.cmps(l.get("remarkNo"), "96") == 0)
					return M.stou("\u00ba\u00cd\u00a1\u00e0\u00c5\u00d4\u00a1");
				// A remarkNo outside every group gives a single space, so the report column is
				// never empty.
				return " ";
			}
		
	/**
	 * argv[0] is the report number. If no argument is given, the resulting exception is caught
	 * below, together with any error from the report.
	 */
	public static void main(String[] argv)  {
		
			try{
					new Project5745( argv[0] );
			 }catch( Exception e ){
					e.printStackTrace();
					System.out.println("Error : "+e.getMessage() );
					}
					
		}
	
	}
