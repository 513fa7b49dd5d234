/*
 * Retags direct-marketing records from channel code 905 to 915 in several underwrite files. The
 * pass first walks the master file from approve date "25570101" and updates each 905 master
 * together with its application record. It then walks the daily counter-service file. Last, it
 * walks the new-case payment file; for each 905 case it follows paymentType into the recurring,
 * counter-service or bank-transfer file, keyed under the same references. Each changed record is
 * first written as a colon-joined line to a per-file log. The first failure ends the whole run
 * with the work done so far left in place.
 */
package rte.bl.underwrite.directmarketing;

import java.io.FileOutputStream;

import manit.M;
import manit.Mrecord;
import manit.Record;

import utility.cfile.CFile;
import utility.support.DateInfo;

public class UpdateChannelCode905Is915 {
	
	public static void main(String[] args) {
		new UpdateChannelCode905Is915();
	}
	
	UpdateChannelCode905Is915() {
		
		try {
			
			Mrecord ms = CFile.opens("dmmaster@cunderwrite");
			// ms and sn each select a key with start before they are positioned; the other files
			// are positioned on the key they open with.
			ms.start(7);
			
			Mrecord nw = CFile.opens("dmnewcasepayment@cunderwrite");
	
			Mrecord cs = CFile.opens("dmcounterservice@cunderwrite");
			Mrecord csd = CFile.opens("dmcounterservicedaily@cunderwrite");
			
			Mrecord rcn = CFile.opens("dmrecuringnewcase@cunderwrite");
			Mrecord tbn = CFile.opens("dmtransferbanknewcase@cunderwrite");
			Mrecord sn = CFile.opens("dmsalename@cunderwrite");
			sn.start(4);
			
			// Each log name gets DateInfo.sysDate() and M.systime() appended, so a second run
			// writes new log files instead of reusing old ones.
			FileOutputStream txtmas = new FileOutputStream("/logfile/underwrite/filedmmaster"+DateInfo.sysDate()+"_"+M.systime()+".txt");
			FileOutputStream txtnw = new FileOutputStream("/logfile/underwrite/filedmnewcasepayment"+DateInfo.sysDate()+"_"+M.systime()+".txt");
			FileOutputStream txtcs = new FileOutputStream("/logfile/underwrite/filedmcounterservice"+DateInfo.sysDate()+"_"+M.systime()+".txt");
			FileOutputStream txtcsd = new FileOutputStream("/logfile/underwrite/filedmcounterservicedaily"+DateInfo.sysDate()+"_"+M.systime()+".txt");
			FileOutputStream txtrcn = new FileOutputStream("/logfile/underwrite/filedmrecuringnewcase"+DateInfo.sysDate()+"_"+M.systime()+".txt");
			FileOutputStream txttbn = new FileOutputStream("/logfile/underwrite/filedmtransferbanknewcase"+DateInfo.sysDate()+"_"+M.systime()+".txt");

			System.out.println("dmmaster & dmapplication");
			// The scan starts at the first master at or after "25570101" and ends at the first
			// record whose approveDate sorts below that value, or when next() finds no more
			// records.
			boolean x = ms.equalGreat("25570101");
			while( x &&  M.cmps(ms.get("approveDate"),"25570101")>= 0) {
				if( ms.get("channelCode").startsWith("905") ) {
					// The application file is picked per master from the first four characters of
					// referenceNo, and the rest of referenceNo is its key; for example "5701ABC"
					// opens dmapplication5701@cunderwrite and looks up "ABC".
					Mrecord app = CFile.opens("dmapplication"+ms.get("referenceNo").substring(0,4)+"@cunderwrite");
					if( app.equal(ms.get("referenceNo").substring(4)) ) {
											
						String agent = "91500006";
						String agentName = M.stou("นายสมชาย ใจดี");
						String licenseNo = "5700000001";
						// The agent code, sale name and license number start at one fixed set and
						// switch to a second set when the current saleName starts with the prefix
						// passed to M.stou.
						if( app.get("saleName").startsWith(M.stou("นาง")) ) {
							agent = "91500008";
							agentName = M.stou("นางสาวสมหญิง มีสุข");
							licenseNo = "5600000002";
						}
						
						app.set("agent",agent);
						app.set("saleName",agentName);
						app.set("licenseNo",licenseNo);
						app.set("channelCode","915");
						app.update();
					
						// The master gets only the new channelCode and agent; saleName and
						// licenseNo are set only on the application record.
						ms.set("channelCode","915");
						ms.set("agent",agent);
						ms.update();
					}
					
					// The policyNo is logged for every 905 master, including those whose
					// application record was not found and so were left unchanged.
					System.out.println(ms.get("policyNo"));
					txtmas.write(M.utos(ms.get("policyNo")+"\n"));
				}
				x = ms.next();
			}
			
			System.out.println("dmnewcasepayment & dmcounterservice & dmcounterservicedaily & dmtransferbanknewcase & dmrecuringnewcase");
			System.out.println("dmn & dmc & dmcd & dmt & dmr");
			// The daily counter-service scan uses the same start-and-stop rule as the master scan,
			// applied to payDate.
			boolean z = csd.equalGreat("25570101");
			while( z && M.cmps(csd.get("payDate"),"25570101")>= 0) {
				if( csd.get("channelCode").startsWith("905") ) {
					//********* update dmcounterservicedaily *************
					Record rcd = csd.copy();
					// The log line is built from the copy before the delete, so the original
					// values, still marked 905, are kept on file.
					String scd = rcd.get("channelCode").trim()+":"+rcd.get("payCode").trim()+":"+rcd.get("payDate").trim()+":"+rcd.get("amountPay").trim();
					scd = scd+":"+rcd.get("balance").trim()+":"+rcd.get("receiveDate").trim()+":"+rcd.get("approveDate").trim()+":"+rcd.get("status").trim();
					scd = scd+":"+rcd.get("branch").trim()+":"+rcd.get("zone").trim()+":"+rcd.get("seq").trim();
					System.out.println("dmcd:"+scd);
					txtcsd.write(M.utos(scd+"\n"));
					
					rcd.set("channelCode","915");
					
					// The record is rewritten by deleting the current record and then inserting
					// the modified copy; a false result from either step throws, and that ends the
					// whole run.
					boolean delRCD = csd.delete();
					if( ! delRCD )
						throw new Exception("Can not delete csd");
					
					boolean insRCD = csd.insert(rcd);
					if( ! insRCD )
						throw new Exception("Can not insert csd");
				}
				z = csd.next();
			}
			
			// The start key is channel "905" followed by "5701", so the scan begins at the first
			// 905 case whose referenceNo1 is at or above that prefix.
			x = nw.equalGreat("9055701");
			// The loop stops at the first record that is not 905 or whose first four referenceNo1
			// characters sort below "5701"; for example "5703..." is processed, but a 905 record
			// with "5612..." ends the scan.
			while( x && nw.get("channelCode").equals("905") && M.cmps(nw.get("referenceNo1").substring(0,4),"5701") >= 0) {
				Record rd = nw.copy();
				
				//********************* write to log**********************************
				String str = rd.get("channelCode").trim()+":"+rd.get("referenceNo1").trim()+":"+rd.get("referenceNo2").trim()+":"+rd.get("firstName").trim();
				str = str+":"+rd.get("lastName").trim()+":"+rd.get("idNo").trim()+":"+rd.get("sex").trim()+":"+rd.get("mode").trim();
				str = str+":"+rd.get("receiveDate").trim()+":"+rd.get("sendDate").trim()+":"+rd.get("birthDate").trim()+":"+rd.get("planCode").trim();
				str = str+":"+rd.get("planType").trim()+":"+rd.get("sum").trim()+":"+rd.get("spouse").trim()+":"+rd.get("amountTL").trim();
				str = str+":"+rd.get("amountTL").trim()+":"+rd.get("amountOS").trim()+":"+rd.get("status").trim()+":"+rd.get("statusDetail").trim();
				str = str+":"+rd.get("paymentType").trim()+":"+rd.get("periodOfPayment").trim()+":"+rd.get("occupationClass").trim();
				str = str+":"+rd.get("birthDateGuardian").trim()+":"+rd.get("idNoGuardian").trim()+":"+rd.get("firstNameGuardian").trim();
				str = str+":"+rd.get("lastNameGuardian").trim()+":"+rd.get("sexGuardian").trim()+":"+rd.get("appRefNo").trim()+":"+rd.get("inBound").trim();
				str = str+":"+rd.get("follow").trim()+":"+rd.get("remark").trim()+":"+rd.get("userID").trim()+":"+rd.get("creditNo").trim();
				str = str+":"+rd.get("holderFirstName").trim()+":"+rd.get("holderLastName").trim()+":"+rd.get("expiryDate").trim();
				str = str+":"+rd.get("mobilePhone").trim()+":"+rd.get("idNoAgent").trim()+":"+rd.get("backDate").trim();
				System.out.println("dmn:"+str);
				txtnw.write(M.utos(str+"\n"));
				
				//******************* End write to log *********************************
				
				String idNoAgent = "1000000000001";
				// The replacement idNoAgent is the first value unless the old idNoAgent is found
				// in the sale-name file and that entry's preName differs from "000001".
				if( sn.equal(rd.get("idNoAgent")) && ! sn.get("preName").equals("000001") )
					idNoAgent = "1000000000002";
				
				rd.set("channelCode","915");
				rd.set("idNoAgent",idNoAgent);
									
				// As with the daily file, the case is deleted and the modified copy inserted; the
				// payment lookups below use rd's references, not the cursor.
				boolean delOK = nw.delete();
				if( ! delOK )
					throw new Exception("Can not delete nw");
				
				boolean insOK = nw.insert(rd);
				if( ! insOK )
					throw new Exception("Can not insert nw");
				
				// The payment files are still keyed under 905, so the scans look up 905 keys.
				// paymentType must be non-empty, or charAt(0) throws.
				if( rd.get("paymentType").charAt(0) == '1') {
					// Every recurring record whose referenceNo1 and referenceNo2 match this case
					// under channel 905 is rewritten; the loop ends at the first record that does
					// not match.
					boolean z2 = rcn.equalGreat("905"+rd.get("referenceNo1")+rd.get("referenceNo2"));
					while( z2 && rcn.get("channelCode").equals("905") && rcn.get("referenceNo1").equals(rd.get("referenceNo1")) && rcn.get("referenceNo2").equals(rd.get("referenceNo2")) ) {

						//**************************dmrecuringnewcase********************************
						Record rdc = rcn.copy();
					
						//********************* write to log**********************************
						String sc = rdc.get("channelCode").trim()+":"+rdc.get("referenceNo1").trim()+":"+rdc.get("referenceNo2").trim();
						sc = sc+":"+rdc.get("approveCode").trim()+":"+rdc.get("creditNo").trim()+":"+rdc.get("expiryDate").trim();
						sc = sc+":"+rdc.get("holderFirstName").trim()+":"+rdc.get("holderLastName").trim()+":"+rdc.get("amount").trim();
						sc = sc+":"+rdc.get("feeAmount").trim()+":"+rdc.get("vatAmount").trim()+":"+rdc.get("bankCode").trim()+":"+rdc.get("payDate").trim();
						sc = sc+":"+rdc.get("payStatus").trim()+":"+rdc.get("sendDate").trim()+":"+rdc.get("receiveDate").trim()+":"+rdc.get("userID").trim();
						sc = sc+":"+rdc.get("accFlag").trim();

						System.out.println("dmr:"+sc);
						txtrcn.write(M.utos(sc+"\n"));
						//******************* End write to log *********************************
						
						rdc.set("channelCode","915");
						
						boolean delRCN = rcn.delete();
						if( ! delRCN )
							throw new Exception("Can not delete rcn");
						
						boolean insRCN = rcn.insert(rdc);
						if( ! insRCN )
							throw new Exception("Can not insert rcn");
						
						z2 = rcn.next();				
					}
					
				}
				else if( rd.get("paymentType").charAt(0) == '2' ) {
					// paymentType '2' handles counter-service records, using the same matching
					// loop and delete-then-insert steps.
					boolean z3 = cs.equalGreat("905"+rd.get("referenceNo1")+rd.get("referenceNo2"));
					while( z3 && cs.get("channelCode").equals("905") && cs.get("referenceNo1").equals(rd.get("referenceNo1")) && cs.get("referenceNo2").equals(rd.get("referenceNo2")) ) {
						
						//**************************dmcounterservice********************************
						
						Record rcs = cs.copy();
					
						//********************* write to log**********************************
						String scs = rcs.get("channelCode").trim()+":"+rcs.get("referenceNo1").trim()+":"+rcs.get("referenceNo2").trim();
						scs = scs+":"+rcs.get("payCodeSend").trim()+":"+rcs.get("payCodePay").trim()+":"+rcs.get("totalPremium").trim();
						scs = scs+":"+rcs.get("amountSend").trim()+":"+rcs.get("amountReceive").trim()+":"+rcs.get("payDate").trim();
						scs = scs+":"+rcs.get("payStatus").trim()+":"+rcs.get("sendDate").trim()+":"+rcs.get("receiveDate").trim();
						scs = scs+":"+rcs.get("mobilePhone").trim()+":"+rcs.get("comment").trim()+":"+rcs.get("userID").trim();
					
						System.out.println("dmcs:"+scs);
						txtcs.write(M.utos(scs+"\n"));
						//******************* End write to log *********************************
							
						rcs.set("channelCode","915");

						boolean delRCS = cs.delete();
						if( ! delRCS )
							throw new Exception("Can not delete cs");
						
						boolean insRCS = cs.insert(rcs);
						if( ! insRCS )
							throw new Exception("Can not insert cs");
						
						z3 = cs.next();
					}
					
				}
				// At most one of the three payment branches can match a given first character; any
				// other paymentType value rewrites only the new-case record.
				if( rd.get("paymentType").charAt(0) == '3' ) {
					boolean z4 = tbn.equalGreat("905"+rd.get("referenceNo1")+rd.get("referenceNo2"));
					while( z4 && tbn.get("channelCode").equals("905") && tbn.get("referenceNo1").equals(rd.get("referenceNo1")) && tbn.get("referenceNo2").equals(rd.get("referenceNo2")) ) {
						
						//**************************dmtransferbanknewcase********************************
						Record rtb = tbn.copy();
																
						//********************* write to log**********************************
						String stb = rtb.get("channelCode").trim()+":"+rtb.get("referenceNo1").trim()+":"+rtb.get("referenceNo2").trim();
						stb = stb+":"+rtb.get("accountNo").trim()+":"+rtb.get("bankCode").trim()+":"+rtb.get("refNo").trim();
						stb = stb+":"+rtb.get("branchName").trim()+":"+rtb.get("totalPremium").trim()+":"+rtb.get("amountReceive").trim();
						stb = stb+":"+rtb.get("payStatus").trim()+":"+rtb.get("payDate").trim()+":"+rtb.get("userID").trim()+":"+rtb.get("sysDate").trim();
						
						System.out.println("dmt:"+stb);
						txttbn.write(M.utos(stb+"\n"));
						//******************* End write to log *********************************
			
						rtb.set("channelCode","915");
						
						boolean delRTB = tbn.delete();
						if( ! delRTB )
							throw new Exception("Can not delete tbn");
						
						boolean insRTB = tbn.insert(rtb);
						if( ! insRTB )
							throw new Exception("Can not insert tbn");
						
						z4 = tbn.next();
					}
					
				}//end tbn
				
				// The cursor moves on from nw's position after the insert, so the outer loop
				// continues from there.
				x = nw.next();
			}//end nw
			
		}
		catch(Exception e) {
			// Only the exception message is printed; records already rewritten before the failure
			// stay changed, and the logs hold their lines.
			System.out.println("Error : "+e.getMessage());
		}
	}
}
