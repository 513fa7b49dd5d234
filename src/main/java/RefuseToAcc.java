/*
 * Builds account entries in unwtoacc for refused applications, reading refuse records on index 2
 * from key "25520410" to the end. Each refuse record must have a temp policy number with an
 * nbapplication entry. If an unwtoacc entry already exists and its accountFlag is "1", it is only
 * flagged "N". If none exists, the policy's pay records are gathered into a temp file from every
 * file listed by the refuse payDate, and one unwtoacc entry is written per distinct branch,
 * premium type and submit number. Application details come from the appln file for the
 * nbapplication yymm, and nothing is written when that application is missing.
 */
import insure.PlanType;

import manit.M;
import manit.Masic;
import manit.Mrecord;

import utility.branch.SMFunction;
import utility.cfile.CFile;
import utility.cfile.TempFile;
import utility.underwrite.UNW;

public class RefuseToAcc{

	public static void main(String args[]) throws Exception{
		
		Mrecord refuse = Masic.opens("refuse@cunderwrite");
		Mrecord nbapplication = Masic.opens("nbapplication@cbranch");
		Mrecord unwtoacc = Masic.opens("unwtoacc@accountbranch");

		refuse.start(2);
		unwtoacc.start(1);

		boolean ref = refuse.equalGreat("25520410");
		while (ref){
		

			if (refuse.get("tempPolicyNo").trim().length()!=0){
			if (nbapplication.equal(refuse.get("tempPolicyNo"))){		

				if (unwtoacc.equal(refuse.get("tempPolicyNo"))) {

					if (unwtoacc.get("accountFlag").compareTo("1")==0){
						unwtoacc.set("accountFlag","N");
						unwtoacc.update();
					}

				}else{

					//************Insert Record On Account*************//

					System.out.println("Not insert");

					String tempPolicyNo = refuse.get("tempPolicyNo");
					String yymm = nbapplication.get("yymm");
					String applicationNo = nbapplication.get("applicationNo");

					Mrecord appln = CFile.opens("cunderwrite","appln"+yymm);

					if (appln.equal(applicationNo)){
					
						String policyType = ( refuse.get("policyType").compareTo("1")==0 )?"I":"O";
					
						// This temp file has the unwtoacc layout and serves only to remember which
						// branch, premium type and submit number combinations were already written
						// for this refuse record.
						TempFile unwToAccTmp = new TempFile(unwtoacc);
						unwToAccTmp.setNoOfKey(1);
						unwToAccTmp.setKey(0,new String[]{"branch","premiumType","submitNo"});

						TempFile pfTmp  = null;
						TempFile svTmp  = null;

						String payDate[]   = SMFunction.dsubFiles (refuse.get("payDate"));

						for (int d=0;d<payDate.length;d++){

							// A file name longer than seven characters carries a suffix after its
							// seventh character, which selects the matching summaryvoucher file;
							// shorter names use the plain one.
							String subdrive = ( payDate[d].length()>7 ? payDate[d].substring(7) : "" );

							Mrecord pf = CFile.opens("cbranch",payDate[d]);
							Mrecord sv = CFile.opens("cbranch","summaryvoucher"+subdrive);

							// Both buffers take their layout from the first listed file, and
							// records from the later files are inserted into them as well.
							if (d==0){
								pfTmp = new TempFile(pf);
								pfTmp.setNoOfKey(1);
								pfTmp.setKey(0,new String[]{"submitBranch","payDate"});

								svTmp = new TempFile(sv);
								svTmp.setNoOfKey(1);
								svTmp.setKey(0,new String[]{"submitNo"});
							}

							pf.start(1);

							boolean f1 = pf.equal(tempPolicyNo);
							while ( f1 && pf.get("tempPolicyNo").compareTo(tempPolicyNo)==0){
								// Pay records with originalStatus "B" are not buffered, but their
								// submit numbers still get a summary voucher lookup.
								if (pf.get("originalStatus").compareTo("B")!=0){
								pfTmp.insertRecord(pf.copy());
								}
								if ( !svTmp.equal(pf.get("submitNo")) ){
									if ( sv.equalGreat( pf.get("submitNo") ) & (sv.get("submitNo").compareTo(pf.get("submitNo"))==0) ){
										svTmp.insertRecord(sv.copy());
									}
								}
								f1 = pf.next();
							}

						}

						boolean f2 = pfTmp.first();
						while( f2 ){
							M.addnum( pfTmp.get("premium") , pfTmp.get("extraPrem") );

							// The lookup string joins submitBranch, premiumFlag and submitNo,
							// matching the key order branch, premiumType, submitNo set on this
							// temp file.
							if ( !unwToAccTmp.equal( pfTmp.get("submitBranch") + 
													 pfTmp.get("premiumFlag") + 
													 pfTmp.get("submitNo") ) ){ 	

								unwToAccTmp.newRecord();
								unwToAccTmp.initRecord('0');

								unwToAccTmp.set("branch"       , pfTmp.get("submitBranch")  );
								unwToAccTmp.set("policyType"   , policyType                 );
								unwToAccTmp.set("approveType"  , "2"                        );
								unwToAccTmp.set("policyNo"     , tempPolicyNo               );
								unwToAccTmp.set("premiumType"  , pfTmp.get("premiumFlag")   );
								unwToAccTmp.set("submitNo"     , pfTmp.get("submitNo")      );
								unwToAccTmp.set("rpNo"         , pfTmp.get("rpNo")          );
								unwToAccTmp.set("name"         , UNW.getFullName(refuse)    );
								unwToAccTmp.set("totalSum"     , appln.get("lifeSum")       );
								unwToAccTmp.set("totalPremium" , appln.get("totalPrem")     );
								unwToAccTmp.set("accountFlag"  , "1"                        );
								unwToAccTmp.set("tempPolicy"   , tempPolicyNo               );
								unwToAccTmp.set("documentDate" , "00000000"                 );
								unwToAccTmp.set("documentNo"   , "00000"                    );
								// approvePlace is "P" when the application attachment is blank and
								// "H" otherwise; forAny is "A" only for PA plans.
								unwToAccTmp.set("approvePlace" , appln.get("attachment").trim().length()==0 ? "P":"H" );
								unwToAccTmp.set("approveDate"  , refuse.get("cancelDate")       );
								unwToAccTmp.set("forAny"       , PlanType.isPAPlan( appln.get("planCode") ) ? "A":""  );
								unwToAccTmp.set("forBranch"    , nbapplication.get("caseOwnerBranch")  );

								unwToAccTmp.set("reserve"      , "");

								// Adding to the temp file before the real insert is what blocks a
								// second entry for the same key later in this loop.
								unwToAccTmp.add();

								unwtoacc.putBytes(unwToAccTmp.copy().getBytes());
								unwtoacc.insert();

							}

							f2 = pfTmp.next();
						}

					}
				}

			}}
			
			ref = refuse.next();
		}

	}
}
